/*
 * Fetches one page of artists for a MusicLibraryView and hands the outcome back to the UI thread.
 * invoke builds the query from the captured category and page, calls the creators endpoint through
 * the view's mediaApi, and parses the JSON into a RadioPage. Parse errors are folded into the same
 * failure value as request errors, so one check picks between ArtistPageUpdate and UiTask2.
 */
package app.ui2;

import android.app.Activity;

import app.model.LibraryApiClient;
import app.model.MusicJsonParser;
import app.model.RadioPage;
import app.ui.UiTask2;
import audio.AudioHolder;
import collections.ListUtils;
import kotlin.Result.Failure;
import core.Outcome;
import kotlin.Unit;
import errors.ErrorMapper;
import functions.Callback;
import java.util.List;
import runtime.Lambda;
import util.MathUtils;

import org.json.JSONObject;

public final class ArtistPageLoader extends Lambda implements Callback {
    public final MusicLibraryView owner;
    public final Long categoryId;
    public final int pageNumber;
    /**
     * Copied into ArtistPageUpdate, which drops the page unless this still equals the view's
     * artistRequestId.
     */
    public final int requestId;
    public final boolean clearExisting;
    public final Long sourceId;

    public ArtistPageLoader(MusicLibraryView owner, Long categoryId, int pageNumber, int requestId, boolean clearExisting, Long sourceId) {
        super(0);
        this.owner = owner;
        this.categoryId = categoryId;
        this.pageNumber = pageNumber;
        this.requestId = requestId;
        this.clearExisting = clearExisting;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke() {
        MusicLibraryView owner = this.owner;
        LibraryApiClient api = owner.mediaApi;
        // Throws NullPointerException here when mediaApi is null, before any request is built.
        api.getClass();
        List params = AudioHolder.createList();
        params.add("kind=artist");
        Long categoryId = this.categoryId;
        if (categoryId != null) {
            params.add("category=" + categoryId.longValue());
        }

        int pageNumber = this.pageNumber;
        // Pages below 1 are sent as page=1, so 0 or -2 both request the first page; the raw value
        // is still passed on to ArtistPageUpdate below.
        params.add("page=" + (pageNumber < 1 ? 1 : pageNumber));
        params.add("page_size=" + MathUtils.clamp(50, 1, 100));
        String query = ListUtils.join(AudioHolder.toQueryString(params), "&", null, 62);
        Object result = api.requestJson("/api/v1/creators/?".concat(query), "GET", owner.accountId, null);
        // requestJson yields either a Failure or a JSONObject; only the latter is parsed, and a
        // throw while parsing becomes a failure value through ErrorMapper.map.
        if (!(result instanceof Failure)) {
            try {
                result = LibraryApiClient.parsePage((JSONObject) result, new MusicJsonParser(4, api));
            } catch (Throwable e) {
                result = ErrorMapper.map(e);
            }
        }

        Throwable error = Outcome.exceptionOrNull(result);
        Activity activity = owner.activity;
        int requestId = this.requestId;
        if (error == null) {
            RadioPage page = (RadioPage) result;
            activity.runOnUiThread(new ArtistPageUpdate(owner, requestId, categoryId, this.clearExisting, page, pageNumber, this.sourceId));
        } else {
            activity.runOnUiThread(new UiTask2(requestId, 4, owner, categoryId, error));
        }

        return Unit.INSTANCE;
    }
}
