/*
 * Focuses a dialog input when posted. Every mode except 3 then also passes the activity and input
 * to ViewUtils.postFocusRequest. Mode 3 instead sets the window's soft input mode to 16
 * (SOFT_INPUT_ADJUST_RESIZE), so the window resizes around the keyboard.
 */
package app.ui;

import android.widget.EditText;

import app.ui2.ViewUtils;
import com.renmetor.tv.MainActivity;

/** Focuses a dialog input once it is shown. */
public final class FocusRunnable implements Runnable {

    /**
     * mode only selects the branch in run; modes 0, 1, 2, 4 and any unlisted value all take the
     * same path.
     */
    public final int mode; public final EditText input; public final MainActivity activity;



        public FocusRunnable(EditText input, MainActivity activity, int mode) { this.mode = mode; this.input = input; this.activity = activity; }

    @Override
    public final void run() {
        EditText input;
        MainActivity activity;
        switch (mode) {
            case 0:
                activity = this.activity;
                input = this.input;

                // Focus is requested on the view directly before postFocusRequest gets the
                // activity and input.
                input.requestFocus();
                ViewUtils.postFocusRequest(activity, input);
                break;
            case 1:
                activity = this.activity;
                input = this.input;

                input.requestFocus();
                ViewUtils.postFocusRequest(activity, input);
                break;
            case 2:
                activity = this.activity;
                input = this.input;

                input.requestFocus();
                ViewUtils.postFocusRequest(activity, input);
                break;
            case 3:
                activity = this.activity;
                input = this.input;

                input.requestFocus();
                // Resize mode keeps the focused input in view when the keyboard opens, and no
                // postFocusRequest follows in this mode.
                activity.getWindow().setSoftInputMode(16);
                break;
            case 4:
                activity = this.activity;
                input = this.input;

                input.requestFocus();
                ViewUtils.postFocusRequest(activity, input);
                break;
            default:
                activity = this.activity;
                input = this.input;

                input.requestFocus();
                ViewUtils.postFocusRequest(activity, input);
                break;
        }
    }

}
