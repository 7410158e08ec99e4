/*
 * Runs one podcast request on the calling thread, chosen by kind, then hands the outcome to the
 * browser's Activity with runOnUiThread. A success is posted as a CategoryLoadTask2 carrying the
 * RadioPage. An error is posted as a LoadErrorTask whose last argument is 0 for the category fetch
 * and 1 for the podcast fetch. Both tasks also carry position and the captured language. invoke
 * always returns Done.INSTANCE, so results reach the UI only through those tasks.
 */
package app.ui2;

import android.app.Activity;

import org.json.JSONObject;

import app.model.LibraryApiClient;
import app.model.MusicJsonParser;
import app.model.RadioPage;
import app.util.AudioHolder;
import app.util.Callback;
import app.util.Done;
import java.util.List;
import app.util.ErrorMapper;
import app.util.LambdaBase;
import app.util.ListUtils;
import app.util.MathUtils;
import app.util.Outcome;
import kotlin.Result.Failure;
import app.util.StringUtils;

/** Background podcast fetch. Kind 0 loads a page of podcast categories; any other kind loads a
 *  page of podcasts filtered by the current category, the language and the search text. The
 *  result or the error is posted to the UI thread. */
public final class PodcastFetchAction extends LambdaBase implements Callback {
    /** Selects which fetch runs. */
    public final int kind;
    /**
     * Supplies the API clients, the Activity, the language name, and the current category and
     * search text that are read when the task runs.
     */
    public final PodcastBrowser browser;
    /** Requested page number. */
    public final int page;
    /** Language filter captured at request time; may be null. */
    public final String language;
    /** Tag handed back to the UI callbacks with the result. */
    public final int position;

    public PodcastFetchAction(PodcastBrowser podcastBrowser, String language, int page, int position, int kind) {
        super(0);
        this.kind = kind;
        this.browser = podcastBrowser;
        this.language = language;
        this.page = page;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PodcastBrowser podcastBrowser = this.browser;
                LibraryApiClient libraryApiClient = podcastBrowser.mediaApi;
                libraryApiClient.getClass();
                String str = this.language;
                String languageName = podcastBrowser.languageName;
                // Requests this page of categories with 100 and "podcast" as arguments, passing
                // both the browser's languageName and the captured language.
                Object categoriesResult = libraryApiClient.listCategories(this.page, 100, languageName, "podcast", str);
                // Outcome.exceptionOrNull separates the two cases; a non-null error goes to
                // LoadErrorTask with 0.
                Throwable error = Outcome.exceptionOrNull(categoriesResult);
                Activity activity = podcastBrowser.activity;
                int i = this.position;
                if (error == null) {
                    activity.runOnUiThread(new CategoryLoadTask2(podcastBrowser, i, str, (RadioPage) categoriesResult, this.page));
                } else {
                    activity.runOnUiThread(new LoadErrorTask(podcastBrowser, i, str, error, 0));
                }
                break;
            default:
                PodcastBrowser podcastBrowser2 = this.browser;
                LibraryApiClient libraryApiClient2 = podcastBrowser2.mediaApi;
                // Category and search text are read from the browser when the task runs, not when
                // it was created, unlike language.
                Number number = podcastBrowser2.currentCategoryId;
                String str2 = podcastBrowser2.currentTitleText;
                // Blank search text is treated as absent.
                if (StringUtils.isBlank(str2)) {
                    str2 = null;
                }
                libraryApiClient2.getClass();
                // Query parts are collected and later joined with "&". Each filter is added only
                // when present, in the order category, language, search, page, page size.
                List queryParts = AudioHolder.createEntryList();
                if (number != null) {
                    queryParts.add("categories=" + number.longValue());
                }
                String str3 = this.language;
                if (str3 != null) {
                    if (StringUtils.isBlank(str3)) {
                        // A blank language adds no parameter. Language and search values go
                        // through encodeQuery; category and page do not.
                        str3 = null;
                    }
                    if (str3 != null) {
                        queryParts.add("language=".concat(LibraryApiClient.encodeQuery(str3)));
                    }
                }
                if (str2 != null) {
                    if (StringUtils.isBlank(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        queryParts.add("search=".concat(LibraryApiClient.encodeQuery(str2)));
                    }
                }
                int i2 = this.page;
                // Page numbers below 1 are sent as 1: page 0 with category 7 and no language or
                // search yields the parts categories=7, page=1 and the page size.
                if (i2 < 1) {
                    i2 = 1;
                }
                queryParts.add("page=" + i2);
                // The page size is the constant 20 passed through MathUtils.clamp with bounds 1
                // and 100.
                queryParts.add("page_size=" + MathUtils.clamp(20, 1, 100));
                // languageName goes to requestJson as a separate argument, apart from the language
                // query parameter.
                Object podcastsResult = libraryApiClient2.requestJson("/api/v1/podcasts/?".concat(ListUtils.join(AudioHolder.toParts(queryParts), "&", null, 62)), "GET", podcastBrowser2.languageName, null);
                if (!(podcastsResult instanceof Failure)) {
                    try {
                        // Only a successful JSON response is parsed, with a MusicJsonParser built
                        // from the client; a parse exception becomes the result value through
                        // ErrorMapper.fromThrowable.
                        podcastsResult = LibraryApiClient.parsePage((JSONObject) podcastsResult, new MusicJsonParser(7, libraryApiClient2));
                    } catch (Throwable th) {
                        podcastsResult = ErrorMapper.fromThrowable(th);
                    }
                }
                Throwable error2 = Outcome.exceptionOrNull(podcastsResult);
                Activity activity2 = podcastBrowser2.activity;
                int i3 = this.position;
                String str4 = this.language;
                if (error2 == null) {
                    // Here the page number comes before the RadioPage, the reverse of the category
                    // case.
                    activity2.runOnUiThread(new CategoryLoadTask2(podcastBrowser2, i3, str4, this.page, (RadioPage) podcastsResult));
                } else {
                    activity2.runOnUiThread(new LoadErrorTask(podcastBrowser2, i3, str4, error2, 1));
                }
                break;
        }
        return Done.INSTANCE;
    }
}
