/*
 * Click handler that calls playTrack on its MusicLibraryView with the season and episode indices
 * fixed when it was built, so each row needs its own instance.
 */
package app.ui2;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final MusicLibraryView owner;
    public final int seasonIndex;
    public final int episodeIndex;

    public IndexClickListener(MusicLibraryView musicLibraryView, int i, int i2) {
        this.owner = musicLibraryView;
        this.seasonIndex = i;
        this.episodeIndex = i2;
    }

    @Override
    public final void onClick(View view) {
        MusicLibraryView owner = this.owner;
        c2.h_2.e("this$0", owner);
        // The season index is passed first and the episode index second; the constructor takes
        // them in the same order.
        owner.playTrack(this.seasonIndex, this.episodeIndex);
    }
}
