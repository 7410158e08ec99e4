/*
 * Closes an AlertDialog when the Back key is released.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.renmetor.tv.MainActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final c2.n_2 dialog;

    public DialogKeyListener(c2.n_2 dialogRef) {
        this.dialog = dialogRef;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        int flags = MainActivity.defaultFlags;
        c2.n_2 dialog = this.dialog;
        c2.h_2.e("$dialog", dialog);
        // Only Back key-up is consumed, and returning true there keeps the dialog's own Back
        // handling from running. Every other event returns false and is handled normally.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The AlertDialog is held in dialog.l. If that is null, the listener ends with throw null.
        Object obj = dialog.l;
        if (obj != null) {
            ((AlertDialog) obj).dismiss();
            return true;
        }
        c2.h_2.h("dialog");
        throw null;
    }
}
