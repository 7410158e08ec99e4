package app.ui2;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Update listener of the radio panel's focus-ring slide: at animated fraction f (0 to 1) the ring
 * sits at x0 + (x1 - x0) * f, y0 + (y1 - y0) * f and has the size interpolated the same way
 * between w0 x h0 and w1 x h1.
 */
public final class FocusAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final View ring;
    public final float x0;
    public final float x1;
    public final float y0;
    public final float y1;
    public final FrameLayout.LayoutParams params;
    public final int w0;
    public final int w1;
    public final int h0;
    public final int h1;
    public final int kind;

    public FocusAnimator(View ring, float x0, float x1, float y0, float y1, FrameLayout.LayoutParams params,
                         int w0, int w1, int h0, int h1, int kind) {
        this.ring = ring;
        this.x0 = x0;
        this.x1 = x1;
        this.y0 = y0;
        this.y1 = y1;
        this.params = params;
        this.w0 = w0;
        this.w1 = w1;
        this.h0 = h0;
        this.h1 = h1;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float f = ((Float) animation.getAnimatedValue()).floatValue();
        this.ring.setX(this.x0 + (this.x1 - this.x0) * f);
        this.ring.setY(this.y0 + (this.y1 - this.y0) * f);
        this.params.width = (int) (this.w0 + (this.w1 - this.w0) * f);
        this.params.height = (int) (this.h0 + (this.h1 - this.h0) * f);
        this.ring.setLayoutParams(this.params);
    }
}
