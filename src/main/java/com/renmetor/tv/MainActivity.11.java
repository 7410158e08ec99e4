package com.renmetor.tv;
import app.emoji.ViewHelpers;
import app.ui.UnitAction;
import app.ui.CoroutineTask;
import app.ui.ContentLoader;
import app.ui.ViewKeyHandler;
import app.ui.ViewKeyHandler2;
import app.ui.KeyHandler;
import app.ui.ActivityLambda;
import app.ui.ApiLambda;
import app.ui.ActionTask;

import app.model.HomeContentItem;
import app.model.LibraryApiClient;
import app.model.AppNotification;
import app.model.ApiClient;
import app.model.StreamItem;

import app.player.ui.StreamPlayer;

import app.ui2.LibrarySection;
import app.ui2.RadioPanel;
import app.ui2.MusicLibraryView;
import app.ui2.Screen;
import app.ui2.PlayerOverlay;
import app.ui2.ItemClickListener;
import app.ui2.MessageOverlay;
import app.ui2.SelectionListener;
import app.ui2.FocusRunnable2;
import app.ui2.ScrollLoadListener;
import app.ui2.LiveChannelOverlay;
import app.ui2.BrowseScreen;
import screens.ViewUtils;
import app.ui2.AudiobookBrowser;
import app.ui2.FocusDispatcher;
import app.ui2.MultiClickListener;
import app.ui2.ClickHandler;

import a.a_2;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.g_2;

import c2.f_2;
import c2.h_2;
import java.util.ArrayList;
import java.util.List;

import app.prefs.LocalStore;
import app.ui.adapters.StreamListAdapter;
import j2.e_2;

public final class MainActivity extends g_2 {

    public LocalStore store;
    public StreamPlayer player;
    public RadioPanel animationHost;
    public MusicLibraryView categoryPage;
    public AudiobookBrowser adapter;
    public PlayerOverlay categoryList;
    public BrowseScreen homeScreen2;
    public FrameLayout rootLayout;
    public LibrarySection dialogHost;

    public String currentTitle;
    public Integer currentStreamId;
    public String currentCategory;

    public AlertDialog dialog;
    public f_2 pendingTask;

    public boolean attaching;

    public AppNotification overlay;

    /**
     * These fields are volatile, so a write on one thread is seen by others without holding lock.
     */
    public volatile boolean cancelled;
    public volatile String cachedTokenKey;
    public volatile long cachedTokenTime;
    public volatile boolean active;

    public final ApiClient callbacks = new ApiClient();
    public final LibraryApiClient uiState = new LibraryApiClient();

    /**
     * This starts as an empty action. Each screen entry replaces it before changing content.
     */
    public Object backAction = UnitAction.emptyAction0;

    public final Object lock = new Object();

    /**
     * Does nothing once cancelled. Without a playlist it shows the gate view and leaves the
     * pending task, back action and player as they were. Otherwise it drops the pending task, sets
     * the back action and clears the player before the loader starts.
     */
    public final void startPlayback(boolean silently) {
        if (this.cancelled) {
            return;
        }
        LocalStore store = this.store;
        if (store == null) {
            // The throw after h_2.h makes a missing store always end in an exception, even if that
            // call returns.
            h_2.h("store");
            throw null;
        }
        String playlist = store.getPlaylist();
        if (playlist == null) {
            buildGateView();
            return;
        }
        this.pendingTask = null;
        this.backAction = UnitAction.emptyAction4;
        clearPlayer();
        a_2.B(null, new ContentLoader(this, playlist, silently), 31);
    }

    /**
     * Without a playlist it only shows the gate view. Otherwise it releases the player, animation
     * host, loader, controller and home in that order. It then shows the loading layout before
     * starting the task tagged music-profile-check.
     */
    public final void openHomeScreen(HomeContentItem bridge) {
        LocalStore store = this.store;
        if (store == null) {
            h_2.h("store");
            throw null;
        }
        String encodedCredentials = store.getPlaylist();
        if (encodedCredentials == null) {
            buildGateView();
            return;
        }
        releasePlayer(true);
        releaseAnimationHost();
        releaseLoader();
        releaseController();
        releaseHome();
        clearPlayer();
        this.backAction = new ActionTask(0, this, MainActivity.class, "showHome", "showHome()V", 0, 9);
        LocalStore storeRef4 = this.store;
        if (storeRef4 == null) {
            h_2.h("store");
            throw null;
        }
        setContentView(createLoadingLayout(this, storeRef4.isActiveProfileKids(), 2));
        a_2.B("music-profile-check", new CoroutineTask(this, encodedCredentials, bridge, 1), 23);
    }

