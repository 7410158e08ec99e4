// Stand-in name: app.emoji.MathUtils is a shrunk name of kotlin.ranges.RangesKt (coerceIn, until) and
// kotlin.concurrent.ThreadsKt.thread (launchTask; not in the survey's tables, same shape as util.MathUtils); hands on to them.
package app.emoji;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public class MathUtils extends util.MathUtils {
    public static IntRange until(int from, int to) { return RangesKt.until(from, to); }

    public static Thread launchTask(String name, Function0 block, int mask) { return thread(name, block, mask); }
}
