/*
 * Routes navigation requests for the main activity: each instance is a Kotlin function reference
 * bound to a MainActivity receiver, and invoke() (or its alias d()) picks one branch by the fixed
 * $callId. Simple ids forward to a single activity method such as showHomeScreen(false), the
 * confirm dialog or the guide screen. Larger branches build a whole screen in place: a full-screen
 * view (snake, game, invaders, maze or minesweeper) with a gradient and a back control, a match
 * screen, a cached profile popup, or settings behind a PIN check. The branches for ids 17 to 21
 * first drop the key handler, set a back action and clear the player, then read the activity's
 * store, which must be initialized or Kotlin's UninitializedPropertyAccessException is thrown.
 * Case 18 creates more MainScreenActions whose ids 3 and 4 land back in this same switch, so each
 * id is a contract with the code that constructs these objects.
 */
package app.ui;

import app.ui2.GameView;
import app.ui2.InvadersView;
import app.ui2.MatchScreen;
import app.ui2.MazeView;
import app.ui2.MinesweeperView;
import app.ui2.MultiClickListener;
import app.ui2.LongPressTask;
import app.ui2.ScreenAction;
import app.ui2.SnakeView;
import app.ui2.ViewUtils;

import app.emoji.TaskRunnable;
import app.emoji.ViewHelpers;

import app.model.ApiClient;
import app.model.ProfileInfo;

import app.prefs.ButtonHolder;
import app.prefs.LocalStore;
import app.prefs.PlaybackState;
import app.prefs.StreamReader;

import app.screens.ProfilePickerDialog;

import app.util.MathUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import com.renmetor.tv.MainActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callable with no arguments through Kotlin's Function0 and through the d() alias. The receiver
 * held by FunctionReferenceImpl is the activity that every branch acts on.
 */
public final class MainScreenActions extends FunctionReferenceImpl implements Function0, b2.a_2 {
    /**
     * Selects the branch that invoke() runs. It is set once in the constructor and never changed,
     * so one instance always performs the same action.
     */
    public final int $callId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl; only callId decides
     * behaviour. The name and signature strings (for example "showHome" and "showHome()V" in case
     * 18) are descriptive only: invoke() ignores them, so renaming them changes nothing, while
     * changing callId changes the action.
     */
    public MainScreenActions(int arity, Object receiver, Class owner, String name, String signature, int flags, int callId) {
        super(arity, receiver, owner, name, signature, flags);
        this.$callId = callId;
    }

    /** The shrunk name of invoke(), for callers that hold this as a b2.a_2. */
    @Override
    public final Object d() {
        // Delegates so that both entry points share one dispatch on $callId and return the same
        // Unit.
        return invoke();
    }

