// Stand-in name: b2.ActionSink is another name of kotlin.jvm.functions.Function1 (see b2.l_2).
package b2;

public interface ActionSink extends l_2 {
}
