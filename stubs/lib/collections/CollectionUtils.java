// Stand-in name: collections.CollectionUtils is a shrunk name of kotlin.collections.CollectionsKt (toSet/take/plus are in collections.ListUtils); hands on to it.
package collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public class CollectionUtils extends collections.ListUtils {
    /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
    public static int sizeOrDefault(Iterable<?> iterable) { return CollectionsKt.collectionSizeOrDefault(iterable, 10); }
    /** CollectionsKt.collectionSizeOrDefault(iterable, 10): a capacity, not a copy. */
    public static int copyOf(Iterable<?> iterable) { return CollectionsKt.collectionSizeOrDefault(iterable, 10); }
    public static <T> List<T> sortedWith(Iterable<T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
    public static <T> IterableSequence<T> asSequence(Iterable<T> iterable) {
        Sequence<T> sequence = CollectionsKt.asSequence(iterable);
        return sequence::iterator;
    }
}
