// Stand-in name: functions.ActionSink is a shrunk name of kotlin.jvm.functions.Function1 (it extends the real interface); hands on to it.
package functions;

import kotlin.jvm.functions.Function1;

public interface ActionSink<P1, R> extends Function1<P1, R> {
}
