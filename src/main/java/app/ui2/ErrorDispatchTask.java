/*
 * Reports a failed MusicLibraryView load on the UI thread, but only if the token still matches the
 * owner's current request, so errors from superseded loads are dropped without touching newer
 * loading flags. Kinds 0 and 2 check through isCurrentRequest and clear tracksLoading. Kind 1
 * requires an unreleased view and a match with albumRequestId and clears albumsLoading, and kind 3
 * does the same with categoryRequestId and categoriesLoading. Any other kind only shows the error.
 */
package app.ui2;

public final class ErrorDispatchTask implements Runnable {
    public final int switching;
    public final MusicLibraryView owner;
    /**
     * Request id captured when the load started; compared with the view's current id before
     * anything changes.
     */
    public final int token;
    public final Throwable error;

    public ErrorDispatchTask(MusicLibraryView musicLibraryView, int i, Throwable th, int i2) {
        this.switching = i2;
        this.owner = musicLibraryView;
        this.token = i;
        this.error = th;
    }

    @Override
    public final void run() {
        switch (switching) {
            case 0:
                MusicLibraryView musicLibraryView = this.owner;
                c2.h_2.e("this$0", musicLibraryView);
                Throwable th = this.error;
                c2.h_2.e("$error", th);
                if (MusicLibraryView.isCurrentRequest(musicLibraryView, this.token)) {
                    musicLibraryView.tracksLoading = false;
                    MusicLibraryView.showError(musicLibraryView, th);
                    return;
                }
                return;
            case 1:
                MusicLibraryView musicLibraryView2 = this.owner;
                c2.h_2.e("this$0", musicLibraryView2);
                Throwable th2 = this.error;
                // Unlike kinds 0 and 2, this kind checks released itself instead of calling
                // isCurrentRequest.
                if (!musicLibraryView2.released) {
                    int i2 = musicLibraryView2.albumRequestId;
                    if (this.token == i2) {
                        musicLibraryView2.albumsLoading = false;
                        MusicLibraryView.showError(musicLibraryView2, th2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                MusicLibraryView musicLibraryView3 = this.owner;
                c2.h_2.e("this$0", musicLibraryView3);
                Throwable th3 = this.error;
                c2.h_2.e("$error", th3);
                if (MusicLibraryView.isCurrentRequest(musicLibraryView3, this.token)) {
                    musicLibraryView3.tracksLoading = false;
                    MusicLibraryView.showError(musicLibraryView3, th3);
                    return;
                }
                return;
            case 3:
                MusicLibraryView musicLibraryView4 = this.owner;
                c2.h_2.e("this$0", musicLibraryView4);
                Throwable th4 = this.error;
                if (!musicLibraryView4.released) {
                    int i4 = musicLibraryView4.categoryRequestId;
                    if (this.token == i4) {
                        musicLibraryView4.categoriesLoading = false;
                        MusicLibraryView.showError(musicLibraryView4, th4);
                        return;
                    }
                    return;
                }
                return;
            default:
                MusicLibraryView musicLibraryView5 = this.owner;
                c2.h_2.e("this$0", musicLibraryView5);
                Throwable th5 = this.error;
                c2.h_2.e("$error", th5);
                if (MusicLibraryView.isCurrentRequest(musicLibraryView5, this.token)) {
                    MusicLibraryView.showError(musicLibraryView5, th5);
                    return;
                }
                return;
        }
    }
}
