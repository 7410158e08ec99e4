/*
 * Sets up an AlertDialog's window and first focus when it is shown, in one of two set-ups chosen
 * by which constructor built the listener. Mode 0 serves a PodcastBrowser dialog in a ScrollView:
 * it makes the background transparent, sets the dim, sizes the window from the display and focuses
 * an optional text view. Mode 1 serves an ActivityHost dialog: it sets background and dim, then
 * focuses either an EditText with the keyboard or a confirm view. Both read the dialog from the
 * dialogRef holder's l at show time, so that holder must be filled before the dialog appears.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.emoji.DispatchTask;
import com.renmetor.tv.MainActivity;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {

    // Selects which dialog setup runs in onShow
    public final int mode;

    /**
     * Holder whose l is the AlertDialog; it is read only in onShow, so it may be filled after this
     * listener is built.
     */
    public final c2.n_2 dialogRef;

    /**
     * Mode 0: its l is an optional TextView to focus. Mode 1: its l must be a TextView when
     * fullHeight is false, checked under the name deleteConfirm.
     */
    public final c2.n_2 deleteConfirmRef;

    /**
     * PodcastBrowser in mode 0 and EditText in mode 1; each branch casts it back.
     */
    public final Object inputView;

    /**
     * Mode 0: true gives the wider width and 88% of the display height, false the narrower width
     * and the -2 height. Mode 1: true focuses the input with the keyboard instead of the confirm
     * view.
     */
    public final boolean fullHeight;

    /**
     * ScrollView in mode 0 and ActivityHost in mode 1.
     */
    public final Object host;

    public DialogShowListener3(c2.n_2 dialogHolder, c2.n_2 focusHolder, PodcastBrowser podcastBrowser, boolean z, ScrollView scrollView) {
        this.mode = 0;
        this.dialogRef = dialogHolder;
        this.deleteConfirmRef = focusHolder;
        this.inputView = podcastBrowser;
        this.fullHeight = z;
        this.host = scrollView;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                c2.n_2 confirmDialogHolder = this.dialogRef;
                c2.n_2 confirmDialogHolder2 = this.deleteConfirmRef;
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.inputView;
                View view = (ScrollView) this.host;
                // A null dialog ends in an exception here instead of skipping the set-up.
                Object obj = confirmDialogHolder.l;
                if (obj == null) {
                    c2.h_2.h("dialog");
                    throw null;
                }
                Window window = ((AlertDialog) obj).getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.dimAmount = 0.72f;
                    window.setAttributes(attributes);
                    window.addFlags(2);
                    MainActivity mainActivity = podcastBrowser.activity;
                    int i = mainActivity.getResources().getDisplayMetrics().widthPixels;
                    int i2 = mainActivity.getResources().getDisplayMetrics().heightPixels;
                    boolean z = this.fullHeight;
                    // The width fraction is 0.72 when fullHeight and 0.42 otherwise, truncated to
                    // int. On a 1920-pixel-wide display that gives 1382 or 806, and the result is
                    // then capped at the width returned by ViewUtils.dpToPx(520, ...).
                    int i3 = (int) (i * (!z ? 0.42f : 0.72f));
                    int maxWidth = ViewUtils.dpToPx(520, mainActivity);
                    if (i3 > maxWidth) {
                        i3 = maxWidth;
                    }
                    // The height is 88% of the display when fullHeight (a 1080-pixel display gives
                    // 950); otherwise -2 is passed.
                    window.setLayout(i3, z ? (int) (i2 * 0.88f) : -2);
                }
                TextView textView = (TextView) confirmDialogHolder2.l;
                if (textView != null) {
                    textView.requestFocus();
                    // Focus is requested at once, and DispatchTask is queued on the scroll view,
                    // so it runs after the current UI work with the dialog already showing. A null
                    // l skips both steps.
                    view.post(new DispatchTask(view, textView, podcastBrowser, 18));
                    break;
                }
                break;
            default:
                c2.n_2 confirmDialogHolder3 = this.dialogRef;
                EditText editText = (EditText) this.inputView;
                ActivityHost activityHost = (ActivityHost) this.host;
                c2.h_2.e("this$0", activityHost);
                c2.n_2 confirmDialogHolder4 = this.deleteConfirmRef;
                Object obj2 = confirmDialogHolder3.l;
                if (obj2 == null) {
                    c2.h_2.h("dialog");
                    throw null;
                }
                Window window2 = ((AlertDialog) obj2).getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Each window step reads and checks the holder again, so a null l at any step ends
                // in an exception.
                Object obj3 = confirmDialogHolder3.l;
                if (obj3 == null) {
                    c2.h_2.h("dialog");
                    throw null;
                }
                Window window3 = ((AlertDialog) obj3).getWindow();
                if (window3 != null) {
                    window3.setDimAmount(0.72f);
                }
                // In this mode fullHeight only chooses what gets focus; no setLayout call is made.
                if (this.fullHeight) {
                    Object obj4 = confirmDialogHolder3.l;
                    if (obj4 == null) {
                        c2.h_2.h("dialog");
                        throw null;
                    }
                    Window window4 = ((AlertDialog) obj4).getWindow();
                    if (window4 != null) {
                        // The soft input mode is set on the window before the EditText takes focus
                        // and the keyboard is requested through activityHost.activity.
                        window4.setSoftInputMode(21);
                    }
                    editText.requestFocus();
                    ViewUtils.focusAndShowKeyboard(activityHost.activity, editText);
                    break;
                } else {
                    Object obj5 = confirmDialogHolder4.l;
                    if (obj5 != null) {
                        ((TextView) obj5).requestFocus();
                        break;
                    } else {
                        c2.h_2.h("deleteConfirm");
                        throw null;
                    }
                }
        }
    }

    /**
     * Mode 1 constructor. Its argument order differs from the mode 0 one, and confirmHolder fills
     * deleteConfirmRef.
     */
    public DialogShowListener3(c2.n_2 dialogHolder, boolean z, EditText editText, ActivityHost activityHost, c2.n_2 confirmHolder) {
        this.mode = 1;
        this.dialogRef = dialogHolder;
        this.fullHeight = z;
        this.inputView = editText;
        this.host = activityHost;
        this.deleteConfirmRef = confirmHolder;
    }
}
