/*
 * Runs one of several podcast-player actions on the given PodcastBrowser when d() is called,
 * choosing the action by mode. Modes 0 and 1 skip episodes forward or back, 2 and 4 call seekBy
 * with -10000 or 10000, 3 toggles play and pause, and 5 asks the server for podcast history and
 * stores it. Every mode outside 0 to 5 refreshes the current screen. Mode 5 makes its server call
 * inside d() and reaches the UI only through runOnUiThread; the other modes call straight into the
 * browser and its player.
 */
package app.ui2;

import android.app.Activity;

import app.emoji.ViewHelpers;
import app.model.ApiClient;
import app.model.ApiException;
import app.model.HomeContentItem;
import app.model.ItemExtractor;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class FeedActionTask extends c2.i_2 implements b2.a_2 {
    /**
     * Browser whose player, preferences, API client and activity every mode reads.
     */
    public final PodcastBrowser owner;
    /**
     * Picks the branch in d(); values outside 0 to 5 fall to the refresh branch.
     */
    public final int mode;

    public FeedActionTask(PodcastBrowser podcastBrowser, int i) {
        super(0);
        this.mode = i;
        this.owner = podcastBrowser;
    }

    @Override
    public final Object d() {
        kotlin.Unit unit = N1.h_2.a;
        final PodcastBrowser podcastBrowser = this.owner;
        switch (this.mode) {
            case 0:
                PodcastBrowser.skipEpisode(podcastBrowser, 1);
                return unit;
            case 1:
                PodcastBrowser.skipEpisode(podcastBrowser, -1);
                return unit;
            case 2:
                StreamPlayer streamPlayer = podcastBrowser.player;
                // With no player the seek is skipped and d() still returns normally.
                if (streamPlayer != null) {
                    streamPlayer.seekBy(-10000L);
                }
                return unit;
            case 3:
                podcastBrowser.togglePlayPause();
                return unit;
            case 4:
                StreamPlayer streamPlayer2 = podcastBrowser.player;
                if (streamPlayer2 != null) {
                    streamPlayer2.seekBy(10000L);
                }
                return unit;
            case 5:
                Set sessionEndCodes = ApiClient.sessionEndCodes;
                ApiClient apiClient = podcastBrowser.favoritesApi;
                apiClient.getClass();
                String str = podcastBrowser.languageName;
                // GET on the history path with a limit appended, sending languageName and no body.
                Object executeRequest = apiClient.executeRequest(ViewHelpers.concatIntSuffix(a.a_2.k(30, 1, 100), "/api/history/?content_type=podcast_episode&limit="), "GET", str, null);
                // Only a result that is not a Result.Failure is turned into the episode list. A Result.Failure goes
                // on unchanged to the error check below.
                if (!(executeRequest instanceof kotlin.Result.Failure)) {
                    executeRequest = i2.k_2.I(new i2.c(new i2.h_2(O1.k_2.I(apiClient.parseContentList((JSONObject) executeRequest, "results")), true, ItemExtractor.IS_INCOMPLETE_PODCAST_EPISODE), ItemExtractor.ITEM_CONTENT_ID, 0));
                }
                // A null error means executeRequest now holds the episode list; any other error
                // skips saving entirely.
                Throwable error = N1.d_2.a(executeRequest);
                final Activity activity = podcastBrowser.activity;
                if (error == null) {
                    final List list = (List) executeRequest;
                    final LocalStore localStore = podcastBrowser.prefs;
                    final String activeProfileId = localStore.getActiveProfileId();
                    final String str2 = podcastBrowser.sessionId;
                    // The fetched list is used only when the check on the active profile id and
                    // sessionId passes; otherwise it is dropped and nothing is saved or shown.
                    if (c2.h_2.a(activeProfileId, str2)) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : list) {
                            if (!j2.e_2.O(((HomeContentItem) item).title)) {
                                filtered.add(item);
                            }
                        }
                        ArrayList arrayList = new ArrayList<>(O1.m_2.F(filtered));
                        for (HomeContentItem homeContentItem : (ArrayList<HomeContentItem>) filtered) {
                            // arrayList holds a copy of each kept item with "podcast_episode"
                            // passed to copy$default, so the stored entries carry that content
                            // type.
                            arrayList.add(HomeContentItem.copy$default(homeContentItem, "podcast_episode", null, 16381));
                        }
                        List history = O1.k_2.U(20, arrayList);
                        // An empty result keeps the history already stored for this session, and
                        // that same list is saved back and shown, so an empty server answer never
                        // clears it.
                        if (history.isEmpty()) {
                            history = localStore.getPodcastHistory(str2);
                        }
                        localStore.savePodcastHistory(str2, history);
                        // The UI update runs on the activity's main thread, with the history list
                        // handed to MessageDispatcher mode 6.
                        activity.runOnUiThread(new MessageDispatcher(6, podcastBrowser, history));
                    }
                } else if (error instanceof ApiException) {
                    Integer num = ((ApiException) error).statusCode;
                    // Only status 401 triggers a UI action; other status codes and errors that are
                    // not ApiException are dropped silently.
                    if (num != null && num.intValue() == 401) {
                        activity.runOnUiThread(new FocusRequestRunnable(podcastBrowser, 4));
                    }
                }
                return unit;
            default:
                // Also reached for negative modes, since only 0 to 5 have their own cases.
                podcastBrowser.refreshCurrentScreen();
                return unit;
        }
    }
}
