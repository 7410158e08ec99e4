/*
 * Delayed check that moves MusicLibraryView to the next track once the current one has ended. It
 * acts only if the view is not released and is still on the track it was scheduled for.
 */
package app.ui2;

import app.model.MusicTrack;
import app.player.ui.StreamPlayer;
import c2.Intrinsics;

public final class MusicStartRunnable implements Runnable {
    public final long $expectedId;
    public final int $index;
    public final MusicLibraryView this$0;

    public MusicStartRunnable(MusicLibraryView musicLibraryView, long j, int i) {
        this.this$0 = musicLibraryView;
        this.$expectedId = j;
        this.$index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MusicLibraryView musicLibraryView = this.this$0;
        Intrinsics.checkNotNullParameter("this$0", musicLibraryView);
        if (musicLibraryView.released) {
            return;
        }
        MusicTrack musicTrack = musicLibraryView.currentTrack;
        // A track change since scheduling (a different id or index) makes this run do nothing.
        if (musicTrack == null || musicTrack.id != this.$expectedId || musicLibraryView.currentTrackIndex != this.$index) {
            return;
        }
        StreamPlayer streamPlayer = musicLibraryView.player;
        if (streamPlayer != null && streamPlayer.isEnded()) {
            StreamPlayer streamPlayer2 = musicLibraryView.player;
            // Advances only while the player still holds this track's "music:" key, so the ended
            // stream must be this track's own.
            if (streamPlayer2 == null || !streamPlayer2.isPlayingKey("music:" + this.$expectedId)) {
                return;
            }
            musicLibraryView.playRelative(1);
        }
    }
}
