/*
 * Runs one deferred action on a view, chosen by kind: kinds 0 to 4 and 6 to 10 request focus, kind
 * 5 brings the whole view on screen, and any other value hides it.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final View view;

    public FocusRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.view.requestFocus();
                return;
            case 1:
                this.view.requestFocus();
                return;
            case 2:
                this.view.requestFocus();
                return;
            case 3:
                this.view.requestFocus();
                return;
            case 4:
                this.view.requestFocus();
                return;
            case 5:
                View view = this.view;
                // The rectangle is in the view's own coordinates, so (0, 0, width, height) covers
                // the whole view, and true asks for an immediate scroll rather than an animated
                // one. For a 200 by 80 view the rect runs from 0,0 to 200,80, with the size read
                // when run, not when built.
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                return;
            case 6:
                this.view.requestFocus();
                return;
            case 7:
                View view2 = this.view;
                view2.requestFocus();
                return;
            case 8:
                View view3 = this.view;
                view3.requestFocus();
                return;
            case 9:
                View view4 = this.view;
                view4.requestFocus();
                return;
            case 10:
                View view5 = this.view;
                view5.requestFocus();
                return;
            default:
                // 8 is View.GONE, which also drops the view from layout; kind 11 or -1 lands here.
                this.view.setVisibility(8);
                return;
        }
    }
}
