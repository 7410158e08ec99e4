/*
 * Fetches one music track by id for a MusicLibraryView and posts the outcome to its activity's UI
 * thread. The JSON from requestJson is parsed with parseTrackResult, a thrown error being passed
 * to b1.E_2.k. On success a UiTask2 receives the index, the track and the callback; otherwise
 * ErrorDispatchTask with mode 4 receives the index and the error.
 */
package app.ui2;

import android.app.Activity;
import app.ui.UiTask2;
import app.model.HomeContentItem;
import app.model.LibraryApiClient;
import app.model.MusicTrack;
import org.json.JSONObject;

public final class FetchTrackJob extends c2.i_2 implements b2.a_2 {
    public final MusicLibraryView owner;
    public final long trackId;
    public final int index;
    public final HomeContentItem callback;

    public FetchTrackJob(MusicLibraryView musicLibraryView, long trackId, int index, HomeContentItem homeContentItem) {
        super(0);
        this.owner = musicLibraryView;
        this.trackId = trackId;
        this.index = index;
        this.callback = homeContentItem;
    }

    @Override
    public final Object d() {
        MusicLibraryView musicLibraryView = this.owner;
        LibraryApiClient mediaApi = musicLibraryView.mediaApi;
        mediaApi.getClass();
        // Example: trackId 15 sends GET /api/v1/tracks/15/ with the view's accountId as the third
        // argument.
        Object trackResult = mediaApi.requestJson("/api/v1/tracks/" + this.trackId + "/", "GET", musicLibraryView.accountId, null);
        if (!(trackResult instanceof kotlin.Result.Failure)) {
            try {
                trackResult = mediaApi.parseTrackResult((JSONObject) trackResult);
            } catch (Throwable th) {
                trackResult = b1.E_2.k(th);
            }
        }
        Throwable error = N1.d_2.a(trackResult);
        Activity activity = musicLibraryView.activity;
        // The index is handed unchanged to whichever task is posted, success or error.
        int index = this.index;
        if (error == null) {
            MusicTrack musicTrack = (MusicTrack) trackResult;
            activity.runOnUiThread(new UiTask2(index, 5, musicLibraryView, musicTrack, this.callback));
        } else {
            activity.runOnUiThread(new ErrorDispatchTask(musicLibraryView, index, error, 4));
        }
        return N1.h_2.a;
    }
}
