/*
 * Draws five rounded bars rising from the bottom edge with a vertical gradient, as a loading
 * indicator. When animating is true each bar's height follows a phase-shifted sine wave and the
 * view redraws every frame. Otherwise the bars stand still at fixed heights, and detaching from
 * the window ends the animation.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

import com.renmetor.tv.MainActivity;

public final class LoadingBarsView extends View {
    public boolean animating;
    public final Paint barPaint;

    public LoadingBarsView(MainActivity activity) {
        super(activity);
        this.barPaint = new Paint(1);
        setFocusable(false);
        setClickable(false);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the flag stops the redraw loop in onDraw after the view leaves the window.
        this.animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float level;
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Paint paint = this.barPaint;
        paint.setShader(new LinearGradient(0.0f, getHeight(), 0.0f, 0.0f, Color.rgb(213, 143, 28), Color.rgb(255, 226, 145), Shader.TileMode.CLAMP));
        // Here width is the gap and width2 the bar width: at 200 px the gap is 13 and each bar
        // (200 - 52) / 5 = 29.6, so the fifth bar ends at 4 * 42.6 + 29.6 = 200.
        float width = getWidth() * 0.065f;
        float width2 = (getWidth() - (4 * width)) / 5;
        float height = getHeight() * 0.22f;
        double uptimeMillis = this.animating ? SystemClock.uptimeMillis() / 165.0d : 0.0d;
        for (int i = 0; i < 5; i++) {
            if (this.animating) {
                // Each bar is offset by 1.15 radians and the phase advances one radian per 165 ms,
                // giving a rolling wave with level in 0 to 1.
                level = (float) ((Math.sin((i * 1.15d) + uptimeMillis) + 1.0d) / 2.0d);
            } else {
                // The still pattern gives levels 0.12, 0.24, 0.36, 0.12, 0.24.
                level = (i % 3) * 0.12f + 0.12f;
            }
            // Every bar is at least 22% of the view height tall, and a level of 1 fills it.
            float barHeight = height + ((getHeight() - height) * level);
            float f = (width2 + width) * i;
            canvas.drawRoundRect(f, getHeight() - barHeight, f + width2, getHeight(), width2 / 2.0f, width2 / 2.0f, paint);
        }
        paint.setShader(null);
        if (this.animating) {
            // Requesting the next frame from onDraw itself keeps the animation going only while
            // the flag stays set.
            postInvalidateOnAnimation();
        }
    }
}
