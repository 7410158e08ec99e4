// Stand-in name: runtime.Holder is another name of kotlin.jvm.internal.Ref.ObjectRef (see runtime.ObjectHolder: the value is l).
package runtime;

public class Holder extends app.internal.ConfirmDialogHolder {
    public Holder() {
    }

    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public Holder(boolean unused) {
    }
}
