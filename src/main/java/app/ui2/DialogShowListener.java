/*
 * Styles a dialog when it appears: transparent window background, a dim level chosen by index, the
 * input forced into focus and the keyboard raised. The dialog is read from a holder each time, so
 * the holder must be filled before the dialog shows.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.EditText;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int index;
    public final c2.n_2 dialog;
    public final EditText searchField;
    public final ActivityHost host;

    /**
     * The dialog arrives wrapped in a holder because it is usually created after this listener and
     * stored into the holder later.
     */
    public DialogShowListener(int index, ActivityHost host, EditText searchField, c2.n_2 dialog) {
        this.index = index;
        this.dialog = dialog;
        this.searchField = searchField;
        this.host = host;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.index) {
            // Only index 1 dims more strongly (0.74); every other index uses 0.72.
            case 0:
                styleDialog(this.dialog, this.searchField, this.host, 0.72f);
                return;
            case 1:
                styleDialog(this.dialog, this.searchField, this.host, 0.74f);
                return;
            case 2:
                styleDialog(this.dialog, this.searchField, this.host, 0.72f);
                return;
            case 3:
                styleDialog(this.dialog, this.searchField, this.host, 0.72f);
                return;
            default:
                styleDialog(this.dialog, this.searchField, this.host, 0.72f);
                return;
        }
    }

    // Transparent, dimmed dialog window; focuses the input and shows the keyboard.
    private void styleDialog(c2.n_2 dialogRef, EditText input, ActivityHost host, float dimAmount) {
        // A null holder value at any of the three reads ends this method with an exception instead
        // of a normal return.
        Object objValue = dialogRef.l;
        if (objValue == null) {
            c2.h_2.h("dialog");
            throw null;
        }
        Window window = ((AlertDialog) objValue).getWindow();
        if (window != null) {
            // A transparent background lets the dialog's own content drawing show without the
            // default window frame around it.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Object objValue2 = dialogRef.l;
        if (objValue2 != null) {
            Window window2 = ((AlertDialog) objValue2).getWindow();
            if (window2 != null) {
                window2.setDimAmount(dimAmount);
            }
            Object objValue3 = dialogRef.l;
            if (objValue3 != null) {
                Window window3 = ((AlertDialog) objValue3).getWindow();
                if (window3 != null) {
                    window3.setSoftInputMode(21);
                }
                // Focus is requested before the keyboard helper runs so the keyboard opens for
                // this field.
                input.requestFocus();
                ViewUtils.focusAndShowKeyboard(host.activity, input);
                return;
            }
            c2.h_2.h("dialog");
            throw null;
        }
        c2.h_2.h("dialog");
        throw null;
    }
}
