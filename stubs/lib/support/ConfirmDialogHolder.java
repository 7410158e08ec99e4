// Stand-in name: support.ConfirmDialogHolder is another name of kotlin.jvm.internal.Ref.ObjectRef (see runtime.ObjectHolder: the value is l).
package support;

public class ConfirmDialogHolder extends runtime.Holder {
    public ConfirmDialogHolder() {
    }

    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public ConfirmDialogHolder(boolean unused) {
    }
}
