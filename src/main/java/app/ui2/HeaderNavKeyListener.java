/*
 * Moves focus out of a grid of span columns in the podcast browser at its top and bottom edges. On
 * key-down, D-pad up from the first row (position < span) focuses the header back button, and
 * D-pad down from a cell with no cell one row below focuses the play/pause button. Returning false
 * for everything else leaves normal focus movement in place.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

import c2.Intrinsics;

public final class HeaderNavKeyListener implements View.OnKeyListener {
    public final int position;
    public final int span;
    public final PodcastBrowser owner;
    public final P1.c items;

    public HeaderNavKeyListener(int position, int span, final PodcastBrowser owner, final P1.c items) {
        this.position = position;
        this.span = span;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        Intrinsics.e("this$0", this.owner);
        Intrinsics.e("$items", this.items);
        if (keyEvent.getAction() == 0) {
            // up from the first row goes to the header, down from the last row to the player
            if (keyCode == 19 && this.position < this.span) {
                final View headerBackButton = owner.headerBackButton;
                // Both target views must be set on the owner before keys arrive, or this throws.
                if (headerBackButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerBackButton");
                    throw null;
                }
                headerBackButton.requestFocus();
                return true;
            }
            // With span 4 and items.a() returning 10, positions 6 to 9 satisfy this and send focus
            // to the player.
            if (keyCode == 20 && this.position + this.span >= this.items.a()) {
                final View playPauseButton = owner.playPauseButton;
                if (playPauseButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playPauseButton");
                    throw null;
                }
                playPauseButton.requestFocus();
                return true;
            }
        }
        return false;
    }
}
