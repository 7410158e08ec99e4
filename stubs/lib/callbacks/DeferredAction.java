// Stand-in name: callbacks.DeferredAction is a shrunk name of kotlin.jvm.functions.Function0 (through functions.Callback); hands on to it.
package callbacks;

public interface DeferredAction<R> extends functions.Callback<R> {
}