    public final void startPlayerWhenAttached(FrameLayout overlayHost, AppNotification payload, Screen bridge) {
        LocalStore store = this.store;
        if (store == null) {
            h_2.h("store");
            throw null;
        }
        // Kids profiles never get this overlay, and no payload is kept for them either.
        if (store.isActiveProfileKids()) {
            return;
        }
        // attaching is set below and never cleared in this class, so once an overlay is shown
        // every later call returns here.
        if (this.attaching) {
            return;
        }
        // Not attached yet: keep the payload until the layout is on screen
        if (!overlayHost.isAttachedToWindow()) {
            // Only the latest waiting payload is kept; an earlier one is overwritten.
            this.overlay = payload;
            return;
        }
        // Set before show() so a call that comes back in while the overlay is showing returns
        // early.
        this.attaching = true;
        MessageOverlay controller = new MessageOverlay(this, overlayHost, payload, bridge, new ActivityLambda(this, payload, 1), new ActivityLambda(this, payload, 2));
        controller.show();
    }

    /**
     * startingChannel must not be null, since its id and name are read. The player is released and
     * the screen kept awake before the layout is built. Content is set only at the end, after
     * playback has started.
     */
    public final void showLiveChannel(StreamItem startingChannel, List list, String categoryName, String streamName) {
        LocalStore storeRef = this.store;
        if (storeRef == null) {
            h_2.h("store");
            throw null;
        }
        String credentialsKey = storeRef.getPlaylist();
        if (credentialsKey == null) {
            buildGateView();
            return;
        }
        this.currentTitle = streamName;
        this.currentStreamId = startingChannel.id;
        this.backAction = new ActionTask(0, this, MainActivity.class, "showLive", "showLive()V", 0, 11);
        releasePlayer(false);
        setScreenAwake(true);

        // The player is created once and kept in this.player, so later calls reuse it. Buffer size
        // and hardware acceleration are therefore read only on the first call, while the output
        // format below is applied on every call.
        StreamPlayer playerManager = this.player;
        if (playerManager == null) {
            Object companion = StreamPlayer.SCALE_MODE_LABELS;
            LocalStore storeRef2 = this.store;
            if (storeRef2 == null) {
                h_2.h("store");
                throw null;
            }
            int bufferSize = storeRef2.getDeviceBufferSizeSeconds();
            LocalStore storeRef3 = this.store;
            if (storeRef3 == null) {
                h_2.h("store");
                throw null;
            }
            boolean hardwareAcceleration = storeRef3.isHardwareAccelerationEnabled();
            playerManager = new StreamPlayer(bufferSize, hardwareAcceleration, null, 12);
            this.player = playerManager;
        }

        LocalStore storeRef4 = this.store;
        if (storeRef4 == null) {
            h_2.h("store");
            throw null;
        }
        playerManager.setMimeType(storeRef4.getLiveOutputFormat());
        playerManager.scaleMode = 3;
        playerManager.attachPlayer(playerManager.player);

        LocalStore storeRef5 = this.store;
        if (storeRef5 == null) {
            h_2.h("store");
            throw null;
        }
        ApiLambda clockHandler = new ApiLambda(0, this, streamName);
        ActionTask retryAction = new ActionTask(0, this, MainActivity.class, "showLive", "showLive()V", 0, 12);
        ApiClient apiHost = this.callbacks;
        LiveChannelOverlay controller = new LiveChannelOverlay(
            this,
            apiHost,
            storeRef5,
            credentialsKey,
            playerManager,
            startingChannel,
            list,
            categoryName,
            streamName,
            clockHandler,
            retryAction);

        boolean largeScreen = ViewUtils.isLargeScreen(this);
        boolean smallScreen = ViewUtils.isSmallScreen(this);
        // Side panel width in dp, by screen class
        int panelWidthPx;
        // Checked in this order, so a large screen wins over small, and small wins over tablet.
        // Large takes 58% of the width and passes it to a_2.k with 260 and 360 (540 dp gives 313).
        // Small takes 82% and never goes below 280 (320 dp gives 262, raised to 280; 400 dp gives
        // 328).
        if (largeScreen) {
            float half = (float) (ViewUtils.screenWidthDp(this) * 0.58f);
            int value = (int) half;
            panelWidthPx = a_2.k(value, 260, 360);
        } else if (smallScreen) {
            panelWidthPx = (int) (ViewUtils.screenWidthDp(this) * 0.82f);
            panelWidthPx = panelWidthPx < 280 ? 280 : panelWidthPx;
        } else if (ViewUtils.isTablet(this)) {
            panelWidthPx = 430;
        } else {
            panelWidthPx = 520;
        }

        FrameLayout playerLayout = new FrameLayout(this);
        playerLayout.setBackgroundColor(Color.BLACK);
        playerLayout.setKeepScreenOn(true);
        playerLayout.setFocusable(true);
        playerLayout.setFocusableInTouchMode(true);
        // Each controller field set in this method is read back later behind a null check. It must
        // be assigned before that read, or building the screen ends in an exception.
        controller.rootView = playerLayout;
        playerManager.attachContainer(playerLayout);

        int horizontalPadding = largeScreen ? 12 : smallScreen ? 20 : 42;
        int verticalPadding = largeScreen ? 7 : smallScreen ? 14 : 22;
        int rightPadding = largeScreen ? 12 : smallScreen ? 20 : 42;
        int bottomPadding = largeScreen ? 7 : smallScreen ? 14 : 22;

        LinearLayout overlayPanel = new LinearLayout(this);
        // This is a horizontal row with its children centered vertically (0 is HORIZONTAL, 16 is
        // Gravity.CENTER_VERTICAL).
        overlayPanel.setOrientation(0);
        overlayPanel.setGravity(16);
        overlayPanel.setPadding(ViewUtils.dp(horizontalPadding, this),
            ViewUtils.dp(verticalPadding, this),
            ViewUtils.dp(rightPadding, this),
            ViewUtils.dp(bottomPadding, this));

        overlayPanel.setBackground(ViewUtils.gradient(storeRef5.isActiveProfileKids()
            ? new int[] { Color.argb(235, 79, 35, 102), Color.argb(220, 43, 29, 78), Color.argb(190, 14, 45, 65) }
            : new int[] { Color.argb(230, 0, 0, 0), Color.argb(170, 0, 0, 0) },
            0.0f, null, 1));

        controller.bottomOverlay = overlayPanel;

        int overlayHeight = ViewUtils.dp(largeScreen ? 82 : smallScreen ? 112 : 142, this);
        int overlayHeight2 = overlayHeight;
        // The bar spans the full width at a fixed height and is pinned to the bottom (80 is
        // Gravity.BOTTOM).
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(-1, overlayHeight2, 80);
        playerLayout.addView(overlayPanel, overlayParams);

        // The logo view is always created and handed to the controller. It is only added to the
        // bar when the channel logo setting is on (0 is VISIBLE, 8 is GONE).
        ImageView logoView = new ImageView(this);
        logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoView.setVisibility(storeRef5.isShowChannelLogo() ? 0 : 8);
        controller.logoView = logoView;

        if (storeRef5.isShowChannelLogo()) {
            ViewGroup overlayGroup = controller.bottomOverlay;
            if (overlayGroup == null) {
                h_2.h("bottomOverlay");
                throw null;
            }
            ImageView logo = controller.logoView;
            if (logo == null) {
                h_2.h("logo");
                throw null;
            }

            int logoWidth = largeScreen ? 44 : smallScreen ? 58 : 82;
            int logoWidth1 = ViewUtils.dp(logoWidth, this);
            int logoHeight = largeScreen ? 32 : smallScreen ? 44 : 62;
            int logoWidthPx = ViewUtils.dp(logoHeight, this);

            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(logoWidth1, logoWidthPx);

            int logoMarginEnd = largeScreen ? 8 : smallScreen ? 14 : 24;
            ViewUtils.setMargins(logoParams, 0, 0, ViewUtils.dp(logoMarginEnd, this), 0, 11);

            overlayGroup.addView(logo, logoParams);
        }

        ViewGroup infoColumn = ViewHelpers.createOrientedLayout(this, 1);

        float titleFontSize = largeScreen ? 16.0f : smallScreen ? 20.0f : 26.0f;
        TextView titleView = ViewUtils.createLabel(this, startingChannel.name, titleFontSize, 0, true, 20);
        controller.titleView = titleView;

        String placeholderText = getString(2131624424);
        h_2.d("getString(...)", placeholderText);

        float epgFontSize = largeScreen ? 11.5f : smallScreen ? 14.0f : 18.0f;
        TextView epgView = ViewUtils.createLabel(this, placeholderText, epgFontSize, Color.rgb(210, 216, 225), true, 16);
        controller.epgView = epgView;

        String nextText = "Ensuite: indisponible";
        float nextFontSize = largeScreen ? 10.0f : smallScreen ? 12.0f : 15.0f;
        TextView nextEpgView = ViewUtils.createLabel(this, nextText, nextFontSize, Color.rgb(255, 112, 130), true, 16);
        controller.nextEpgView = nextEpgView;

        // Progress runs from 0 to 1000, so a value of 250 shows a quarter of the bar.
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(1000);
        ViewUtils.styleProgress(progressBar);
        controller.progressBar = progressBar;

        TextView titleViewRef = controller.titleView;
        if (titleViewRef == null) {
            h_2.h("title");
            throw null;
        }
        infoColumn.addView(titleViewRef);

        TextView epgViewRef = controller.epgView;
        if (epgViewRef == null) {
            h_2.h("epg");
            throw null;
        }
        LinearLayout.LayoutParams epgParams = new LinearLayout.LayoutParams(-1, -2);
        int epgMarginTop = largeScreen ? 3 : 6;
        ViewUtils.setMargins(epgParams, 0, ViewUtils.dp(epgMarginTop, this), 0, 0, 13);
        infoColumn.addView(epgViewRef, epgParams);

        TextView nextEpgViewRef = controller.nextEpgView;
        if (nextEpgViewRef == null) {
            h_2.h("nextEpg");
            throw null;
        }
        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(-1, -2);
        int nextMarginTop = largeScreen ? 2 : 4;
        ViewUtils.setMargins(nextParams, 0, ViewUtils.dp(nextMarginTop, this), 0, 0, 13);
        infoColumn.addView(nextEpgViewRef, nextParams);

        ProgressBar progressRef = controller.progressBar;
        if (progressRef == null) {
            h_2.h("progress");
            throw null;
        }
        int progressHeight = largeScreen ? 4 : 8;
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, ViewUtils.dp(progressHeight, this));
        int progressMarginTop = largeScreen ? 5 : 10;
        ViewUtils.setMargins(progressParams, 0, ViewUtils.dp(progressMarginTop, this), 0, 0, 13);
        infoColumn.addView(progressRef, progressParams);

