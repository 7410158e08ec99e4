/*
 * Synchronizes the IPTV catalog for one profile into the local ContentDatabase and LocalStore,
 * reporting progress and status text through callbacks. syncCatalog decides from the home sync
 * info or the server's SyncVersion whether the backend catalog is ready, and sends a sync request
 * and polls when it is not. syncLiveStreams and syncContentType each clear the cached rows for
 * their content while holding the database's monitor, then refetch categories, per-category items
 * and favorites and write them back. isPending, isSyncComplete and isUsableValue are the shared
 * status rules, and the three sync methods rethrow any exception unchanged through sneakyThrow.
 */
package app.ui2;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.catalog.ContentDatabase;
import app.model.ApiClient;
import app.model.Category;
import app.model.HomeData;
import app.model.HomeSyncInfo;
import app.model.HomeSyncSection;
import app.model.LiveStreamsPage;
import app.model.SyncVersion;
import app.prefs.ButtonHolder;
import app.prefs.LocalStore;
import app.ui.ClickAction;
import app.ui.DispatchFunction;
import org.json.JSONObject;

/**
 * Holds the collaborators that the static sync methods read; most fields are typed loosely and
 * cast back at each use, so they must hold the types the constructor assigns.
 */
public final class CatalogLoader {
    public final KeyEvent.Callback activity;
    /**
     * Cast to ApiClient for every fetch and for the sync POST.
     */
    public final Object api;
    /**
     * Cast to ContentDatabase; its monitor also guards the table clearing in both sync methods.
     */
    public final Object cache;
    public final Object store;
    /**
     * Cast to String and passed as the profile argument to every request.
     */
    public final Serializable profileId;
    public Object config;
    public final Object history;
    public final Object playbackState;
    public final Object analytics;

    public CatalogLoader(Activity activity, ApiClient apiClient, ContentDatabase contentDatabase, LocalStore localStore, String profileId, boolean flag, HomeData homeData, DispatchFunction dispatchFunction, ClickAction clickAction) {
        c2.h_2.e("activity", activity);
        c2.h_2.e("api", apiClient);
        c2.h_2.e("cache", contentDatabase);
        c2.h_2.e("store", localStore);
        this.activity = activity;
        this.api = apiClient;
        this.cache = contentDatabase;
        this.store = localStore;
        this.profileId = profileId;
        // The only non-final field, set from the home data given to the constructor.
        this.config = homeData;
        this.history = dispatchFunction;
        this.playbackState = clickAction;
        this.analytics = new ButtonHolder(activity, 1);
    }

