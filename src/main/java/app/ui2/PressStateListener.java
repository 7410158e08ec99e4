/*
 * Drives a view's pressed state and clicking by hand in mode 0, and swallows every touch in any
 * other mode. Mode 0 sets pressed on ACTION_DOWN, clears it on ACTION_UP and ACTION_CANCEL, and
 * clicks only on ACTION_UP for an enabled view.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

public final class PressStateListener implements View.OnTouchListener {
    public final int mode;

    public PressStateListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View button, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                int actionMasked = event.getActionMasked();
                if (actionMasked != 0) {
                    if (actionMasked != 1) {
                        if (actionMasked == 3) {
                            button.setPressed(false);
                        }
                    } else {
                        button.setPressed(false);
                        if (button.isEnabled()) {
                            button.performClick();
                        }
                    }
                } else {
                    button.setPressed(true);
                }
                // Every event is consumed, so the view's own touch handling never runs and clicks
                // come only from this listener.
                return true;
            }
            default: {
                // Consumes all touches without doing anything, which blocks the view's own touch
                // handling.
                return true;
            }
        }
    }
}
