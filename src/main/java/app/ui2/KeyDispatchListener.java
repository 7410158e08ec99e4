/*
 * Forwards key events from the live channel screen to LiveChannelsController.onDpadKey, and the
 * boolean that onDpadKey returns decides whether the key is consumed.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.CategoryTask;

import c2.Intrinsics;

public final class KeyDispatchListener implements View.OnKeyListener {
    public final LiveChannelsController liveChannelsController;
    public final int index;
    public final ListView categoryList;
    public final ListView streamList;
    public final TextView status;

    public KeyDispatchListener(LiveChannelsController liveChannelsController, int i, ListView listView, ListView listView2, TextView textView) {
        this.liveChannelsController = liveChannelsController;
        this.index = i;
        this.categoryList = listView;
        this.streamList = listView2;
        this.status = textView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        LiveChannelsController liveChannelsController = this.liveChannelsController;
        int i2 = this.index;
        ListView listView = this.categoryList;
        ListView listView2 = this.streamList;
        TextView textView = this.status;
        Intrinsics.checkNotNullParameter("this$0", liveChannelsController);
        // A null event fails here, before any task objects are built.
        Intrinsics.checkNotNull(keyEvent);
        // Every key event builds a new CategoryTask and a new ReloadAction of kind 1. Each
        // captures the controller, the stored index and the lists as they are at this moment, and
        // both are handed to onDpadKey together with the key code and the event.
        return LiveChannelsController.onDpadKey(keyEvent, i, new CategoryTask(liveChannelsController, i2, listView, listView2, textView), new ReloadAction(1, liveChannelsController, listView));
    }
}
