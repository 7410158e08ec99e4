/*
 * Replaces a MusicLibraryView's track list and favourites map with a new list of MusicFavoriteItem
 * entries, then refreshes the favourite icons and redraws the favourites list while favoritesMode
 * is on. Mode 0 applies the list whenever the view is not released. Any other mode first clears
 * favoritesSyncStarted, even on a released view, and skips the update when the list is null.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import app.model.MusicFavoriteItem;

public final class PlaylistUpdater implements Runnable {
    public final int mode;
    public final MusicLibraryView owner;
    public final List items;

    public PlaylistUpdater(MusicLibraryView musicLibraryView, List list, int mode) {
        this.mode = mode;
        this.owner = musicLibraryView;
        this.items = list;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MusicLibraryView musicLibraryView = this.owner;
                List list = this.items;
                if (!musicLibraryView.released) {
                    ArrayList libraryTracks = musicLibraryView.libraryTracks;
                    // Clearing before addAll makes this a full replacement, so tracks missing from
                    // the new list disappear.
                    libraryTracks.clear();
                    libraryTracks.addAll(list);
                    LinkedHashMap favorites = musicLibraryView.favorites;
                    // The map is rebuilt from the same list keyed by contentId; for a duplicate
                    // contentId the later favoriteId wins while the key keeps its first insertion
                    // position.
                    favorites.clear();
                    for (MusicFavoriteItem musicFavoriteItem : (List<MusicFavoriteItem>) list) {
                        favorites.put(musicFavoriteItem.contentId, musicFavoriteItem.favoriteId);
                    }
                    musicLibraryView.refreshFavoriteIcons(null);
                    if (musicLibraryView.favoritesMode) {
                        musicLibraryView.showFavoriteTracks(musicLibraryView.trackFocusIndex);
                    }
                }
                return;
            }
            default: {
                MusicLibraryView musicLibraryView2 = this.owner;
                c2.h_2.e("this$0", musicLibraryView2);
                // Cleared before the released check, so every run of this mode resets it whatever
                // the view's state.
                musicLibraryView2.favoritesSyncStarted = false;
                if (!musicLibraryView2.released) {
                    List list2 = this.items;
                    if (list2 != null) {
                        ArrayList libraryTracks2 = musicLibraryView2.libraryTracks;
                        libraryTracks2.clear();
                        libraryTracks2.addAll(list2);
                        LinkedHashMap favorites2 = musicLibraryView2.favorites;
                        favorites2.clear();
                        for (MusicFavoriteItem musicFavoriteItem2 : (List<MusicFavoriteItem>) list2) {
                            favorites2.put(musicFavoriteItem2.contentId, musicFavoriteItem2.favoriteId);
                        }
                        musicLibraryView2.refreshFavoriteIcons(null);
                        if (musicLibraryView2.favoritesMode) {
                            musicLibraryView2.showFavoriteTracks(musicLibraryView2.trackFocusIndex);
                        }
                    }
                }
                return;
            }
        }
    }
}
