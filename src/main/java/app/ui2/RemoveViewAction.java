/*
 * Removes a child view from its container and then hands the item to a callback together with a
 * flag. Mode 0 passes false and any other mode passes true.
 */
package app.ui2;

import android.widget.FrameLayout;

import app.model.HomeContentItem;

public final class RemoveViewAction extends c2.i_2 implements b2.a_2 {
    public final int mode;
    public final FrameLayout container;
    public final FrameLayout child;
    public final b2.p_2 listener;
    public final HomeContentItem item;

    public RemoveViewAction(FrameLayout container, FrameLayout child, b2.p_2 listener, HomeContentItem item, int mode) {
        super(0);
        this.mode = mode;
        this.container = container;
        this.child = child;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                final b2.p_2 clickCallback = this.listener;
                final HomeContentItem item = this.item;
                final FrameLayout container = this.container;
                final FrameLayout child = this.child;
                final Boolean hasFiber = false;
                // The view is removed before the callback runs, so the callback never sees the
                // child still attached.
                container.removeView(child);
                clickCallback.j(item, hasFiber);
                break;
            default:
                final b2.p_2 clickCallback2 = this.listener;
                final HomeContentItem item2 = this.item;
                final FrameLayout container2 = this.container;
                final FrameLayout child2 = this.child;
                final Boolean hasFiber2 = true;
                container2.removeView(child2);
                clickCallback2.j(item2, hasFiber2);
                break;
        }
        return N1.h_2.a;
    }
}
