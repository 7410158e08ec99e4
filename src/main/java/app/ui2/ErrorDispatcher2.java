/*
 * Runnable that passes an error to PodcastBrowser.handleApiError unless the browser's
 * episodeCursorBusy flag is set.
 */
package app.ui2;

public final class ErrorDispatcher2 implements Runnable {
    public final int mode;
    public final PodcastBrowser owner;

    public final Throwable error;

    public ErrorDispatcher2(PodcastBrowser owner, Throwable error, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        // Both branches behave the same, so mode does not change the outcome; when
        // episodeCursorBusy is true the error is dropped without any report.
        switch (mode) {
            case 0: {
                PodcastBrowser owner = this.owner;
                Throwable error = this.error;
                if (!owner.episodeCursorBusy) {
                    PodcastBrowser.handleApiError(owner, error);
                }
                return;
            }
            default: {
                PodcastBrowser owner = this.owner;
                Throwable error = this.error;
                if (!owner.episodeCursorBusy) {
                    PodcastBrowser.handleApiError(owner, error);
                }
                return;
            }
        }
    }
}
