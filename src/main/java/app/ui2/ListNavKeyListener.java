/*
 * Moves focus from one part of a search screen to another through SearchController. Mode 0 reacts
 * to up, the other mode to down. On key-down, either mode picks controller.focusedView, then
 * O1.k_2.L(candidates), then fallbackView, and focuses the first non-null one. The remaining
 * arrows are swallowed, center and enter click on key-up, and other keys or actions return false.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class ListNavKeyListener implements View.OnKeyListener {
    public final int mode;
    public final SearchController controller;
    public final TextView fallbackView;

    public ListNavKeyListener(SearchController searchController, TextView textView, int id) {
        this.mode = id;
        this.controller = searchController;
        this.fallbackView = textView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0: {
                SearchController searchController = this.controller;
                // fallbackView is the default target, kept only when both earlier choices are
                // null.
                View target = this.fallbackView;
                boolean handled = false;
                // Only ACTION_DOWN and ACTION_UP reach the switch.
                if (keyEvent.getAction() == 0 || keyEvent.getAction() == 1) {
                    switch (keyCode) {
                        case 19:
                            // Refocusing happens on key-down; the matching key-up is consumed
                            // without moving focus again.
                            if (keyEvent.getAction() == 0) {
                                // Prefer the remembered view, then the first candidate, else the fallback
                                View focusedView = searchController.focusedView;
                                if (focusedView != null || (focusedView = (View) O1.k_2.L(searchController.candidates)) != null) {
                                    target = focusedView;
                                }
                                target.requestFocus();
                            }
                            break;
                        // These arrows are consumed so focus cannot escape in those directions.
                        case 20:
                        case 21:
                        case 22:
                            break;
                        case 23:
                        case 66:
                            // The click fires once, on key-up.
                            if (keyEvent.getAction() == 1) {
                                view.performClick();
                            }
                            break;
                        default:
                            // Unlisted keys return false and fall through to normal handling.
                            return handled;
                    }
                    handled = true;
                }
                return handled;
            }
            default: {
                SearchController searchController2 = this.controller;
                View target2 = this.fallbackView;
                boolean handled2 = false;
                if (keyEvent.getAction() == 0 || keyEvent.getAction() == 1) {
                    switch (keyCode) {
                        // Up, left and right are swallowed in this mode.
                        case 19:
                        case 21:
                        case 22:
                            break;
                        case 20:
                            // Mirror of mode 0: down instead of up, with the same three-step
                            // choice of target.
                            if (keyEvent.getAction() == 0) {
                                View focusedView2 = searchController2.focusedView;
                                if (focusedView2 != null || (focusedView2 = (View) O1.k_2.L(searchController2.candidates)) != null) {
                                    target2 = focusedView2;
                                }
                                target2.requestFocus();
                            }
                            break;
                        case 23:
                        case 66:
                            if (keyEvent.getAction() == 1) {
                                view.performClick();
                            }
                            break;
                        default:
                            return handled2;
                    }
                    handled2 = true;
                }
                return handled2;
            }
        }
    }
}
