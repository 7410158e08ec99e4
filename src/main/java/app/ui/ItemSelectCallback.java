package app.ui;

import app.model.MusicCreator;
import app.model.RadioCategory;
import app.ui2.MusicLibraryView;
import c2.Intrinsics;
import c2.Lambda;

/**
 * Click callback of an artist chip (kind 7) or a category chip (kind 8) in the music library. It
 * does what ScreenActionTask modes 3 and 4 do for the "all" chips, with the clicked item selected
 * instead of none.
 */
public final class ItemSelectCallback extends Lambda implements b2.a_2 {
    public final int kind;
    public final MusicLibraryView screen;
    public final Object item;

    public ItemSelectCallback(int kind, MusicLibraryView screen, Object item) {
        super(0);
        this.kind = kind;
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final Object d() {
        MusicLibraryView screen = this.screen;
        Intrinsics.e("this$0", screen);
        switch (this.kind) {
            case 7:
                // The artist is selected first so that renderArtistRow and reloadAllTracks see it.
                screen.selectedArtistId = ((MusicCreator) this.item).id;
                MusicLibraryView.renderArtistRow(screen, true, null, 2);
                MusicLibraryView.reloadAllTracks(screen, 3);
                break;
            default:
                // A category leaves favorites mode and clears the artist before panels and lists
                // are rebuilt for it.
                screen.favoritesMode = false;
                screen.selectedCategoryId = ((RadioCategory) this.item).id;
                screen.selectedArtistId = null;
                screen.artists.clear();
                MusicLibraryView.renderCategoryRow(screen, true, null, 2);
                MusicLibraryView.renderArtistRow(screen, false, null, 3);
                MusicLibraryView.reloadArtists(screen, false, 3);
                MusicLibraryView.reloadAllTracks(screen, 3);
                break;
        }
        return N1.h_2.a;
    }
}
