// Stand-in name: c2.ConfirmDialogHolder is another name of kotlin.jvm.internal.Ref.ObjectRef (see c2.n_2); its callers
// name the boxed value items.
package c2;

public class ConfirmDialogHolder extends n_2 {
    public Object items;

    public ConfirmDialogHolder() {
    }
}
