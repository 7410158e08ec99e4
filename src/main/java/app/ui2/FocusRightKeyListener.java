/*
 * Moves focus from a track row to MusicLibraryView's play/pause control on a right-key press,
 * first storing the row's index in trackFocusIndex. Both variants run the same steps.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class FocusRightKeyListener implements View.OnKeyListener {
    public final int variant;
    public final MusicLibraryView owner;
    public final int index;

    public FocusRightKeyListener(MusicLibraryView musicLibraryView, int index, int variant) {
        this.variant = variant;
        this.owner = musicLibraryView;
        this.index = index;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0:
                MusicLibraryView musicLibraryView = this.owner;
                c2.h_2.e("this$0", musicLibraryView);
                // Only a right-key down is handled. Other keys, and the up action, return false so
                // default navigation still applies.
                if (keyEvent.getAction() != 0 || keyCode != 22) {
                    return false;
                }
                musicLibraryView.trackFocusIndex = this.index;
                View playPauseView = musicLibraryView.playPause;
                if (playPauseView != null) {
                    playPauseView.requestFocus();
                    return true;
                }
                // If playPause is null, c2.h_2.h is called with the field name and then throw null
                // raises a NullPointerException. The view therefore has to exist before keys
                // arrive.
                c2.h_2.h("playPause");
                throw null;
            default:
                MusicLibraryView musicLibraryView2 = this.owner;
                c2.h_2.e("this$0", musicLibraryView2);
                if (keyEvent.getAction() != 0 || keyCode != 22) {
                    return false;
                }
                musicLibraryView2.trackFocusIndex = this.index;
                View playPauseView2 = musicLibraryView2.playPause;
                if (playPauseView2 != null) {
                    playPauseView2.requestFocus();
                    return true;
                }
                c2.h_2.h("playPause");
                throw null;
        }
    }
}
