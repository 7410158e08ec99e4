/*
 * Adjusts focus and selection emphasis for LiveChannelsController lists. Mode 0 calls
 * `animateScale` with false on the previously remembered cell and with true on the list's current
 * selected view, then stores that view for the next call. Other modes request focus on the
 * categories list only when no `initialChannelId` is set.
 */
package app.ui2;

import android.view.View;
import android.widget.ListView;

import app.ui.adapters.BasicAdapter;
import c2.Intrinsics;

public final class FocusTask implements Runnable {
    public final int mode;
    public final LiveChannelsController owner;
    /**
     * In mode 0 this is the list whose selection changed, and in other modes it is the categories
     * list.
     */
    public final ListView view;

    public FocusTask(int mode, LiveChannelsController liveChannelsController, ListView listView) {
        this.mode = mode;
        owner = liveChannelsController;
        view = listView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final LiveChannelsController controller = owner;
                Intrinsics.e("this$0", controller);
                final ListView list = this.view;
                Intrinsics.e("$list", list);
                // Both animateScale calls depend on the adapter being non-null. `selectedCellView`
                // is updated even when the adapter is null.
                if (controller.categoryAdapter != null) {
                    // On the first call the stored cell may still be null, and it is passed to
                    // animateScale as it is.
                    BasicAdapter.animateScale(controller.selectedCellView, false);
                }
                if (controller.categoryAdapter != null) {
                    BasicAdapter.animateScale(list.getSelectedView(), true);
                }
                // The stored view becomes the one to shrink the next time mode 0 runs.
                controller.selectedCellView = list.getSelectedView();
                return;
            }
            default: {
                LiveChannelsController owner = this.owner;
                Intrinsics.e("this$0", owner);
                View view2 = this.view;
                Intrinsics.e("$categories", view2);
                // When an initial channel id is set, this task leaves focus unchanged.
                if (owner.initialChannelId == null) {
                    view2.requestFocus();
                }
                return;
            }
        }
    }
}
