// Stand-in name: tasks.MathUtils is a shrunk name of kotlin.concurrent.ThreadsKt.thread; hands on to it.
package tasks;

import kotlin.jvm.functions.Function0;

public class MathUtils extends util.MathUtils {
    public static Thread runWithCallback(String name, Function0 block, int mask) { return thread(name, block, mask); }
}
