/*
 * Removes a selector or dialog view from the ViewGroup that holds it and returns focus to the
 * PlayerOverlay's rootLayout; both kinds run the same steps.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class RemoveViewTask implements Runnable {
    public final int switching;
    public final FrameLayout selector;
    public final PlayerOverlay target;

    public RemoveViewTask(FrameLayout frameLayout, PlayerOverlay playerOverlay, int i) {
        this.switching = i;
        this.selector = frameLayout;
        this.target = playerOverlay;
    }

    @Override
    public final void run() {
        ViewGroup view;
        ViewGroup view2;
        int i = this.switching;
        View view3 = this.selector;
        PlayerOverlay overlay = this.target;
        switch (i) {
            case 0:
                c2.h_2.e("$selector", view3);
                c2.h_2.e("this$0", overlay);
                ViewParent parent = view3.getParent();
                // A view with no parent, or one whose parent is not a ViewGroup, is left in place,
                // so running this twice does not fail at removal.
                if (parent instanceof ViewGroup) {
                    view = (ViewGroup) parent;
                } else {
                    view = null;
                }
                if (view != null) {
                    view.removeView(view3);
                }
                // Focus goes back to the overlay root so it does not stay on the removed view.
                View root = overlay.rootLayout;
                if (root != null) {
                    root.requestFocus();
                    return;
                }
                break;
            default:
                c2.h_2.e("$dialog", view3);
                c2.h_2.e("this$0", overlay);
                ViewParent parent2 = view3.getParent();
                if (parent2 instanceof ViewGroup) {
                    view2 = (ViewGroup) parent2;
                } else {
                    view2 = null;
                }
                if (view2 != null) {
                    view2.removeView(view3);
                }
                View root2 = overlay.rootLayout;
                if (root2 != null) {
                    root2.requestFocus();
                    return;
                }
                break;
        }
        // Reached only when rootLayout is null, which ends in an exception after the view has
        // already been removed.
        c2.h_2.h("root");
        throw null;
    }
}
