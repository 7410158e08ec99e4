/*
 * Forwards a dialog's cancel event to the stored ActivityHost by calling its onDialogCancelled, so
 * the host reacts whenever the dialog is cancelled.
 */
package app.ui2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final ActivityHost host;

    public CancelDialogListener(ActivityHost activityHost) {
        this.host = activityHost;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        ActivityHost activityHost = this.host;
        activityHost.onDialogCancelled();
    }
}
