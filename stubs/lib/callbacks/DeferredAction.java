// Stand-in name: callbacks.DeferredAction is another name of kotlin.jvm.functions.Function0 (through functions.Callback);
// hands on to it.
package callbacks;

public interface DeferredAction extends functions.Callback {
}
