// Stand-in name: support.ConfirmDialogHolder is another name of kotlin.jvm.internal.Ref.ObjectRef. Its boxes are handed
// to parameters typed c2.n_2, which read the value as l, so it extends c2.n_2 and keeps the value there (the callers'
// holder.dialog is that l); the real class is final.
package support;

public class ConfirmDialogHolder extends c2.n_2 {
    /** The argument is a merged-class id of the shrunk build; it sets nothing. */
    public ConfirmDialogHolder(boolean unused) {
    }
}
