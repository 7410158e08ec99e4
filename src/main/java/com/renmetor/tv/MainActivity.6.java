package com.renmetor.tv;

import app.emoji.DispatchTask;

import app.ui.ActionTask;
import app.ui.ActivityCallback;
import app.ui.ApiTask;
import app.ui.ClickTaskListener;
import app.ui.CoroutineTask;
import app.ui.DialogAction;
import app.ui.FocusHighlightListener;
import app.ui.MainActionFunction;
import app.ui.ScreenCloseAction;
import app.ui.SearchSubmitHandler;
import app.ui.TaskRunner;

import app.model.LibraryApiClient;

import app.player.ui.StreamPlayer;

import app.catalog.ContentDatabase;
import app.catalog.SyncSectionStatus;

import app.ui2.PodcastBrowser;
import app.ui2.LibrarySection;
import app.ui2.GameControlsLayout;
import app.ui2.AccountBinder;
import app.ui2.StreamSelectLambda;
import app.ui2.SettingsViewBuilder;
import app.ui2.ViewUtils;
import app.ui2.AudiobookBrowser;

import app.result.Failure;

import app.util.MathUtils;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.error.ErrorMapper;

import app.text.StringUtils;
import app.collections.ArrayUtils2;
import app.collections.EmptyLists;
import app.callback.Callback;
import app.internal.ConfirmDialogHolder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.prefs.LocalStore;

/**
 * Activity that owns the shared app state and builds screens into its content view. The settings
 * screen is built by the static buildSettingsScreen below.
 */
public final class MainActivity extends BaseActivity {

    public LocalStore store;
    public ContentDatabase cache;
    public StreamPlayer player;
    public PodcastBrowser channelRepository;
    public AudiobookBrowser bridge;
    public FrameLayout rootLayout;
    public LibrarySection dialogHost;
    public String pendingUrl;
    public final LibraryApiClient uiState = new LibraryApiClient();
    /**
     * Back action for the current screen. buildSettingsScreen replaces it so that back from
     * settings goes to showHome.
     */
    public Object backAction = ScreenCloseAction.INSTANCE;

