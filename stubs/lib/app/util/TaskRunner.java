// Stand-in name: app.util.TaskRunner is a shrunk name of kotlin.concurrent.ThreadsKt.thread (member launch, in util.MathUtils); hands on to it.
package app.util;

public class TaskRunner extends util.MathUtils {
}