        ViewGroup overlayGroupRef = controller.bottomOverlay;
        if (overlayGroupRef == null) {
            h_2.h("bottomOverlay");
            throw null;
        }
        // Width 0 with weight 1 lets the info column fill the space between the logo and the
        // fullscreen button.
        overlayGroupRef.addView(infoColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));

        float fullscreenIconSize = (largeScreen || smallScreen) ? 15.0f : 18.0f;
        TextView fullscreenView = ViewUtils.createBadge(this, "\u26f6", fullscreenIconSize, -1, true, 17);
        fullscreenView.setIncludeFontPadding(false);
        fullscreenView.setFocusable(true);
        fullscreenView.setFocusableInTouchMode(true);
        fullscreenView.setClickable(true);
        fullscreenView.setBackground(controller.buildBackground(false));
        fullscreenView.setOnFocusChangeListener(new FocusDispatcher(3, controller));
        fullscreenView.setOnClickListener(new MultiClickListener(11, controller));
        fullscreenView.setOnKeyListener(new ViewKeyHandler2(3, controller));
        controller.focusView = fullscreenView;

        ViewGroup overlayGroupRef2 = controller.bottomOverlay;
        if (overlayGroupRef2 == null) {
            h_2.h("bottomOverlay");
            throw null;
        }

        int fullscreenWidth = largeScreen ? 32 : smallScreen ? 36 : 44;
        int fullscreenWidthPx = ViewUtils.dp(fullscreenWidth, this);
        int fullscreenHeight = largeScreen ? 32 : smallScreen ? 36 : 44;
        int fullscreenHeightPx = ViewUtils.dp(fullscreenHeight, this);

        LinearLayout.LayoutParams fullscreenParams = new LinearLayout.LayoutParams(fullscreenWidthPx, fullscreenHeightPx);
        int fullscreenMarginStart = largeScreen ? 8 : smallScreen ? 14 : 24;
        ViewUtils.setMargins(fullscreenParams, ViewUtils.dp(fullscreenMarginStart, this), 0, 0, 0, 14);
        overlayGroupRef2.addView(fullscreenView, fullscreenParams);

        float toastFontSize = (smallScreen || largeScreen) ? 18.0f : 24.0f;
        // It starts gone and fully transparent, and is not focusable, so D-pad focus never lands
        // on it.
        TextView toastView = ViewUtils.createBadge(this, "", toastFontSize, -1, true, 17);
        toastView.setIncludeFontPadding(false);
        toastView.setVisibility(8);
        toastView.setAlpha(0.0f);
        toastView.setClickable(false);
        toastView.setFocusable(false);

        toastView.setBackground(ViewUtils.gradient(storeRef5.isActiveProfileKids()
            ? new int[] { Color.argb(225, 121, 54, 139), Color.argb(210, 43, 29, 78) }
            : new int[] { Color.argb(205, 0, 0, 0), Color.argb(150, 28, 30, 38) },
            ViewUtils.dp(12, this),
            Color.argb(120, 255, 255, 255),
            1));

        controller.sideTitleView = toastView;

        ViewGroup overlayGroupRef3 = controller.rootView;
        if (overlayGroupRef3 == null) {
            h_2.h("rootView");
            throw null;
        }

        int channelViewWidth = (smallScreen || largeScreen) ? 230 : 320;
        int channelViewWidthPx = ViewUtils.dp(channelViewWidth, this);
        int channelViewHeight = (smallScreen || largeScreen) ? 50 : 66;
        int channelViewHeightPx = ViewUtils.dp(channelViewHeight, this);

        // The badge is centered on the player (17 is Gravity.CENTER). It is added after the bottom
        // bar, so it draws over it, but under the side panel added later.
        FrameLayout.LayoutParams toastParams = new FrameLayout.LayoutParams(channelViewWidthPx, channelViewHeightPx, 17);
        overlayGroupRef3.addView(toastView, toastParams);

        LinearLayout sidePanel = new LinearLayout(this);
        sidePanel.setOrientation(1);

        int panelPaddingStart = largeScreen ? 8 : smallScreen ? 18 : 28;
        int panelPaddingTop = largeScreen ? 8 : smallScreen ? 18 : 28;
        int panelPaddingEnd = largeScreen ? 8 : smallScreen ? 16 : 22;
        int panelPaddingBottom = largeScreen ? 8 : smallScreen ? 18 : 28;

        sidePanel.setPadding(ViewUtils.dp(panelPaddingStart, this),
            ViewUtils.dp(panelPaddingTop, this),
            ViewUtils.dp(panelPaddingEnd, this),
            ViewUtils.dp(panelPaddingBottom, this));

        sidePanel.setBackground(ViewUtils.gradient(storeRef5.isActiveProfileKids()
            ? new int[] { Color.argb(238, 79, 35, 102), Color.argb(225, 43, 29, 78), Color.argb(205, 14, 45, 65) }
            : new int[] { Color.argb(220, 0, 0, 0), Color.argb(150, 0, 0, 0) },
            0.0f, null, 1));

        sidePanel.setVisibility(8);
        controller.sidePanel = sidePanel;

        // Despite its name, panelWidthPx holds dp here. It is converted to pixels only on the next
        // line.
        int panelGravity = panelWidthPx;
        int panelWidthPx1 = ViewUtils.dp(panelGravity, this);
        int panelWidthPx2 = panelWidthPx1;
        // The panel is full height and pinned to the start edge (8388611 is Gravity.START). It was
        // hidden above until the controller shows it.
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(panelWidthPx2, -1, 8388611);
        playerLayout.addView(sidePanel, panelParams);

        ViewGroup overlayGroupRef4 = controller.sidePanel;
        if (overlayGroupRef4 == null) {
            h_2.h("sidePanel");
            throw null;
        }

        String panelTitle = e_2.O(categoryName) ? "Chaines" : categoryName;

        float panelTitleFontSize = largeScreen ? 16.0f : smallScreen ? 21.0f : 25.0f;
        TextView panelTitleView = ViewUtils.createLabel(this, panelTitle, panelTitleFontSize, 0, true, 20);

        int panelTitleHeight = largeScreen ? 38 : smallScreen ? 52 : 62;
        int panelTitleHeightPx = ViewUtils.dp(panelTitleHeight, this);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, panelTitleHeightPx);
        overlayGroupRef4.addView(panelTitleView, titleParams);

        ListView listView = new ListView(this);
        listView.setDivider(null);

        int selectorColor = storeRef5.isActiveProfileKids()
            ? Color.argb(125, 242, 126, 199)
            : Color.argb(82, 255, 255, 255);
        listView.setSelector(new ColorDrawable(selectorColor));
        // A cache color hint of 0 stops the list painting a solid fill while scrolling over the
        // translucent panel.
        listView.setCacheColorHint(0);

        ArrayList streams = controller.streams;
        boolean showLogo = storeRef5.isShowChannelLogo();
        boolean showNumber = storeRef5.isShowChannelNumber();

        StreamListAdapter adapter = new StreamListAdapter(this, streams, showLogo, showNumber, largeScreen);
        controller.epgLoader = adapter;
        listView.setAdapter(adapter);

        controller.channelList = listView;

        ViewGroup overlayGroupRef5 = controller.sidePanel;
        if (overlayGroupRef5 == null) {
            h_2.h("sidePanel");
            throw null;
        }
        // Height 0 with weight 1 gives the list only the space left after the title. The EPG line
        // and progress bar below it therefore stay visible.
        overlayGroupRef5.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1.0f));

        String sideEpgPlaceholder = getString(2131624424);
        h_2.d("getString(...)", sideEpgPlaceholder);

        float sideEpgFontSize = largeScreen ? 11.0f : 16.0f;
        TextView sideEpgView = ViewUtils.createLabel(this, sideEpgPlaceholder, sideEpgFontSize, Color.rgb(225, 229, 236), true, 16);
        controller.sideEpgView = sideEpgView;

        ProgressBar sideProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Same scale as the bottom bar: 1000 is a full bar.
        sideProgressBar.setMax(1000);
        ViewUtils.styleProgress(sideProgressBar);
        controller.sideProgressBar = sideProgressBar;

        ViewGroup sidePanelRef1 = controller.sidePanel;
        if (sidePanelRef1 == null) {
            h_2.h("sidePanel");
            throw null;
        }
        TextView sideEpgViewRef = controller.sideEpgView;
        if (sideEpgViewRef == null) {
            h_2.h("sideEpg");
            throw null;
        }
        LinearLayout.LayoutParams sideEpgParams = new LinearLayout.LayoutParams(-1, -2);
        int sideEpgMarginTop = largeScreen ? 6 : 18;
        ViewUtils.setMargins(sideEpgParams, 0, ViewUtils.dp(sideEpgMarginTop, this), 0, 0, 13);
        sidePanelRef1.addView(sideEpgViewRef, sideEpgParams);

        ViewGroup sidePanelRef2 = controller.sidePanel;
        if (sidePanelRef2 == null) {
            h_2.h("sidePanel");
            throw null;
        }
        ProgressBar sideProgressBarRef = controller.sideProgressBar;
        if (sideProgressBarRef == null) {
            h_2.h("sideProgress");
            throw null;
        }
        int sideProgressHeight = largeScreen ? 4 : 8;
        LinearLayout.LayoutParams sideProgressParams = new LinearLayout.LayoutParams(-1, ViewUtils.dp(sideProgressHeight, this));
        int sideProgressMarginTop = largeScreen ? 4 : 8;
        ViewUtils.setMargins(sideProgressParams, 0, ViewUtils.dp(sideProgressMarginTop, this), 0, 0, 13);
        sidePanelRef2.addView(sideProgressBarRef, sideProgressParams);

        // Listeners are attached only after every view the controller refers to exists.
        listView.setOnItemSelectedListener(new SelectionListener(1, controller));
        listView.setOnScrollListener(new ScrollLoadListener(controller));
        listView.setOnItemClickListener(new ItemClickListener(2, controller));
        listView.setOnKeyListener(new ViewKeyHandler(6, controller, listView));

        playerLayout.setOnClickListener(new ClickHandler(19, controller, listView));
        playerLayout.setOnKeyListener(new KeyHandler(controller, listView, playerLayout, 5));

        // Playback starts before the bottom bar is hidden and before the layout is on screen.
        controller.playStream(startingChannel);
        controller.showBottomOverlay(false);

        ViewUtils.prepareRoot(playerLayout);
        // The posted runnable runs after this method returns, so only after setContentView below.
        playerLayout.post(new FocusRunnable2(playerLayout, 3));

        setContentView(playerLayout);
        scheduleNotification(playerLayout, Screen.Player);
    }
}
