// Stand-in name: functions.Function0 is another name of kotlin.jvm.functions.Function0; through b2.Function0 it extends
// the real interface, so its implementers are real Function0s (and b2.a_2s, which the app's listeners take); hands on to it.
package functions;

public interface Function0 extends b2.Function0 {
}
