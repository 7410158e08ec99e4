// Stand-in name: functions.Callback is a shrunk name of kotlin.jvm.functions.Function0 (it extends the real interface, so its values are real Function0s); hands on to it.
package functions;

import kotlin.jvm.functions.Function0;

public interface Callback<R> extends Function0<R> {
}
