/*
 * Responds to an editor action on a PIN input by acting on its confirm view, whatever the action
 * id or key event. Both mode branches run identical code, so mode changes nothing here.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.ui2.ViewUtils;
import com.renmetor.tv.MainActivity;

/**
 * Keyboard "done" action of the PIN inputs: on Amazon devices hides the
 * keyboard and focuses the confirm button, elsewhere clicks it.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int mode; public final MainActivity activity; public final EditText input; public final TextView confirmView;




    public EditorActionListener(MainActivity activity, EditText input, TextView confirmView, int mode) { this.mode = mode; this.activity = activity; this.input = input; this.confirmView = confirmView; }

    @Override
    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        if (mode == 0) {
            // Elsewhere the click submits at once; on Amazon devices focus only moves, so the user
            // confirms with a separate press.
            if (!ViewUtils.isAmazonDevice()) {
                confirmView.performClick();
            } else {
                ViewUtils.hideKeyboard(activity, this.input);
                confirmView.requestFocus();
            }
            // Returning true marks the action as consumed, so the default editor handling does not
            // run.
            return true;
    } else {
                if (!ViewUtils.isAmazonDevice()) {
                confirmView.performClick();
            } else {
                ViewUtils.hideKeyboard(activity, input);
                confirmView.requestFocus();
            }
            return true;
        }
    }




}
