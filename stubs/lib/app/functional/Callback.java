// Stand-in name: app.functional.Callback is a shrunk name of kotlin.jvm.functions.Function0 (through functions.Callback); hands on to it.
package app.functional;

public interface Callback<R> extends functions.Callback<R> {
}
