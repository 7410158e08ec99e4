/*
 * Coroutine body that hides one live category through ApiClient.hideCategory for the controller's
 * source and active profile, then updates the controller's LocalStore and cache. j makes a new
 * instance through a and runs e at once, so each launch works on its own copy holding the captured
 * controller and category.
 */
package app.ui2;

import app.model.ApiClient;
import app.model.Category;
import app.prefs.LocalStore;

public final class RefreshCoroutine extends U1.h_2 implements b2.p_2 {

    public final LiveChannelsController source;

    public final Category request;

    /**
     * Arity 2 is passed to the superclass, matching the two-argument j.
     */
    public RefreshCoroutine(LiveChannelsController liveChannelsController, Category category, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = liveChannelsController;
        this.request = category;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        return new RefreshCoroutine(this.source, this.request, continuation);
    }

    /**
     * The active profile is read when e runs, not when the coroutine is created. The body never
     * returns COROUTINE_SUSPENDED, so it finishes in a single call.
     */
    @Override
    public final Object e(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        LiveChannelsController liveChannelsController = this.source;
        ApiClient apiClient = liveChannelsController.api;
        String str = liveChannelsController.sourceId;
        LocalStore localStore = liveChannelsController.store;
        String activeProfileId = localStore.getActiveProfileId();
        Category category = this.request;
        Object objHideCategory = ApiClient.hideCategory(apiClient, str, category, activeProfileId);
        // Only a result that is not a Result.Failure clears the pending-hidden mark and drops the category
        // from the cache. Otherwise both stay as they were. The method returns unit either way.
        if (!(objHideCategory instanceof kotlin.Result.Failure)) {
            kotlin.Unit unit = (kotlin.Unit) objHideCategory;
            String categoryId = category.id;
            localStore.removePendingHiddenLiveCategory(categoryId);
            liveChannelsController.cache.deleteLiveCategory(categoryId);
        }
        return N1.h_2.a;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // obj2 is the continuation; scope is only forwarded to a, which ignores it.
        RefreshCoroutine refreshCoroutineCreate = (RefreshCoroutine) a((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = N1.h_2.a;
        refreshCoroutineCreate.e(unit);
        return unit;
    }
}
