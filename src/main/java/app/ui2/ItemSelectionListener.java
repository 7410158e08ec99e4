/*
 * Selection listener for two LiveChannelsController lists, chosen by variant: 0 for the category
 * list and any other value for the channel list. Both paths store the selected index and scroll
 * position on the controller. The channel path also selects the channel and starts a
 * PrefetchCoroutine for it and its neighbours. When the selection nears the end of the channels
 * loaded for a category, it launches a ChannelPageLoader. The controller's categoryLoading flag
 * keeps that load from starting twice.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Iterator;

import app.model.Category;
import app.model.StreamItem;
import app.ui.adapters.CategoryAdapter;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 selects the category branch of onItemSelected; every other value selects the channel
     * branch.
     */
    public final int variant;
    public final LiveChannelsController fragment;
    public final ListView list;

    public ItemSelectionListener(int i, LiveChannelsController liveChannelsController, ListView listView) {
        this.variant = i;
        this.fragment = liveChannelsController;
        this.list = listView;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        ListView listView = this.list;
        LiveChannelsController liveChannelsController = this.fragment;
        switch (this.variant) {
            case 0: {
                // The count minus one is floored at 0. For an empty category list the bounds
                // passed to a.a_2.k are 0 and 0 rather than 0 and -1.
                int lastCategoryIndex = liveChannelsController.categories.size() - 1;
                if (lastCategoryIndex < 0) {
                    lastCategoryIndex = 0;
                }
                liveChannelsController.selectedCategoryIndex = a.a_2.k(i, 0, lastCategoryIndex);
                // Stores the first visible position together with the top pixel offset of the
                // first child, which is 0 when the list has no children.
                liveChannelsController.categoryScrollPosition = listView.getFirstVisiblePosition();
                View childAt = listView.getChildAt(0);
                Integer i2;
                if (childAt != null) {
                    i2 = Integer.valueOf(childAt.getTop());
                } else {
                    i2 = Integer.valueOf(0);
                }
                liveChannelsController.categoryScrollTop = i2;
                // The scale animation applies only to a focused list. The stored cell is animated
                // with false and the new one with true, and only then is the new view stored. A
                // selection made without focus therefore leaves selectedCellView unchanged.
                if (listView.hasFocus()) {
                    if (liveChannelsController.categoryAdapter != null) {
                        CategoryAdapter.animateScale(liveChannelsController.selectedCellView, false);
                    }
                    if (liveChannelsController.categoryAdapter != null) {
                        CategoryAdapter.animateScale(view, true);
                    }
                    liveChannelsController.selectedCellView = view;
                }
                return;
            }
            default: {
                // Same flooring as the category branch: an empty channel list gives 0 instead of
                // -1 as the last argument.
                int lastIndex = liveChannelsController.visibleChannels.size() - 1;
                if (lastIndex < 0) {
                    lastIndex = 0;
                }
                liveChannelsController.selectedChannelIndex = a.a_2.k(i, 0, lastIndex);
                liveChannelsController.saveScrollState(listView);
                StreamItem streamItem = (StreamItem) O1.k_2.M(liveChannelsController.visibleChannels, i);
                kotlinx.coroutines.CoroutineScope appScope = liveChannelsController.scope;
                Object match = null;
                if (streamItem != null) {
                    liveChannelsController.selectChannel(streamItem);
                    // Preload the selected channel and its direct neighbours
                    Iterator it = O1.l_2.B(new Integer[]{Integer.valueOf(i), Integer.valueOf(i + 1), Integer.valueOf(i - 1)}).iterator();
                    while (it.hasNext()) {
                        StreamItem streamItem2 = (StreamItem) O1.k_2.M(liveChannelsController.visibleChannels, ((Number) it.next()).intValue());
                        if (streamItem2 != null) {
                            k2.v_2.h(appScope, k2.B_2.b, new PrefetchCoroutine(liveChannelsController, streamItem2, null), 2);
                        }
                    }
                }
                String str = liveChannelsController.lastCategoryId;
                // More channels are requested only when all of these hold: the category is not the
                // recent or favorites one, cached data is loaded, no load is in flight, and the
                // selection is within 15 of the end. With 100 visible channels, index 85 and above
                // qualify.
                if (str != null && !str.equals(liveChannelsController.recentCategory.id) && !str.equals(liveChannelsController.favoritesCategory.id) && liveChannelsController.cachedIsLoaded && !liveChannelsController.categoryLoading && i >= liveChannelsController.visibleChannels.size() - 15) {
                    Integer num = liveChannelsController.cachedSelectedIndex;
                    if (num != null) {
                        int intValue = num.intValue();
                        Iterator it2 = liveChannelsController.categories.iterator();
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            if (c2.h_2.a(((Category) next).id, str)) {
                                match = next;
                                break;
                            }
                        }
                        Category category = (Category) match;
                        // A missing category, channel list or info view ends the method before
                        // categoryLoading is set, so a later selection can try again.
                        if (category == null) {
                            return;
                        }
                        ListView listView2 = liveChannelsController.channelList;
                        if (listView2 == null) {
                            return;
                        }
                        TextView textView = liveChannelsController.infoView;
                        if (textView == null) {
                            return;
                        }
                        // Set before launching, so further selection events fail the
                        // categoryLoading check while this page loads.
                        liveChannelsController.categoryLoading = true;
                        k2.v_2.h(appScope, k2.B_2.b, new ChannelPageLoader(liveChannelsController, str, intValue, category, listView2, textView, null), 2);
                        return;
                    }
                }
                return;
            }
        }
    }

    private final void ignoreDeselection(AdapterView adapterView) {
    }

    private final void ignoreSelection(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.variant) {
        }
    }
}
