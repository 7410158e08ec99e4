/*
 * Click listener that maps one player button of the music library to a MusicLibraryView action,
 * picked by the kind code given at construction. Codes 0 and 4 step one track back or forward.
 * Codes 1 and 3 seek the player by 10000 back or forward. Code 2 replays, and codes 5 to 7 close
 * search, close favorites or go back. Any other code restarts the current track at the player's
 * position.
 */
package app.ui2;

import android.view.View;

import app.player.ui.StreamPlayer;
import c2.Intrinsics;

public final class PlayerClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MusicLibraryView owner;

    public /* synthetic */ PlayerClickListener(MusicLibraryView musicLibraryView, int i) {
        this.kind = i;
        this.owner = musicLibraryView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MusicLibraryView musicLibraryView = this.owner;
                Intrinsics.e("this$0", musicLibraryView);
                musicLibraryView.playRelative(-1);
                return;
            case 1:
                MusicLibraryView musicLibraryView2 = this.owner;
                Intrinsics.e("this$0", musicLibraryView2);
                // Seeking does nothing while the view has no player.
                StreamPlayer streamPlayer = musicLibraryView2.player;
                if (streamPlayer != null) {
                    streamPlayer.seekBy(-10000L);
                    return;
                }
                return;
            case 2:
                MusicLibraryView musicLibraryView3 = this.owner;
                Intrinsics.e("this$0", musicLibraryView3);
                musicLibraryView3.replayCurrent();
                return;
            case 3:
                MusicLibraryView musicLibraryView4 = this.owner;
                Intrinsics.e("this$0", musicLibraryView4);
                StreamPlayer streamPlayer2 = musicLibraryView4.player;
                if (streamPlayer2 != null) {
                    // Same seek as code 1 with a positive offset of 10000.
                    streamPlayer2.seekBy(10000L);
                    return;
                }
                return;
            case 4:
                MusicLibraryView musicLibraryView5 = this.owner;
                Intrinsics.e("this$0", musicLibraryView5);
                musicLibraryView5.playRelative(1);
                return;
            case 5:
                MusicLibraryView musicLibraryView6 = this.owner;
                Intrinsics.e("this$0", musicLibraryView6);
                musicLibraryView6.closeSearch();
                return;
            case 6:
                MusicLibraryView musicLibraryView7 = this.owner;
                Intrinsics.e("this$0", musicLibraryView7);
                musicLibraryView7.closeFavorites();
                return;
            case 7:
                MusicLibraryView musicLibraryView8 = this.owner;
                Intrinsics.e("this$0", musicLibraryView8);
                musicLibraryView8.onBack();
                return;
            default:
                MusicLibraryView musicLibraryView9 = this.owner;
                Intrinsics.e("this$0", musicLibraryView9);
                // The player position is divided by 1000 using integer division before playTrack;
                // with no player the start is 0. Example: a position of 83750 passes 83 along with
                // currentTrackIndex.
                int music_selected_index = musicLibraryView9.currentTrackIndex;
                StreamPlayer streamPlayer3 = musicLibraryView9.player;
                musicLibraryView9.playTrack(music_selected_index, (int) ((streamPlayer3 != null ? streamPlayer3.getCurrentPosition() : 0L) / 1000));
                return;
        }
    }
}
