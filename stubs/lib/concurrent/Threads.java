// Stand-in name: concurrent.Threads is a shrunk name of kotlin.concurrent.ThreadsKt.thread; hands on to it.
package concurrent;

import kotlin.jvm.functions.Function0;

public class Threads extends threads.Threads {
    public static Thread startThread(String name, Function0 block, int mask) { return thread(name, block, mask); }
}
