/*
 * Styles a confirmation dialog at the moment it is shown, then moves focus to one of its buttons.
 * Each time the listener needs the window, it reads the dialog again from the holder's l field and
 * casts it to AlertDialog. It makes the window background transparent, and it sets the dim behind
 * the dialog from the activity's store: 0.72 normally, 0 when the active profile is a kids
 * profile. Kind 0 also switches the decor view to software rendering when
 * ViewUtils.isAmazonDevice() is true. The holder must already contain the dialog, and the
 * activity's store must be set, before show() fires.
 */
package app.ui;

import app.ui2.ViewUtils;
import app.prefs.LocalStore;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import c2.h_2;
import c2.n_2;

import com.renmetor.tv.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Chooses the path in onShow. Kind 0 focuses the stay button and includes the Amazon-only
     * rendering step. Kind 1 and every other value share the path that focuses the cancel button.
     */
    public final int kind;
    public final n_2 dialogHolder;
    public final MainActivity activity;
    /**
     * The button that receives focus after the window has been styled.
     */
    public final TextView button;

    public DialogShowListener(n_2 confirmDialogHolder, MainActivity mainActivity, TextView textView, int i) {
        this.kind = i;
        this.dialogHolder = confirmDialogHolder;
        this.activity = mainActivity;
        this.button = textView;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Default dim amount. Only the kids-profile check replaces it with 0, so other profiles
        // darken whatever lies behind the dialog to 72%.
        float f2 = 0.72f;
        int i = this.kind;
        TextView textView = this.button;
        MainActivity mainActivity = this.activity;
        n_2 confirmDialogHolder = this.dialogHolder;
        switch (i) {
            case 0:
                int i2 = MainActivity.defaultFlags;
                h_2.e("$dialog", confirmDialogHolder);
                h_2.e("this$0", mainActivity);
                h_2.e("$stayButton", textView);
                // The dialog is read from the holder, not from dialogInterface. If the holder's
                // field is still null, this branch throws before any styling is done.
                Object alertDialog = confirmDialogHolder.l;
                if (alertDialog == null) {
                    h_2.h("dialog");
                    throw null;
                }
                Window window = ((AlertDialog) alertDialog).getWindow();
                if (window != null) {
                    // ColorDrawable(0) is a fully transparent colour, and it replaces the window's
                    // default background.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                Object alertDialog2 = confirmDialogHolder.l;
                if (alertDialog2 == null) {
                    h_2.h("dialog");
                    throw null;
                }
                Window window2 = ((AlertDialog) alertDialog2).getWindow();
                if (window2 != null) {
                    LocalStore localStore = mainActivity.store;
                    if (localStore == null) {
                        h_2.h("store");
                        throw null;
                    }
                    // Example: with a kids profile active the call is setDimAmount(0), so nothing
                    // behind the dialog is darkened; otherwise it is setDimAmount(0.72).
                    if (localStore.isActiveProfileKids()) {
                        f2 = 0.0f;
                    }
                    window2.setDimAmount(f2);
                }
                boolean isAmazonDevice = ViewUtils.isAmazonDevice();
                if (isAmazonDevice) {
                    Object alertDialog3 = confirmDialogHolder.l;
                    if (alertDialog3 == null) {
                        h_2.h("dialog");
                        throw null;
                    }
                    Window window3 = ((AlertDialog) alertDialog3).getWindow();
                    if (window3 != null) {
                        View decorView = window3.getDecorView();
                        if (decorView != null) {
                            // Layer type 1 is View.LAYER_TYPE_SOFTWARE. On devices that pass the
                            // Amazon check, the dialog's view tree is therefore drawn in a
                            // software layer.
                            decorView.setLayerType(1, null);
                        }
                    }
                }
                // Focus is requested last, after the window is configured, so D-pad navigation
                // starts on this button.
                textView.requestFocus();
                return;
            // The same background and dim steps as kind 0, without the Amazon-only layer change.
            // Focus goes to the cancel button.
            case 1:
                int i3 = MainActivity.defaultFlags;
                h_2.e("$dialog", confirmDialogHolder);
                h_2.e("this$0", mainActivity);
                h_2.e("$cancelButton", textView);
                Object alertDialog4 = confirmDialogHolder.l;
                if (alertDialog4 == null) {
                    h_2.h("dialog");
                    throw null;
                }
                Window window4 = ((AlertDialog) alertDialog4).getWindow();
                if (window4 != null) {
                    window4.setBackgroundDrawable(new ColorDrawable(0));
                }
                Object alertDialog5 = confirmDialogHolder.l;
                if (alertDialog5 == null) {
                    h_2.h("dialog");
                    throw null;
                }
                Window window5 = ((AlertDialog) alertDialog5).getWindow();
                if (window5 != null) {
                    LocalStore localStore2 = mainActivity.store;
                    if (localStore2 == null) {
                        h_2.h("store");
                        throw null;
                    }
                    if (localStore2.isActiveProfileKids()) {
                        f2 = 0.0f;
                    }
                    window5.setDimAmount(f2);
                }
                textView.requestFocus();
                return;
            // Identical to case 1. Every kind other than 0 and 1 ends here.
            default:
                int i4 = MainActivity.defaultFlags;
                h_2.e("$dialog", confirmDialogHolder);
                h_2.e("this$0", mainActivity);
                h_2.e("$cancelButton", textView);
                Object alertDialog6 = confirmDialogHolder.l;
                if (alertDialog6 == null) {
                    h_2.h("dialog");
                    throw null;
                }
                Window window6 = ((AlertDialog) alertDialog6).getWindow();
                if (window6 != null) {
                    window6.setBackgroundDrawable(new ColorDrawable(0));
                }
                Object alertDialog7 = confirmDialogHolder.l;
                if (alertDialog7 == null) {
                    h_2.h("dialog");
                    throw null;
                }
                Window window7 = ((AlertDialog) alertDialog7).getWindow();
                if (window7 != null) {
                    LocalStore localStore3 = mainActivity.store;
                    if (localStore3 == null) {
                        h_2.h("store");
                        throw null;
                    }
                    if (localStore3.isActiveProfileKids()) {
                        f2 = 0.0f;
                    }
                    window7.setDimAmount(f2);
                }
                textView.requestFocus();
                return;
        }
    }
}
