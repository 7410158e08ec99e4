/*
 * One callback type does two jobs, chosen by kind, and both act on the owning MusicLibraryView for
 * a single track. Kind 0 receives a Boolean cover-load outcome. Any other kind receives a message
 * string.
 */
package app.ui2;

import android.widget.ImageView;

import app.emoji.DispatchTask;
import app.model.MusicTrack;

public final class CoverUpdateCallback extends c2.i_2 implements b2.l_2 {
    public final int kind;
    public final MusicLibraryView owner;
    public final MusicTrack item;

    public CoverUpdateCallback(MusicLibraryView musicLibraryView, MusicTrack musicTrack, int i) {
        super(1);
        this.kind = i;
        this.owner = musicLibraryView;
        this.item = musicTrack;
    }

    @Override
    public final Object b(Object p0) {
        switch (this.kind) {
            case 0:
                // Cover failed to load: fall back to the placeholder if the track is still playing
                if (!(Boolean) p0) {
                    MusicLibraryView musicLibraryView = this.owner;
                    MusicTrack musicTrack = musicLibraryView.currentTrack;
                    // The id check against currentTrack means a late failure for a track that is
                    // no longer current leaves the newer track's cover untouched.
                    if (musicTrack != null && musicTrack.id == this.item.id) {
                        ImageView imageView = musicLibraryView.playerCover;
                        if (imageView == null) {
                            c2.h_2.h("playerCover");
                            throw null;
                        }
                        imageView.setImageResource(2131165204);
                    }
                }
                return N1.h_2.a;
            default:
                String message = (String) p0;
                c2.h_2.e("message", message);
                MusicLibraryView musicLibraryView2 = this.owner;
                // runOnUiThread runs the DispatchTask on the activity's UI thread, so the message
                // can arrive from any thread.
                musicLibraryView2.activity.runOnUiThread(new DispatchTask(musicLibraryView2, this.item, message, 15));
                return N1.h_2.a;
        }
    }
}
