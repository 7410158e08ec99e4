/*
 * Fetches one page from the albums endpoint for MusicLibraryView and hands the outcome back to
 * that screen. d() reads the screen's selected artist and category and builds the query string. It
 * then issues a GET through LibraryApiClient.request with the screen's accountId and parses the
 * JSON into a RadioPage with a MusicJsonParser. A success posts a ScrollRestoreRunnable and an
 * error posts an ErrorDispatchTask, each onto the activity's UI thread and each carrying token
 * unchanged.
 */
package app.ui2;

import android.app.Activity;

import org.json.JSONObject;

import app.model.LibraryApiClient;
import app.model.MusicJsonParser;
import app.model.RadioPage;

public final class AlbumFetchTask extends c2.i_2 implements b2.a_2 {
    public final MusicLibraryView screen;
    /**
     * page is the caller's page number; d() sends it to the server raised to at least 1, but
     * passes the value as given on success.
     */
    public final int page;
    /**
     * token is not read here except to pass it to whichever runnable d() posts.
     */
    public final int token;

    public AlbumFetchTask(MusicLibraryView musicLibraryView, int page, int token) {
        super(0);
        this.screen = musicLibraryView;
        this.page = page;
        this.token = token;
    }

    @Override
    public final Object d() {
        MusicLibraryView musicLibraryView = this.screen;
        LibraryApiClient libraryApiClient = musicLibraryView.mediaApi;
        Number artistId = musicLibraryView.selectedArtistId;
        Number categoryId = musicLibraryView.selectedCategoryId;
        // getClass() throws NullPointerException when mediaApi is null, before any query work
        // starts.
        libraryApiClient.getClass();
        P1.c queryParams = G.e_2.h();
        // Artist and category filters are optional: a null id adds no parameter, so with both null
        // the query carries only page and page_size.
        if (artistId != null) {
            StringBuilder sb = new StringBuilder("artists=");
            sb.append(artistId.longValue());
            queryParams.add(sb.toString());
        }
        if (categoryId != null) {
            StringBuilder sb2 = new StringBuilder("categories=");
            sb2.append(categoryId.longValue());
            queryParams.add(sb2.toString());
        }
        int page = this.page;
        StringBuilder sb3 = new StringBuilder("page=");
        // Pages below 1 are sent as 1: a page of 0 or -2 yields page=1, while 3 stays page=3.
        sb3.append(page < 1 ? 1 : page);
        queryParams.add(sb3.toString());
        StringBuilder sb4 = new StringBuilder("page_size=");
        sb4.append(a.a_2.k(100, 1, 100));
        queryParams.add(sb4.toString());
        // The collected parameters go through O1.k_2.P with "&" as separator and are appended
        // after the question mark in the path.
        Object response = libraryApiClient.request("/api/v1/albums/?".concat(O1.k_2.P(G.e_2.b(queryParams), "&", null, 62)), "GET", musicLibraryView.accountId, null);
        // The page is parsed only when the request result is not a Result.Failure.
        if (!(response instanceof kotlin.Result.Failure)) {
            try {
                response = LibraryApiClient.parsePage((JSONObject) response, new MusicJsonParser(3, libraryApiClient));
            } catch (Throwable th) {
                response = b1.E_2.k(th);
            }
        }
        Throwable error = N1.d_2.a(response);
        Activity activity = musicLibraryView.activity;
        int token = this.token;
        // On this branch response is cast to RadioPage, so by now it must hold the parsed page.
        if (error == null) {
            // The screen receives this.page as given, not the raised value sent in the query.
            activity.runOnUiThread(new ScrollRestoreRunnable(musicLibraryView, token, (RadioPage) response, page));
        } else {
            activity.runOnUiThread(new ErrorDispatchTask(musicLibraryView, token, error, 1));
        }
        return N1.h_2.a;
    }
}
