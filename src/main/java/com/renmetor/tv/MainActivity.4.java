package com.renmetor.tv;

import A.n_2;
import A.u_2;

import N1.d_2;

import a.a_2;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.catalog.ContentDatabase;
import app.model.ApiClient;
import app.model.Category;
import app.player.ui.StreamPlayer;
import app.player.ui.TextUpdateTask;
import app.prefs.LocalStore;
import app.ui.FocusStyler;
import app.ui.FunctionWrapper;
import app.ui.MethodReference;
import app.ui.UnitAction;
import app.ui2.ActionClickListener;
import app.ui2.AspectRatioFrameLayout;
import app.ui2.AudiobookBrowser;
import app.ui2.CategoryItemClickListener;
import app.ui2.CategoryKeyListener;
import app.ui2.CategoryLongClickListener;
import app.ui2.ChannelListLoader;
import app.ui2.ClickHandler;
import app.ui2.DpadKeyListener;
import app.ui2.FocusTask;
import app.ui2.ItemClickListener;
import app.ui2.ItemSelectionListener;
import app.ui2.LibrarySection;
import app.ui2.ListFocusListener;
import app.ui2.LiveChannelsController;
import app.ui2.LiveStartCoroutine;
import app.ui2.MusicLibraryView;
import app.ui2.NavKeyListener;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import app.ui2.Screen;
import app.ui2.SelectorFocusListener;
import app.ui2.ViewUtils;

import b.g_2;
import b1.E_2;

import c2.f_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import k2.B_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that builds each screen in code and swaps it in with setContentView. The store, cache
 * and player fields must be set before a screen method reads them.
 */
public final class MainActivity extends g_2 {
    public LocalStore store;
    public ContentDatabase cache;
    public StreamPlayer player;
    public LiveChannelsController activeController;
    public PodcastBrowser podcastController;
    public RadioPanel radioController;
    public MusicLibraryView musicController;
    public AudiobookBrowser audiobookController;
    public FrameLayout rootLayout;
    public LibrarySection libraryPanel;
    public String currentTitle;
    public Integer pendingChannelId;
    public AlertDialog playerTrackDialog;
    public f_2 deferredAction;
    public n_2 screenController;
    public final ApiClient callbacks = new ApiClient();
    /**
     * Action for the back key. Each screen replaces it; the live screen sets it to showHome.
     */
    public Object onBack = UnitAction.INSTANCE;

