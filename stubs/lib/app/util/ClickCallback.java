// Stand-in name: app.util.ClickCallback is another name of kotlin.jvm.functions.Function2 (through functions.ClickCallback);
// hands on to it.
package app.util;

public interface ClickCallback extends functions.ClickCallback {
}
