/*
 * Handles remote and D-pad keys for a pair of dialog buttons, with one listener attached to each
 * button and kind choosing which button's rules apply. On a key-down event, Back goes to
 * BrowseScreen.handleBackKey. The arrow key that points toward the other button moves focus to it.
 * Centre or Enter clicks the button the listener belongs to. The remaining arrow keys are
 * consumed, so focus cannot leave the pair. Any other key, and every key-up event, returns false.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class DialogButtonKeyListener implements View.OnKeyListener {
    public final BrowseScreen menu;
    public final View anchorView;
    // the button focus moves to with the arrow keys
    public final c2.n_2 otherButtonRef;
    // the button this listener is attached to
    public final c2.n_2 ownButtonRef;
    public final int kind;

    public DialogButtonKeyListener(c2.n_2 otherButtonRef, c2.n_2 ownButtonRef, BrowseScreen menu, View anchorView, int kind) {
        this.kind = kind;
        this.otherButtonRef = otherButtonRef;
        this.ownButtonRef = ownButtonRef;
        this.menu = menu;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onKey(View paramView, int keyCode, KeyEvent event) {
        boolean res = false;
        // kind 0 uses the rules where Right jumps to the other button; any other value uses the
        // mirror rules, where Left jumps.
        switch (kind) {
            case 0:
                // The arguments keep constructor order, so otherButtonRef becomes the handler's
                // restartButton and ownButtonRef becomes its continueButton.
                res = handleContinueKey(otherButtonRef, ownButtonRef, menu, anchorView, paramView, keyCode, event);
                break;
            default:
                res = handleRestartKey(otherButtonRef, ownButtonRef, menu, anchorView, paramView, keyCode, event);
                break;
        }
        return res;
    }

    private static boolean handleContinueKey(c2.n_2 restartButton, c2.n_2 continueButton, BrowseScreen menu, View anchorView, View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == 0) {
            switch (keyCode) {
                case 4:
                    BrowseScreen.handleBackKey(menu, anchorView, true);
                    break;
                // Up, Down and Left are consumed with no action, so focus stays on this button
                // instead of moving by default search.
                case 19:
                case 20:
                case 21:
                    break;
                case 22:
                    ((TextView) restartButton.l).requestFocus();
                    break;
                case 23:
                case 66:
                    ((TextView) continueButton.l).performClick();
                    break;
                default:
                    // Unlisted keys return false at once and skip handled = true, so the system
                    // processes them as usual.
                    return false;
            }
            handled = true;
        }
        return handled;
    }

    private static boolean handleRestartKey(c2.n_2 continueButton, c2.n_2 restartButton, BrowseScreen menu, View anchorView, View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == 0) {
            switch (keyCode) {
                case 4:
                    BrowseScreen.handleBackKey(menu, anchorView, true);
                    break;
                // Mirror of handleContinueKey: Up, Down and Right are consumed with no action, and
                // Left jumps to the other button.
                case 19:
                case 20:
                case 22:
                    break;
                case 21:
                    ((TextView) continueButton.l).requestFocus();
                    break;
                case 23:
                case 66:
                    ((TextView) restartButton.l).performClick();
                    break;
                default:
                    return false;
            }
            handled = true;
        }
        return handled;
    }
}
