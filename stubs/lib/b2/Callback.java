// Stand-in name: b2.Callback is another name of kotlin.jvm.functions.Function0 (see b2.a_2).
package b2;

public interface Callback extends a_2 {
}
