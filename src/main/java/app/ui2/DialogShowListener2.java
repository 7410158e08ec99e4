/*
 * Styles an AlertDialog when it appears, in one of two ways chosen by mode. Both ways read the
 * dialog from the l slot of the held c2.n_2 and make its window background transparent. Mode 0
 * treats continueButton as a TextView and owner as a MusicLibraryView, then sizes and dims the
 * window and focuses that button. Every other mode treats continueButton as an ActivityHost and
 * owner as a list of TextViews. It sets a stronger dim, links those buttons into a closed vertical
 * focus chain with D-pad key handling, and focuses the view returned for the list.
 */
package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;

import app.ui.DpadKeyListener;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final Object continueButton;
    public final c2.n_2 dialog;
    /**
     * Decides how continueButton and owner are cast in onShow: 0 selects the music-library layout,
     * and any other value selects the button-list layout.
     */
    public final int mode;
    public final Object owner;

    public DialogShowListener2(c2.n_2 dialog, Object continueButton, Object owner, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.continueButton = continueButton;
        this.owner = owner;
    }

    public final void onShow(DialogInterface dialog) {
        switch (mode) {
            case 0:
                c2.n_2 dialog2 = this.dialog;
                c2.h_2.e("$dialog", dialog2);
                TextView continueButton = (TextView) this.continueButton;
                c2.h_2.e("$continueButton", continueButton);
                MusicLibraryView musicView = (MusicLibraryView) this.owner;
                c2.h_2.e("this$0", musicView);
                Object alertDialog = dialog2.l;
                // If the dialog slot is still unset when the dialog is shown, this branch ends in
                // a throw instead of styling a window.
                if (alertDialog == null) {
                    c2.h_2.h("dialog");
                    throw null;
                }
                Window window = ((AlertDialog) alertDialog).getWindow();
                if (window != null) {
                    // A ColorDrawable with color 0 is fully transparent, so only the dialog's own
                    // content layout is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.dimAmount = 0.72f;
                    window.setAttributes(attributes);
                    // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which makes the
                    // dimAmount set just above take effect.
                    window.addFlags(2);
                    Activity activity = musicView.activity;
                    // The width is a fraction of the screen: 90% on Android TV and 62% elsewhere.
                    // For example, a 1280-pixel phone screen gives 1280 * 0.62 = 793.6, truncated
                    // to 793.
                    int width = (int) (((float) activity.getResources().getDisplayMetrics().widthPixels) * (ViewUtils.isAndroidTv(activity) ? 0.9f : 0.62f));
                    int dpToPx = ViewUtils.dpToPx(620, activity);
                    // The width is capped at whatever ViewUtils.dpToPx returns for 620. Passing -2
                    // (WRAP_CONTENT) as the height lets the content decide it.
                    if (width > dpToPx) {
                        width = dpToPx;
                    }
                    window.setLayout(width, -2);
                }
                // Focus is requested only after the window is laid out, so D-pad navigation starts
                // on the continue button.
                continueButton.requestFocus();
                return;
            default:
                c2.n_2 dialog3 = this.dialog;
                c2.h_2.e("this$0", (ActivityHost) this.continueButton);
                ArrayList buttonViews = (ArrayList) this.owner;
                Object alertDialog2 = dialog3.l;
                if (alertDialog2 == null) {
                    c2.h_2.h("dialog");
                    throw null;
                }
                Window window2 = ((AlertDialog) alertDialog2).getWindow();
                int i = 0;
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                // The dialog slot is read and checked again, separately from the read above,
                // before the dim amount is applied.
                Object alertDialog3 = dialog3.l;
                if (alertDialog3 == null) {
                    c2.h_2.h("dialog");
                    throw null;
                }
                Window window3 = ((AlertDialog) alertDialog3).getWindow();
                if (window3 != null) {
                    window3.setDimAmount(0.74f);
                }
                // Chain vertical focus through the buttons; the ends point back to themselves
                for (Object buttonView : buttonViews) {
                    int i2 = i + 1;
                    if (i < 0) {
                        O1.l_2.E();
                        throw null;
                    }
                    TextView view = (TextView) buttonView;
                    // Ids are read only after ensureViewId has been called on the view and on both
                    // of its neighbours, because the next-focus setters need those ids.
                    ActivityHost.ensureViewId(view);
                    int i3 = i - 1;
                    TextView textView = (TextView) O1.k_2.M(buttonViews, i3);
                    if (textView == null) {
                        // At the first and last positions the neighbour lookup gives null, and the
                        // view stands in for it. With three buttons, button 0 moves up to itself
                        // and button 2 moves down to itself.
                        textView = view;
                    }
                    TextView textView2 = (TextView) O1.k_2.M(buttonViews, i2);
                    if (textView2 == null) {
                        textView2 = view;
                    }
                    ActivityHost.ensureViewId(textView);
                    ActivityHost.ensureViewId(textView2);
                    view.setNextFocusUpId(textView.getId());
                    view.setNextFocusDownId(textView2.getId());
                    // Left and right both point back to the view itself, so horizontal D-pad
                    // presses cannot move focus out of the button column.
                    view.setNextFocusLeftId(view.getId());
                    view.setNextFocusRightId(view.getId());
                    // The key listener is given the same up and down neighbours as the focus ids.
                    view.setOnKeyListener(new DpadKeyListener(textView, textView2, 1));
                    i = i2;
                }
                // Initial focus goes to the view that comes back for the whole list, and nothing
                // is focused when that result is null.
                TextView textView3 = (TextView) O1.k_2.L(buttonViews);
                if (textView3 != null) {
                    textView3.requestFocus();
                    return;
                }
                return;
        }
    }
}
