package com.renmetor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

/**
 * J20: online checkers between two players. The app's user creates a game as white; a second player (a plain okhttp
 * client of the stand-in server) joins with the invite code shown on the screen and plays over the game WebSocket.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckersJobTest {
    @Test
    public void movesCrossBetweenTheTwoPlayers() throws Exception {
        try (AppHarness app = AppHarness.signedIn("246810")) {
            assertTrue(app.texts().toString(), app.waitForText("Jeux"));
            // The focus moved onto the Jeux entry shows its row of games (OK on the entry itself starts Tetris).
            app.pressUntilFocused(KeyEvent.KEYCODE_DPAD_DOWN, "Jeux");
            app.click("Dames en ligne");
            app.click("Jouer les blancs");
            assertNotNull(app.texts().toString(), app.find("En attente d'un adversaire"));
            String code = null;
            for (String text : app.texts()) {
                if (text.matches("[A-Z2-9]{6}")) {
                    code = text;
                }
            }
            assertNotNull("the invite code is shown: " + app.texts(), code);

            // The second player joins with the code and opens the game socket.
            OkHttpClient http = new OkHttpClient();
            String token = app.server.signIn("112358");
            Response joined = http.newCall(new Request.Builder().url(app.server.baseUrl() + "/api/games/checkers/games/join/")
                    .header("Authorization", "Token " + token)
                    .post(RequestBody.create("{\"invite_code\":\"" + code + "\"}", MediaType.get("application/json"))).build()).execute();
            assertEquals(200, joined.code());
            String gameId = new JSONObject(joined.body().string()).getJSONObject("game").getString("id");
            BlockingQueue<String> received = new LinkedBlockingQueue<>();
            WebSocket opponent = http.newWebSocket(new Request.Builder().url(app.server.gamesSocketUrl() + gameId + "/?token=" + token).build(),
                    new WebSocketListener() {
                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            received.add(text);
                        }
                    });
            try {
                // The app polls the waiting game and shows the board.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                assertTrue(app.texts().toString(), app.waitForText("À vous de jouer"));

                // White plays 6,1 -> 5,0 with the remote: the cursor to the piece, OK, to the square, OK.
                ChessBoardView board = GamesJobTest.first(app.root(), ChessBoardView.class);
                for (int[] square : new int[][]{{6, 1}, {5, 0}}) {
                    while (board.selectedRow != square[0]) {
                        app.press(board.selectedRow > square[0] ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN);
                    }
                    while (board.selectedFile != square[1]) {
                        app.press(board.selectedFile > square[1] ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT);
                    }
                    app.press(KeyEvent.KEYCODE_DPAD_CENTER);
                }
                assertTrue(app.texts().toString(), app.waitForText("Tour de l'adversaire"));
                JSONObject accepted = next(received, "move.accepted");
                JSONArray path = accepted.getJSONObject("move").getJSONArray("path");
                assertEquals("{\"col\":1,\"row\":6}{\"col\":0,\"row\":5}", cell(path, 0) + cell(path, 1));

                // Black answers 3,0 -> 4,1 over its socket; the app's board shows it and gives the turn back.
                int version = accepted.getJSONObject("game").getInt("version");
                opponent.send("{\"type\":\"move\",\"expected_version\":" + version + ",\"path\":[{\"row\":3,\"col\":0},{\"row\":4,\"col\":1}]}");
                assertTrue(app.texts().toString(), app.waitForText("À vous de jouer"));
                ChessBoardView updated = GamesJobTest.first(app.root(), ChessBoardView.class);
                boolean moved = false;
                for (Object piece : updated.state.pieces) {
                    CheckersPiece p = (CheckersPiece) piece;
                    moved |= p.row == 4 && p.col == 1 && p.color.equals("black");
                }
                assertTrue(updated.state.pieces.toString(), moved);
            } finally {
                opponent.close(1000, null);
            }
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

    private static JSONObject next(BlockingQueue<String> received, String type) throws Exception {
        String text;
        while ((text = received.poll(5, TimeUnit.SECONDS)) != null) {
            JSONObject message = new JSONObject(text);
            if (message.optString("type").equals(type)) {
                return message;
            }
        }
        throw new AssertionError("no " + type + " reached the second player");
    }

    private static String cell(JSONArray path, int i) throws Exception {
        JSONObject cell = path.getJSONObject(i);
        return "{\"col\":" + cell.getInt("col") + ",\"row\":" + cell.getInt("row") + "}";
    }
}
