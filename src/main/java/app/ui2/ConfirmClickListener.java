/*
 * Handles the confirming button of a dialog for a checkers match. When startGame is true, it
 * cancels a pending join, shows a loading message and launches GameActionCoroutine in mode 0.
 * Otherwise it shows a different loading message and tries to resign over the match socket. When
 * that cannot be done, it launches GameActionCoroutine in mode 2.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;

import app.model.CheckersGame;
import okhttp3.WebSocket;

import org.json.JSONObject;

/**
 * Dialog confirmation for starting a game or resigning; a resign is sent over the socket
 * when it is ready, otherwise it falls back to a background action.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final CheckersGame checkersGame;
    public final MatchScreen matchScreen;
    public final boolean startGame;

    public ConfirmClickListener(boolean startGame, MatchScreen matchScreen, CheckersGame checkersGame) {
        this.startGame = startGame;
        this.matchScreen = matchScreen;
        this.checkersGame = checkersGame;
    }

    /**
     * Throws any Throwable, checked or not, unchanged. The cast to the erased type T is unchecked,
     * and the RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            MatchScreen matchScreen = this.matchScreen;
            c2.h_2.e("this$0", matchScreen);
            CheckersGame checkersGame = this.checkersGame;
            c2.h_2.e("$current", checkersGame);
            boolean startGame = this.startGame;
            Context context = matchScreen.activity;
            if (startGame) {
                matchScreen.cancelJoin();
                String string = context.getString(2131624035);
                c2.h_2.d("getString(...)", string);
                matchScreen.showLoading(string);
                a.a_2.B(null, new GameActionCoroutine(matchScreen, checkersGame, 0), 31);
            } else {
                String string2 = context.getString(2131624207);
                c2.h_2.d("getString(...)", string2);
                matchScreen.showLoading(string2);
                // The fallback below runs when the screen is not ready, has no socket, or OkHttp's
                // send returns false because the message could not be queued.
                if (matchScreen.ready) {
                    WebSocket sessionToken = matchScreen.socket;
                    if (sessionToken != null) {
                        // The message has the form
                        // {"type":"resign","expected_version":<checkersGame.version>}.
                        String message = new JSONObject().put("type", "resign").put("expected_version", checkersGame.version).toString();
                        c2.h_2.d("toString(...)", message);
                        if (sessionToken.send(message)) {
                            return;
                        }
                    }
                }
                a.a_2.B(null, new GameActionCoroutine(matchScreen, checkersGame, 2), 31);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
