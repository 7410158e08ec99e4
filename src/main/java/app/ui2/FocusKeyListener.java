/*
 * Handles keys for the buttons of a MessageOverlay, with two variants chosen by mode. Both react
 * only to ACTION_DOWN and ACTION_UP and send up-arrow focus to the overlay's scroll box when it
 * can scroll. Both swallow the arrows that would leave the row and click the view on key-up of
 * center or enter. Mode 0 lets back through only when the overlay is unlocked and moves right to
 * primary. The other mode dismisses on back and moves left to primary.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class FocusKeyListener implements View.OnKeyListener {
    public final int mode;
    public final TextView primary;
    public final MessageOverlay overlay;

    public FocusKeyListener(TextView textView, MessageOverlay messageOverlay, int id) {
        this.mode = id;
        this.primary = textView;
        this.overlay = messageOverlay;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        View scrollBox;
        switch (this.mode) {
            case 0: {
                TextView textView = this.primary;
                MessageOverlay messageOverlay = this.overlay;
                // Other actions, such as ACTION_MULTIPLE, return false.
                if ((keyEvent.getAction() != 0 && keyEvent.getAction() != 1) ? false : true) {
                    switch (keyCode) {
                        case 4:
                            // Back is consumed only while the overlay is locked
                            return messageOverlay.locked;
                        case 19:
                            // Focus moves to the scroll box only on key-down and only if the box
                            // can scroll in either direction; otherwise focus stays put, and the
                            // key is still consumed.
                            if (keyEvent.getAction() == 0 && (scrollBox = messageOverlay.scrollBox) != null) {
                                if (!scrollBox.canScrollVertically(-1) && !scrollBox.canScrollVertically(1)) {
                                    scrollBox = null;
                                }
                                if (scrollBox != null) {
                                    scrollBox.requestFocus();
                                }
                            }
                            break;
                        case 22:
                            if (keyEvent.getAction() == 0 && textView != null) {
                                textView.requestFocus();
                            }
                            // With no primary view, the right key is not consumed, so normal focus
                            // search handles it.
                            if (textView == null) {
                                return false;
                            }
                            break;
                        // Down and left are consumed so focus cannot leave the button.
                        case 20:
                        case 21:
                            break;
                        case 23:
                        case 66:
                            // Clicking only on key-up keeps one press from clicking twice;
                            // key-down is consumed without action.
                            if (keyEvent.getAction() == 1) {
                                view.performClick();
                            }
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            }
            default: {
                TextView textView2 = this.primary;
                MessageOverlay messageOverlay2 = this.overlay;
                if ((keyEvent.getAction() != 0 && keyEvent.getAction() != 1) ? false : true) {
                    switch (keyCode) {
                        case 4:
                            // Dismissal waits for key-up; the key-down is also consumed, so back
                            // is not handled elsewhere first.
                            if (keyEvent.getAction() == 1) {
                                messageOverlay2.dismiss(messageOverlay2.isNotUpdate());
                            }
                            break;
                        case 19:
                            if (keyEvent.getAction() == 0 && (scrollBox = messageOverlay2.scrollBox) != null) {
                                if (!scrollBox.canScrollVertically(-1) && !scrollBox.canScrollVertically(1)) {
                                    scrollBox = null;
                                }
                                if (scrollBox != null) {
                                    scrollBox.requestFocus();
                                }
                            }
                            break;
                        case 21:
                            if (keyEvent.getAction() == 0) {
                                // primary is used without a null check here, so this mode expects
                                // a non-null text view.
                                textView2.requestFocus();
                            }
                            break;
                        case 22:
                        case 20:
                            break;
                        case 23:
                        case 66:
                            if (keyEvent.getAction() == 1) {
                                view.performClick();
                            }
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
