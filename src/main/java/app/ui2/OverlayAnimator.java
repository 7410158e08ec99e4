/*
 * Runnable that performs one step of showing or hiding parts of a LiveChannelOverlay, chosen by
 * kind. Kinds 3 and 4 start 180 ms fade-outs whose end actions are new instances of kinds 1 and 0,
 * which finish the hide and put alpha back to 1 so the next show is not invisible. Kind 2 restores
 * the root's scale and alpha, and the remaining kind focuses the overlay's focusView.
 */
package app.ui2;

import android.view.View;

public final class OverlayAnimator implements Runnable {
    public final int kind;
    public final LiveChannelOverlay overlay;

    public OverlayAnimator(LiveChannelOverlay liveChannelOverlay, int i) {
        this.kind = i;
        this.overlay = liveChannelOverlay;
    }

    @Override
    public final void run() {
        LiveChannelOverlay overlay = this.overlay;
        switch (this.kind) {
            case 0: {
                View label = overlay.sideTitleView;
                label.setVisibility(8);
                View label2 = overlay.sideTitleView;
                // Alpha is restored after the hide because the fade left it at 0.
                label2.setAlpha(1.0f);
                return;
            }
            case 1: {
                View bottom = overlay.bottomOverlay;
                bottom.setVisibility(8);
                View bottom2 = overlay.bottomOverlay;
                bottom2.setAlpha(1.0f);
                View root = overlay.rootView;
                if (root != null) {
                    // Focus returns to the root once the bottom bar is gone, so it does not stay
                    // on a hidden view.
                    root.requestFocus();
                }
                return;
            }
            case 2: {
                View root = overlay.rootView;
                root.setScaleX(1.0f);
                View root2 = overlay.rootView;
                root2.setScaleY(1.0f);
                View root3 = overlay.rootView;
                root3.setAlpha(1.0f);
                overlay.settingsStore.d();
                return;
            }
            case 3: {
                if (overlay.bottomOverlay != null) {
                    View sidePanel = overlay.sidePanel;
                    // Only hide the bottom bar while the side panel is not showing.
                    if (sidePanel == null || sidePanel.getVisibility() != 0) {
                        View bottom = overlay.bottomOverlay;
                        bottom.animate().alpha(0.0f).setDuration(180L).withEndAction(new OverlayAnimator(overlay, 1)).start();
                    }
                }
                return;
            }
            case 4: {
                View label = overlay.sideTitleView;
                // The label fades only when currently visible, so a repeated call does not restart
                // the fade on a hidden label.
                if (label != null && label.getVisibility() == 0) {
                    View label2 = overlay.sideTitleView;
                    label2.animate().alpha(0.0f).setDuration(180L).withEndAction(new OverlayAnimator(overlay, 0)).start();
                }
                return;
            }
            default: {
                View button = overlay.focusView;
                button.requestFocus();
                return;
            }
        }
    }
}
