/*
 * Sizes the PlayerOverlay progressFill view to the given fraction of the progressBar width, with a
 * minimum width so the fill never collapses.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

public final class ProgressBarUpdater implements Runnable {
    public final long durationMs;
    public final PlayerOverlay owner;
    public final float progress;

    public ProgressBarUpdater(PlayerOverlay playerOverlay, float f, long j) {
        this.owner = playerOverlay;
        this.progress = f;
        this.durationMs = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerOverlay playerOverlay = this.owner;
        c2.h_2.e("this$0", playerOverlay);
        View view = playerOverlay.progressFill;
        View view2 = null;
        // Both views are required. A null one reaches c2.h_2.h followed by throw null, so the
        // layout params are never changed with a view missing.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            View view3 = playerOverlay.progressBar;
            if (view3 != null) {
                view2 = view3;
            } else {
                c2.h_2.h("progressBar");
                throw null;
            }
            // Width is the bar width times progress, truncated: a 300 px bar at 0.25 gives 75 px.
            // The minimum is ViewUtils.dpToPx(6, activity) when durationMs is positive, and 1
            // otherwise.
            int width = (int) (view2.getWidth() * this.progress);
            int dpToPx;
            if (this.durationMs > 0) {
                dpToPx = ViewUtils.dpToPx(6, playerOverlay.activity);
            } else {
                dpToPx = 1;
            }
            if (width < dpToPx) {
                width = dpToPx;
            }
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
            return;
        }
        c2.h_2.h("progressFill");
        throw null;
    }
}
