/*
 * Custom view that draws a loading indicator: a radial glow, a disc, a faint track arc and a
 * brighter arc that spin together, with an icon drawable centred on top. A ValueAnimator runs
 * while the view is attached and feeds an AnimatedValueListener, and onDraw turns the rotation
 * field into a canvas rotation about the centre. All geometry scales from the smaller side of the
 * view.
 */
package app.ui2;

import com.renmetor.tv.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import c2.Intrinsics;
import n.ResourcesCompat;

public final class LoadingSpinnerView extends View {
    public final RectF arcBounds;
    public final Paint arcPaint;
    public final Paint glowPaint;
    /**
     * When true, the moving arc is drawn with a multicolour sweep gradient; otherwise it uses the
     * paint's plain colour.
     */
    public final boolean gradientEnabled;
    public final Drawable iconDrawable;
    /**
     * Angle in degrees applied to both arcs only; the glow, disc and icon are drawn outside that
     * rotation.
     */
    public float rotation;
    public final Paint shadowPaint;
    public final ValueAnimator spinAnimator;
    public final Paint trackPaint;

    public LoadingSpinnerView(Context context, boolean z) {
        super(context);
        Intrinsics.checkNotNullParameter("context", context);
        this.gradientEnabled = z;
        this.glowPaint = new Paint(1);
        Paint paint = new Paint(1);
        paint.setColor(-16777216);
        this.shadowPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setColor(-1);
        this.arcPaint = paint2;
        Paint paint3 = new Paint(1);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeCap(Paint.Cap.ROUND);
        paint3.setColor(Color.argb(60, 255, 255, 255));
        this.trackPaint = paint3;
        this.arcBounds = new RectF();
        this.iconDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ui2_main_btn_live, null);
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
        valueAnimatorOfFloat.setDuration(1450L);
        // Repeats without end at a constant rate: one full 0-to-360 turn every 1450 ms.
        valueAnimatorOfFloat.setRepeatCount(-1);
        valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
        valueAnimatorOfFloat.addUpdateListener(new AnimatedValueListener(this, 2));
        this.spinAnimator = valueAnimatorOfFloat;
        setLayerType(1, null);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.spinAnimator.isStarted()) {
            return;
        }
        this.spinAnimator.start();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Cancelled on detach so the repeating animator does not keep running for a detached view;
        // onAttachedToWindow starts it again.
        this.spinAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter("canvas", canvas);
        super.onDraw(canvas);
        // Uses the smaller side so the drawing stays square; a zero-sized view draws nothing.
        float fMin = Math.min(getWidth(), getHeight());
        if (fMin <= 0.0f) {
            return;
        }
        // For a 200 px view: centre 100, glow radius 94, disc radius 62, stroke 5.6 px. Below
        // about 107 px the stroke is held at 3 px.
        float f2 = fMin / 2.0f;
        float f3 = fMin * 0.47f;
        float f4 = fMin * 0.31f;
        float f5 = fMin * 0.028f;
        if (f5 < 3.0f) {
            f5 = 3.0f;
        }
        Paint paint = this.glowPaint;
        paint.setShader(new RadialGradient(f2, f2, f3, new int[]{Color.argb(125, 255, 255, 255), Color.argb(36, 255, 255, 255), 0}, new float[]{0.18f, 0.54f, 1.0f}, Shader.TileMode.CLAMP));
        canvas.drawCircle(f2, f2, f3, paint);
        canvas.drawCircle(f2, f2, f4, this.shadowPaint);
        Paint paint2 = this.arcPaint;
        paint2.setStrokeWidth(f5);
        Paint paint3 = this.trackPaint;
        paint3.setStrokeWidth(f5);
        // Arc bounds are inset by 1.7 stroke widths, which is more than half a stroke, so the
        // round-capped stroke stays inside the view; at 200 px the inset is 9.52.
        float f6 = f5 * 1.7f;
        this.arcBounds.set(f6, f6, fMin - f6, fMin - f6);
        canvas.save();
        canvas.rotate(this.rotation, f2, f2);
        canvas.drawArc(this.arcBounds, 205.0f, 112.0f, false, paint3);
        paint2.setShader(this.gradientEnabled
                ? new SweepGradient(f2, f2,
                new int[]{Color.rgb(255, 255, 255), Color.rgb(0, 229, 255), Color.rgb(124, 77, 255),
                Color.rgb(255, 43, 92), Color.rgb(255, 255, 255)}, new float[]{0.0f, 0.28f, 0.55f, 0.78f, 1.0f}) : null);
        // The coloured arc sweeps 82 degrees from 266, inside the track's span from 205 to 317.
        // The shader is cleared right after, so it does not stay on arcPaint.
        canvas.drawArc(this.arcBounds, 266.0f, 82.0f, false, paint2);
        paint2.setShader(null);
        canvas.restore();
        if (this.iconDrawable != null) {
            // The icon is 68% of the side and centred: at 200 px it is 136 px with a 32 px offset.
            int iconSize = (int) (fMin * 0.68f);
            int iconOffset = (int) ((fMin - iconSize) / 2.0f);
            this.iconDrawable.setBounds(iconOffset, iconOffset, iconOffset + iconSize, iconOffset + iconSize);
            this.iconDrawable.draw(canvas);
        }
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // Asks for 170 dp in both directions, resolves each against its spec and keeps the
        // smaller, so the view always measures square.
        int i3 = (int) (170 * getResources().getDisplayMetrics().density);
        int iMin = Math.min(View.resolveSize(i3, i), View.resolveSize(i3, i2));
        setMeasuredDimension(iMin, iMin);
    }
}
