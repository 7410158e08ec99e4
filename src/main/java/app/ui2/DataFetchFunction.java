/*
 * Performs one paged library request inside d(), parses the reply into a RadioPage and hands the
 * outcome to a task run with runOnUiThread on the owner's activity. Branch 0 loads the tracks of a
 * MusicAlbum, branch 1 loads music categories, and any other value loads the episodes of a
 * PodcastItem. The owner and id fields change type with the branch, so a constructor call must
 * pair them to match. Successes go to a ResultApplier, and failures go to an ErrorDispatchTask or
 * EpisodeColumnUpdater carrying the same request code.
 */
package app.ui2;

import android.app.Activity;

import org.json.JSONObject;

import app.model.LibraryApiClient;
import app.model.MusicAlbum;
import app.model.PodcastItem;
import app.model.MusicJsonParser;
import app.model.RadioPage;

public final class DataFetchFunction extends c2.i_2 implements b2.a_2 {
    /**
     * 0 album tracks, 1 music categories, anything else podcast episodes.
     */
    public final int switching;
    public final Object owner;
    /**
     * Holds a MusicAlbum, a Long category id or a PodcastItem depending on switching; a mismatch
     * fails the cast in d() with ClassCastException.
     */
    public final Object id;
    public final int page;
    public final int requestCode;
    public final boolean flag;

    public DataFetchFunction(Object owner, Object id, int i, int i2, boolean z, int i3) {
        super(0);
        this.switching = i3;
        this.owner = owner;
        this.id = id;
        this.page = i;
        this.requestCode = i2;
        this.flag = z;
    }

    /**
     * Fixes the branch to 1; the Long is only passed on to ResultApplier.
     */
    public DataFetchFunction(MusicLibraryView musicLibraryView, int i, int i2, boolean z, Long l) {
        super(0);
        this.switching = 1;
        this.owner = musicLibraryView;
        this.page = i;
        this.requestCode = i2;
        this.flag = z;
        this.id = l;
    }

    @Override
    public final Object d() {
        switch (this.switching) {
            case 0: {
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.owner;
                LibraryApiClient client = musicLibraryView.mediaApi;
                long albumId = ((MusicAlbum) this.id).id;
                int i = this.page;
                // Page numbers below 1 are sent as 1, so page 0 or -3 requests page=1.
                Object json = client.requestJson("/api/v1/albums/" + albumId + "/tracks/?page=" + (i < 1 ? 1 : i)
                        + "&page_size=" + a.a_2.k(100, 1, 100), "GET", musicLibraryView.accountId, null);
                // Parsing runs only on a response that is not a Result.Failure. A parse exception becomes
                // the failure result.
                if (!(json instanceof kotlin.Result.Failure)) {
                    try {
                        json = LibraryApiClient.parsePage((JSONObject) json, new MusicJsonParser(0, client));
                    } catch (Throwable th) {
                        json = b1.E_2.k(th);
                    }
                }
                // A null error leads to the success path, where json is cast to RadioPage.
                Throwable error = N1.d_2.a(json);
                Activity activity = musicLibraryView.activity;
                int requestCode = this.requestCode;
                if (error == null) {
                    RadioPage page = (RadioPage) json;
                    int pageNumber = this.page;
                    MusicAlbum album = (MusicAlbum) this.id;
                    boolean flag = this.flag;
                    activity.runOnUiThread(new ResultApplier(musicLibraryView, requestCode, album, flag, page, pageNumber));
                } else {
                    // Kind 0 makes ErrorDispatchTask clear tracksLoading only if the request is
                    // still current.
                    activity.runOnUiThread(new ErrorDispatchTask(musicLibraryView, requestCode, error, 0));
                }
                // d() returns the same value on success and failure; outcomes reach the view only
                // through the posted tasks.
                return N1.h_2.a;
            }
            case 1: {
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.owner;
                LibraryApiClient client = musicLibraryView.mediaApi;
                String accountId = musicLibraryView.accountId;
                // Categories come back already parsed from fetchCategories, 50 per page, so no
                // parse step runs here.
                Object json = client.fetchCategories(this.page, 50, accountId, "music", null);
                Throwable error = N1.d_2.a(json);
                Activity activity = musicLibraryView.activity;
                int requestCode = this.requestCode;
                if (error == null) {
                    RadioPage page = (RadioPage) json;
                    Long categoryId = (Long) this.id;
                    boolean flag = this.flag;
                    int pageNumber = this.page;
                    activity.runOnUiThread(new ResultApplier(musicLibraryView, requestCode, flag, page, pageNumber, categoryId));
                } else {
                    // Kind 3 checks categoryRequestId and clears categoriesLoading.
                    activity.runOnUiThread(new ErrorDispatchTask(musicLibraryView, requestCode, error, 3));
                }
                return N1.h_2.a;
            }
            default: {
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.owner;
                LibraryApiClient client = podcastBrowser.mediaApi;
                long podcastId = ((PodcastItem) this.id).id;
                P1.c entries = G.e_2.h();
                // Entries are added in the order podcast, page, page_size and joined with &; as in
                // the album branch a page below 1 becomes 1.
                entries.add("podcast=" + podcastId);
                int i = this.page;
                entries.add("page=" + (i < 1 ? 1 : i));
                entries.add("page_size=" + a.a_2.k(20, 1, 100));
                // Unlike the music branches, the third request argument here is the browser's
                // languageName.
                Object json = client.requestJson("/api/v1/episodes/?".concat(O1.k_2.P(G.e_2.b(entries), "&", null, 62)),
                        "GET", podcastBrowser.languageName, null);
                if (!(json instanceof kotlin.Result.Failure)) {
                    try {
                        json = LibraryApiClient.parsePage((JSONObject) json, new MusicJsonParser(6, client));
                    } catch (Throwable th) {
                        json = b1.E_2.k(th);
                    }
                }
                Throwable error = N1.d_2.a(json);
                Activity activity = podcastBrowser.activity;
                int requestCode = this.requestCode;
                boolean flag = this.flag;
                if (error == null) {
                    RadioPage page = (RadioPage) json;
                    PodcastItem podcast = (PodcastItem) this.id;
                    int pageNumber = this.page;
                    activity.runOnUiThread(new ResultApplier(podcastBrowser, requestCode, podcast, pageNumber, page, flag));
                } else {
                    // Episode failures go to EpisodeColumnUpdater together with flag, not through
                    // ErrorDispatchTask.
                    activity.runOnUiThread(new EpisodeColumnUpdater(podcastBrowser, requestCode, flag, error));
                }
                return N1.h_2.a;
            }
        }
    }
}
