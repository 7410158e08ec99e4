/*
 * Posted action on a single FrameLayout: mode 1 or 2 asks its ancestors to bring the whole view on
 * screen, and any other mode requests focus for it.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import c2.Intrinsics;

public final class FocusRunnable2 implements Runnable {
    public final int mode;
    public final FrameLayout view;

    public FocusRunnable2(FrameLayout view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    public final void run() {
        View target = (View)this.view;
        switch(this.mode) {
            case 0:
                Intrinsics.e("$overlay", target);
                target.requestFocus();
                break;
            case 1:
                Intrinsics.e("$firstCard", target);
                // The rectangle is in the view's own coordinates from its top-left, so it covers
                // the full view; passing true asks for an immediate scroll rather than a smooth
                // one.
                target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
                break;
            case 2:
                Intrinsics.e("$target", target);
                target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
                break;
            default:
                Intrinsics.e("$root", target);
                target.requestFocus();
                break;
        }

    }
}
