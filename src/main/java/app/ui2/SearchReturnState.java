/*
 * Immutable snapshot of a music track list's state: the loaded tracks and paging, three view-mode
 * flags, the selected album, a pending-selection flag, focus and scroll positions, and a status
 * line. It compares, hashes and prints by value over all ten fields, so two snapshots with equal
 * contents are interchangeable in equality checks and as keys.
 */
package app.ui2;

import app.emoji.ViewHelpers;
import app.model.MusicAlbum;

import java.util.List;

public final class SearchReturnState {
    /**
     * Must be non-null for equals and hashCode, which call it directly; lists are compared element
     * by element through List.equals.
     */
    public final List tracks;
    public final int tracksPage;
    public final boolean tracksHasNext;
    public final boolean allTracksMode;
    public final boolean showingFavorites;
    /**
     * May be null: equals compares it through c2.h_2.a, and hashCode counts null as 0.
     */
    public final MusicAlbum selectedAlbum;
    public final boolean awaitingMusicSelection;
    public final int focusedTrackIndex;
    public final int scrollY;
    public final String statusText;

    public SearchReturnState(List tracks, int tracksPage, boolean tracksHasNext, boolean allTracksMode, boolean showingFavorites, MusicAlbum selectedAlbum, boolean awaitingMusicSelection, int focusedTrackIndex, int scrollY, String statusText) {
        // Only statusText is passed to c2.h_2.e; the other references are stored as given.
        c2.h_2.e("statusText", statusText);
        this.tracks = tracks;
        this.tracksPage = tracksPage;
        this.tracksHasNext = tracksHasNext;
        this.allTracksMode = allTracksMode;
        this.showingFavorites = showingFavorites;
        this.selectedAlbum = selectedAlbum;
        this.awaitingMusicSelection = awaitingMusicSelection;
        this.focusedTrackIndex = focusedTrackIndex;
        this.scrollY = scrollY;
        this.statusText = statusText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchReturnState)) {
            return false;
        }
        SearchReturnState searchReturnState = (SearchReturnState) obj;
        // Two snapshots are equal only when all ten fields match; a different scrollY alone makes
        // them unequal.
        return this.tracks.equals(searchReturnState.tracks)
                && this.tracksPage == searchReturnState.tracksPage
                && this.tracksHasNext == searchReturnState.tracksHasNext
                && this.allTracksMode == searchReturnState.allTracksMode
                && this.showingFavorites == searchReturnState.showingFavorites
                && c2.h_2.a(this.selectedAlbum, searchReturnState.selectedAlbum)
                && this.awaitingMusicSelection == searchReturnState.awaitingMusicSelection
                && this.focusedTrackIndex == searchReturnState.focusedTrackIndex
                && this.scrollY == searchReturnState.scrollY
                && c2.h_2.a(this.statusText, searchReturnState.statusText);
    }

    @Override
    public final int hashCode() {
        // A 31-based polynomial over the fields in declaration order, with true counted as 1231
        // and false as 1237, wrapping on int overflow. Example: an empty tracks list hashes to 1,
        // so tracksPage 2 and tracksHasNext true give (1*31+2)*31+1231 = 2254 before the next
        // multiply.
        int i = ((((((((this.tracks.hashCode() * 31) + this.tracksPage) * 31)
                + (this.tracksHasNext ? 1231 : 1237)) * 31)
                + (this.allTracksMode ? 1231 : 1237)) * 31)
                + (this.showingFavorites ? 1231 : 1237)) * 31;
        MusicAlbum musicAlbum = this.selectedAlbum;
        return ((((((((i + (musicAlbum == null ? 0 : musicAlbum.hashCode())) * 31)
                + (this.awaitingMusicSelection ? 1231 : 1237)) * 31)
                + this.focusedTrackIndex) * 31)
                + this.scrollY) * 31)
                + this.statusText.hashCode();
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order; the final statusText and the closing parenthesis go
        // through ViewHelpers.appendTwo.
        return ViewHelpers.appendTwo(new StringBuilder("SearchReturnState(tracks=").append(this.tracks)
                        .append(", tracksPage=").append(this.tracksPage)
                        .append(", tracksHasNext=").append(this.tracksHasNext)
                        .append(", allTracksMode=").append(this.allTracksMode)
                        .append(", showingFavorites=").append(this.showingFavorites)
                        .append(", selectedAlbum=").append(this.selectedAlbum)
                        .append(", awaitingMusicSelection=").append(this.awaitingMusicSelection)
                        .append(", focusedTrackIndex=").append(this.focusedTrackIndex)
                        .append(", scrollY=").append(this.scrollY)
                        .append(", statusText="),
                this.statusText,
                ")");
    }
}