    // Bits of defaultsMask select the default for each optional argument:
    // 2 = section, 4 = hidden type, 8 = tab index, 0x10 = check updates on start.
    public static void buildSettingsScreen(MainActivity activity, String initialSection, String initialHiddenType, int initialTabIndex, int defaultsMask) {
        String section = (defaultsMask & 2) != 0 ? "account" : initialSection;
        String hiddenType = (defaultsMask & 4) != 0 ? "" : initialHiddenType;
        if ((defaultsMask & 8) != 0) {
            initialTabIndex = 0;
        }
        boolean checkUpdatesOnStart = (defaultsMask & 0x10) != 0;

        // Set before any view is built, so a back press during construction already returns home
        // rather than running the previous screen's action.
        activity.backAction = new ActionTask(0, activity, MainActivity.class, "showHome", "showHome()V", 0, 25);
        // The player is cleared before the settings view replaces the content.
        activity.clearPlayer();

        ArrayList liveHiddenCats = activity.store.getHiddenCategories("live");
        ArrayList vodHiddenCats = activity.store.getHiddenCategories("vod");
        ArrayList seriesHiddenCats = activity.store.getHiddenCategories("series");

        SettingsViewBuilder settingsViewBuilder = new SettingsViewBuilder(activity);

        List syncStatuses;

        ContentDatabase contentDatabase = activity.cache;
        // Locking on the cache object keeps these six reads consistent with other code that
        // synchronizes on the same ContentDatabase. If the database cannot be opened, the list is
        // empty and no sync rows are shown.
        synchronized (contentDatabase) {
            if (!contentDatabase.openOrRecreate()) {
                syncStatuses = EmptyLists.INSTANCE;
            } else {
                // A missing key becomes "", so SyncSectionStatus never receives null.
                String liveVer = contentDatabase.readSyncValue("version:live");
                if (liveVer == null) {
                   liveVer = "";
                }
                String liveSync = contentDatabase.readSyncValue("last_sync:live");
                if (liveSync == null) {
                    liveSync = "";
                }
                String vodVer = contentDatabase.readSyncValue("version:vod");
                if (vodVer == null) {
                    vodVer = "";
                }
                String vodSync = contentDatabase.readSyncValue("last_sync:vod");
                if (vodSync == null) {
                   vodSync = "";
                }
                String seriesVer = contentDatabase.readSyncValue("version:series");
                if (seriesVer == null) {
                    seriesVer = "";
                }
                String seriesSync = contentDatabase.readSyncValue("last_sync:series");
                if (seriesSync == null) {
                    seriesSync = "";
                }

                // The order is live, VOD, series. The rows are passed in this order to every
                // section builder.
                syncStatuses = ArrayUtils2.asList(new SyncSectionStatus[]{new SyncSectionStatus(
                            "live", "Live", liveVer, liveSync ),
                            new SyncSectionStatus("vod","VOD",vodVer,vodSync),
                            new SyncSectionStatus("series","Series",seriesVer,seriesSync)
                        });
            }
        }

        // Holds either the label String or a Failure. A blank label, or any Throwable while
        // loading it, falls back to "Example TV".
        Object currentAppLabelOrError;
        try {
            String appLabel = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
            currentAppLabelOrError = appLabel;
            if (StringUtils.isBlank(appLabel)) {
                currentAppLabelOrError = "Example TV";
            }
        } catch (Throwable error) {
            currentAppLabelOrError = ErrorMapper.toResult(error);
        }
        String currentAppLabel = (String)(currentAppLabelOrError instanceof Failure ? "Example TV" : currentAppLabelOrError);

        // Combines the version name and code, e.g. name 2.4 and code 31 give "2.4 (31)".
        String currentAppVersion = activity.getVersionName() + " (" + activity.getVersionCode() + ")";

        ActionTask checkForManualAppUpdateTask = new ActionTask(0, activity, MainActivity.class, "checkForManualAppUpdate", "checkForManualAppUpdate()V", 0, 29);

        SearchSubmitHandler restoreHiddenCategoryHandler = new SearchSubmitHandler(3, activity, MainActivity.class, "restoreHiddenCategory", "restoreHiddenCategory(Ljava/lang/String;Lcom/renmetor/tv/api/Category;I)V", 0);

        DialogAction showSettingsEmailDialogAction = new DialogAction(0, activity, MainActivity.class, "showSettingsEmailDialog", "showSettingsEmailDialog()V", 0, 0);

        DialogAction showResetProfileHistoryConfirmationAction = new DialogAction(0, activity, MainActivity.class, "showResetProfileHistoryConfirmation", "showResetProfileHistoryConfirmation()V", 0, 1);

        DialogAction requestActiveProfilePinResetAction = new DialogAction(0, activity, MainActivity.class, "requestActiveProfilePinReset", "requestActiveProfilePinReset()V", 0, 2);

        MainActionFunction signInToBackupButton = new MainActionFunction(activity, 13);

        MainActionFunction registerForPinResetButton = new MainActionFunction(activity, 14);

        // Read once at build time. A PIN change does not show here until the screen is rebuilt.
        boolean hasActiveProfilePin = ((SharedPreferences) activity.store.prefs).getBoolean("active_profile_has_pin", false);

        DialogAction showChangeCodeConfirmationAction = new DialogAction(0, activity, MainActivity.class, "showChangeCodeConfirmation", "showChangeCodeConfirmation()V", 0, 3);

        DialogAction showChangeParentalPinDialogAction = new DialogAction(0, activity, MainActivity.class, "showChangeParentalPinDialog", "showChangeParentalPinDialog()V", 0, 4);

        ActionTask requestParentalPinResetByEmailTask = new ActionTask(0, activity, MainActivity.class, "requestParentalPinResetByEmail", "requestParentalPinResetByEmail()V", 0, 26);

        String currentAppLanguage = activity.store.getAppLanguage();

        ActionTask showDeviceLanguageDialogTask = new ActionTask(0, activity, MainActivity.class, "showDeviceLanguageDialog", "showDeviceLanguageDialog()V", 0, 27);

        ActivityCallback signOutCallback = new ActivityCallback(activity);

        boolean isKidsProfile = activity.store.isActiveProfileKids();

        ActionTask showHomeTask = new ActionTask(0, activity, MainActivity.class, "showHome", "showHome()V", 0, 28);

        settingsViewBuilder.kidsProfile = isKidsProfile;

        // These holders are mutable boxes shared by every nav button, the back-key handler, the
        // hidden-list updater and showSection. All of them see and change the same state. The
        // hidden lists start from the store values.
        ConfirmDialogHolder screenRef = new ConfirmDialogHolder(false);
        screenRef.value = null;

        ConfirmDialogHolder liveHiddenRef = new ConfirmDialogHolder(false);
        liveHiddenRef.value = liveHiddenCats;

        ConfirmDialogHolder vodHiddenRef = new ConfirmDialogHolder(false);
        vodHiddenRef.value = vodHiddenCats;

        ConfirmDialogHolder seriesHiddenRef = new ConfirmDialogHolder(false);
        seriesHiddenRef.value = seriesHiddenCats;

        ConfirmDialogHolder dialogRef = new ConfirmDialogHolder(false);
        ConfirmDialogHolder inputRef = new ConfirmDialogHolder(false);
        ConfirmDialogHolder statusRef = new ConfirmDialogHolder(false);
        ConfirmDialogHolder focusRef = new ConfirmDialogHolder(false);

        Activity context = (Activity) settingsViewBuilder.context;

        // Phone-sized layout unless the device is a television
        int uiModeType = context.getResources().getConfiguration().uiMode & 0xf;
        // The compact layout needs both a smallest width under 600dp and a UI mode type other than
        // 4 (television). A television never gets it, whatever its width.
        settingsViewBuilder.compact = context.getResources().getConfiguration().smallestScreenWidthDp < 600 && uiModeType != 4;
        boolean compact = settingsViewBuilder.compact;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // On full layout, padding is 3.5% of the width capped at 42dp, and the gap is 1.8% capped
        // at 18dp. For a 1920px screen where 42dp is 84px and 18dp is 36px: outerPad is 67, gap is
        // 34, and availableWidth is 1920 - 134 - 34 = 1752.
        int outerPad = compact ? ViewUtils.dpToPx(12, context) : Math.min(ViewUtils.dpToPx(42, context), (int) (screenWidth * 0.035F));
        int gap = compact ? ViewUtils.dpToPx(10, context) : Math.min(ViewUtils.dpToPx(18, context), (int) (screenWidth * 0.018F));
        int availableWidth = screenWidth - outerPad * 2 - gap;
        int leftW;
        if (compact) {
            // Compact nav column is 29% of the available width with a 150dp floor. The floor wins,
            // and the content pane takes whatever remains.
            leftW = (int) (availableWidth * 0.29F);
            int minLeftW = ViewUtils.dpToPx(150, context);
            if (leftW < minLeftW) {
                leftW = minLeftW;
            }
        } else {
            // Full-layout nav column is 26% of availableWidth, clamped to 176–240dp. With the
            // numbers above, 1752 * 0.26 = 455, which lies inside 352–480px, so leftW is 455.
            leftW = Math.min(ViewUtils.dpToPx(240, context), Math.max(ViewUtils.dpToPx(176, context), (int) (availableWidth * 0.26F)));
        }

        // On full layout the content pane is at least 360dp, even if leftW plus rightW then exceed
        // availableWidth. In the example it is 1752 - 455 = 1297.
        int rightW = compact ? availableWidth - leftW : Math.max(ViewUtils.dpToPx(360, context), availableWidth - leftW);

        // Vertical padding is 4.5% of the screen height, capped at 38dp.
        int menuPad = compact ? ViewUtils.dpToPx(10, context) : Math.min(ViewUtils.dpToPx(38, context), (int) (screenHeight * 0.045F));

        GameControlsLayout root = new GameControlsLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        // Direction 0 is left-to-right, so the nav column stays on the left in right-to-left
        // locales.
        root.setLayoutDirection(0);
        root.setGravity(Gravity.CENTER);
        root.setPadding(outerPad, menuPad, outerPad, menuPad);

        // A kids profile gets a flat dark background instead of the gradient.
        if (settingsViewBuilder.kidsProfile) {
            root.setBackgroundColor(Color.rgb(4, 8, 22));
        } else {
            root.setBackground(SettingsViewBuilder.backgroundGradient());
        }

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setLayoutDirection(0);
        panel.setPadding(
                ViewUtils.dpToPx(compact ? 8 : 12, context),
                ViewUtils.dpToPx(compact ? 8 : 16, context),
                ViewUtils.dpToPx(compact ? 8 : 12, context),
                ViewUtils.dpToPx(compact ? 8 : 16, context)
        );
        panel.setBackground(settingsViewBuilder.createPanelBackground(18, 52));

        LinearLayout contentPanel = new LinearLayout(context);
        contentPanel.setOrientation(LinearLayout.VERTICAL);
        contentPanel.setLayoutDirection(0);
        contentPanel.setPadding(
                ViewUtils.dpToPx(compact ? 16 : 24, context),
                ViewUtils.dpToPx(compact ? 12 : 24, context),
                ViewUtils.dpToPx(compact ? 16 : 24, context),
                ViewUtils.dpToPx(compact ? 14 : 26, context)
        );
        contentPanel.setBackground(settingsViewBuilder.createPanelBackground(18, 46));

        ScrollView scrollView = new ScrollView(context);
        // Content is sized to its own height, which is wrap_content below. It does not stretch to
        // the viewport.
        scrollView.setFillViewport(false);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.addView(contentPanel, new ViewGroup.LayoutParams(-1, -2));

        // Filled through the nav and back button builders and later read by the first-focus task.
        // Insertion order follows the order the buttons are created.
        LinkedHashMap buttons = new LinkedHashMap<>();

        // This order matches the order the buttons are added to the panel, with "back" last.
        List sections = ArrayUtils2.asList(new String[]{"account", "profile", "hidden", "device", "about", "back"});

        // Unknown sections fall back to the account page
        ConfirmDialogHolder selectedSectionRef = new ConfirmDialogHolder(false);
        String defaultSection = "account";
        // "back" appears in sections but is not accepted here, so it cannot be the initial
        // selection and falls back to account.
        if (!MathUtils.setOf(new String[]{"account", "profile", "hidden", "device", "about"}).contains(section)) {
            section = null;
        }
        // The selection always holds one of the five content sections.
        selectedSectionRef.value = section != null ? section : defaultSection;

        ConfirmDialogHolder focusedSectionRef = new ConfirmDialogHolder(false);

        // Title

        String settingsTitle = context.getString(2131624529);
        TextView title = ViewUtils.createTextView(context, settingsTitle, 20.0F, -1, true, 16);
        title.setPadding(ViewUtils.dpToPx(4, context), 0, 0, ViewUtils.dpToPx(compact ? 10 : 18, context));

        panel.addView(title);

        int buttonHeight = ViewUtils.dpToPx(compact ? 40 : 48, context);
        int buttonSpacing = ViewUtils.dpToPx(compact ? 3 : 8, context);

        String accountName = context.getString(2131623943);

        // Every nav button gets the same holders and actions. Only the section key and label
        // differ, and the key must be one listed in sections.
        Button accountButton = SettingsViewBuilder.createNavButton(settingsViewBuilder, selectedSectionRef, focusedSectionRef, contentPanel, screenRef, dialogRef, inputRef, statusRef, focusRef, showSettingsEmailDialogAction, showResetProfileHistoryConfirmationAction, hasActiveProfilePin, signInToBackupButton, requestActiveProfilePinResetAction, registerForPinResetButton, liveHiddenRef, vodHiddenRef, seriesHiddenRef,
                hiddenType, initialTabIndex, restoreHiddenCategoryHandler, currentAppLanguage, showDeviceLanguageDialogTask, signOutCallback, showChangeCodeConfirmationAction, showChangeParentalPinDialogAction, requestParentalPinResetByEmailTask, currentAppLabel, currentAppVersion, checkForManualAppUpdateTask, syncStatuses, buttons, sections, "account", accountName);

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(-1, buttonHeight);

        ViewUtils.applyMargins(lp1, 0, ViewUtils.dpToPx(compact ? 2 : 4, context), 0, 0, 13);

        panel.addView(accountButton, lp1);

        String profileName = context.getString(2131624419);

        Button profileButton = SettingsViewBuilder.createNavButton(settingsViewBuilder, selectedSectionRef, focusedSectionRef, contentPanel, screenRef, dialogRef, inputRef, statusRef, focusRef, showSettingsEmailDialogAction, showResetProfileHistoryConfirmationAction, hasActiveProfilePin, signInToBackupButton, requestActiveProfilePinResetAction, registerForPinResetButton, liveHiddenRef, vodHiddenRef, seriesHiddenRef,
                hiddenType, initialTabIndex, restoreHiddenCategoryHandler, currentAppLanguage, showDeviceLanguageDialogTask, signOutCallback, showChangeCodeConfirmationAction, showChangeParentalPinDialogAction, requestParentalPinResetByEmailTask, currentAppLabel, currentAppVersion, checkForManualAppUpdateTask, syncStatuses, buttons, sections, "profile", profileName);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-1, buttonHeight);