    /**
     * Returns Unit.INSTANCE from every branch that completes, so a Function0 caller always gets a
     * non-null value; the only other exit is an exception from a missing store or root.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The receiver is cast to MainActivity in every branch, so binding this object to any
        // other receiver type ends in a ClassCastException on the first call.
        Object obj = this.receiver;
        // Ids 0 to 28 each have their own case; only ids outside that range, including negative
        // ones, reach the default branch.
        switch (this.$callId) {
            // Ids 0, 2, 3, 4, 9, 10, 13 and 14 all run showHomeScreen(false). Case 18 builds back
            // actions with ids 3 and 4, so its back paths end here.
            case 0: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            // Ids 1, 5 and 15 share this behaviour: they hand the activity to the static
            // showConfirmDialog helper.
            case 1:
                MainActivity.showConfirmDialog((MainActivity) obj);
                return unit;
            case 2: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 3: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 4: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 5:
                MainActivity.showConfirmDialog((MainActivity) obj);
                return unit;
            // Only id 6 opens the prompt dialog.
            case 6:
                MainActivity.showPromptDialog((MainActivity) obj);
                return unit;
            // Only id 7 goes to the start screen instead of the home screen.
            case 7: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showStartScreen();
                return unit;
            }
            // Needs a saved token: with one, an ApiTask (mode 2) is launched for this activity;
            // with a null token nothing happens and Unit is still returned. A store that was never
            // set throws instead.
            case 8: {
                MainActivity mainActivity = (MainActivity) obj;
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    String token = localStore.getToken();
                    if (token != null) {
                        MathUtils.launch(null, new ApiTask(mainActivity, token, 2), 31);
                    }
                    return unit;
                }
                // The Kotlin helper always throws, so the following throw null is never reached;
                // it only ends the Java control path.
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            case 9: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 10: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            // Ids 11 and 12 (and 26 further down) all open the guide screen through the same
            // static helper.
            case 11:
                MainActivity.buildGuideScreen((MainActivity) obj);
                return unit;
            case 12:
                MainActivity.buildGuideScreen((MainActivity) obj);
                return unit;
            case 13: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 14: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).showHomeScreen(false);
                return unit;
            }
            case 15:
                MainActivity.showConfirmDialog((MainActivity) obj);
                return unit;
            // Only id 16 uses showHome2.
            case 16:
                MainActivity.showHome2((MainActivity) obj);
                return unit;
            // Builds the snake screen. The key handler is cleared, the back action replaced and
            // the player cleared before the store is checked, so those three changes have already
            // happened if the store turns out to be uninitialized.
            case 17: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.keyEventHandler = null;
                // The back action (DialogAction id 5) and the on-screen control's action (id 6)
                // are separate objects that both reference showHome.
                mainActivity.backAction = new DialogAction(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 5);
                mainActivity.clearPlayer();
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    boolean isActiveProfileKids = localStore.isActiveProfileKids();
                    DialogAction dialogAction = new DialogAction(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 6);
                    // On touch devices the click listener below targets this dialog object, which
                    // holds dialogAction. On TV the icon button gets dialogAction directly.
                    ProfilePickerDialog profilePickerDialog = new ProfilePickerDialog(mainActivity, isActiveProfileKids, dialogAction);
                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    frameLayout.setLayoutDirection(0);
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                    // Three gradient stops run from top-left to bottom-right: a coloured palette
                    // for a kids profile, otherwise dark greys ending in opaque black.
                    int[] iArr = isActiveProfileKids ? new int[]{Color.rgb(24, 72, 62), Color.rgb(20, 24, 59), Color.rgb(5, 9, 16)} : new int[]{Color.rgb(28, 31, 36), Color.rgb(7, 12, 14), -16777216};
                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
                    frameLayout.setBackground(gradientDrawable);
                    SnakeView snakeView = new SnakeView(mainActivity, isActiveProfileKids);
                    // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the view fills
                    // the frame and sits beneath the back control added later.
                    frameLayout.addView(snakeView, new FrameLayout.LayoutParams(-1, -1));
                    StreamReader.styleScreen(frameLayout, mainActivity, snakeView, isActiveProfileKids);
                    boolean isAndroidTv = ViewUtils.isAndroidTv(mainActivity);
                    // The back control is 38dp square on Android TV and 48dp elsewhere; the same
                    // size is used for both width and height.
                    int buttonSize = ViewUtils.dpToPx(isAndroidTv ? 38 : 48, mainActivity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388659);
                    // TV gets a prebuilt icon button with 8dp/6dp margins, while touch devices get
                    // a hand-built TextView with larger 24dp/20dp margins.
                    if (isAndroidTv) {
                        View iconButton = ViewUtils.createIconButton(mainActivity, isActiveProfileKids, dialogAction);
                        layoutParams.leftMargin = ViewUtils.dpToPx(8, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(6, mainActivity);
                        frameLayout.addView(iconButton, layoutParams);
                    } else {
                        TextView textView = new TextView(mainActivity);
                        // The label is the single left-pointing angle quotation mark, drawn as a
                        // back arrow.
                        textView.setText("\u2039");
                        textView.setTextSize(32.0f);
                        // Gravity 17 is CENTER, and the text colour -1 is opaque white.
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        // Focusable and clickable together let the control be reached by key
                        // navigation as well as by touch.
                        textView.setFocusable(true);
                        textView.setClickable(true);
                        textView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, mainActivity), Color.argb(100, 255, 255, 255), 1));
                        // Unlike the branches for ids 18 to 21, this touch control gets no
                        // focus-change listener, only a click listener with mode 17.
                        textView.setOnClickListener(new MultiClickListener(17, profilePickerDialog));
                        layoutParams.leftMargin = ViewUtils.dpToPx(24, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(20, mainActivity);
                        frameLayout.addView(textView, layoutParams);
                    }
                    // View.post defers the runnable to a later turn of the UI thread, so it runs
                    // after setContentView below has attached the frame in this same call.
                    frameLayout.post(new TaskRunnable(11, snakeView));
                    ViewUtils.forceLeftToRight(frameLayout);
                    // Replaces the whole activity content, so whatever screen was shown before is
                    // dropped.
                    mainActivity.setContentView(frameLayout);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Builds the game screen the same way as case 17, but both back actions are
            // MainScreenActions (ids 3 and 4). Either path comes back into this switch and calls
            // showHomeScreen(false).
            case 18: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.keyEventHandler = null;
                mainActivity.backAction = new MainScreenActions(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 3);
                mainActivity.clearPlayer();
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    boolean isActiveProfileKids = localStore.isActiveProfileKids();
                    MainScreenActions mainScreenActions = new MainScreenActions(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 4);
                    // Throws a NullPointerException naming "activity" if the cast receiver is
                    // null. Otherwise it has no effect.
                    Intrinsics.checkNotNullParameter(mainActivity, "activity");
                    // Bundles the activity with the home action so the click and focus listeners
                    // below get both through one object.
                    ButtonHolder buttonHolder = new ButtonHolder();
                    buttonHolder.activity = mainActivity;
                    buttonHolder.action = mainScreenActions;
                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    frameLayout.setLayoutDirection(0);
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                    int[] iArr = isActiveProfileKids ? new int[]{Color.rgb(92, 49, 101), Color.rgb(40, 67, 91), Color.rgb(8, 12, 22)} : new int[]{Color.rgb(33, 35, 40), Color.rgb(12, 13, 17), -16777216};
                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
                    frameLayout.setBackground(gradientDrawable);
                    GameView gameView = new GameView(mainActivity, isActiveProfileKids);
                    frameLayout.addView(gameView, new FrameLayout.LayoutParams(-1, -1));
                    StreamReader.styleScreen(frameLayout, mainActivity, gameView, isActiveProfileKids);
                    boolean isAndroidTv = ViewUtils.isAndroidTv(mainActivity);
                    int buttonSize = ViewUtils.dpToPx(isAndroidTv ? 38 : 48, mainActivity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388659);
                    if (isAndroidTv) {
                        View iconButton = ViewUtils.createIconButton(mainActivity, isActiveProfileKids, mainScreenActions);
                        layoutParams.leftMargin = ViewUtils.dpToPx(8, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(6, mainActivity);
                        frameLayout.addView(iconButton, layoutParams);
                    } else {
                        TextView textView = new TextView(mainActivity);
                        textView.setText("\u2039");
                        textView.setTextSize(32.0f);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setFocusable(true);
                        textView.setClickable(true);
                        textView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, mainActivity), Color.argb(100, 255, 255, 255), 1));
                        textView.setOnClickListener(new MultiClickListener(3, buttonHolder));
                        // The focus listener receives the same holder and the TextView, with mode
                        // 8; in this class the click mode (3) and focus mode (8) differ.
                        textView.setOnFocusChangeListener(new FocusStyler(8, textView, buttonHolder));
                        layoutParams.leftMargin = ViewUtils.dpToPx(24, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(20, mainActivity);
                        frameLayout.addView(textView, layoutParams);
                    }
                    // The deferred task for this screen uses TaskRunnable mode 6 on the game view.
                    frameLayout.post(new TaskRunnable(6, gameView));
                    ViewUtils.forceLeftToRight(frameLayout);
                    mainActivity.setContentView(frameLayout);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Builds the invaders screen. Unlike cases 17, 18, 21 and 22, it does not call
            // setLayoutDirection(0) on the frame before adding children; only forceLeftToRight is
            // applied at the end.
            case 19: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.keyEventHandler = null;
                mainActivity.backAction = new DialogAction(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 7);
                mainActivity.clearPlayer();
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    boolean isActiveProfileKids = localStore.isActiveProfileKids();
                    DialogAction dialogAction = new DialogAction(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 8);
                    Intrinsics.checkNotNullParameter(mainActivity, "activity");
                    // A ButtonHolder again carries the activity and action, this time with
                    // DialogAction id 8. The click and focus listeners below both use mode 18.
                    ButtonHolder buttonHolder = new ButtonHolder();
                    buttonHolder.activity = mainActivity;
                    buttonHolder.action = dialogAction;
                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                    int[] iArr = isActiveProfileKids ? new int[]{Color.rgb(38, 31, 91), Color.rgb(15, 67, 83), Color.rgb(4, 8, 17)} : new int[]{Color.rgb(18, 24, 34), Color.rgb(3, 10, 18), -16777216};
                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
                    frameLayout.setBackground(gradientDrawable);
                    InvadersView invadersView = new InvadersView(mainActivity, isActiveProfileKids);
                    frameLayout.addView(invadersView, new FrameLayout.LayoutParams(-1, -1));
                    StreamReader.styleScreen(frameLayout, mainActivity, invadersView, isActiveProfileKids);
                    boolean isAndroidTv = ViewUtils.isAndroidTv(mainActivity);
                    int buttonSize = ViewUtils.dpToPx(isAndroidTv ? 38 : 48, mainActivity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388659);
                    if (isAndroidTv) {
                        View iconButton = ViewUtils.createIconButton(mainActivity, isActiveProfileKids, dialogAction);
                        layoutParams.leftMargin = ViewUtils.dpToPx(8, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(6, mainActivity);
                        frameLayout.addView(iconButton, layoutParams);
                    } else {
                        TextView textView = new TextView(mainActivity);
                        textView.setText("\u2039");
                        textView.setTextSize(32.0f);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setFocusable(true);
                        textView.setClickable(true);
                        textView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, mainActivity), Color.argb(100, 255, 255, 255), 1));
                        textView.setOnClickListener(new MultiClickListener(18, buttonHolder));
                        textView.setOnFocusChangeListener(new FocusStyler(18, textView, buttonHolder));
                        layoutParams.leftMargin = ViewUtils.dpToPx(24, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(20, mainActivity);
                        frameLayout.addView(textView, layoutParams);
                    }
                    frameLayout.post(new TaskRunnable(12, invadersView));
                    ViewUtils.forceLeftToRight(frameLayout);
                    mainActivity.setContentView(frameLayout);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Builds the maze screen. The holder here is a PlaybackState whose store and state
            // fields carry the activity and ActionTask id 6 instead of a ButtonHolder.
            case 20: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.keyEventHandler = null;
                mainActivity.backAction = new ActionTask(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 5);
                mainActivity.clearPlayer();
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    boolean isActiveProfileKids = localStore.isActiveProfileKids();
                    ActionTask actionTask = new ActionTask(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 6);
                    Intrinsics.checkNotNullParameter(mainActivity, "activity");
                    PlaybackState playbackState = new PlaybackState();
                    playbackState.store = mainActivity;
                    playbackState.state = actionTask;
                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                    int[] iArr = isActiveProfileKids ? new int[]{Color.rgb(67, 35, 91), Color.rgb(18, 61, 82), Color.rgb(5, 8, 17)} : new int[]{Color.rgb(25, 27, 35), Color.rgb(5, 10, 19), -16777216};
                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
                    frameLayout.setBackground(gradientDrawable);
                    MazeView mazeView = new MazeView(mainActivity, isActiveProfileKids);
                    frameLayout.addView(mazeView, new FrameLayout.LayoutParams(-1, -1));
                    StreamReader.styleScreen(frameLayout, mainActivity, mazeView, isActiveProfileKids);
                    boolean isAndroidTv = ViewUtils.isAndroidTv(mainActivity);
                    int buttonSize = ViewUtils.dpToPx(isAndroidTv ? 38 : 48, mainActivity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388659);
                    if (isAndroidTv) {
                        View iconButton = ViewUtils.createIconButton(mainActivity, isActiveProfileKids, actionTask);
                        layoutParams.leftMargin = ViewUtils.dpToPx(8, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(6, mainActivity);
                        frameLayout.addView(iconButton, layoutParams);
                    } else {
                        TextView textView = new TextView(mainActivity);
                        textView.setText("\u2039");
                        textView.setTextSize(32.0f);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setFocusable(true);
                        textView.setClickable(true);
                        textView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, mainActivity), Color.argb(100, 255, 255, 255), 1));
                        textView.setOnClickListener(new MultiClickListener(8, playbackState));
                        textView.setOnFocusChangeListener(new FocusStyler(11, textView, playbackState));
                        layoutParams.leftMargin = ViewUtils.dpToPx(24, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(20, mainActivity);
                        frameLayout.addView(textView, layoutParams);
                    }
                    // The deferred task uses TaskRunnable mode 8 on the maze view.
                    frameLayout.post(new TaskRunnable(8, mazeView));
                    ViewUtils.forceLeftToRight(frameLayout);
                    mainActivity.setContentView(frameLayout);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Builds the minesweeper screen. A fresh LocalStore, separate from mainActivity.store,
            // serves as the holder, with primary set to the activity and storage to the home
            // action.
            case 21: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.keyEventHandler = null;
                mainActivity.backAction = new ActionTask(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 7);
                mainActivity.clearPlayer();
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    boolean isActiveProfileKids = localStore.isActiveProfileKids();
                    ActionTask actionTask = new ActionTask(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 8);
                    Intrinsics.checkNotNullParameter(mainActivity, "activity");
                    LocalStore backHolder = new LocalStore();
                    backHolder.primary = mainActivity;
                    backHolder.storage = actionTask;
                    FrameLayout frameLayout = new FrameLayout(mainActivity);
                    frameLayout.setLayoutDirection(0);
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                    int[] iArr = isActiveProfileKids ? new int[]{Color.rgb(35, 84, 111), Color.rgb(72, 42, 103), Color.rgb(10, 15, 29)} : new int[]{Color.rgb(31, 35, 41), Color.rgb(11, 14, 19), -16777216};
                    GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
                    frameLayout.setBackground(gradientDrawable);
                    MinesweeperView minesweeperView = new MinesweeperView(mainActivity, isActiveProfileKids);
                    frameLayout.addView(minesweeperView, new FrameLayout.LayoutParams(-1, -1));
                    StreamReader.styleScreen(frameLayout, mainActivity, minesweeperView, isActiveProfileKids);
                    boolean isAndroidTv = ViewUtils.isAndroidTv(mainActivity);
                    int buttonSize = ViewUtils.dpToPx(isAndroidTv ? 38 : 48, mainActivity);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388659);
                    if (isAndroidTv) {
                        View iconButton = ViewUtils.createIconButton(mainActivity, isActiveProfileKids, actionTask);
                        layoutParams.leftMargin = ViewUtils.dpToPx(8, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(6, mainActivity);
                        frameLayout.addView(iconButton, layoutParams);
                    } else {
                        TextView textView = new TextView(mainActivity);
                        textView.setText("\u2039");
                        textView.setTextSize(32.0f);
                        textView.setGravity(17);
                        textView.setTextColor(-1);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setFocusable(true);
                        textView.setClickable(true);
                        textView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, mainActivity), Color.argb(100, 255, 255, 255), 1));
                        textView.setOnClickListener(new MultiClickListener(9, backHolder));
                        textView.setOnFocusChangeListener(new FocusStyler(12, textView, backHolder));
                        layoutParams.leftMargin = ViewUtils.dpToPx(24, mainActivity);
                        layoutParams.topMargin = ViewUtils.dpToPx(20, mainActivity);
                        frameLayout.addView(textView, layoutParams);
                    }
                    // This screen's deferred task is a LongPressTask on the minesweeper view
                    // rather than a TaskRunnable.
                    frameLayout.post(new LongPressTask(minesweeperView, 0));
                    ViewUtils.forceLeftToRight(frameLayout);
                    mainActivity.setContentView(frameLayout);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Opens the match screen only when a token exists; without one the gate view is built
            // and nothing else changes. Here the store is read before the key handler and player
            // are cleared.
            case 22: {
                MainActivity mainActivity = (MainActivity) obj;
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    String token = localStore.getToken();
                    if (token == null) {
                        mainActivity.buildGateView();
                    } else {
                        mainActivity.keyEventHandler = null;
                        mainActivity.clearPlayer();
                        // Reads the same store field again and repeats the null check before
                        // asking whether the active profile is a kids profile.
                        LocalStore activeStore = mainActivity.store;
                        if (activeStore != null) {
                            boolean isActiveProfileKids = activeStore.isActiveProfileKids();
                            // ActionTask id 10 goes to MatchScreen as its home action. The
                            // activity's back action is a ClickAction wrapping the match screen,
                            // so back goes through the match screen rather than straight to
                            // showHome.
                            ActionTask actionTask = new ActionTask(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 10);
                            ApiClient apiClient = mainActivity.callbacks;
                            MatchScreen matchScreen = new MatchScreen(mainActivity, apiClient, token, isActiveProfileKids, actionTask);
                            mainActivity.backAction = new ClickAction(0, matchScreen, mainActivity);
                            FrameLayout frameLayout = new FrameLayout(mainActivity);
                            frameLayout.setLayoutDirection(0);
                            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                            int[] iArr = isActiveProfileKids ? new int[]{Color.rgb(41, 89, 112), Color.rgb(79, 44, 106), Color.rgb(7, 14, 28)} : new int[]{Color.rgb(35, 38, 43), Color.rgb(9, 12, 17), -16777216};
                            GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
                            frameLayout.setBackground(gradientDrawable);
                            // root must be set before showLoading and before it is read back
                            // below; if it were still unset at that read, an
                            // uninitialized-property exception would name "root".
                            matchScreen.root = frameLayout;
                            String string = mainActivity.getString(2131624054);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            matchScreen.showLoading(string);
                            // The background ScreenAction (mode 0) is launched before the root
                            // becomes the content view, with the loading text already in place.
                            MathUtils.launch(null, new ScreenAction(matchScreen, 0), 31);
                            FrameLayout root = matchScreen.root;
                            if (root != null) {
                                ViewUtils.forceLeftToRight(root);
                                mainActivity.setContentView(root);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("root");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Shows the profile list: without a token the gate view is built; with one, cached
            // profiles are parsed from preferences and a refresh task is started.
            case 23: {
                MainActivity mainActivity = (MainActivity) obj;
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    String token = localStore.getToken();
                    if (token == null) {
                        mainActivity.buildGateView();
                    } else {
                        LocalStore activeStore = mainActivity.store;
                        if (activeStore != null) {
                            // The store's storage field is cast to SharedPreferences. A missing
                            // key yields "[]", and a null result is also replaced by "[]", so
                            // parsing always starts from a string.
                            String string = ((SharedPreferences) activeStore.storage).getString("cached_profiles", "[]");
                            if (string == null) {
                                string = "[]";
                            }
                            JSONArray jSONArray;
                            try {
                                jSONArray = new JSONArray(string);
                            } catch (Throwable th) {
                                // An unreadable cache counts as an empty profile list
                                jSONArray = new JSONArray();
                            }
                            // Iterates indices 0 to length-1 (until excludes the end); an empty
                            // array gives no iterations and an empty list.
                            IntRange until = MathUtils.until(0, jSONArray.length());
                            ArrayList arrayList = new ArrayList();
                            Iterator it = until.iterator();
                            while (((IntProgressionIterator) it).hasNext()) {
                                // optJSONObject returns null for an entry that is not an object,
                                // and such entries are dropped instead of failing the whole list.
                                JSONObject optJSONObject = jSONArray.optJSONObject(((IntProgressionIterator) it).nextInt());
                                ProfileInfo profileInfo;
                                if (optJSONObject != null) {
                                    String id = optJSONObject.optString("id");
                                    // An entry with a blank or missing id is skipped. For example
                                    // {"id":"a1","name":" ","avatar":""} becomes a profile with id
                                    // "a1", name "Profil" and a null avatar.
                                    if (!StringsKt.isBlank(id)) {
                                        String name = optJSONObject.optString("name");
                                        if (StringsKt.isBlank(name)) {
                                            name = "Profil";
                                        }
                                        String avatar = optJSONObject.optString("avatar");
                                        String avatarOrNull = StringsKt.isBlank(avatar) ? null : avatar;
                                        // A missing or non-boolean is_kids, has_pin or is_active
                                        // flag defaults to false. A missing created_at is read as
                                        // the empty string by optString.
                                        boolean isKids = optJSONObject.optBoolean("is_kids", false);
                                        boolean hasPin = optJSONObject.optBoolean("has_pin", false);
                                        boolean isActive = optJSONObject.optBoolean("is_active", false);
                                        String createdAt = optJSONObject.optString("created_at");
                                        String updatedAt = ViewHelpers.checkedOptString(createdAt, "optString(...)", optJSONObject, "updated_at", "optString(...)");
                                        profileInfo = new ProfileInfo(id, name, avatarOrNull, isKids, hasPin, isActive, createdAt, updatedAt);
                                    } else {
                                        profileInfo = null;
                                    }
                                } else {
                                    profileInfo = null;
                                }
                                if (profileInfo != null) {
                                    arrayList.add(profileInfo);
                                }
                            }
                            // Show cached profiles right away, then refresh them in the background
                            if (!arrayList.isEmpty()) {
                                mainActivity.showOptionsPopup(token, arrayList);
                            }
                            // Runs even when the cache gave nothing. In that case no popup is
                            // shown here, and the same (empty) list and token are handed to the
                            // CoroutineTask (mode 2).
                            MathUtils.launch(null, new CoroutineTask(mainActivity, token, arrayList, 2), 31);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Settings: without a token the gate view is built; for a kids profile a PIN dialog is
            // shown first, with a MainActionFunction (mode 6) as its continuation; otherwise
            // settings open at once.
            case 24: {
                MainActivity mainActivity = (MainActivity) obj;
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    String token = localStore.getToken();
                    if (token == null) {
                        mainActivity.buildGateView();
                    } else {
                        LocalStore activeStore = mainActivity.store;
                        if (activeStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        if (activeStore.isActiveProfileKids()) {
                            String string = mainActivity.getString(2131624077);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            mainActivity.showPinDialog(token, string, new MainActionFunction(mainActivity, 6));
                        } else {
                            // Passes null for two arguments plus 0 and 31 to the static settings
                            // builder, skipping the PIN step entirely.
                            MainActivity.buildSettingsScreen(mainActivity, null, null, 0, 31);
                        }
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Only id 25 opens live channels.
            case 25:
                MainActivity.showLiveChannels((MainActivity) obj);
                return unit;
            case 26:
                MainActivity.buildGuideScreen((MainActivity) obj);
                return unit;
            case 27: {
                MainActivity mainActivity = (MainActivity) obj;
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    // Rewrites the "vod" catalog selection, keeping its current categoryId but
                    // passing null and 0 for the other two values, before the content screen is
                    // shown with null and true.
                    localStore.saveCatalogSelection("vod", localStore.getCatalogSelection("vod").categoryId, null, 0);
                    mainActivity.showContent(null, true);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            case 28: {
                MainActivity mainActivity = (MainActivity) obj;
                LocalStore localStore = mainActivity.store;
                if (localStore != null) {
                    // Same as case 27 for the "series" catalog, then the series screen opens
                    // through its default-argument wrapper with mask 6.
                    localStore.saveCatalogSelection("series", localStore.getCatalogSelection("series").categoryId, null, 0);
                    MainActivity.openSeries$default(mainActivity, null, null, 6);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Reached only for ids outside 0 to 28; it opens the home screen with a null argument
            // instead of calling showHomeScreen(false).
            default: {
                int flags = MainActivity.defaultFlags;
                ((MainActivity) obj).openHomeScreen(null);
                return unit;
            }
        }
    }
}
