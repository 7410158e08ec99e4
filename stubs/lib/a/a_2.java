// Stand-in name: a.a_2 is a class the shrinker merged from kotlin.concurrent.ThreadsKt (B), kotlin.ranges.RangesKt
// (C, h, i, j, k), kotlin.io.CloseableKt (g) and kotlin.collections.SetsKt (y); each member hands on to the real one.
// a.MathUtils and a.ThreadsKt are other names of it (ThreadsKt.thread) and extend this one.
package a;

import java.io.Closeable;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public class a_2 {
    protected a_2() {
    }

    // thread$default(start, isDaemon, contextClassLoader, name, priority, block, mask): the shrinker dropped the
    // defaulted arguments; bit 8 of the mask means "no name". Starts the thread.
    public static Thread B(String name, Function0 block, int mask) {
        return ThreadsKt.thread(true, false, null, (mask & 8) != 0 ? null : name, -1, block);
    }

    public static Thread launch(String name, Function0 block, int mask) {
        return B(name, block, mask);
    }

    public static Thread thread(String name, Function0 block, int mask) {
        return B(name, block, mask);
    }

    // until(from, to)
    public static g2.IntRange C(int from, int to) {
        return new g2.IntRange(RangesKt.until(from, to));
    }

    // closeFinally(closeable, cause)
    public static void g(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    // coerceAtLeast(long, long)
    public static long h(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    // coerceAtMost(long, long)
    public static long i(long value, long maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    // coerceIn(float, float, float)
    public static float j(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // coerceIn(int, int, int)
    public static int k(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // setOf(elements...)
    public static Set y(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
