/*
 * Key listener for a ListView in BrowseScreen. It forwards each key event to
 * BrowseScreen.handleKey, along with a scroll task and a focus callable built for the same list
 * and position.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import runtime.Intrinsics;

public final class ListKeyListener implements View.OnKeyListener {
    public final int mode;
    public final BrowseScreen owner;
    /**
     * Fixed when the listener is built, and copied into each new ListScrollTask.
     */
    public final int position;
    public final ListView list;

    public ListKeyListener(BrowseScreen browseScreen, int position, ListView listView, int i) {
        this.mode = i;
        this.owner = browseScreen;
        this.position = position;
        this.list = listView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Mode 0 builds both helpers with 0, and every other mode, not only 1, builds them with 1.
        // handleKey's return value decides whether the event is consumed.
        switch (this.mode) {
            case 0:
                BrowseScreen browseScreen = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen);
                ListView listView = this.list;
                Intrinsics.checkNotNull(event);
                return BrowseScreen.handleKey(event, keyCode, new ListScrollTask(browseScreen, position, listView, 0), new ListFocusLambda(browseScreen, listView, 0));
            default:
                BrowseScreen browseScreen2 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen2);
                ListView listView2 = this.list;
                Intrinsics.checkNotNull(event);
                return BrowseScreen.handleKey(event, keyCode, new ListScrollTask(browseScreen2, position, listView2, 1), new ListFocusLambda(browseScreen2, listView2, 1));
        }
    }
}
