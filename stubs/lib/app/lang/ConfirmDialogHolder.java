// Stand-in name: app.lang.ConfirmDialogHolder is another name of kotlin.jvm.internal.Ref.ObjectRef (see runtime.ObjectHolder: the value is l).
package app.lang;

public class ConfirmDialogHolder extends app.util.ConfirmDialogHolder {
    public ConfirmDialogHolder() {
    }
}
