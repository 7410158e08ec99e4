/*
 * Forwards scroll events from a browse row to its BrowseFragment. Scrolling while the list holds
 * focus clears the fragment's focus flag, every event calls onRowScrolled, and b() also reports
 * the GridLayoutManager's G0() position.
 */
package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Scroll listener used by the browse rows (mode 0, target is a {@link BrowseFragment}).
 * Other modes do nothing.
 */
public final class RowScrollListener extends Q0.U_2 {
    public final int mode;
    public final Object target;

    public RowScrollListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void a(Q0.j0_2 recyclerView, int newState) {
        switch (mode) {
            case 0:
                BrowseFragment browseFragment = (BrowseFragment) this.target;
                // A newState of 0 with focus clears the flag; onRowScrolled runs for every state
                // change.
                if (newState == 0 && recyclerView.hasFocus()) {
                    browseFragment.setFocusFlag(false);
                }
                browseFragment.onRowScrolled();
                break;
        }
    }

    @Override
    public final void b(Q0.j0_2 recyclerView, int dx) {
        switch (mode) {
            case 0:
                BrowseFragment browseFragment = (BrowseFragment) this.target;
                // Any nonzero dx counts here; a dx of 0 leaves the flag alone.
                if (dx != 0 && recyclerView.hasFocus()) {
                    browseFragment.setFocusFlag(false);
                }
                browseFragment.onRowScrolled();
                Q0.Q_2 layoutManager = recyclerView.getLayoutManager();
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                // The position is -1 when the layout manager is not a GridLayoutManager, so
                // onFirstVisibleItem is skipped then and whenever G0() is negative.
                int position = gridLayoutManager != null ? gridLayoutManager.G0() : -1;
                if (position >= 0) {
                    browseFragment.onFirstVisibleItem(position);
                    break;
                }
                return;
        }
    }
}
