// Stand-in name: runtime.ConfirmDialogHolder is another name of kotlin.jvm.internal.Ref.ObjectRef (see runtime.ObjectHolder: the value is l).
package runtime;

public class ConfirmDialogHolder extends app.lang.ConfirmDialogHolder {
    public ConfirmDialogHolder() {
    }

    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public ConfirmDialogHolder(boolean unused) {
    }
}
