/*
 * Styles an AlertDialog when it appears: transparent window background, 0.72 dim behind, a width
 * set as a share of screen width and capped at 520 dp, and wrapped height. It then moves focus to
 * a chosen text view.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import com.renmetor.tv.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogSizeListener implements DialogInterface.OnShowListener {
    public final c2.n_2 dialogRef;
    public final c2.n_2 focusRef;
    public final AudiobookBrowser browser;
    public final boolean wide;

    public DialogSizeListener(c2.n_2 dialogRef, c2.n_2 focusRef, AudiobookBrowser audiobookBrowser, boolean wide) {
        this.dialogRef = dialogRef;
        this.focusRef = focusRef;
        this.browser = audiobookBrowser;
        this.wide = wide;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        c2.n_2 dialogRef = this.dialogRef;
        c2.n_2 focusRef = this.focusRef;
        AudiobookBrowser audiobookBrowser = this.browser;
        // The dialog must be stored in dialogRef before it is shown; otherwise an
        // uninitialized-property exception naming dialog is thrown.
        AlertDialog alertDialog = (AlertDialog) dialogRef.l;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.72f;
            window.setAttributes(attributes);
            window.addFlags(2);
            MainActivity activity = audiobookBrowser.activity;
            // Example: on a 1920 px wide screen the wide layout gives 1382 px and the narrow one
            // 806 px; if dpToPx(520) returns 1040, the wide value is cut to 1040.
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * (!this.wide ? 0.42f : 0.72f));
            // Width is capped at 520dp
            int dpToPx = ViewUtils.dpToPx(520, activity);
            if (width > dpToPx) {
                width = dpToPx;
            }
            // -2 is WRAP_CONTENT, so the height follows the content.
            window.setLayout(width, -2);
        }
        // Focus is requested after the window is set up; a null focusRef.l leaves focus to the
        // dialog's default.
        TextView textView = (TextView) focusRef.l;
        if (textView != null) {
            textView.requestFocus();
        }
    }
}
