/*
 * Runs one of nine jobs, picked by mode, for a screen object, and hands the outcome back through
 * runOnUiThread or direct screen calls. Several jobs call a REST endpoint through ApiClient or
 * LibraryApiClient and turn the JSON into model objects. The three constructors fill the same four
 * fields. They differ only in argument order and, in one, the declared target type. d() casts
 * target and payload to the types its mode expects, so a task built with the wrong mode fails with
 * ClassCastException when it runs. A request result is either a value or a kotlin.Result.Failure,
 * and N1.d_2.a on it picks the success or error runnable. Mode 7 also fills
 * RadioPanel.requestCache, which later runs read before going to the network.
 */
package app.ui;

import android.app.Activity;
import android.widget.ListView;

import app.model.ApiClient;
import app.model.AppUpdateInfo;
import app.model.AudiobookChapter;
import app.model.LibraryApiClient;
import app.model.MusicCreator;
import app.model.PodcastItem;
import app.model.RadioCategory;
import app.model.RadioCountry;
import app.model.RadioPage;
import app.model.RadioRegion;
import app.model.RadioStation;
import app.tasks.ScrollDelayTask;
import app.ui2.AudiobookBrowser;
import app.ui2.ErrorUpdateTask2;
import app.ui2.LiveChannelsController;
import app.ui2.MusicLibraryView;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;

import com.renmetor.tv.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The role of code depends on mode. In mode 0 it is the version code sent to the server, and in
 * modes 3 to 5 it is handed to the screen call or compared with a threshold. In the other modes it
 * is passed unchanged to the runnable posted to the UI thread.
 */
public final class BackgroundTask extends c2.i_2 implements b2.a_2 {
    public final int code;
    public final Object payload;
    public final Object target;
    public final int mode;

    /**
     * Only the declared MusicLibraryView type sets this apart from the other constructors; the
     * value is stored as the same untyped target.
     */
    public BackgroundTask(int code, MusicLibraryView target, Object payload, int mode) {
        super(0);
        this.mode = mode;
        this.code = code;
        this.target = target;
        this.payload = payload;
    }

