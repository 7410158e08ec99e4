/*
 * Runnable that shows a playback error on a MusicLibraryView, only if the error still belongs to
 * what is playing. When it runs, the view must not be released, its streamRequestId must equal the
 * request that failed, and its current track must have the same id. It then shows the error and
 * sets the detail text. It also turns play/pause into a retry button whose click goes to
 * IndexClickListener with the stored index and track id, stops the equalizer and hides the media
 * notification.
 */
package app.ui2;

import com.renmetor.tv.R;
import app.model.ApiErrorException;
import app.model.MusicTrack;

public final class ErrorUpdateTask implements Runnable {
    public final int $expectedRequest;
    public final MusicTrack $track;
    public final Throwable $error;
    public final int $index;
    public final int $trackId;
    public final MusicLibraryView $libraryView;

    public ErrorUpdateTask(MusicLibraryView libraryView, int expectedRequest, MusicTrack track, Throwable error, int index, int trackId) {
        this.$libraryView = libraryView;
        this.$expectedRequest = expectedRequest;
        this.$track = track;
        this.$error = error;
        this.$index = index;
        this.$trackId = trackId;
    }

    @Override
    public final void run() {
        MusicTrack currentTrack;
        // Only the still-current request for the still-current track may show its error.
        boolean current = !$libraryView.released && $expectedRequest == $libraryView.streamRequestId
                && (currentTrack = $libraryView.currentTrack) != null && currentTrack.id == $track.id;
        if (current) {
            MusicLibraryView.showError($libraryView, $error);
            // An ApiErrorException with status 503 shows the rate-limit string; any other error
            // goes through errorMessage.
            $libraryView.playerDetail.setText(($error instanceof ApiErrorException e && e.status == 503) ? $libraryView.activity.getString(R.string.hevc_chapter_list_rate_limited) : $libraryView.errorMessage($error));
            $libraryView.playPause.setText("↻");
            $libraryView.playerEqualizer.setAnimating(false);
            $libraryView.hideMediaNotification();
            $libraryView.playPause.setOnClickListener(new IndexClickListener($libraryView, $index, $trackId));
        }
    }
}
