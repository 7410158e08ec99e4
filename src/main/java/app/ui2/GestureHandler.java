/*
 * Gesture callbacks for two targets. Kind 0 maps a single tap or long press on a minesweeper board
 * to a cell, moves the board cursor there, and reveals or flags that cell. Kind 1 only records
 * where a double tap landed on the main activity. Any callback a kind does not use returns the
 * base listener's default.
 */
package app.ui2;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.renmetor.tv.MainActivity;

/**
 * Kind picks both the behaviour and the target type: 0 expects a MinesweeperView, 1 a MainActivity. A
 * target of the wrong type fails with ClassCastException on the first event.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public GestureHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        int i = this.kind;
        if (i != 1) {
            return super.onDoubleTapEvent(motionEvent);
        }
        Object obj = this.target;
        // The double-tap sequence delivers down, move and up events here; only the down (action 0)
        // stores the flag and point, so the point is where the second tap touched. Every event of
        // the sequence is reported as consumed.
        if (motionEvent.getActionMasked() == 0) {
            ((MainActivity) obj).doubleTapped = true;
            ((MainActivity) obj).doubleTapPoint = new PointF(motionEvent.getX(), motionEvent.getY());
        }
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        int i = this.kind;
        if (i != 0) {
            return super.onDown(motionEvent);
        }
        // For kind 0 the down is claimed; GestureDetector.onTouchEvent returns this for the down,
        // so a view that forwards it keeps getting the rest of the gesture.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        int i = this.kind;
        if (i != 0) {
            super.onLongPress(motionEvent);
            return;
        }
        N1.b_2 cell = MinesweeperView.cellAt((MinesweeperView) this.target, motionEvent.getX(), motionEvent.getY());
        // A null cell is ignored. Otherwise k is the column and l the row.
        if (cell != null) {
            int intValue = ((Number) cell.k).intValue();
            int intValue2 = ((Number) cell.l).intValue();
            ((MinesweeperView) this.target).cursorX = intValue;
            ((MinesweeperView) this.target).cursorY = intValue2;
            ((MinesweeperView) this.target).toggleFlag(intValue, intValue2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        int i = this.kind;
        if (i != 0) {
            return super.onSingleTapUp(motionEvent);
        }
        N1.b_2 cell = MinesweeperView.cellAt((MinesweeperView) this.target, motionEvent.getX(), motionEvent.getY());
        // This uses the same cell lookup as a long press, but a single tap reveals the cell. True
        // is returned even when the touch misses the board.
        if (cell != null) {
            int intValue = ((Number) cell.k).intValue();
            int intValue2 = ((Number) cell.l).intValue();
            ((MinesweeperView) this.target).cursorX = intValue;
            ((MinesweeperView) this.target).cursorY = intValue2;
            ((MinesweeperView) this.target).reveal(intValue, intValue2);
        }
        return true;
    }
}
