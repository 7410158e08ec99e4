/*
 * Custom view that draws five rounded bars, filled with a gradient from startColor at the bottom
 * to endColor at the top. While animating, each bar's height follows a sine of phase, shifted 0.9
 * radians per bar. When idle, the bars sit at fixed heights that rise from left to right. A
 * repeating animator sweeps 0 to 2π every 900 ms and feeds an update listener, and setAnimating
 * starts, resumes or pauses it.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import runtime.Intrinsics;

public final class LoadingBarsView2 extends View {
    public final int startColor;
    public final int endColor;
    public final Paint paint;
    public final ValueAnimator animator;
    public boolean animating;
    public float phase;

    public LoadingBarsView2(Context context, int i, int i2) {
        super(context);
        Intrinsics.checkNotNullParameter("context", context);
        this.startColor = i;
        this.endColor = i2;
        this.paint = new Paint(1);
        ValueAnimator duration = ValueAnimator.ofFloat(0.0f, 6.2831855f).setDuration(900L);
        duration.setRepeatCount(-1);
        duration.addUpdateListener(new AnimatedValueListener(this, 1));
        this.animator = duration;
    }

    public final void setAnimating(boolean z) {
        if (this.animating == z) {
            return;
        }
        this.animating = z;
        if (z) {
            // A first run needs start. After a pause, isStarted stays true, so resume carries on
            // from the paused point.
            if (!this.animator.isStarted()) {
                this.animator.start();
            } else {
                this.animator.resume();
            }
        } else if (this.animator.isStarted()) {
            this.animator.pause();
        }
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter("canvas", canvas);
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        this.paint.setShader(new LinearGradient(0.0f, (float) getHeight(), 0.0f, 0.0f, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        // width is the gap between bars and width2 is the bar width. For a 200 px view the gap is
        // 15, each bar is (200 − 60) / 5 = 28, bars start every 43 px, and the fifth ends exactly
        // at 200.
        float width = getWidth() * 0.075f;
        float width2 = (getWidth() - 4 * width) / 5.0f;
        float height = getHeight() * 0.24f;
        for (int i = 0; i < 5; i++) {
            // Height is the 24% minimum plus a share of the rest: (sin + 1) / 2, in 0..1, while
            // animating, or else 0.18 + 0.05·i. For a 100 px view, idle bar 0 is 24 + 76 × 0.18 =
            // 37.68 px tall.
            float height2 = height + ((getHeight() - height) * (this.animating ? (((float) Math.sin((i * 0.9f) + this.phase)) + 1.0f) / 2.0f : 0.18f + (i * 0.05f)));
            float f = (i * (width2 + width)) + 0.0f;
            float height3 = getHeight() - height2;
            float f2 = width2 + f;
            float height4 = getHeight();
            // A corner radius of half the bar width makes each bar's ends fully round.
            float f3 = width2 / 2.0f;
            canvas.drawRoundRect(f, height3, f2, height4, f3, f3, this.paint);
        }
        this.paint.setShader(null);
    }
}
