/*
 * Reacts to focus changes on an AuthScreen text field. It swaps the focused view's background for
 * the owner's focused or unfocused input background, then posts an EditTextRunnable when focus is
 * gained. Mode 0 also handles the soft keyboard: it shows it on gain when a ViewUtils device check
 * passes, and hides it on every loss. Other modes leave the keyboard alone.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;

import app.ui.login.AuthScreen;
import com.renmetor.tv.MainActivity;

public final class FocusHighlightListener2 implements View.OnFocusChangeListener {

    // Selects which focus behaviour this listener applies
    public final int mode;

    public final AuthScreen owner;

    public final EditText targetView;

    public FocusHighlightListener2(AuthScreen formScreen, EditText editText, int i) {
        this.mode = i;
        this.owner = formScreen;
        this.targetView = editText;
    }

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                AuthScreen formScreen = this.owner;
                EditText editText = this.targetView;
                // The background goes on the view whose focus changed, which need not be
                // targetView.
                focusedView.setBackground(formScreen.createInputBackground(hasFocus));
                // This cast runs on both gain and loss, so owner.context must be a MainActivity
                // for mode 0.
                MainActivity mainActivity = (MainActivity) formScreen.context;
                if (hasFocus) {
                    // The runnable's second argument follows the mode: 0 here and 1 in the other
                    // branch.
                    editText.post(new EditTextRunnable(editText, 0));
                    if (ViewUtils.isAmazonDevice()) {
                        ViewUtils.focusAndShowKeyboard(mainActivity, editText);
                        return;
                    }
                    return;
                }
                // Losing focus hides the keyboard whether or not the device check passes.
                ViewUtils.hideKeyboard(mainActivity, editText);
                return;
            default:
                AuthScreen formScreen2 = this.owner;
                EditText editText2 = this.targetView;
                focusedView.setBackground(formScreen2.createInputBackground(hasFocus));
                if (hasFocus) {
                    editText2.post(new EditTextRunnable(editText2, 1));
                    return;
                }
                return;
        }
    }
}
