/*
 * Runs actions on one checkers game for a MatchScreen, chosen by mode: cancel, reload, resign, or
 * share the invite code. The three network modes call ApiClient with the screen's token, turn the
 * reply into a result value, and pass it to the UI thread through runOnUiThread, so screen updates
 * never run on the calling thread. The share mode builds a chooser Intent directly.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.emoji.DispatchTask;
import app.emoji.ViewHelpers;
import app.model.ApiActionResult;
import app.model.ApiClient;
import app.model.CheckersGame;
import b2.Callback;
import c2.Intrinsics;
import c2.Lambda;
import com.renmetor.tv.R;
import j2.StringUtils;
import kotlin.Result.Failure;
import kotlin.Unit;

import org.json.JSONObject;

public final class GameActionCoroutine extends Lambda implements Callback {
    /**
     * 0 cancels, 1 reloads the game, 2 resigns, and any other value shares the invite.
     */
    public final int mode;
    public final MatchScreen owner;
    public final CheckersGame game;


    public GameActionCoroutine(MatchScreen matchScreen, CheckersGame checkersGame, int mode) {
        super(0);
        this.mode = mode;
        this.owner = matchScreen;
        this.game = checkersGame;
    }

    @Override
    public final Object d() {
        try {
            Unit unit = Unit.INSTANCE;
            MatchScreen this$0 = this.owner;
            CheckersGame game = this.game;
            switch (this.mode) {
                case 0: {
                    ApiClient apiClient = this$0.api;
                    String str = game.id;
                    apiClient.getClass();
                    String token = this$0.token;
                    // The game id is URI-encoded so that reserved characters stay inside its path
                    // segment; the branches below treat the reply as either a Failure or a
                    // JSONObject.
                    Object requestResult = apiClient.executeRequest(
                            ViewHelpers.concatThree("/api/games/checkers/games/", Uri.encode(str), "/cancel/"),
                            "POST",
                            token,
                            new JSONObject()
                    );
                    Object result;

                    // A Failure is passed on unchanged, so GameCallbackRunnable mode 0 sees the
                    // same error the request produced.
                    if (requestResult instanceof Failure) {
                        result = requestResult;
                    } else {
                        JSONObject json = (JSONObject) requestResult;
                        String optString = json.optString("code");
                        // A blank code defaults to GAME_CANCELLED and a blank detail falls back to
                        // message; if both are blank, GameCallbackRunnable later shows its own
                        // cancelled text.
                        if (StringUtils.isBlank(optString)) {
                            optString = "GAME_CANCELLED";
                        }

                        String optString2 = json.optString("detail");
                        if (StringUtils.isBlank(optString2)) {
                            optString2 = json.optString("message");
                        }

                        Intrinsics.d("ifBlank(...)", optString2);
                        result = new ApiActionResult(optString, optString2);
                    }
                    GameCallbackRunnable callback = new GameCallbackRunnable(result, this$0, 0);
                    this$0.activity.runOnUiThread(callback);
                    break;
                }
                case 1: {
                    ApiClient apiClient2 = this$0.api;
                    String str2 = game.id;
                    String token2 = this$0.token;
                    Object checkersGame = apiClient2.fetchCheckersGame(token2, str2);
                    // Hands the fetched result, the screen and the original game to DispatchTask
                    // with code 16, to be handled on the UI thread.
                    DispatchTask task = new DispatchTask(checkersGame, this$0,game,16);
                    this$0.activity.runOnUiThread(task);
                    break;
                }
                case 2: {
                    ApiClient apiClient3 = this$0.api;
                    String str3 = game.id;
                    apiClient3.getClass();
                    String token3 = this$0.token;
                    // Sends the version the client last held under expected_version in the request
                    // body.
                    JSONObject jSONObject = new JSONObject().put("expected_version", game.version);
                    Object requestResult = apiClient3.executeRequest(
                            ViewHelpers.concatThree("/api/games/checkers/games/", Uri.encode(str3), "/resign/"),
                            "POST", token3, jSONObject);
                    Object result;
                    if (requestResult instanceof Failure) {
                        result = requestResult;
                    } else {
                        JSONObject json = (JSONObject) requestResult;
                        // The reply may wrap the game under a "game" key or be the game itself;
                        // the whole reply is passed to parseCheckersGame as well.
                        JSONObject optJSONObject = json.optJSONObject("game");
                        if (optJSONObject == null) {
                            optJSONObject = json;
                        }
                        result = ApiClient.parseCheckersGame(optJSONObject, json);
                    }

                    // On the UI thread, mode 5 either applies the new game state or shows an error
                    // toast.
                    GameCallbackRunnable callback2 = new GameCallbackRunnable(result, this$0,5);
                    this$0.activity.runOnUiThread(callback2);
                    break;
                }
                default: {
                    Object[] objArr = {game.inviteCode};
                    Activity activity = this$0.activity;
                    // Formats the invite text with the invite code and offers it, through a titled
                    // chooser, to any app that handles plain-text ACTION_SEND.
                    String string = activity.getString(R.string.invite_message_with_code, objArr);

                    Intrinsics.d("getString(...)", string);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", string);
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.invite_opponent)));
                    break;
                }
            }
            return unit;
        } catch (Throwable th) {
            // Every throwable, checked or not, is rethrown as it is, without wrapping.
            throw rethrow(th);
        }

    }

    /**
     * Rethrows any Throwable without wrapping it. The unchecked cast to T is erased at runtime, so
     * the compiler accepts it, and the declared RuntimeException return is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
