// Stand-in name: callbacks.ClickCallback is a shrunk name of kotlin.jvm.functions.Function2 (through functions.ClickCallback); hands on to it.
package callbacks;

public interface ClickCallback<P1, P2, R> extends functions.ClickCallback<P1, P2, R> {
}
