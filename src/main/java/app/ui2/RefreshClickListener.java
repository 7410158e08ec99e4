/*
 * On click, closes the live channel category overlay, then hands the stored index, category list,
 * stream list and status text to LiveChannelsController.hideCategory. All four values are fixed at
 * construction, so each listener instance always acts on the same category index and views.
 */
package app.ui2;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import c2.Intrinsics;

public final class RefreshClickListener implements View.OnClickListener {
    public final LiveChannelsController liveChannelsController;
    public final int index;
    public final ListView categoryList;
    public final ListView streamList;
    public final TextView status;

    public RefreshClickListener(LiveChannelsController liveChannelsController, int i, ListView listView, ListView listView2, TextView textView) {
        this.liveChannelsController = liveChannelsController;
        this.index = i;
        this.categoryList = listView;
        this.streamList = listView2;
        this.status = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveChannelsController liveChannelsController = this.liveChannelsController;
        int i = this.index;
        ListView listView = this.categoryList;
        ListView listView2 = this.streamList;
        TextView textView = this.status;
        Intrinsics.checkNotNullParameter("this$0", liveChannelsController);
        Intrinsics.checkNotNullParameter("$categoryList", listView);
        Intrinsics.checkNotNullParameter("$streamList", listView2);
        Intrinsics.checkNotNullParameter("$status", textView);
        // Clicks that arrive while isFocusReady returns false are dropped completely, and neither
        // call below runs. When it returns true, the overlay is hidden first and hideCategory runs
        // second.
        if (liveChannelsController.isFocusReady()) {
            liveChannelsController.hideCategoryOverlay();
            liveChannelsController.hideCategory(i, listView, listView2, textView);
        }
    }
}
