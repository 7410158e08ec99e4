/*
 * Gives the frame a 16:9 shape: whenever the width is known and the height is not exact, it
 * replaces the height measurement with an exact height computed from that width.
 */
package app.ui2;

import android.content.Context;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {
    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    // Unless the height is exact, derive a 16:9 height from the width
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (width > 0 && heightMode != 1073741824) {
            // Example: a width of 1280 gives 9 * 1280 / 16 = 720. The value 1073741824 is
            // MeasureSpec.EXACTLY, so both AT_MOST and UNSPECIFIED heights are overridden here.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) ((9.0f * width) / 16.0f), 1073741824));
            return;
        }
        // A zero width, or a height the parent already fixed exactly, falls through to the normal
        // FrameLayout measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
