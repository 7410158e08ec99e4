/*
 * Background task that resolves a track's stream URL. When none was passed in, it fetches the URL
 * through mediaApi using the host's accountId and the track id, and caches it. It then posts the
 * outcome to the UI thread as either a ShowContentTask or an ErrorUpdateTask.
 */
package app.ui2;

import app.model.MusicTrack;
import app.model.MusicTrackStream;

public final class LoadTask extends c2.i_2 implements b2.a_2 {
    public final String cachedValue;
    public final MusicLibraryView host;
    public final MusicTrack request;
    public final int retries;
    public final int slot;
    public final int token;

    /**
     * The three int arguments map to slot, token and retries in that order, not in field
     * declaration order.
     */
    public LoadTask(String str, MusicLibraryView musicLibraryView, MusicTrack musicTrack, int i, int i2, int i3) {
        super(0);
        this.cachedValue = str;
        this.host = musicLibraryView;
        this.request = musicTrack;
        this.slot = i;
        this.token = i2;
        this.retries = i3;
    }

    @Override
    public final Object d() {
        Object result = this.cachedValue;
        MusicTrack musicTrack = this.request;
        MusicLibraryView musicLibraryView = this.host;
        // Fetch the stream URL only when none was cached
        if (result == null) {
            result = musicLibraryView.mediaApi.fetchCheckersGame(musicLibraryView.accountId, musicTrack.id);
            // On success the URL replaces the result and is passed to renameLibraryTrack. A result
            // that is a Result.Failure is kept unchanged for the error check below.
            if (!(result instanceof kotlin.Result.Failure)) {
                String str = ((MusicTrackStream) result).url;
                result = str;
                MusicLibraryView.cacheStreamUrl(musicLibraryView, musicTrack, str);
            }
        }
        // Only a null error leads to ShowContentTask, which gets the URL string, slot, token and a
        // trailing 0. Otherwise ErrorUpdateTask gets the error together with retries and token.
        Throwable error = N1.d_2.a(result);
        int i = this.slot;
        int i2 = this.token;
        if (error == null) {
            musicLibraryView.activity.runOnUiThread(new ShowContentTask(musicLibraryView, i, musicTrack, (String) result, i2, 0));
        } else {
            musicLibraryView.activity.runOnUiThread(new ErrorUpdateTask(musicLibraryView, i, musicTrack, error, this.retries, i2));
        }
        return N1.h_2.a;
    }
}