    /**
     * Returns a SyncVersion once all three sections report usable versions and finished statuses,
     * or the best partial version after polling, or null. It tries the home sync info first with
     * no network call, then the server's current version, and only then posts a sync request and
     * polls up to 20 times, 3 seconds apart. A status of error or failed during polling ends the
     * call with an IllegalStateException.
     */
    public static final SyncVersion syncCatalog(CatalogLoader catalogLoader, HomeSyncInfo homeSyncInfo, ScreenCallback progressCallback, ScreenCallback messageCallback) {
        try {
            SyncVersion syncVersion;
            if (homeSyncInfo != null) {
                HomeSyncSection liveSection = homeSyncInfo.live;
                HomeSyncSection vodSection = homeSyncInfo.vod;
                HomeSyncSection seriesSection = homeSyncInfo.series;
                // When homeSyncInfo is non-null, its live, vod and series sections are
                // dereferenced directly, so all three must be non-null.
                syncVersion = new SyncVersion(liveSection.version, vodSection.version, seriesSection.version, homeSyncInfo.contentProfileId, liveSection.lastSync, vodSection.lastSync, seriesSection.lastSync, liveSection.status, vodSection.status, seriesSection.status, homeSyncInfo.status, homeSyncInfo.lastError);
                // An incomplete home snapshot is discarded rather than returned, so control falls
                // through to the server fetch.
                if (!isSyncComplete(syncVersion)) {
                    syncVersion = null;
                }
                if (syncVersion != null) {
                    return syncVersion;
                }
            }
            String profileId = (String) catalogLoader.profileId;
            ApiClient apiClient = (ApiClient) catalogLoader.api;
            Object fetchSyncVersion = apiClient.fetchSyncVersion(profileId);
            // A fetch result of type Result.Failure is handled like "no version", which leads into the sync
            // request below.
            syncVersion = (SyncVersion) (fetchSyncVersion instanceof kotlin.Result.Failure ? null : fetchSyncVersion);
            // Reached with no version or an incomplete one; a complete fetched version goes
            // straight to the final return.
            if (syncVersion == null || !isSyncComplete(syncVersion)) {
                ((ButtonHolder) catalogLoader.analytics).getClass();
                boolean preparing;
                if (homeSyncInfo != null) {
                    String lowerCase = j2.e_2.a0(homeSyncInfo.status).toString().toLowerCase(Locale.ROOT);
                    c2.h_2.d("toLowerCase(...)", lowerCase);
                    // Home info counts as preparing when its status is pending_content_profile or
                    // any of the three sections is not present; with no home info, only a pending
                    // fetched version shows the message.
                    preparing = lowerCase.equals("pending_content_profile") || !homeSyncInfo.live.present || !homeSyncInfo.vod.present || !homeSyncInfo.series.present;
                } else {
                    preparing = false;
                }
                if (preparing) {
                    messageCallback.invoke("PREPARATION DU CATALOGUE...");
                } else if (syncVersion != null && isPending(syncVersion)) {
                    messageCallback.invoke("PREPARATION DU CATALOGUE...");
                }
                // 12 marks the start of the sync phase, and the polling loop below continues from
                // this value.
                progressCallback.invoke(12);
                // The sync POST carries an empty JSON body; polling runs whether the request
                // succeeds or fails.
                Object syncResponse = apiClient.executeRequest("/api/iptv/sync/", "POST", profileId, new JSONObject());
                if (!(syncResponse instanceof kotlin.Result.Failure)) {
                    JSONObject response = (JSONObject) syncResponse;
                    syncResponse = N1.h_2.a;
                }
                boolean syncRequestFailed = syncResponse instanceof kotlin.Result.Failure;
                // poll the sync state, moving the progress from 12 up to 30
                int attempt = 0;
                // 20 attempts of 3000 ms each bound the wait at about one minute before the loop
                // gives up.
                while (attempt < 20) {
                    Thread.sleep(3000L);
                    attempt++;
                    // Integer division keeps the bar between 12 and 30: attempt 1 gives 18/20 = 0,
                    // so 12; attempt 10 gives 12 + 9 = 21; attempt 20 gives 12 + 18 = 30.
                    int progress = ((attempt * 18) / 20) + 12;
                    if (progress > 30) {
                        progress = 30;
                    }
                    progressCallback.invoke(progress);
                    Object polled = apiClient.fetchSyncVersion(profileId);
                    // A failed poll counts as no answer, and the next attempt runs without
                    // replacing the last known version.
                    if (polled instanceof kotlin.Result.Failure) {
                        polled = null;
                    }
                    SyncVersion current = (SyncVersion) polled;
                    if (current == null) {
                        continue;
                    }
                    // These are the same four statuses isSyncComplete checks, lowercased here so
                    // the error test ignores case.
                    Iterable statuses = O1.l_2.B(new String[]{current.liveStatus, current.vodStatus, current.seriesStatus, current.status});
                    ArrayList normalized = new ArrayList(O1.m_2.F(statuses));
                    for (String status : (Iterable<String>) statuses) {
                        String lowerCase = j2.e_2.a0(status).toString().toLowerCase(Locale.ROOT);
                        c2.h_2.d("toLowerCase(...)", lowerCase);
                        normalized.add(lowerCase);
                    }
                    if (!normalized.isEmpty()) {
                        for (String status : (ArrayList<String>) normalized) {
                            // If any one of the four statuses is error or failed, polling stops;
                            // the message is lastError unless j2.e_2.O returns true for it, in
                            // which case a generic French message is used.
                            if (a.a_2.y(new String[]{"error", "failed"}).contains(status)) {
                                String lastError = current.lastError;
                                String message = j2.e_2.O(lastError) ? "Impossible de synchroniser le catalogue." : lastError;
                                // The catch below rethrows this unchanged, so callers receive the
                                // IllegalStateException itself.
                                throw new IllegalStateException(message);
                            }
                        }
                    }
                    if (isPending(current)) {
                        messageCallback.invoke("PREPARATION DU CATALOGUE...");
                    }
                    // Returns as soon as a poll is complete; otherwise the version is kept as the
                    // fallback used after the loop.
                    if (isSyncComplete(current)) {
                        return current;
                    }
                    syncVersion = current;
                }
                // After 20 polls without completion, a partial version is still returned if at
                // least one of live, vod or series has a usable version; versions such as "0",
                // "null" and "none" in all three give null.
                return syncVersion != null && (isUsableValue(syncVersion.liveVersion) || isUsableValue(syncVersion.vodVersion) || isUsableValue(syncVersion.seriesVersion)) ? syncVersion : null;
            }
            return syncVersion;
        } catch (Throwable throwable) {
            // Checked exceptions such as InterruptedException from Thread.sleep propagate as they
            // are, without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Refreshes the vod or series catalog: it clears the cached rows, stores the fetched
     * categories, loads items per category and then merges favorites, moving progress from
     * progressStart to progressEnd. Any other contentType, or a category fetch that N1.d_2.a
     * flags, returns false before the cache is touched. Past that point the method returns true
     * even if some item or favorite fetches failed.
     */
    public static final boolean syncContentType(CatalogLoader catalogLoader, String contentType, b2.l_2 progress, int progressStart, int progressEnd) {
        try {
            boolean synced = true;
            int index = 0;
            Object fetchCategories;
            if (contentType.equals("vod")) {
                Set set = ApiClient.sessionEndCodes;
                fetchCategories = ((ApiClient) catalogLoader.api).fetchVodCategories((String) catalogLoader.profileId, false);
            } else if (!contentType.equals("series")) {
                return false;
            } else {
                Set set2 = ApiClient.sessionEndCodes;
                fetchCategories = ((ApiClient) catalogLoader.api).fetchSeriesCategories((String) catalogLoader.profileId, false);
            }
            if (N1.d_2.a(fetchCategories) != null) {
                return false;
            }
            List list = (List) fetchCategories;
            ContentDatabase contentDatabase = (ContentDatabase) catalogLoader.cache;
            // Locking on the database object serializes this clearing with other code that
            // synchronizes on it; the four deletes share one transaction, so they all apply or
            // none do.
            synchronized (contentDatabase) {
                // When openOrRecreate returns false, the old rows stay and the new categories are
                // still written below.
                if (contentDatabase.openOrRecreate()) {
                    SQLiteDatabase writableDatabase = contentDatabase.getWritableDatabase();
                    c2.h_2.d("getWritableDatabase(...)", writableDatabase);
                    writableDatabase.beginTransaction();
                    try {
                        String[] strArr = new String[]{contentType};
                        writableDatabase.delete("catalog_items", "content_type = ?", strArr);
                        writableDatabase.delete("catalog_categories", "content_type = ?", strArr);
                        writableDatabase.delete("global_catalog_items", "content_type = ?", strArr);
                        writableDatabase.delete("global_catalog_state", "content_type = ?", strArr);
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                }
            }
            ((LocalStore) catalogLoader.store).saveCategories(contentType, list);
            ((ContentDatabase) catalogLoader.cache).replaceCategories(contentType, list);
            // the analytics event is assembled but never handed to the logger
            contentType.concat("_categories");
            new JSONObject().put("content_type", contentType).put("count", list.size());
            ((ButtonHolder) catalogLoader.analytics).getClass();
            // Example with progressStart 58 and progressEnd 78: range is 20, so this step reports
            // 58 + 20/4 = 63.
            int range = progressEnd - progressStart;
            progress.b((range / 4) + progressStart);
            List categories;
            // On low-memory devices O1.s_2.k is iterated instead of the list derived from the
            // fetched categories, so which categories get their items downloaded depends on the
            // device.
            if (ViewUtils.isLowMemoryDevice((Activity) catalogLoader.activity)) {
                categories = O1.s_2.k;
            } else {
                categories = O1.k_2.U(1, list);
            }
            if (!categories.isEmpty()) {
                for (Object next : categories) {
                    int nextIndex = index + 1;
                    N1.d_2 result = null;
                    // index starts at 0 and only grows, so this branch is reached only after int
                    // overflow.
                    if (index < 0) {
                        O1.l_2.E();
                        throw null;
                    }
                    Category category = (Category) next;
                    // Spreads range minus 4 across the categories: with range 20 and 4 categories,
                    // category 1 reports 58 + 16/4 = 62 and category 4 reports 58 + 16 = 74.
                    progress.b((((range - 4) * nextIndex) / categories.size()) + progressStart);
                    if (contentType.equals("vod")) {
                        ApiClient apiClient = (ApiClient) catalogLoader.api;
                        String profileId = (String) catalogLoader.profileId;
                        String categoryId = category.id;
                        apiClient.getClass();
                        c2.h_2.e("categoryId", categoryId);
                        // Both content types use fetchAllVodItems and differ only in the path and
                        // the type tag.
                        Object items = apiClient.fetchAllVodItems(profileId, "/api/iptv/vod/streams/", categoryId, "vod");
                        result = new N1.d_2(items);
                    } else if (contentType.equals("series")) {
                        ApiClient apiClient = (ApiClient) catalogLoader.api;
                        String profileId = (String) catalogLoader.profileId;
                        String categoryId = category.id;
                        apiClient.getClass();
                        c2.h_2.e("categoryId", categoryId);
                        Object items = apiClient.fetchAllVodItems(profileId, "/api/iptv/series/", categoryId, "series");
                        result = new N1.d_2(items);
                    }
                    if (result != null) {
                        Object value = result.k;
                        // A failed item fetch leaves that category with no cached items, because
                        // its rows were deleted at the start.
                        if (!(value instanceof kotlin.Result.Failure)) {
                            List items = (List) value;
                            ((ContentDatabase) catalogLoader.cache).replaceCatalogItems(contentType, category.id, items);
                            contentType.concat("_items");
                            new JSONObject().put("content_type", contentType).put("category_id", category.id).put("item_count", items.size());
                            ((ButtonHolder) catalogLoader.analytics).getClass();
                        }
                    }
                    index = nextIndex;
                }
            }
            // Sets the bar to progressEnd, whatever value the rounding above left.
            progress.b(progressEnd);
            ApiClient apiClient = (ApiClient) catalogLoader.api;
            String profileId = (String) catalogLoader.profileId;
            ((LocalStore) catalogLoader.store).getClass();
            Object fetchFavorites = apiClient.fetchFavorites(profileId, contentType);
            // Favorites are merged only on success; on failure the store keeps what it already
            // held.
            if (!(fetchFavorites instanceof kotlin.Result.Failure)) {
                ((LocalStore) catalogLoader.store).mergeCatalogFavorites(contentType, (List) fetchFavorites);
            }
            return synced;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Refreshes live TV: wipes every cached live stream and live category row, stores fresh
     * categories, fetches streams per category and finally the live favorites. Progress runs from
     * 10 to 50 over the categories and ends at 58. A category fetch flagged by N1.d_2.a returns
     * false with the cache untouched; otherwise the result is true even when some per-category
     * fetches fail.
     */
    public static final boolean syncLiveStreams(CatalogLoader catalogLoader, b2.l_2 progress) {
        try {
            ApiClient apiClient = (ApiClient) catalogLoader.api;
            String profileId = (String) catalogLoader.profileId;
            Set set = ApiClient.sessionEndCodes;
            Object fetchLiveCategories = apiClient.fetchLiveCategories(profileId, false);
            if (N1.d_2.a(fetchLiveCategories) != null) {
                return false;
            }
            List list = (List) fetchLiveCategories;
            ContentDatabase contentDatabase = (ContentDatabase) catalogLoader.cache;
            synchronized (contentDatabase) {
                if (contentDatabase.openOrRecreate()) {
                    SQLiteDatabase writableDatabase = contentDatabase.getWritableDatabase();
                    c2.h_2.d("getWritableDatabase(...)", writableDatabase);
                    writableDatabase.beginTransaction();
                    try {
                        // A null where clause deletes all rows, whereas syncContentType deletes
                        // only the rows of one content type.
                        writableDatabase.delete("live_streams", null, null);
                        writableDatabase.delete("live_categories", null, null);
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                }
            }
            contentDatabase.replaceLiveCategories(list);
            // the analytics event is assembled but never handed to the logger
            new JSONObject().put("count", list.size());
            ((ButtonHolder) catalogLoader.analytics).getClass();
            List categories;
            // As in syncContentType, low-memory devices iterate O1.s_2.k instead of a list derived
            // from the fetched categories.
            if (ViewUtils.isLowMemoryDevice((Activity) catalogLoader.activity)) {
                categories = O1.s_2.k;
            } else {
                categories = O1.k_2.U(4, list);
            }
            if (!categories.isEmpty()) {
                Iterator it = categories.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        O1.l_2.E();
                        throw null;
                    }
                    Category category = (Category) next;
                    // With 8 categories, category 1 reports 40/8 + 10 = 15 and category 8 reports
                    // 40 + 10 = 50.
                    progress.b(((40 * nextIndex) / categories.size()) + 10);
                    // Called once per category with 100 and 0 for the given profile and category,
                    // so only that single response is stored for it.
                    Object fetchLiveStreams = ((ApiClient) catalogLoader.api).fetchLiveStreams(100, 0, (String) catalogLoader.profileId, category.id);
                    // A page that is not of type Result.Failure is replaced by its results list. Both kinds
                    // of failure then skip the category.
                    if (!(fetchLiveStreams instanceof kotlin.Result.Failure)) {
                        fetchLiveStreams = ((LiveStreamsPage) fetchLiveStreams).results;
                    }
                    if (!(fetchLiveStreams instanceof kotlin.Result.Failure)) {
                        List streams = (List) fetchLiveStreams;
                        contentDatabase.replaceLiveStreams(category.id, streams);
                        new JSONObject().put("category_id", category.id).put("item_count", streams.size());
                        ((ButtonHolder) catalogLoader.analytics).getClass();
                    }
                    index = nextIndex;
                }
            }
            ((LocalStore) catalogLoader.store).getClass();
            Object fetchLiveFavorites = ((ApiClient) catalogLoader.api).fetchLiveFavorites((String) catalogLoader.profileId);
            if (!(fetchLiveFavorites instanceof kotlin.Result.Failure)) {
                List favorites = (List) fetchLiveFavorites;
                ((LocalStore) catalogLoader.store).saveLiveFavorites(favorites);
                // Favorites are also written to the live streams table under the profile-scoped
                // "__favorites__" key, stored like a category of their own.
                contentDatabase.replaceLiveStreams(((LocalStore) catalogLoader.store).getProfileScopedKey("__favorites__"), favorites);
            }
            // Fixed end point of the live phase, reported whether or not the favorites fetch
            // succeeded.
            progress.b(58);
            return true;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * True only when the overall status, after j2.e_2.a0 and lowercasing, equals
     * pending_content_profile; the section statuses play no part.
     */
    public static boolean isPending(SyncVersion syncVersion) {
        String lowerCase = j2.e_2.a0(syncVersion.status).toString().toLowerCase(Locale.ROOT);
        c2.h_2.d("toLowerCase(...)", lowerCase);
        return lowerCase.equals("pending_content_profile");
    }

    /**
     * Complete means not pending, usable live, vod and series versions, and every status for which
     * j2.e_2.O returns false being a finished one. Success, done, idle and complete pass; running
     * makes the first loop return false, and an unknown value such as syncing fails the second
     * loop. If none of the four statuses is kept, the versions alone decide and the result is
     * true.
     */
    public static boolean isSyncComplete(SyncVersion syncVersion) {
        if (!isPending(syncVersion) && isUsableValue(syncVersion.liveVersion) && isUsableValue(syncVersion.vodVersion) && isUsableValue(syncVersion.seriesVersion)) {
            Iterable statuses = O1.l_2.B(new String[]{syncVersion.liveStatus, syncVersion.vodStatus, syncVersion.seriesStatus, syncVersion.status});
            ArrayList normalized = new ArrayList(O1.m_2.F(statuses));
            for (String status : (Iterable<String>) statuses) {
                String lowerCase = j2.e_2.a0(status).toString().toLowerCase(Locale.ROOT);
                c2.h_2.d("toLowerCase(...)", lowerCase);
                normalized.add(lowerCase);
            }
            ArrayList present = new ArrayList();
            for (Object status : normalized) {
                if (!j2.e_2.O((String) status)) {
                    present.add(status);
                }
            }
            // every reported status must be a finished one
            if (!present.isEmpty()) {
                for (Object status : present) {
                    if (a.a_2.y(new String[]{"running", "queued", "pending", "pending_content_profile", "error", "failed"}).contains((String) status)) {
                        return false;
                    }
                }
                for (Object status : present) {
                    if (!a.a_2.y(new String[]{"success", "idle", "done", "completed", "complete"}).contains((String) status)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Rejects "null" and "none" in any letter case and the exact string "0"; any other value
     * counts as usable only when j2.e_2.O also returns false for it.
     */
    public static boolean isUsableValue(String value) {
        String trimmed = j2.e_2.a0(value).toString();
        return !j2.e_2.O(trimmed) && !trimmed.equalsIgnoreCase("null") && !trimmed.equalsIgnoreCase("none") && !trimmed.equals("0");
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
