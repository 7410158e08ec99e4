/*
 * Background loader for MainActivity's home data, podcast history and audiobook history, or for an
 * AudiobookBrowser book load. Each constructor fixes kind, and d() switches on it. Kind 0 may
 * refetch home data and then syncs podcasts for one profile. Kind 1 gets home data from an
 * argument, the cache or the network, then syncs podcast and audiobook history and posts a
 * PostedAction to the UI thread. Kind 2 hands off to AudiobookBrowser.loadBooks. Results go
 * through the activity's LocalStore, and a null store aborts the task.
 */
package app.ui;

import com.renmetor.tv.MainActivity;

import java.util.List;

import org.json.JSONObject;

import app.model.ApiClient;
import app.model.HomeData;
import app.model.ItemExtractor;
import app.model.ProfileInfo;
import app.prefs.LocalStore;
import app.ui2.AudiobookBrowser;

public final class ContentLoadTask extends c2.i_2 implements b2.a_2 {
    /**
     * Selects the branch of d(). It is set only by the constructors, to 0, 1 or 2.
     */
    public final int kind;
    /**
     * Holds the MainActivity for kinds 0 and 1 and the AudiobookBrowser for kind 2, and d() casts
     * it back to that type.
     */
    public final Object contentId;
    /**
     * The profile id string for kind 0, a HomeData or null for kind 1, and the second string for
     * loadBooks in kind 2.
     */
    public final Object extra;
    /**
     * The string passed to fetchHome, fetchContinueWatchingPodcasts and request in kinds 0 and 1,
     * and first to loadBooks in kind 2.
     */
    public final String owner;
    /**
     * In kind 0 it gates both the home fetch and the release of the activity's active flag. Kind 1
     * forwards it to PostedAction and kind 2 to loadBooks.
     */
    public final boolean refresh;

