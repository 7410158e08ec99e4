/*
 * Runs one of three deferred grid updates on a BrowseScreen, selected by kind. Kind 0 resets the
 * grid and the adapter's highlighted index, then clears the loading state. Kind 1 hands off to
 * BrowseScreen.restoreScroll. Any other kind clears the refreshing flag.
 */
package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.StreamCardAdapter;

import java.util.List;

public final class ScrollRunnable2 implements Runnable {
    public final int kind;
    public final BrowseScreen item;
    public final RecyclerView gridView;

    /**
     * This constructor always builds kind 1. The three-argument constructor takes kind from the
     * caller: 0 selects the first branch, 1 the restore branch, and any other value the default
     * branch.
     */
    public ScrollRunnable2(BrowseScreen browseScreen, RecyclerView gridView) {
        this.kind = 1;
        this.item = browseScreen;
        this.gridView = gridView;
    }

    public ScrollRunnable2(RecyclerView gridView, BrowseScreen browseScreen, int i) {
        this.kind = i;
        this.gridView = gridView;
        this.item = browseScreen;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BrowseScreen browseScreen = this.item;
                c2.h_2.e("this$0", browseScreen);
                RecyclerView gridRecyclerView = this.gridView;
                gridRecyclerView.f0();
                RecyclerView.LayoutManager layoutManager = gridRecyclerView.getLayoutManager();
                // When the layout manager is not a GridLayoutManager, only the call on it is
                // skipped, and the rest of the branch still runs.
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                int i = 0;
                if (gridLayoutManager != null) {
                    gridLayoutManager.V0(0, 0);
                }
                StreamCardAdapter streamCardAdapter = browseScreen.adapter;
                if (streamCardAdapter != null) {
                    // The highlighted index becomes 0, or -1 when items is empty so that no card
                    // is marked. With a null adapter no index is set, but the loading state is
                    // still cleared.
                    if (((List) browseScreen.items).isEmpty()) {
                        i = -1;
                    }
                    streamCardAdapter.selectedIndex = i;
                }
                browseScreen.setLoadingState(false);
                return;
            }
            case 1: {
                BrowseScreen browseScreen2 = this.item;
                c2.h_2.e("this$0", browseScreen2);
                RecyclerView gridRecyclerView2 = this.gridView;
                c2.h_2.e("$gridView", gridRecyclerView2);
                BrowseScreen.restoreScroll(browseScreen2, gridRecyclerView2);
                return;
            }
            default: {
                RecyclerView gridRecyclerView3 = this.gridView;
                c2.h_2.e("$gridView", gridRecyclerView3);
                BrowseScreen browseScreen3 = this.item;
                c2.h_2.e("this$0", browseScreen3);
                RecyclerView.LayoutManager layoutManager2 = gridRecyclerView3.getLayoutManager();
                GridLayoutManager gridLayoutManager2 = layoutManager2 instanceof GridLayoutManager ? (GridLayoutManager) layoutManager2 : null;
                if (gridLayoutManager2 != null) {
                    gridLayoutManager2.V0(0, 0);
                }
                // As in kind 0, a layout manager that is not a grid only skips the call before
                // setRefreshing(false).
                browseScreen3.setRefreshing(false);
                return;
            }
        }
    }
}
