// Stand-in name: util.MathUtils is the merged shrunk name of kotlin.ranges.RangesKt (coerceIn/coerceAtLeast), kotlin.concurrent.ThreadsKt.thread, CollectionsKt.listOf, kotlin.io.CloseableKt.closeFinally and SetsKt.build; hands on to it.
package util;

import builders.SetBuilder;
import java.io.Closeable;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public class MathUtils {

    /** kotlin.concurrent.thread(start=true, isDaemon=false, contextClassLoader=null, name, priority=-1, block);
     * the mask is the $default mask of the call (8 set = name left out, i.e. null). */
    protected static Thread thread(String name, Function0 block, int mask) {
        return ThreadsKt.thread(true, false, null, (mask & 8) != 0 ? null : name, -1, block);
    }

    public static int clamp(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }
    public static long clamp(long value, long min, long max) { return RangesKt.coerceIn(value, min, max); }
    public static int coerceIn(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }
    public static long coerceIn(long value, long min, long max) { return RangesKt.coerceIn(value, min, max); }
    public static long coerceAtLeast(long value, long min) { return RangesKt.coerceAtLeast(value, min); }
    public static long atLeast(long value, long min) { return RangesKt.coerceAtLeast(value, min); }

    public static Thread launch(String name, Function0 block, int mask) { return thread(name, block, mask); }
    public static Thread runAsync(String name, Function0 block, int mask) { return thread(name, block, mask); }
    public static Thread scheduleTask(String name, Function0 block, int mask) { return thread(name, block, mask); }

    public static <T> List<T> listOf(T[] elements) { return CollectionsKt.listOf(elements); }

    public static void closeFinally(Closeable closeable, Throwable cause) { CloseableKt.closeFinally(closeable, cause); }

    /** SetsKt.build(set): ends a buildSet {} and returns the built set (in the same holder). */
    public static SetBuilder dedupe(SetBuilder builder) {
        builder.backing = SetsKt.build(builder.backing);
        return builder;
    }
}
