// Stand-in name: app.lang.ConfirmDialogHolder is a shrunk name of kotlin.jvm.internal.Ref.ObjectRef (the value is runtime.ObjectHolder.value); the real class is final, so this class holds the value itself.
package app.lang;

public class ConfirmDialogHolder extends app.util.ConfirmDialogHolder {
    public ConfirmDialogHolder() {
    }
}
