package com.renmetor.tv;

import a.a_2;
import actions.ActivityMethodRef;
import app.ui.ApiTask;
import actions.BrowserBackAction;
import app.ui.FocusStyler;
import app.ui.ScreenExitAction;
import app.ui.UnitAction;
import app.ui.ViewKeyHandler;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.g_2;
import b1.E_2;

import c2.f_2;
import c2.h_2;
import c2.n_2;

import app.emoji.ViewHelpers;

import app.integrity.IntegrityGuard;

import j2.l_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.ApiClient;
import app.model.LibraryApiClient;
import model.PodcastItem;

import app.prefs.LocalStore;

import app.ui2.BackgroundTaskLambda;
import app.ui2.ClickHandler;
import app.ui2.FocusBackgroundListener2;
import app.ui2.LibrarySection;
import app.ui2.MessageDispatcher;
import app.ui2.PodcastBrowser;
import app.ui2.SleepTimerClickListener;
import app.ui2.TextChangeWatcher;
import ui.ViewActionListener;
import ui.ViewUtils;

/**
 * Activity that swaps whole screens with setContentView and sends the back key to whichever action
 * the current screen stored in backAction.
 */
public final class MainActivity extends g_2 {
    public static final int defaultFlags;
    public LocalStore store;
    public PodcastBrowser channelRepository;
    public FrameLayout rootLayout;
    public LibrarySection dialogHost;
    public String pendingUrl;
    public AlertDialog dialog;
    public f_2 keyEventHandler;
    /**
     * Volatile so a flag set on another thread is seen here; once it is set, showStartScreen
     * builds nothing.
     */
    public volatile boolean cancelled;
    public final ApiClient callbacks = new ApiClient();
    public final LibraryApiClient uiState = new LibraryApiClient();
    /**
     * Every value stored here must be a b2.a_2, because onBackPressed casts to it and would throw
     * on anything else.
     */
    public Object backAction = UnitAction.emptyAction0;

