package app.ui2;

import android.widget.ListView;

import app.model.RadioPage;
import app.util.NullChecks;

/** Kind 0 appends a loaded album page to a MusicLibraryView if that request is still the current
 *  one; kind 1 selects a row of a channel ListView, placing it at the overlay's saved top offset
 *  or, without one, centred in the list. */
public final class ScrollRestoreRunnable implements Runnable {
    /** 0 for the album-page constructor, 1 for the list-selection constructor. */
    public final int kind;
    /** The loaded RadioPage for kind 0, the LiveChannelOverlay for kind 1. */
    public final Object overlay;
    /** Page number for kind 0, row to select for kind 1. */
    public final int position;
    /** Request id for kind 0, row height used for centring for kind 1. */
    public final int token;
    /** The MusicLibraryView for kind 0, the ListView for kind 1. */
    public final Object host;

    public ScrollRestoreRunnable(MusicLibraryView musicLibraryView, int requestId, RadioPage radioPage, int page) {
        this.kind = 0;
        this.host = musicLibraryView;
        this.token = requestId;
        this.overlay = radioPage;
        this.position = page;
    }

    public ScrollRestoreRunnable(ListView listView, int rowHeight, int row, LiveChannelOverlay liveChannelOverlay) {
        this.kind = 1;
        this.host = listView;
        this.token = rowHeight;
        this.position = row;
        this.overlay = liveChannelOverlay;
    }

    @Override
    public final void run() {
        int top;
        switch (this.kind) {
            case 0:
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.host;
                NullChecks.checkParameter("this$0", musicLibraryView);
                RadioPage radioPage = (RadioPage) this.overlay;
                // Stale pages are dropped: if the view was released or a newer request changed
                // albumsRequestId, nothing changes, including albumsLoading.
                if (!musicLibraryView.released && this.token == musicLibraryView.albumRequestId) {
                    musicLibraryView.albumsLoading = false;
                    musicLibraryView.albums.addAll(radioPage.results);
                    musicLibraryView.albumPage = this.position;
                    // More pages are assumed exactly when the response carries a non-null next
                    // link.
                    musicLibraryView.albumsHasMore = radioPage.next != null;
                    musicLibraryView.renderAlbums();
                }
                return;
            default:
                ListView listView = (ListView) this.host;
                NullChecks.checkParameter("$list", listView);
                LiveChannelOverlay liveChannelOverlay = (LiveChannelOverlay) this.overlay;
                NullChecks.checkParameter("this$0", liveChannelOverlay);
                // Centres the row: a 600 px list and 80 px rows give (600-80)/2 = 260. If the list
                // is shorter than one row the result is negative, so it is clamped to 0.
                int centredTop = (listView.getHeight() - this.token) / 2;
                if (centredTop < 0) {
                    centredTop = 0;
                }
                // A saved offset always wins over centring and is used without clamping.
                Integer num = liveChannelOverlay.savedListTop;
                if (num != null) {
                    top = num.intValue();
                } else {
                    top = centredTop;
                }
                listView.setSelectionFromTop(this.position, top);
                return;
        }
    }
}
