// Stand-in name: runtime.Holder is a shrunk name of kotlin.jvm.internal.Ref.ObjectRef (the value is runtime.ObjectHolder.value); the real class is final, so this class holds the value itself.
package runtime;

public class Holder extends runtime.ConfirmDialogHolder {
    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public Holder(boolean unused) {
    }
}