        ViewUtils.applyMargins(lp2, 0, buttonSpacing, 0, 0, 13);

        panel.addView(profileButton, lp2);

        String hiddenName = context.getString(2131624174);

        Button hiddenButton = SettingsViewBuilder.createNavButton(settingsViewBuilder, selectedSectionRef, focusedSectionRef, contentPanel, screenRef, dialogRef, inputRef, statusRef, focusRef, showSettingsEmailDialogAction, showResetProfileHistoryConfirmationAction, hasActiveProfilePin, signInToBackupButton, requestActiveProfilePinResetAction, registerForPinResetButton, liveHiddenRef, vodHiddenRef, seriesHiddenRef,
                hiddenType, initialTabIndex, restoreHiddenCategoryHandler, currentAppLanguage, showDeviceLanguageDialogTask, signOutCallback, showChangeCodeConfirmationAction, showChangeParentalPinDialogAction, requestParentalPinResetByEmailTask, currentAppLabel, currentAppVersion, checkForManualAppUpdateTask, syncStatuses, buttons, sections, "hidden", hiddenName);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(-1, buttonHeight);

        ViewUtils.applyMargins(lp3, 0, ViewUtils.dpToPx(compact ? 2 : 4, context), 0, 0, 13);

        panel.addView(hiddenButton, lp3);

