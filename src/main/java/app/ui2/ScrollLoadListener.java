/*
 * Asks the live channel overlay to load more items as the list scrolls, passing the index of the
 * last visible row.
 */
package app.ui2;

import android.widget.AbsListView;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {
    public final LiveChannelOverlay overlay;

    public ScrollLoadListener(LiveChannelOverlay liveChannelOverlay) {
        this.overlay = liveChannelOverlay;
    }

    /**
     * Scroll state is ignored; only the positions reported to onScroll matter.
     */
    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no visible rows the index would be firstVisibleItem - 1, so nothing is requested
        // then; e.g. first 10 with 5 visible gives index 14.
        if (visibleItemCount > 0) {
            LiveChannelOverlay.maybeLoadMore(this.overlay, (firstVisibleItem + visibleItemCount) - 1);
        }
    }
}
