package app.ui2;

import android.widget.ListView;
import c2.h_2;

/**
 * Selects the row at position so that a block of height offset sits in the
 * vertical middle of the list (never above its top edge).
 */
public final class ListScrollRunnable implements Runnable {
    public final int offset;
    public final int position;
    public final ListView list;

    public ListScrollRunnable(int offset, int position, ListView list) {
        this.offset = offset;
        this.position = position;
        this.list = list;
    }

    public void run() {
        h_2.e("$list", list);
        // Example: height 900 and offset 100 give a top of 400. A block taller than the list gives
        // a negative value, which is clamped to 0.
        int centered = (list.getHeight() - offset) / 2;
        int top = centered < 0 ? 0 : centered;
        list.setSelectionFromTop(position, top);
    }
}
