package app.common;

import android.widget.TextView;

/** Shows the catalog-sync progress. */
public final class SyncScreenUpdater {
    private SyncScreenUpdater() {
    }

    /** Sets "NN %" (0 to 100) on the progress view, on the UI thread. */
    public static void update(int progress, Object screen, TextView progressView) {
        int percent = Math.max(0, Math.min(100, progress));
        progressView.post(() -> progressView.setText(percent + " %"));
    }
}
