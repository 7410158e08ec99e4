/*
 * Runs one of many deferred tasks on a BrowseScreen, chosen by an action code fixed at
 * construction, so work can be posted and run later on the UI thread. Most codes refresh the
 * header or card grid, move focus, or close panels. Codes 2, 18, 19 and 1 form a chain that
 * restores focus to the card grid, each step posting the next onto a view. Codes 7, 10 and 15 do
 * the same thing, as do 5 and 6, and any code without its own case clears inputBlocked.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.model.CatalogItem;
import app.ui.adapters.StreamCardAdapter;

import java.util.Iterator;
import java.util.List;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final BrowseScreen owner;

    public ActionRunnable(BrowseScreen owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.refreshHeader(true);
                return;
            }
            case 1: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.refreshCards(false);
                screen.refreshHeader(false);
                return;
            }
            case 2: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                // Action 2 only posts action 18 onto the card grid; without a grid nothing runs.
                View view = screen.cardGrid;
                if (view != null) {
                    // Posting puts action 18 on a later turn of the UI thread's message queue
                    // instead of running it inside this one.
                    view.post(new ActionRunnable((BrowseScreen) screen, 18));
                    return;
                }
                return;
            }
            case 3: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                // In the series section with a detail panel showing, back closes that panel first;
                // otherwise it leaves the screen through navigateBack.
                if (screen.section == LibrarySection.SERIES && screen.detailPanel != null) {
                    screen.closeDetail();
                    return;
                } else {
                    screen.navigateBack();
                    return;
                }
            }
            case 4: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                View view = screen.loadMoreView;
                // getVisibility() == 0 means View.VISIBLE. Setting loadingMore before loadMore
                // keeps a second trigger from starting another load while this one is pending, and
                // the flag is not cleared here.
                if (view != null && view.getVisibility() == 0 && !screen.loadingMore) {
                    screen.loadingMore = true;
                    screen.loadMore();
                    return;
                }
                return;
            }
            case 5: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                View view = screen.detailPanel;
                // Focus goes to the detail panel only when it is a FrameLayout; any other view, or
                // none, leaves focus unchanged.
                if (!(view instanceof FrameLayout)) {
                    view = null;
                }
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            }
            case 6: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                View view = screen.detailPanel;
                if (!(view instanceof FrameLayout)) {
                    view = null;
                }
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            }
            case 7: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.refreshCards(false);
                return;
            }
            case 8: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.closeDetail();
                return;
            }
            case 9: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.refreshCards(true);
                return;
            }
            case 10: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.refreshCards(false);
                return;
            }
            case 11: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.rebuildLayout();
                return;
            }
            case 12: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                StreamCardAdapter streamCardAdapter = screen.cardAdapter;
                if (streamCardAdapter != null) {
                    // The adapter's highlight is synced to the screen's itemIndex before both
                    // refreshes, so the redrawn cards show the current selection.
                    streamCardAdapter.selectedIndex = screen.itemIndex;
                }
                screen.refreshHeader(false);
                screen.refreshCards(false);
                return;
            }
            case 13: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                View view = screen.loadingView;
                if (view != null) {
                    // GONE makes the loading view stop taking layout space, unlike INVISIBLE.
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 14: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                View view = screen.categoryList;
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            }
            case 15: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.refreshCards(false);
                return;
            }
            case 16: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                LinearLayout linearLayout = screen.categoryPanel;
                if (linearLayout != null) {
                    ViewUtils.forceLeftToRight(linearLayout);
                }
                ListView listView = screen.categoryList;
                if (listView != null) {
                    // With no categories last is -1, so the upper bound passed to a.a_2.k becomes
                    // 0; with 5 categories it is 4.
                    int last = ((List) screen.categories).size() - 1;
                    listView.setSelection(a.a_2.k(screen.categoryIndex, 0, last < 0 ? 0 : last));
                }
                View view = screen.categoryList;
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            }
            case 17: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                // Unlike action 4, this calls loadMore without checking visibility or setting
                // loadingMore.
                screen.loadMore();
                return;
            }
            case 18: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                // An open overlay takes focus ahead of the grid, and the rest of the focus restore
                // is skipped.
                if (screen.hasOpenOverlay()) {
                    screen.focusOverlay();
                    return;
                }
                int size = ((List) screen.items).size();
                // With no items the empty view gets focus instead, through action 19 posted onto
                // it.
                if (size == 0) {
                    View emptyView = screen.emptyView;
                    if (emptyView != null) {
                        emptyView.post(new ActionRunnable((BrowseScreen) screen, 19));
                        return;
                    }
                    return;
                }
                // Prefer the position of the pending item, if it is in the list.
                Number pendingId = screen.pendingItemId;
                if (pendingId != null) {
                    // Linear search for the first item whose id equals pendingItemId; for ids [5,
                    // 9, 12] and a pending id of 9 the index is 1. When no id matches, index
                    // becomes -1 and itemIndex keeps its earlier value.
                    int intValue = pendingId.intValue();
                    Iterator it = ((List) screen.items).iterator();
                    int index = 0;
                    while (true) {
                        if (it.hasNext()) {
                            if (((CatalogItem) it.next()).id == intValue) {
                                break;
                            } else {
                                index++;
                            }
                        } else {
                            index = -1;
                            break;
                        }
                    }
                    if (index >= 0) {
                        screen.itemIndex = index;
                    }
                }
                // The result of a.a_2.k over 0 and size - 1 is written back to itemIndex and to
                // the adapter, so both agree on the selected card before focus and scrolling.
                int clamped = a.a_2.k(screen.itemIndex, 0, size - 1);
                screen.itemIndex = clamped;
                StreamCardAdapter streamCardAdapter = screen.cardAdapter;
                if (streamCardAdapter != null) {
                    streamCardAdapter.selectedIndex = clamped;
                }
                View grid = screen.cardGrid;
                if (grid != null) {
                    grid.requestFocus();
                }
                screen.scrollToItem(screen.itemIndex, 0, false, false);
                View gridAfterScroll = screen.cardGrid;
                if (gridAfterScroll != null) {
                    // Action 1 is posted last so the cards and header are redrawn after focus and
                    // scroll position have changed.
                    gridAfterScroll.post(new ActionRunnable((BrowseScreen) screen, 1));
                    return;
                }
                return;
            }
            case 19: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                View view = screen.emptyView;
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            }
            case 20: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                screen.refreshHeader(false);
                return;
            }
            default: {
                BrowseScreen screen = this.owner;
                c2.h_2.e("this$0", screen);
                // Codes without a case of their own, including 21, land here and only clear
                // inputBlocked.
                screen.inputBlocked = false;
                return;
            }
        }
    }
}
