/*
 * Runnable that walks a container's children, as returned by RadioPanel.childrenOf, and moves
 * focus to the first one whose tag matches the stored tag according to c2.h_2.a. When no child
 * matches, run does nothing.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Iterator;

public final class FocusTagRunnable implements Runnable {
    public final int mode;
    public final RadioPanel owner;
    public final LinearLayout container;
    public final Object tag;

    public FocusTagRunnable(RadioPanel owner, LinearLayout container, Object tag, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.container = container;
        this.tag = tag;
    }

    /** Focuses the first child of the container whose tag matches; every mode does the same. */
    @Override
    public final void run() {
        Object obj;
        c2.h_2.e("this$0", this.owner);
        c2.h_2.e("$container", this.container);
        // Linear scan that stops at the first match, so later children carrying the same tag are
        // never focused.
        Iterator it = RadioPanel.childrenOf(this.container).iterator();
        while (true) {
            Iterator it2 = it;
            if (it2.hasNext()) {
                obj = it2.next();
                if (c2.h_2.a(((View) obj).getTag(), this.tag)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        View view = (View) obj;
        // A null view means no child matched, so focus stays where it was.
        if (view != null) {
            view.requestFocus();
        }
    }
}
