package app.ui2;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Scroll listener used by the browse rows (mode 0, target is a {@link BrowseFragment})
 * and by the fast scroller (other modes, target is the scroller).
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
                // State 0 is the idle state, so the focus flag is cleared only when scrolling
                // settles while the list holds focus.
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
                if (dx != 0 && recyclerView.hasFocus()) {
                    browseFragment.setFocusFlag(false);
                }
                browseFragment.onRowScrolled();
                Q0.Q_2 layoutManager = recyclerView.getLayoutManager();
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
                // A layout manager that is not a GridLayoutManager gives -1, so onFirstVisibleItem
                // is skipped.
                int position = gridLayoutManager != null ? gridLayoutManager.G0() : -1;
                if (position >= 0) {
                    browseFragment.onFirstVisibleItem(position);
                    break;
                }
                return;
            default:
                int horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                Q0.s_2 scroller = (Q0.s_2) this.target;
                int computeVerticalScrollRange = scroller.s.computeVerticalScrollRange();
                int viewHeight = scroller.r;
                // An axis qualifies only when its content is longer than the view and the view is
                // at least scroller.a long.
                scroller.t_3 = computeVerticalScrollRange - viewHeight > 0 && viewHeight >= scroller.a;
                int computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int viewWidth = scroller.q;
                scroller.u = (computeHorizontalScrollRange - viewWidth <= 0 || viewWidth < scroller.a) ? false : true;
                boolean verticalNeeded = scroller.t_3;
                // When neither axis qualifies, f(0) is called only if v is not already 0.
                if (!verticalNeeded && !scroller.u) {
                    if (scroller.v != 0) {
                        scroller.f(0);
                        return;
                    }
                    return;
                }
                if (verticalNeeded) {
                    // Example: viewHeight 1000, range 4000 and offset 1500 give l = (1500 + 500) *
                    // 1000 / 4000 = 500 and k = min(1000, 1000000 / 4000) = 250. These divisions
                    // run only after the range is known to exceed viewHeight.
                    scroller.l = (int) ((verticalScrollOffset + (viewHeight / 2.0f)) * viewHeight / computeVerticalScrollRange);
                    scroller.k = Math.min(viewHeight, (viewHeight * viewHeight) / computeVerticalScrollRange);
                }
                if (scroller.u) {
                    scroller.o = (int) (((viewWidth / 2.0f) + horizontalScrollOffset) * viewWidth / computeHorizontalScrollRange);
                    scroller.n = Math.min(viewWidth, (viewWidth * viewWidth) / computeHorizontalScrollRange);
                }
                int state = scroller.v;
                // f(1) is called only from states 0 or 1; any other state is left alone.
                if (state == 0 || state == 1) {
                    scroller.f(1);
                }
                return;
        }
    }
}
