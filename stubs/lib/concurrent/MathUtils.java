// Stand-in name: concurrent.MathUtils is a shrunk name of kotlin.concurrent.ThreadsKt.thread (member launch, in util.MathUtils); hands on to it.
package concurrent;

public class MathUtils extends util.MathUtils {
}
