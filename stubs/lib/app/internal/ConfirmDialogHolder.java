// Stand-in name: app.internal.ConfirmDialogHolder is another name of kotlin.jvm.internal.Ref.ObjectRef (see runtime.ObjectHolder: the value is l).
package app.internal;

public class ConfirmDialogHolder extends runtime.ConfirmDialogHolder {
    public ConfirmDialogHolder() {
    }

    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public ConfirmDialogHolder(boolean unused) {
    }
}
