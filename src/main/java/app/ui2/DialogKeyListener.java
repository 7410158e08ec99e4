/*
 * Handles keys on the two buttons of PlayerOverlay's yes/no segment panel. Only key-down events
 * are handled. Back hides the panel, and arrows that would leave the pair are consumed so focus
 * stays inside. The remaining arrow moves focus to the other button, and centre or enter clicks
 * the button the listener belongs to. Kind 0 acts for the no button: left focuses yes, and centre
 * clicks no. Any other kind acts for the yes button: right focuses no, and centre clicks yes.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import c2.Intrinsics;
import c2.n_2;

public final class DialogKeyListener implements View.OnKeyListener {

    public final int kind;
    public final PlayerOverlay owner;
    /**
     * The meaning of the two button fields swaps with kind. For kind 0, firstButton is yes and
     * secondButton is no. For any other kind, firstButton is no and secondButton is yes.
     */
    public final n_2 firstButton;
    public final n_2 secondButton;

    public DialogKeyListener(PlayerOverlay overlay, n_2 firstButton, n_2 secondButton, int kind) {
        this.kind = kind;
        this.owner = overlay;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                PlayerOverlay overlay = this.owner;
                Intrinsics.e("this$0", overlay);
                n_2 yesButton = this.firstButton;
                Intrinsics.e("$yesButton", yesButton);
                n_2 noButton = this.secondButton;
                Intrinsics.e("$noButton", noButton);
                // Key-up and other non-down actions return false, so each press is handled once,
                // on the down event. Returning false lets the rest of the view system see them.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // Key codes are Android's KeyEvent constants: 4 back, 19 up, 20 down, 21 left, 22
                // right, 23 D-pad centre, 66 enter.
                switch (keyCode) {
                    case 4: // back
                        overlay.hideSegmentPanel();
                        return true;
                    // Up, down and right are swallowed by returning true. This stops Android's
                    // focus search from moving focus out of the panel from the no button.
                    case 19:
                    case 20:
                    case 22:
                        return true;
                    case 21: // D-pad left
                        // If the stored view is unset, the handler does not return normally, so a
                        // half-built panel fails loudly here rather than ignoring the key.
                        if (yesButton.l == null) {
                            Intrinsics.h("yesButton");
                            throw null;
                        }
                        ((TextView) yesButton.l).requestFocus();
                        return true;
                    case 23: // D-pad center
                    case 66: // enter
                        if (noButton.l == null) {
                            Intrinsics.h("noButton");
                            throw null;
                        }
                        ((TextView) noButton.l).performClick();
                        return true;
                    // Unlisted keys such as volume or media keys return false and reach other
                    // handlers.
                    default:
                        return false;
                }
            }
            default: {
                PlayerOverlay overlay = this.owner;
                Intrinsics.e("this$0", overlay);
                n_2 noButton = this.firstButton;
                Intrinsics.e("$noButton", noButton);
                n_2 yesButton = this.secondButton;
                Intrinsics.e("$yesButton", yesButton);
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                switch (keyCode) {
                    case 4: // back
                        overlay.hideSegmentPanel();
                        return true;
                    // This mirrors kind 0 with left in place of right: up, down and left are
                    // consumed from the yes button.
                    case 19:
                    case 20:
                    case 21:
                        return true;
                    case 22: // D-pad right
                        if (noButton.l == null) {
                            Intrinsics.h("noButton");
                            throw null;
                        }
                        ((TextView) noButton.l).requestFocus();
                        return true;
                    case 23: // D-pad center
                    case 66: // enter
                        if (yesButton.l == null) {
                            Intrinsics.h("yesButton");
                            throw null;
                        }
                        ((TextView) yesButton.l).performClick();
                        return true;
                    // As in kind 0, keys outside the handled set are passed on.
                    default:
                        return false;
                }
            }
        }
    }
}
