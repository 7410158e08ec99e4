package com.renmetor.tv;

import actions.ActivityAction;
import actions.ActivityRefAction;
import actions.EmptyActions;
import actions.FocusChangeListeners;
import actions.KeyListeners;
import actions.PanelKeyListener;
import actions.PanelRefAction;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import base.BaseActivity;
import radio.PanelSettings;
import radio.PanelState;
import app.model.RadioStation;
import runtime.Checks;
import runtime.Holder;
import runtime.Task;
import storage.SettingsStore;
import tasks.BackgroundTasks;
import ui.ActionClickListener;
import app.ui2.ClickHandler;
import ui.CountriesLoader;
import ui.CoverView;
import ui.FavoritesLoader;
import ui.FocusBackgroundListener;
import app.ui2.LoadingDotsView;
import app.ui2.OvalOutlineProvider;
import ui.PanelFocusListener;
import ui.PanelRunnable;
import ui.PlayClickListener;
import app.ui2.PlayerBarHolder;
import app.ui2.RadioPanel;
import app.ui2.ScrollChangeListener;
import ui.SearchEditorListener;
import app.ui2.TextChangeWatcher;
import ui.ViewHelpers2;
import app.emoji.ViewHelpers;

/**
 * Activity that assembles the radio screen in code and keeps the current panel and its shared
 * state.
 */
public final class MainActivity extends BaseActivity {
    public SettingsStore store;
    public RadioPanel animationHost;
    public String pendingValue;
    public AlertDialog focusBehaviors;
    public Task pendingTask;
    /**
     * Both objects are final and passed into every new RadioPanel, so state and settings carry
     * over when buildScreen runs again.
     */
    public final PanelSettings panelSettings = new PanelSettings();
    public final PanelState panelState = new PanelState();
    /**
     * Starts as a no-op action. buildScreen replaces it with one that reaches the panel through
     * the holder.
     */
    public Object onClickListener2 = EmptyActions.emptyAction0;

