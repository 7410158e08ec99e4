/*
 * Handles keys on two buttons of BrowseScreen's hero area, and acts only on key-down events. Kind
 * 0 runs the primary action on back, centre or enter, and sends down and right to the favorite
 * button. It consumes every other key, so nothing else leaves that button. Any other kind runs the
 * close action on the same three keys, and moves focus down to the play button. It blocks up, left
 * and right, and lets remaining keys pass.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import c2.Intrinsics;
import c2.n_2;

public final class HeroKeyListener implements View.OnKeyListener {

    public final int kind;
    public final BrowseScreen owner;
    /**
     * This is the target of focus moves. For kind 0 it holds the favorite button; for other kinds,
     * the play button.
     */
    public final n_2 button;

    public HeroKeyListener(BrowseScreen screen, n_2 button, int kind) {
        this.kind = kind;
        this.owner = screen;
        this.button = button;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                n_2 heroFavoriteButton = this.button;
                Intrinsics.e("$heroFavoriteButton", heroFavoriteButton);
                // As elsewhere, action 0 is ACTION_DOWN. Up events return false and are not
                // handled twice.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                switch (keyCode) {
                    // Back is treated the same as a confirm press here, so leaving with back also
                    // triggers onPrimaryAction.
                    case 4: // back
                    case 23: // D-pad center
                    case 66: // enter
                        screen.onPrimaryAction();
                        return true;
                    case 20: // D-pad down
                        // An unset favorite view stops the handler with an exception instead of
                        // dropping the focus move.
                        if (heroFavoriteButton.l == null) {
                            Intrinsics.h("heroFavoriteButton");
                            throw null;
                        }
                        ((TextView) heroFavoriteButton.l).requestFocus();
                        return true;
                    case 22: // D-pad right
                        if (heroFavoriteButton.l == null) {
                            Intrinsics.h("heroFavoriteButton");
                            throw null;
                        }
                        ((TextView) heroFavoriteButton.l).requestFocus();
                        return true;
                    // Every other key-down is consumed, including up and left. Focus therefore
                    // cannot leave this button by the default search, and no other handler sees
                    // those keys.
                    default:
                        return true;
                }
            }
            default: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                n_2 playButton = this.button;
                Intrinsics.e("$playButton", playButton);
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                switch (keyCode) {
                    // In this branch back, centre and enter all close the screen.
                    case 4: // back
                    case 23: // D-pad center
                    case 66: // enter
                        screen.onCloseAction();
                        return true;
                    // Up, left and right are consumed so focus stays on this button; only down
                    // moves it.
                    case 19:
                    case 21:
                    case 22:
                        return true;
                    case 20: // D-pad down
                        // Unlike branch 0, a null play view is skipped quietly and the key is
                        // still reported as handled.
                        View playView = (View) ((TextView) playButton.l);
                        if (playView != null) {
                            playView.requestFocus();
                        }
                        return true;
                    // Keys not listed propagate, which differs from branch 0, where they are all
                    // swallowed.
                    default:
                        return false;
                }
            }
        }
    }
}
