/*
 * Asks the playback gateway for the recap, intro, outro and preview segments of a movie or
 * episode, caches the parsed answer and hands it to the player UI. d builds a JSON request from
 * the PlayerOverlay's item and the optional episode, POSTs it to /api/playback/segments/, and
 * turns a successful reply into a PlaybackSegmentsResponse. That response is serialized again with
 * a cached_at time into the overlay's SharedPreferences. The response, or the failure value when
 * the request failed, is then posted to the UI thread in a DispatchTask. Any throwable, checked
 * JSON errors included, is rethrown unchanged through sneakyThrow.
 */
package app.ui2;

import android.content.SharedPreferences;
import app.ui.DispatchTask;
import app.emoji.ViewHelpers;
import app.model.ApiClient;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.PlaybackSegments;
import app.model.PlaybackSegmentsResponse;
import app.store.ProfilePickerDialog;
import org.json.JSONObject;

public final class SavePlaybackSegmentJob extends c2.i_2 implements b2.a_2 {
    public final PlayerOverlay owner;
    public final CatalogEpisode episode;
    public final long durationSeconds;
    public final String cacheKey;
    public final int contentId;
    public final Integer parentId;
    public final String subtitle;
    public final String title;

    public SavePlaybackSegmentJob(PlayerOverlay playerOverlay, CatalogEpisode catalogEpisode, long durationSeconds, String cacheKey, int contentId, Integer parentId, String subtitle, String title) {
        super(0);
        this.owner = playerOverlay;
        this.episode = catalogEpisode;
        this.durationSeconds = durationSeconds;
        this.cacheKey = cacheKey;
        this.contentId = contentId;
        this.parentId = parentId;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final Object d() {
        try {
            PlayerOverlay playerOverlay = this.owner;
            ApiClient apiClient = playerOverlay.api;
            apiClient.getClass();
            String gatewayUrl = playerOverlay.gatewayUrl;
            CatalogItem item = playerOverlay.item;
            c2.h_2.e("item", item);
            CatalogEpisode catalogEpisode = this.episode;
            // A non-null episode switches the request to episode mode: the content type, title
            // format, content id and the extra series fields all depend on it.
            boolean isEpisode = catalogEpisode != null;
            int itemId = item.id;
            // Example: episodeId 901 in item 12 sends xtream_content_id "901" and xtream_parent_id
            // "12"; a movie sends only the item id "12".
            int xtreamId = catalogEpisode != null ? catalogEpisode.episodeId : itemId;
            JSONObject request = new JSONObject().put("content_type", isEpisode ? "episode" : "movie");
            String itemName = item.name;
            String requestTitle;
            if (isEpisode) {
                c2.h_2.b(catalogEpisode);
                // Episode titles join the item name, an em dash, S with the season and E with the
                // episode number, each number first passed through j2.e_2.R.
                requestTitle = itemName + " \u2014 S" + j2.e_2.R(String.valueOf(catalogEpisode.season)) + "E" + j2.e_2.R(String.valueOf(catalogEpisode.episode));
            } else {
                requestTitle = itemName;
            }
            JSONObject titledRequest = request.put("title", requestTitle);
            long duration = this.durationSeconds;
            // The sent duration goes through a.a_2.h with 1, while the raw duration is kept for
            // the reply fallback and the cache key.
            JSONObject jSONObjectPut = titledRequest.put("duration_seconds", a.a_2.h(duration, 1L))
                    .put("xtream_content_id", String.valueOf(xtreamId));
            if (isEpisode) {
                JSONObject seriesRequest = jSONObjectPut.put("series_title", itemName);
                c2.h_2.b(catalogEpisode);
                seriesRequest.put("episode_title", catalogEpisode.title).put("season_number", catalogEpisode.season).put("episode_number", catalogEpisode.episode)
                        .put("xtream_parent_id", String.valueOf(itemId));
            }
            Object result = apiClient.executeRequest("/api/playback/segments/", "POST", gatewayUrl, jSONObjectPut);
            // Only a successful reply is parsed; a Result.Failure stays in result and reaches the
            // UI unchanged.
            if (!(result instanceof kotlin.Result.Failure)) {
                JSONObject json = (JSONObject) result;
                String id = json.optString("id");
                c2.h_2.d("optString(...)", id);
                boolean available = json.optBoolean("available", false);
                boolean pending = json.optBoolean("pending", false);
                String status = json.optString("status");
                String contentType = ViewHelpers.checkedOptString(status, "optString(...)", json, "content_type", "optString(...)");
                // isNull is true for both a missing key and JSON null, so either case gives Java
                // null rather than the optLong default.
                Long tmdbId = json.isNull("tmdb_id") ? null : Long.valueOf(json.optLong("tmdb_id"));
                String imdbId = json.optString("imdb_id");
                // imdb_id becomes null both when it is JSON null and when j2.e_2.O accepts the
                // string.
                if (!json.isNull("imdb_id")) {
                    c2.h_2.b(imdbId);
                    if (j2.e_2.O(imdbId)) {
                        imdbId = null;
                    }
                } else {
                    imdbId = null;
                }
                String responseTitle = json.optString("title");
                String seriesTitle = ViewHelpers.checkedOptString(responseTitle, "optString(...)", json, "series_title", "optString(...)");
                String episodeTitle = json.optString("episode_title");
                c2.h_2.d("optString(...)", episodeTitle);
                Integer seasonNumber = json.isNull("season_number") ? null
                        : Integer.valueOf(json.optInt("season_number"));
                Integer episodeNumber = json.isNull("episode_number") ? null
                        : Integer.valueOf(json.optInt("episode_number"));
                // Falls back to the requested duration when duration_seconds is missing or not
                // numeric.
                long responseDuration = json.optLong("duration_seconds", duration);
                // Each of the four segments is read by ApiClient.parseSegment from its own key in
                // the reply.
                PlaybackSegments segments = new PlaybackSegments(ApiClient.parseSegment(json, "recap"), ApiClient.parseSegment(json, "intro"),
                        ApiClient.parseSegment(json, "outro"), ApiClient.parseSegment(json, "preview"));
                Long introLengthEstimateMs = json.isNull("intro_length_estimate_ms") ? null
                        : Long.valueOf(json.optLong("intro_length_estimate_ms"));
                result = new PlaybackSegmentsResponse(id, available, pending, status, contentType, tmdbId, imdbId, responseTitle, seriesTitle,
                        episodeTitle, seasonNumber, episodeNumber, responseDuration, segments, introLengthEstimateMs);
            }
            // Only a PlaybackSegmentsResponse is cached. A Result.Failure result skips the cache but still
            // reaches the UI below.
            PlaybackSegmentsResponse response = (PlaybackSegmentsResponse) (!(result instanceof kotlin.Result.Failure) ? result : null);
            if (response != null) {
                ProfilePickerDialog profilePickerDialog = playerOverlay.prefs;
                profilePickerDialog.getClass();
                String key = this.cacheKey;
                // The cache entry pairs the serialized response with the write time in epoch
                // milliseconds under cached_at.
                JSONObject entry = new JSONObject().put("cached_at", System.currentTimeMillis());
                JSONObject responseJson = new JSONObject().put("id", response.id).put("available", response.available).put("pending", response.pending)
                        .put("status", response.status).put("content_type", response.contentType);
                Object tmdbIdValue = response.tmdbId;
                // Null fields are written as JSONObject.NULL because put with a Java null removes
                // the key; this keeps every key the parser above reads.
                JSONObject withTmdbId = responseJson.put("tmdb_id", tmdbIdValue == null ? JSONObject.NULL : tmdbIdValue);
                Object imdbIdValue = response.imdbId;
                JSONObject withTitles = withTmdbId.put("imdb_id", imdbIdValue == null ? JSONObject.NULL : imdbIdValue).put("title", response.title)
                        .put("series_title", response.seriesTitle).put("episode_title", response.episodeTitle);
                Object seasonValue = response.seasonNumber;
                JSONObject withSeason = withTitles.put("season_number", seasonValue == null ? JSONObject.NULL : seasonValue);
                Object episodeValue = response.episodeNumber;
                JSONObject withEpisode = withSeason.put("episode_number", episodeValue == null ? JSONObject.NULL : episodeValue)
                        .put("duration_seconds", response.durationSeconds);
                JSONObject segmentsJson = new JSONObject();
                PlaybackSegments segments = response.segments;
                JSONObject withSegments = withEpisode.put("segments",
                        segmentsJson.put("recap", ProfilePickerDialog.serializeSegment(segments.recap)).put("intro", ProfilePickerDialog.serializeSegment(segments.intro))
                        .put("outro", ProfilePickerDialog.serializeSegment(segments.outro))
                        .put("preview", ProfilePickerDialog.serializeSegment(segments.preview)));
                Object introValue = response.introLengthEstimateMs;
                JSONObject fullResponse = withSegments.put("intro_length_estimate_ms", introValue == null ? JSONObject.NULL : introValue);
                c2.h_2.d("put(...)", fullResponse);
                JSONObject cached = entry.put("response", fullResponse);
                SharedPreferences.Editor editor = ((SharedPreferences) profilePickerDialog.prefs).edit();
                Integer parent = parentId;
                // The key is built from cacheKey, contentId, parentId and the requested duration,
                // not the one in the reply, so a lookup must pass the same inputs; apply writes in
                // the background.
                editor.putString(ProfilePickerDialog.cacheKey(key, contentId, parent, duration), cached.toString()).apply();
            }
            DispatchTask dispatchTask = new DispatchTask(playerOverlay, subtitle, this.title, result, 5);
            playerOverlay.activity.runOnUiThread(dispatchTask);
            return N1.h_2.a;
        } catch (Throwable thrown) {
            // The throwable keeps its own type, so callers see the original exception rather than
            // a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
