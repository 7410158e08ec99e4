/*
 * Draws five rounded bars that fill the view's width, coloured with a vertical gradient whose
 * colours depend on the active flag. When not animating, the bars have fixed heights. While
 * animating, onDraw sets each height from a sine wave driven by uptime and asks for another frame,
 * so the view redraws every frame until setAnimating(false) is called or the view is detached.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

import runtime.NullChecks;

import com.renmetor.tv.MainActivity;

public final class EqualizerView extends View {
    public boolean animating;
    public final boolean active;
    /**
     * Paint flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded bar edges.
     */
    public final Paint barPaint;

    public EqualizerView(MainActivity mainActivity, boolean active) {
        super(mainActivity);
        this.active = active;
        this.barPaint = new Paint(1);
        setFocusable(false);
        setClickable(false);
    }

    /** Starts or stops the bar animation; onDraw keeps scheduling frames while it runs. */
    public final void setAnimating(boolean z) {
        this.animating = z;
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing the flag stops onDraw from scheduling more frames once the view leaves the
        // window.
        this.animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        NullChecks.checkParameter("canvas", canvas);
        super.onDraw(canvas);
        // A zero-sized view draws nothing and schedules no further frames, even while animating.
        if (getWidth() > 0 && getHeight() > 0) {
            Paint paint = this.barPaint;
            float height = getHeight();
            boolean active = this.active;
            int green;
            int blue;
            if (active) {
                green = 103;
                blue = 184;
            } else {
                green = 22;
                blue = 94;
            }
            int bottomColor = Color.rgb(255, green, blue);
            int topColor = active ? Color.rgb(91, 220, 239) : Color.rgb(151, 91, 255);
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            // The gradient runs from the bottom colour at the view's bottom edge to the top colour
            // at y = 0.
            paint.setShader(new LinearGradient(0.0F, height, 0.0F, 0.0F, bottomColor, topColor, tileMode));
            // Four gaps of 6.5% of the width sit between five equal bars; for a width of 100, the
            // gap is 6.5 and each bar is (100 - 26) / 5 = 14.8 wide.
            float gap = getWidth() * 0.065F;
            float barWidth = (getWidth() - 4 * gap) / 5;
            float minHeight = getHeight() * 0.22F;
            // Dividing uptime by 165 advances the phase by one radian every 165 ms, so each bar
            // completes a full rise and fall in about 1037 ms.
            double phase = this.animating ? SystemClock.uptimeMillis() / 165.0 : 0.0;
            for (int i = 0; i < 5; i++) {
                // Animated bars are offset by 1.15 radians each and mapped into 0..1. Static
                // levels follow i % 3, giving 0.12, 0.24, 0.36, 0.12 and 0.24.
                float level = this.animating ? (float) ((Math.sin(i * 1.15 + phase) + 1.0) / 2.0) : i % 3 * 0.12F + 0.12F;
                // Every bar is at least 22% of the height; the level scales only the remaining
                // 78%.
                float barHeight = (getHeight() - minHeight) * level + minHeight;
                float left = (barWidth + gap) * i;
                float top = getHeight() - barHeight;
                float bottom = getHeight();
                // A radius of half the bar width gives each bar fully rounded ends.
                float radius = barWidth / 2.0F;
                canvas.drawRoundRect(left, top, left + barWidth, bottom, radius, radius, paint);
            }
            // The shader is cleared after drawing, so a new gradient is built from the current
            // size on every frame.
            paint.setShader(null);
            if (this.animating) {
                // Asks for the next frame only while animating; this is what keeps the animation
                // running.
                postInvalidateOnAnimation();
            }
        }
    }
}
