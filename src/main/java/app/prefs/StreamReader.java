package app.prefs;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/** Set-up shared by the game screens once their view is in the root layout. */
public final class StreamReader {
    private StreamReader() {
    }

    /** Keeps the screen on while the game is shown and gives the game view the D-pad focus. */
    public static void styleScreen(FrameLayout root, Activity activity, View game, boolean kids) {
        root.setKeepScreenOn(true);
        game.setFocusable(true);
        game.setFocusableInTouchMode(true);
        game.requestFocus();
    }

    /** The same set-up for the checkers board. */
    public static void attach(FrameLayout root, Activity activity, View board, boolean dark) {
        styleScreen(root, activity, board, dark);
    }
}
