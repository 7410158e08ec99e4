/*
 * Click handler that closes the AlertDialog held in dialogHolder.l and then asks owner to play the
 * track at position, starting from resume.position.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;
import app.model.HistoryResume;
import c2.h_2;
import c2.n_2;

/**
 * Dismisses the dialog and starts playback at the saved resume position.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final HistoryResume resume;
    public final n_2 dialogHolder;
    public final MusicLibraryView owner;
    public final int position;

    public DialogDismissClickListener(n_2 dialogHolder, MusicLibraryView owner,
                                      int position, HistoryResume resume) {
        this.owner = owner;
        this.position = position;
        this.resume = resume;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View v) {
        h_2.e("$dialog", dialogHolder);
        h_2.e("this$0", owner);
        h_2.e("$resume", resume);
        Object dialog = dialogHolder.l;
        // An empty holder ends in h_2.h and then throw null, a NullPointerException, so nothing is
        // dismissed or played.
        if (dialog == null) {
            h_2.h("dialog");
            throw null;
        }
        ((AlertDialog) dialog).dismiss();
        owner.playTrack(position, resume.position);
    }
}
