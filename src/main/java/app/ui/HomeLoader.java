/*
 * Runs one of three UI-thread actions chosen by kind. Kind 0 (first constructor) rebuilds the
 * activity screen. With no stored token it shows the gate view. Otherwise it resets key and back
 * handling and the player, builds a CatalogLoader wired to applyHomeData and a fallback action,
 * lays out a centered card with an optional spinner and a progress line, schedules the loader's
 * work and sets the frame as content. Kind 1 applies letterboxing to a player's texture. Any other
 * kind removes a message overlay's root view, reports the flag to its secondary action and
 * restores focus if possible.
 */
package app.ui;

import app.ui2.CatalogLoader;
import app.ui2.LoadingSpinnerView;
import app.ui2.MessageOverlay;
import app.ui2.ViewUtils;
import app.emoji.ViewHelpers;
import app.player.ui.StreamPlayer;
import app.catalog.ContentDatabase;
import app.model.ApiClient;
import app.model.HomeData;
import app.prefs.LocalStore;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import functions.ActionSink;
import runtime.Intrinsics;
import util.MathUtils;

/**
 * Posted task; kind 0 shows the loading screen and starts the catalog load.
 */
public final class HomeLoader implements Runnable {

    public final int kind;

    /**
     * Its type depends on kind: MainActivity for 0, StreamPlayer for 1, and the overlay's root
     * FrameLayout otherwise.
     */
    public final Object target;

    public final boolean flag;

    /**
     * Its type depends on kind: HomeData (may be null) for 0, TextureView for 1, and
     * MessageOverlay otherwise.
     */
    public final Object extra;

    public HomeLoader(MainActivity activity, boolean flag, HomeData homeData) {
        this.kind = 0;
        this.target = activity;
        this.flag = flag;
        this.extra = homeData;
    }

    /**
     * Note the argument order: target, extra, flag, then kind.
     */
    public HomeLoader(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
        this.flag = z;
    }

    @Override
    public final void run() {
        Object obj = this.extra;
        Object obj2 = this.target;
        boolean z = this.flag;
        View view = null;
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) obj2;
                Intrinsics.checkNotNullParameter("this$0", activity);
                LocalStore localStore = activity.store;
                if (localStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                String token = localStore.getToken();
                // Without a token only the gate view is built, and no loader is created.
                if (token == null) {
                    activity.buildGateView();
                }
                else {
                    // Key and back handlers and the player are reset before the new content
                    // replaces the screen.
                    activity.keyEventHandler = null;
                    activity.backAction = UnitAction.emptyAction5;
                    activity.clearPlayer();
                    ContentDatabase cache = activity.cache;
                    if (cache == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cache");
                        throw null;
                    }
                    LocalStore store = activity.store;
                    if (store == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // A function reference to applyHomeData, so the loader can push home data back
                    // into the activity.
                    DispatchFunction applyHomeData = new DispatchFunction(1, activity, MainActivity.class, "applyHomeData",
                            "applyHomeData(Lcom/renmetor/tv/api/HomeData;)V", 0, 4);
                    HomeData homeData = (HomeData) obj;
                    ClickAction fallbackAction = new ClickAction(activity, homeData, 2);
                    ApiClient apiClient = activity.callbacks;
                    boolean showSpinner = this.flag;
                    CatalogLoader loader = new CatalogLoader(activity, apiClient, cache, store, token, showSpinner, homeData, applyHomeData, fallbackAction);
                    FrameLayout frame = new FrameLayout(activity);
                    Drawable background;
                    // Kids profiles get a four-stop diagonal gradient from top-left to
                    // bottom-right. Other profiles get opaque black (ARGB 0xFF000000).
                    if (store.isActiveProfileKids()) {
                        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                        int[] colors = { Color.rgb(4, 8, 22), Color.rgb(15, 12, 39), Color.rgb(34, 13, 48), Color.rgb(9, 28, 42) };
                        background = new GradientDrawable(orientation, colors);
                    }
                    else {
                        background = new ColorDrawable(-16777216);
                    }
                    frame.setBackground(background);
                    boolean small = ViewUtils.isSmallScreen(activity);
                    ViewGroup card = ViewHelpers.createGravityLayout(activity, 1, 1);
                    // The card is 260 dp wide on small screens and 340 dp otherwise. Its height
                    // wraps content (-2) and gravity 17 centers it.
                    int width = ViewUtils.dpToPx(small ? 260 : 340, activity);
                    frame.addView(card, new FrameLayout.LayoutParams(width, -2, 17));
                    if (showSpinner) {
                        boolean kids = store.isActiveProfileKids();
                        LoadingSpinnerView spinner = new LoadingSpinnerView(activity, kids);
                        // The spinner is square: 132 dp on small screens or 172 dp otherwise, with
                        // a bottom margin of 18 or 24 dp.
                        int spinnerWidth = ViewUtils.dpToPx(small ? 132 : 172, activity);
                        int spinnerHeight = ViewUtils.dpToPx(small ? 132 : 172, activity);
                        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(spinnerWidth, spinnerHeight);
                        ViewUtils.applyMargins(spinnerParams, 0, 0, 0, ViewUtils.dpToPx(small ? 18 : 24, activity), 7);
                        card.addView(spinner, spinnerParams);
                    }
                    // The progress text starts formatted with 0 and is updated later through the
                    // scheduled task.
                    String string = activity.getString(2131624210, Integer.valueOf(0));
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                    TextView progress = ViewUtils.createTextView(activity, string, small ? 11.0F : 12.0F, Color.rgb(178, 184, 194), true, 17);
                    card.addView(progress, new LinearLayout.LayoutParams(-1, -2));
                    // The scheduled task gets both the loader and the progress text view.
                    MathUtils.scheduleTask(null, new ClickAction(18, loader, progress), 31);
                    activity.setContentView(frame);
                }
                return;
            }
            case 1: {
                StreamPlayer player = (StreamPlayer) obj2;
                Intrinsics.checkNotNullParameter("this$0", player);
                // Kind 1: the flag is passed to applyLetterbox with the texture to adjust.
                TextureView texture = (TextureView) obj;
                Intrinsics.checkNotNullParameter("$texture", texture);
                player.applyLetterbox(texture, z);
                return;
            }
            default: {
                View root = (FrameLayout) obj2;
                Intrinsics.checkNotNullParameter("$root", root);
                MessageOverlay state = (MessageOverlay) obj;
                Intrinsics.checkNotNullParameter("this$0", state);
                // The root is removed only when its parent is a ViewGroup. A detached root is left
                // alone, but the callback still runs.
                ViewParent parent = root.getParent();
                ViewGroup group;
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                }
                else {
                    group = null;
                }
                if (group != null) {
                    group.removeView(root);
                }
                // The flag is boxed because secondaryAction is a one-argument function taking an
                // object.
                Boolean result = z;
                ((kotlin.jvm.functions.Function1) state.secondaryAction).invoke(result);
                View focused = state.focusedView;
                if (focused != null) {
                    // Restore focus only if the previously focused view is still attached
                    if (focused.isAttachedToWindow()) {
                        view = focused;
                    }
                    if (view != null) {
                        view.requestFocus();
                    }
                }
                return;
            }
        }
    }
}
