/*
 * Applies the outcome of a channel load for one category to LiveChannelsController when the
 * coroutine body runs. A successful list goes into the page cache and the stream cache as far as
 * the category allows. It is shown only if that category is still the controller's current one. An
 * error is shown only when no channels are on screen.
 */
package app.ui2;

import android.widget.ListView;
import android.widget.TextView;

import app.model.Category;

import java.util.List;

public final class LoadChannelsSuspend extends U1.h_2 implements b2.p_2 {
    /**
     * Holds either the channel List or a kotlin.Result.Failure, and e tells the two apart with
     * instanceof.
     */
    public final Object result;
    public final Category category;
    public final LiveChannelsController controller;
    public final c2.n_2 selectionRef;
    public final c2.k_2 loadedRef;
    /**
     * Used as the stream cache key in place of the category id when the favorites category is
     * loaded.
     */
    public final String favoritesKey;
    public final ListView listView;
    public final TextView errorView;

    public LoadChannelsSuspend(Object obj, Category category, LiveChannelsController liveChannelsController, c2.n_2 selectionRef, c2.k_2 loadedRef, String str, ListView listView, TextView textView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = obj;
        this.category = category;
        this.controller = liveChannelsController;
        this.selectionRef = selectionRef;
        this.loadedRef = loadedRef;
        this.favoritesKey = str;
        this.listView = listView;
        this.errorView = textView;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadChannelsSuspend(this.result, this.category, this.controller, this.selectionRef, this.loadedRef, this.favoritesKey, this.listView, this.errorView, continuation);
    }

    @Override
    public final Object e(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        Object obj3 = this.result;
        boolean z = obj3 instanceof kotlin.Result.Failure;
        TextView textView2 = this.errorView;
        LiveChannelsController liveChannelsController2 = this.controller;
        if (!z) {
            List list = (List) obj3;
            Category category = this.category;
            String recentId = liveChannelsController2.recentCategory.id;
            String str2 = category.id;
            boolean isRecent = c2.h_2.a(str2, recentId);
            c2.n_2 selectionRef = this.selectionRef;
            c2.k_2 loadedRef = this.loadedRef;
            Category favoritesCategory = liveChannelsController2.favoritesCategory;
            // Recent and favorites lists are not kept in the page cache
            if (!isRecent && !c2.h_2.a(str2, favoritesCategory.id)) {
                liveChannelsController2.channelCache.put(str2, new LivePageState(list, (Integer) selectionRef.l, loadedRef.k));
            }
            // The recent category is never written to the stream cache. Favorites are stored under
            // favoritesKey, and every other category is stored under its own id.
            Category recentCategory = liveChannelsController2.recentCategory;
            if (!c2.h_2.a(str2, recentCategory.id)) {
                if (c2.h_2.a(str2, favoritesCategory.id)) {
                    liveChannelsController2.cache.replaceLiveStreams(this.favoritesKey, list);
                } else {
                    liveChannelsController2.cache.replaceLiveStreams(str2, list);
                }
            }
            // A result for a category that no longer matches currentCategoryId is cached but not
            // displayed, so a slow load cannot replace the list currently shown.
            if (c2.h_2.a(liveChannelsController2.currentCategoryId, str2)) {
                // Only regular categories update currentChannels, cachedSelectedIndex and
                // cachedIsLoaded. Recent and favorites are displayed without touching them.
                if (!c2.h_2.a(str2, recentCategory.id) && !c2.h_2.a(str2, favoritesCategory.id)) {
                    liveChannelsController2.currentChannels = list;
                    liveChannelsController2.cachedSelectedIndex = (Integer) selectionRef.l;
                    liveChannelsController2.cachedIsLoaded = loadedRef.k;
                }
                liveChannelsController2.showChannels(category, this.listView, textView2, list);
            }
        }
        Throwable error = N1.d_2.a(obj3);
        // An error is reported only while visibleChannels is empty, so a failed reload leaves
        // channels already shown in place. A null message falls back to the default French text.
        if (error != null && liveChannelsController2.visibleChannels.isEmpty()) {
            String message = error.getMessage();
            LiveChannelsController.setTextWithHide(textView2, message == null ? "Impossible de charger les chaines." : message);
        }
        return N1.h_2.a;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Builds a new instance through a and runs its body at once, passing Unit as the resumed
        // value.
        LoadChannelsSuspend suspend = (LoadChannelsSuspend) a((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = N1.h_2.a;
        suspend.e(unit);
        return unit;
    }
}
