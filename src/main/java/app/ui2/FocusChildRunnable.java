/*
 * Runnable that moves focus to a fixed child of a LinearLayout. Because it is a Runnable, it can
 * be posted so that the request happens after the children exist.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import c2.Intrinsics;

public final class FocusChildRunnable implements Runnable {
    /**
     * Chooses the child index: mode 0 focuses child 1, modes 1 and 2 focus child 0, and any other
     * value focuses child 2.
     */
    public final int mode;

    public final LinearLayout group;

    public FocusChildRunnable(LinearLayout group, int mode) {
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                LinearLayout group = this.group;
                Intrinsics.e("$this_apply", group);
                View childAt = group.getChildAt(1);
                // When the group has fewer children than the index, getChildAt returns null and
                // focus does not move.
                if (childAt != null) {
                    childAt.requestFocus();
                    break;
                }
                break;
            }
            // Modes 1 and 2 behave the same way and differ only in the name passed to the null
            // check.
            case 1: {
                LinearLayout group = this.group;
                Intrinsics.e("$chapterColumn", group);
                View childAt2 = group.getChildAt(0);
                if (childAt2 != null) {
                    childAt2.requestFocus();
                    break;
                }
                break;
            }
            case 2: {
                LinearLayout group = this.group;
                Intrinsics.e("$row", group);
                View childAt3 = group.getChildAt(0);
                if (childAt3 != null) {
                    childAt3.requestFocus();
                    break;
                }
                break;
            }
            default: {
                LinearLayout group = this.group;
                Intrinsics.e("$panel", group);
                View childAt4 = group.getChildAt(2);
                if (childAt4 != null) {
                    childAt4.requestFocus();
                    break;
                }
                break;
            }
        }
    }
}
