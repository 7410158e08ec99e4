/*
 * Clears the MainActivity's dialog field when a dialog is dismissed, so the activity no longer
 * keeps a reference to a closed dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.renmetor.tv.MainActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final MainActivity activity;

    public ActivityDismissListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        // Every branch, including the default taken by any kind other than 0 or 1, sets
        // mainActivity.dialog to null, so the kind given to the constructor does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                int flags = MainActivity.defaultFlags;
                c2.h_2.e("this$0", mainActivity);
                mainActivity.dialog = null;
                break;
            case 1:
                int flags2 = MainActivity.defaultFlags;
                c2.h_2.e("this$0", mainActivity);
                mainActivity.dialog = null;
                break;
            default:
                int flags3 = MainActivity.defaultFlags;
                c2.h_2.e("this$0", mainActivity);
                mainActivity.dialog = null;
                break;
        }
    }
}
