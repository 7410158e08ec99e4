// Stand-in name: functions.ClickCallback is a shrunk name of kotlin.jvm.functions.Function2 (it extends the real interface); hands on to it.
package functions;

import kotlin.jvm.functions.Function2;

public interface ClickCallback<P1, P2, R> extends Function2<P1, P2, R> {
}
