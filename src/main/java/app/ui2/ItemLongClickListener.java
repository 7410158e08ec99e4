/*
 * Opens the BrowseScreen item menu for a long-pressed list position by calling showItemMenu with
 * that position and the list the listener was built with.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final BrowseScreen owner;
    public final ListView list;

    public ItemLongClickListener(BrowseScreen browseScreen, ListView listView) {
        this.owner = browseScreen;
        this.list = listView;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        BrowseScreen browseScreen = this.owner;
        c2.h_2.e("this$0", browseScreen);
        ListView listView = this.list;
        c2.h_2.e("$this_apply", listView);
        browseScreen.showItemMenu(i, listView);
        // Always returns true, reporting the long press as consumed.
        return true;
    }
}
