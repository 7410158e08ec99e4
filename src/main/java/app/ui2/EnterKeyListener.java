/*
 * Consumes only the release (ACTION_UP, 1) of DPAD_CENTER (23) or ENTER (66) and runs the
 * callback's d() on it. Key presses and all other keys return false and pass on to other handlers.
 * Both modes behave the same way.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

/** Runs the callback when the centre or enter key is released. */
public final class EnterKeyListener implements View.OnKeyListener {
    public final int mode;
    public final c2.i_2 callback;

    public EnterKeyListener(b2.a_2 callback, int mode) {
        this.mode = mode;
        // Stored as c2.i_2 and cast back to b2.a_2 on each key; a callback that is not a c2.i_2
        // fails here with a ClassCastException.
        this.callback = (c2.i_2) callback;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (mode) {
            case 0:
                c2.i_2 lambda = this.callback;
                boolean handled = true;
                if (keyEvent.getAction() == 1 && (keyCode == 23 || keyCode == 66)) {
                    ((b2.a_2) lambda).d();
                } else {
                    handled = false;
                }
                return handled;
            default:
                c2.i_2 lambda2 = this.callback;
                boolean handled2 = true;
                if (keyEvent.getAction() == 1 && (keyCode == 23 || keyCode == 66)) {
                    ((b2.a_2) lambda2).d();
                } else {
                    handled2 = false;
                }
                return handled2;
        }
    }
}
