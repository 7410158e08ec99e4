package com.renmetor.tv;
import static screens.ViewUtils.applyMargins;
import static screens.ViewUtils.createGradientDrawable;
import static screens.ViewUtils.disablePasswordMask;
import static screens.ViewUtils.dpToPx;
import static screens.ViewUtils.getAppTypeface;
import static screens.ViewUtils.isAndroidTv;
import static screens.ViewUtils.overlayColor;

import app.ui.UnitAction;
import app.ui.FocusStyleListener;
import app.ui.FocusBackgroundListener;
import app.ui.PopupDismissListener;
import app.ui.InputConfirmListener;
import app.ui.EditorActionListener;
import app.ui.FocusRunnable;
import app.ui.DispatchFunction;
import app.ui.ActionTask;
import app.model.ApiClient;

import app.ui2.LibrarySection;
import app.ui2.BrowseScreen;
import app.ui2.ActivityHost;

import app.emoji.ViewHelpers;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import b.g_2;

import c2.f_2;

import java.util.List;

import app.prefs.LocalStore;

public final class MainActivity extends g_2 {

    public FrameLayout rootLayout;
    public LocalStore store;
    public LibrarySection dialogHost;

    public Object backAction = UnitAction.INSTANCE;
    public BrowseScreen homeScreen2;
    public String currentSelection;

    public final ApiClient callbacks = new ApiClient();

    public String pendingUrl;

    public Integer cachedWidth;
    public Integer cachedHeight;

    public f_2 keyEventHandler;

    public final void showProfileSelection(List profiles) {
        LocalStore storeLocal = store;
        // The store must be assigned before this runs; a null store ends here with an exception.
        if (storeLocal == null) {
            c2.h_2.h("store");
            throw null;
        }
        final String profileId = storeLocal.getToken();
        // With no token there is no profile to select, so the gate view is built instead and
        // backAction and keyEventHandler are left as they were.
        if (profileId == null) {
            buildGateView();
            return;
        }
        // The old key handler is dropped before the player is cleared and the host is built, so no
        // stale handler runs in between; a new one is set once the host exists.
        keyEventHandler = null;
        backAction = new ActionTask(0, this, MainActivity.class, "showHome", "showHome()V", 0, 19);

        clearPlayer();
        LocalStore storeLocal2 = store;
        if (storeLocal2 == null) {
            c2.h_2.h("store");
            throw null;
        }

        ActionTask goHome = new ActionTask(0, this, MainActivity.class, "showHomeAfterProfileSwitch", "showHomeAfterProfileSwitch()V", 0, 20);
        ActionTask createKids = new ActionTask(0, this, MainActivity.class, "showHomeAfterKidsCreation", "showHomeAfterKidsCreation()V", 0, 21);
        ActionTask goHome2 = new ActionTask(0, this, MainActivity.class, "showHome", "showHome()V", 0, 22);
        ActionTask refresh = new ActionTask(0, this, MainActivity.class, "reloadProfileSelectionFromHome", "reloadProfileSelectionFromHome()V", 0, 23);
        // The four tasks are the host's callbacks; the last one rebuilds this selection from home.
        ActivityHost host = new ActivityHost(this, callbacks, storeLocal2, profileId, profiles, goHome, createKids, goHome2, refresh);
        this.keyEventHandler = new DispatchFunction(1, host, ActivityHost.class, "handleGlobalKeyEvent", "handleGlobalKeyEvent(Landroid/view/KeyEvent;)Z", 0, 3);
        setContentView(host.buildContent());
    }

    public final void showPopup(final PopupWindow popupWindow) {
        // On TV, gravity 0 anchors the popup at the decor view's origin; elsewhere 17 is
        // Gravity.CENTER.
        popupWindow.showAtLocation(getWindow().getDecorView(), isAndroidTv(this) ? 0 : 17, 0, 0);
    }

    /**
     * Only view references are cleared; keyEventHandler and backAction keep their values.
     */
    public final void resetViews() {
        homeScreen2 = null;
        rootLayout = null;
        dialogHost = null;
        currentSelection = null;
    }

