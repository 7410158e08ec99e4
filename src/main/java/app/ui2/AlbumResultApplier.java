package app.ui2;

import android.widget.TextView;

import app.model.MusicTrack;
import app.model.RadioPage;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Applies one page of track results to MusicLibraryView on the UI thread, if the request is still
 * the current one.
 */
public final class AlbumResultApplier implements Runnable {
    public final MusicLibraryView screen;
    public final int page;
    public final Long requestedArtist;
    public final Long requestedCategory;
    public final boolean append;
    public final RadioPage response;
    public final int requestedCount;
    public final boolean hasNext;

    public AlbumResultApplier(MusicLibraryView musicLibraryView, int page, Long requestedArtist, Long requestedCategory, boolean append, RadioPage radioPage, int requestedCount, boolean hasNext) {
        this.screen = musicLibraryView;
        this.page = page;
        this.requestedArtist = requestedArtist;
        this.requestedCategory = requestedCategory;
        this.append = append;
        this.response = radioPage;
        this.requestedCount = requestedCount;
        this.hasNext = hasNext;
    }

    @Override
    public final void run() {
        MusicLibraryView musicLibraryView = this.screen;
        c2.h_2.e("this$0", musicLibraryView);
        RadioPage radioPage = this.response;
        // The page is dropped unless isCurrentRequest holds, allTracksMode is on, and both
        // selected ids equal the requested values as paired here.
        if (!MusicLibraryView.isCurrentRequest(musicLibraryView, this.page) || !musicLibraryView.allTracksMode || !c2.h_2.a(musicLibraryView.selectedCategoryId, this.requestedArtist) || !c2.h_2.a(musicLibraryView.selectedArtistId, this.requestedCategory)) {
            return;
        }
        musicLibraryView.tracksLoading = false;
        ArrayList arrayList = musicLibraryView.queue;
        if (this.append) {
            arrayList.clear();
        }
        // ids already in the queue, so the new page adds no duplicates
        HashSet knownIds = i2.k_2.H(new i2.c(O1.k_2.I(arrayList), PropertySelector.SELECTOR_14, 1));
        ArrayList newTracks = new ArrayList();
        for (Object obj : radioPage.results) {
            // add returns false for an id already seen, so repeats inside this page are dropped
            // too, and only the first one is kept.
            if (knownIds.add(((MusicTrack) obj).id)) {
                newTracks.add(obj);
            }
        }
        arrayList.addAll(newTracks);
        // tracksPage records requestedCount, and more pages are expected only while next is
        // non-null.
        musicLibraryView.tracksPage = this.requestedCount;
        musicLibraryView.tracksHasMore = radioPage.next != null;
        // The position goes back to the top only when append and hasNext are both true and a
        // category was requested.
        boolean resetPosition = this.append && this.hasNext && this.requestedCategory != null;
        if (resetPosition) {
            musicLibraryView.trackFocusIndex = 0;
        }
        musicLibraryView.renderTracks(resetPosition ? Integer.valueOf(0) : null);
        TextView textView = musicLibraryView.status;
        if (textView != null) {
            // The count shown is the server's total, radioPage.count, not the queue size.
            textView.setText(musicLibraryView.trackCountText(radioPage.count));
        } else {
            c2.h_2.h("status");
            throw null;
        }
    }
}