        String deviceName = context.getString(2131624114);

        Button deviceButton = SettingsViewBuilder.createNavButton(settingsViewBuilder, selectedSectionRef, focusedSectionRef, contentPanel, screenRef, dialogRef, inputRef, statusRef, focusRef, showSettingsEmailDialogAction, showResetProfileHistoryConfirmationAction, hasActiveProfilePin, signInToBackupButton, requestActiveProfilePinResetAction, registerForPinResetButton, liveHiddenRef, vodHiddenRef, seriesHiddenRef,
                hiddenType, initialTabIndex, restoreHiddenCategoryHandler, currentAppLanguage, showDeviceLanguageDialogTask, signOutCallback, showChangeCodeConfirmationAction, showChangeParentalPinDialogAction, requestParentalPinResetByEmailTask, currentAppLabel, currentAppVersion, checkForManualAppUpdateTask, syncStatuses, buttons, sections, "device", deviceName);

        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(-1, buttonHeight);

        ViewUtils.applyMargins(lp4, 0, buttonSpacing, 0, 0, 13);

        panel.addView(deviceButton, lp4);

        String about = context.getString(2131623936);

        Button aboutButton = SettingsViewBuilder.createNavButton(settingsViewBuilder, selectedSectionRef, focusedSectionRef, contentPanel, screenRef, dialogRef, inputRef, statusRef, focusRef, showSettingsEmailDialogAction, showResetProfileHistoryConfirmationAction, hasActiveProfilePin, signInToBackupButton, requestActiveProfilePinResetAction, registerForPinResetButton, liveHiddenRef, vodHiddenRef, seriesHiddenRef,
                hiddenType, initialTabIndex, restoreHiddenCategoryHandler, currentAppLanguage, showDeviceLanguageDialogTask, signOutCallback, showChangeCodeConfirmationAction, showChangeParentalPinDialogAction, requestParentalPinResetByEmailTask, currentAppLabel, currentAppVersion, checkForManualAppUpdateTask, syncStatuses, buttons, sections, "about", about);

        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(-1, buttonHeight);

