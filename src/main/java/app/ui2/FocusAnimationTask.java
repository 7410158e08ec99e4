/*
 * Animates a card to its focused or resting pose over 360 ms. A focused card rises 3 or 5 dp,
 * tilts by tilt and scales to 1.025 by 1.07; any other card returns to zero offset, zero rotation
 * and unit scale.
 */
package app.ui2;

import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public final class FocusAnimationTask implements Runnable {
    public final AudiobookBrowser browser;
    public final FrameLayout card;
    public final boolean compact;
    public final float tilt;

    public FocusAnimationTask(AudiobookBrowser audiobookBrowser, FrameLayout frameLayout, boolean compact, float tilt) {
        this.browser = audiobookBrowser;
        this.card = frameLayout;
        this.compact = compact;
        this.tilt = tilt;
    }

    @Override
    public final void run() {
        AudiobookBrowser audiobookBrowser = this.browser;
        FrameLayout frameLayout = this.card;
        // Nothing runs after the browser is released or once the card is detached, so a late post
        // does not animate a removed view.
        if (audiobookBrowser.released || !frameLayout.isAttachedToWindow()) {
            return;
        }
        // Focus is read when the task runs, not when it was posted, so the pose matches the card's
        // current state.
        boolean hasFocus = frameLayout.hasFocus();
        frameLayout.animate().alpha(1.0f).translationX(0.0f).translationY(hasFocus ? -ViewUtils.dpToPx(this.compact ? 3 : 5, audiobookBrowser.activity) : 0.0f).rotationY(0.0f).rotation(hasFocus ? this.tilt : 0.0f).scaleX(hasFocus ? 1.025f : 1.0f).scaleY(hasFocus ? 1.07f : 1.0f).setDuration(360L).setInterpolator(new DecelerateInterpolator()).start();
    }
}
