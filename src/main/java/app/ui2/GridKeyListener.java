/*
 * Routes D-pad presses for a grid on the home screen. Down either hands all the captured layout
 * state to HomeScreen.focusItems or, when the items list is empty, puts focus back on the selected
 * cell and scrolls to it. Left moves focus to label, and up and right are swallowed. The
 * constructor only stores the views, layout params, counters and holders that
 * HomeScreen.focusItems needs, so onKey can forward them unchanged. Only key-down events for these
 * four keys are handled; everything else returns false.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

public final class GridKeyListener implements View.OnKeyListener {
    public final c2.n_2 items;
    public final FrameLayout wrapper;
    public final c2.n_2 cells;
    /**
     * Its k value indexes the cells list and picks the cell that regains focus when down finds
     * nothing in items.
     */
    public final c2.l_2 selectedCell;
    public final TextView label;
    public final c2.n_2 rowsHolder;
    public final boolean flag;
    public final c2.n_2 itemsHolder;
    public final int columns;
    public final int rows;
    public final c2.l_2 index;
    public final FrameLayout.LayoutParams panelParams;
    public final c2.l_2 cursor;
    public final FrameLayout panel;
    public final FrameLayout.LayoutParams lastParams;
    public final int count;
    public final ScrollView scroller;
    public final FrameLayout.LayoutParams scrollParams;
    public final LinearLayout column;
    public final FrameLayout.LayoutParams columnParams;
    public final int spacing;
    public final FrameLayout.LayoutParams secondParams;
    public final LinearLayout secondColumn;
    public final FrameLayout.LayoutParams thirdParams;
    public final LinearLayout thirdColumn;
    public final c2.n_2 focusTarget;
    public final FrameLayout frame;
    public final int offset;
    public final HomeScreen owner;
    public final boolean wrapAround;
    public final int level;
    public final View focusView;
    public final c2.n_2 onMenu;
    public final c2.n_2 onBack;

    /**
     * Arguments are kept as given, but HomeScreen.focusItems takes them in a different order:
     * label after spacing, cells after frame, a literal 0, then wrapper last, while selectedCell
     * is not passed. A change here must be mirrored in that call.
     */
    public GridKeyListener(c2.n_2 items, FrameLayout wrapper, c2.n_2 cells, c2.l_2 selectedCell, TextView label, c2.n_2 rowsHolder, boolean flag, c2.n_2 itemsHolder, int columns, int rows,
            c2.l_2 index, FrameLayout.LayoutParams panelParams, c2.l_2 cursor, FrameLayout panel, FrameLayout.LayoutParams lastParams, int count,
            ScrollView scroller, FrameLayout.LayoutParams scrollParams, LinearLayout column, FrameLayout.LayoutParams columnParams, int spacing,
            FrameLayout.LayoutParams secondParams, LinearLayout secondColumn, FrameLayout.LayoutParams thirdParams, LinearLayout thirdColumn, c2.n_2 focusTarget,
            FrameLayout frame, int offset, HomeScreen owner, boolean wrapAround, int level, View focusView, c2.n_2 onMenu, c2.n_2 onBack) {
        this.items = items;
        this.wrapper = wrapper;
        this.cells = cells;
        this.selectedCell = selectedCell;
        this.label = label;
        this.rowsHolder = rowsHolder;
        this.flag = flag;
        this.itemsHolder = itemsHolder;
        this.columns = columns;
        this.rows = rows;
        this.index = index;
        this.panelParams = panelParams;
        this.cursor = cursor;
        this.panel = panel;
        this.lastParams = lastParams;
        this.count = count;
        this.scroller = scroller;
        this.scrollParams = scrollParams;
        this.column = column;
        this.columnParams = columnParams;
        this.spacing = spacing;
        this.secondParams = secondParams;
        this.secondColumn = secondColumn;
        this.thirdParams = thirdParams;
        this.thirdColumn = thirdColumn;
        this.focusTarget = focusTarget;
        this.frame = frame;
        this.offset = offset;
        this.owner = owner;
        this.wrapAround = wrapAround;
        this.level = level;
        this.focusView = focusView;
        this.onMenu = onMenu;
        this.onBack = onBack;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        HomeScreen homeScreen = this.owner;
        c2.h_2.e("this$0", homeScreen);
        int action = keyEvent.getAction();
        boolean handled = false;
        // Action 0 is KeyEvent.ACTION_DOWN. The key-up half of each press skips the switch and
        // returns false.
        if (action == 0) {
            // Key codes 19-22 are the D-pad directions up, down, left and right
            switch (i) {
                // Up and right are consumed with no action. Returning true keeps the default focus
                // search from running for them.
                case 19:
                case 22:
                    break;
                case 20: {
                    // A non-empty items list goes to HomeScreen.focusItems with the captured
                    // state. An empty one falls through to refocusing the selected cell.
                    if (!((Collection) this.items.l).isEmpty()) {
                        boolean wrapAround = this.wrapAround;
                        int level = this.level;
                        HomeScreen.focusItems(this.items, this.rowsHolder, this.flag, this.itemsHolder, this.columns, this.rows, this.index, this.panelParams, this.cursor, this.panel,
                                this.lastParams, this.count, this.scroller, this.scrollParams, this.column, this.columnParams, this.spacing, this.label, this.secondParams,
                                this.secondColumn, this.thirdParams, this.thirdColumn, this.focusTarget, this.frame, this.cells, this.offset, homeScreen, wrapAround, level,
                                this.focusView, this.onMenu, this.onBack, 0, this.wrapper);
                        break;
                    }
                    ((FrameLayout) ((List) this.cells.l).get(this.selectedCell.k)).requestFocus();
                    HomeScreen.scrollToView(this.scroller, (View) ((List) this.cells.l).get(this.selectedCell.k));
                    break;
                }
                case 21: {
                    this.label.requestFocus();
                    break;
                }
                // Any other key returns false so the view's normal key handling still runs.
                default:
                    return handled;
            }
            // Reached only after one of the four direction keys, marking the event as consumed.
            handled = true;
        }
        return handled;
    }
}
