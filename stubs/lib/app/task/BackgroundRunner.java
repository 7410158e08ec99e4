// Stand-in name: app.task.BackgroundRunner is a shrunk name of kotlin.concurrent.ThreadsKt.thread (the common member is in
// util.MathUtils); runInBackground(name, block, mask) starts the block on a new thread; hands on to it.
package app.task;

import kotlin.jvm.functions.Function0;

public class BackgroundRunner extends util.MathUtils {
    public static Thread runInBackground(String name, Function0 block, int mask) { return thread(name, block, mask); }
}