    /**
     * Builds the radio screen, with an optional starting station. It needs store to be set and
     * returns early without a token.
     */
    public final void buildScreen(RadioStation station) {
        SettingsStore store1 = store;
        if (store1 == null) {
            Checks.throwUninitialized("store");
            // throw null makes the method stop with a NullPointerException even if the check above
            // returns normally. Execution never continues with a null store.
            throw null;
        }
        String token = store1.getToken();
        // With no token the gate is shown and nothing is released or built, so the current screen
        // stays as it was.
        if (token == null) {
            showGate();
            return;
        }
        setScreenAwake(true);
        // The earlier controller, animation host, home and player are released only after the
        // token check passed, and before the new panel replaces them.
        releaseController();
        releaseAnimationHost();
        releaseHome();
        clearPlayer();
        setControlsVisible(true);
        // The panel actions 8 and 9 and the later click action are built before the panel exists,
        // so they get this holder instead of the panel. The holder starts empty and is filled
        // right after the panel is constructed.
        Holder panelRef = new Holder(false);
        SettingsStore store2 = store;
        if (store2 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        int playbackMode = store2.getPlaybackMode();
        SettingsStore store3 = store;
        if (store3 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        boolean autoPlay = store3.isAutoPlayEnabled();
        SettingsStore store4 = store;
        if (store4 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        // Read straight from the preferences with a default of true, so a missing key counts as
        // enabled.
        boolean backgroundAudio = ((SharedPreferences) store4.preferences).getBoolean("background_audio_enabled", true);
        SettingsStore store5 = store;
        if (store5 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        boolean mediaNotification = ((SharedPreferences) store5.preferences).getBoolean("show_media_notification", true);
        SettingsStore store6 = store;
        if (store6 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        boolean vivid = store6.isVividTheme();
        ActivityAction activityAction = new ActivityAction(this, 6);
        ActivityRefAction firstAction = new ActivityRefAction(this, panelRef, 8);
        ActivityRefAction secondAction = new ActivityRefAction(this, panelRef, 9);
        PanelState state = panelState;
        PanelSettings settings = panelSettings;
        RadioPanel panel = new RadioPanel(this, state, settings, token, playbackMode, autoPlay, backgroundAudio,
                mediaNotification, vivid, station, activityAction, firstAction, secondAction);
        // This must happen before any of those actions can run. Until then they would find the
        // holder still empty.
        panelRef.value = panel;
        animationHost = panel;
        onClickListener2 = new PanelRefAction(panelRef, 5);
        FrameLayout root = panel.root;
        // Direction 0 forces left-to-right. The start gravities and left margins below place the
        // cover right of the side panel, and that layout holds only in this direction, whatever
        // the locale.
        root.setLayoutDirection(0);
        if (vivid) {
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
            int[] colors = {Color.rgb(19, 103, 145), Color.rgb(99, 48, 174), Color.rgb(191, 53, 147), Color.rgb(12, 45, 73)};
            root.setBackground(new GradientDrawable(orientation, colors));
        } else {
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
            int[] colors = {Color.rgb(5, 7, 11), Color.rgb(14, 12, 19), Color.rgb(21, 9, 15), Color.rgb(3, 5, 8)};
            root.setBackground(new GradientDrawable(orientation, colors));
        }
        CoverView cover = new CoverView(this, vivid);
        panel.mapController = cover;
        boolean tvMode = ViewHelpers2.isAndroidTv(this);
        int panelWidth = panel.panelWidth();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int availableHeight = getResources().getDisplayMetrics().heightPixels - ViewHelpers2.dpToPx(tvMode ? 10 : 24, this);
        int availableWidth = widthPixels - panelWidth;
        // The cover is the smaller of the free height and the free width, less a margin. Example:
        // 1920x1080 screen, 600 px panel, not a TV, with 24 dp as 48 px and 32 dp as 64 px.
        // availableHeight is 1032, availableWidth is 1320, and coverSize is min(1032, 1256) =
        // 1032.
        int coverSize = Math.min(availableHeight, availableWidth - ViewHelpers2.dpToPx(tvMode ? 10 : 32, this));
        int minCoverSize = ViewHelpers2.dpToPx(240, this);
        // The floor applies even when it is bigger than the space measured above, so on small
        // screens the cover can overlap the panel or the bottom edge.
        if (coverSize < minCoverSize) {
            coverSize = minCoverSize;
        }
        // Round cover inside a gradient ring, centred in the space right of the side panel.
        cover.setOutlineProvider(new OvalOutlineProvider());
        cover.setClipToOutline(true);
        FrameLayout coverFrame = new FrameLayout(this);
        coverFrame.setFocusable(false);
        coverFrame.setClickable(false);
        coverFrame.setPadding(ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this));
        // A corner radius of half the cover size turns the square frame into a circle that matches
        // the oval clip. The 2 dp padding is the visible ring thickness.
        coverFrame.setBackground(ViewHelpers2.createGradient(vivid
                ? new int[]{Color.rgb(108, 86, 205), Color.rgb(247, 126, 201), Color.rgb(55, 183, 205)}
                : new int[]{Color.rgb(55, 60, 70), Color.rgb(120, 28, 47), Color.rgb(30, 34, 42)}, coverSize / 2.0F, null, 1));
        coverFrame.setElevation(ViewHelpers2.dpToPx(tvMode ? 8 : 14, this));
        coverFrame.addView(cover, new FrameLayout.LayoutParams(-1, -1));
        // Gravity 8388627 is START plus CENTER_VERTICAL. It centres the cover vertically, and the
        // left margin alone decides its horizontal place.
        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(coverSize, coverSize, 8388627);
        // When the 240 dp floor pushes coverSize past availableWidth, the first term becomes zero,
        // so the cover starts at the panel edge and may run off the right side. Otherwise the
        // cover is centred in the leftover width. Example: availableWidth 1320, coverSize 1032
        // gives (1320 - 1032) / 2 + 600 = 744.
        coverParams.leftMargin = ((availableWidth < coverSize ? coverSize : availableWidth) - coverSize) / 2 + panelWidth;
        root.addView(coverFrame, coverParams);
        View shade = new View(this);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        int[] shadeColors = vivid ? new int[]{Color.argb(112, 8, 10, 27), Color.argb(86, 20, 14, 49), Color.argb(42, 35, 18, 65), 0}
                : new int[]{0, 0, 0, 0};
        shade.setBackground(new GradientDrawable(orientation, shadeColors));
        shade.setFocusable(false);
        shade.setClickable(false);
        // The shade reaches past the panel by 18, 54 or 72 dp so its gradient fades out over the
        // cover area. In the plain theme all four colours are transparent.
        int shadeWidth = ViewHelpers2.dpToPx(tvMode ? 18 : ViewHelpers2.isSmallScreen(this) ? 54 : 72, this) + panelWidth;
        // Gravity 8388611 is START, which pins the shade to the left edge under the left-to-right
        // direction.
        root.addView(shade, new FrameLayout.LayoutParams(shadeWidth, -1, 8388611));
        boolean tvLayout = ViewHelpers2.isAndroidTv(this);
        boolean compact = panel.isCompact();
        int sideWidth = panel.panelWidth();
        LinearLayout sidePanel = new LinearLayout(this);
        sidePanel.setOrientation(1);
        sidePanel.setLayoutDirection(0);
        sidePanel.setPadding(ViewHelpers2.dpToPx(tvLayout ? 8 : compact ? 12 : 14, this), ViewHelpers2.dpToPx(tvLayout ? 6 : compact ? 10 : 12, this),
                ViewHelpers2.dpToPx(tvLayout ? 8 : compact ? 10 : 12, this), ViewHelpers2.dpToPx(tvLayout ? 4 : 7, this));
        sidePanel.setBackground(ViewHelpers2.createGradient(vivid
                ? new int[]{Color.argb(232, 20, 16, 46), Color.argb(218, 35, 18, 60), Color.argb(205, 10, 31, 48)}
                : new int[]{Color.argb(244, 17, 19, 24), Color.argb(238, 12, 13, 17), Color.argb(226, 22, 12, 17),
                Color.argb(242, 7, 8, 11)}, 0.0F, vivid ? Color.argb(90, 255, 175, 230) : Color.argb(52, 255, 255, 255), 1));
        sidePanel.setElevation(ViewHelpers2.dpToPx(10, this));
        // The player bar further down is attached through this field. It is added only when the
        // field is non-null.
        panel.baseSidePanel = sidePanel;
        root.addView(sidePanel, new FrameLayout.LayoutParams(sideWidth, -1, 8388611));
        ViewGroup header = ViewHelpers.createLinearLayout(this, 0, 16);
        int headerHeight = ViewHelpers2.dpToPx(tvLayout ? 42 : compact ? 50 : 56, this);
        sidePanel.addView(header, new LinearLayout.LayoutParams(-1, headerHeight));
        View backButton;
        // On TV the back control is a focusable image. Elsewhere it is a text glyph. They use
        // different ClickHandler kinds and focus listeners.
        if (ViewHelpers2.isAndroidTv(this)) {
            ImageView backImage = new ImageView(this);
            backImage.setId(View.generateViewId());
            backImage.setFocusable(true);
            backImage.setClickable(true);
            backImage.setContentDescription(getString(2131624011));
            backImage.setScaleType(ImageView.ScaleType.CENTER);
            backImage.setImageResource(2131165190);
            backImage.setPadding(ViewHelpers2.dpToPx(8, this), ViewHelpers2.dpToPx(8, this), ViewHelpers2.dpToPx(8, this), ViewHelpers2.dpToPx(8, this));
            backImage.setBackground(panel.buttonBackground(false));
            backImage.setOnClickListener(new ClickHandler(panel, 0));
            backImage.setOnFocusChangeListener(new FocusChangeListeners(17, backImage, panel));
            backButton = backImage;
        } else {
            TextView backText = ViewHelpers2.createTextView(this, "\u2039", 32.0F, -1, true, 17);
            backText.setId(View.generateViewId());
            backText.setFocusable(true);
            backText.setClickable(true);
            backText.setContentDescription(getString(2131624011));
            backText.setBackground(panel.buttonBackground(false));
            backText.setOnClickListener(new ClickHandler(panel, 1));
            backText.setOnFocusChangeListener(new FocusBackgroundListener(backText, panel));
            backButton = backText;
        }
        int backSize = ViewHelpers2.dpToPx(tvLayout ? 38 : 44, this);
        header.addView(backButton, new LinearLayout.LayoutParams(backSize, backSize));
        LinearLayout titleColumn = new LinearLayout(this);
        titleColumn.setOrientation(1);
        titleColumn.setPadding(ViewHelpers2.dpToPx(12, this), 0, 0, 0);
        String titleText = getString(2131624427);
        Checks.checkNotNull("getString(...)", titleText);
        ViewGroup titleGroup = titleColumn;
        ViewGroup rootGroup = root;
        TextView titleView = ViewHelpers2.createLabel(this, titleText, tvLayout ? 18.0F : compact ? 20.0F : 23.0F, -1, true, 16);
        titleView.setIncludeFontPadding(false);
        titleGroup.addView(titleView);
        String subtitleText = getString(2131624454);
        Checks.checkNotNull("getString(...)", subtitleText);
        TextView subtitleView = ViewHelpers2.createLabel(this, subtitleText, tvLayout ? 9.0F : compact ? 10.0F : 11.0F, Color.rgb(159, 169, 184), false, 24);
        subtitleView.setIncludeFontPadding(false);
        subtitleView.setPadding(0, ViewHelpers2.dpToPx(3, this), 0, 0);
        titleGroup.addView(subtitleView);
        // Zero width with weight 1 lets the titles take all free header width and pushes the LIVE
        // badge to the end.
        header.addView(titleGroup, new LinearLayout.LayoutParams(0, -2, 1.0F));
        TextView liveBadge = ViewHelpers2.createTextView(this, "\u25cf LIVE", 10.0F, vivid ? Color.rgb(242, 126, 199) : Color.rgb(255, 58, 91), true,
                8388613);
        liveBadge.setPadding(ViewHelpers2.dpToPx(8, this), ViewHelpers2.dpToPx(4, this), ViewHelpers2.dpToPx(8, this), ViewHelpers2.dpToPx(4, this));
        liveBadge.setBackground(ViewHelpers2.createGradient(vivid ? new int[]{Color.argb(150, 116, 62, 151), Color.argb(130, 35, 45, 91)}
                : new int[]{Color.argb(155, 92, 28, 44), Color.argb(125, 31, 19, 24)}, ViewHelpers2.dpToPx(10, this), null, 1));
        header.addView(liveBadge);
        EditText searchInput = new EditText(this);
        searchInput.setId(View.generateViewId());
        searchInput.setHint(getString(2131624450));
        searchInput.setTextSize(tvLayout ? 11.0F : compact ? 12.0F : 14.0F);
        searchInput.setTextColor(-1);
        searchInput.setHintTextColor(Color.rgb(132, 142, 159));
        searchInput.setSingleLine(true);
        // Input type 1 is plain text, IME option 3 shows a search action, and gravity 19 centres
        // the text vertically at the left.
        searchInput.setInputType(1);
        searchInput.setImeOptions(3);
        searchInput.setGravity(19);
        searchInput.setPadding(ViewHelpers2.dpToPx(12, this), 0, ViewHelpers2.dpToPx(12, this), 0);
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.setBackground(panel.inputBackground(false));
        searchInput.setOnFocusChangeListener(new PanelFocusListener(panel, 2));
        searchInput.setOnClickListener(new ActionClickListener(24, panel, searchInput));
        searchInput.setOnKeyListener(new KeyListeners(10, panel, searchInput));
        searchInput.setOnEditorActionListener(new SearchEditorListener(panel, searchInput, 2));
        panel.searchInput = searchInput;
        int searchHeight = ViewHelpers2.dpToPx(tvLayout ? 34 : compact ? 40 : 42, this);
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(-1, searchHeight);
        searchParams.topMargin = ViewHelpers2.dpToPx(tvLayout ? 4 : 7, this);
        searchParams.bottomMargin = ViewHelpers2.dpToPx(tvLayout ? 4 : 7, this);
        sidePanel.addView(searchInput, searchParams);
        searchInput.addTextChangedListener(new TextChangeWatcher(2, panel));
        LinearLayout countriesColumn = new LinearLayout(this);
        countriesColumn.setOrientation(1);
        panel.countriesColumn = countriesColumn;
        String countriesTitle = getString(2131624433);
        Checks.checkNotNull("getString(...)", countriesTitle);
        countriesColumn.addView(panel.sectionTitle(countriesTitle), new LinearLayout.LayoutParams(-1, -2));
        ScrollView countriesScroll = new ScrollView(this);
        countriesScroll.setVerticalScrollBarEnabled(false);
        countriesScroll.setFillViewport(true);
        countriesScroll.setClipChildren(false);
        countriesScroll.setClipToPadding(false);
        countriesScroll.setOnScrollChangeListener(new ScrollChangeListener(3, panel));
        LinearLayout countriesHost = new LinearLayout(this);
        countriesHost.setOrientation(1);
        countriesHost.setClipChildren(false);
        countriesHost.setClipToPadding(false);
        countriesHost.setPadding(ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(5, this));
        panel.countriesHost = countriesHost;
        countriesScroll.addView(countriesHost);
        // Height 0 with weight 1 makes countries, regions and stations share the remaining height.
        // Columns set to GONE take no share.
        countriesColumn.addView(countriesScroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        sidePanel.addView(countriesColumn, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        TextView breadcrumb = ViewHelpers2.createTextView(this, "", tvLayout ? 11.0F : compact ? 12.0F : 13.0F, -1, true, 16);
        breadcrumb.setId(View.generateViewId());
        // Visibility 8 is GONE. The breadcrumb, regions column, stations header and stations list
        // all start hidden, leaving only countries on screen.
        breadcrumb.setVisibility(8);
        breadcrumb.setFocusable(true);
        breadcrumb.setClickable(true);
        breadcrumb.setPadding(ViewHelpers2.dpToPx(12, this), 0, ViewHelpers2.dpToPx(12, this), 0);
        breadcrumb.setBackground(panel.breadcrumbBackground(true));
        breadcrumb.setOnClickListener(new ClickHandler(panel, 2));
        breadcrumb.setOnFocusChangeListener(new FocusBackgroundListener(panel, breadcrumb));
        breadcrumb.setOnKeyListener(new PanelKeyListener(4, panel));
        panel.countryBreadcrumb = breadcrumb;
        int breadcrumbHeight = ViewHelpers2.dpToPx(tvLayout ? 32 : 36, this);
        LinearLayout.LayoutParams breadcrumbParams = new LinearLayout.LayoutParams(-1, breadcrumbHeight);
        breadcrumbParams.topMargin = ViewHelpers2.dpToPx(3, this);
        breadcrumbParams.bottomMargin = ViewHelpers2.dpToPx(5, this);
        sidePanel.addView(breadcrumb, breadcrumbParams);
        LinearLayout regionsColumn = new LinearLayout(this);
        regionsColumn.setOrientation(1);
        regionsColumn.setVisibility(8);
        panel.regionsColumn = regionsColumn;
        String regionsTitle = getString(2131624449);
        Checks.checkNotNull("getString(...)", regionsTitle);
        regionsColumn.addView(panel.sectionTitle(regionsTitle));
        ScrollView regionsScroll = new ScrollView(this);
        regionsScroll.setVerticalScrollBarEnabled(false);
        regionsScroll.setFillViewport(true);
        regionsScroll.setClipChildren(false);
        regionsScroll.setClipToPadding(false);
        regionsScroll.setOnScrollChangeListener(new ScrollChangeListener(3, panel));
        LinearLayout regionsHost = new LinearLayout(this);
        regionsHost.setOrientation(1);
        regionsHost.setPadding(ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(5, this));
        panel.regionsHost = regionsHost;
        regionsScroll.addView(regionsHost);
        regionsColumn.addView(regionsScroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        sidePanel.addView(regionsColumn, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        LinearLayout stationsHeader = ViewHelpers.createLinearLayout(this, 0, 16);
        String stationsTitle = getString(2131624453);
        Checks.checkNotNull("getString(...)", stationsTitle);
        stationsHeader.addView(panel.sectionTitle(stationsTitle), new LinearLayout.LayoutParams(0, -2, 1.0F));
        stationsHeader.addView(panel.stationsCount = ViewHelpers2.createTextView(this, "", 12.0F, Color.rgb(141, 151, 168), false, 8388613));
        stationsHeader.setVisibility(8);
        panel.stationsHeader = stationsHeader;
        sidePanel.addView(stationsHeader);
        ScrollView stationsScroll = new ScrollView(this);
        stationsScroll.setVerticalScrollBarEnabled(false);
        stationsScroll.setFillViewport(true);
        stationsScroll.setClipChildren(false);
        stationsScroll.setClipToPadding(false);
        stationsScroll.setOnScrollChangeListener(new ScrollChangeListener(3, panel));
        panel.stationsScroll = stationsScroll;
        stationsScroll.setVisibility(8);
        LinearLayout stationsHost = new LinearLayout(this);
        stationsHost.setOrientation(1);
        stationsHost.setClipChildren(false);
        stationsHost.setClipToPadding(false);
        stationsHost.setPadding(ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(2, this), ViewHelpers2.dpToPx(5, this));
        panel.stationsHost = stationsHost;
        stationsScroll.addView(stationsHost);
        sidePanel.addView(stationsScroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        String loadingText = getString(2131624207);
        Checks.checkNotNull("getString(...)", loadingText);
        // The loading status is shown before the loaders below are started.
        panel.showStatus(loadingText, false, null);
        // Explicit focus links let D-pad up and down move between the search field and the back
        // control.
        searchInput.setNextFocusUpId(backButton.getId());
        backButton.setNextFocusDownId(searchInput.getId());
        boolean tvPlayer = ViewHelpers2.isAndroidTv(this);
        boolean compactPlayer = panel.isCompact();
        panel.panelWidth();
        LinearLayout playerBar = new LinearLayout(this);
        playerBar.setOrientation(0);
        playerBar.setGravity(16);
        playerBar.setPadding(ViewHelpers2.dpToPx(tvPlayer ? 7 : 10, this), ViewHelpers2.dpToPx(tvPlayer ? 4 : 6, this), ViewHelpers2.dpToPx(tvPlayer ? 7 : 10, this),
                ViewHelpers2.dpToPx(tvPlayer ? 4 : 6, this));
        playerBar.setBackground(ViewHelpers2.createGradient(vivid ? new int[]{Color.rgb(82, 48, 126), Color.rgb(31, 32, 79), Color.rgb(8, 39, 56)}
                : new int[]{Color.rgb(43, 46, 54), Color.rgb(19, 20, 25), Color.rgb(7, 8, 11)}, ViewHelpers2.dpToPx(16, this),
                vivid ? Color.argb(190, 244, 143, 214) : Color.argb(105, 255, 255, 255), 1));
        playerBar.setAlpha(0.92F);
        playerBar.setElevation(ViewHelpers2.dpToPx(12, this));
        ViewGroup sidePanelGroup = panel.baseSidePanel;
        if (sidePanelGroup != null) {
            int barHeight = ViewHelpers2.dpToPx(tvPlayer ? 45 : compactPlayer ? 54 : 60, this);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-1, barHeight);
            barParams.leftMargin = ViewHelpers2.dpToPx(tvPlayer ? 6 : compactPlayer ? 14 : 18, this);
            barParams.rightMargin = ViewHelpers2.dpToPx(tvPlayer ? 6 : compactPlayer ? 14 : 18, this);
            barParams.topMargin = ViewHelpers2.dpToPx(tvPlayer ? 3 : 5, this);
            barParams.bottomMargin = ViewHelpers2.dpToPx(tvPlayer ? 2 : 4, this);
            sidePanelGroup.addView(playerBar, barParams);
        }
        ImageView logoView = new ImageView(this);
        logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logoView.setImageResource(2131165204);
        logoView.setPadding(ViewHelpers2.dpToPx(8, this), ViewHelpers2.dpToPx(8, this), ViewHelpers2.dpToPx(8, this), ViewHelpers2.dpToPx(8, this));
        int[] logoColors;
        int tvLogoWidth;
        if (vivid) {
            logoColors = new int[]{Color.rgb(126, 58, 146), Color.rgb(34, 54, 99)};
            tvLogoWidth = 36;
        } else {
            logoColors = new int[2];
            tvLogoWidth = 36;
            logoColors[0] = Color.rgb(57, 25, 36);
            logoColors[1] = Color.rgb(24, 18, 22);
        }
        logoView.setBackground(ViewHelpers2.createGradient(logoColors, ViewHelpers2.dpToPx(11, this), null, 1));
        // The logo is 36 dp wide on TV, and 43 or 47 dp elsewhere depending on the compact layout.
        int logoWidth = ViewHelpers2.dpToPx(!tvPlayer ? compactPlayer ? 43 : 47 : tvLogoWidth, this);
        int logoHeight = ViewHelpers2.dpToPx(tvPlayer ? 32 : compactPlayer ? 38 : 42, this);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(logoWidth, logoHeight);
        logoParams.rightMargin = ViewHelpers2.dpToPx(tvPlayer ? 5 : 8, this);
        playerBar.addView(logoView, logoParams);
        LinearLayout infoColumn = new LinearLayout(this);
        infoColumn.setOrientation(1);
        String nowTitleText = getString(2131624431);
        Checks.checkNotNull("getString(...)", nowTitleText);
        ViewGroup infoGroup = infoColumn;
        TextView nowTitle = ViewHelpers2.createLabel(this, nowTitleText, tvPlayer ? 10.0F : compactPlayer ? 12.0F : 14.0F, -1, true, 16);
        nowTitle.setMaxLines(1);
        TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.END;
        nowTitle.setEllipsize(ellipsize);
        String nowStatusText = getString(2131624448);
        Checks.checkNotNull("getString(...)", nowStatusText);
        float statusSize = tvPlayer ? 8.0F : compactPlayer ? 9.0F : 11.0F;
        TextView nowStatus = ViewHelpers2.createLabel(this, nowStatusText, statusSize, Color.rgb(158, 168, 184), false, 24);
        nowStatus.setMaxLines(1);
        nowStatus.setEllipsize(ellipsize);
        infoGroup.addView(nowTitle);
        infoGroup.addView(nowStatus);
        playerBar.addView(infoGroup, new LinearLayout.LayoutParams(0, -2, 1.0F));
        int accentColor = vivid ? Color.rgb(242, 126, 199) : Color.rgb(255, 45, 80);
        LoadingDotsView dots = new LoadingDotsView(accentColor, this);
        dots.setContentDescription(getString(2131624440));
        int dotsWidth = ViewHelpers2.dpToPx(tvPlayer ? 20 : 26, this);
        int dotsHeight = ViewHelpers2.dpToPx(tvPlayer ? 24 : 30, this);
        LinearLayout.LayoutParams dotsParams = new LinearLayout.LayoutParams(dotsWidth, dotsHeight);
        dotsParams.leftMargin = ViewHelpers2.dpToPx(tvPlayer ? 4 : 7, this);
        dotsParams.rightMargin = ViewHelpers2.dpToPx(tvPlayer ? 5 : 8, this);
        playerBar.addView(dots, dotsParams);
        TextView playButton = ViewHelpers2.createTextView(this, "\u25b6", 18.0F, -1, true, 17);
        playButton.setFocusable(true);
        playButton.setClickable(true);
        playButton.setBackground(panel.playButtonBackground(false));
        playButton.setOnFocusChangeListener(new PanelFocusListener(panel, 0));
        playButton.setOnClickListener(new PlayClickListener(panel, playButton, dots, 10, false));
        int playWidth = ViewHelpers2.dpToPx(tvPlayer ? 32 : compactPlayer ? 38 : 40, this);
        int playHeight = ViewHelpers2.dpToPx(tvPlayer ? 32 : compactPlayer ? 38 : 40, this);
        playerBar.addView(playButton, new LinearLayout.LayoutParams(playWidth, playHeight));
        // Kept at 1x1 and alpha 0.01 instead of GONE, so it stays laid out inside the bar. It is
        // handed to the player bar holder.
        FrameLayout focusSink = new FrameLayout(this);
        focusSink.setAlpha(0.01F);
        focusSink.setFocusable(false);
        focusSink.setClickable(false);
        playerBar.addView(focusSink, new LinearLayout.LayoutParams(1, 1));
        panel.playerBarHolder = new PlayerBarHolder(playerBar, logoView, nowTitle, nowStatus, dots, playButton, focusSink);
        View focusCircle = new View(this);
        // Visibility 4 is INVISIBLE. The circle is laid out at 10 dp square but not drawn.
        focusCircle.setVisibility(4);
        focusCircle.setFocusable(false);
        focusCircle.setClickable(false);
        focusCircle.setBackground(ViewHelpers2.createGradient(new int[]{0, 0}, ViewHelpers2.dpToPx(14, this), -1, 2));
        // An elevation of 20 dp is higher than the cover frame, side panel and player bar, so the
        // circle draws on top of all of them.
        focusCircle.setElevation(ViewHelpers2.dpToPx(20, this));
        panel.playerFocusCircle = focusCircle;
        int circleWidth = ViewHelpers2.dpToPx(10, this);
        int circleHeight = ViewHelpers2.dpToPx(10, this);
        rootGroup.addView(focusCircle, new FrameLayout.LayoutParams(circleWidth, circleHeight));
        // Each load is tagged with the current generation so stale results can be dropped.
        int generation = ++panel.requestGeneration;
        BackgroundTasks.start("radio-countries", new CountriesLoader(generation, 3, panel), 23);
        int currentGeneration = panel.requestGeneration;
        // The favorites loader receives both the request generation and the favorites generation
        // read here.
        int favoritesVersion = panel.favoritesGeneration;
        BackgroundTasks.start("radio-favorites", new FavoritesLoader(panel, currentGeneration, favoritesVersion, null), 23);
        // A given station is cached under its id first, then handed to the panel through a post on
        // its handler rather than run inline.
        if (station != null) {
            panel.stationCache.put(station.stationId, station);
            panel.handler.post(new PanelRunnable(13, panel, station));
        }
        // The content view is set only after every child has been added and the loaders have been
        // started.
        setContentView(rootGroup);
    }
}
