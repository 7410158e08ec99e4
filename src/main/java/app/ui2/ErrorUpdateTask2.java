/*
 * Runnable that applies a failed load to a PodcastBrowser, using one of two paths chosen by the
 * variant argument. Variant 0 handles a failed podcast-list request, and any other value handles a
 * failed episode request. Both paths first drop failures that are stale or arrive while the
 * episode cursor is busy. Only the podcast path changes views.
 */
package app.ui2;

import android.widget.TextView;

import c2.Intrinsics;

public final class ErrorUpdateTask2 implements Runnable {
    public final int variant;
    public final PodcastBrowser browser;
    public final int requestId;
    public final Throwable error;

    public ErrorUpdateTask2(PodcastBrowser podcastBrowser, int i, Throwable th, int i2) {
        this.variant = i2;
        this.browser = podcastBrowser;
        this.requestId = i;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                PodcastBrowser podcastBrowser = this.browser;
                int i = this.requestId;
                Throwable th = this.error;
                Intrinsics.e("this$0", podcastBrowser);
                // The failure is dropped if episodeCursorBusy is set or a newer podcast request
                // has replaced this one. For example, requestId 3 arriving after podcastRequest
                // moved to 4 does nothing, so newer state is not overwritten.
                if (podcastBrowser.episodeCursorBusy || i != podcastBrowser.podcastRequest) {
                    return;
                }
                podcastBrowser.podcastsLoading = false;
                PodcastBrowser.handleApiError(podcastBrowser, th);
                TextView textView = podcastBrowser.podcastStatus;
                if (textView != null) {
                    textView.setText(PodcastBrowser.errorMessage(podcastBrowser, th));
                    podcastBrowser.renderPodcasts(null);
                    return;
                } else {
                    // podcastStatus must already be assigned; if it is null, Intrinsics.h is
                    // reached and an exception ends the run.
                    Intrinsics.h("podcastStatus");
                    throw null;
                }
            default:
                PodcastBrowser podcastBrowser2 = this.browser;
                int i2 = this.requestId;
                Throwable th2 = this.error;
                // The same staleness rule applies here, compared against episodeRequest. This path
                // only passes the error to handleApiError and changes no view or loading flag.
                if (podcastBrowser2.episodeCursorBusy || i2 != podcastBrowser2.episodeRequest) {
                    return;
                }
                PodcastBrowser.handleApiError(podcastBrowser2, th2);
                return;
        }
    }
}
