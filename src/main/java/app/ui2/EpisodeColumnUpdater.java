/*
 * Applies an episode-load error to PodcastBrowser when run as a Runnable. run() ignores the error
 * while the episode cursor is busy or when token no longer matches episodeRequest. Otherwise it
 * ends the loading state, optionally clears the focus-restore flag and sleepDurationMillis, and
 * calls handleApiError. Only when no episodes are listed does it replace episodeColumn's children
 * with a message built from errorMessage.
 */
package app.ui2;

import android.view.ViewGroup;

public final class EpisodeColumnUpdater implements Runnable {
    public final PodcastBrowser host;
    public final int token;
    public final boolean clearState;
    public final Throwable error;

    public EpisodeColumnUpdater(PodcastBrowser podcastBrowser, int token, boolean clearState, Throwable error) {
        this.host = podcastBrowser;
        this.token = token;
        this.clearState = clearState;
        this.error = error;
    }

    @Override
    public final void run() {
        PodcastBrowser podcastBrowser = this.host;
        c2.h_2.e("this$0", podcastBrowser);
        Throwable th = this.error;
        // A token different from episodeRequest means another request is current, so this error
        // must not touch the screen.
        if (podcastBrowser.episodeCursorBusy || this.token != podcastBrowser.episodeRequest) {
            return;
        }
        podcastBrowser.episodesLoading = false;
        if (this.clearState) {
            podcastBrowser.focusRestorePending = false;
            podcastBrowser.sleepDurationMillis = null;
        }
        PodcastBrowser.handleApiError(podcastBrowser, th);
        // When episodes are already listed they stay on screen and only handleApiError runs.
        if (podcastBrowser.episodes.isEmpty()) {
            ViewGroup viewGroup = podcastBrowser.episodeColumn;
            // episodeColumn must exist by now; a null column ends in the throw.
            if (viewGroup == null) {
                c2.h_2.h("episodeColumn");
                throw null;
            }
            viewGroup.removeAllViews();
            ViewGroup viewGroup2 = podcastBrowser.episodeColumn;
            if (viewGroup2 == null) {
                c2.h_2.h("episodeColumn");
                throw null;
            }
            String message = PodcastBrowser.errorMessage(podcastBrowser, th);
            int textColor = podcastBrowser.secondaryTextColor();
            // The message uses text size 12 and the browser's secondary text colour.
            viewGroup2.addView(ViewUtils.createMessage(podcastBrowser.activity, message, 12.0f, textColor, false, 16));
        }
    }
}
