// Stand-in name: app.util.CollectionUtils is a shrunk name of kotlin.collections.CollectionsKt; hands on to it.
package app.util;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class CollectionUtils {
    public static int lastIndex(List<?> list) { return CollectionsKt.getLastIndex(list); }
    /** CollectionsKt.collectionSizeOrDefault(iterable, 10): a capacity, not a list. */
    public static int toMutableList(Iterable<?> iterable) { return CollectionsKt.collectionSizeOrDefault(iterable, 10); }
}
