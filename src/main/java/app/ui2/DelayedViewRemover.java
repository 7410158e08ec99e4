/*
 * Removes an overlay from a BrowseScreen in two posted steps chosen by kind. Kind 0 animates the
 * layout away and, when that animation ends, runs a kind 1 instance that detaches the layout from
 * its parent and clears the screen's currentOverlay. Each step first checks that the layout is
 * still the screen's currentOverlay, so an overlay replaced in the meantime is left alone.
 */
package app.ui2;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

public final class DelayedViewRemover implements Runnable {

    public final int kind;
    public final BrowseScreen owner;
    public final LinearLayout layout;

    public DelayedViewRemover(BrowseScreen browseScreen, LinearLayout linearLayout, int kind) {
        this.kind = kind;
        this.owner = browseScreen;
        this.layout = linearLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                LinearLayout linearLayout = this.layout;
                if (screen.currentOverlay == linearLayout) {
                    // Fades the layout to transparent while sliding it down 16dp over 180 ms;
                    // removal waits for the end action, so the view is not pulled out
                    // mid-animation.
                    linearLayout.animate().alpha(0.0f).translationY(ViewUtils.dpToPx(16, screen.activity)).setDuration(180L).withEndAction(new DelayedViewRemover(screen, linearLayout, 1)).start();
                    break;
                }
                break;
            default:
                BrowseScreen screen2 = this.owner;
                c2.h_2.e("this$0", screen2);
                LinearLayout linearLayout2 = this.layout;
                if (screen2.currentOverlay == linearLayout2) {
                    ViewParent parent = linearLayout2.getParent();
                    // A parent that is not a ViewGroup is skipped, but currentOverlay is still
                    // cleared.
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(linearLayout2);
                    }
                    screen2.currentOverlay = null;
                    break;
                }
                break;
        }
    }
}
