// Stand-in name: app.callback.Callback is another name of kotlin.jvm.functions.Function0 (through functions.Callback); hands on to it.
package app.callback;

public interface Callback extends functions.Callback {
}
