/*
 * Performs one checkers API call chosen by kind, using the screen's ApiClient and token, and posts
 * the outcome to the UI thread through screen.activity.runOnUiThread. Kinds 0 and 1 POST to create
 * or join a game and turn a successful response into a parsed game. Kinds 2, 3 and any other value
 * fetch with value as the argument and pass the raw result to a different callback. A
 * Result.Failure is forwarded instead of thrown, while exceptions such as JSON errors propagate
 * out of d().
 */
package app.ui2;

import java.util.Locale;

import org.json.JSONObject;

import app.model.ApiClient;
import app.model.CheckersGame;
import app.ui.DispatchTask;

public final class GameRequestTask extends c2.i_2 implements b2.a_2 {

    public final int kind;
    public final MatchScreen screen;
    public final String value;

    public GameRequestTask(MatchScreen screen, String value, int kind) {
        super(0);
        this.kind = kind;
        this.screen = screen;
        this.value = value;
    }

    @Override
    public final Object d() {
        try {
            // value means something different per kind: the colour for 0, the invite code for 1,
            // and the fetchCheckersGame argument for every other kind.
            switch (kind) {
                case 0: {
                    // create a new game with the chosen color
                    ApiClient api = screen.api;
                    String token = screen.token;
                    Object result = api.request("/api/games/checkers/games/", "POST", token,
                            new JSONObject().put("color", value).put("rules", "international_10x10"));
                    // A result of type Result.Failure is passed on as is; any other result is treated as a
                    // JSONObject and parsed.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        JSONObject response = (JSONObject) result;
                        JSONObject game = response.optJSONObject("game");
                        // When the response has no "game" object, the whole response is parsed as
                        // the game; the full response is passed as the second argument either way.
                        result = ApiClient.parseGame(game == null ? response : game, response);
                    }
                    // Each kind posts with its own code: 1 here, 2 for join and 4 for kind 2.
                    screen.activity.runOnUiThread(new GameCallbackRunnable(result, screen, 1));
                    return N1.h_2.a;
                }
                case 1: {
                    // join a game by its invite code
                    ApiClient api = screen.api;
                    String token = screen.token;
                    JSONObject request = new JSONObject();
                    String trimmed = j2.e_2.a0(value).toString();
                    Locale locale = Locale.US;
                    // Locale.US makes the upper-casing the same on every device locale. For
                    // example, an "i" stays "I" instead of becoming a dotted capital under a
                    // Turkish locale.
                    String inviteCode = trimmed.toUpperCase(locale);
                    Object result = api.request("/api/games/checkers/games/join/", "POST", token,
                            request.put("invite_code", inviteCode));
                    if (!(result instanceof kotlin.Result.Failure)) {
                        JSONObject response = (JSONObject) result;
                        JSONObject game = response.optJSONObject("game");
                        result = ApiClient.parseGame(game == null ? response : game, response);
                    }
                    screen.activity.runOnUiThread(new GameCallbackRunnable(result, screen, 2));
                    return N1.h_2.a;
                }
                case 2: {
                    ApiClient api = screen.api;
                    Object result = api.fetchCheckersGame(screen.token, value);
                    screen.activity.runOnUiThread(new GameCallbackRunnable(result, screen, 4));
                    return N1.h_2.a;
                }
                case 3: {
                    CheckersGame game = screen.gameState;
                    // The version of the game the screen already holds is read before the fetch,
                    // or null when none is loaded, and is posted along with the fetched result.
                    Integer version = game != null ? Integer.valueOf(game.version) : null;
                    String token = screen.token;
                    Object result = screen.api.fetchCheckersGame(token, value);
                    screen.activity.runOnUiThread(new DispatchTask(screen, value, result, version, 9));
                    return N1.h_2.a;
                }
                default: {
                    ApiClient api = screen.api;
                    String token = screen.token;
                    Object result = api.fetchCheckersGame(token, value);
                    screen.activity.runOnUiThread(new app.emoji.DispatchTask(screen, value, result, 17));
                    return N1.h_2.a;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached; it only
            // satisfies the compiler while checked exceptions leave d() undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
