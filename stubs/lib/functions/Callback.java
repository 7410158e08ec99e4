// Stand-in name: functions.Callback is another name of kotlin.jvm.functions.Function0; through b2.Function0 it extends
// the real interface, so its values are real Function0s (and b2.a_2s); hands on to it.
package functions;

public interface Callback extends b2.Function0 {
}
