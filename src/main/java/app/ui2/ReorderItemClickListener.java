/*
 * Handles clicks in a BrowseScreen category list in one of two roles. When built with reorderMode
 * while the screen is reordering, a click moves the category held at reorderIndex to the clicked
 * position and redraws the list around it. Otherwise a click opens the category, but only when
 * clicks are not blocked by time, loading, reordering or editing.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.model.Category;

import java.util.ArrayList;
import java.util.Collection;

public final class ReorderItemClickListener implements AdapterView.OnItemClickListener {
    public final boolean reorderMode;
    public final BrowseScreen owner;
    public final ListView listView;

    public ReorderItemClickListener(boolean z, BrowseScreen baseTabScreen, ListView listView) {
        this.reorderMode = z;
        this.owner = baseTabScreen;
        this.listView = listView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        BrowseScreen baseTabScreen = this.owner;
        c2.h_2.e("this$0", baseTabScreen);
        ListView listView = this.listView;
        if (this.reorderMode && baseTabScreen.reorderActive) {
            Integer valueOf = Integer.valueOf(baseTabScreen.reorderIndex);
            // A negative reorderIndex means no category is held, and the click is ignored
            // completely.
            Integer num = valueOf.intValue() >= 0 ? valueOf : null;
            if (num != null) {
                int intValue = num.intValue();
                int firstIndex = baseTabScreen.firstMovableIndex();
                // Entries before firstMovableIndex never move and never act as targets; clicking
                // the held item's own position only redraws.
                if (intValue >= firstIndex && position >= firstIndex && intValue != position) {
                    // Works on a mutable copy, so categories changes only when the new list is
                    // assigned below.
                    ArrayList list = O1.k_2.Y((Collection) baseTabScreen.categories);
                    Category remove = (Category) list.remove(intValue);
                    // The insertion index is computed after the removal, using the shortened
                    // list's size.
                    int size = a.a_2.k(position, firstIndex, list.size());
                    list.add(size, remove);
                    baseTabScreen.categories = list;
                    // The held index and the selection both follow the moved category to its new
                    // position.
                    baseTabScreen.reorderIndex = size;
                    baseTabScreen.selectedIndex = size;
                }
                Integer valueOf2 = Integer.valueOf(baseTabScreen.reorderIndex);
                if (valueOf2.intValue() < 0) {
                    valueOf2 = null;
                }
                // Redraws around the held item, or around the clicked position if reorderIndex is
                // negative.
                baseTabScreen.updateList(valueOf2 != null ? valueOf2.intValue() : position, listView);
                return;
            }
            return;
        }
        // clickBlockedUntil is compared with System.currentTimeMillis, so it holds a wall-clock
        // time in milliseconds.
        if (System.currentTimeMillis() >= baseTabScreen.clickBlockedUntil && !baseTabScreen.loading && !baseTabScreen.reorderActive && !baseTabScreen.editing) {
            baseTabScreen.onCategoryClicked(position);
        }
    }
}
