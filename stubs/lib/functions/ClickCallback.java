// Stand-in name: functions.ClickCallback is another name of kotlin.jvm.functions.Function2; through b2.Function2 it
// extends the real interface, so its values are real Function2s (and b2.p_2s); hands on to it.
package functions;

public interface ClickCallback extends b2.Function2 {
}
