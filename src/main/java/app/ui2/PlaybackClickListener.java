/*
 * Click handler for the music library view. It either toggles a track's favourite state, or it
 * toggles playback and brings the play button, equalizer animation and media notification in line
 * with the new state.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.model.MusicTrack;
import app.player.ui.StreamPlayer;

/**
 * Mode 0 toggles the track as a favorite (the heart button of a track row); any other mode toggles play and pause.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    public final int mode;
    public final MusicLibraryView libraryView;
    public final MusicTrack track;

    public PlaybackClickListener(MusicLibraryView musicLibraryView, MusicTrack musicTrack, int i) {
        this.mode = i;
        this.libraryView = musicLibraryView;
        this.track = musicTrack;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isPlaying;
        switch (this.mode) {
            case 0:
                this.libraryView.toggleFavorite(this.track);
                return;
            default:
                StreamPlayer streamPlayer = this.libraryView.player;
                // Without a player the click counts as a pause: the button shows the play glyph,
                // the equalizer stops and progress is saved.
                if (streamPlayer != null) {
                    isPlaying = streamPlayer.togglePlayPause();
                } else {
                    isPlaying = false;
                }
                TextView textView = this.libraryView.playPause;
                // The glyph shows the action available next: pause bars while playing, the play
                // triangle while paused.
                textView.setText(isPlaying ? "Ⅱ" : "▶");
                LoadingBarsView2 loadingBarsView2 = this.libraryView.playerEqualizer;
                loadingBarsView2.setAnimating(isPlaying);
                this.libraryView.updateMediaNotification(isPlaying);
                // Progress for this track is saved only when playback ends up paused.
                if (!isPlaying) {
                    MusicLibraryView musicLibraryView = this.libraryView;
                    musicLibraryView.saveProgress(this.track, false, true);
                }
                return;
        }
    }
}
