/*
 * Runs one flag-driven action posted to a view or handler, selected by kind. Kind 0 forwards the
 * flag to MainActivity.applyState. Kind 1 focuses the first station in a RadioPanel. Any other
 * kind does nothing.
 */
package app.ui;

import app.ui2.RadioPanel;

import android.view.View;
import android.view.ViewGroup;

import com.renmetor.tv.MainActivity;

import runtime.Intrinsics;

/**
 * Posted task carrying one flag; {@code kind} selects the target it applies to.
 */
public final class PostedAction implements Runnable {

    public final int kind;

    public final Object target;

    public final boolean flag;

    public PostedAction(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        boolean z = this.flag;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", activity);
                int i = MainActivity.defaultFlags;
                activity.applyState(z);
                return;
            }
            case 1: {
                RadioPanel panel = (RadioPanel) obj;
                Intrinsics.checkNotNullParameter("this$0", panel);
                // Focus is moved only when the flag is true and the panel has not been released.
                // An empty or missing stations list leaves focus unchanged.
                if (!panel.released && z) {
                    ViewGroup stationsList = panel.stationsList;
                    if (stationsList != null) {
                        View childAt = stationsList.getChildAt(0);
                        if (childAt != null) {
                            childAt.requestFocus();
                        }
                    }
                }
                return;
            }
        }
    }
}
