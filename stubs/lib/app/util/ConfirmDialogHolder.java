// Stand-in name: app.util.ConfirmDialogHolder is another name of kotlin.jvm.internal.Ref.ObjectRef (see runtime.ObjectHolder: the value is l).
package app.util;

public class ConfirmDialogHolder extends app.lang.ObjectHolder {
    public ConfirmDialogHolder() {
    }
}
