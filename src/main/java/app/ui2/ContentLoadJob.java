/*
 * Runs one blocking content request on the calling thread and hands the outcome to the UI thread,
 * where a success task or an error task takes over. kind picks the request: 0 lists music library
 * tracks, 1 fetches a podcast episode's stream, and any other value loads the radio favourites.
 * code and index travel unchanged into the posted task, so the UI side can match a result to its
 * request.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import app.model.ApiClient;
import app.model.LibraryApiClient;
import app.model.PodcastEpisode;
import app.model.PodcastEpisodeStream;
import app.model.RadioPage;
import app.ui.UiTask2;

public final class ContentLoadJob extends c2.i_2 implements b2.a_2 {
    public final int kind;
    public final Object source;
    public final Object payload;
    public final int code;
    public final int index;

    /**
     * Always builds a favourites job (kind 2); source and payload must then be a RadioPanel and a
     * RadioFavoriteLoadAction, which the default branch casts to.
     */
    public ContentLoadJob(RadioPanel panel, int requestId, int generation, RadioFavoriteLoadAction action) {
        super(0);
        this.kind = 2;
        this.source = panel;
        this.code = requestId;
        this.index = generation;
        this.payload = action;
    }

    /**
     * Any kind other than 0 or 1 takes the default branch, so the source and payload must fit
     * whichever branch kind selects or the casts in d fail.
     */
    public ContentLoadJob(Object source, Object payload, int code, int index, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.code = code;
        this.index = index;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0: {
                final MusicLibraryView view0 = (MusicLibraryView) this.source;
                String profileId = (String) this.payload;
                Object trackResult = LibraryApiClient.listTracks$default(view0.mediaApi, view0.accountId, null, null, profileId, this.code, 14);
                // A null Throwable here selects the ShowContentTask path; otherwise the error and
                // profile id go to UiTask2 instead.
                Throwable trackError = N1.d_2.a(trackResult);
                final int trackGeneration = this.index;
                if (trackError == null) {
                    final RadioPage trackPage = (RadioPage) trackResult;
                    final int trackRequestId = this.code;
                    view0.activity.runOnUiThread(new ShowContentTask(view0, trackGeneration, profileId, trackPage, trackRequestId));
                } else {
                    view0.activity.runOnUiThread(new UiTask2(trackGeneration, 6, view0, profileId, trackError));
                }
                return N1.h_2.a;
            }
            case 1: {
                final PodcastBrowser view1 = (PodcastBrowser) this.source;
                LibraryApiClient episodeApi = view1.mediaApi;
                long episodeId = ((PodcastEpisode) this.payload).episodeId;
                // Example: episode 42 yields "/api/v1/episodes/42/stream/".
                String streamPath = "/api/v1/episodes/" + episodeId + "/stream/";
                Integer noDuration = null;
                Object streamResult = episodeApi.request(streamPath, "GET", view1.languageName, null);
                // A Result.Failure result skips parsing and goes straight to the error check below.
                if (!(streamResult instanceof kotlin.Result.Failure)) {
                    try {
                        JSONObject streamJson = (JSONObject) streamResult;
                        // A missing episode_id falls back to the requested episode's id.
                        long streamEpisodeId = streamJson.optLong("episode_id", episodeId);
                        String assetId = streamJson.optString("asset_id");
                        String rawUrl = streamJson.optString("url");
                        String streamUrl = episodeApi.resolveUrl(rawUrl);
                        // JSONObject.isNull is true for both a missing key and JSON null, so
                        // either leaves the duration null.
                        Integer duration = !streamJson.isNull("duration_seconds")
                                ? Integer.valueOf(streamJson.optInt("duration_seconds")) : noDuration;
                        PodcastEpisodeStream parsedStream = new PodcastEpisodeStream(streamEpisodeId, assetId, streamUrl, duration);
                        // The stream object is built before this check, but when the check throws,
                        // the catch replaces it with the failure value and it is never delivered.
                        if (j2.e_2.O(streamUrl)) {
                            throw new IllegalArgumentException("Flux podcast absent.");
                        }
                        streamResult = parsedStream;
                    } catch (Throwable e) {
                        streamResult = b1.E_2.k(e);
                    }
                }
                Throwable streamError = N1.d_2.a(streamResult);
                int episodeRequestId = this.code;
                PodcastEpisode episode = (PodcastEpisode) this.payload;
                if (streamError == null) {
                    final PodcastEpisodeStream stream = (PodcastEpisodeStream) streamResult;
                    final int episodeGeneration = this.index;
                    view1.activity.runOnUiThread(new ShowContentTask(view1, episodeRequestId, episode, stream, episodeGeneration, 2));
                } else {
                    view1.activity.runOnUiThread(new UiTask2(episodeRequestId, 7, view1, streamError, episode));
                }
                return N1.h_2.a;
            }
            default: {
                final RadioPanel panel = (RadioPanel) this.source;
                ApiClient favoritesApi = panel.favoritesApi;
                // The response becomes a map from content id to favourite id.
                Object favoritesResult = favoritesApi.request("/api/favorites/?content_type=radio", "GET", panel.title, null);
                if (!(favoritesResult instanceof kotlin.Result.Failure)) {
                    try {
                        JSONObject favoritesJson = (JSONObject) favoritesResult;
                        P1.f_2 favoriteMap = new P1.f_2();
                        // Entries without a usable content id or favourite id are skipped with
                        // continue, so one bad entry does not fail the whole list.
                        for (JSONObject favorite : (ArrayList<JSONObject>) ApiClient.itemsOf(favoritesJson)) {
                            JSONObject content = ApiClient.contentOf(favorite);
                            String rawContentId = favorite.optString("content_id");
                            Long contentId = j2.l_2.E(rawContentId);
                            long favoriteContentId;
                            if (contentId == null) {
                                // Fall back to the nested content object's "id", then its "content_id".
                                String nestedId;
                                if (content != null && (nestedId = content.optString("id")) != null) {
                                    contentId = j2.l_2.E(nestedId);
                                } else {
                                    contentId = null;
                                }
                                if (contentId == null) {
                                    String nestedContentId;
                                    Long fallbackId;
                                    if (content != null && (nestedContentId = content.optString("content_id")) != null) {
                                        fallbackId = j2.l_2.E(nestedContentId);
                                    } else {
                                        fallbackId = null;
                                    }
                                    if (fallbackId == null) {
                                        continue;
                                    }
                                    favoriteContentId = fallbackId;
                                } else {
                                    favoriteContentId = contentId;
                                }
                            } else {
                                favoriteContentId = contentId;
                            }
                            String favoriteId = ApiClient.favoriteIdOf(favorite);
                            if (favoriteId == null) {
                                continue;
                            }
                            // The content id chosen is the first of the three candidates for which
                            // j2.l_2.E gives a non-null value.
                            favoriteMap.put(favoriteContentId, favoriteId);
                        }
                        favoritesResult = favoriteMap.b();
                    } catch (Throwable e) {
                        favoritesResult = b1.E_2.k(e);
                    }
                }
                Throwable favoritesError = N1.d_2.a(favoritesResult);
                int favoriteRequestId = this.code;
                if (favoritesError == null) {
                    final Map<Long, String> favoriteIds = (Map<Long, String>) favoritesResult;
                    final int favoriteGeneration = this.index;
                    final RadioFavoriteLoadAction action = (RadioFavoriteLoadAction) this.payload;
                    panel.activity.runOnUiThread(new ShowContentTask(panel, favoriteRequestId, favoriteGeneration, favoriteIds, action));
                } else {
                    // Favourite errors go through ErrorDispatcher, unlike the other two branches,
                    // which use UiTask2.
                    panel.activity.runOnUiThread(new ErrorDispatcher(panel, favoriteRequestId, favoritesError, 1));
                }
                return N1.h_2.a;
            }
        }
    }
}
