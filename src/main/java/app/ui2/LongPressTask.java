package app.ui2;

import android.view.View;

/**
 * Runnable that picks its action by kind when run; one class serves both focus requests and
 * long-press flag toggles.
 */
public final class LongPressTask implements Runnable {

    public final int kind;
    public final MinesweeperView target;

    public LongPressTask(MinesweeperView minesweeperView, int i) {
        this.kind = i;
        this.target = minesweeperView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 only focuses the view; any other kind acts on the long press at the cursor
        switch (this.kind) {
            case 0:
                View view = this.target;
                view.requestFocus();
                return;
            default:
                MinesweeperView minesweeperView = this.target;
                minesweeperView.longPressFired = true;
                // Uses the cursor cell as it is when the task runs, not when it was posted.
                minesweeperView.toggleFlag(minesweeperView.cursorX, minesweeperView.cursorY);
                return;
        }
    }
}
