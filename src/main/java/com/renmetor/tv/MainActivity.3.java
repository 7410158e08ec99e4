package com.renmetor.tv;

import app.emoji.ViewHelpers;

import app.ui.UnitAction;
import app.ui.ScreenExitAction;
import app.ui.ScreenCloseAction;
import app.ui.ContentLoadTask;
import app.ui.DialogKeyListener;
import app.ui.ActivityTask;
import app.ui.ActivityDismissListener;
import actions.DialogShowListener;

import app.model.HomeData;
import model.MainUiState;

import app.player.ui.StreamPlayer;

import app.ui2.LibrarySection;
import app.ui2.MusicLibraryView;
import widgets.ViewUtils;
import app.ui2.AudiobookBrowser;

import util.MathUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import support.ConfirmDialogHolder;
import support.TokenCache;

import app.prefs.LocalStore;

/* Main screen of the app. */
public final class MainActivity
extends BaseActivity {
    public String pendingUrl;
    public final MainUiState uiState = new MainUiState();
    public LocalStore store;
    public MusicLibraryView adapter;
    public StreamPlayer player;
    public FrameLayout rootLayout;
    public AudiobookBrowser bridge;
    /**
     * Starts as the first empty action. showLoadingAndRetry swaps it for another.
     */
    public Object backAction = UnitAction.emptyAction0;
    public LibrarySection dialogHost;
    public TokenCache cachedToken;
    public AlertDialog dialog;
    /**
     * Volatile so that a write on one thread is visible to reads on any other thread.
     */
    public volatile HomeData latestHomeData;

    // Shows the two-button prompt unless a dialog is already on screen.
    public static final void showPromptDialog(MainActivity activity) {
        Dialog current = activity.dialog;
        // A dismissed dialog stays referenced here but is not showing, so a new one is built and
        // replaces it. Only one dialog is tracked, and both show methods overwrite the same field.
        if (current == null || !current.isShowing()) {
            LinearLayout layout2 = ViewHelpers.createGravityLayout(activity, 1, 17);
            layout2.setPadding(ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity), ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity));
            // Kids profiles get a coloured three-stop gradient and a solid border. Other profiles
            // get a near-black gradient ending in opaque black, with a translucent white border.
            int[] colors = activity.store.isActiveProfileKids() ? new int[]{Color.rgb(18, 17, 52), Color.rgb(48, 20, 67), Color.rgb(10, 42, 57)}
                    : new int[]{Color.rgb(18, 19, 23), Color.rgb(6, 6, 8), -16777216};
            float radius = ViewUtils.dpToPx(22, activity);
            layout2.setBackground(ViewUtils.createGradient(colors, radius, activity.store.isActiveProfileKids() ? Color.rgb(211, 139, 231) : Color.argb(76, 255, 255, 255), 1));
            TextView title = new TextView(activity);
            title.setText(activity.getString(2131624044));
            title.setTextSize(20f);
            title.setTextColor(-1);
            Typeface typeface = Typeface.DEFAULT_BOLD;
            title.setTypeface(typeface);
            title.setGravity(17);
            title.setIncludeFontPadding(false);
            layout2.addView(title, new LinearLayout.LayoutParams(-1, -2));
            TextView msg = new TextView(activity);
            msg.setText(activity.getString(2131624043));
            msg.setTextSize(13f);
            msg.setTextColor(Color.rgb(160, 169, 184));
            msg.setGravity(17);
            msg.setTypeface(typeface);
            msg.setIncludeFontPadding(false);
            // Long messages are cut at four lines. The confirmation dialog sets no such limit.
            msg.setMaxLines(4);
            LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(msgLp, 0, ViewUtils.dpToPx(10, activity), 0, 0, 13);
            layout2.addView(msg, msgLp);
            LinearLayout buttonsRow = new LinearLayout(activity);
            buttonsRow.setOrientation(0);
            buttonsRow.setGravity(17);
            LinearLayout.LayoutParams buttonsRowLp = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(buttonsRowLp, 0, ViewUtils.dpToPx(20, activity), 0, 0, 13);
            layout2.addView(buttonsRow, buttonsRowLp);
            // The buttons are created after the holder so both actions share it. The two dialogs
            // pass different codes to the same action classes, which keeps them distinguishable.
            ConfirmDialogHolder holder = new ConfirmDialogHolder(false);
            String string = activity.getString(2131624031);
            TextView confirmBtn = activity.createButton(string, new ScreenCloseAction(holder, 2));
            String str2 = activity.getString(2131624406);
            TextView cancelBtn = activity.createButton(str2, new ScreenExitAction(holder, activity, 4));
            linkButtons(confirmBtn, cancelBtn);
            // The two buttons are 120x42dp, with a 12dp gap after the first one.
            LinearLayout.LayoutParams confirmBtnLp = new LinearLayout.LayoutParams(ViewUtils.dpToPx(120, activity), ViewUtils.dpToPx(42, activity));
            ViewUtils.applyMargins(confirmBtnLp, 0, 0, ViewUtils.dpToPx(12, activity), 0, 11);
            buttonsRow.addView(confirmBtn, confirmBtnLp);
            buttonsRow.addView(cancelBtn, new LinearLayout.LayoutParams(ViewUtils.dpToPx(120, activity), ViewUtils.dpToPx(42, activity)));
            AlertDialog created = new AlertDialog.Builder(activity).setView(layout2).create();
            // Both the holder and the activity point at the same dialog. The button actions and
            // listeners were given the holder before this assignment, so it must be filled before
            // show().
            holder.dialog = created;
            activity.dialog = created;
            // Touches outside the card never dismiss it, so it closes only through its buttons or
            // the back key.
            created.setCanceledOnTouchOutside(false);
            ((AlertDialog) holder.dialog).setOnDismissListener(new ActivityDismissListener(activity, 1));
            ((AlertDialog) holder.dialog).setOnShowListener(new DialogShowListener(holder, activity, confirmBtn, 1));
            ((AlertDialog) holder.dialog).show();
            // The width is set only after show(), and only when getWindow() returns a window. The
            // width is fixed at 390dp and the height wraps the content.
            Window window = ((AlertDialog) holder.dialog).getWindow();
            if (window != null) {
                window.setLayout(ViewUtils.dpToPx(390, activity), -2);
            }
        }
    }

    // Shows the two-button confirmation unless a dialog is already on screen.
    public static final void showConfirmDialog(MainActivity activity) {
        Dialog current = activity.dialog;
        if (current == null || !current.isShowing()) {
            LinearLayout linearLayout = ViewHelpers.createGravityLayout(activity, 1, 17);
            linearLayout.setPadding(ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity), ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity));
            int[] colors = activity.store.isActiveProfileKids() ? new int[]{Color.rgb(18, 17, 52), Color.rgb(48, 20, 67), Color.rgb(10, 42, 57)}
                    : new int[]{Color.rgb(18, 19, 23), Color.rgb(6, 6, 8), -16777216};
            float radius = ViewUtils.dpToPx(22, activity);
            linearLayout.setBackground(ViewUtils.createGradient(colors, radius, activity.store.isActiveProfileKids() ? Color.rgb(211, 139, 231) : Color.argb(76, 255, 255, 255), 1));
            // On these devices the card gets no elevation or Z shadow and is drawn in a software
            // layer. Everywhere else it is raised by 28dp.
            if (ViewUtils.isAmazonDevice()) {
                linearLayout.setElevation(0f);
                linearLayout.setTranslationZ(0f);
                linearLayout.setLayerType(1, null);
            } else {
                linearLayout.setElevation(ViewUtils.dpToPx(28, activity));
                linearLayout.setTranslationZ(ViewUtils.dpToPx(28, activity));
            }
            TextView title = new TextView(activity);
            title.setText(activity.getString(2131624148));
            title.setTextSize(20f);
            title.setTextColor(-1);
            Typeface typeface = Typeface.DEFAULT_BOLD;
            title.setTypeface(typeface);
            title.setGravity(17);
            title.setIncludeFontPadding(false);
            linearLayout.addView(title, new LinearLayout.LayoutParams(-1, -2));
            TextView msg = new TextView(activity);
            msg.setText(activity.getString(2131624076));
            msg.setTextSize(13f);
            msg.setTextColor(Color.rgb(160, 169, 184));
            msg.setGravity(17);
            msg.setTypeface(typeface);
            msg.setIncludeFontPadding(false);
            LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(msgLp, 0, ViewUtils.dpToPx(10, activity), 0, 0, 13);
            linearLayout.addView(msg, msgLp);
            LinearLayout buttonsRow = new LinearLayout(activity);
            buttonsRow.setOrientation(0);
            buttonsRow.setGravity(17);
            LinearLayout.LayoutParams buttonsRowLp = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(buttonsRowLp, 0, ViewUtils.dpToPx(20, activity), 0, 0, 13);
            linearLayout.addView(buttonsRow, buttonsRowLp);
            ConfirmDialogHolder holder = new ConfirmDialogHolder(false);
            String confirmText = activity.getString(2131624328);
            TextView confirmBtn = activity.createButton(confirmText, new ScreenCloseAction(holder, 3));
            String cancelText = activity.getString(2131624595);
            TextView cancelBtn = activity.createButton(cancelText, new ScreenExitAction(holder, activity, 5));
            linkButtons(confirmBtn, cancelBtn);
            // These buttons are narrower, at 104dp, to fit the 360dp window.
            LinearLayout.LayoutParams confirmBtnLp = new LinearLayout.LayoutParams(ViewUtils.dpToPx(104, activity), ViewUtils.dpToPx(42, activity));
            ViewUtils.applyMargins(confirmBtnLp, 0, 0, ViewUtils.dpToPx(12, activity), 0, 11);
            buttonsRow.addView(confirmBtn, confirmBtnLp);
            buttonsRow.addView(cancelBtn, new LinearLayout.LayoutParams(ViewUtils.dpToPx(104, activity), ViewUtils.dpToPx(42, activity)));
            AlertDialog created = new AlertDialog.Builder(activity).setView(linearLayout).create();
            holder.dialog = created;
            activity.dialog = created;
            created.setCanceledOnTouchOutside(false);
            ((AlertDialog) holder.dialog).setOnKeyListener(new DialogKeyListener(holder));
            ((AlertDialog) holder.dialog).setOnDismissListener(new ActivityDismissListener(activity, 0));
            ((AlertDialog) holder.dialog).setOnShowListener(new DialogShowListener(holder, activity, confirmBtn, 0));
            ((AlertDialog) holder.dialog).show();
            Window window = ((AlertDialog) holder.dialog).getWindow();
            if (window != null) {
                window.setLayout(ViewUtils.dpToPx(360, activity), -2);
            }
        }
    }

    // Bit 1 of the mask selects the default flag, bit 2 the default (null) data.
    public static void startContentLoad(MainActivity activity, HomeData homeData, int defaultsMask) {
        // Bit value 1 set turns the flag off, and bit value 2 set drops the caller's data. For
        // example, mask 0 keeps both, mask 1 gives enabled false with the caller's data, and mask
        // 3 gives enabled false with null data.
        boolean enabled = (defaultsMask & 1) == 0;
        if ((defaultsMask & 2) != 0) {
            homeData = null;
        }
        String token = activity.store.getToken();
        MathUtils.runAsync(null, new ContentLoadTask(token, homeData, activity, enabled), 31);
    }

    // Shows the loading screen and schedules a retry after three seconds.
    public static final void showLoadingAndRetry(MainActivity activity) {
        // The cached token is cleared and the player is released before the loading layout
        // replaces the screen. From then on, back uses the third empty action.
        activity.cachedToken = null;
        activity.backAction = UnitAction.emptyAction3;
        activity.clearPlayer();
        activity.setContentView(createLoadingLayout(activity, false, 5));
        // The delayed task runs on the main thread after 3000 ms and is bound to this activity.
        activity.getWindow().getDecorView().postDelayed(new ActivityTask(activity, 0), 3000L);
    }
}
