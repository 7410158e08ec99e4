// Stand-in name: app.util.Callback is another name of kotlin.jvm.functions.Function0 (through functions.Callback); hands on to it.
package app.util;

public interface Callback extends functions.Callback {
}
