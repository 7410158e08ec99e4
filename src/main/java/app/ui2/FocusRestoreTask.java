package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Posted after the radio panel rebuilds a chip list (kind 1 the countries, 0 the regions): gives
 * focus back to the new chip carrying the tag the focused chip had before the rebuild.
 */
public final class FocusRestoreTask implements Runnable {
    public final RadioPanel panel;
    public final LinearLayout buttonList;
    public final Object tag;
    public final int kind;

    public FocusRestoreTask(RadioPanel panel, LinearLayout buttonList, Object tag, int kind) {
        this.panel = panel;
        this.buttonList = buttonList;
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View chip = this.buttonList.findViewWithTag(this.tag);
        if (chip != null) {
            chip.requestFocus();
        }
    }
}
