/*
 * Finishes a MusicLibraryView panel animation. Both modes clear `panelAnimating`, and they run the
 * callback only when `favoritesMode` is false. Mode 0 also moves focus to the favourites back
 * button before the callback runs; other modes leave focus alone.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import c2.Intrinsics;

public final class FinishTask implements Runnable {
    public final int mode;
    public final MusicLibraryView owner;
    /**
     * The completion callback; it runs only on the non-favourites path.
     */
    public final Function0 finished;

    public FinishTask(MusicLibraryView musicLibraryView, Function0 callback, int mode) {
        this.mode = mode;
        owner = musicLibraryView;
        finished = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final MusicLibraryView library = owner;
                Intrinsics.e("this$0", library);
                final Function0 callback = finished;
                Intrinsics.e("$finished", callback);
                // The flag is cleared in every case, even when `favoritesMode` causes the callback
                // to be skipped.
                library.panelAnimating = false;
                if (!library.favoritesMode) {
                    View favoritesBackButton = library.favoritesBackButton;
                    // If the back button is missing, `Intrinsics.h` and `throw null` end the run
                    // after `panelAnimating` is already false, and the callback never runs.
                    if (favoritesBackButton == null) {
                        Intrinsics.h("favoritesBackButton");
                        throw null;
                    }
                    // Focus is moved before the callback, so the callback runs with focus already
                    // on the back button.
                    favoritesBackButton.requestFocus();
                    callback.invoke();
                }
                return;
            }
            default: {
                MusicLibraryView owner = this.owner;
                Intrinsics.e("this$0", owner);
                Function0 callback2 = finished;
                Intrinsics.e("$finished", callback2);
                owner.panelAnimating = false;
                if (!owner.favoritesMode) {
                    callback2.invoke();
                }
                return;
            }
        }
    }
}
