/*
 * Lets one Runnable class post different UI follow-ups, such as dismissing a popup, clearing a
 * subtitle or moving focus, by pairing a type code with the object to act on. run casts target to
 * the class its type expects, so a target of any other class makes the cast throw
 * ClassCastException.
 */
package app.emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;


import java.nio.MappedByteBuffer;
import java.util.Locale;


import app.player.ui.StreamPlayer;
import app.ui2.MessageOverlay;
import app.ui2.MusicLibraryView;
import app.ui2.InvadersView;
import app.ui2.GameView;
import app.ui2.PlaybackControls;
import app.ui2.SnakeView;
import app.ui2.MazeView;

/** Runs one of several deferred actions, chosen by {@code type}, on {@code target}. */
public final class TaskRunnable implements Runnable {
    /**
     * type picks the branch in run(); 1, 2 and 4 to 13 have their own cases, and any other value
     * does nothing.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its class must match the cast in that type's case.
     */
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                PopupWindow popup = (PopupWindow) this.target;
                popup.dismiss();
                return;
            }
            case 2: {
                // Type 2 empties the subtitle text and then hides the view with GONE (8); each
                // step is skipped when the view is null.
                StreamPlayer statusBanner = (StreamPlayer) this.target;
                TextView textView = statusBanner.subtitleView;
                if (textView != null) {
                    textView.setText("");
                }
                View subtitleHolder = statusBanner.subtitleView;
                if (subtitleHolder != null) {
                    subtitleHolder.setVisibility(8);
                    return;
                }
                return;
            }
            case 4: {
                // Type 4 focuses the grid's first child; an empty grid yields null and nothing
                // happens.
                GridLayout root = (GridLayout) this.target;
                View selectedItem = root.getChildAt(0);
                if (selectedItem != null) {
                    selectedItem.requestFocus();
                    return;
                }
                return;
            }
            case 5: {
                ListView listView = (ListView) this.target;
                // Types 5, 6, 8 and 10 to 13 simply request focus on the target itself.
                listView.requestFocus();
                return;
            }
            case 6: {
                GameView game = (GameView) this.target;
                game.requestFocus();
                return;
            }
            case 7: {
                MessageOverlay screen = (MessageOverlay) this.target;
                // Type 7 asks the overlay to reload and passes true.
                screen.reload(true);
                return;
            }
            case 8: {
                MazeView game = (MazeView) this.target;
                game.requestFocus();
                return;
            }
            case 9: {
                MusicLibraryView screen = (MusicLibraryView) this.target;
                // Type 9 focuses the library's favoritesBackButton rather than the library view,
                // so that field must be set before this runs.
                View view = screen.favoritesBackButton;
                view.requestFocus();
                return;
            }
            case 10: {
                Button backButton = (Button) this.target;
                backButton.requestFocus();
                return;
            }
            case 11: {
                SnakeView game = (SnakeView) this.target;
                game.requestFocus();
                return;
            }
            case 12: {
                InvadersView game = (InvadersView) this.target;
                game.requestFocus();
                return;
            }
            case 13: {
                PlaybackControls game = (PlaybackControls) this.target;
                game.requestFocus();
                return;
            }
        }
    }
}
