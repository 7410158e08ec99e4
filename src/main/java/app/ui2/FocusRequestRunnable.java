/*
 * Moves focus within the podcast browser, or runs its exit action, with kind choosing which. Kinds
 * 0, 1 and 3 focus a target view and fall back to the header back button when that target is
 * absent. Kind 2 focuses the player's more button only when the episode column is empty, and kind
 * 4 runs the session exit action unless an episode cursor is busy. Any other kind focuses the
 * first podcast tile if there is one. The browser's view fields are read when the runnable runs,
 * not when it is constructed.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import c2.Intrinsics;

public final class FocusRequestRunnable implements Runnable {
    public final int kind;
    public final PodcastBrowser podcastBrowser;

    public FocusRequestRunnable(PodcastBrowser podcastBrowser, int i) {
        this.kind = i;
        this.podcastBrowser = podcastBrowser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view;
        View view2;
        View view3;
        View view4;
        View view5;
        PodcastBrowser podcastBrowser = this.podcastBrowser;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter("this$0", podcastBrowser);
                // Prefers the view returned by findFocusedPodcastView. If that is null, the header
                // back button takes focus.
                View findFocusedPodcastView = podcastBrowser.findFocusedPodcastView();
                if (findFocusedPodcastView != null) {
                    view5 = findFocusedPodcastView;
                } else {
                    view5 = podcastBrowser.headerBackButton;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerBackButton");
                        throw null;
                    }
                }
                view5.requestFocus();
                return;
            case 1:
                Intrinsics.checkNotNullParameter("this$0", podcastBrowser);
                // A null categoryGrid skips the search and goes straight to the back-button
                // fallback. A grid with no matching tile falls back to its first child instead.
                GridLayout gridLayout = podcastBrowser.categoryGrid;
                if (gridLayout != null) {
                    // Walk the grid's children lazily until the tile of the current category is found.
                    java.util.Iterator it = ViewGroupChildVisitorKt.childViews(gridLayout).iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        Object tag = ((View) found).getTag();
                        CategoryFocusTag categoryFocusTag = tag instanceof CategoryFocusTag ? (CategoryFocusTag) tag : null;
                        // A child matches when its tag is a CategoryFocusTag whose id equals
                        // currentCategoryId. areEqual treats two nulls as equal, so with no
                        // current category the first untagged child matches.
                        if (Intrinsics.areEqual(categoryFocusTag != null ? categoryFocusTag.id : null, podcastBrowser.currentCategoryId)) {
                            break;
                        }
                    }
                    view = (View) found;
                    // An empty grid gives null from getChildAt(0) as well, and that sends focus on
                    // to the back button.
                    if (view == null) {
                        GridLayout gridLayout2 = podcastBrowser.categoryGrid;
                        if (gridLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryGrid");
                            throw null;
                        }
                        view = gridLayout2.getChildAt(0);
                    }
                } else {
                    view = null;
                }
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                view2 = podcastBrowser.headerBackButton;
                if (view2 != null) {
                    view2.requestFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("headerBackButton");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter("this$0", podcastBrowser);
                // Kind 2 acts only when the episode column has no children and playerMoreButton is
                // set. Otherwise it does nothing, but an unset episodeColumn still throws.
                ViewGroup episodeColumn = podcastBrowser.episodeColumn;
                if (episodeColumn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("episodeColumn");
                    throw null;
                } else if (episodeColumn.getChildCount() != 0 || (view3 = podcastBrowser.playerMoreButton) == null) {
                    return;
                } else {
                    view3.requestFocus();
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter("this$0", podcastBrowser);
                ViewGroup podcastColumn = podcastBrowser.podcastColumn;
                if (podcastColumn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
                    throw null;
                }
                // Focuses the first podcast tile, or the back button when the column has no
                // children.
                View childAt2 = podcastColumn.getChildAt(0);
                if (childAt2 != null) {
                    view4 = childAt2;
                } else {
                    view4 = podcastBrowser.headerBackButton;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("headerBackButton");
                        throw null;
                    }
                }
                view4.requestFocus();
                return;
            case 4:
                // Kind 4 moves no focus. It skips sessionExitAction while episodeCursorBusy is
                // set, and unlike the other kinds it makes no null check on the browser.
                if (!podcastBrowser.episodeCursorBusy) {
                    podcastBrowser.sessionExitAction.d();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter("this$0", podcastBrowser);
                ViewGroup podcastColumn2 = podcastBrowser.podcastColumn;
                if (podcastColumn2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
                    throw null;
                }
                // Works like kind 3 but has no fallback, so an empty column leaves focus where it
                // is.
                View childAt3 = podcastColumn2.getChildAt(0);
                if (childAt3 == null) {
                    return;
                } else {
                    childAt3.requestFocus();
                    return;
                }
        }
    }
}
