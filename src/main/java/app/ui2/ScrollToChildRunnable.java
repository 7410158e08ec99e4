/*
 * Brings a station view into view in the radio panel and makes it the panel's current item. The
 * kind value is stored but leads to identical steps. The scroll request comes first, then the
 * panel's lastFocusedView is set, then the focus ring is moved onto the child.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.util.NullChecks;

/** Scrolls the panel's stations list to a child, remembers it as the last focused view and moves
 *  the focus ring onto it. Both kinds do the same. */
public final class ScrollToChildRunnable implements Runnable {
    public final int kind;
    public final RadioPanel host;
    public final LinearLayout container;
    public final View child;

    /**
     * All four arguments are stored; kind only picks a switch branch.
     */
    public ScrollToChildRunnable(RadioPanel radioPanel, LinearLayout linearLayout, View view, int kind) {
        this.kind = kind;
        this.host = radioPanel;
        this.container = linearLayout;
        this.child = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RadioPanel radioPanel = this.host;
                NullChecks.checkParameter("this$0", radioPanel);
                ScrollView scrollView = radioPanel.stationsScroll;
                // With no stations scroll view the scroll step is skipped, but the panel still
                // records the child and moves the ring to it.
                if (scrollView != null) {
                    // The container is given as the scroll view's direct child, and the station
                    // view as the one to bring into view.
                    scrollView.requestChildFocus(this.container, this.child);
                }
                radioPanel.lastFocusedView = this.child;
                radioPanel.positionFocusRing(this.child);
                break;
            default:
                RadioPanel radioPanel2 = this.host;
                NullChecks.checkParameter("this$0", radioPanel2);
                ScrollView scrollView2 = radioPanel2.stationsScroll;
                if (scrollView2 != null) {
                    scrollView2.requestChildFocus(this.container, this.child);
                }
                radioPanel2.lastFocusedView = this.child;
                radioPanel2.positionFocusRing(this.child);
                break;
        }
    }
}
