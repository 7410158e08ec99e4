// Stand-in name: collections.ArrayUtils2 is a shrunk name of kotlin.collections.CollectionsKt and ArraysKt; hands on to it.
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class ArrayUtils2 {
    public static <T> T first(List<T> list) { return CollectionsKt.first(list); }
    public static void throwCountOverflow() { CollectionsKt.throwCountOverflow(); }
    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
    public static <T> List<T> listOf(T[] elements) { return CollectionsKt.listOf(elements); }
    /**
     * Uses listOf, which for two or more elements wraps the array itself, unlike ArraysKt.toList,
     * which copies it.
     */
    public static <T> List<T> toList(T[] elements) { return CollectionsKt.listOf(elements); }
    public static <T> List<T> asList(T[] elements) { return ArraysKt.asList(elements); }
    public static <T> List<T> filterNotNull(T[] elements) { return ArraysKt.filterNotNull(elements); }
    public static int lastIndex(List<?> list) { return CollectionsKt.getLastIndex(list); }
    /** CollectionsKt.collectionSizeOrDefault(list, 10), i.e. the list's size. */
    public static int sizeOf(List<?> list) { return CollectionsKt.collectionSizeOrDefault(list, 10); }
}
