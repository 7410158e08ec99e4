/*
 * Finishes an audiobook search on the browser. It clears the loading flag, then shows the book
 * grid for the query. If no books were loaded, it calls showError with a ContentLoadTask built
 * from the same language, query and flag.
 */
package app.ui2;

import app.ui.ContentLoadTask;

import c2.Intrinsics;

public final class SearchResultRunnable implements Runnable {
    public final AudiobookBrowser audiobookBrowser;
    public final int requestSerial;
    public final Throwable error;
    public final String query;
    public final String language;
    public final boolean flag;

    public SearchResultRunnable(AudiobookBrowser audiobookBrowser, int i, Throwable th, String str, String str2, boolean z) {
        this.audiobookBrowser = audiobookBrowser;
        this.requestSerial = i;
        this.error = th;
        this.query = str;
        this.language = str2;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudiobookBrowser audiobookBrowser = this.audiobookBrowser;
        Throwable th = this.error;
        String str = this.query;
        String str2 = this.language;
        Intrinsics.checkNotNullParameter("this$0", audiobookBrowser);
        Intrinsics.checkNotNullParameter("$query", str);
        Intrinsics.checkNotNullParameter("$language", str2);
        // Results of a released browser or an outdated request are ignored.
        if (audiobookBrowser.released || this.requestSerial != audiobookBrowser.requestSerial) {
            return;
        }
        // The flag is cleared only for the current request, so a stale result cannot end the
        // loading state of a newer request.
        audiobookBrowser.isLoadingBooks = false;
        // The grid is shown whenever books is non-empty, even if error is set; the error matters
        // only when there are no books.
        if (audiobookBrowser.books.isEmpty()) {
            AudiobookBrowser.showError(audiobookBrowser, th, new ContentLoadTask(audiobookBrowser, str2, str, this.flag));
        } else {
            audiobookBrowser.showBookGrid(str);
        }
    }
}
