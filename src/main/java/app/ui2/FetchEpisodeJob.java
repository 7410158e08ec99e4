/*
 * Loads one podcast episode and then its podcast, and hands the outcome to the owning
 * PodcastBrowser's UI thread. The episode JSON comes from requestJson and is parsed with
 * parseEpisode; a throwable from parsing is passed to b1.E_2.k and kept as the result. The podcast
 * is fetched only when no throwable comes back for the episode. Success posts a DispatchTask
 * carrying podcast, episode and callback; an episode error posts ErrorDispatcher2 with mode 0, a
 * podcast error with mode 1.
 */
package app.ui2;

import android.app.Activity;
import app.ui.DispatchTask;
import app.model.HomeContentItem;
import app.model.LibraryApiClient;
import app.model.PodcastEpisode;
import app.model.PodcastItem;
import org.json.JSONObject;

public final class FetchEpisodeJob extends c2.i_2 implements b2.a_2 {
    public final PodcastBrowser owner;
    public final long episodeId;
    public final Long podcastId;
    public final HomeContentItem callback;

    public FetchEpisodeJob(PodcastBrowser podcastBrowser, long episodeId, Long podcastId, HomeContentItem homeContentItem) {
        super(0);
        this.owner = podcastBrowser;
        this.episodeId = episodeId;
        this.podcastId = podcastId;
        this.callback = homeContentItem;
    }

    @Override
    public final Object d() {
        PodcastBrowser podcastBrowser = this.owner;
        LibraryApiClient mediaApi = podcastBrowser.mediaApi;
        mediaApi.getClass();
        // Example: episodeId 7 gives the path /api/v1/episodes/7/.
        String path = "/api/v1/episodes/" + this.episodeId + "/";
        String contentId = podcastBrowser.languageName;
        Object episodeResult = mediaApi.requestJson(path, "GET", contentId, null);
        if (!(episodeResult instanceof kotlin.Result.Failure)) {
            try {
                episodeResult = mediaApi.parseEpisode((JSONObject) episodeResult);
            } catch (Throwable th) {
                episodeResult = b1.E_2.k(th);
            }
        }
        Throwable episodeError = N1.d_2.a(episodeResult);
        Activity activity = podcastBrowser.activity;
        if (episodeError == null) {
            PodcastEpisode podcastEpisode = (PodcastEpisode) episodeResult;
            Long podcastId = this.podcastId;
            // An explicit podcastId wins; when it is null the id comes from the parsed episode,
            // e.g. null with episode podcastId 42 requests podcast 42.
            Object podcastResult = mediaApi.fetchPodcast(contentId, podcastId != null ? podcastId.longValue() : podcastEpisode.podcastId);
            Throwable podcastError = N1.d_2.a(podcastResult);
            if (podcastError == null) {
                PodcastItem podcastItem = (PodcastItem) podcastResult;
                activity.runOnUiThread(new DispatchTask(podcastBrowser, podcastItem, podcastEpisode, this.callback, 10));
            } else {
                activity.runOnUiThread(new ErrorDispatcher2(podcastBrowser, podcastError, 1));
            }
        } else {
            activity.runOnUiThread(new ErrorDispatcher2(podcastBrowser, episodeError, 0));
        }
        return N1.h_2.a;
    }
}
