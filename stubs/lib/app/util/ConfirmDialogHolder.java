// Stand-in name: app.util.ConfirmDialogHolder is a shrunk name of kotlin.jvm.internal.Ref.ObjectRef (the value is runtime.ObjectHolder.value); the real class is final, so this class holds the value itself.
package app.util;

public class ConfirmDialogHolder extends app.lang.ObjectHolder {
    public ConfirmDialogHolder() {
    }
}
