/*
 * A ScrollView whose measured height never exceeds a height fixed at construction.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

public final class FixedHeightScrollView extends ScrollView {
    public final int fixedHeight;

    public FixedHeightScrollView(int i, Activity activity) {
        super(activity);
        this.fixedHeight = i;
    }

    // Caps the measured height at fixedHeight
    @Override // android.widget.ScrollView, android.widget.FrameLayout, android.view.View
    public final void onMeasure(int i, int i2) {
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so the view can be shorter than
        // fixedHeight, and the parent's own height spec is replaced.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(this.fixedHeight, Integer.MIN_VALUE));
    }
}
