/*
 * Runs background loads chosen by mode, each ending on the UI thread or in a handler call. Mode 0
 * runs BrowseFragment.loadItems for a query and posts CategoryLoadTask. Mode 1 resolves a radio
 * station's stream over the radio API and posts a DispatchRunnable of kind 4 on success or 5 on
 * error. Mode 2, fixed by the four-argument constructor, calls SearchSubmitHandler with the
 * section key, category and requestId. The work itself runs on whatever thread calls invoke.
 */
package app.ui2;

import android.app.Activity;
import app.model.LibraryApiClient;
import app.model.Category;
import app.model.RadioNowPlaying;
import app.model.RadioStation;
import app.model.RadioStreamResolution;
import app.ui.DispatchRunnable;
import app.ui.SearchSubmitHandler;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class StreamLoadTask extends Lambda implements Function0 {
    public final int mode;
    public final Object owner;
    /**
     * item and extra are cast per mode: a query string and Category, a RadioStation and
     * PlayerBarHolder, or a section and Category.
     */
    public final Object item;
    public final Object extra;
    public final int requestId;

    public StreamLoadTask(int id, int mode, Object owner, Object item, Object extra) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
        this.requestId = id;
    }

    public StreamLoadTask(SearchSubmitHandler searchSubmitHandler, HiddenCategorySection hiddenCategorySection, Category category, int id) {
        super(0);
        this.mode = 2;
        this.owner = searchSubmitHandler;
        this.item = hiddenCategorySection;
        this.extra = category;
        this.requestId = id;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String query = (String) this.item;
                ((BrowseFragment) this.owner).activity.runOnUiThread(new CategoryLoadTask((BrowseFragment) this.owner, ((BrowseFragment) this.owner).loadItems(this.requestId, query, false), query, (Category) this.extra));
                return Unit.INSTANCE;
            }
            case 1: {
                RadioPanel radioPanel = (RadioPanel) this.owner;
                LibraryApiClient api = radioPanel.api;
                long radioId = ((RadioStation) this.item).stationId;
                String title = radioPanel.title;
                // Example: station 42 gives "/api/v1/radios/42/stream/", requested with GET and
                // the panel title.
                String path = "/api/v1/radios/" + radioId + "/stream/";
                Object response = api.requestJson(path, "GET", title, null);
                if (!(response instanceof Result.Failure)) {
                    try {
                        JSONObject json = (JSONObject) response;
                        JSONObject nowPlayingJson = json.optJSONObject("now_playing");
                        // A missing radio_id keeps the requested station id; a missing stream_id
                        // becomes 0.
                        long resolvedRadioId = json.optLong("radio_id", radioId);
                        long streamId = json.optLong("stream_id");
                        String rawUrl = json.optString("url");
                        String url = api.resolveUrl(rawUrl);
                        RadioNowPlaying nowPlaying;
                        if (nowPlayingJson != null) {
                            String songTitle = nowPlayingJson.optString("title");
                            String artist = nowPlayingJson.optString("artist");
                            String updatedAt = nowPlayingJson.optString("updated_at");
                            // updated_at is stored as null when j2.e_2.O holds for it.
                            String updatedAtOrNull = !j2.e_2.O(updatedAt) ? updatedAt : null;
                            nowPlaying = new RadioNowPlaying(songTitle, artist, updatedAtOrNull);
                        } else {
                            nowPlaying = null;
                        }
                        RadioStreamResolution resolution = new RadioStreamResolution(resolvedRadioId, streamId, url, nowPlaying);
                        // The URL check comes after the resolution is built; if it throws, the
                        // resolution is discarded and the catch turns the exception into the
                        // failure value.
                        if (j2.e_2.O(url)) {
                            throw new IllegalArgumentException("URL radio absente.");
                        }
                        response = resolution;
                    } catch (Throwable e) {
                        response = b1.E_2.k(e);
                    }
                }
                Throwable error = N1.d_2.a(response);
                Activity activity = radioPanel.activity;
                int id = this.requestId;
                RadioStation radioStation = (RadioStation) this.item;
                PlayerBarHolder row = (PlayerBarHolder) this.extra;
                // The success path passes the resolution and the error path the throwable, both
                // together with the station and the row.
                if (error == null) {
                    activity.runOnUiThread(new DispatchRunnable(radioPanel, id, radioStation, (RadioStreamResolution) response, row, 4));
                } else {
                    activity.runOnUiThread(new DispatchRunnable(radioPanel, id, radioStation, error, row, 5));
                }
                return Unit.INSTANCE;
            }
            default:
                ((SearchSubmitHandler) this.owner).invoke(((HiddenCategorySection) this.item).key, (Category) this.extra, Integer.valueOf(this.requestId));
                return Unit.INSTANCE;
        }
    }
}
