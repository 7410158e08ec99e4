// Stand-in name: callbacks.ClickCallback is another name of kotlin.jvm.functions.Function2 (through functions.ClickCallback);
// hands on to it.
package callbacks;

public interface ClickCallback extends functions.ClickCallback {
}
