/*
 * Draws three rounded vertical bars. While animating, the bars rise and fall; when idle, they sit
 * still at fixed heights and are dimmed to alpha 0.45. setAnimating switches the mode and starts a
 * frame loop. onDraw keeps that loop alive by reposting until animating turns false.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

public final class LoadingDotsView extends View {
    public final Paint paint;
    /**
     * Reused for every bar on every frame, so drawing allocates nothing.
     */
    public final RectF rect;
    public boolean animating;

    public LoadingDotsView(int i, Activity activity) {
        super(activity);
        Paint paint = new Paint(1);
        paint.setColor(i);
        this.paint = paint;
        this.rect = new RectF();
        setFocusable(false);
        setClickable(false);
        setAlpha(0.45f);
    }

    public final void setAnimating(boolean z) {
        if (this.animating == z) {
            return;
        }
        this.animating = z;
        setAlpha(z ? 1.0f : 0.45f);
        invalidate();
        if (z) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing animating stops onDraw from reposting, which ends the loop once the view leaves
        // the window.
        this.animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        c2.h_2.e("canvas", canvas);
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // For a view 100 px wide, each gap is 10 px and each bar is (100 - 40) / 3 = 20 px, which
        // places the bars at x = 10, 40 and 70, with four gaps around the three bars.
        float width = getWidth() * 0.1f;
        float width2 = (getWidth() - (width * 4.0f)) / 3.0f;
        float height = getHeight() / 2.0f;
        double uptimeMillis = this.animating ? SystemClock.uptimeMillis() / 145.0d : 0.0d;
        // Three bars whose heights follow phase-shifted sine waves while animating
        for (int i = 0; i < 3; i++) {
            // Animated heights range from 0.28 to 0.90 of the view height. Idle bars stand at
            // about 0.39, 0.44 and 0.49.
            float sin = (this.animating ? (float) ((Math.sin((i * 1.7d) + uptimeMillis) + 1.0d) / 2.0d) : 0.18f + (i * 0.08f)) * 0.62f;
            float height2 = getHeight() * (0.28f + sin);
            float f = (width2 + width) * i;
            float f2 = width + f;
            RectF rectF = this.rect;
            rectF.set(f2, height - (height2 / 2.0f), f2 + width2, (height2 / 2.0f) + height);
            canvas.drawRoundRect(rectF, width2 / 2.0f, width2 / 2.0f, this.paint);
        }
        if (this.animating) {
            postInvalidateOnAnimation();
        }
    }
}
