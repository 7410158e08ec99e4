/*
 * Loads the home screen's data and decides between opening the cached catalog directly and showing
 * the loading screen. invoke fetches home data with the token and applies it to the activity. It
 * then saves continue-watching podcast history for the active profile and builds a SyncVersion,
 * either from the home data's sync block or, when home data failed, from a separate sync-version
 * fetch. Only a cache that opens, holds live, vod and series categories, matches that SyncVersion
 * and passes MainActivity.isSyncReady is used: its sync status is saved and ActivityTask kind 4 is
 * posted to the UI thread. Every other outcome posts a kind 0 HomeLoader carrying the spinner flag
 * and the home data, which may be null. activity.store and activity.cache must be set before
 * invoke, or it throws an uninitialized-property exception.
 */
package app.ui;

import com.renmetor.tv.MainActivity;

import java.util.List;

import app.model.ApiClient;
import app.model.HomeData;
import app.model.HomeSyncInfo;
import app.model.HomeSyncSection;
import app.model.SyncVersion;
import app.catalog.ContentDatabase;
import app.prefs.LocalStore;

import kotlin.Result.Failure;
import kotlin.Unit;
import errors.ErrorMapper;
import functions.Callback;
import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Loads home data and sync state; opens the cached catalog when it is complete and current,
 * otherwise falls back to the loading screen.
 */
public final class ContentLoader extends Lambda implements Callback {
    public final MainActivity activity;
    /**
     * Auth token passed to each API fetch in invoke.
     */
    public final String token;
    /**
     * Read only on the fallback path, where it is handed unchanged to HomeLoader.
     */
    public final boolean showSpinner;

    public ContentLoader(MainActivity mainActivity, String str, boolean z) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.activity = mainActivity;
        this.token = str;
        this.showSpinner = z;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        ApiClient apiClient = activity.callbacks;
        String str = this.token;
        Object home = apiClient.fetchHome(str);
        // A Failure result becomes null. A failed home fetch then skips applyHomeData, switches to
        // the separate sync-version fetch and hands null home data to HomeLoader.
        HomeData homeData = (HomeData) (home instanceof Failure ? null : home);
        if (homeData != null) {
            MainActivity.applyHomeData(activity, homeData);
        }
        ApiClient apiClient2 = activity.callbacks;
        Object fetchContinueWatchingPodcasts = apiClient2.fetchContinueWatchingPodcasts(str);
        if (!(fetchContinueWatchingPodcasts instanceof Failure)) {
            List list = (List) fetchContinueWatchingPodcasts;
            // An empty or failed podcast list leaves the stored history as it was, instead of
            // overwriting it.
            if (!list.isEmpty()) {
                LocalStore localStore = activity.store;
                if (localStore != null) {
                    localStore.savePodcastHistory(localStore.getActiveProfileId(), list);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
            }
        }
        SyncVersion syncVersion;
        // Home data already carries sync info, so the second network call is made only when the
        // home fetch failed.
        if (homeData != null) {
            HomeSyncInfo homeSyncInfo = homeData.sync;
            HomeSyncSection homeSyncSection = homeSyncInfo.live;
            HomeSyncSection homeSyncSection2 = homeSyncInfo.vod;
            HomeSyncSection homeSyncSection3 = homeSyncInfo.series;
            String str2 = homeSyncInfo.status;
            String str3 = homeSyncInfo.lastError;
            String str4 = homeSyncInfo.contentProfileId;
            String str5 = homeSyncSection.lastSync;
            String str6 = homeSyncSection2.lastSync;
            String str7 = homeSyncSection3.lastSync;
            String str8 = homeSyncSection.status;
            String str9 = homeSyncSection2.status;
            String str10 = homeSyncSection3.status;
            String str11 = homeSyncSection.version;
            String str12 = homeSyncSection2.version;
            String str13 = homeSyncSection3.version;
            // Argument order: live, vod and series versions; content profile id; live, vod and
            // series last-sync times; the three section statuses; overall status; last error.
            syncVersion = new SyncVersion(str11, str12, str13, str4, str5, str6, str7, str8, str9, str10, str2, str3);
        } else {
            Object fetchSyncVersion = apiClient2.fetchSyncVersion(str);
            syncVersion = (SyncVersion) (fetchSyncVersion instanceof Failure ? null : fetchSyncVersion);
        }
        // With no SyncVersion (home and sync fetches both failed), the cache is never checked and
        // the loading screen is posted.
        if (syncVersion != null) {
            ContentDatabase contentDatabase = activity.cache;
            if (contentDatabase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cache");
                throw null;
            }
            // If the database cannot be opened or recreated, usable stays false and the code falls
            // through to the loading screen.
            boolean opened = contentDatabase.openOrRecreate();
            boolean usable = false;
            if (opened) {
                Object result;
                // Any failure while checking the cache counts as "not usable"
                try {
                    ContentDatabase contentDatabase2 = activity.cache;
                    if (contentDatabase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cache");
                        throw null;
                    }
                    // The checks are nested, so the first false one skips the rest. All three
                    // content types must have categories before the sync state is compared.
                    if (contentDatabase2.hasLiveCategories()) {
                        ContentDatabase contentDatabase3 = activity.cache;
                        if (contentDatabase3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cache");
                            throw null;
                        }
                        if (contentDatabase3.hasCatalogCategories("vod")) {
                            ContentDatabase contentDatabase4 = activity.cache;
                            if (contentDatabase4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cache");
                                throw null;
                            }
                            if (contentDatabase4.hasCatalogCategories("series")) {
                                ContentDatabase contentDatabase5 = activity.cache;
                                if (contentDatabase5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("cache");
                                    throw null;
                                }
                                // Both conditions must hold: the stored sync status matches this
                                // SyncVersion, and the activity judges the sync ready.
                                if (contentDatabase5.matchesSyncStatus(syncVersion) && MainActivity.isSyncReady(syncVersion)) {
                                    usable = true;
                                }
                            }
                        }
                    }
                    result = usable;
                } catch (Throwable th) {
                    // If the mapped throwable is a Failure, the following step turns it into
                    // false, so an exception during the checks selects the loading screen.
                    result = ErrorMapper.map(th);
                }
                Boolean fallback = Boolean.FALSE;
                usable = (Boolean) (result instanceof Failure ? fallback : result);
            }
            if (usable) {
                ContentDatabase contentDatabase6 = activity.cache;
                if (contentDatabase6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cache");
                    throw null;
                }
                // The fresh sync status is written before the catalog is opened from the cache.
                contentDatabase6.saveAllSyncStatus(syncVersion);
                // The UI work is posted to the UI thread, and invoke returns right away so the
                // loading screen is not built as well.
                activity.runOnUiThread(new ActivityTask(activity, 4));
                return Unit.INSTANCE;
            }
        }
        boolean showSpinner = this.showSpinner;
        // The fallback hands the possibly null home data on to HomeLoader kind 0.
        activity.runOnUiThread(new HomeLoader(activity, showSpinner, homeData));
        return Unit.INSTANCE;
    }
}
