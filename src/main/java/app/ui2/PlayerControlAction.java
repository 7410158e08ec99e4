/*
 * Maps a numeric action code to one playback command on an AudiobookBrowser, run when d is
 * invoked. Codes 0 to 4 toggle play and pause, seek by 10000 in either direction, or step
 * chapters; any other code calls goBack.
 */
package app.ui2;

import android.widget.TextView;

import app.model.AudiobookChapter;
import app.model.AudiobookItem;
import app.player.ui.StreamPlayer;

public final class PlayerControlAction extends c2.i_2 implements b2.a_2 {
    public final int action;
    public final AudiobookBrowser player;

    public PlayerControlAction(AudiobookBrowser audiobookBrowser, int action) {
        super(0);
        this.action = action;
        this.player = audiobookBrowser;
    }

    @Override
    public final Object d() {
        AudiobookBrowser audiobookBrowser;
        int direction;
        switch (this.action) {
            // Toggles play and pause for the current chapter, or replays that chapter through
            // playChapter when the player reports it has ended; without a current chapter nothing
            // happens.
            case 0:
                AudiobookBrowser audiobookBrowser2 = this.player;
                AudiobookChapter currentChapter = audiobookBrowser2.currentChapter;
                if (currentChapter != null) {
                    StreamPlayer streamPlayer = audiobookBrowser2.player;
                    if (streamPlayer != null && streamPlayer.isEnded()) {
                        AudiobookItem audiobookItem = audiobookBrowser2.currentBook;
                        if (audiobookItem != null) {
                            audiobookBrowser2.playChapter(audiobookItem, currentChapter, false);
                        }
                    } else {
                        StreamPlayer currentPlayer = audiobookBrowser2.player;
                        boolean playing;
                        if (currentPlayer != null) {
                            playing = currentPlayer.togglePlayPause();
                        } else {
                            // With no player the state counts as paused, so progress is saved and
                            // startPlayback receives false.
                            playing = false;
                        }
                        TextView playPauseButton = audiobookBrowser2.playPauseButton;
                        if (playPauseButton == null) {
                            c2.h_2.h("playPauseButton");
                            throw null;
                        }
                        // The label is chosen from the state that togglePlayPause returned.
                        playPauseButton.setText(playing ? "\u2161" : "\u25b6");
                        if (!playing) {
                            // Progress is saved only when playback ends up paused.
                            audiobookBrowser2.saveProgress(currentChapter, false, true);
                        }
                        audiobookBrowser2.updateChapterHighlights();
                        AudiobookBrowser.startPlayback(audiobookBrowser2, playing);
                    }
                }
                return N1.h_2.a;
            case 1:
                if (this.player.player != null) {
                    this.player.player.seekBy(10000L);
                }
                return N1.h_2.a;
            // Cases 2 and 3 only pick the direction and break out to the shared stepChapter call
            // after the switch: +1 for case 2, -1 for case 3.
            case 2:
                audiobookBrowser = this.player;
                direction = 1;
                break;
            case 3:
                audiobookBrowser = this.player;
                direction = -1;
                break;
            case 4:
                if (this.player.player != null) {
                    this.player.player.seekBy(-10000L);
                }
                return N1.h_2.a;
            // Any code outside 0 to 4 lands here, so an unexpected action navigates back instead
            // of failing.
            default:
                this.player.goBack();
                return N1.h_2.a;
        }
        AudiobookBrowser.stepChapter(audiobookBrowser, direction);
        return N1.h_2.a;
    }
}
