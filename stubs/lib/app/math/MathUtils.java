// Stand-in name: app.math.MathUtils is a shrunk name of kotlin.concurrent.ThreadsKt.thread; hands on to it.
package app.math;

import kotlin.jvm.functions.Function0;

public class MathUtils extends util.MathUtils {
    public static Thread execute(String name, Function0 block, int mask) { return thread(name, block, mask); }
}
