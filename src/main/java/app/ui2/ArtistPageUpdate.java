/*
 * Merges a fetched artist page into a MusicLibraryView on the UI thread and redraws the artist
 * row. The page is applied only while the view is live and still waiting on the same request and
 * category; otherwise it is dropped. Reloads clear the list first and may drop a selection the new
 * page no longer holds.
 */
package app.ui2;

import app.model.MusicCreator;
import app.model.RadioPage;
import collections.LazySequence;
import collections.ListUtils;
import runtime.Checks;
import sequences.FilteredSequence;
import sequences.SequenceUtils;

import java.util.ArrayList;
import java.util.HashSet;

public final class ArtistPageUpdate implements Runnable {
    public final MusicLibraryView owner;
    public final int requestId;
    public final Long categoryId;
    public final boolean clearExisting;
    public final RadioPage page;
    public final int pageNumber;
    public final Long sourceId;

    public ArtistPageUpdate(MusicLibraryView owner, int requestId, Long categoryId, boolean clearExisting, RadioPage page, int pageNumber, Long sourceId) {
        this.owner = owner;
        this.requestId = requestId;
        this.categoryId = categoryId;
        this.clearExisting = clearExisting;
        this.page = page;
        this.pageNumber = pageNumber;
        this.sourceId = sourceId;
    }

    @Override
    public final void run() {
        MusicLibraryView owner = this.owner;
        RadioPage page = this.page;
        Checks.checkParameter("this$0", owner);
        // A newer request or a changed category makes this page stale; skipping here also leaves
        // artistsLoading untouched for the newer update to clear.
        if (!owner.released && this.requestId == owner.artistRequestId && Checks.areEqual(owner.selectedCategoryId, this.categoryId)) {
            owner.artistsLoading = false;
            ArrayList artists = owner.artists;
            boolean clearExisting = this.clearExisting;
            if (clearExisting) {
                artists.clear();
            }

            LazySequence sequence = ListUtils.asSequence(artists);
            PropertySelector selector = PropertySelector.SELECTOR_15;
            // knownIds starts from the current list, so items already shown are skipped; add also
            // records each new id, so a page listing id 7 twice appends it once.
            HashSet knownIds = SequenceUtils.toHashSet(new FilteredSequence(sequence, selector, 1));
            ArrayList newItems = new ArrayList();
            for (Object item : page.results) {
                if (knownIds.add(((MusicCreator) item).id)) {
                    newItems.add(item);
                }
            }

            artists.addAll(newItems);

            owner.artistPage = this.pageNumber;
            // artistsHasMore is false only when the page has no next link.
            owner.artistsHasMore = page.next != null;
            // Only a reload checks the selection; appending a later page never removes the
            // selected artist.
            if (clearExisting && owner.selectedArtistId != null) {
                boolean found = false;
                if (!artists.isEmpty()) {
                    for (MusicCreator creator : (ArrayList<MusicCreator>) artists) {
                        Long selectedId = owner.selectedArtistId;
                        if (selectedId != null && creator.id == selectedId.longValue()) {
                            found = true;
                            break;
                        }
                    }
                }

                // Drop the selection when the selected artist is no longer in the reloaded list
                if (!found) {
                    owner.selectedArtistId = null;
                }
            }

            MusicLibraryView.renderArtistRow(owner, false, this.sourceId, 1);
        }

    }
}
