/*
 * Hides a toast card in two steps. Mode 0 fades the card out while sliding it 16 dp down over 180
 * ms, then queues mode 1 as the end action. Mode 1 detaches the card from its parent and clears
 * the controller's toast reference. Both steps act only while the card is still the controller's
 * toastView, so a toast that has since been replaced is left alone.
 */
package app.ui2;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

public final class PanelHider implements Runnable {
    public final int mode;
    public final LinearLayout $card;
    public final LiveChannelsController controller;

    public PanelHider(LiveChannelsController liveChannelsController, LinearLayout linearLayout, int i) {
        this.mode = i;
        this.controller = liveChannelsController;
        this.$card = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ViewGroup viewGroup;
        switch (this.mode) {
            case 0:
                if (this.controller.toastView == this.$card) {
                    this.$card.animate().alpha(0.0f).translationY(ViewUtils.dpToPx(16, this.controller.activity)).setDuration(180L).withEndAction(new PanelHider(this.controller, this.$card, 1)).start();
                    return;
                }
                return;
            default:
                if (this.controller.toastView == this.$card) {
                    ViewParent parent = this.$card.getParent();
                    // A card whose parent is not a ViewGroup is not removed, but the reference is
                    // still cleared.
                    if (parent instanceof ViewGroup) {
                        viewGroup = (ViewGroup) parent;
                    } else {
                        viewGroup = null;
                    }
                    if (viewGroup != null) {
                        viewGroup.removeView(this.$card);
                    }
                    this.controller.toastView = null;
                    return;
                }
                return;
        }
    }
}
