/*
 * Long-click listener shared by the music and podcast lists; kind decides both how target and item
 * are cast and which toggleFavorite runs.
 */
package app.ui2;

import android.view.View;

import app.model.MusicTrack;
import app.model.PodcastItem;

/**
 * Kind 0 toggles a track favourite, and any other kind toggles a podcast favourite. Both
 * return true, which consumes the long click.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    /**
     * Arguments are the kind, the owning view, then the entry to toggle.
     */
    public LongClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.item = obj2;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                // target and item must match the kind, since a mismatched pair throws
                // ClassCastException on the first long click.
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.target;
                MusicTrack musicTrack = (MusicTrack) this.item;
                musicLibraryView.toggleFavorite(musicTrack);
                return true;
            default:
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.target;
                PodcastItem podcastItem = (PodcastItem) this.item;
                podcastBrowser.toggleFavorite(podcastItem);
                return true;
        }
    }
}
