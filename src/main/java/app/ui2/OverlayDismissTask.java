/*
 * Task bound to a PlayerOverlay that, in mode 0, tears down playback and in any other mode only
 * hides the segment panel. The teardown saves and reports progress, clears the overlay handler's
 * queue so repeating jobs stop, and stops the player before notifying the overlay's listener.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.player.ui.StreamPlayer;

public final class OverlayDismissTask extends c2.i_2 implements b2.a_2 {
    public final PlayerOverlay host;
    public final int mode;

    public OverlayDismissTask(PlayerOverlay playerOverlay, int i) {
        super(0);
        this.mode = i;
        this.host = playerOverlay;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                PlayerOverlay playerOverlay = this.host;
                View view = playerOverlay.pendingView;
                // The field is cleared before removal, so a second run finds nothing to remove.
                playerOverlay.pendingView = null;
                if (view != null) {
                    ViewParent parent = view.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                    }
                }
                playerOverlay.saveProgress();
                StreamPlayer streamPlayer = playerOverlay.playback;
                // Whether the player has ended is read before stop() runs below.
                playerOverlay.reportProgress(streamPlayer.isEnded(), true);
                // Removing every callback also halts the self-reposting RepeatingTask jobs that
                // post on this handler.
                playerOverlay.handler.removeCallbacksAndMessages(null);
                streamPlayer.stop();
                ((b2.a_2) playerOverlay.listener).d();
                break;
            default:
                this.host.hideSegmentPanel();
                break;
        }
        return N1.h_2.a;
    }
}
