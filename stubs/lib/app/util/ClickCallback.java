// Stand-in name: app.util.ClickCallback is a shrunk name of kotlin.jvm.functions.Function2 (through functions.ClickCallback); hands on to it.
package app.util;

public interface ClickCallback<P1, P2, R> extends functions.ClickCallback<P1, P2, R> {
}