    public ContentLoadTask(AudiobookBrowser audiobookBrowser, String str, String str2, boolean z) {
        super(0);
        this.kind = 2;
        this.contentId = audiobookBrowser;
        this.owner = str;
        this.extra = str2;
        this.refresh = z;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                // The finally block releases the active flag even when a fetch or a missing store
                // throws.
                try {
                    if (this.refresh) {
                        Object objFetchHome = ((MainActivity) this.contentId).callbacks.fetchHome(this.owner);
                        MainActivity mainActivity = (MainActivity) this.contentId;
                        String str = (String) this.extra;
                        if (!(objFetchHome instanceof kotlin.Result.Failure)) {
                            HomeData homeData = (HomeData) objFetchHome;
                            LocalStore localStore = mainActivity.store;
                            if (localStore == null) {
                                c2.h_2.h("store");
                                throw null;
                            }
                            // Home data is applied only while the requested profile is still the
                            // active one, so a result that arrives after a profile switch is
                            // dropped.
                            if (c2.h_2.a(localStore.getActiveProfileId(), str)) {
                                ProfileInfo profileInfo = homeData.profile;
                                String str2 = profileInfo != null ? profileInfo.id : null;
                                // A mismatch between the requested id and the returned profile id
                                // also drops the data, unless either is null or passes j2.e_2.O.
                                // For example, requested "a" with returned "b" skips all three
                                // calls.
                                if (str == null || j2.e_2.O(str) || str2 == null || j2.e_2.O(str2) || str.equals(str2)) {
                                    MainActivity.applyHomeData(mainActivity, homeData);
                                    mainActivity.cacheCategories(homeData.lastPlayed);
                                    mainActivity.saveWatchProgress(homeData.continueWatching);
                                }
                            }
                        }
                    }
                    Object objFetchContinueWatchingPodcasts = ((MainActivity) this.contentId).callbacks.fetchContinueWatchingPodcasts(this.owner);
                    MainActivity mainActivity2 = (MainActivity) this.contentId;
                    String str3 = (String) this.extra;
                    if (!(objFetchContinueWatchingPodcasts instanceof kotlin.Result.Failure)) {
                        List list = (List) objFetchContinueWatchingPodcasts;
                        LocalStore localStore2 = mainActivity2.store;
                        if (localStore2 == null) {
                            c2.h_2.h("store");
                            throw null;
                        }
                        if (c2.h_2.a(localStore2.getActiveProfileId(), str3) && !list.isEmpty()) {
                            LocalStore currentStore = mainActivity2.store;
                            if (currentStore == null) {
                                c2.h_2.h("store");
                                throw null;
                            }
                            currentStore.savePodcastHistory(str3, list);
                        }
                    }
                    return N1.h_2.a;
                } finally {
                    if (this.refresh) {
                        // The flag is cleared under the activity's lock, so code that synchronizes
                        // on the same lock sees the change.
                        synchronized (((MainActivity) this.contentId).lock) {
                            ((MainActivity) this.contentId).active = false;
                        }
                    }
                }
            case 1:
                MainActivity mainActivity3 = (MainActivity) this.contentId;
                String str4 = this.owner;
                // A null owner, or one that passes j2.e_2.O, skips all fetching and only posts the
                // PostedAction.
                if (str4 != null && !j2.e_2.O(str4)) {
                    HomeData homeData2 = (HomeData) this.extra;
                    if (homeData2 == null) {
                        LocalStore localStore3 = mainActivity3.store;
                        if (localStore3 == null) {
                            c2.h_2.h("store");
                            throw null;
                        }
                        // With no HomeData passed in, falls back to getCachedToken for the
                        // currently active profile.
                        homeData2 = mainActivity3.getCachedToken(localStore3.getActiveProfileId());
                    }
                    // The network is asked only when neither the argument nor the cache gave home
                    // data. A passed or cached value is not applied here.
                    if (homeData2 == null) {
                        Object objFetchHome2 = mainActivity3.callbacks.fetchHome(str4);
                        if (!(objFetchHome2 instanceof kotlin.Result.Failure)) {
                            MainActivity.applyHomeData(mainActivity3, (HomeData) objFetchHome2);
                        }
                    }
                    Object objFetchContinueWatchingPodcasts2 = mainActivity3.callbacks.fetchContinueWatchingPodcasts(str4);
                    if (!(objFetchContinueWatchingPodcasts2 instanceof kotlin.Result.Failure)) {
                        List list2 = (List) objFetchContinueWatchingPodcasts2;
                        if (!list2.isEmpty()) {
                            LocalStore localStore4 = mainActivity3.store;
                            if (localStore4 == null) {
                                c2.h_2.h("store");
                                throw null;
                            }
                            // Unlike kind 0, this saves under whichever profile is active at save
                            // time, not under a captured id.
                            localStore4.savePodcastHistory(localStore4.getActiveProfileId(), list2);
                        }
                    }
                    ApiClient apiClient = mainActivity3.callbacks;
                    apiClient.getClass();
                    Object response = apiClient.request("/api/history/continue-watching/?content_type=audiobook_chapter", "GET", str4, null);
                    if (!(response instanceof kotlin.Result.Failure)) {
                        // On success, the "results" list from parseContentList goes through the i2
                        // chain built with AUDIOBOOK_CHAPTER_FILTER, AUDIOBOOK_CHAPTER_ID and
                        // ITEM_CONTENT_ID. A failure skips both this step and the save below.
                        response = i2.k_2.I(new i2.c(new i2.c(new i2.h_2(O1.k_2.I(apiClient.parseContentList((JSONObject) response, "results")), true, ItemExtractor.AUDIOBOOK_CHAPTER_FILTER), ItemExtractor.AUDIOBOOK_CHAPTER_ID, 1), ItemExtractor.ITEM_CONTENT_ID, 0));
                    }
                    if (!(response instanceof kotlin.Result.Failure)) {
                        List list3 = (List) response;
                        if (!list3.isEmpty()) {
                            LocalStore localStore5 = mainActivity3.store;
                            if (localStore5 == null) {
                                c2.h_2.h("store");
                                throw null;
                            }
                            localStore5.saveAudiobookHistory(localStore5.getActiveProfileId(), list3);
                        }
                    }
                }
                // Posted on every kind 1 path that does not throw, including the skipped-owner
                // path, with refresh forwarded.
                mainActivity3.runOnUiThread(new PostedAction(mainActivity3, this.refresh, 0));
                return N1.h_2.a;
            // Kind 2 does no work of its own. Both strings and the flag go straight to loadBooks.
            default:
                ((AudiobookBrowser) this.contentId).loadBooks(this.owner, (String) this.extra, this.refresh);
                return N1.h_2.a;
        }
    }

    public ContentLoadTask(String str, HomeData homeData, MainActivity mainActivity, boolean z) {
        super(0);
        this.kind = 1;
        this.owner = str;
        this.extra = homeData;
        this.contentId = mainActivity;
        this.refresh = z;
    }

    public ContentLoadTask(boolean z, MainActivity mainActivity, String str, String str2) {
        super(0);
        this.kind = 0;
        this.owner = str;
        this.extra = str2;
        this.contentId = mainActivity;
        this.refresh = z;
    }
}