        ViewUtils.applyMargins(lp5, 0, buttonSpacing, 0, 0, 13);

        panel.addView(aboutButton, lp5);

        // Spacer pushes the back button to the bottom
        panel.addView(new View(context), new LinearLayout.LayoutParams(-1, 0, 1.0F));

        String back = context.getString(2131624011);

        // The back button gets only the navigation state and the task that returns home.
        Button backButton = SettingsViewBuilder.createBackButton(settingsViewBuilder, selectedSectionRef, focusedSectionRef, buttons, sections, "back", back, showHomeTask);

        LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(-1, buttonHeight);

        ViewUtils.applyMargins(lp6, 0, ViewUtils.dpToPx(compact ? 6 : 16, context), 0, 0, 13);

        panel.addView(backButton, lp6);

        // The nav column has a fixed width of leftW and fills the height.
        root.addView(panel, new LinearLayout.LayoutParams(leftW, -1));

        LinearLayout.LayoutParams scrollViewLP = new LinearLayout.LayoutParams(rightW, -1);

        // The gap is applied as the left margin of the content pane, so it separates the two
        // columns.
        ViewUtils.applyMargins(scrollViewLP, gap, 0, 0, 0, 14);

        root.addView(scrollView, scrollViewLP);

        // The back-key handler receives the same holders the nav buttons change, so it acts on the
        // current screen and dialog state.
        root.backKeyHandler = new AccountBinder(screenRef, dialogRef, inputRef, statusRef, focusRef, settingsViewBuilder);
        // Receives the hidden-list holders plus the initial hidden type and tab. Results of the
        // background refresh can then redraw the hidden section in place.
        root.hiddenListsUpdater = new StreamSelectLambda(liveHiddenRef, vodHiddenRef, seriesHiddenRef, selectedSectionRef, root, contentPanel, settingsViewBuilder, focusedSectionRef, hiddenType, initialTabIndex, restoreHiddenCategoryHandler);

