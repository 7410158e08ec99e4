package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import app.model.CheckersPiece;
import app.ui2.ChessBoardView;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J20: online checkers between two players. The app's user creates a game as white; a second player (a plain okhttp
 * client of the stand-in server) joins with the invite code shown on the screen and plays over the game WebSocket.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckersJobTest {
    @Test
    public void movesCrossBetweenTheTwoPlayers() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810"); Opponent opponent = startGame(app)) {
            // White plays 6,1 -> 5,0 with the remote: the cursor to the piece, OK, to the square, OK.
            play(app, new int[][]{{6, 1}, {5, 0}});
            assertTrue(app.texts().toString(), app.waitForText("Tour de l'adversaire"));
            JSONObject accepted = opponent.next("move.accepted");
            JSONArray path = accepted.getJSONObject("move").getJSONArray("path");
            assertEquals("{\"col\":1,\"row\":6}{\"col\":0,\"row\":5}", cell(path, 0) + cell(path, 1));

            // Black answers 3,0 -> 4,1 over its socket; the app's board shows it and gives the turn back.
            opponent.send("{\"type\":\"move\",\"expected_version\":" + opponent.version + ",\"path\":[{\"row\":3,\"col\":0},{\"row\":4,\"col\":1}]}");
            assertTrue(app.texts().toString(), app.waitForText("À vous de jouer"));
            assertEquals("black man", piece(board(app), 4, 1));
        }
    }

    /**
     * The board lets the user build only the server's legal moves: a capture is required (a plain move cannot be
     * started while one is open), a multi-jump goes out only as the whole path (not while a longer jump shares its
     * squares), and a man landing on the far row comes back crowned.
     */
    @Test
    public void boardTakesOnlyTheLegalMoves() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810"); Opponent opponent = startGame(app)) {
            play(app, new int[][]{{6, 1}, {5, 2}});
            opponent.appMoved(app);
            opponent.answer(app, 3, 4, 4, 3);

            // White must take 4,3 with 5,2: OK on 6,3 starts no path, so the plain move 6,3 -> 5,4 goes nowhere.
            play(app, new int[][]{{6, 3}});
            assertTrue(board(app).selectedPath.isEmpty());
            play(app, new int[][]{{5, 4}});
            assertNull("nothing was sent", opponent.received.poll(300, TimeUnit.MILLISECONDS));
            assertEquals("white man", piece(board(app), 6, 3));
            play(app, new int[][]{{5, 2}, {3, 4}});
            assertEquals("[{\"row\":4,\"col\":3}]", opponent.appMoved(app).getJSONArray("captures").toString());
            assertNull(piece(board(app), 4, 3));
            assertEquals("white man", piece(board(app), 3, 4));

            opponent.answer(app, 2, 5, 4, 3);
            play(app, new int[][]{{6, 3}, {5, 4}});
            opponent.appMoved(app);
            opponent.answer(app, 1, 4, 2, 5);
            play(app, new int[][]{{6, 7}, {5, 6}});
            opponent.appMoved(app);
            opponent.answer(app, 0, 5, 1, 4);
            play(app, new int[][]{{5, 6}, {4, 5}});
            opponent.appMoved(app);
            opponent.answer(app, 2, 3, 3, 4);

            // 4,5 takes 3,4 and 1,4 (landing on 0,5) or 3,4 and 3,2 (landing on 4,1): after two squares the path waits for the third.
            play(app, new int[][]{{4, 5}, {2, 3}});
            assertEquals(2, board(app).selectedPath.size());
            assertNull("nothing was sent", opponent.received.poll(300, TimeUnit.MILLISECONDS));
            play(app, new int[][]{{0, 5}});
            assertTrue(opponent.appMoved(app).getBoolean("promoted"));
            assertEquals("white king", piece(board(app), 0, 5));
            assertNull(piece(board(app), 3, 4));
            assertNull(piece(board(app), 1, 4));
            assertTrue(app.texts().toString(), app.waitForText("Tour de l'adversaire"));
        }
    }

    /**
     * The black player sees the board turned round: the remote's cursor is on the screen's squares, the move goes out
     * in the board's squares, and black's men go forward down the board (up the black player's screen).
     */
    @Test
    public void blackPlaysOnTheTurnedBoard() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810"); Opponent opponent = startGame(app, "Jouer les noirs", "Tour de l'adversaire")) {
            opponent.answer(app, 6, 1, 5, 0);
            // Board 3,0 -> 4,1 is the screen's 6,9 -> 5,8 for black.
            play(app, new int[][]{{6, 9}, {5, 8}});
            JSONArray path = opponent.appMoved(app).getJSONArray("path");
            assertEquals("{\"col\":0,\"row\":3}{\"col\":1,\"row\":4}", cell(path, 0) + cell(path, 1));
            assertEquals("black man", piece(board(app), 4, 1));
            assertNull(piece(board(app), 3, 0));
        }
    }

    /**
     * A move made on a board that is out of date (the same user played on another device meanwhile): the server's
     * refusal is shown and the board shows the game as it now stands.
     */
    @Test
    public void outOfDateMoveIsRefused() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810"); Opponent opponent = startGame(app)) {
            String token = RuntimeEnvironment.getApplication().getSharedPreferences("mediahub-settings", Context.MODE_PRIVATE).getString("token", null);
            Response played = new OkHttpClient().newCall(new Request.Builder()
                    .url(app.server.baseUrl() + "/api/games/checkers/games/" + opponent.gameId + "/moves/")
                    .header("Authorization", "Token " + token)
                    .post(RequestBody.create("{\"expected_version\":" + opponent.version + ",\"path\":[{\"row\":6,\"col\":1},{\"row\":5,\"col\":0}]}",
                            MediaType.get("application/json"))).build()).execute();
            assertEquals(200, played.code());
            opponent.next("move.accepted");
            // Before the app takes in the news, the user plays 6,3 -> 5,4 on the board it still shows.
            cursorTo(app, 6, 3);
            key(app, KeyEvent.KEYCODE_DPAD_CENTER);
            cursorTo(app, 5, 4);
            key(app, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(app.waitFor(() -> "La partie a changé entre-temps.".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(app.texts().toString(), app.waitForText("Tour de l'adversaire"));
            assertEquals("white man", piece(board(app), 5, 0));
            assertEquals("white man", piece(board(app), 6, 3));
            assertNull(piece(board(app), 5, 4));
            assertNull("no move reached the second player", opponent.received.poll(300, TimeUnit.MILLISECONDS));
        }
    }

    /** The user resigns (the app sends it on the game socket): the game ends on both sides, lost by resign for the user. */
    @Test
    public void resignEndsTheGame() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810"); Opponent opponent = startGame(app)) {
            play(app, new int[][]{{6, 1}, {5, 0}});
            opponent.appMoved(app);
            opponent.answer(app, 3, 0, 4, 1);
            app.click("Abandonner");
            app.clickInDialog("Abandonner");
            JSONObject game = opponent.next("game.finished").getJSONObject("game");
            assertEquals("resignation", game.getString("end_reason"));
            assertEquals(game.getJSONObject("players").getJSONObject("black").getString("profile_id"), game.getString("winner_profile_id"));
            assertTrue(app.texts().toString(), app.waitForText("Défaite"));
            assertNotNull(app.texts().toString(), app.find("Abandon."));
        }
    }

    /** A code no waiting game has: the server's refusal is shown and the user is back on the menu. */
    @Test
    public void unknownInviteCodeIsRefused() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Jeux"));
            // The focus moved onto the Jeux entry shows its row of games (OK on the entry itself starts Tetris).
            app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_DOWN, "Jeux");
            app.click("Dames en ligne");
            app.click("Rejoindre une partie");
            app.type("zzzzzz");
            app.click("Rejoindre");
            assertTrue(app.waitFor(() -> "Aucune partie n'attend ce code.".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue("back on the checkers menu: " + app.texts(), app.waitForText("Jouer les blancs"));
        }
    }

    /** Cancelling the waiting game fails (the game server is down a moment): the error is shown, the waiting screen comes back and a second try cancels. */
    @Test
    public void failedCancelGivesTheWaitingGameBack() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Jeux"));
            app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_DOWN, "Jeux");
            app.click("Dames en ligne");
            app.click("Jouer les blancs");
            assertNotNull(app.texts().toString(), app.find("En attente d'un adversaire"));
            app.server.setUnavailable("/api/games/");
            app.click("Quitter");
            app.clickInDialog("Quitter");
            assertTrue(app.waitFor(() -> "Service momentanément indisponible.".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue("the waiting screen is back: " + app.texts(), app.waitForText("En attente d'un adversaire"));
            app.server.setUnavailable(null);
            app.click("Quitter");
            app.clickInDialog("Quitter");
            assertTrue("back on the checkers menu: " + app.texts(), app.waitForText("Jouer les blancs"));
        }
    }

    /** The second player: a plain okhttp client of the stand-in server on the game socket, playing black. */
    private static final class Opponent implements AutoCloseable {
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocket socket;
        String gameId;
        /** The game's version in the last message with a game the second player received. */
        int version;

        void send(String text) {
            socket.send(text);
        }

        JSONObject next(String type) throws Exception {
            String text;
            while ((text = received.poll(5, TimeUnit.SECONDS)) != null) {
                JSONObject message = new JSONObject(text);
                if (message.has("game")) {
                    version = message.getJSONObject("game").getInt("version");
                }
                if (message.optString("type").equals(type)) {
                    return message;
                }
            }
            throw new AssertionError("no " + type + " reached the second player");
        }

        /** Waits until the app's move reached the second player and the app's board shows it; gives the move. */
        JSONObject appMoved(AppHarness app) throws Exception {
            JSONObject move = next("move.accepted");
            assertTrue(app.waitFor(() -> board(app).state.version == version));
            return move.getJSONObject("move");
        }

        /** Plays the path of (row, col) pairs and waits until the app's board shows it and gives the turn back. */
        void answer(AppHarness app, int... squares) throws Exception {
            StringBuilder path = new StringBuilder();
            for (int i = 0; i < squares.length; i += 2) {
                path.append(i == 0 ? "" : ",").append("{\"row\":").append(squares[i]).append(",\"col\":").append(squares[i + 1]).append('}');
            }
            send("{\"type\":\"move\",\"expected_version\":" + version + ",\"path\":[" + path + "]}");
            next("move.accepted");
            assertTrue(app.waitFor(() -> board(app).state.version == version && board(app).state.turn.equals(board(app).state.playerColor)));
        }

        @Override
        public void close() {
            if (socket != null) {
                socket.close(1000, null);
            }
        }
    }

    /** The app's user creates a game as white; the second player joins with the code shown and opens its socket. */
    private static Opponent startGame(AppHarness app) throws Exception {
        return startGame(app, "Jouer les blancs", "À vous de jouer");
    }

    /** As startGame(app), the app's user choosing the colour with button; the board then shows status. */
    private static Opponent startGame(AppHarness app, String button, String status) throws Exception {
        assertTrue(app.texts().toString(), app.waitForText("Jeux"));
        // The focus moved onto the Jeux entry shows its row of games (OK on the entry itself starts Tetris).
        app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_DOWN, "Jeux");
        app.click("Dames en ligne");
        app.click(button);
        assertNotNull(app.texts().toString(), app.find("En attente d'un adversaire"));
        String code = null;
        for (String text : app.texts()) {
            if (text.matches("[A-Z2-9]{6}")) {
                code = text;
            }
        }
        assertNotNull("the invite code is shown: " + app.texts(), code);

        OkHttpClient http = new OkHttpClient();
        String token = app.server.signIn("112358");
        Response joined = http.newCall(new Request.Builder().url(app.server.baseUrl() + "/api/games/checkers/games/join/")
                .header("Authorization", "Token " + token)
                .post(RequestBody.create("{\"invite_code\":\"" + code + "\"}", MediaType.get("application/json"))).build()).execute();
        assertEquals(200, joined.code());
        JSONObject game = new JSONObject(joined.body().string()).getJSONObject("game");
        String gameId = game.getString("id");
        Opponent opponent = new Opponent();
        opponent.version = game.getInt("version");
        opponent.gameId = gameId;
        opponent.socket = http.newWebSocket(new Request.Builder().url(app.server.gamesSocketUrl() + gameId + "/?token=" + token).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        opponent.received.add(text);
                    }
                });
        // The server greets an opened socket with the game: from then on it sends this player the moves.
        opponent.next("game.state");
        // The app polls the waiting game and shows the board.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(app.texts().toString(), app.waitForText(status));
        return opponent;
    }

    private static ChessBoardView board(AppHarness app) {
        return GamesJobTest.first(app.root(), ChessBoardView.class);
    }

    /** Moves the remote's cursor to each (row, col) square in turn and presses OK there. */
    private static void play(AppHarness app, int[][] squares) throws InterruptedException {
        for (int[] square : squares) {
            cursorTo(app, square[0], square[1]);
            app.press(KeyEvent.KEYCODE_DPAD_CENTER);
        }
    }

    /** The arrows only move the board's cursor (nothing runs in the background), so they go without settling. */
    private static void cursorTo(AppHarness app, int row, int col) {
        while (board(app).selectedRow != row) {
            key(app, board(app).selectedRow > row ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN);
        }
        while (board(app).selectedFile != col) {
            key(app, board(app).selectedFile > col ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT);
        }
    }

    /** A key press that lets nothing the app was sent meanwhile run first. */
    private static void key(AppHarness app, int keyCode) {
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** "colour kind" of the piece the board holds on the square, or null. */
    private static String piece(ChessBoardView board, int row, int col) {
        for (Object piece : board.state.pieces) {
            CheckersPiece p = (CheckersPiece) piece;
            if (p.row == row && p.col == col) {
                return p.color + " " + p.kind;
            }
        }
        return null;
    }

    private static String cell(JSONArray path, int i) throws Exception {
        JSONObject cell = path.getJSONObject(i);
        return "{\"col\":" + cell.getInt("col") + ",\"row\":" + cell.getInt("row") + "}";
    }
}
