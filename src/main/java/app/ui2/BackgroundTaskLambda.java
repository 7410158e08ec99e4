/*
 * Performs one blocking fetch chosen by mode for a browse, live-channel, podcast or radio screen,
 * then posts the outcome to that screen's activity with runOnUiThread. The fetch itself runs on
 * whatever thread calls invoke. The owner is cast to the screen type of the branch, so mode and
 * owner must be built to match. Results are kotlin.Result-style values: a Result.Failure instance
 * marks an error, and anything else is the payload. requestId travels with the result so the
 * receiving task can match it to its request.
 */
package app.ui2;

import android.app.Activity;
import app.model.LibraryApiClient;
import app.model.RadioCountry;
import app.model.SeriesDetails;
import app.tasks.ScrollDelayTask;
import app.ui.DispatchRunnable2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundTaskLambda extends Lambda implements Function0 {
    /**
     * Cases 0, 1 and 2 pick the series, live-stream and podcast branches; every other value falls
     * to the radio-country branch.
     */
    public final int mode;
    public final Object owner;
    public final int requestId;

    public BackgroundTaskLambda(int id, int mode, Object obj) {
        super(0);
        this.mode = mode;
        this.owner = obj;
        this.requestId = id;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                BrowseFragment browseFragment = (BrowseFragment) this.owner;
                Object fetchSeriesDetail = browseFragment.api.fetchSeriesDetail(this.requestId, browseFragment.seriesId);
                Object lock = browseFragment.lock;
                int id = this.requestId;
                List callbacks;
                // The cache write and the removal of waiting callbacks happen together under the
                // fragment's lock, so other code holding browseFragment.lock never sees one
                // without the other.
                synchronized (lock) {
                    SeriesDetails seriesDetails = (SeriesDetails) (fetchSeriesDetail instanceof Result.Failure ? null : fetchSeriesDetail);
                    if (seriesDetails != null) {
                        browseFragment.detailCache.put(Integer.valueOf(id), seriesDetails);
                    }
                    // Removing the list means each waiting callback receives this result once;
                    // with no list registered, an empty list is dispatched.
                    callbacks = (List) browseFragment.pendingCallbacks.remove(Integer.valueOf(id));
                    if (callbacks == null) {
                        callbacks = EmptyList.INSTANCE;
                    }
                }
                // Callbacks get the raw result, success or failure, and run on the UI thread after
                // the lock is released.
                browseFragment.activity.runOnUiThread(new DispatchRunnable2(18, callbacks, fetchSeriesDetail));
                return Unit.INSTANCE;
            }
            case 1: {
                LiveChannelOverlay liveChannelOverlay = (LiveChannelOverlay) this.owner;
                Object fetchLiveStreams = liveChannelOverlay.api.fetchLiveStreams(100, this.requestId, liveChannelOverlay.logoUrl, liveChannelOverlay.categoryId);
                MessageDispatcher dispatcher = new MessageDispatcher(2, liveChannelOverlay, fetchLiveStreams);
                liveChannelOverlay.activity.runOnUiThread(dispatcher);
                return Unit.INSTANCE;
            }
            case 2: {
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.owner;
                Object favorites = podcastBrowser.favoritesApi.fetchPodcastFavorites(podcastBrowser.languageName);
                Throwable exceptionOrNull = N1.d_2.a(favorites);
                Activity activity = podcastBrowser.activity;
                int id = this.requestId;
                // Same choice as the radio branch: a null value from N1.d_2.a posts the favorites
                // map, otherwise the throwable goes to ErrorUpdateTask2 with requestId.
                if (exceptionOrNull == null) {
                    activity.runOnUiThread(new ScrollDelayTask(podcastBrowser, id, (Map) favorites, 5));
                } else {
                    activity.runOnUiThread(new ErrorUpdateTask2(podcastBrowser, id, exceptionOrNull, 1));
                }
                return Unit.INSTANCE;
            }
            default: {
                RadioPanel radioPanel = (RadioPanel) this.owner;
                Object fetchArray = radioPanel.api.fetchArray("/api/v1/radios/countries/", radioPanel.title);
                // A failed fetch skips parsing and keeps its failure value for the choice below.
                if (!(fetchArray instanceof Result.Failure)) {
                    try {
                        JSONArray array = (JSONArray) fetchArray;
                        g2.a_2 indices = a.a_2.C(0, array.length());
                        ArrayList countries = new ArrayList<>();
                        Iterator iterator = indices.iterator();
                        // Parse each entry, skipping missing or unparsable ones
                        while (((g2.b_2) iterator).m) {
                            // Entries that are not JSON objects, or for which parseCountry returns
                            // null, are skipped, so a three-element array with one bad entry
                            // yields two countries.
                            JSONObject object = array.optJSONObject(((g2.b_2) iterator).a());
                            RadioCountry country;
                            if (object != null) {
                                country = LibraryApiClient.parseCountry(object);
                            } else {
                                country = null;
                            }
                            if (country != null) {
                                countries.add(country);
                            }
                        }
                        fetchArray = countries;
                    } catch (Throwable e) {
                        fetchArray = b1.E_2.k(e);
                    }
                }
                Throwable error = N1.d_2.a(fetchArray);
                Activity activity2 = radioPanel.activity;
                int id2 = this.requestId;
                // A null value from N1.d_2.a selects ScrollDelayTask with the country list (kind
                // 6); otherwise ErrorDispatcher receives the throwable with requestId.
                if (error == null) {
                    activity2.runOnUiThread(new ScrollDelayTask(radioPanel, id2, (List) fetchArray, 6));
                } else {
                    activity2.runOnUiThread(new ErrorDispatcher(radioPanel, id2, error, 0));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