        // The initial section's content is rendered before the view is attached.
        SettingsViewBuilder.showSection(initialTabIndex, signInToBackupButton, registerForPinResetButton, showDeviceLanguageDialogTask, requestParentalPinResetByEmailTask, checkForManualAppUpdateTask, signOutCallback, restoreHiddenCategoryHandler, showSettingsEmailDialogAction, showResetProfileHistoryConfirmationAction, requestActiveProfilePinResetAction, showChangeCodeConfirmationAction, showChangeParentalPinDialogAction, settingsViewBuilder, contentPanel, selectedSectionRef, focusedSectionRef, screenRef, dialogRef, inputRef,
                statusRef, focusRef, liveHiddenRef, vodHiddenRef, seriesHiddenRef, hiddenType, currentAppLanguage, currentAppLabel, currentAppVersion, (String) selectedSectionRef.value, buttons, syncStatuses, hasActiveProfilePin);

        // Posted so the focus request runs once root is attached, after setContentView below.
        root.post(new DispatchTask(focusedSectionRef, buttons, selectedSectionRef, 23));

        activity.setContentView(root);

        // The hidden-category refresh runs only for a non-blank account id. The account id is
        // re-read before each background task.
        String accountId = activity.store.getAccountId();
        if (accountId != null && !StringUtils.isBlank(accountId)) {
            MathUtils.startThread(null, new ApiTask(activity, accountId, liveHiddenCats, vodHiddenCats, seriesHiddenCats, root, 0), 31);
        }