    /**
     * Builds the live TV screen from code: category list, channel list and an info panel with
     * preview and EPG. Cached categories are shown at once, then fresh data loads in the
     * background. Without an access code it shows the login screen and builds nothing.
     */
    public static final void showLiveChannels(MainActivity activity) {
        LocalStore store = activity.store;
        // store must be initialised before this runs. If it is not, this branch always ends in an
        // exception, because throw null raises a NullPointerException.
        if (store == null) {
            c2.h_2.h("store");
            throw null;
        }
        String accessCode = store.getAccessCode();
        if (accessCode == null) {
            activity.showLogin();
        } else {
            // From the live screen, back leads to the home screen.
            activity.onBack = new FunctionWrapper(0, activity, MainActivity.class, "showHome", "showHome()V", 0, 3);
            activity.releasePlayer(true);
            activity.setScreenAwake(true);
            StreamPlayer player = activity.player;
            // The player is created once and then reused. Buffer size and hardware decoding are
            // read only when it is created, so a later change to those settings does not reach an
            // existing player. Scale mode is reapplied on every visit.
            if (player == null) {
                Object companion = StreamPlayer.Companion;
                LocalStore bufferStore = activity.store;
                if (bufferStore == null) {
                    c2.h_2.h("store");
                    throw null;
                }
                int bufferSize = bufferStore.getBufferSize();
                LocalStore decodeStore = activity.store;
                if (decodeStore == null) {
                    c2.h_2.h("store");
                    throw null;
                }
                boolean hardwareDecoding = decodeStore.isHardwareDecoding();
                player = new StreamPlayer(bufferSize, hardwareDecoding, null, 12);
                activity.player = player;
            }
            LocalStore scaleStore = activity.store;
            if (scaleStore == null) {
                c2.h_2.h("store");
                throw null;
            }
            player.setScaleMode(scaleStore.getScaleMode());
            player.playbackMode = 3;
            player.bindSurface(player.surfaceView);
            ContentDatabase cache = activity.cache;
            if (cache == null) {
                c2.h_2.h("cache");
                throw null;
            }
            LocalStore controllerStore = activity.store;
            if (controllerStore == null) {
                c2.h_2.h("store");
                throw null;
            }
            String title = activity.currentTitle;
            Integer channelId = activity.pendingChannelId;
            FunctionWrapper showHome = new FunctionWrapper(0, activity, MainActivity.class, "showHome", "showHome()V", 0, 4);
            MethodReference showPlayer = new MethodReference(4, activity, MainActivity.class, "showPlayer",
                    "showPlayer(Lcom/renmetor/tv/api/StreamItem;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;)V",
                    0);
            ApiClient callbacks = activity.callbacks;
            LiveChannelsController controller = new LiveChannelsController(activity, callbacks, cache, controllerStore,
                    accessCode, player, title, channelId, showHome, showPlayer);
            activity.activeController = controller;
            // restoreState runs before the start coroutine is launched, so the coroutine sees the
            // restored state.
            controller.restoreState();
            r2.e_2 ioContext = B_2.b;
            LiveStartCoroutine startTask = new LiveStartCoroutine(controller, null);
            p2.e_2 scope = controller.scope;
            k2.v_2.h(scope, ioContext, startTask, 2);
            // The first EPG refresh is due 700 ms from now.
            controller.nextEpgRefreshAt = System.currentTimeMillis() + 700L;
            boolean portrait = ViewUtils.isPortrait(activity);
            boolean smallScreen = ViewUtils.isSmallScreen(activity);
            boolean mediumScreen = ViewUtils.isMediumScreen(activity);
            int screenWidth = ViewUtils.screenWidthDp(activity);
            // UI mode type 4 is a television
            int uiModeType = activity.getResources().getConfiguration().uiMode & 0xf;
            int phone;
            // Phone layout means a smallest width below 600 dp on anything but a television. A
            // television under 600 dp still gets the TV layout.
            if (activity.getResources().getConfiguration().smallestScreenWidthDp < 600 && uiModeType != 4) {
                phone = 1;
            } else {
                phone = 0;
            }
            int categoryWidth;
            // Widths are in dp. On phones the category column is 29% of the screen width, with a
            // minimum of 155. For example, 400 dp gives 116, which is raised to 155, and 640 dp
            // gives 185.
            if (phone != 0) {
                categoryWidth = (int) (screenWidth * 0.29F);
                if (categoryWidth < 155) {
                    categoryWidth = 155;
                }
            } else if (portrait) {
                // 36 equals twice the 18 dp portrait padding set below.
                categoryWidth = screenWidth - 36;
            } else if (smallScreen) {
                categoryWidth = 210;
            } else if (mediumScreen) {
                categoryWidth = 280;
            } else {
                categoryWidth = 330;
            }
            int channelWidth;
            if (phone != 0) {
                // On phones the channel column is 31% of the width, with a minimum of 175. For
                // example, 700 dp gives 217.
                channelWidth = (int) (screenWidth * 0.31F);
                if (channelWidth < 175) {
                    channelWidth = 175;
                }
            } else if (portrait) {
                channelWidth = screenWidth - 36;
            } else if (smallScreen) {
                channelWidth = 250;
            } else if (mediumScreen) {
                channelWidth = 340;
            } else {
                channelWidth = 390;
            }
            FrameLayout root = new FrameLayout(activity);
            root.setBackground(controller.panelBackground(0, 0));
            root.setKeepScreenOn(true);
            root.setFocusableInTouchMode(true);
            root.setOnKeyListener(new DpadKeyListener(controller, 0));
            controller.rootView = root;
            LinearLayout contentRow = new LinearLayout(activity);
            // Only portrait tablets and TVs stack the panels vertically. Phones keep a horizontal
            // row even in portrait.
            contentRow.setOrientation(portrait && phone == 0 ? 1 : 0);
            int padding;
            if (phone != 0) {
                padding = 8;
            } else if (portrait) {
                padding = 18;
            } else {
                padding = 30;
            }
            contentRow.setPadding(ViewUtils.dp(padding, activity), ViewUtils.dp(padding, activity),
                    ViewUtils.dp(padding, activity), ViewUtils.dp(padding, activity));
            contentRow.setBackgroundColor(0);
            contentRow.setOnKeyListener(new DpadKeyListener(controller, 3));
            root.addView(contentRow, new FrameLayout.LayoutParams(-1, -1));
            ListView categoryList = new ListView(activity);
            // Generated ids let the focus links set after layout refer to this list.
            categoryList.setId(View.generateViewId());
            categoryList.setDivider(null);
            categoryList.setFocusable(true);
            categoryList.setFocusableInTouchMode(true);
            categoryList.setSelector(controller.listSelector(false));
            categoryList.setCacheColorHint(0);
            categoryList.setBackgroundColor(0);
            categoryList.setOnFocusChangeListener(new ListFocusListener(0, controller, categoryList));
            controller.categoryList = categoryList;
            ListView channelList = new ListView(activity);
            channelList.setId(View.generateViewId());
            channelList.setDivider(null);
            channelList.setFocusable(true);
            channelList.setFocusableInTouchMode(true);
            channelList.setSelector(controller.listSelector(false));
            channelList.setCacheColorHint(0);
            channelList.setBackgroundColor(0);
            channelList.setOnFocusChangeListener(new ListFocusListener(1, controller, channelList));
            controller.channelList = channelList;
            boolean infoPortrait = ViewUtils.isPortrait(activity);
            boolean infoSmall = ViewUtils.isSmallScreen(activity);
            // Compact info layout is used when the screen is portrait or small.
            int compactInfo;
            if (!infoPortrait && !infoSmall) {
                compactInfo = 0;
            } else {
                compactInfo = 1;
            }
            LinearLayout infoPanel = u_2.h(activity, 1, 1);
            infoPanel.setPadding(ViewUtils.dp(compactInfo != 0 ? 8 : 18, activity), ViewUtils.dp(compactInfo != 0 ? 8 : 14, activity),
                    ViewUtils.dp(compactInfo != 0 ? 8 : 18, activity), ViewUtils.dp(compactInfo != 0 ? 8 : 14, activity));
            infoPanel.setBackgroundColor(0);
            AspectRatioFrameLayout preview = new AspectRatioFrameLayout(activity);
            preview.setId(View.generateViewId());
            controller.previewView = preview;
            preview.setClickable(true);
            preview.setFocusable(true);
            preview.setBackground(controller.panelBackground(14, 24));
            controller.previewBinder.bind(preview);
            preview.setOnClickListener(new ClickHandler(13, controller, preview));
            ImageView logo = new ImageView(activity);
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            logo.setVisibility(8);
            controller.logoView = logo;
            // Compact mode gives the preview a fixed height. Otherwise the preview height wraps
            // its content.
            if (compactInfo != 0) {
                int previewHeight = ViewUtils.dp(infoPortrait ? 96 : 118, activity);
                infoPanel.addView(preview, new LinearLayout.LayoutParams(-1, previewHeight));
                int logoWidth = ViewUtils.dp(infoPortrait ? 54 : 66, activity);
                int logoHeight = ViewUtils.dp(infoPortrait ? 34 : 42, activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(logoWidth, logoHeight);
                params.topMargin = ViewUtils.dp(5, activity);
                infoPanel.addView(logo, params);
            } else {
                infoPanel.addView(preview, new LinearLayout.LayoutParams(-1, -2));
                int logoWidth = ViewUtils.dp(78, activity);
                int logoHeight = ViewUtils.dp(52, activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(logoWidth, logoHeight);
                params.topMargin = ViewUtils.dp(16, activity);
                infoPanel.addView(logo, params);
            }
            TextView channelName = new TextView(activity);
            channelName.setText("Selectionne une chaine");
            channelName.setTextSize(compactInfo != 0 ? 13.0F : 19.0F);
            Typeface bold = Typeface.DEFAULT_BOLD;
            channelName.setTypeface(bold);
            channelName.setGravity(17);
            channelName.setMaxLines(1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            channelName.setEllipsize(end);
            controller.channelNameView = channelName;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = ViewUtils.dp(compactInfo != 0 ? 4 : 10, activity);
            infoPanel.addView(channelName, params);
            TextView epgNow = new TextView(activity);
            epgNow.setText("EPG indisponible");
            epgNow.setTextSize(compactInfo != 0 ? 10.5F : 14.0F);
            epgNow.setTextColor(Color.rgb(210, 216, 225));
            epgNow.setTypeface(bold);
            epgNow.setGravity(17);
            epgNow.setMaxLines(1);
            epgNow.setEllipsize(end);
            controller.epgNowView = epgNow;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
            params1.topMargin = ViewUtils.dp(compactInfo != 0 ? 3 : 6, activity);
            infoPanel.addView(epgNow, params1);
            TextView epgNext = new TextView(activity);
            epgNext.setText("Ensuite: indisponible");
            epgNext.setTextSize(compactInfo != 0 ? 10.0F : 13.0F);
            epgNext.setTextColor(Color.rgb(255, 112, 130));
            epgNext.setTypeface(bold);
            epgNext.setGravity(17);
            epgNext.setMaxLines(1);
            epgNext.setEllipsize(end);
            controller.epgNextView = epgNext;
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
            params2.topMargin = ViewUtils.dp(compactInfo != 0 ? 2 : 4, activity);
            infoPanel.addView(epgNext, params2);
            ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            // A maximum of 1000 gives steps of 0.1%. For example, a value of 500 is halfway.
            progress.setMax(1000);
            ViewUtils.styleProgress(progress);
            controller.epgProgress = progress;
            int progressHeight = ViewUtils.dp(compactInfo != 0 ? 4 : 6, activity);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, progressHeight);
            params3.topMargin = ViewUtils.dp(compactInfo != 0 ? 5 : 6, activity);
            infoPanel.addView(progress, params3);
            // In compact mode this weighted spacer pushes the action button to the bottom of the
            // panel.
            if (compactInfo != 0) {
                infoPanel.addView(new View(activity), new LinearLayout.LayoutParams(-1, 0, 1.0F));
            }
            TextView actionButton = new TextView(activity);
            actionButton.setId(View.generateViewId());
            actionButton.setText(activity.getString(2131624589));
            actionButton.setTextSize(compactInfo != 0 ? 10.0F : 11.5F);
            actionButton.setTextColor(-1);
            actionButton.setTypeface(bold);
            actionButton.setGravity(17);
            actionButton.setIncludeFontPadding(false);
            actionButton.setFocusable(true);
            actionButton.setClickable(true);
            actionButton.setMinWidth(ViewUtils.dp(compactInfo != 0 ? 100 : 124, activity));
            actionButton.setMinHeight(ViewUtils.dp(compactInfo != 0 ? 26 : 32, activity));
            actionButton.setPadding(ViewUtils.dp(compactInfo != 0 ? 10 : 12, activity), 0,
                    ViewUtils.dp(compactInfo != 0 ? 10 : 12, activity), 0);
            actionButton.setBackground(ViewUtils.gradient(new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)},
                    ViewUtils.dp(16, activity), Color.argb(70, 255, 255, 255), 1));
            actionButton.setOnClickListener(new ActionClickListener(controller, 0));
            actionButton.setOnFocusChangeListener(new FocusStyler(10, controller, actionButton));
            actionButton.setOnKeyListener(new DpadKeyListener(controller, 2));
            controller.actionButton = actionButton;
            int actionHeight = ViewUtils.dp(compactInfo != 0 ? 26 : 32, activity);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-2, actionHeight);
            params4.topMargin = ViewUtils.dp(compactInfo != 0 ? 5 : 7, activity);
            infoPanel.addView(actionButton, params4);
            TextView loading = new TextView(activity);
            loading.setText("Chargement des chaines...");
            loading.setTextSize(14.0F);
            loading.setTextColor(Color.rgb(170, 180, 195));
            loading.setTypeface(bold);
            loading.setGravity(17);
            loading.setVisibility(8);
            controller.loadingView = loading;
            ViewGroup header = new FrameLayout(activity);
            int headerStart = ViewUtils.dp(10, activity);
            int buttonSize = ViewUtils.dp(portrait ? 38 : 42, activity);
            int buttonGap = ViewUtils.dp(6, activity);
            TextView headerTitle = new TextView(activity);
            String headerText = activity.getString(2131624200);
            c2.h_2.d("getString(...)", headerText);
            String upperTitle = headerText.toUpperCase(Locale.ROOT);
            c2.h_2.d("toUpperCase(...)", upperTitle);
            headerTitle.setText(upperTitle);
            headerTitle.setTextSize(portrait ? 14.0F : 13.0F);
            headerTitle.setTypeface(bold);
            headerTitle.setGravity(16);
            headerTitle.setIncludeFontPadding(false);
            headerTitle.setMaxLines(portrait ? 1 : 2);
            ViewGroup content = contentRow;
            headerTitle.setLineSpacing(0.0F, 0.92F);
            headerTitle.setEllipsize(null);
            // Leave room on the right for the two header buttons
            headerTitle.setPadding(headerStart, 0, ViewUtils.dp(14, activity) + (buttonSize * 2 + buttonGap), 0);
            headerTitle.post(new TextUpdateTask(headerTitle, upperTitle, 1));
            header.addView(headerTitle, new FrameLayout.LayoutParams(-1, -1));
            TextView search = new TextView(activity);
            search.setId(View.generateViewId());
            search.setText("\u2315");
            search.setTextSize(portrait ? 21.0F : 24.0F);
            search.setTextColor(-1);
            search.setGravity(17);
            search.setIncludeFontPadding(false);
            search.setFocusable(true);
            search.setClickable(true);
            GradientDrawable searchBackground = new GradientDrawable();
            searchBackground.setShape(0);
            searchBackground.setCornerRadius(ViewUtils.dp(8, activity));
            searchBackground.setColor(Color.argb(24, 255, 255, 255));
            searchBackground.setStroke(1, Color.argb(54, 255, 255, 255));
            search.setBackground(searchBackground);
            search.setOnClickListener(new ActionClickListener(controller, 1));
            search.setOnFocusChangeListener(new SelectorFocusListener(controller, 2));
            search.setOnKeyListener(new DpadKeyListener(controller, 5));
            controller.searchButton = search;
            // 8388629 is Gravity.END | CENTER_VERTICAL. The right margin of one button plus the
            // gap puts search just left of the back button, which sits at the end edge.
            FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388629);
            params5.rightMargin = buttonSize + buttonGap;
            header.addView(search, params5);
            TextView back = new TextView(activity);
            back.setId(View.generateViewId());
            back.setText("\u2039");
            back.setTextSize(portrait ? 31.0F : 36.0F);
            back.setTextColor(-1);
            back.setGravity(17);
            back.setIncludeFontPadding(false);
            back.setFocusable(true);
            back.setClickable(true);
            GradientDrawable backBackground = new GradientDrawable();
            backBackground.setShape(0);
            backBackground.setCornerRadius(ViewUtils.dp(8, activity));
            backBackground.setColor(Color.argb(24, 255, 255, 255));
            backBackground.setStroke(1, Color.argb(54, 255, 255, 255));
            back.setBackground(backBackground);
            back.setOnClickListener(new ActionClickListener(controller, 2));
            back.setOnFocusChangeListener(new SelectorFocusListener(controller, 0));
            back.setOnKeyListener(new DpadKeyListener(controller, 1));
            controller.backButton = back;
            header.addView(back, new FrameLayout.LayoutParams(buttonSize, buttonSize, 8388629));
            LinearLayout categoryPanel = u_2.g(activity, 1);
            categoryPanel.setPadding(ViewUtils.dp(6, activity), ViewUtils.dp(6, activity), ViewUtils.dp(6, activity), ViewUtils.dp(6, activity));
            categoryPanel.setBackgroundColor(0);
            int headerHeight = ViewUtils.dp(portrait ? 42 : 52, activity);
            categoryPanel.addView(header, new LinearLayout.LayoutParams(-1, headerHeight));
            categoryPanel.addView(categoryList, new LinearLayout.LayoutParams(-1, 0, 1.0F));
            LinearLayout channelPanel = u_2.g(activity, 1);
            int phoneMargin = 6;
            channelPanel.setPadding(ViewUtils.dp(6, activity), ViewUtils.dp(6, activity), ViewUtils.dp(6, activity), ViewUtils.dp(6, activity));
            channelPanel.setBackgroundColor(0);
            TextView categoryTitle = new TextView(activity);
            categoryTitle.setText(controller.categoryTitle);
            categoryTitle.setTextSize(portrait ? 18.0F : 20.0F);
            categoryTitle.setTypeface(bold);
            categoryTitle.setGravity(17);
            categoryTitle.setTextColor(-1);
            categoryTitle.setMaxLines(1);
            categoryTitle.setEllipsize(end);
            controller.categoryTitleView = categoryTitle;
            int titleHeight = ViewUtils.dp(portrait ? 38 : 52, activity);
            channelPanel.addView(categoryTitle, new LinearLayout.LayoutParams(-1, titleHeight));
            channelPanel.addView(channelList, new LinearLayout.LayoutParams(-1, 0, 1.0F));
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(-1, -2);
            params6.topMargin = ViewUtils.dp(8, activity);
            channelPanel.addView(loading, params6);
            // Portrait tablet or TV: categories get a fixed 156 dp height, channels take the
            // remaining height, and the info panel gets 220 dp.
            if (portrait && phone == 0) {
                int categoryHeight = ViewUtils.dp(156, activity);
                LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(-1, categoryHeight);
                params7.bottomMargin = ViewUtils.dp(10, activity);
                content.addView(categoryPanel, params7);
                LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(-1, 0, 1.0F);
                params8.bottomMargin = ViewUtils.dp(10, activity);
                content.addView(channelPanel, params8);
                int infoHeight = ViewUtils.dp(220, activity);
                content.addView(infoPanel, new LinearLayout.LayoutParams(-1, infoHeight));
            } else {
                // Phones and landscape use the fixed column widths computed above. The info panel
                // takes the remaining width.
                int categoryPanelWidth = ViewUtils.dp(categoryWidth, activity);
                LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(categoryPanelWidth, -1);
                params7.rightMargin = ViewUtils.dp(phone != 0 ? 6 : 14, activity);
                content.addView(categoryPanel, params7);
                int channelPanelWidth = ViewUtils.dp(channelWidth, activity);
                LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(channelPanelWidth, -1);
                params8.rightMargin = ViewUtils.dp(phone == 0 ? 16 : phoneMargin, activity);
                content.addView(channelPanel, params8);
                content.addView(infoPanel, new LinearLayout.LayoutParams(0, -1, 1.0F));
            }
            // D-pad chain runs left to right: categories, then channels, then the action button.
            // Each step links back on the left.
            categoryList.setNextFocusRightId(channelList.getId());
            channelList.setNextFocusLeftId(categoryList.getId());
            View actionView = controller.actionButton;
            if (actionView != null) {
                channelList.setNextFocusRightId(actionView.getId());
                actionView.setNextFocusLeftId(channelList.getId());
            }
            // This is the same phone test as above. Long-press on categories is registered only
            // for touch phones.
            boolean touchPhone;
            if (activity.getResources().getConfiguration().smallestScreenWidthDp < 600
                    && (activity.getResources().getConfiguration().uiMode & 0xf) != 4) {
                touchPhone = true;
            } else {
                touchPhone = false;
            }
            categoryList.setOnItemSelectedListener(new ItemSelectionListener(0, controller, categoryList));
            categoryList.setOnItemClickListener(new CategoryItemClickListener(controller, touchPhone, categoryList, channelList, loading));
            if (touchPhone) {
                categoryList.setOnItemLongClickListener(new CategoryLongClickListener(controller, categoryList, channelList, loading));
            }
            categoryList.setOnKeyListener(new CategoryKeyListener(categoryList, controller, channelList, loading, 1));
            channelList.setOnItemSelectedListener(new ItemSelectionListener(1, controller, channelList));
            channelList.setOnItemClickListener(new ItemClickListener(1, controller));
            channelList.setOnKeyListener(new NavKeyListener(channelList, controller));
            // Show cached categories right away, before the network refresh
            String categoriesKey = controllerStore.scopedKey("live_categories");
            // A missing key reads as an empty array, so a first run shows no cached categories.
            String storedJson = ((SharedPreferences) controllerStore.prefs).getString(categoriesKey, "[]");
            String json = storedJson != null ? storedJson : "[]";
            Object parsed;
            // Any exception from parsing is caught, so malformed stored JSON does not escape this
            // method.
            try {
                parsed = new JSONArray(json);
            } catch (Throwable e) {
                parsed = E_2.k(e);
            }
            JSONArray array = (JSONArray) (d_2.a(parsed) != null ? new JSONArray() : parsed);
            g2.a_2 indices = a_2.C(0, array.length());
            ArrayList list = new ArrayList<>();
            Iterator iterator = indices.iterator();
            while (((g2.b_2) iterator).m) {
                // Entries that are not JSON objects come back null and are skipped.
                JSONObject object = array.optJSONObject(((g2.b_2) iterator).a());
                Category category;
                if (object != null) {
                    String id = object.optString("id");
                    c2.h_2.b(id);
                    // An entry is kept only if its id passes this check. Name, icon, banner and
                    // background go through the same check: name then falls back to "Categorie",
                    // and the others fall back to null.
                    if (!j2.e_2.O(id)) {
                        String name = object.optString("name");
                        if (j2.e_2.O(name)) {
                            name = "Categorie";
                        }
                        Integer countValue = object.optInt("count");
                        // Count is null when the key is absent, so a missing count is not confused
                        // with 0.
                        Integer count = object.has("count") ? countValue : null;
                        String iconValue = object.optString("icon");
                        String icon = j2.e_2.O(iconValue) ? null : iconValue;
                        String bannerValue = object.optString("banner");
                        String banner = j2.e_2.O(bannerValue) ? null : bannerValue;
                        String backgroundValue = object.optString("background");
                        String background = j2.e_2.O(backgroundValue) ? null : backgroundValue;
                        // optString returns an empty string for a missing color, so color is never
                        // null.
                        String color = object.optString("color");
                        c2.h_2.d("optString(...)", color);
                        // Entries without is_featured are treated as not featured.
                        boolean featured = object.optBoolean("is_featured", false);
                        category = new Category(id, name, count, icon, banner, background, color, featured, 256);
                    } else {
                        category = null;
                    }
                } else {
                    category = null;
                }
                if (category != null) {
                    list.add(category);
                }
            }
            // An empty cache leaves the lists unfilled until the network loader below delivers.
            if (!list.isEmpty()) {
                controller.showCategories(list, categoryList, channelList, loading, true);
            }
            // The network refresh runs on the same scope and context as the start coroutine. It
            // begins after any cached categories are already on screen.
            k2.v_2.h(scope, B_2.b, new ChannelListLoader(controller, categoryList, channelList, loading, null), 2);
            ViewUtils.prepareFocus(root);
            // The focus task is posted, so it runs only after setContentView below has attached
            // the root.
            root.post(new FocusTask(1, controller, categoryList));
            activity.setContentView(root);
            activity.scheduleNotification(root, Screen.Player);
        }
    }
}
