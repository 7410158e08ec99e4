// Stand-in name: runtime.ConfirmDialogHolder is a shrunk name of kotlin.jvm.internal.Ref.ObjectRef (the value is runtime.ObjectHolder.value); the real class is final, so this class holds the value itself.
package runtime;

public class ConfirmDialogHolder extends app.lang.ConfirmDialogHolder {
    public ConfirmDialogHolder() {
    }
    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public ConfirmDialogHolder(boolean unused) {
    }
}
