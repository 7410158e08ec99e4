package com.renmetor.tv;

import app.emoji.DispatchTask;
import app.emoji.ViewHelpers;

import app.model.AppNotification;
import app.model.ApiClient;

import app.ui.UnitAction;
import app.ui.FocusStyler;
import app.ui.NotificationCheckTask;
import app.ui.MainActionFunction;
import app.ui.ExitFunctionReference;
import app.ui.ScreenSwitchMap;

import app.ui.login.AuthScreen;

import app.player.ui.StreamPlayer;

import app.catalog.ContentDatabase;

import app.ui2.Screen;
import app.ui2.ViewUtils;
import app.ui2.AudiobookBrowser;
import app.ui2.TextChangeWatcher;
import app.ui2.FocusDispatcher;
import app.ui2.FocusHighlightListener2;
import app.ui2.SearchActionListener;
import app.ui2.KeyNavListener2;
import app.ui2.ActivateClickListener;
import app.ui2.ActionClickListener3;
import app.ui2.ClickHandler;
import app.ui2.BackgroundTaskRunner;
import app.ui2.EditTextRunnable;

import util.MathUtils;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

import runtime.KeyEventHandler;
import runtime.BusyState;
import runtime.CredentialsState;

import random.RandomHolder;

import errors.InvalidPlacementException;

import java.util.Calendar;

import app.prefs.LocalStore;

public final class MainActivity extends BaseActivity {
    public final ApiClient callgbacks;
    public ContentDatabase cache;
    public Object backAction;
    public KeyEventHandler keyEventHandler;
    public StreamPlayer player;
    public Screen currentMode;
    public FrameLayout anchorView;
    public DispatchTask adManager;
    public AppNotification overlay;
    public volatile boolean cancelled;
    public AudiobookBrowser bridge;
    public final Object lock;
    public boolean checkInFlight;
    public String pendingUrl;
    public LocalStore store;
    public boolean attaching;
    public AlertDialog dialog;

    /**
     * The back action starts as a no-op and the mode as Home until a screen replaces them.
     */
    public MainActivity() {
        this.callgbacks = new ApiClient();
        this.backAction = UnitAction.emptyAction0;
        this.currentMode = Screen.Home;
        this.lock = new Object();
    }

    public final void scheduleNotification(FrameLayout anchor, Screen placement) {
        // On the kids profile, any pending task is cancelled and all overlay state is cleared. No
        // server check or overlay follows.
        if (this.store.isActiveProfileKids()) {
            View view = this.anchorView;
            if (view != null) {
                DispatchTask dispatchTask = this.adManager;
                if (dispatchTask != null) {
                    view.removeCallbacks(dispatchTask);
                }
            }
            this.adManager = null;
            this.anchorView = null;
            this.overlay = null;
            this.attaching = false;
            return;
        }
        String token = this.store.getToken();
        if (token == null) {
            return;
        }
        handlePendingUpdate(getVersionCode());
        FrameLayout view2 = this.anchorView;
        // The previous task was posted on the old anchor and can only be removed from the view it
        // was posted on. So it is cancelled there before the anchor is replaced.
        if (view2 != anchor && view2 != null) {
            DispatchTask dispatchTask2 = this.adManager;
            if (dispatchTask2 != null) {
                view2.removeCallbacks(dispatchTask2);
            }
        }
        this.anchorView = anchor;
        this.currentMode = placement;
        // Removes any earlier task from the new anchor too, so calling again with the same anchor
        // leaves one pending task, not two.
        DispatchTask dispatchTask3 = this.adManager;
        if (dispatchTask3 != null) {
            anchor.removeCallbacks(dispatchTask3);
        }
        // Only placements mapped to 1 or 2 are accepted. Any other placement throws after the
        // anchor and mode have already been updated.
        switch (ScreenSwitchMap.$SwitchMap$app$ui2$Screen[placement.ordinal()]) {
            case 1:
            case 2:
                this.adManager = new DispatchTask(this, anchor, placement, 1);
                // The delay is 15 * 60 * 1000 = 900000 ms.
                anchor.postDelayed(this.adManager, 15 * 60 * 1000);
                // The kids profile is checked again here, after the task is posted, and any
                // pending overlay is dropped.
                if (this.store.isActiveProfileKids()) {
                    this.overlay = null;
                } else if (!this.attaching) {
                    AppNotification overlayNow = this.overlay;
                    if (overlayNow != null) {
                        // A pending overlay whose campaign key is not marked seen is dropped. One
                        // that is marked seen is shown only if the anchor is attached to a window;
                        // otherwise it is kept for a later call.
                        if (!this.store.isNotificationSeen(overlayNow.getCampaignKey())) {
                            this.overlay = null;
                        } else {
                            FrameLayout anchor3 = this.anchorView;
                            if (anchor3 != null && anchor3.isAttachedToWindow()) {
                                this.overlay = null;
                                startPlayerWhenAttached(anchor3, overlayNow, this.currentMode);
                            }
                        }
                    }
                }
                long now = System.currentTimeMillis();
                if (!this.checkInFlight && !this.attaching) {
                    switch (ScreenSwitchMap.$SwitchMap$app$ui2$Screen[placement.ordinal()]) {
                        case 1:
                        case 2:
                            // The server is asked at most once every 15 minutes
                            if (now - ((SharedPreferences) this.store.prefs).getLong("last_notification_check_at", 0L) < 15 * 60 * 1000) {
                                return;
                            }
                            // Set before the async check starts, so later calls skip the server
                            // check while this flag is true; the shown code never clears it.
                            this.checkInFlight = true;
                            int versionCode = getVersionCode();
                            String versionNamse = getVersionName();
                            long requestId = RandomHolder.source.nextLong();
                            MathUtils.runAsync(null, new NotificationCheckTask(requestId, this, token, versionCode, versionNamse, anchor), 31);
                            return;
                        default:
                            throw new InvalidPlacementException(0);
                    }
                }
                return;
            default:
                throw new InvalidPlacementException(0);

        }
    }

