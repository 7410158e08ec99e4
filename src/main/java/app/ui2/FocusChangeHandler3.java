package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.util.NullChecks;

/** Focus-change handler for overlay buttons. Both kinds restyle the button background by focus;
 *  kind 0 also switches the text between black and white, other kinds cancel the overlay's pending
 *  callbacks when focused and then update the next-episode prompt. */
public final class FocusChangeHandler3 implements View.OnFocusChangeListener {
    /** Selects which of the two behaviours runs. */
    public final int kind;
    /** Overlay that builds the backgrounds and owns the callbacks. */
    public final PlayerOverlay overlay;
    /** The button's own view. */
    public final TextView textView;

    public FocusChangeHandler3(PlayerOverlay playerOverlay, TextView textView, int kind) {
        this.kind = kind;
        this.overlay = playerOverlay;
        this.textView = textView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                PlayerOverlay playerOverlay = this.overlay;
                TextView textView = this.textView;
                NullChecks.checkParameter("this$0", playerOverlay);
                NullChecks.checkParameter("$this_apply", textView);
                v.setBackground(playerOverlay.createRoundButtonBackground(hasFocus));
                // Colours are ARGB ints: -16777216 is opaque black (0xFF000000) and -1 is opaque
                // white. Focused buttons get black text, unfocused ones white.
                textView.setTextColor(hasFocus ? -16777216 : -1);
                break;
            default:
                PlayerOverlay playerOverlay2 = this.overlay;
                NullChecks.checkParameter("this$0", playerOverlay2);
                View view = this.textView;
                v.setBackground(playerOverlay2.createSideButtonBackground(hasFocus));
                // Pending hide and prompt callbacks are dropped only when the button gains focus;
                // losing focus leaves them queued. getHandler() is null while the view is
                // detached, so this step assumes the button is attached.
                if (hasFocus) {
                    view.getHandler().removeCallbacks(playerOverlay2.hideNextRunnable);
                    view.getHandler().removeCallbacks(playerOverlay2.nextPromptRunnable);
                }
                // Runs on both focus gain and focus loss, after any callbacks have been removed.
                playerOverlay2.updateNextEpisodePrompt();
                break;
        }
    }
}
