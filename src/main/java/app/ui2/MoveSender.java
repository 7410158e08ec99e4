/*
 * Single-argument callback for a checkers match screen. Kind 0 stores a chosen board cell, kind 1
 * stores a list as the saved selection, and any other kind sends a move path. Sending builds a
 * JSON move message and writes it to the screen's WebSocket. On success it redraws the board;
 * otherwise it hands the move to a CoroutineTask.
 */
package app.ui2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.BoardPosition;
import app.model.CheckersGame;
import okhttp3.WebSocket;
import app.ui.CoroutineTask;

public final class MoveSender extends c2.i_2 implements b2.l_2 {
    public final int kind;
    public final MatchScreen screen;

    public MoveSender(MatchScreen gameScreen, int i) {
        super(1);
        this.kind = i;
        this.screen = gameScreen;
    }

    @Override // b2.l_2
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                BoardPosition boardPosition = (BoardPosition) obj;
                this.screen.selectedCell = boardPosition;
                return N1.h_2.a;
            case 1:
                List list = (List) obj;
                this.screen.savedSelection = list;
                return N1.h_2.a;
            default:
                List<? extends BoardPosition> list2 = (List) obj;
                MatchScreen gameScreen = this.screen;
                CheckersGame checkersGame = gameScreen.gameState;
                // A move goes out only when a game exists, no earlier move is awaited, and it is
                // the player's turn. awaitingMove is set first, so a second call is refused even
                // if the send below fails.
                if (checkersGame != null && !gameScreen.awaitingMove && checkersGame.turn.equals(checkersGame.playerColor)) {
                    gameScreen.awaitingMove = true;
                    try {
                        // The message is {"type":"move","expected_version":v,"path":[...]}, with
                        // path cells in list order. A move from (5,2) to (4,3) gives
                        // [{"row":5,"col":2},{"row":4,"col":3}].
                        JSONObject put = new JSONObject().put("type", "move").put("expected_version", checkersGame.version);
                        JSONArray jSONArray = new JSONArray();
                        for (BoardPosition boardPosition2 : list2) {
                            jSONArray.put(new JSONObject().put("row", boardPosition2.row).put("col", boardPosition2.col));
                        }
                        JSONObject put2 = put.put("path", jSONArray);
                        if (gameScreen.ready) {
                            WebSocket sessionToken = gameScreen.socket;
                            if (sessionToken != null) {
                                String jSONObject = put2.toString();
                                // send returns false when the message cannot be queued. In that
                                // case, as when the screen is not ready or has no socket, control
                                // falls through to the CoroutineTask below.
                                if (sessionToken.send(jSONObject)) {
                                    gameScreen.showBoard(checkersGame, null, null);
                                    return N1.h_2.a;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    a.a_2.B(null, new CoroutineTask(gameScreen, checkersGame, list2, 12), 31);
                }
                return N1.h_2.a;
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic T lets a checked exception leave without a throws clause. The return type
        // lets callers write throw sneakyThrow(e), though the method never returns.
        throw (T) thrown;
    }
}
