/*
 * Coroutine step that takes a category fetch result that has already finished and applies it to
 * LiveChannelsController and its views. On success the list goes to the controller's store, then
 * its cache, then populateCategories for the two list views. On failure an error message is shown
 * only when the controller has no categories. a and j build a fresh copy bound to a new
 * continuation and run its body, e, once.
 */
package app.ui2;

import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Applies a finished category load on the main flow. result holds either the category list or an
 * Result.Failure failure.
 */
public final class LoadCategoriesContinuation extends U1.h_2 implements b2.p_2 {

    /**
     * Set at construction and carried unchanged into every copy that a makes.
     */
    public final Object result;

    public final LiveChannelsController controller;

    public final ListView primaryList;

    public final ListView secondaryList;

    public final TextView statusView;

    /**
     * The continuation goes to the superclass; the list views and status view are held only for
     * use in e.
     */
    public LoadCategoriesContinuation(Object obj, LiveChannelsController liveChannelsController, ListView listView, ListView listView2, TextView textView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = obj;
        this.controller = liveChannelsController;
        this.primaryList = listView;
        this.secondaryList = listView2;
        this.statusView = textView;
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object obj) {
        ListView listView = this.secondaryList;
        TextView textView = this.statusView;
        // The copy shares result, controller and views with this instance and differs only in its
        // continuation.
        return new LoadCategoriesContinuation(this.result, this.controller, this.primaryList, listView, textView, continuation);
    }

    @Override
    public final Object e(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        b1.E_2.A(obj);
        Object value = this.result;
        // Any value that is not a Result.Failure is cast to List, so a success must carry a List.
        boolean failed = value instanceof kotlin.Result.Failure;
        LiveChannelsController liveChannelsController = this.controller;
        TextView textView = this.statusView;
        if (!failed) {
            List list = (List) value;
            // Store, cache and views are updated in that order from the same list instance.
            liveChannelsController.store.saveLiveCategories(list);
            liveChannelsController.cache.replaceLiveCategories(list);
            liveChannelsController.populateCategories(list, this.primaryList, this.secondaryList, textView, false);
        }
        // The error lookup runs whichever branch was taken above.
        Throwable error = N1.d_2.a(value);
        // The error is shown only when controller.categories is empty, so categories already on
        // screen stay visible and the failure is not reported.
        if (error != null && liveChannelsController.categories.isEmpty()) {
            String message = error.getMessage();
            // A null exception message falls back to the fixed French text.
            LiveChannelsController.setTextWithHide(textView, message == null ? "Impossible de charger les categories." : message);
        }
        return N1.h_2.a;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        // j makes a fresh instance for the given continuation, runs its e at once with N1.h_2.a,
        // and returns that same value.
        LoadCategoriesContinuation loadCategoriesContinuation = (LoadCategoriesContinuation) a((kotlin.coroutines.Continuation) obj2, scope);
        kotlin.Unit unit = N1.h_2.a;
        loadCategoriesContinuation.e(unit);
        return unit;
    }
}
