/*
 * Handles a failed category load (kind 0) or podcast load (other kinds) for a PodcastBrowser on
 * the UI thread. It uses the same guard as CategoryLoadTask2: nothing happens while
 * episodeCursorBusy is set or when the request id or language no longer match the browser's
 * current ones. Both kinds pass the error to handleApiError. The category kind then adds an error
 * text to an empty category grid, and the podcast kind ends loading and writes the message into
 * the status label.
 */
package app.ui2;

import android.view.ViewGroup;
import android.widget.TextView;

public final class LoadErrorTask implements Runnable {
    public final int switching;
    public final PodcastBrowser owner;
    public final int requestId;
    public final String language;
    public final Throwable error;

    public LoadErrorTask(PodcastBrowser podcastBrowser, int i, String str, Throwable th, int i2) {
        this.switching = i2;
        this.owner = podcastBrowser;
        this.requestId = i;
        this.language = str;
        this.error = th;
    }

    @Override
    public final void run() {
        Throwable th = this.error;
        String str = this.language;
        PodcastBrowser podcastBrowser = this.owner;
        switch (this.switching) {
            case 0:
                c2.h_2.e("this$0", podcastBrowser);
                if (!podcastBrowser.episodeCursorBusy) {
                    int i5 = podcastBrowser.categoryRequest;
                    if (requestId == i5 && c2.h_2.a(podcastBrowser.languageCode, str)) {
                        PodcastBrowser.handleApiError(podcastBrowser, th);
                        // The grid gets an error line only when no categories have loaded and the
                        // categories screen is showing; loaded categories stay visible otherwise.
                        if (podcastBrowser.categories.isEmpty() && podcastBrowser.currentScreen == HomeSection.CATEGORIES) {
                            ViewGroup viewGroup = podcastBrowser.categoryGrid;
                            // A null grid skips the message, while the podcast branch throws on a
                            // missing label.
                            if (viewGroup != null) {
                                String message = PodcastBrowser.errorMessage(podcastBrowser, th);
                                int i6 = podcastBrowser.secondaryTextColor();
                                viewGroup.addView(ViewUtils.createTextViewWithDefaults(podcastBrowser.activity, message, 12.0f, i6, false, 16));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                c2.h_2.e("this$0", podcastBrowser);
                c2.h_2.e("$language", str);
                if (!podcastBrowser.episodeCursorBusy) {
                    int i7 = podcastBrowser.podcastRequest;
                    if (requestId == i7 && c2.h_2.a(podcastBrowser.languageCode, str)) {
                        podcastBrowser.podcastsLoading = false;
                        PodcastBrowser.handleApiError(podcastBrowser, th);
                        TextView textView = podcastBrowser.podcastStatus;
                        if (textView != null) {
                            textView.setText(PodcastBrowser.errorMessage(podcastBrowser, th));
                            // With no podcasts loaded the list is redrawn; otherwise the loaded
                            // podcasts are left untouched.
                            if (podcastBrowser.podcasts.isEmpty()) {
                                podcastBrowser.renderPodcasts(null);
                                return;
                            }
                            return;
                        }
                        // Reached only when podcastStatus is null, which ends in an exception.
                        c2.h_2.h("podcastStatus");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
