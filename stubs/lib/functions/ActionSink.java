// Stand-in name: functions.ActionSink is another name of kotlin.jvm.functions.Function1; through b2.Function1 it extends
// the real interface, so its values are real Function1s (and b2.l_2s); hands on to it.
package functions;

public interface ActionSink extends b2.Function1 {
}
