/*
 * Focus listener for a ListView owned by LiveChannelsController. On every focus change it swaps
 * the list's selector for the one selectorBackground returns for the new focus state. Kind 0 also
 * handles focus loss on the category list by resetting the remembered cell.
 */
package app.ui2;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.ui.adapters.CategoryAdapter;
import c2.Intrinsics;

public final class SelectorFocusListener implements View.OnFocusChangeListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ListView listView;
    public final /* synthetic */ LiveChannelsController owner;

    public /* synthetic */ SelectorFocusListener(int i, LiveChannelsController liveChannelsController, ListView listView) {
        this.kind = i;
        this.listView = listView;
        this.owner = liveChannelsController;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                AbsListView listView = this.listView;
                LiveChannelsController owner = this.owner;
                listView.setSelector(owner.selectorBackground(hasFocus));
                if (!hasFocus) {
                    // The animateScale call with false needs a category adapter. selectedCellView
                    // is cleared either way, so no stale cell carries over to the next focus gain.
                    if (owner.categoryAdapter != null) {
                        CategoryAdapter.animateScale(owner.selectedCellView, false);
                    }
                    owner.selectedCellView = null;
                }
                return;
            default:
                AbsListView listView2 = this.listView;
                Intrinsics.e("$this_apply", listView2);
                LiveChannelsController owner2 = this.owner;
                Intrinsics.e("this$0", owner2);
                // The selector is replaced on both gain and loss of focus, with nothing else
                // changed.
                listView2.setSelector(owner2.selectorBackground(hasFocus));
                return;
        }
    }
}
