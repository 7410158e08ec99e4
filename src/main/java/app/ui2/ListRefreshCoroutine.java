/*
 * Redraws the live channel list after passing each channel through
 * LocalStore.resolveLiveStreamFavorite. j builds a fresh instance through a and runs its body e
 * once with Unit. e chooses a path by whether the selected category is the favourites category,
 * and it works directly on the controller's categories, visibleChannels and list views.
 */
package app.ui2;

import android.widget.ListView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import a.a_2;
import app.model.Category;
import app.model.StreamItem;
import app.prefs.LocalStore;
import app.ui.adapters.StreamListAdapter;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ListRefreshCoroutine extends U1.h_2 implements b2.p_2 {
    public final List items;
    public final LiveChannelsController screen;

    public ListRefreshCoroutine(LiveChannelsController liveChannelsController, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.screen = liveChannelsController;
        this.items = list;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ListRefreshCoroutine(this.screen, this.items, continuation);
    }

    @Override
    public final Object e(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(result);
        LiveChannelsController controller = this.screen;
        // O1.k_2.M may yield null here, and the null check below allows for it. A null category
        // compares as a null id, so it counts as favourites only when favoritesCategory.id is null
        // too.
        Category category = (Category) O1.k_2.M(controller.categories, controller.selectedCategoryIndex);
        boolean showingFavorites = Intrinsics.areEqual(category != null ? category.id : null, controller.favoritesCategory.id);
        LocalStore store = controller.store;
        // Favourites path: rebuilds from the items passed in, not from visibleChannels, and leaves
        // visibleChannels untouched. Nothing is drawn unless both channelList and infoView exist.
        if (showingFavorites) {
            ListView channelList = controller.channelList;
            if (channelList != null) {
                TextView infoView = controller.infoView;
                if (infoView != null) {
                    Iterable source = this.items;
                    int size = O1.m_2.F(source);
                    ArrayList list = new ArrayList<>(size);
                    for (StreamItem item : (Iterable<StreamItem>) source) {
                        list.add(store.resolveLiveStreamFavorite(item));
                    }
                    controller.showChannels(category, channelList, infoView, list);
                }
            }
        } else {
            // Other categories: the items argument is ignored. The current visibleChannels are
            // remapped and stored back before the adapter is rebuilt, so the new adapter sees the
            // remapped list.
            Iterable visible = controller.visibleChannels;
            int size = O1.m_2.F(visible);
            ArrayList list = new ArrayList<>(size);
            for (StreamItem item : (Iterable<StreamItem>) visible) {
                list.add(store.resolveLiveStreamFavorite(item));
            }
            controller.visibleChannels = list;
            ListView channelList = controller.channelList;
            if (channelList != null) {
                List channels = controller.visibleChannels;
                boolean showLogo = store.isShowChannelLogo();
                boolean showNumber = store.isShowChannelNumber();
                MainActivity activity = controller.activity;
                // Logo and number preferences are read on each refresh, so a changed setting shows
                // on the next redraw.
                channelList.setAdapter(new StreamListAdapter(activity, channels, showLogo, showNumber, false));
                // setSelection is skipped for an empty list, where there is no row to select.
                if (!controller.visibleChannels.isEmpty()) {
                    channelList.setSelection(a_2.k(controller.selectedChannelIndex, 0, O1.l_2.A(controller.visibleChannels)));
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope completion = (kotlinx.coroutines.CoroutineScope) obj;
        ListRefreshCoroutine mainLiveChannelsScreen$renderFavoritesFromItems$1 = (ListRefreshCoroutine) a((kotlin.coroutines.Continuation) obj2, completion);
        Unit unit = Unit.INSTANCE;
        mainLiveChannelsScreen$renderFavoritesFromItems$1.e(unit);
        return unit;
    }
}
