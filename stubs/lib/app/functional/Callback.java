// Stand-in name: app.functional.Callback is another name of kotlin.jvm.functions.Function0 (through functions.Callback); hands on to it.
package app.functional;

public interface Callback extends functions.Callback {
}
