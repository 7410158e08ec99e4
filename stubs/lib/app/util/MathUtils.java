// Stand-in name: app.util.MathUtils is a shrunk name of kotlin.ranges.RangesKt, kotlin.concurrent.ThreadsKt.thread and CollectionsKt/SetsKt (the common members are in util.MathUtils); hands on to it.
package app.util;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public class MathUtils extends util.MathUtils {
    public static long coerceAtMost(long value, long max) { return RangesKt.coerceAtMost(value, max); }
    public static IntRange until(int from, int to) { return RangesKt.until(from, to); }

    public static Thread launch$default(String name, Function0 block, int mask) { return thread(name, block, mask); }
    /** Starts a new thread (kotlin.concurrent.thread), not the main thread. */
    public static Thread runOnMain(String name, Function0 block, int mask) { return thread(name, block, mask); }
    public static Thread startThread(String name, Function0 block, int mask) { return thread(name, block, mask); }
    public static Thread submit(String name, Function0 block, int mask) { return thread(name, block, mask); }

    public static <T> List<T> collectionOf(T[] elements) { return CollectionsKt.listOf(elements); }
    public static <T> Set<T> setOf(T[] elements) { return SetsKt.setOf(elements); }
}
