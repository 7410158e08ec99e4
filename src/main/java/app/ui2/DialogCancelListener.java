/*
 * Dialog cancel callback that asks the MusicLibraryView to play the track given by the stored
 * code, passing 0 as the second argument, whenever the dialog is cancelled.
 */
package app.ui2;

import android.content.DialogInterface;

import c2.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final MusicLibraryView screen;
    public final int code;

    public DialogCancelListener(MusicLibraryView screen, int code) {
        this.screen = screen;
        this.code = code;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MusicLibraryView screen = this.screen;
        Intrinsics.e("this$0", screen);
        screen.playTrack(code, 0);
    }
}
