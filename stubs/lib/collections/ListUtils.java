// Stand-in name: collections.ListUtils is a shrunk name of kotlin.collections.CollectionsKt; hands on to it.
package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class ListUtils {
    public static <T> T first(List<T> list) { return CollectionsKt.first(list); }
    public static <T> T firstOrNull(List<T> list) { return CollectionsKt.firstOrNull(list); }
    public static <T> T getOrNull(List<T> list, int index) { return CollectionsKt.getOrNull(list, index); }
    public static int getLastIndex(List<?> list) { return CollectionsKt.getLastIndex(list); }
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
    public static <T> List<T> listOf(T[] elements) { return CollectionsKt.listOf(elements); }

    /** joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask): the mask
     * (30 with a transform, 62 without) leaves prefix "", postfix "", limit -1 and truncated "..." as defaults. */
    public static String joinToString(Iterable<?> iterable, CharSequence separator, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", transform);
    }
    public static String join(Iterable<?> iterable, CharSequence separator, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, "", "", -1, "...", transform);
    }

    /** CollectionsKt.plus(Collection, Iterable); the list it makes is an ArrayList. */
    @SuppressWarnings("unchecked")
    public static <L extends List> L plus(Collection elements, Iterable others) {
        return (L) CollectionsKt.plus(elements, others);
    }
    /** CollectionsKt.take(iterable, n); the call sites give n first. */
    public static <T> List<T> take(int n, Iterable<T> iterable) { return CollectionsKt.take(iterable, n); }
    public static <T> LazySequence<T> asSequence(Iterable<T> iterable) {
        Sequence<T> sequence = CollectionsKt.asSequence(iterable);
        return sequence::iterator;
    }
    public static <T> Set<T> toSet(Iterable<T> iterable) { return CollectionsKt.toSet(iterable); }
}