    public BackgroundTask(Object target, int code, Object payload, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * code and mode are both int, so an overload called with the two swapped still compiles and
     * stores them swapped.
     */
    public BackgroundTask(Object target, Object payload, int code, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    /**
     * Every branch returns N1.h_2.a whatever happens, so the caller learns the outcome only
     * through the runnables posted or the screen methods called.
     */
    @Override
    public final Object d() {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                ApiClient client = mainActivity.callbacks;
                String token = (String) this.payload;
                int versionCode = this.code;
                // The payload string is passed as the request's token argument, and code is sent
                // as the version_code query value.
                Object executeRequest = client.executeRequest("/api/notifications/app-update/?version_code=" + versionCode, "GET", token, null);
                if (!(executeRequest instanceof kotlin.Result.Failure)) {
                    JSONObject jSONObject = (JSONObject) executeRequest;
                    int latestVersionCode = jSONObject.optInt("latest_version_code", versionCode);
                    // An update is reported only when the server flags one and names a strictly
                    // newer version. With code 12, a reply of update_available true and
                    // latest_version_code 12 gives false, and so does a missing
                    // latest_version_code, which defaults to 12.
                    boolean updateAvailable = jSONObject.optBoolean("update_available", false) && latestVersionCode > versionCode;
                    int currentVersionCode = jSONObject.optInt("current_version_code", versionCode);
                    boolean mandatory = jSONObject.optBoolean("mandatory", false);
                    String latestVersionName = jSONObject.optString("latest_version_name");
                    String downloadUrl = jSONObject.optString("download_url");
                    String sha256 = jSONObject.optString("sha256");
                    long fileSize = a.a_2.h(jSONObject.optLong("file_size", 0L), 0L);
                    String releaseNotes = jSONObject.optString("release_notes");
                    String publishedAt = jSONObject.optString("published_at");
                    executeRequest = new AppUpdateInfo(updateAvailable, currentVersionCode, mandatory, latestVersionCode, latestVersionName, downloadUrl, sha256, fileSize, releaseNotes, publishedAt);
                }
                // Checked again because executeRequest now holds either the built AppUpdateInfo or
                // the original failure; only the former reaches DispatchRunnable2 with mode 2.
                if (!(executeRequest instanceof kotlin.Result.Failure)) {
                    AppUpdateInfo updateInfo = (AppUpdateInfo) executeRequest;
                    mainActivity.runOnUiThread(new DispatchRunnable2(2, updateInfo, mainActivity));
                }
                // A non-null value here sends the failure to ErrorToast mode 0, which shows a long
                // toast on the activity.
                Throwable error = N1.d_2.a(executeRequest);
                if (error != null) {
                    mainActivity.runOnUiThread(new ErrorToast(mainActivity, error, 0));
                }
                return N1.h_2.a;
            }
            case 1: {
                AudiobookBrowser audiobookBrowser = (AudiobookBrowser) this.target;
                LibraryApiClient mediaApi = audiobookBrowser.mediaApi;
                String language = (String) this.payload;
                // Categories are listed with the fixed arguments 1 and 100, the browser's token,
                // the type audiobook and the payload language. Success posts UiTask2 mode 2 with
                // the RadioPage, failure posts mode 3 with the error, and both get the language
                // and code.
                Object listCategories = mediaApi.listCategories(1, 100, audiobookBrowser.token, "audiobook", language);
                Throwable error = N1.d_2.a(listCategories);
                Activity activity = audiobookBrowser.activity;
                int requestCode = this.code;
                if (error == null) {
                    RadioPage page = (RadioPage) listCategories;
                    activity.runOnUiThread(new UiTask2(audiobookBrowser, requestCode, page, language, 2));
                } else {
                    activity.runOnUiThread(new UiTask2(audiobookBrowser, requestCode, error, language, 3));
                }
                return N1.h_2.a;
            }
            case 2: {
                AudiobookBrowser audiobookBrowser = (AudiobookBrowser) this.target;
                Activity activity = audiobookBrowser.activity;
                // This mode does no work of its own; it only forwards code and the chapter to
                // ScrollDelayTask mode 1 on the UI thread.
                activity.runOnUiThread(new ScrollDelayTask(audiobookBrowser, this.code, (AudiobookChapter) this.payload, 1));
                return N1.h_2.a;
            }
            case 3: {
                LiveChannelsController liveChannelsController = (LiveChannelsController) this.target;
                // Nothing happens until the controller reports focus ready; the overlay is hidden
                // before code and the payload ListView are handed to startCategoryMove.
                if (liveChannelsController.isFocusReady()) {
                    liveChannelsController.hideCategoryOverlay();
                    liveChannelsController.startCategoryMove(this.code, (ListView) this.payload);
                }
                return N1.h_2.a;
            }
            case 4: {
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.target;
                // load the next page when the focused position nears the end of the list
                int threshold = O1.l_2.A(musicLibraryView.queue) - 8;
                // A code at or above the threshold calls loadArtists with false and the payload
                // creator's id; a lower code does nothing.
                if (this.code >= threshold) {
                    musicLibraryView.loadArtists(false, ((MusicCreator) this.payload).id);
                }
                return N1.h_2.a;
            }
            case 5: {
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.target;
                // Same threshold rule as mode 4, but measured on categories and loading from the
                // payload category's id.
                int threshold = O1.l_2.A(musicLibraryView.categories) - 8;
                if (this.code >= threshold) {
                    musicLibraryView.loadCategories(false, ((RadioCategory) this.payload).id);
                }
                return N1.h_2.a;
            }
            case 6: {
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.target;
                ApiClient favoritesApi = podcastBrowser.favoritesApi;
                String token = podcastBrowser.languageName;
                // The favorites map is keyed by podcast id; languageName is passed as the token
                // argument to fetchPodcastFavorites and to each getPodcast call.
                Object fetchPodcastFavorites = favoritesApi.fetchPodcastFavorites(token);
                Throwable error = N1.d_2.a(fetchPodcastFavorites);
                Activity activity = podcastBrowser.activity;
                int requestCode = this.code;
                if (error == null) {
                    Map map = (Map) fetchPodcastFavorites;
                    Iterable keySet = map.keySet();
                    ArrayList podcasts = new ArrayList<>();
                    // Each favorite costs one getPodcast request, made one after another. A failed
                    // lookup becomes null and that podcast is dropped without an error, so the
                    // list can be shorter than the map.
                    for (Number number : (Iterable<Number>) keySet) {
                        long podcastId = number.longValue();
                        Object podcastResult = podcastBrowser.mediaApi.getPodcast(token, podcastId);
                        if (podcastResult instanceof kotlin.Result.Failure) {
                            podcastResult = null;
                        }
                        PodcastItem podcastItem = (PodcastItem) podcastResult;
                        if (podcastItem != null) {
                            podcasts.add(podcastItem);
                        }
                    }
                    ArrayList filtered = new ArrayList<>();
                    String language = (String) this.payload;
                    // keep podcasts without a language or with the requested one
                    for (Object podcast : podcasts) {
                        // The language is lowercased with Locale.ROOT so the result does not
                        // depend on the device locale, then passed with '-' to j2.e_2.Y. The
                        // equals test that follows is case-sensitive against the payload language.
                        String trimmed = j2.e_2.a0(((PodcastItem) podcast).language).toString();
                        Locale locale = Locale.ROOT;
                        String lowerCase = trimmed.toLowerCase(locale);
                        String baseLanguage = j2.e_2.Y(lowerCase, '-');
                        // A podcast is skipped only when j2.e_2.O is false for its base language
                        // and that language differs from the requested one.
                        if (!j2.e_2.O(baseLanguage) && !baseLanguage.equals(language)) {
                            continue;
                        }
                        filtered.add(podcast);
                    }
                    // The full favorites map and the filtered list are both passed on, together
                    // with the language and code.
                    activity.runOnUiThread(new DispatchRunnable(podcastBrowser, requestCode, language, map, filtered, 3));
                } else {
                    activity.runOnUiThread(new ErrorUpdateTask2(podcastBrowser, requestCode, error, 0));
                }
                return N1.h_2.a;
            }
            case 7: {
                ArrayList stations = new ArrayList<>();
                // Here target is the list of station ids and payload is the RadioPanel, the
                // reverse of the other modes.
                Iterator it = ((List) this.target).iterator();
                RadioPanel radioPanel = (RadioPanel) this.payload;
                while (it.hasNext()) {
                    long stationId = ((Number) it.next()).longValue();
                    // Both this get and the put below box the id to Long, so lookups match the
                    // entries stored here.
                    RadioStation radioStation = (RadioStation) radioPanel.requestCache.get(stationId);
                    if (radioStation == null) {
                        LibraryApiClient radioApi = radioPanel.api;
                        // On a cache miss the station is fetched, with the panel's title as the
                        // token argument. A parse exception is caught and replaced by the value
                        // b1.E_2.k builds from it.
                        Object requestJson = radioApi.requestJson("/api/v1/radios/" + stationId + "/", "GET", radioPanel.title, null);
                        if (!(requestJson instanceof kotlin.Result.Failure)) {
                            try {
                                requestJson = LibraryApiClient.parseDirectory((JSONObject) requestJson);
                            } catch (Throwable e) {
                                requestJson = b1.E_2.k(e);
                            }
                        }
                        // Any failure becomes null, so that station is neither cached nor listed,
                        // and it is requested again on a later run.
                        if (requestJson instanceof kotlin.Result.Failure) {
                            requestJson = null;
                        }
                        radioStation = (RadioStation) requestJson;
                        if (radioStation != null) {
                            Long cacheKey = stationId;
                            radioPanel.requestCache.put(cacheKey, radioStation);
                        } else {
                            radioStation = null;
                        }
                    }
                    if (radioStation != null) {
                        stations.add(radioStation);
                    }
                }
                Activity activity = radioPanel.activity;
                // Stations keep the order of the id list, without the ids that could not be
                // loaded, and go to ScrollDelayTask mode 7.
                activity.runOnUiThread(new ScrollDelayTask(radioPanel, this.code, stations, 7));
                return N1.h_2.a;
            }

            default: {
                RadioPanel radioPanel = (RadioPanel) this.target;
                LibraryApiClient radioApi = radioPanel.api;
                RadioCountry country = (RadioCountry) this.payload;
                String countryCode = country.code;
                // The country code is URL-encoded with encodeQuery before it is appended; the
                // panel's title again serves as the token argument.
                Object fetchArray = radioApi.fetchArray("/api/v1/radios/regions/?country=".concat(LibraryApiClient.encodeQuery(countryCode)), radioPanel.title);
                if (!(fetchArray instanceof kotlin.Result.Failure)) {
                    try {
                        JSONArray jSONArray = (JSONArray) fetchArray;
                        g2.a_2 indices = a.a_2.C(0, jSONArray.length());
                        ArrayList regions = new ArrayList<>();
                        Iterator it = indices.iterator();
                        while (((g2.b_2) it).m) {
                            // optJSONObject returns null for entries that are not objects, and
                            // parseRegion may also give null. Both are skipped rather than failing
                            // the whole list.
                            JSONObject regionObject = jSONArray.optJSONObject(((g2.b_2) it).a());
                            RadioRegion region;
                            if (regionObject != null) {
                                region = LibraryApiClient.parseRegion(regionObject);
                            } else {
                                region = null;
                            }
                            if (region != null) {
                                regions.add(region);
                            }
                        }
                        fetchArray = regions;
                    } catch (Throwable e) {
                        fetchArray = b1.E_2.k(e);
                    }
                }
                Throwable error = N1.d_2.a(fetchArray);
                Activity activity = radioPanel.activity;
                int requestCode = this.code;
                // Success posts UiTask2 mode 8 with the region list and failure posts mode 9 with
                // the error; country and code are passed in both.
                if (error == null) {
                    List regionList = (List) fetchArray;
                    activity.runOnUiThread(new UiTask2(requestCode, 8, radioPanel, country, regionList));
                } else {
                    activity.runOnUiThread(new UiTask2(requestCode, 9, radioPanel, country, error));
                }
                return N1.h_2.a;
            }
        }
    }
}
