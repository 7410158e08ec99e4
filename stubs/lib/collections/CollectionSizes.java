// Stand-in name: collections.CollectionSizes is a shrunk name of kotlin.collections.CollectionsKt.collectionSizeOrDefault; hands on to it.
package collections;

import kotlin.collections.CollectionsKt;

public class CollectionSizes {
    /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
    public static int sizeOf(Iterable<?> iterable) { return CollectionsKt.collectionSizeOrDefault(iterable, 10); }
}
