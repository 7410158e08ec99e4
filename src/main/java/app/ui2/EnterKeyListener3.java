/*
 * Key listener that turns Enter or DPAD center into a click on the view it is attached to, moves
 * focus to the stored EditText on DPAD up, and swallows DPAD down, left and right so focus cannot
 * leave in those directions. Kind 0 and every other kind value run the same logic.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class EnterKeyListener3 implements View.OnKeyListener {
    public final int kind;
    public final EditText input;

    public EnterKeyListener3(EditText editText, int i) {
        this.kind = i;
        this.input = editText;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                View input = this.input;
                // Only ACTION_DOWN (0) and ACTION_UP (1) are handled; any other action returns
                // false and falls through to default handling.
                if (keyEvent.getAction() != 0 && keyEvent.getAction() != 1) {
                    return false;
                }
                switch (i) {
                    case 66:
                    case 23:
                        // Enter and DPAD center click on release
                        if (keyEvent.getAction() == 1) {
                            view.performClick();
                        }
                        return true;
                    // DPAD up (19) moves focus to the input on the press; the release is consumed
                    // too, so nothing else reacts to it.
                    case 19:
                        if (keyEvent.getAction() == 0) {
                            input.requestFocus();
                        }
                        return true;
                    case 20:
                    case 21:
                    case 22:
                        return true;
                    // Returning false lets every other key reach the view's default handling.
                    default:
                        return false;
                }
            }
            default: {
                View input = this.input;
                if (keyEvent.getAction() != 0 && keyEvent.getAction() != 1) {
                    return false;
                }
                switch (i) {
                    case 66:
                    case 23:
                        if (keyEvent.getAction() == 1) {
                            view.performClick();
                        }
                        return true;
                    case 19:
                        if (keyEvent.getAction() == 0) {
                            input.requestFocus();
                        }
                        return true;
                    case 20:
                    case 21:
                    case 22:
                        return true;
                    default:
                        return false;
                }
            }
        }
    }
}
