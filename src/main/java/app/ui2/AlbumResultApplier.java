/*
 * Applies one fetched page of tracks to MusicLibraryView's queue when run as a Runnable. run()
 * first drops the result if the screen has moved on: a different current request id, all-tracks
 * mode off, or a category or artist other than the one the request was made for. Otherwise it
 * merges the page into queue without duplicate ids, updates the paging fields, redraws the track
 * list and refreshes the status count.
 */
package app.ui2;

import android.widget.TextView;

import app.model.MusicTrack;
import app.model.RadioPage;

import java.util.ArrayList;
import java.util.HashSet;

public final class AlbumResultApplier implements Runnable {
    public final MusicLibraryView screen;
    public final int requestId;
    public final Long requestedCategory;
    public final Long requestedArtist;
    /**
     * fresh means the page replaces the queue instead of extending it.
     */
    public final boolean fresh;
    public final RadioPage response;
    public final int page;
    /**
     * focusFirst has effect only together with fresh and a non-null requestedArtist.
     */
    public final boolean focusFirst;

    public AlbumResultApplier(MusicLibraryView musicLibraryView, int requestId, Long requestedCategory, Long requestedArtist, boolean fresh, RadioPage radioPage, int page, boolean focusFirst) {
        this.screen = musicLibraryView;
        this.requestId = requestId;
        this.requestedCategory = requestedCategory;
        this.requestedArtist = requestedArtist;
        this.fresh = fresh;
        this.response = radioPage;
        this.page = page;
        this.focusFirst = focusFirst;
    }

    @Override
    public final void run() {
        MusicLibraryView musicLibraryView = this.screen;
        c2.h_2.e("this$0", musicLibraryView);
        RadioPage radioPage = this.response;
        // Each check compares the request's snapshot with the screen's current state; any mismatch
        // leaves the screen untouched, tracksLoading included.
        if (!MusicLibraryView.isCurrentRequest(musicLibraryView, this.requestId) || !musicLibraryView.allTracksMode || !c2.h_2.a(musicLibraryView.selectedCategoryId, this.requestedCategory) || !c2.h_2.a(musicLibraryView.selectedArtistId, this.requestedArtist)) {
            return;
        }
        musicLibraryView.tracksLoading = false;
        ArrayList arrayList = musicLibraryView.queue;
        // Clearing happens before the id set is built, so a fresh page is checked only against
        // itself.
        if (this.fresh) {
            arrayList.clear();
        }
        // ids already in the queue, so the new page adds no duplicates
        HashSet knownIds = i2.k_2.H(new i2.c(O1.k_2.I(arrayList), PropertySelector.SELECTOR_14, 1));
        ArrayList newTracks = new ArrayList();
        for (Object obj : radioPage.results) {
            // HashSet.add returns false for an id already seen, which also drops repeats inside
            // the same page: queue ids {1, 2} and page ids [2, 3, 3] add only the first 3.
            if (knownIds.add(((MusicTrack) obj).id)) {
                newTracks.add(obj);
            }
        }
        arrayList.addAll(newTracks);
        // tracksPage records page, and more pages are expected only while next is
        // non-null.
        musicLibraryView.tracksPage = this.page;
        musicLibraryView.tracksHasMore = radioPage.next != null;
        // The position goes back to the top only when fresh and focusFirst are both true and an
        // artist was requested.
        boolean resetPosition = this.fresh && this.focusFirst && this.requestedArtist != null;
        if (resetPosition) {
            musicLibraryView.trackFocusIndex = 0;
        }
        // renderTracks gets 0 when the position was reset and null otherwise.
        musicLibraryView.renderTracks(resetPosition ? Integer.valueOf(0) : null);
        TextView textView = musicLibraryView.status;
        // status must be set before this runs; a null status reaches the throw after c2.h_2.h.
        if (textView != null) {
            textView.setText(musicLibraryView.trackCountText(radioPage.count));
        } else {
            c2.h_2.h("status");
            throw null;
        }
    }
}
