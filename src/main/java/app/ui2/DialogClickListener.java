/*
 * Handles clicks on a row that carries a list position, in one of two modes chosen by the
 * constructor. Mode 0 belongs to the live-channel category list: when focus is ready, it hides the
 * category overlay and starts moving the category at that position within the list. Mode 1 belongs
 * to a music track dialog: it dismisses the dialog held in the holder and then plays the track at
 * that position.
 */
package app.ui2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import runtime.NullChecks;
import runtime.ObjectHolder;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor used: 0 for the live-channel list, 1 for the music dialog.
     */
    public final int mode;
    public final Object owner;
    public final int position;
    public final Object target;

    public DialogClickListener(int position, LiveChannelsController liveChannelsController, ListView listView) {
        this.mode = 0;
        this.owner = liveChannelsController;
        this.position = position;
        this.target = listView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    LiveChannelsController liveChannelsController = (LiveChannelsController) this.owner;
                    NullChecks.checkParameter("this$0", liveChannelsController);
                    ListView listView = (ListView) this.target;
                    NullChecks.checkParameter("$categoryList", listView);
                    // Nothing happens unless isFocusReady returns true; the overlay is hidden
                    // before the move starts.
                    if (liveChannelsController.isFocusReady()) {
                        liveChannelsController.hideCategoryOverlay();
                        liveChannelsController.startCategoryMove(position, listView);
                    }
                    return;
                }
            default:
                {
                    ObjectHolder objectHolder = (ObjectHolder) this.owner;
                    NullChecks.checkParameter("$dialog", objectHolder);
                    MusicLibraryView musicLibraryView = (MusicLibraryView) this.target;
                    NullChecks.checkParameter("this$0", musicLibraryView);
                    // The holder must contain the dialog by the time a row is clicked; if it is
                    // empty, an uninitialized-property exception is thrown.
                    Object dialog = objectHolder.l;
                    if (dialog == null) {
                        NullChecks.throwUninitialized("dialog");
                        throw null;
                    }
                    ((AlertDialog) dialog).dismiss();
                    // The dialog is dismissed before playback starts; playTrack receives the row
                    // position and 0.
                    musicLibraryView.playTrack(position, 0);
                    return;
                }
        }
    }

    public DialogClickListener(ObjectHolder objectHolder, MusicLibraryView musicLibraryView, int position) {
        this.mode = 1;
        this.owner = objectHolder;
        this.target = musicLibraryView;
        this.position = position;
    }
}
