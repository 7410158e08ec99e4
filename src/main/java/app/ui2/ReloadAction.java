/*
 * Hides the LiveChannelsController category overlay and moves focus to the given list. Variant
 * matters only for 2, which does this only while isFocusReady returns true. Every branch returns
 * N1.h_2.a.
 */
package app.ui2;

import android.widget.ListView;

public final class ReloadAction extends c2.i_2 implements b2.a_2 {
    public final int variant;
    public final LiveChannelsController controller;
    public final ListView list;

    public ReloadAction(int i, LiveChannelsController liveChannelsController, ListView listView) {
        super(0);
        this.variant = i;
        this.controller = liveChannelsController;
        this.list = listView;
    }

    @Override
    public final Object d() {
        ListView listView = this.list;
        LiveChannelsController liveChannelsController = this.controller;
        switch (this.variant) {
            case 0:
                liveChannelsController.hideCategoryOverlay();
                listView.requestFocus();
                return N1.h_2.a;
            case 1:
                liveChannelsController.hideCategoryOverlay();
                listView.requestFocus();
                return N1.h_2.a;
            case 2:
                // When isFocusReady is false nothing changes: the overlay stays up and focus stays
                // where it is.
                if (liveChannelsController.isFocusReady()) {
                    liveChannelsController.hideCategoryOverlay();
                    listView.requestFocus();
                }
                return N1.h_2.a;
            default:
                liveChannelsController.hideCategoryOverlay();
                listView.requestFocus();
                return N1.h_2.a;
        }
    }
}
