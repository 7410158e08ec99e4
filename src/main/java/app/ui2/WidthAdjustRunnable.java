package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.NullChecks;

/** Sets a view's width to a fraction of its container's width, never below a minimum:
 *  12 dp for kind 0, 8 dp for other kinds. */
public final class WidthAdjustRunnable implements Runnable {
    /** Selects the minimum width and whether a ratio is required. */
    public final int kind;
    /** Container whose width the ratio is applied to. */
    public final FrameLayout container;
    /** View whose width is set. */
    public final View view;
    public final BrowseScreen screen;
    /** Fraction of the container width; kind 0 requires it, other kinds fall back to 0.04. */
    public final Float ratio;

    public WidthAdjustRunnable(View view, FrameLayout frameLayout, Float f, BrowseScreen browseScreen, int kind) {
        this.kind = kind;
        this.view = view;
        this.container = frameLayout;
        this.ratio = f;
        this.screen = browseScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = this.view;
                FrameLayout frameLayout = this.container;
                BrowseScreen browseScreen = this.screen;
                NullChecks.checkParameter("this$0", browseScreen);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // getWidth() is 0 before layout, so an early run always ends up at the minimum
                // width.
                float width = frameLayout.getWidth();
                // The ratio is unboxed here, so a null ratio throws a NullPointerException for
                // kind 0. For example, 1920 px × 0.05 gives 96 px.
                int i = (int) (this.ratio * width);
                // The dp minimum is applied after the cast to int truncates the product.
                int minWidth = ViewUtils.dpToPx(12, browseScreen.activity);
                if (i < minWidth) {
                    i = minWidth;
                }
                // The layout params are changed in place, then set again so the view is laid out
                // anew.
                layoutParams.width = i;
                view.setLayoutParams(layoutParams);
                break;
            default:
                View view2 = this.view;
                FrameLayout frameLayout2 = this.container;
                Float f2 = this.ratio;
                BrowseScreen browseScreen2 = this.screen;
                NullChecks.checkParameter("this$0", browseScreen2);
                ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                float width2 = frameLayout2.getWidth();
                // Without a ratio the width is 4%: 1920 px × 0.04 = 76.8, truncated to 76 px.
                float factor = 0.04f;
                if (f2 != null) {
                    factor = f2.floatValue();
                }
                int i2 = (int) (width2 * factor);
                int minWidth2 = ViewUtils.dpToPx(8, browseScreen2.activity);
                if (i2 < minWidth2) {
                    i2 = minWidth2;
                }
                layoutParams2.width = i2;
                view2.setLayoutParams(layoutParams2);
                break;
        }
    }
}
