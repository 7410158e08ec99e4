/*
 * Applies the result of a request for the next page of live channels to a LiveChannelsController,
 * and shows it in the given list and status views. The constructor captures the controller, the
 * category key, the result (a LiveStreamsPage or a Result.Failure), the category and both views.
 * invoke builds a fresh copy through create and runs invokeSuspend on it at once. invokeSuspend
 * first clears the controller's loading flag. It then changes anything only while that category is
 * still both the last and the current one.
 */
package app.ui2;

import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.model.Category;
import app.model.LiveStreamsPage;
import app.model.StreamItem;

public final class ChapterListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Category $category;
    public final String $categoryKey;
    public final ListView $listView;
    public final Object $result;
    public final TextView $statusView;
    public final LiveChannelsController $screen;

    public ChapterListLoader(LiveChannelsController catalogScreen, String seriesId, Object result2, Category category, ListView listView, TextView textView, Continuation continuation) {
        super(2, continuation);
        this.$screen = catalogScreen;
        this.$categoryKey = seriesId;
        this.$result = result2;
        this.$category = category;
        this.$listView = listView;
        this.$statusView = textView;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ListView listView = this.$listView;
        TextView statusView = this.$statusView;
        return new ChapterListLoader(this.$screen, $categoryKey, $result, $category, listView, statusView, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        LiveChannelsController screen = this.$screen;
        // Cleared before the staleness check, so a result that gets dropped still ends the loading
        // state.
        screen.categoryLoading = false;
        String selectedKey = screen.lastCategoryId;
        String categoryKey = this.$categoryKey;
        boolean sameCategory = Intrinsics.areEqual(selectedKey, categoryKey);
        Unit unit = Unit.INSTANCE;
        // Results for a category that is no longer shown are dropped.
        if (sameCategory && Intrinsics.areEqual(screen.currentCategoryId, categoryKey)) {
            Object result = this.$result;
            TextView statusView = this.$statusView;
            // Anything that is not a Result.Failure is treated as a successful page and cast
            // directly.
            if (!(result instanceof Result.Failure)) {
                LiveStreamsPage page = (LiveStreamsPage) result;
                // New results are appended after the channels already shown, and HashSet.add keeps
                // only the first item with each StreamItem id: existing ids [1,2] plus page [2,3]
                // give [1,2,2,3], which becomes [1,2,3].
                List merged = CollectionsKt.plus(screen.currentChannels, page.results);
                HashSet<Integer> seenIds = new HashSet<>();
                ArrayList<Object> unique = new ArrayList<>();
                for (Object item : merged) {
                    if (seenIds.add(((StreamItem) item).id)) {
                        unique.add(item);
                    }
                }
                screen.currentChannels = unique;
                // The page's next offset and hasNext flag are stored on the controller and reused
                // for the cached LivePageState.
                Integer nextPage = screen.cachedSelectedIndex = page.nextOffset;
                boolean hasMore = screen.cachedIsLoaded = page.hasNext;
                LivePageState cached = new LivePageState(unique, nextPage, hasMore);
                // Keyed by category so that a later visit can resume paging from the merged list.
                screen.channelCache.put(categoryKey, cached);
                List storedStreams = screen.currentChannels;
                screen.cache.replaceLiveStreams(categoryKey, storedStreams);
                List shownStreams = screen.currentChannels;
                screen.showChannels(this.$category, this.$listView, statusView, shownStreams);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                String message = error.getMessage();
                // Falls back to a fixed message when the exception has no message of its own.
                LiveChannelsController.setTextWithHide(statusView, message == null ? "Impossible de charger la suite des chaines." : message);
            }
        }
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ChapterListLoader loader = (ChapterListLoader) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs directly and its return value is ignored; invoke always returns Unit.
        loader.invokeSuspend(unit);
        return unit;
    }
}
