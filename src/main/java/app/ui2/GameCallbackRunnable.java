/*
 * Applies the outcome of a checkers action to its MatchScreen on the UI thread; mode decides how a
 * success is used, and a Failure payload leads to an error display. Each case first handles a
 * payload that is not a Failure, then separately pulls out the exception with
 * Result.exceptionOrNull, so success and failure take separate paths. GameActionCoroutine posts
 * mode 0 after a cancel and mode 5 after a resign.
 */
package app.ui2;

import android.content.Context;
import android.widget.Toast;

import a.MathUtils;
import app.model.ActiveCheckersGame;
import app.model.ApiActionResult;
import app.model.ApiException;
import app.model.CheckersGame;
import c2.Intrinsics;
import com.renmetor.tv.R;
import j2.StringUtils;
import kotlin.Result.Failure;
import N1.Result;

public final class GameCallbackRunnable implements Runnable {

    public final int mode;

    /**
     * Either a Failure or the success value, whose type depends on mode: ApiActionResult for 0,
     * ActiveCheckersGame for 3, and CheckersGame for the others.
     */
    public final Object payload;
    public final MatchScreen owner;

    public GameCallbackRunnable(Object payload, MatchScreen owner, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MatchScreen this$0 = this.owner;
                Object obj = this.payload;
                Intrinsics.e("this$0", this$0);
                if (!(obj instanceof Failure)) {
                    ApiActionResult result = (ApiActionResult) obj;
                    // A successful cancel calls disconnect and clears gameState before returning
                    // to the main menu, so the old game is no longer held.
                    this$0.disconnect();
                    this$0.gameState = null;
                    String str = result.detail;
                    Context context = this$0.activity;
                    // A blank detail from the server is replaced by the local game_cancelled
                    // string; a duration of 0 is Toast.LENGTH_SHORT.
                    if (StringUtils.isBlank(str)) {
                        str = context.getString(R.string.game_cancelled);
                        Intrinsics.d("getString(...)", str);
                    }
                    Toast.makeText(context, str, 0).show();
                    this$0.showMainMenu();
                }
                Throwable exceptionOrNull = Result.exceptionOrNull(obj);
                if (exceptionOrNull != null) {
                    ApiException apiException = exceptionOrNull instanceof ApiException ? (ApiException) exceptionOrNull : null;
                    // The error code GAME_CANNOT_BE_CANCELLED triggers refreshState instead of a
                    // toast; any other failure, including throwables that are not ApiException,
                    // goes to showErrorToast.
                    if (Intrinsics.a(apiException != null ? apiException.getErrorCode() : null, "GAME_CANNOT_BE_CANCELLED")) {
                        this$0.refreshState();
                    } else {
                        this$0.showErrorToast(exceptionOrNull);
                    }
                }
                break;
            }
            case 1: {
                MatchScreen this$02 = this.owner;
                Object obj2 = this.payload;
                Intrinsics.e("this$0", this$02);
                // Modes 1, 2, 4 and 5 behave the same way: a CheckersGame replaces the shown state
                // with a null second argument, and a failure shows a toast.
                if (!(obj2 instanceof Failure)) {
                    this$02.onStateUpdate((CheckersGame) obj2, null);
                }
                Throwable exceptionOrNull2 = Result.exceptionOrNull(obj2);
                if (exceptionOrNull2 != null) {
                    this$02.showErrorToast(exceptionOrNull2);
                }
                break;
            }
            case 2: {
                MatchScreen this$03 = this.owner;
                Object obj3 = this.payload;
                Intrinsics.e("this$0", this$03);
                if (!(obj3 instanceof Failure)) {
                    this$03.onStateUpdate((CheckersGame) obj3, null);
                }
                Throwable exceptionOrNull3 = Result.exceptionOrNull(obj3);
                if (exceptionOrNull3 != null) {
                    this$03.showErrorToast(exceptionOrNull3);
                }
                break;
            }
            case 3: {
                MatchScreen this$04 = this.owner;
                Object obj4 = this.payload;
                Intrinsics.e("this$0", this$04);
                if (!(obj4 instanceof Failure)) {
                    ActiveCheckersGame activeCheckersGame = (ActiveCheckersGame) obj4;
                    // An active game with a non-blank id is fetched in full; an inactive game, or
                    // an active one that lacks a game or an id, returns to the main menu.
                    if (activeCheckersGame.active) {
                        CheckersGame checkersGame = activeCheckersGame.game;
                        if (checkersGame == null || StringUtils.isBlank(checkersGame.id)) {
                            this$04.showMainMenu();
                        } else {
                            // Starts GameActionCoroutine mode 1, whose reply reaches the UI thread
                            // through DispatchTask.
                            MathUtils.launch(null, new GameActionCoroutine(this$04, checkersGame, 1), 31);
                        }
                    } else {
                        this$04.showMainMenu();
                    }
                }
                Throwable exceptionOrNull4 = Result.exceptionOrNull(obj4);
                if (exceptionOrNull4 != null) {
                    this$04.showErrorToast(exceptionOrNull4);
                }
                break;
            }
            case 4: {
                MatchScreen this$06 = this.owner;
                Object obj6 = this.payload;
                Intrinsics.e("this$0", this$06);
                if (!(obj6 instanceof Failure)) {
                    this$06.onStateUpdate((CheckersGame) obj6, null);
                }
                Throwable exceptionOrNull6 = Result.exceptionOrNull(obj6);
                if (exceptionOrNull6 != null) {
                    this$06.showErrorToast(exceptionOrNull6);
                }
                break;
            }
            case 5: {
                MatchScreen this$06 = this.owner;
                Object obj6 = this.payload;
                Intrinsics.e("this$0", this$06);
                if (!(obj6 instanceof Failure)) {
                    this$06.onStateUpdate((CheckersGame) obj6, null);
                }
                Throwable exceptionOrNull6 = Result.exceptionOrNull(obj6);
                if (exceptionOrNull6 != null) {
                    this$06.showErrorToast(exceptionOrNull6);
                }
                break;
            }
            // Unlike the other modes, a failure here also clears awaitingMove so another
            // action can start. It is routed through handleError rather than a plain toast.
            default: {
                MatchScreen this$05 = this.owner;
                Object obj5 = this.payload;
                Intrinsics.e("this$0", this$05);
                if (!(obj5 instanceof Failure)) {
                    // A successful result replaces the shown state in the same way as the other
                    // CheckersGame modes.
                    this$05.onStateUpdate((CheckersGame) obj5, null);
                }

                Throwable exceptionOrNull5 = Result.exceptionOrNull(obj5);
                if (exceptionOrNull5 != null) {
                    this$05.awaitingMove = false;
                    this$05.handleError(exceptionOrNull5);
                }
                break;
            }
        }
    }
}