    /**
     * FLAG_KEEP_SCREEN_ON keeps the display on only while this window is visible.
     */
    public final void setScreenAwake(boolean keepAwake) {
        if (keepAwake) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final void buildGateView() {
        // The previous screens, controller and player are released before the gate is built, so
        // nothing from them keeps running behind it.
        this.cancelled = false;
        this.keyEventHandler = null;
        this.backAction = new MainActionFunction(this, 8);
        releaseAnimationHost();
        releaseController();
        releaseHome();
        clearPlayer();
        AuthScreen authScreen = new AuthScreen(this, callgbacks, cache, store, new ExitFunctionReference(0, this, MainActivity.class, "showProfileGate", "showProfileGate()V", 0, 7));
        boolean compact = ViewUtils.isCompact(this);
        boolean bigTv = ViewUtils.isBigTv(this);
        // The low four bits of uiMode are the UI mode type (UI_MODE_TYPE_MASK), not the night
        // flag.
        int nightMode = getResources().getConfiguration().uiMode & 15;
        // storeTv holds when the smallest width is under 600dp and the mode type is not
        // television.
        boolean storeTv = getResources().getConfiguration().smallestScreenWidthDp < 600 && nightMode != Configuration.UI_MODE_TYPE_TELEVISION;
        // androidTv also needs the longer side to be at least 2000 px, e.g. 1080x2400 qualifies.
        boolean androidTv = storeTv && Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) >= 2000;
        boolean tabletLike = storeTv && compact;
        boolean mediumScreen = ViewUtils.isMediumScreen(this);
        // cardWidth2 is the width of the header content. On bigTv it is screen width minus 112dp,
        // clamped to 240..320: 400dp gives 288, 300dp gives 240, 500dp gives 320.
        int cardWidth2 = bigTv ? MathUtils.clamp(ViewUtils.screenWidthDp(this) - 112, 240, 320) : tabletLike ? 280 : mediumScreen ? 300 : 318;
        // The buttons are 66% of the content width with a 190dp floor: 280 gives 184.8, raised to
        // 190; 318 gives 209.
        int buttonWidth2 = (int) ((float) cardWidth2 * 0.66f);
        if (buttonWidth2 < 190) {
            buttonWidth2 = 190;
        }
        // The outer card width adds padding room around the content on storeTv and bigTv, e.g. 280
        // + 40 = 320.
        int cardWidth = storeTv ? cardWidth2 + 40 : bigTv ? cardWidth2 + 56 : tabletLike ? 350 : mediumScreen ? 360 : 430;
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackground(ViewUtils.gradient(new int[]{Color.rgb(3, 4, 7), Color.rgb(10, 11, 17), Color.rgb(19, 7, 14), Color.rgb(3, 4, 7)}, 0.0f, null, 1));
        View glowTopRight = new View(this);
        GradientDrawable tr = new GradientDrawable();
        tr.setShape(GradientDrawable.OVAL);
        tr.setColor(Color.argb(48, 235, 34, 74));
        glowTopRight.setBackground(tr);
        glowTopRight.setAlpha(0.72f);
        FrameLayout.LayoutParams trLp = new FrameLayout.LayoutParams(ViewUtils.dp(bigTv ? 250 : 430, this), ViewUtils.dp(bigTv ? 250 : 430, this), Gravity.TOP | Gravity.RIGHT);
        // Negative margins push the glow partly off screen, so only part of the oval shows in the
        // corner.
        trLp.topMargin = -ViewUtils.dp(bigTv ? 120 : 210, this);
        trLp.rightMargin = -ViewUtils.dp(bigTv ? 100 : 150, this);
        frameLayout.addView(glowTopRight, trLp);
        View glowBottomLeft = new View(this);
        GradientDrawable bl = new GradientDrawable();
        bl.setShape(GradientDrawable.OVAL);
        bl.setColor(Color.argb(22, 255, 255, 255));
        glowBottomLeft.setBackground(bl);
        FrameLayout.LayoutParams blLp = new FrameLayout.LayoutParams(ViewUtils.dp(bigTv ? 210 : 360, this), ViewUtils.dp(bigTv ? 210 : 360, this), Gravity.BOTTOM | Gravity.LEFT);
        blLp.bottomMargin = -ViewUtils.dp(bigTv ? 100 : 180, this);
        blLp.leftMargin = -ViewUtils.dp(bigTv ? 85 : 130, this);
        frameLayout.addView(glowBottomLeft, blLp);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int rootPadHorizontal = storeTv ? 10 : (bigTv || compact) ? 14 : 36;
        int rootPadVertical = storeTv ? 8 : (bigTv || compact) ? 14 : 32;
        root.setPadding(ViewUtils.dp(rootPadHorizontal, this), ViewUtils.dp(rootPadVertical, this), ViewUtils.dp(rootPadHorizontal, this), ViewUtils.dp(rootPadVertical, this));
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setClipChildren(false);
        card.setClipToPadding(false);
        card.setBackground(ViewUtils.gradient(new int[]{Color.argb(248, 34, 35, 40), Color.argb(248, 13, 14, 18), Color.argb(250, 3, 4, 7)}, ViewUtils.dp(26, this), Color.argb(105, 255, 255, 255), 1));
        card.setElevation(ViewUtils.dp(28, this));
        card.setTranslationZ(ViewUtils.dp(28, this));
        card.setClipToOutline(true);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.login_logo);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logo.setAdjustViewBounds(true);
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        header.setClipChildren(false);
        header.setClipToPadding(false);
        header.setPadding(ViewUtils.dp(storeTv ? 14 : compact ? 18 : 28, this), ViewUtils.dp(storeTv ? 9 : compact ? 10 : 18, this), ViewUtils.dp(storeTv ? 14 : compact ? 18 : 28, this), ViewUtils.dp(storeTv ? 9 : compact ? 10 : 18, this));
        header.setBackground(ViewUtils.gradient(new int[]{Color.argb(22, 255, 255, 255), Color.argb(3, 255, 255, 255)}, ViewUtils.dp(26, this), null, 1));
        View accent = new View(this);
        // A 999dp corner radius rounds the accent bar's ends fully.
        accent.setBackground(ViewUtils.gradient(new int[]{Color.rgb(255, 66, 91), Color.rgb(214, 23, 55)}, ViewUtils.dp(999, this), null, 1));
        LinearLayout.LayoutParams accentLp = new LinearLayout.LayoutParams(ViewUtils.dp(compact ? 46 : 58, this), ViewUtils.dp(4, this));
        ViewUtils.setMargins(accentLp, 0, 0, 0, ViewUtils.dp(compact ? 10 : 14, this), 7);
        header.addView(accent, accentLp);
        TextView eyebrow = ViewUtils.label(this, getString(R.string.profile_gateway), compact ? 10.0f : 11.0f, Color.rgb(255, 87, 112), true, 17);
        eyebrow.setIncludeFontPadding(false);
        eyebrow.setLetterSpacing(0.14f);
        header.addView(eyebrow, new LinearLayout.LayoutParams(ViewUtils.dp(cardWidth2, this), -2));
        TextView title = ViewUtils.label(this, getString(R.string.checking_device), compact ? 21.0f : 26.0f, Color.WHITE, true, 17);
        title.setIncludeFontPadding(false);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewUtils.dp(cardWidth2, this), -2);
        ViewUtils.setMargins(titleLp, 0, ViewUtils.dp(5, this), 0, 0, 13);
        header.addView(title, titleLp);
        TextView subtitle = ViewUtils.paragraph(this, getString(R.string.device_activation_message), compact ? 11.0f : 12.5f, Color.rgb(168, 176, 190), false, 16);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setIncludeFontPadding(false);
        LinearLayout.LayoutParams subtitleLp = new LinearLayout.LayoutParams(ViewUtils.dp(cardWidth2, this), -2);
        ViewUtils.setMargins(subtitleLp, 0, ViewUtils.dp(compact ? 6 : 8, this), 0, ViewUtils.dp(compact ? 12 : 16, this), 5);
        header.addView(subtitle, subtitleLp);
        EditText searchInput = new EditText(this);
        searchInput.setHint(getString(R.string.search_content_hint));
        searchInput.setHintTextColor(Color.rgb(119, 126, 140));
        searchInput.setTextColor(Color.WHITE);
        searchInput.setTextSize(compact ? 15.0f : 17.0f);
        searchInput.setTypeface(Typeface.DEFAULT_BOLD);
        // Typed text is capitalised and no suggestions are offered.
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // NO_EXTRACT_UI keeps the keyboard from opening a full-screen edit box in landscape.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        searchInput.setSingleLine(true);
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.setSelectAllOnFocus(false);
        searchInput.setPadding(ViewUtils.dp(20, this), 0, ViewUtils.dp(20, this), 0);
        searchInput.setBackground(authScreen.createInputBackground(false));
        header.addView(searchInput, new LinearLayout.LayoutParams(ViewUtils.dp(cardWidth2, this), ViewUtils.dp((bigTv || compact) ? 44 : 48, this)));
        TextView statusText = ViewUtils.label(this, "", compact ? 14.0f : 16.0f, Color.rgb(255, 91, 107), true, 17);
        // INVISIBLE rather than GONE keeps the fixed 34/40dp slot, so the layout does not shift
        // when a status message appears.
        statusText.setVisibility(View.INVISIBLE);
        statusText.setMaxLines(2);
        LinearLayout.LayoutParams statusLp = new LinearLayout.LayoutParams(ViewUtils.dp(cardWidth2, this), ViewUtils.dp(compact ? 34 : 40, this));
        ViewUtils.setMargins(statusLp, 0, ViewUtils.dp(compact ? 8 : 10, this), 0, 0, 13);
        header.addView(statusText, statusLp);
        
        TextView runText = new TextView(this);
        runText.setText(getString(R.string.run));
        runText.setTextSize(compact ? 15.0f : 16.0f);
        runText.setTypeface(Typeface.DEFAULT_BOLD);
        runText.setTextColor(Color.WHITE);
        runText.setGravity(Gravity.CENTER);
        runText.setIncludeFontPadding(false);
        ProgressBar busy = new ProgressBar(this);
        // The spinner starts hidden, and the button shows only its label until a submit runs.
        busy.setVisibility(View.GONE);
        busy.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        FrameLayout searchButton = new FrameLayout(this);
        searchButton.setId(View.generateViewId());
        searchButton.setFocusable(true);
        searchButton.setClickable(true);
        searchButton.setBackground(authScreen.createButtonBackground(false));
        searchButton.setOnFocusChangeListener(new FocusStyler(1, runText, authScreen));
        searchButton.addView(runText, new FrameLayout.LayoutParams(-1, -1));
        searchButton.addView(busy, new FrameLayout.LayoutParams(ViewUtils.dp(22, this), ViewUtils.dp(22, this), Gravity.CENTER));
        LinearLayout.LayoutParams searchLp = new LinearLayout.LayoutParams(ViewUtils.dp(buttonWidth2, this), ViewUtils.dp((bigTv || compact) ? 40 : 44, this));
        ViewUtils.setMargins(searchLp, 0, ViewUtils.dp(compact ? 12 : 16, this), 0, 0, 13);
        header.addView(searchButton, searchLp);
        
        TextView profileLinkButton = new TextView(this);
        profileLinkButton.setId(View.generateViewId());
        profileLinkButton.setText(getString(R.string.link_profile_button));
        profileLinkButton.setTextSize(compact ? 12.0f : 13.0f);
        profileLinkButton.setTypeface(Typeface.DEFAULT_BOLD);
        profileLinkButton.setGravity(Gravity.CENTER);
        profileLinkButton.setTextColor(Color.rgb(206, 214, 226));
        profileLinkButton.setFocusable(true);
        profileLinkButton.setClickable(true);
        profileLinkButton.setIncludeFontPadding(false);
        profileLinkButton.setBackground(authScreen.createCardBackground(false));
        profileLinkButton.setOnFocusChangeListener(new FocusDispatcher(0, authScreen));
        LinearLayout.LayoutParams linkLp = new LinearLayout.LayoutParams(ViewUtils.dp(buttonWidth2, this), ViewUtils.dp((bigTv || compact) ? 34 : 38, this));
        ViewUtils.setMargins(linkLp, 0, ViewUtils.dp(10, this), 0, 0, 13);
        header.addView(profileLinkButton, linkLp);
        
        // Calendar.get(1) is Calendar.YEAR, so the label shows the current year.
        String copyrightString = ViewHelpers.concatIntBetween(Calendar.getInstance().get(1), "Copyright ", " - Fully Developped By Velora Team");
        TextView copyrightLabel = ViewUtils.label(this, copyrightString, compact ? 10.0f : 11.0f, Color.rgb(126, 136, 152), true, 17);
        copyrightLabel.setIncludeFontPadding(false);
        // The same state objects go to the editor-action, key and click listeners, so every submit
        // path shares one busy flag and one credentials result.
        BusyState busyAlternate$delegate = new BusyState();
        CredentialsState credentialsValid$delegate = new CredentialsState();

        searchInput.setOnFocusChangeListener(new FocusHighlightListener2(authScreen, searchInput, 0));
        searchInput.setOnEditorActionListener(new SearchActionListener(authScreen, searchInput, searchButton, frameLayout, busy, statusText, runText, profileLinkButton, busyAlternate$delegate, credentialsValid$delegate));
        // The input gets its ID here, after its listeners, but before it is read for the focus
        // links below. The two buttons got theirs at creation.
        searchInput.setId(View.generateViewId());
        int deviceCodeId = searchInput.getId();
        // Up, left and right point back at the input, so the D-pad can leave it only downward to
        // the run button.
        searchInput.setNextFocusUpId(deviceCodeId);
        searchInput.setNextFocusLeftId(deviceCodeId);
        searchInput.setNextFocusRightId(deviceCodeId);
        searchInput.setNextFocusDownId(searchButton.getId());
        searchButton.setNextFocusUpId(deviceCodeId);
        searchButton.setNextFocusDownId(profileLinkButton.getId());
        profileLinkButton.setNextFocusUpId(searchButton.getId());
        // Down from the link button points to itself, so focus stops at the bottom of the card.
        profileLinkButton.setNextFocusDownId(profileLinkButton.getId());
        searchInput.setOnClickListener(new ClickHandler(3, authScreen, searchInput));
        searchInput.setOnKeyListener(new KeyNavListener2(authScreen, searchInput, searchButton, frameLayout, busy, statusText, runText, profileLinkButton, busyAlternate$delegate, credentialsValid$delegate));
        BackgroundTaskRunner runner = new BackgroundTaskRunner(0, statusText);
        searchInput.addTextChangedListener(new TextChangeWatcher(3, runner));
        searchButton.setOnClickListener(new ActivateClickListener(authScreen, searchInput, searchButton, frameLayout, busy, statusText, runText, profileLinkButton, busyAlternate$delegate, credentialsValid$delegate));
        profileLinkButton.setOnClickListener(new ActionClickListener3(authScreen, searchInput, frameLayout, 1));
        frameLayout.addView(root, new FrameLayout.LayoutParams(-1, -1));
        // Logo size follows the first matching case in order: androidTv, storeTv, compact, bigTv,
        // then the default.
        FrameLayout.LayoutParams logoLp = new FrameLayout.LayoutParams(ViewUtils.dp(androidTv ? 190 : (storeTv ? 116 : (compact ? 240 : (bigTv ? 220 : 320))), this), ViewUtils.dp(androidTv ? 64 : (storeTv ? 40 : (compact ? 76 : (bigTv ? 70 : 100))), this), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        logoLp.topMargin = ViewUtils.dp(androidTv ? 12 : (storeTv ? 14 : 0), this);
        frameLayout.addView(logo, logoLp);
        card.addView(header, new LinearLayout.LayoutParams(ViewUtils.dp(cardWidth, this), -2));
        // The card spans the full width only on bigTv screens that are not storeTv; otherwise it
        // wraps its content.
        root.addView(card, new LinearLayout.LayoutParams((bigTv && !storeTv) ? -1 : -2, -2));
        FrameLayout.LayoutParams copyrightLp = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        copyrightLp.bottomMargin = ViewUtils.dp(storeTv ? 8 : (compact ? 12 : 22), this);
        frameLayout.addView(copyrightLabel, copyrightLp);
        // Posted so that it runs once the input is attached by setContentView below.
        searchInput.post(new EditTextRunnable(searchInput, 2));
        setContentView(frameLayout);
    }

}
