/*
 * Applies connection steps to a MatchScreen. Mode 0 opens the socket for the current game's id.
 * Any other mode marks the screen ready and CONNECTED, cancels polling, clears reconnectAttempts
 * and shows the board for a game in progress.
 */
package app.ui2;

import app.model.CheckersGame;

public final class StateUpdateTask implements Runnable {
    public final int mode;
    public final MatchScreen screen;

    public StateUpdateTask(MatchScreen matchScreen, int mode) {
        this.mode = mode;
        this.screen = matchScreen;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MatchScreen matchScreen = this.screen;
        switch (i) {
            case 0:
                CheckersGame checkersGame = matchScreen.gameState;
                String matchId;
                // Without a game state or an id, nothing is connected.
                if (checkersGame != null && (matchId = checkersGame.id) != null) {
                    matchScreen.connectSocket(matchId);
                    return;
                } else {
                    return;
                }
            default:
                matchScreen.ready = true;
                matchScreen.connectionState = ConnectionState.CONNECTED;
                matchScreen.cancelPoll();
                matchScreen.reconnectAttempts = 0;
                CheckersGame checkersGame2 = matchScreen.gameState;
                // The board is shown only when status equals "playing"; other statuses leave the
                // screen as it is.
                if (checkersGame2 != null && checkersGame2.status.equals("playing")) {
                    matchScreen.showBoard(checkersGame2, null, null);
                    return;
                } else {
                    return;
                }
        }
    }
}