        String accountId2 = activity.store.getAccountId();
        // This task starts for any non-null id, including a blank one. The update check
        // additionally needs bit 0x10 of defaultsMask.
        if (accountId2 != null) {
            MathUtils.startThread(null, new CoroutineTask(activity, accountId2, root, 3), 31);
            if (checkUpdatesOnStart) {
                String accountId3 = activity.store.getAccountId();
                if (accountId3 != null) {
                    MathUtils.startThread(null, new TaskRunner(activity, accountId3, 6), 31);
                }
            }
        }
    }

    /**
     * Builds a focusable, clickable pill for D-pad navigation. A radius of 999dp gives fully
     * rounded ends at any height. A selected pill is a dark gradient, and any other pill is
     * translucent white.
     */
    public static final TextView createPillButton(MainActivity activity, String label, boolean selected, Callback action) {
        TextView button = new TextView(activity);
        button.setText(label);
        button.setTextSize(13.0f);
        button.setTypeface(ViewUtils.getAppTypeface(activity, true));
        button.setGravity(Gravity.CENTER);
        // -1 is opaque white.
        button.setTextColor(-1);
        button.setFocusable(true);
        button.setClickable(true);

        int[] colors = selected
                ? new int[]{Color.rgb(42, 43, 48), Color.rgb(24, 25, 30)}
                : new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)};
        // The stroke width 1 is passed unscaled, while buildPillBackground scales its focused
        // width with dpToPx.
        button.setBackground(ViewUtils.createGradientDrawable(colors, ViewUtils.dpToPx(999, activity) /* radius */, Color.argb(70, 255, 255, 255) /* stroke color */, 1 /* stroke width */));

        button.setOnClickListener(new ClickTaskListener(action, 1));

        // Receives the selected flag and the view, so the focus handler can restyle this button.
        button.setOnFocusChangeListener(new FocusHighlightListener(selected, activity, button, 0));
        return button;
    }

    /**
     * Same look as createPillButton. Only the variant values given to the click and focus
     * listeners differ.
     */
    public static final TextView createPillButtonAlt(MainActivity activity, String label, boolean selected, Callback action) {
        TextView button = new TextView(activity);
        button.setText(label);
        button.setTextSize(13.0f);
        button.setTypeface(ViewUtils.getAppTypeface(activity, true));
        button.setGravity(Gravity.CENTER);
        button.setTextColor(-1);
        button.setFocusable(true);
        button.setClickable(true);
        int[] colors = selected ? new int[] { Color.rgb(42, 43, 48), Color.rgb(24, 25, 30) } : new int[] { Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255) };
        button.setBackground(ViewUtils.createGradientDrawable(colors, ViewUtils.dpToPx(999, activity) /* radius */, Color.argb(70, 255, 255, 255) /* stroke color */, 1 /* stroke width */));

        button.setOnClickListener(new ClickTaskListener(action, 5));

        button.setOnFocusChangeListener(new FocusHighlightListener(selected, activity, button, 4));
        return button;
    }

    /**
     * Pill background for focus changes. Focused pills get a brighter fill and an opaque white
     * stroke of 2dp. Unfocused pills get a dimmer fill and a stroke of alpha 75 at width 1.
     */
    public final GradientDrawable buildPillBackground(boolean focused) {
        return ViewUtils.createGradientDrawable(
                new int[]{Color.argb(focused ? 58 : 42, 255, 255, 255),
                          Color.argb(focused ? 26 : 18, 255, 255, 255)},
                ViewUtils.dpToPx(999, this) /* radius */,
                focused ? -1 : Color.argb(75, 255, 255, 255),
                focused ? ViewUtils.dpToPx(2, this) : 1);
    }
}
