package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager (not on Maven Central): one item
 * per line, vertical or horizontal; the RecyclerView stand-in does the layout. Extends Q0.Q_2
 * (the shrunk name of RecyclerView.LayoutManager). GridLayoutManager extends it.
 */
public class LinearLayoutManager extends Q0.Q_2 {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public int findFirstVisibleItemPosition() {
        return this.recyclerView == null ? RecyclerView.NO_POSITION : this.recyclerView.findFirstVisibleItemPosition();
    }

    /** Shrunk name of findFirstVisibleItemPosition(). */
    public int G0() {
        return findFirstVisibleItemPosition();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPositionWithOffset(position, offset);
        }
    }

    /** Shrunk name of scrollToPositionWithOffset(int, int). */
    public void V0(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }
}
