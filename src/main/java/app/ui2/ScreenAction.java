/*
 * Runs one of several MatchScreen actions chosen by kind. Kind 0 fetches the active checkers game
 * through ApiClient and posts the outcome to the UI thread as a GameCallbackRunnable. Kinds 1 to 6
 * forward to MatchScreen methods. Kind 7 builds a centred panel with a title, a text field and two
 * buttons on the screen's root. Any kind above 7 shows the retry dialog, as kind 1 does, and kinds
 * 2 and 4 both return to the main menu.
 */
package app.ui2;

import android.graphics.Color;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.json.JSONObject;

import app.model.ActiveCheckersGame;
import app.model.ApiClient;
import app.model.CheckersGame;
import app.ui.ClickAction;
import kotlin.Unit;
import b2.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenAction extends Lambda implements Function0 {

    public final int kind;
    public final MatchScreen screen;

    public ScreenAction(MatchScreen matchScreen, int i) {
        super(0);
        this.kind = i;
        this.screen = matchScreen;
    }

    @Override
    public final Object invoke() {
        Object failure;
        CheckersGame optCheckersGame;
        Unit unit = Unit.INSTANCE;
        MatchScreen matchScreen = this.screen;
        switch (this.kind) {
            case 0:
                ApiClient apiClient = matchScreen.api;
                Object executeRequest = apiClient.executeRequest("/api/games/checkers/games/active/", "GET", matchScreen.token, null);
                // A result of type Result.Failure is passed on unchanged; anything else is read as the JSON
                // response.
                if (!(executeRequest instanceof kotlin.Result.Failure)) {
                    JSONObject jSONObject = (JSONObject) executeRequest;
                    JSONObject optJSONObject = jSONObject.optJSONObject("game");
                    // The active flag defaults to whether a game object is present. A response
                    // holding a game but no active key counts as active, and an empty object
                    // counts as inactive.
                    boolean optBoolean = jSONObject.optBoolean("active", optJSONObject != null);
                    if (optJSONObject != null) {
                        // parseCheckersGame receives both the game object and the whole response.
                        optCheckersGame = ApiClient.parseCheckersGame(optJSONObject, jSONObject);
                    } else {
                        optCheckersGame = null;
                    }
                    failure = new ActiveCheckersGame(optBoolean, optCheckersGame);
                } else {
                    failure = executeRequest;
                }
                // Either the ActiveCheckersGame or the untouched failure is handed over. It runs
                // through runOnUiThread because Android views may only be changed on that thread.
                matchScreen.activity.runOnUiThread(new GameCallbackRunnable(failure, matchScreen, 3));
                return unit;
            case 1:
                MatchScreen.showRetryDialog(matchScreen);
                return unit;
            case 2:
                matchScreen.showMainMenu();
                return unit;
            case 3:
                matchScreen.destroy();
                matchScreen.playerInfo.d();
                return unit;
            case 4:
                matchScreen.showMainMenu();
                return unit;
            case 5:
                MatchScreen.showJoining(matchScreen, "white");
                return unit;
            case 6:
                MatchScreen.showJoining(matchScreen, "black");
                return unit;
            case 7:
                matchScreen.buildBackButton();
                final EditText editText = new EditText(matchScreen.activity);
                editText.setHint(matchScreen.activity.getString(2131624184));
                editText.setTextSize(22.0f);
                editText.setGravity(17);
                editText.setTextColor(-1);
                editText.setHintTextColor(Color.rgb(135, 145, 164));
                editText.setSingleLine(true);
                // The field takes one line of at most 12 characters; its text is white (-1) and
                // centred (gravity 17).
                editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(12)});
                editText.setPadding(ViewUtils.dpToPx(20, matchScreen.activity), 0, ViewUtils.dpToPx(20, matchScreen.activity), 0);
                editText.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(18, 21, 28), Color.rgb(8, 10, 15)}, ViewUtils.dpToPx(15, matchScreen.activity), Color.rgb(86, 103, 129), 1));
                LinearLayout linearLayout = new LinearLayout(matchScreen.activity);
                linearLayout.setOrientation(1);
                linearLayout.setGravity(1);
                // Orientation 1 is vertical and gravity 1 centres horizontally, so the title,
                // field and buttons stack down the middle.
                linearLayout.setPadding(ViewUtils.dpToPx(38, matchScreen.activity), ViewUtils.dpToPx(30, matchScreen.activity), ViewUtils.dpToPx(38, matchScreen.activity), ViewUtils.dpToPx(34, matchScreen.activity));
                linearLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(38, 42, 50), Color.rgb(13, 16, 22)}, ViewUtils.dpToPx(25, matchScreen.activity), Color.argb(80, 255, 255, 255), 1));
                String string = matchScreen.activity.getString(2131624186);
                linearLayout.addView(matchScreen.createLabel(string, 28.0f, -1, true));
                // The field is 390 by 62 dp, with 25 dp of margin above and 18 dp below.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(390, matchScreen.activity), ViewUtils.dpToPx(62, matchScreen.activity));
                layoutParams.topMargin = ViewUtils.dpToPx(25, matchScreen.activity);
                layoutParams.bottomMargin = ViewUtils.dpToPx(18, matchScreen.activity);
                linearLayout.addView(editText, layoutParams);
                String string2 = matchScreen.activity.getString(2131624185);
                // The first button's ClickAction, kind 9, is given the EditText itself together
                // with the screen.
                linearLayout.addView(matchScreen.createButton(string2, new ClickAction(editText, matchScreen, 9)), matchScreen.buttonLayoutParams());
                String string3 = matchScreen.activity.getString(2131624031);
                // The second button reuses ScreenAction kind 4, which calls showMainMenu.
                linearLayout.addView(matchScreen.createButton(string3, new ScreenAction(matchScreen, 4)), matchScreen.buttonLayoutParams());
                ViewGroup viewGroup = matchScreen.root;
                if (viewGroup != null) {
                    // The panel is 520 dp wide, wraps its height and is centred (17) in the root.
                    // The field requests focus only once it is attached.
                    viewGroup.addView(linearLayout, new FrameLayout.LayoutParams(ViewUtils.dpToPx(520, matchScreen.activity), -2, 17));
                    editText.requestFocus();
                    return unit;
                }
                // With no root, Kotlin's uninitialized-property exception is raised; the throw
                // null that follows is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("root");
                throw null;
            default:
                MatchScreen.showRetryDialog(matchScreen);
                return unit;
        }
    }
}