    /**
     * Builds the podcast browser screen. Without a session token it shows the gate view and leaves
     * the current screen untouched.
     */
    public final void showPodcastBrowser(PodcastItem startItem) {
        LocalStore tokenStore = store;
        if (tokenStore == null) {
            // A null store ends in a throw here and in every repeat of this check below, so the
            // code after it never sees null.
            h_2.h("store");
            throw null;
        }
        String token = tokenStore.getSessionToken();
        if (token == null) {
            buildGateView();
            return;
        }
        // Teardown only starts once a token is known, so a missing token never leaves a blank
        // screen behind.
        releasePlayer(true);
        releaseAnimationHost();
        releaseLoader();
        releaseController();
        releaseHome();
        clearPlayer();
        setScreenAwake(true);
        n_2 browserRef = new n_2(false);
        LocalStore pinStore = store;
        if (pinStore == null) {
            h_2.h("store");
            throw null;
        }
        String storedPin = pinStore.getProfilePin();
        // A missing PIN is passed on as an empty string, so the browser never gets null.
        String profilePin = storedPin == null ? "" : storedPin;
        LocalStore bufferStore = store;
        if (bufferStore == null) {
            h_2.h("store");
            throw null;
        }
        int bufferMinSec = bufferStore.getBufferMinSeconds();
        LocalStore decodeStore = store;
        if (decodeStore == null) {
            h_2.h("store");
            throw null;
        }
        boolean hwDecode = decodeStore.isHardwareDecoding();
        LocalStore audioStore = store;
        if (audioStore == null) {
            h_2.h("store");
            throw null;
        }
        // Both media flags default to true when the key has never been written.
        boolean bgAudio = ((SharedPreferences) audioStore.storage).getBoolean("background_audio_enabled", true);
        LocalStore notificationStore = store;
        if (notificationStore == null) {
            h_2.h("store");
            throw null;
        }
        boolean showNotif = ((SharedPreferences) notificationStore.storage).getBoolean("show_media_notification", true);
        LocalStore kidsStore = store;
        if (kidsStore == null) {
            h_2.h("store");
            throw null;
        }
        boolean kids = kidsStore.isKidsMode();
        ScreenExitAction onBack = new ScreenExitAction(this, browserRef, 6);
        ScreenExitAction onMiniClose = new ScreenExitAction(this, browserRef, 7);
        PodcastBrowser browser = new PodcastBrowser(this, uiState, callbacks, token, profilePin, bufferMinSec, hwDecode,
                bgAudio, showNotif, kids, startItem, onBack, onMiniClose);
        browserRef.l = browser;
        channelRepository = browser;
        // From here on the back key goes to the browser through browserRef instead of the exit
        // confirmation.
        backAction = new BrowserBackAction(browserRef, 4);
        FrameLayout frameLayout = browser.contentHost;
        // 0 is LAYOUT_DIRECTION_LTR. It keeps the left/right focus links below in screen order,
        // whatever the locale.
        frameLayout.setLayoutDirection(0);
        frameLayout.setBackground(kids
                ? ViewUtils.createGradientDrawable(new int[]{Color.rgb(38, 25, 80), Color.rgb(92, 38, 119), Color.rgb(20, 72, 99)}, 0.0F, null, 1)
                : ViewUtils.createGradientDrawable(new int[]{Color.rgb(18, 19, 23), Color.rgb(35, 37, 43), Color.rgb(17, 18, 22)}, 0.0F, null, 1));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(ViewUtils.dpToPx(ViewUtils.isAndroidTv(this) ? 10 : 20, this),
                ViewUtils.dpToPx(ViewUtils.isAndroidTv(this) ? 7 : 12, this),
                ViewUtils.dpToPx(ViewUtils.isAndroidTv(this) ? 10 : 20, this),
                ViewUtils.dpToPx(ViewUtils.isAndroidTv(this) ? 7 : 10, this));
        frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(-1, -1));
        boolean isAndroidTv = ViewUtils.isAndroidTv(this);
        ViewGroup headerRow = ViewHelpers.createGravityLayout(this, 0, 16);
        View backButton;
        if (ViewUtils.isAndroidTv(this)) {
            backButton = ViewUtils.createIconButton(this, kids, new ClickHandler(browser, 6));
        } else {
            backButton = ViewUtils.createLabel(this, "\u2039", 32.0F, -1, true, 17);
            backButton.setId(View.generateViewId());
            backButton.setFocusable(true);
            backButton.setFocusableInTouchMode(true);
            backButton.setClickable(true);
            backButton.setContentDescription(getString(2131624011));
            backButton.setBackground(browser.buildPlayButtonBackground(false));
            backButton.setOnClickListener(new SleepTimerClickListener(browser, 1));
            backButton.setOnFocusChangeListener(new FocusStyler(14, backButton, browser));
        }
        // Both branches end here, so the browser always holds a back button, whether it is the TV
        // icon or the touch label.
        browser.backButton = backButton;
        int backSize = ViewUtils.dpToPx(isAndroidTv ? 38 : 44, this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(backSize, backSize);
        ViewUtils.updateMargins(layoutParams, ViewUtils.dpToPx(5, this), 0, 0, 0, 14);
        headerRow.addView(backButton, layoutParams);
        LinearLayout titleColumn = new LinearLayout(this);
        titleColumn.setOrientation(1);
        String title = getString(2131624395);
        h_2.d("getString(...)", title);
        browser.headerTitle = ViewUtils.createTextView(this, title, isAndroidTv ? 20.0F : 26.0F, -1, true, 16);
        String subtitle = getString(2131624394);
        h_2.d("getString(...)", subtitle);
        browser.headerSubtitle = ViewUtils.createTextView(this, subtitle, isAndroidTv ? 9.0F : 12.0F,
                browser.secondaryTextColor(), false, 16);
        TextView headerTitle = browser.headerTitle;
        if (headerTitle == null) {
            h_2.h("headerTitle");
            throw null;
        }
        titleColumn.addView(headerTitle);
        TextView headerSubtitle = browser.headerSubtitle;
        if (headerSubtitle == null) {
            h_2.h("headerSubtitle");
            throw null;
        }
        titleColumn.addView(headerSubtitle);
        // Width 0 with weight 1 lets the title column take whatever the back button and search
        // field leave free.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -2, 1.0F);
        ViewUtils.updateMargins(layoutParams2, ViewUtils.dpToPx(isAndroidTv ? 8 : 14, this), 0, 0, 0, 14);
        headerRow.addView(titleColumn, layoutParams2);
        EditText editText = new EditText(this);
        editText.setHint(getString(2131624503));
        editText.setHintTextColor(browser.secondaryTextColor());
        editText.setTextColor(-1);
        editText.setTextSize(isAndroidTv ? 14.0F : 16.0F);
        editText.setSingleLine(true);
        // 1 is TYPE_CLASS_TEXT and 3 is IME_ACTION_SEARCH, so the keyboard shows a search key on a
        // one-line text field.
        editText.setInputType(1);
        editText.setImeOptions(3);
        editText.setPadding(ViewUtils.dpToPx(18, this), 0, ViewUtils.dpToPx(18, this), 0);
        editText.setBackground(browser.buildCardBackground(false));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setOnFocusChangeListener(new FocusBackgroundListener2(browser, 1));
        editText.setOnClickListener(new ViewActionListener(20, browser, editText));
        editText.setOnKeyListener(new ViewKeyHandler(7, browser, editText));
        editText.addTextChangedListener(new TextChangeWatcher(1, browser));
        browser.searchField = editText;
        int searchWidth = ViewUtils.dpToPx(isAndroidTv ? 270 : 390, this);
        int searchHeight = ViewUtils.dpToPx(isAndroidTv ? 40 : 44, this);
        headerRow.addView(editText, new LinearLayout.LayoutParams(searchWidth, searchHeight));
        linearLayout.addView(headerRow);
        FrameLayout resultsContainer = browser.resultsContainer = new FrameLayout(this);
        // Height 0 with weight 1 makes the results fill all space between the header row and the
        // player bar.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, 0, 1.0F);
        ViewUtils.updateMargins(layoutParams3, 0, ViewUtils.dpToPx(6, this), 0, 0, 13);
        linearLayout.addView(resultsContainer, layoutParams3);
        boolean isAndroidTvPlayer = ViewUtils.isAndroidTv(this);
        LinearLayout playerBar = ViewHelpers.createGravityLayout(this, 0, 16);
        playerBar.setPadding(ViewUtils.dpToPx(isAndroidTvPlayer ? 7 : 10, this), ViewUtils.dpToPx(isAndroidTvPlayer ? 5 : 7, this),
                ViewUtils.dpToPx(isAndroidTvPlayer ? 7 : 10, this), ViewUtils.dpToPx(isAndroidTvPlayer ? 5 : 7, this));
        playerBar.setBackground(browser.panelBackground(true));
        TextureView textureView = new TextureView(this);
        // The video surface stays invisible. It is attached later at 1x1 px because a TextureView
        // only gets its surface once it is in a window.
        textureView.setAlpha(0.0F);
        browser.playerSurface = textureView;
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(2131165205);
        imageView.setBackground(ViewUtils.createGradientDrawable(kids ? new int[]{Color.rgb(240, 91, 180), Color.rgb(67, 194, 225)}
                : new int[]{Color.rgb(77, 37, 105), Color.rgb(31, 50, 83)}, ViewUtils.dpToPx(12, this), null, 1));
        imageView.setClipToOutline(true);
        browser.playerArt = imageView;
        int artWidth = ViewUtils.dpToPx(isAndroidTvPlayer ? 40 : 50, this);
        int artHeight = ViewUtils.dpToPx(isAndroidTvPlayer ? 40 : 50, this);
        playerBar.addView(imageView, new LinearLayout.LayoutParams(artWidth, artHeight));
        LinearLayout infoColumn = new LinearLayout(this);
        infoColumn.setOrientation(1);
        infoColumn.setGravity(16);
        String playerTitleText = getString(2131624064);
        h_2.d("getString(...)", playerTitleText);
        TextView titleView = ViewUtils.createTextView(this, playerTitleText, isAndroidTvPlayer ? 12.0F : 14.0F, -1, true, 16);
        titleView.setMaxLines(1);
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
        titleView.setEllipsize(truncateAt);
        browser.playerTitle = titleView;
        String playerSubtitleText = getString(2131624383);
        h_2.d("getString(...)", playerSubtitleText);
        TextView subtitleView = ViewUtils.createTextView(this, playerSubtitleText, isAndroidTvPlayer ? 9.0F : 10.0F,
                browser.secondaryTextColor(), false, 16);
        subtitleView.setMaxLines(1);
        subtitleView.setEllipsize(truncateAt);
        browser.playerSubtitle = subtitleView;
        ViewGroup progressRow = ViewHelpers.createGravityLayout(this, 0, 16);
        browser.playerPosition = ViewUtils.createTextView(this, "0:00", isAndroidTvPlayer ? 8.0F : 9.0F, browser.secondaryTextColor(), true, 16);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // With max 1000, a progress of 250 fills a quarter of the bar.
        progressBar.setMax(1000);
        progressBar.setProgress(0);
        ViewUtils.tintProgressBar(progressBar);
        browser.playerProgress = progressBar;
        browser.playerDuration = ViewUtils.createLabel(this, "0:00", isAndroidTvPlayer ? 8.0F : 9.0F, browser.secondaryTextColor(), true, 5);
        TextView playerPosition = browser.playerPosition;
        if (playerPosition == null) {
            h_2.h("playerPosition");
            throw null;
        }
        int positionWidth = ViewUtils.dpToPx(isAndroidTvPlayer ? 34 : 38, this);
        progressRow.addView(playerPosition, new LinearLayout.LayoutParams(positionWidth, -2));
        ProgressBar playerProgress = browser.playerProgress;
        if (playerProgress == null) {
            h_2.h("playerProgress");
            throw null;
        }
        int progressHeight = ViewUtils.dpToPx(3, this);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, progressHeight, 1.0F);
        ViewUtils.updateMargins(layoutParams4, ViewUtils.dpToPx(6, this), 0, ViewUtils.dpToPx(6, this), 0, 10);
        progressRow.addView(playerProgress, layoutParams4);
        TextView playerDuration = browser.playerDuration;
        if (playerDuration == null) {
            h_2.h("playerDuration");
            throw null;
        }
        int durationWidth = ViewUtils.dpToPx(isAndroidTvPlayer ? 38 : 42, this);
        progressRow.addView(playerDuration, new LinearLayout.LayoutParams(durationWidth, -2));
        TextView playerTitle = browser.playerTitle;
        if (playerTitle == null) {
            h_2.h("playerTitle");
            throw null;
        }
        infoColumn.addView(playerTitle);
        TextView playerSubtitle = browser.playerSubtitle;
        if (playerSubtitle == null) {
            h_2.h("playerSubtitle");
            throw null;
        }
        infoColumn.addView(playerSubtitle);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.updateMargins(layoutParams5, 0, ViewUtils.dpToPx(2, this), 0, 0, 13);
        infoColumn.addView(progressRow, layoutParams5);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, -1, 1.0F);
        ViewUtils.updateMargins(layoutParams6, ViewUtils.dpToPx(8, this), 0, ViewUtils.dpToPx(8, this), 0, 10);
        playerBar.addView(infoColumn, layoutParams6);
        browser.previousButton = browser.buildButton("\u2503\u25c0", false, new ClickHandler(browser, 1));
        browser.rewindButton = browser.buildButton("\u221210", false, new ClickHandler(browser, 2));
        browser.playPauseButton = browser.buildButton("\u25b6", true, new ClickHandler(browser, 3));
        // Runs only after playPauseButton has been assigned on the line above.
        browser.bindPlayPauseClick();
        browser.forwardButton = browser.buildButton("+10", false, new ClickHandler(browser, 4));
        browser.nextButton = browser.buildButton("\u25b6\u2503", false, new ClickHandler(browser, 0));
        // The label and icon are neither focusable nor clickable, so focus and clicks land on the
        // sleepTimer container.
        TextView sleepLabel = ViewUtils.createLabel(this, "", 11.0F, -1, true, 17);
        sleepLabel.setFocusable(false);
        sleepLabel.setClickable(false);
        sleepLabel.setIncludeFontPadding(false);
        browser.sleepTimerButton = sleepLabel;
        ImageView sleepIcon = new ImageView(this);
        sleepIcon.setScaleType(ImageView.ScaleType.CENTER);
        sleepIcon.setImageResource(2131165206);
        sleepIcon.setColorFilter(-1);
        browser.sleepTimerIcon = sleepIcon;
        FrameLayout sleepTimer = new FrameLayout(this);
        // The focus chain below links controls by view id, so the container needs a real id.
        sleepTimer.setId(View.generateViewId());
        sleepTimer.setFocusable(true);
        sleepTimer.setFocusableInTouchMode(true);
        sleepTimer.setClickable(true);
        sleepTimer.setContentDescription(getString(2131624392));
        sleepTimer.setBackground(browser.buildActionBackground(false, false));
        ImageView sleepTimerIcon = browser.sleepTimerIcon;
        if (sleepTimerIcon == null) {
            h_2.h("sleepTimerIcon");
            throw null;
        }
        int iconWidth = ViewUtils.dpToPx(isAndroidTvPlayer ? 27 : 31, this);
        int iconHeight = ViewUtils.dpToPx(!isAndroidTvPlayer ? 31 : 27, this);
        sleepTimer.addView(sleepTimerIcon, new FrameLayout.LayoutParams(iconWidth, iconHeight, 17));
        TextView sleepTimerButton = browser.sleepTimerButton;
        if (sleepTimerButton == null) {
            h_2.h("sleepTimerButton");
            throw null;
        }
        sleepTimer.addView(sleepTimerButton, new FrameLayout.LayoutParams(-1, -1, 17));
        sleepTimer.setOnFocusChangeListener(new FocusBackgroundListener2(browser, 0));
        sleepTimer.setOnClickListener(new SleepTimerClickListener(browser, 0));
        TextView previousButton = browser.previousButton;
        if (previousButton == null) {
            h_2.h("previousButton");
            throw null;
        }
        TextView rewindButton = browser.rewindButton;
        if (rewindButton == null) {
            h_2.h("rewindButton");
            throw null;
        }
        TextView playPauseButton = browser.playPauseButton;
        if (playPauseButton == null) {
            h_2.h("playPauseButton");
            throw null;
        }
        TextView forwardButton = browser.forwardButton;
        if (forwardButton == null) {
            h_2.h("forwardButton");
            throw null;
        }
        TextView nextButton = browser.nextButton;
        if (nextButton == null) {
            h_2.h("nextButton");
            throw null;
        }
        // This list order is the left-to-right order of the player bar and of its focus chain.
        List controls = O1.l_2.B(new View[]{previousButton, rewindButton, playPauseButton, forwardButton, nextButton, sleepTimer});
        Iterator iterator = controls.iterator();
        int index = 0;
        // Chain left/right focus between neighbouring controls and size the play button larger off TV.
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                O1.l_2.E();
                throw null;
            }
            View control = (View) item;
            // The first control gets no left link and the last gets no right link, so focus stops
            // at both ends of the bar.
            if (index > 0) {
                control.setNextFocusLeftId(((View) controls.get(index - 1)).getId());
            }
            if (index < O1.l_2.A(controls)) {
                control.setNextFocusRightId(((View) controls.get(nextIndex)).getId());
            }
            int widthDp;
            if (isAndroidTvPlayer) {
                widthDp = 38;
            } else {
                TextView playPause = browser.playPauseButton;
                if (playPause == null) {
                    h_2.h("playPauseButton");
                    throw null;
                }
                // Off TV the play button is 48dp and the others 42dp. On TV every control is 38dp.
                widthDp = control == playPause ? 48 : 42;
            }
            int controlWidth = ViewUtils.dpToPx(widthDp, this);
            int heightDp;
            if (isAndroidTvPlayer) {
                heightDp = 38;
            } else {
                TextView playPause = browser.playPauseButton;
                if (playPause == null) {
                    h_2.h("playPauseButton");
                    throw null;
                }
                heightDp = control == playPause ? 48 : 42;
            }
            int controlHeight = ViewUtils.dpToPx(heightDp, this);
            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(controlWidth, controlHeight);
            // Left margin only, which gives a gap before each control, including one between the
            // info column and the first button.
            ViewUtils.updateMargins(layoutParams7, ViewUtils.dpToPx(isAndroidTvPlayer ? 3 : 5, this), 0, 0, 0, 14);
            playerBar.addView(control, layoutParams7);
            index = nextIndex;
        }
        int barHeight = ViewUtils.dpToPx(ViewUtils.isAndroidTv(this) ? 60 : 70, this);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-1, barHeight);
        ViewUtils.updateMargins(layoutParams8, ViewUtils.dpToPx(4, this), ViewUtils.dpToPx(7, this), ViewUtils.dpToPx(4, this), 0, 8);
        linearLayout.addView(playerBar, layoutParams8);
        TextureView playerSurface = browser.playerSurface;
        if (playerSurface == null) {
            h_2.h("playerSurface");
            throw null;
        }
        // Gravity 85 is BOTTOM|RIGHT. The transparent 1x1 px surface sits in the corner and is
        // added last, on top of the layout.
        frameLayout.addView(playerSurface, new FrameLayout.LayoutParams(1, 1, 85));
        PodcastItem podcastItem = browser.progressSource;
        // The language list is shown only when the browser has no progressSource item to open.
        browser.showLanguages(podcastItem == null);
        LinkedHashMap progressByEpisode = browser.progressByEpisode;
        // Cleared before refilling so entries from an earlier session's history do not remain.
        // Only items whose contentId converts to a number are kept. A repeated id overwrites the
        // earlier item but keeps its first position.
        progressByEpisode.clear();
        String sessionId = browser.sessionId;
        for (PodcastItem historyItem : (ArrayList<PodcastItem>) browser.prefs.getPodcastHistory(sessionId)) {
            Number episodeId = l_2.E(historyItem.contentId);
            if (episodeId != null) {
                progressByEpisode.put(episodeId.longValue(), historyItem);
            }
        }
        int requestId = ++browser.requestCounter;
        a_2.B("podcast-favorites", new BackgroundTaskLambda(requestId, 2, browser), 23);
        a_2.B("podcast-history", new ClickHandler(browser, 5), 23);
        if (podcastItem != null) {
            // Posted so the start item opens once the frame is attached, which happens at
            // setContentView below.
            frameLayout.post(new MessageDispatcher(3, browser, podcastItem));
        }
        browser.mainHandler.post(browser.scrollRunnable);
        // The screen is swapped in only after every view has been built and wired.
        setContentView(frameLayout);
    }

    /**
     * Returns this package's version code. It falls back to 1 when the lookup fails.
     */
    public final int getVersionCode() {
        Object versionCode;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // From API 28 the long code carries versionCodeMajor in its upper 32 bits. The int
            // cast keeps only versionCode: major 2 with code 15 is 0x20000000F, which becomes 15.
            versionCode = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (Throwable th) {
            versionCode = E_2.k(th);
        }
        Integer fallback = 1;
        // A result of type N1.c, which the catch branch may produce, is replaced by 1.
        return ((Number) (versionCode instanceof N1.c ? fallback : versionCode)).intValue();
    }

    /**
     * Entry screen. It needs a session token, shows a loading layout and starts a background
     * ApiTask with that token.
     */
    public final void showStartScreen() {
        if (cancelled) {
            return;
        }
        LocalStore localStore = store;
        if (localStore == null) {
            h_2.h("store");
            throw null;
        }
        String token = localStore.getSessionToken();
        // Without a token the gate view is shown and no integrity check or task starts.
        if (token == null) {
            buildGateView();
            return;
        }
        AtomicBoolean inProgress = IntegrityGuard.inProgress;
        IntegrityGuard.startIntegrityCheck(this, callbacks, token);
        keyEventHandler = null;
        // On this screen the back key asks for exit confirmation.
        backAction = new ActivityMethodRef(0, this, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 13);
        clearPlayer();
        // The loading layout is already in place when the background task at 480 starts.
        setContentView(createLoadingLayout(this, false, 7));
        a_2.B(null, new ApiTask(this, token, 5), 31);
    }

    @Override
    public final void onBackPressed() {
        ((b2.a_2) backAction).d();
    }
}
