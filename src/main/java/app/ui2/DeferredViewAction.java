/*
 * Runnable that performs one fixed action on a single TextView, chosen by the kind given at
 * construction. It keeps nothing beyond those two values, so running the same instance again
 * repeats the same effect.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;
import c2.h_2;

/**
 * Runs a single deferred action on the target view: requestFocus for every
 * kind except 2, which hides the view.
 */
public final class DeferredViewAction implements Runnable {
    public final TextView targetView;
    public final int kind;

    public DeferredViewAction(TextView targetView, int kind) {
        this.targetView = targetView;
        this.kind = kind;
    }

    public void run() {
        switch (kind) {
            case 0:
                h_2.e("$primaryButton", targetView);
                targetView.requestFocus();
                break;
            case 1:
                targetView.requestFocus();
                break;
            // View.GONE also takes the view out of layout, so the space it used is given to its
            // siblings.
            case 2:
                h_2.e("$button", targetView);
                targetView.setVisibility(View.GONE);
                break;
            // Any kind other than 0, 1 or 2, including a negative one, ends up here.
            default:
                h_2.e("$adult", targetView);
                targetView.requestFocus();
                break;
        }
    }
}