    public final void showPinDialog(final String profileId, final String profileName, final b2.a_2 onSuccess) {
        LinearLayout container = ViewHelpers.createLinearLayout(this, 1);
        container.setPadding(dpToPx(16, this), dpToPx(16, this), dpToPx(16, this), dpToPx(16, this));
        container.setBackground(roundedBackground(this, (float) dpToPx(16, this)));
        TextView title = new TextView(this);
        title.setText(getString(R.string.enter_pin));
        title.setTextSize(17.0f);
        title.setTypeface(getAppTypeface(this, true));
        // 17 is Gravity.CENTER; -2 in the layout params below is WRAP_CONTENT.
        title.setGravity(17);
        title.setTextColor(-1);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(dpToPx(226, this), -2);
        applyMargins(titleLp, 0, 0, 0, dpToPx(8, this), 7);
        container.addView(title, titleLp);
        TextView subtitle = new TextView(this);
        subtitle.setText(profileName);
        subtitle.setTextSize(12.0f);
        subtitle.setTypeface(getAppTypeface(this, true));
        subtitle.setGravity(17);
        subtitle.setTextColor(Color.rgb(168, 179, 198));
        LinearLayout.LayoutParams subtitleLp = new LinearLayout.LayoutParams(dpToPx(226, this), -2);
        applyMargins(subtitleLp, 0, 0, 0, dpToPx(12, this), 7);
        container.addView(subtitle, subtitleLp);
        EditText input = new EditText(this);
        input.setHint("PIN");
        input.setTextSize(15.0f);
        input.setTypeface(getAppTypeface(this, true));
        input.setGravity(17);
        input.setTextColor(-1);
        input.setHintTextColor(Color.argb(145, 255, 255, 255));
        // 18 is TYPE_CLASS_NUMBER (2) | TYPE_NUMBER_VARIATION_PASSWORD (16), so a numeric keypad
        // is offered.
        input.setInputType(18);
        disablePasswordMask(input);
        input.setSingleLine(true);
        input.setBackground(createGradientDrawable(new int[]{Color.argb(42, 255, 255, 255), Color.argb(18, 255, 255, 255)}, dpToPx(999, this), Color.argb(75, 255, 255, 255), 1));
        input.setPadding(dpToPx(14, this), 0, dpToPx(14, this), 0);
        input.setOnFocusChangeListener(new FocusBackgroundListener(this, 0));
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(dpToPx(168, this), dpToPx(38, this));
        applyMargins(inputLp, 0, 0, 0, dpToPx(10, this), 7);
        // 1 is Gravity.CENTER_HORIZONTAL, centring the fixed-width field in the vertical
        // container.
        inputLp.gravity = 1;
        container.addView(input, inputLp);
        TextView error = new TextView(this);
        error.setTextSize(11.0f);
        error.setTypeface(getAppTypeface(this, true));
        error.setTextColor(Color.rgb(255, 104, 122));
        error.setGravity(17);
        // 8 is View.GONE, so the error line takes no space until it is made visible.
        error.setVisibility(8);
        LinearLayout.LayoutParams errorLp = new LinearLayout.LayoutParams(dpToPx(226, this), -2);
        applyMargins(errorLp, 0, 0, 0, dpToPx(10, this), 7);
        container.addView(error, errorLp);
        TextView submitButton = new TextView(this);
        submitButton.setText(getString(R.string.submit));
        submitButton.setTextSize(13.0f);
        submitButton.setTypeface(getAppTypeface(this, true));
        submitButton.setGravity(17);
        submitButton.setTextColor(-1);
        submitButton.setFocusable(true);
        submitButton.setClickable(true);
        submitButton.setBackground(createGradientDrawable(new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)}, dpToPx(999, this), Color.argb(70, 255, 255, 255), 1));
        submitButton.setOnFocusChangeListener(new FocusStyleListener(this, submitButton, 1));
        LinearLayout.LayoutParams submitLp = new LinearLayout.LayoutParams(dpToPx(128, this), dpToPx(36, this));
        submitLp.gravity = 1;
        container.addView(submitButton, submitLp);
        FrameLayout backdrop = new FrameLayout(this);
        // The store is read only to choose the kids or regular overlay tint for the backdrop.
        LocalStore storeLocal = store;
        if (storeLocal == null) {
            c2.h_2.h("store");
            throw null;
        }
        backdrop.setBackgroundColor(overlayColor(166, storeLocal.isActiveProfileKids()));
        backdrop.setFocusable(false);
        // Clickable so taps outside the dialog land here and dismiss the popup; not focusable so
        // D-pad focus never stops on the backdrop.
        backdrop.setClickable(true);
        // FOCUS_AFTER_DESCENDANTS: the dialog's children take focus first
        backdrop.setDescendantFocusability(262144);
        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(-2, -2, 17);
        backdrop.addView(container, containerLp);
        final PopupWindow popup = createPopupWindow(backdrop, false);
        backdrop.setOnClickListener(new PopupDismissListener(popup, 0));
        // The typed PIN, the error view and onSuccess are handed to the confirm listener together
        // with the popup it closes.
        submitButton.setOnClickListener(new InputConfirmListener(input, error, this, submitButton, profileId, popup, onSuccess));
        input.setOnEditorActionListener(new EditorActionListener(this, input, submitButton, 0));
        showPopup(popup);
        // Posted rather than called directly so the focus request runs after showPopup has
        // attached the window.
        input.post(new FocusRunnable(input, this, 0));
    }
}
