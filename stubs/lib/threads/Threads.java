// Stand-in name: threads.Threads is a shrunk name of kotlin.concurrent.ThreadsKt.thread; hands on to it.
package threads;

import kotlin.jvm.functions.Function0;

public class Threads extends util.MathUtils {
    public static Thread start(String name, Function0 block, int mask) { return thread(name, block, mask); }
}
