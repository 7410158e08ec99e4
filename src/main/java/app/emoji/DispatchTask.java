/*
 * Runs one selected job per instance: the int kind picks a case in run(), and each case reads its
 * inputs from the owner, target and extra slots under casts of its own. Many cases first check
 * that the screen or request they serve is still current, such as the same anchor view, stream key
 * and URL, game id, track or episode, or a view not yet released or closed, so late results leave
 * the UI alone. Kinds 11, 16, 17, 21 and 22 receive a Kotlin Result and branch between its success
 * value and Result.Failure. Kind 7 hands off to a private builder that assembles the whole music
 * library screen and sets it as the activity's content. Throwables from any case leave run()
 * through a generic rethrow helper.
 */
package app.emoji;

import app.model.ApiActionResult;
import app.model.ApiClient;
import app.model.ApiException;
import app.model.AppNotification;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.Category;
import app.model.CheckersGame;
import app.model.HomeContentItem;
import app.model.LibraryApiClient;
import app.model.MusicFavoriteItem;
import app.model.MusicTrack;
import app.model.PodcastEpisode;
import app.model.PodcastItem;
import app.model.ProfileInfo;
import app.model.StreamItem;

import app.ui.BackgroundTask2;
import app.ui.ClickAction;
import app.ui.DispatchRunnable2;
import app.ui.FocusStyler;
import app.ui.MainActionFunction;
import app.ui.MainScreenActions;
import app.ui.ScreenCloseAction;
import app.ui.ScreenExitAction;
import app.ui.ViewKeyHandler2;

import app.ui2.ActivityHost;
import app.ui2.BrowseScreen;
import app.ui2.CancelDialogListener;
import app.ui2.ClickHandler;
import app.ui2.DialogShowListener;
import app.ui2.EditorActionListener2;
import app.ui2.EpisodeClickListener2;
import app.ui2.LiveChannelsController;
import app.ui2.LoadingBarsView2;
import app.ui2.MatchScreen;
import app.ui2.MusicLibraryView;
import app.ui2.PlayerClickListener;
import app.ui2.PodcastBrowser;
import app.ui2.Screen;
import app.ui2.ScreenActionTask;
import app.ui2.ScrollChangeListener;
import app.ui2.TextChangeWatcher;
import app.ui2.SettingsViewBuilder;
import app.ui2.TextViewFocusListener;
import app.ui2.ViewUtils;

import app.integrity.IntegrityGuard;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;


import M.F_2;


import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;


/**
 * Runs one of many small UI or background jobs, chosen by kind. The constructor takes the kind
 * last. Each case casts owner, target and extra to the types it expects, so the values given at
 * construction must match that kind or run() throws ClassCastException. Kinds 1 to 23 have their
 * own case; any other value does nothing.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run(); it is final, so one instance performs the same job every time it
     * runs.
     */
    public final int kind;
    /**
     * First untyped slot, cast per kind: the MainActivity in kinds 1, 3, 4, 6 and 7, a
     * StreamPlayer in kind 8, an EditText in kind 2, or a Kotlin Result value in kinds 11, 16, 21
     * and 22.
     */
    public final Object owner;
    /**
     * Second slot, cast per kind: a host FrameLayout in kinds 1 and 4, a String in kinds 3, 5, 6,
     * 7, 8 and 17, an ApiClient in kind 9, or the screen object a Result belongs to in kinds 16
     * and 21.
     */
    public final Object target;
    /**
     * Third slot, cast per kind; in kind 6 it must be a non-null Throwable because its message is
     * read without a null check, and in kind 17 it carries the Result.
     */
    public final Object extra;

    /**
     * Only assigns the four fields, so building the task has no side effects; all work and every
     * cast happen when run() is called.
     */
    public DispatchTask(Object owner, Object target, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Builds the music library screen for kind 7: owner must be the MainActivity, target the entry
     * string and extra a HomeContentItem. It reads profile settings from the store, creates the
     * MusicLibraryView, fills its header, three content panels and bottom player bar, seeds
     * favorites and unfinished history from local storage, starts the asynchronous loads, and only
     * then calls setContentView, so the screen appears already assembled.
     */
    private final void buildPlayerScreen() {
        MainActivity activity = (MainActivity) this.owner;
        String entry = (String) this.target;
        int flags = MainActivity.defaultFlags;
        activity.setScreenAwake(true);
        // screenRef is handed to both exit actions and to the back action before the view exists;
        // its l field is filled right after MusicLibraryView is constructed, which is how those
        // actions reach the view.
        c2.n_2 screenRef = new c2.n_2(false);
        String profileId = activity.store.getActiveProfileId();
        // A missing profile id becomes the empty string, so the view is not given null for it.
        String activeProfileId = profileId == null ? "" : profileId;
        int bufferSeconds = activity.store.getDeviceBufferSizeSeconds();
        boolean hardwareAcceleration = activity.store.isHardwareAccelerationEnabled();
        // These two preferences are read straight from the store's SharedPreferences with a
        // default of true, so both features are on until a value has been saved.
        boolean backgroundMusic = ((SharedPreferences) activity.store.storage).getBoolean("background_music_enabled", true);
        boolean mediaNotification = ((SharedPreferences) activity.store.storage).getBoolean("show_media_notification", true);
        boolean kidsProfile = activity.store.isActiveProfileKids();
        // Both exit actions share the same holder and differ only by their last argument, 0 or 1.
        ScreenExitAction exitAction = new ScreenExitAction(activity, screenRef, 0);
        ScreenExitAction secondaryExitAction = new ScreenExitAction(activity, screenRef, 1);
        ApiClient api = activity.callbacks;
        HomeContentItem pendingItem = (HomeContentItem) this.extra;
        LibraryApiClient libraryApi = activity.uiState;
        MusicLibraryView musicView = new MusicLibraryView(activity, libraryApi, api, entry, activeProfileId, bufferSeconds,
                hardwareAcceleration, backgroundMusic, mediaNotification, kidsProfile, pendingItem, exitAction,
                secondaryExitAction);
        screenRef.l = musicView;
        // Assigning the adapter and back action overwrites whatever the previous screen had
        // installed on the activity.
        activity.adapter = musicView;
        activity.backAction = new ScreenCloseAction(screenRef, 0);
        FrameLayout root = musicView.root;
        // Passed as the stroke argument of roundedBackground for the pill buttons and the cover;
        // the player bar passes null in that place instead.
        Integer noStroke = 0;

        // Layout direction 0 is left-to-right and text direction 1 is first-strong, so the panel
        // order stays fixed while each text still picks its own direction.
        root.setLayoutDirection(0);
        root.setTextDirection(1);

        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        // Four gradient stops running top-left to bottom-right; a kids profile takes the first
        // colour of each pair, any other profile the second.
        int[] colors = {
                kidsProfile ? Color.rgb(15, 125, 165) : Color.rgb(220, 72, 8),
                kidsProfile ? Color.rgb(129, 44, 196) : Color.rgb(126, 30, 181),
                kidsProfile ? Color.rgb(194, 42, 151) : Color.rgb(64, 18, 89),
                kidsProfile ? Color.rgb(17, 67, 102) : Color.rgb(211, 17, 63)
        };
        root.setBackground(new GradientDrawable(orientation, colors));

        // small and compact pick one of three size tiers used throughout the builder: small first,
        // then compact, else the large values. For example the header's side padding is 8, 18 or
        // 28 dp.
        boolean small = ViewUtils.isSmallScreen(activity);
        boolean compact = musicView.isCompactLayout();

        LinearLayout header = new LinearLayout(activity);
        // Horizontal row (orientation 0) centred vertically (gravity 16) holding the back button,
        // the title block and the search field.
        header.setOrientation(0);
        header.setLayoutDirection(0);
        header.setGravity(16);
        header.setPadding(
                ViewUtils.dp(small ? 8 : (compact ? 18 : 28), activity),
                ViewUtils.dp(small ? 6 : 14, activity),
                ViewUtils.dp(small ? 8 : (compact ? 18 : 28), activity),
                0
        );

        View backButton;
        // Small screens use the helper back button driven by a ScreenActionTask; other screens
        // turn a text label into a focusable, clickable button with its own click and focus
        // listeners and a pill background.
        if (ViewUtils.isSmallScreen(activity)) {
            backButton = ViewUtils.createBackButton(activity, kidsProfile, new ScreenActionTask(musicView, 6));
        } else {
            TextView backLabel = ViewUtils.createLabel(activity, "\u2039", 32.0f, -1, true, 17);
            backButton = backLabel;
            // A generated id is needed because the focus links set after the search field refer to
            // the back button by id.
            backButton.setId(View.generateViewId());
            backButton.setFocusable(true);
            backButton.setClickable(true);
            backButton.setContentDescription(activity.getString(2131624011));
            backButton.setBackground(musicView.pillBackground(false));
            backButton.setOnClickListener(new PlayerClickListener(musicView, 7));
            backButton.setOnFocusChangeListener(new TextViewFocusListener(backLabel, musicView));
        }
        // The back button is square: 38 dp on small screens, 44 dp otherwise.
        int btnSize = ViewUtils.dp(small ? 38 : 44, activity);
        header.addView(backButton, new LinearLayout.LayoutParams(btnSize, btnSize));

        // Title + subtitle
        LinearLayout titleBlock = new LinearLayout(activity);
        // Vertical column added with weight 1, so it takes whatever width the back button and
        // search field leave free.
        titleBlock.setOrientation(1);
        titleBlock.setPadding(ViewUtils.dp(small ? 8 : 16, activity), 0, 0, 0);
        String title = activity.getString(2131624294);
        // The created title and subtitle views are stored on musicView as they are added, so the
        // view holds references to both.
        titleBlock.addView(musicView.screenTitle = ViewUtils.createText(activity, title,
                small ? 20.0f : (compact ? 25.0f : 31.0f), -1, true, 16));
        String subtitle = activity.getString(2131624306);
        titleBlock.addView(musicView.screenSubtitle = ViewUtils.createText(activity, subtitle,
                small ? 9.0f : (compact ? 11.0f : 13.0f), MusicLibraryView.secondaryTextColor(), false, 24));
        header.addView(titleBlock, new LinearLayout.LayoutParams(0, -2, 1.0f));

        // The search field repeats the root's forced left-to-right layout and first-strong text
        // direction.
        EditText searchInput = new EditText(activity);
        searchInput.setId(View.generateViewId());
        searchInput.setLayoutDirection(0);
        searchInput.setTextDirection(1);
        searchInput.setHint(activity.getString(2131624502));
        searchInput.setHintTextColor(MusicLibraryView.secondaryTextColor());
        searchInput.setTextColor(-1);
        searchInput.setTextSize(small ? 11.0f : (compact ? 13.0f : 15.0f));
        searchInput.setSingleLine(true);
        // Input type 1 is plain text and IME option 3 is the search action, so the keyboard shows
        // a search key whose press goes to the editor-action listener set below.
        searchInput.setInputType(1);
        searchInput.setImeOptions(3);
        searchInput.setShowSoftInputOnFocus(true);
        searchInput.setPadding(ViewUtils.dp(18, activity), 0, ViewUtils.dp(18, activity), 0);
        // Rounded field on the card colour with an 18 dp radius; the border colour differs for
        // kids profiles.
        searchInput.setBackground(musicView.roundedBackground(musicView.cardColor(), ViewUtils.dp(18, activity),
                kidsProfile ? Color.rgb(116, 78, 151) : Color.rgb(45, 47, 53), 1));
        // Text changes, focus styling, clicks and editor actions each go to musicView through
        // their own listener kind number.
        searchInput.addTextChangedListener(new TextChangeWatcher(0, musicView));
        searchInput.setOnFocusChangeListener(new FocusStyler(13, musicView, searchInput));
        searchInput.setOnClickListener(new ClickHandler(17, musicView, searchInput));
        searchInput.setOnEditorActionListener(new EditorActionListener2(musicView, searchInput, 1));
        musicView.searchInput = searchInput;
        // On small screens the search field is capped to 28% of the screen width.
        int searchWidth = ViewUtils.dp(small
                ? a.a_2.k(ViewUtils.screenWidthDp(activity) * 28 / 100, 150, 230)
                : (compact ? 270 : 360), activity);
        int searchHeight = ViewUtils.dp(small ? 38 : (compact ? 48 : 54), activity);
        // Worked example for small screens: a 600 dp wide screen gives 600 * 28 / 100 = 168, which
        // is passed with the bounds 150 and 230; compact and large screens use fixed 270 and 360
        // dp, and the height is 38, 48 or 54 dp.
        header.addView(searchInput, new LinearLayout.LayoutParams(searchWidth, searchHeight));

        // Navigation hints for D-pad
        backButton.setNextFocusRightId(musicView.searchInput.getId());
        // Each outer edge of the header points focus at itself: left from the back button and
        // right from the search field go nowhere, so the D-pad cannot leave the header sideways.
        backButton.setNextFocusLeftId(backButton.getId());
        musicView.searchInput.setNextFocusLeftId(backButton.getId());
        musicView.searchInput.setNextFocusRightId(musicView.searchInput.getId());

        // The header is pinned to the top (gravity 48) with a fixed height of 62, 82 or 94 dp; the
        // content panels start a few dp lower, at 66, 88 or 102 dp.
        root.addView(header, new FrameLayout.LayoutParams(-1, ViewUtils.dp(small ? 62 : (compact ? 82 : 94), activity), 48));

        // Main content: category, artist and library columns side by side.
        boolean panelsSmall = ViewUtils.isSmallScreen(activity);
        boolean panelsCompact = musicView.isCompactLayout();
        int contentTop = ViewUtils.dp(panelsSmall ? 66 : (panelsCompact ? 88 : 102), activity);
        // Height kept free for the player bar; it is added to the content area's bottom margin
        // further down.
        int playerReserve = ViewUtils.dp(panelsSmall ? 62 : (panelsCompact ? 84 : 104), activity);
        int gap = ViewUtils.dp(panelsSmall ? 4 : (panelsCompact ? 7 : 10), activity);
        // Semi-transparent panel fill (alpha 128 or 120 of 255), so the background gradient shows
        // through the panels.
        int panelColor = kidsProfile ? Color.argb(128, 13, 8, 29) : Color.argb(120, 7, 3, 11);
        LinearLayout contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(0);
        contentLayout.setGravity(48);
        // Clipping is turned off so children may draw outside their own bounds without being cut
        // off.
        contentLayout.setClipChildren(false);
        contentLayout.setClipToPadding(false);
        musicView.contentLayout = contentLayout;
        (musicView.categoryPanelView = MusicLibraryView.createPanel(musicView, panelsSmall, panelsCompact, panelColor))
                .addView(musicView.sectionHeader(2131624297));

        // Category list: a vertical row inside a ScrollView that fills the rest of the panel below
        // its section header (height 0 with weight 1).
        LinearLayout categoryRow = new LinearLayout(activity);
        categoryRow.setOrientation(1);
        musicView.categoryRow = categoryRow;
        ScrollView categoriesScroll = new ScrollView(activity);
        categoriesScroll.addView(musicView.categoryRow);
        // Scroll listeners are added only on small screens; the category, artist and track lists
        // get none on larger layouts.
        if (panelsSmall) {
            categoriesScroll.setOnScrollChangeListener(new ScrollChangeListener(0, musicView));
        }
        musicView.categoryScrollView = categoriesScroll;
        musicView.categoryPanelView.addView(categoriesScroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        // Column widths come from weights, not fixed sizes. On large screens they are 0.9, 1.05
        // and 3.1, so the library column gets 3.1 / 5.05, about 61% of the width left after gaps;
        // on small screens it gets 3.0 / 4.5, about 67%.
        LinearLayout.LayoutParams categoryParams = new LinearLayout.LayoutParams(0, -1,
                panelsSmall ? 0.68f : (panelsCompact ? 0.82f : 0.9f));
        categoryParams.rightMargin = gap;
        musicView.contentLayout.addView(musicView.categoryPanelView, categoryParams);

        (musicView.artistPanelView = MusicLibraryView.createPanel(musicView, panelsSmall, panelsCompact, panelColor))
                .addView(musicView.sectionHeader(2131624296));

        // The artist panel is built the same way as the category panel, with its own header, row
        // and scroll view stored on musicView.
        LinearLayout artistRow = new LinearLayout(activity);
        artistRow.setOrientation(1);
        musicView.artistRow = artistRow;
        ScrollView artistsScroll = new ScrollView(activity);
        artistsScroll.addView(musicView.artistRow);
        if (panelsSmall) {
            artistsScroll.setOnScrollChangeListener(new ScrollChangeListener(1, musicView));
        }
        musicView.artistScrollView = artistsScroll;
        musicView.artistPanelView.addView(artistsScroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        LinearLayout.LayoutParams artistParams = new LinearLayout.LayoutParams(0, -1,
                panelsSmall ? 0.82f : (panelsCompact ? 0.95f : 1.05f));
        artistParams.rightMargin = gap;
        musicView.contentLayout.addView(musicView.artistPanelView, artistParams);

        // albumColumn is created now but added to the library panel only after the two back
        // buttons and the continue section, which fixes their top-to-bottom order.
        LinearLayout albumColumn = new LinearLayout(activity);
        albumColumn.setOrientation(1);
        musicView.albumRow = albumColumn;
        musicView.libraryPanelView = MusicLibraryView.createPanel(musicView, panelsSmall, panelsCompact, panelColor);

        TextView backToAlbumsButton = ViewUtils.createLabel(activity,
                ViewHelpers.concat("\u2190  ", activity.getString(2131624013)),
                panelsSmall ? 10.0f : (panelsCompact ? 12.0f : 14.0f), -1, true, 16);
        // Both back buttons start with visibility 8 (GONE), so they take no space until something
        // makes them visible.
        backToAlbumsButton.setVisibility(8);
        backToAlbumsButton.setFocusable(true);
        backToAlbumsButton.setClickable(true);
        backToAlbumsButton.setPadding(ViewUtils.dp(panelsSmall ? 10 : 14, activity), 0,
                ViewUtils.dp(panelsSmall ? 10 : 14, activity), 0);
        backToAlbumsButton.setBackground(musicView.roundedBackground(
                kidsProfile ? Color.argb(125, 74, 48, 118) : Color.argb(115, 24, 20, 31),
                ViewUtils.dp(12, activity), noStroke, 1));
        backToAlbumsButton.setOnClickListener(new PlayerClickListener(musicView, 5));
        backToAlbumsButton.setOnFocusChangeListener(new TextViewFocusListener(musicView, backToAlbumsButton, 0));
        musicView.searchBackButton = backToAlbumsButton;
        // Wrap-content width with a fixed height of 32, 38 or 42 dp and a small gap below each
        // button.
        LinearLayout.LayoutParams albumsButtonParams = new LinearLayout.LayoutParams(-2,
                ViewUtils.dp(panelsSmall ? 32 : (panelsCompact ? 38 : 42), activity));
        albumsButtonParams.bottomMargin = ViewUtils.dp(panelsSmall ? 4 : 7, activity);
        musicView.libraryPanelView.addView(backToAlbumsButton, albumsButtonParams);

        TextView backToFavoritesButton = ViewUtils.createLabel(activity,
                ViewHelpers.concat("\u2190  ", activity.getString(2131623970)),
                panelsSmall ? 10.0f : (panelsCompact ? 12.0f : 14.0f), -1, true, 16);
        backToFavoritesButton.setVisibility(8);
        backToFavoritesButton.setFocusable(true);
        backToFavoritesButton.setClickable(true);
        backToFavoritesButton.setPadding(ViewUtils.dp(panelsSmall ? 10 : 14, activity), 0,
                ViewUtils.dp(panelsSmall ? 10 : 14, activity), 0);
        backToFavoritesButton.setBackground(musicView.roundedBackground(
                kidsProfile ? Color.argb(125, 74, 48, 118) : Color.argb(115, 24, 20, 31),
                ViewUtils.dp(12, activity), noStroke, 1));
        backToFavoritesButton.setOnClickListener(new PlayerClickListener(musicView, 6));
        backToFavoritesButton.setOnFocusChangeListener(new TextViewFocusListener(musicView, backToFavoritesButton, 1));
        musicView.favoritesBackButton = backToFavoritesButton;
        LinearLayout.LayoutParams favoritesButtonParams = new LinearLayout.LayoutParams(-2,
                ViewUtils.dp(panelsSmall ? 32 : (panelsCompact ? 38 : 42), activity));
        favoritesButtonParams.bottomMargin = ViewUtils.dp(panelsSmall ? 4 : 7, activity);
        musicView.libraryPanelView.addView(backToFavoritesButton, favoritesButtonParams);

        // Also starts hidden; it holds the section header and a horizontally scrolling row,
        // continueRow, stored on musicView.
        LinearLayout continueSection = new LinearLayout(activity);
        continueSection.setOrientation(1);
        continueSection.setVisibility(8);
        continueSection.addView(musicView.sectionHeader(2131624087));
        musicView.continueSection = continueSection;

        LinearLayout continueRow = new LinearLayout(activity);
        continueRow.setOrientation(0);
        continueRow.setGravity(16);
        continueRow.setClipChildren(false);
        continueRow.setClipToPadding(false);
        continueRow.setPadding(
                ViewUtils.dp(6, activity),
                ViewUtils.dp(3, activity),
                ViewUtils.dp(12, activity),
                ViewUtils.dp(5, activity));
        musicView.continueRow = continueRow;
        HorizontalScrollView continueScroll = new HorizontalScrollView(activity);
        // The scroll bar is hidden and clipping is off, so items in the row are not cut at the
        // scroll edges.
        continueScroll.setHorizontalScrollBarEnabled(false);
        continueScroll.setClipChildren(false);
        continueScroll.setClipToPadding(false);
        continueScroll.addView(musicView.continueRow);
        musicView.continueSection.addView(continueScroll,
                new LinearLayout.LayoutParams(-1, ViewUtils.dp(panelsCompact ? 70 : 78, activity)));
        musicView.libraryPanelView.addView(musicView.continueSection);
        musicView.libraryPanelView.addView(albumColumn);

        String tracksTitleText = activity.getString(2131624209);
        TextView tracksTitle = ViewUtils.createText(activity, tracksTitleText, panelsCompact ? 12.0f : 14.0f,
                MusicLibraryView.secondaryTextColor(), false, 24);
        // Small left, top and bottom padding lines this label up with the track rows below it.
        tracksTitle.setPadding(ViewUtils.dp(6, activity), ViewUtils.dp(4, activity), 0, ViewUtils.dp(6, activity));
        musicView.status = tracksTitle;
        musicView.libraryPanelView.addView(tracksTitle);

        LinearLayout tracksLayout = new LinearLayout(activity);
        tracksLayout.setOrientation(1);
        tracksLayout.setPadding(ViewUtils.dp(4, activity), ViewUtils.dp(2, activity), ViewUtils.dp(8, activity),
                ViewUtils.dp(12, activity));
        musicView.trackColumn = tracksLayout;
        ScrollView tracksScroll = new ScrollView(activity);
        tracksScroll.setVerticalScrollBarEnabled(false);
        tracksScroll.addView(musicView.trackColumn);
        if (panelsSmall) {
            tracksScroll.setOnScrollChangeListener(new ScrollChangeListener(2, musicView));
        }
        musicView.trackScrollView = tracksScroll;
        // The track list takes all remaining height of the library panel (height 0, weight 1)
        // after the fixed items above it.
        musicView.libraryPanelView.addView(tracksScroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        musicView.contentLayout.addView(musicView.libraryPanelView,
                new LinearLayout.LayoutParams(0, -1, panelsSmall ? 3.0f : (panelsCompact ? 2.7f : 3.1f)));

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-1, -1);
        contentParams.leftMargin = ViewUtils.dp(panelsSmall ? 7 : (panelsCompact ? 12 : 24), activity);
        contentParams.rightMargin = ViewUtils.dp(panelsSmall ? 7 : (panelsCompact ? 14 : 24), activity);
        contentParams.topMargin = contentTop;
        // Keep the panels above the player bar.
        contentParams.bottomMargin = ViewUtils.dp(panelsSmall ? 8 : 18, activity) + playerReserve;
        // Worked check for compact screens: the bar is 68 dp tall with an 8 dp bottom margin, 76
        // dp in all, while the content keeps 18 + 84 = 102 dp free at the bottom; on large screens
        // it is 90 dp of bar against 122 dp, and on small screens 58 dp against 70 dp.
        root.addView(musicView.contentLayout, contentParams);

        // Bottom player bar
        boolean barSmall = ViewUtils.isSmallScreen(activity);
        boolean barCompact = musicView.isCompactLayout();
        LinearLayout playerBar = ViewHelpers.createGravityLayout(activity, 0, 16);
        playerBar.setPadding(ViewUtils.dp(barSmall ? 6 : 10, activity), ViewUtils.dp(barSmall ? 4 : 8, activity),
                ViewUtils.dp(barSmall ? 6 : 12, activity), ViewUtils.dp(barSmall ? 4 : 8, activity));
        int barColor = kidsProfile ? Color.argb(150, 16, 10, 34) : Color.argb(145, 5, 2, 8);
        // The bar's background passes null as stroke and 0 as last argument, unlike the buttons
        // and the cover.
        playerBar.setBackground(musicView.roundedBackground(barColor, ViewUtils.dp(18, activity), null, 0));
        playerBar.setVisibility(0);
        musicView.playerBar = playerBar;

        ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImageResource(2131165204);
        cover.setBackground(musicView.roundedBackground(musicView.cardColor(), ViewUtils.dp(12, activity), noStroke, 1));
        musicView.playerCover = cover;
        musicView.playerBar.addView(cover, new LinearLayout.LayoutParams(
                ViewUtils.dp(barSmall ? 40 : (barCompact ? 54 : 66), activity),
                ViewUtils.dp(barSmall ? 40 : (barCompact ? 54 : 66), activity)
        ));

        // Equalizer bars showing the playback state next to the cover.
        int equalizerColor = kidsProfile ? Color.rgb(91, 230, 255) : Color.rgb(255, 35, 82);
        int equalizerAccent = kidsProfile ? Color.rgb(244, 116, 201) : Color.rgb(255, 122, 45);
        // The equalizer is stored on musicView; kind 15 stops its animation when the current track
        // fails.
        LoadingBarsView2 equalizer = musicView.playerEqualizer = new LoadingBarsView2(activity, equalizerColor, equalizerAccent);
        LinearLayout.LayoutParams equalizerParams = new LinearLayout.LayoutParams(
                ViewUtils.dp(barSmall ? 22 : (barCompact ? 30 : 38), activity),
                ViewUtils.dp(barSmall ? 22 : (barCompact ? 28 : 34), activity)
        );
        equalizerParams.leftMargin = ViewUtils.dp(barSmall ? 5 : 10, activity);
        musicView.playerBar.addView(equalizer, equalizerParams);

        LinearLayout infoColumn = new LinearLayout(activity);
        infoColumn.setOrientation(1);
        infoColumn.setPadding(ViewUtils.dp(barSmall ? 6 : 12, activity), 0, ViewUtils.dp(barSmall ? 4 : 8, activity), 0);

        String playerTitleText = activity.getString(2131624294);
        TextView playerTitle = ViewUtils.createText(activity, playerTitleText,
                barSmall ? 11.0f : (barCompact ? 14.0f : 17.0f), -1, true, 16);
        // The title is kept to one line and cut with an ellipsis at the end, so long names do not
        // make the bar taller.
        playerTitle.setMaxLines(1);
        playerTitle.setEllipsize(TextUtils.TruncateAt.END);
        musicView.playerTitle = playerTitle;
        String playerDetailText = activity.getString(2131624306);
        musicView.playerDetail = ViewUtils.createText(activity, playerDetailText,
                barSmall ? 8.0f : (barCompact ? 10.0f : 12.0f), MusicLibraryView.secondaryTextColor(), false, 24);
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // Progress runs from 0 to 1000, so a position is expressed in thousandths: 90 s into a 180
        // s track would be 500.
        progressBar.setMax(1000);
        progressBar.setProgress(0);
        ViewUtils.styleProgress(progressBar);
        musicView.playerProgress = progressBar;
        infoColumn.addView(musicView.playerTitle);
        infoColumn.addView(musicView.playerDetail);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-1, ViewUtils.dp(3, activity));
        progressParams.topMargin = ViewUtils.dp(5, activity);
        infoColumn.addView(musicView.playerProgress, progressParams);
        musicView.playerBar.addView(infoColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));

        // Playback controls
        TextView prev = musicView.roundButton("\u2503\u25c0", barSmall ? 11.0f : (barCompact ? 15.0f : 17.0f));
        // Each control's listener carries its own kind number; play/pause alone uses a
        // ClickHandler and is stored on musicView, because kind 15 later replaces its text and
        // listener.
        prev.setOnClickListener(new PlayerClickListener(musicView, 0));
        TextView rewind = musicView.roundButton("\u221210", barSmall ? 9.0f : (barCompact ? 12.0f : 14.0f));
        rewind.setContentDescription("\u221210 secondes");
        rewind.setOnClickListener(new PlayerClickListener(musicView, 1));
        TextView repeat = musicView.roundButton("\u21bb", barSmall ? 13.0f : (barCompact ? 17.0f : 20.0f));
        repeat.setContentDescription(activity.getString(2131624485));
        repeat.setOnClickListener(new PlayerClickListener(musicView, 2));
        TextView playPause = musicView.roundButton("\u2161", barSmall ? 15.0f : (barCompact ? 19.0f : 22.0f));
        playPause.setOnClickListener(new ClickHandler(16, musicView, playPause));
        musicView.playPause = playPause;
        TextView forward = musicView.roundButton("+10", barSmall ? 9.0f : (barCompact ? 12.0f : 14.0f));
        forward.setContentDescription("+10 secondes");
        forward.setOnClickListener(new PlayerClickListener(musicView, 3));
        TextView next = musicView.roundButton("\u25b6\u2503", barSmall ? 11.0f : (barCompact ? 15.0f : 17.0f));
        next.setOnClickListener(new PlayerClickListener(musicView, 4));

        // The order of this list sets both the left-right focus order and the order in which the
        // buttons are added to the bar.
        List playerControls = O1.l_2.B(new TextView[]{prev, rewind, repeat, musicView.playPause, forward, next});
        Set seekControls = a.a_2.y(new TextView[]{rewind, repeat, forward});
        // Every control needs its id before the second loop, which links each button to its
        // neighbours by id.
        for (Object control : playerControls) {
            View controlView = (TextView) control;
            controlView.setId(View.generateViewId());
            controlView.setOnKeyListener(new ViewKeyHandler2(2, musicView));
        }
        int index = 0;
        for (Object control : playerControls) {
            int nextIndex = index + 1;
            View button = (TextView) control;
            // When no neighbour comes back for an index, the button targets its own id, so left at
            // the first control and right at the last keep focus where it is.
            View previousButton = (TextView) O1.k_2.M(playerControls, index - 1);
            button.setNextFocusLeftId(previousButton != null ? previousButton.getId() : button.getId());
            View followingButton = (TextView) O1.k_2.M(playerControls, nextIndex);
            button.setNextFocusRightId(followingButton != null ? followingButton.getId() : button.getId());
            // Seek buttons are narrower than the other controls.
            boolean seek = seekControls.contains(button);
            // On large screens seek buttons are 50 dp wide and the others 56 dp, all 56 dp tall
            // with a 6 dp left margin; small screens use 30, 34 and 2 dp.
            int width = seek ? (barSmall ? 30 : (barCompact ? 42 : 50)) : (barSmall ? 34 : (barCompact ? 48 : 56));
            LinearLayout.LayoutParams controlParams = new LinearLayout.LayoutParams(ViewUtils.dp(width, activity),
                    ViewUtils.dp(barSmall ? 34 : (barCompact ? 48 : 56), activity));
            controlParams.leftMargin = ViewUtils.dp(barSmall ? 2 : (barCompact ? 4 : 6), activity);
            musicView.playerBar.addView(button, controlParams);
            index = nextIndex;
        }

        // Invisible 1px anchor at the end of the player bar.
        FrameLayout focusAnchor = new FrameLayout(activity);
        // An alpha of 0.01 keeps the anchor practically invisible, and it cannot take focus
        // itself.
        focusAnchor.setAlpha(0.01f);
        focusAnchor.setFocusable(false);
        musicView.focusAnchor = focusAnchor;
        musicView.playerBar.addView(focusAnchor, new LinearLayout.LayoutParams(1, 1));

        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-1,
                ViewUtils.dp(barSmall ? 54 : (barCompact ? 68 : 82), activity), 80);
        barParams.leftMargin = ViewUtils.dp(barSmall ? 7 : (barCompact ? 14 : 24), activity);
        barParams.rightMargin = ViewUtils.dp(barSmall ? 7 : (barCompact ? 14 : 24), activity);
        barParams.bottomMargin = ViewUtils.dp(barSmall ? 4 : 8, activity);
        root.addView(musicView.playerBar, barParams);

        LocalStore store = musicView.database;
        // The store's favorites, passed through the helper with 200, fill both
        // musicView.libraryTracks and the favorites map; both are cleared first, so nothing from
        // an earlier build remains.
        List favoriteList = O1.k_2.U(200, store.getMusicFavorites());
        ArrayList favorites = musicView.libraryTracks;
        favorites.clear();
        favorites.addAll(favoriteList);
        LinkedHashMap favoriteIds = musicView.favorites;
        favoriteIds.clear();
        // The map goes from content id to favorite id; kind 14 looks tracks up in it by id.
        for (MusicFavoriteItem favorite : (List<MusicFavoriteItem>) favoriteList) {
            favoriteIds.put(favorite.contentId, favorite.favoriteId);
        }
        // Tracks that were started but not finished can be resumed.
        ArrayList continueTracks = musicView.continueItems;
        continueTracks.clear();
        ArrayList history = store.getMusicHistory(musicView.profileKey);
        ArrayList unfinished = new ArrayList<>();
        for (Object entryItem : history) {
            HomeContentItem item = (HomeContentItem) entryItem;
            // Only entries of type music_track count. Example: position 30 with duration 200 is
            // kept; position 0, position 200 of 200, or any duration of 0 is skipped, so an entry
            // without a known length never shows here.
            if (Objects.equals(item.contentType, "music_track")) {
                int position = item.position;
                if (position > 0) {
                    int duration = item.duration;
                    if (duration > 0 && position < duration) {
                        unfinished.add(entryItem);
                    }
                }
            }
        }
        continueTracks.addAll(unfinished);
        // The continue row is drawn from local data before any of the loads below start.
        musicView.renderContinueRow();
        musicView.loadCategories(true, null);
        MusicLibraryView.reloadArtists(musicView, true, 2);
        // The album request id is incremented before it is passed, so this task carries a higher
        // id than any earlier album request made by this view.
        a.a_2.B("music-albums", new app.ui2.AlbumFetchTask(musicView, 1, ++musicView.albumRequestId), 23);
        musicView.resetSearch();
        a.a_2.B("music-favorites", new ScreenActionTask(musicView, 2), 23);
        HomeContentItem pending = musicView.resumeItem;
        // The resume item is posted on root, which is attached only by the setContentView call at
        // the end, so it runs once the screen is on the window.
        if (pending != null) {
            root.post(new DispatchRunnable2(25, musicView, pending));
        }
        // The progress updater is queued on the view's main handler; kind 15 removes it when the
        // current track fails.
        musicView.mainHandler.post(musicView.progressUpdater);
        // The content is replaced last, after every view and every load has been set up.
        activity.setContentView(root);
    }

    /**
     * Each case reads the three slots under its own casts and ends with return, so no case falls
     * through into the next. Any exception, including a ClassCastException from a slot of the
     * wrong type, reaches the catch at the end.
     */
    @Override
    public final void run() {
        // Checked exceptions (e.g. from JSONObject.put) are rethrown unchanged.
        try {
            switch (this.kind) {
                case 1: {
                    int flags = MainActivity.defaultFlags;
                    MainActivity activity = (MainActivity) this.owner;
                    FrameLayout host = (FrameLayout) this.target;
                    Screen placement = (Screen) this.extra;
                    // The host captured when the task was made is used only if it is still the
                    // activity's anchor and attached; a host that was replaced or detached in the
                    // meantime is ignored.
                    if (activity.anchorView == host && host.isAttachedToWindow()) {
                        activity.scheduleNotification(host, placement);
                    }
                    return;
                }
                case 2: {
                    int flags = MainActivity.defaultFlags;
                    MainActivity activity = (MainActivity) this.extra;
                    EditText primaryInput = (EditText) this.owner;
                    EditText fallbackInput = (EditText) this.target;
                    // owner is preferred over target both for focus and for the keyboard; when
                    // both are null the case does nothing.
                    View focusTarget;
                    if (primaryInput == null) {
                        focusTarget = fallbackInput;
                    } else {
                        focusTarget = primaryInput;
                    }
                    if (focusTarget != null) {
                        focusTarget.requestFocus();
                    }
                    if (primaryInput == null) {
                        primaryInput = fallbackInput;
                    }
                    if (primaryInput != null) {
                        ViewUtils.showKeyboard(activity, primaryInput);
                    }
                    return;
                }
                case 3: {
                    MainActivity activity = (MainActivity) this.owner;
                    String code = (String) this.target;
                    String detail = (String) this.extra;
                    // The cancelled flag is set, the key handler removed and back rebound to the
                    // exit confirmation before the players, loader, controller and home are
                    // released, so no old handler remains while the error screen is built.
                    activity.cancelled = true;
                    activity.keyEventHandler = null;
                    activity.backAction = new MainScreenActions(0, activity, MainActivity.class, "showExitConfirmation",
                            "showExitConfirmation()V", 0, 5);
                    activity.releasePlayer(true);
                    activity.releaseAnimationHost();
                    activity.releaseLoader();
                    activity.releaseController();
                    activity.releaseHome();
                    activity.clearPlayer();
                    int titleRes;
                    int detailRes;
                    // Three known codes pick matching title and detail strings; any other code
                    // uses one shared resource for both title and detail.
                    switch (code) {
                        case "DEVICE_BLOCKED":
                            titleRes = 2131624111;
                            detailRes = 2131624110;
                            break;
                        case "ACCOUNT_EXPIRED":
                            titleRes = 2131623939;
                            detailRes = 2131623938;
                            break;
                        case "ACCOUNT_NOT_ELIGIBLE":
                            titleRes = 2131623942;
                            detailRes = 2131623941;
                            break;
                        default:
                            titleRes = 2131623937;
                            detailRes = 2131623937;
                            break;
                    }
                    String title = activity.getString(titleRes);
                    // A detail passed by the caller is kept unless the check on it holds, in which
                    // case the code's default detail string replaces it.
                    if (j2.e_2.O(detail)) {
                        detail = activity.getString(detailRes);
                    }
                    SettingsViewBuilder builder = new SettingsViewBuilder(activity);
                    MainActionFunction mainAction = new MainActionFunction(activity, 7);
                    MainScreenActions changeCodeAction = new MainScreenActions(0, activity, MainActivity.class,
                            "showChangeCodeConfirmation", "showChangeCodeConfirmation()V", 0, 6);
                    // Compact when the smallest width is under 600 dp and the UI mode type, masked
                    // with 0xf, is not television (4). Example: a 411 dp phone is compact; a
                    // television is not, whatever its width.
                    boolean compactLayout = activity.getResources().getConfiguration().smallestScreenWidthDp < 600
                            && (activity.getResources().getConfiguration().uiMode & 0xf) != 4;
                    LinearLayout screenLayout = new LinearLayout(activity);
                    screenLayout.setOrientation(1);
                    screenLayout.setLayoutDirection(0);
                    screenLayout.setGravity(17);
                    screenLayout.setPadding(ViewUtils.dp(compactLayout ? 24 : 56, activity), ViewUtils.dp(32, activity),
                            ViewUtils.dp(compactLayout ? 24 : 56, activity), ViewUtils.dp(32, activity));
                    screenLayout.setBackground(SettingsViewBuilder.screenBackground());
                    LinearLayout card = ViewHelpers.createGravityLayout(activity, 1, 17);
                    card.setPadding(ViewUtils.dp(compactLayout ? 22 : 38, activity),
                            ViewUtils.dp(compactLayout ? 22 : 34, activity),
                            ViewUtils.dp(compactLayout ? 22 : 38, activity),
                            ViewUtils.dp(compactLayout ? 24 : 38, activity));
                    card.setBackground(builder.cardBackground(22, 72));
                    card.addView(ViewUtils.createLabel(activity, "!", compactLayout ? 30.0f : 38.0f,
                                    Color.rgb(255, 82, 105), true, 17),
                            new LinearLayout.LayoutParams(ViewUtils.dp(compactLayout ? 58 : 72, activity),
                                    ViewUtils.dp(compactLayout ? 58 : 72, activity)));
                    TextView titleView = ViewUtils.createLabel(activity, title, compactLayout ? 24.0f : 32.0f, -1, true, 17);
                    titleView.setMaxLines(2);
                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.setMargins(titleParams, 0, ViewUtils.dp(14, activity), 0, 0, 13);
                    card.addView(titleView, titleParams);
                    TextView detailView = ViewUtils.createLabel(activity, detail, compactLayout ? 15.0f : 18.0f,
                            Color.rgb(180, 190, 205), false, 17);
                    detailView.setMaxLines(4);
                    LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.setMargins(detailParams, 0, ViewUtils.dp(12, activity), 0, 0, 13);
                    card.addView(detailView, detailParams);
                    String primaryLabel = activity.getString(2131624494);
                    // The primary button runs MainActionFunction kind 7; the second button, built
                    // with false, opens the change-code confirmation.
                    Button primaryButton = builder.createButton(primaryLabel, true, mainAction);
                    LinearLayout.LayoutParams primaryParams = new LinearLayout.LayoutParams(
                            compactLayout ? -1 : ViewUtils.dp(340, activity), ViewUtils.dp(compactLayout ? 48 : 54, activity));
                    ViewUtils.setMargins(primaryParams, 0, ViewUtils.dp(24, activity), 0, 0, 13);
                    card.addView(primaryButton, primaryParams);
                    String changeCodeLabel = activity.getString(2131624042);
                    Button changeCodeButton = builder.createButton(changeCodeLabel, false, changeCodeAction);
                    LinearLayout.LayoutParams changeCodeParams = new LinearLayout.LayoutParams(
                            compactLayout ? -1 : ViewUtils.dp(340, activity), ViewUtils.dp(compactLayout ? 46 : 50, activity));
                    ViewUtils.setMargins(changeCodeParams, 0, ViewUtils.dp(12, activity), 0, 0, 13);
                    card.addView(changeCodeButton, changeCodeParams);
                    // The card is 620 dp wide on larger screens and full width when compact; this
                    // screen replaces the current content entirely.
                    screenLayout.addView(card, new LinearLayout.LayoutParams(compactLayout ? -1 : ViewUtils.dp(620, activity), -2));
                    activity.setContentView(screenLayout);
                    return;
                }
                case 4: {
                    MainActivity activity = (MainActivity) this.owner;
                    FrameLayout host = (FrameLayout) this.target;
                    AppNotification notificationItem = (AppNotification) this.extra;
                    // The activity's current anchor wins over the host captured at creation; the
                    // captured host is used only when there is no anchor.
                    FrameLayout freshAnchor = activity.anchorView;
                    if (freshAnchor != null) {
                        host = freshAnchor;
                    }
                    // If the chosen host is not attached yet, the notification is parked in
                    // activity.overlay instead of starting the player.
                    if (host.isAttachedToWindow()) {
                        activity.startPlayerWhenAttached(host, notificationItem, activity.currentMode);
                    } else {
                        activity.overlay = notificationItem;
                    }
                    return;
                }
                case 5: {
                    PopupWindow popupWindow = (PopupWindow) this.owner;
                    MainActivity activity = (MainActivity) this.extra;
                    // The popup is dismissed in every case; the profile settings screen opens only
                    // when target is a non-null string.
                    popupWindow.dismiss();
                    if ((String) this.target != null) {
                        MainActivity.buildSettingsScreen(activity, "profile", null, 0, 29);
                    }
                    return;
                }
                case 6: {
                    MainActivity activity = (MainActivity) this.owner;
                    String selected = (String) this.target;
                    Throwable error = (Throwable) this.extra;
                    int flags = MainActivity.defaultFlags;
                    // The locale is applied and the device settings screen rebuilt before the
                    // toast, so the message appears over the new screen. A null message falls back
                    // to a string resource and is shown as a short toast (duration 0).
                    activity.applyLocale(selected);
                    MainActivity.buildSettingsScreen(activity, "device", null, 0, 13);
                    String message = error.getMessage();
                    if (message == null) {
                        message = activity.getString(2131624533);
                    }
                    Toast.makeText(activity, message, 0).show();
                    return;
                }
                case 7:
                    buildPlayerScreen();
                    return;
                case 8: {
                    StreamPlayer streamPlayer = (StreamPlayer) this.owner;
                    String streamKey = (String) this.target;
                    String streamUrl = (String) this.extra;
                    // started is cleared whether or not the guard below lets the restart through.
                    streamPlayer.started = false;
                    // Skip stale callbacks: only the latest stream request may create the player.
                    if (!streamPlayer.preferExtensionRenderers && Objects.equals(streamPlayer.activeKey, streamKey)
                            && Objects.equals(streamPlayer.activeUrl, streamUrl)) {
                        // Nothing is restarted without a video surface.
                        TextureView textureView = streamPlayer.videoView;
                        if (textureView != null) {
                            F_2 current = streamPlayer.player;
                            long position;
                            if (current != null) {
                                // The running player's position is used when positive, otherwise
                                // lastPositionMs. Example: a player at 0 with lastPositionMs 45000
                                // restarts at 45000; a player at 12000 restarts at 12000.
                                long currentPosition = a.a_2.h(current.i(), 0L);
                                Long positivePosition = currentPosition;
                                if (currentPosition <= 0L) {
                                    positivePosition = null;
                                }
                                if (positivePosition != null) {
                                    position = positivePosition;
                                } else {
                                    position = streamPlayer.lastPositionMs;
                                }
                            } else {
                                position = streamPlayer.lastPositionMs;
                            }
                            if (streamPlayer.mediaSourceFactory != null) {
                                new JSONObject().put("stream_key", streamKey).put("url_hash", streamUrl.hashCode());
                            }
                            // The old player is released and its reference cleared before the new
                            // one is created, so the new player is not built while the old one is
                            // still held.
                            F_2 previous = streamPlayer.player;
                            if (previous != null) {
                                previous.u();
                            }
                            streamPlayer.player = null;
                            // The guard above requires this flag to be false, so after this
                            // restart a second task with the same key and URL does nothing until
                            // other code clears it; retryCount starts again from 0 and the chosen
                            // position is saved.
                            streamPlayer.preferExtensionRenderers = true;
                            streamPlayer.retryCount = 0;
                            streamPlayer.lastPositionMs = position;
                            F_2 created = streamPlayer.createPlayer(textureView);
                            streamPlayer.player = created;
                            created.A(textureView);
                            streamPlayer.preparePlayer(created, streamKey, streamUrl, position);
                        }
                    }
                    return;
                }
                case 9: {
                    Context context = (Context) this.owner;
                    // Any Throwable from the refresh is dropped without being reported, so this
                    // kind never lets an error escape from the refresh.
                    AtomicBoolean running = IntegrityGuard.running;
                    ApiClient apiClient = (ApiClient) this.target;
                    String source = (String) this.extra;
                    // The flag is cleared whatever the refresh throws.
                    try {
                        IntegrityGuard.refresh(context, apiClient, source);
                    } catch (Throwable ignored) {
                    }
                    running.set(false);
                    return;
                }
                case 10: {
                    BrowseScreen browseScreen = (BrowseScreen) this.owner;
                    // Acts as a toggle: with no detail view open it shows the detail for target
                    // and extra, otherwise it hides the open one and ignores both slots.
                    if (browseScreen.detailView == null) {
                        browseScreen.showDetail((CatalogItem) this.target, (CatalogEpisode) this.extra);
                    } else {
                        browseScreen.hideDetail();
                    }
                    return;
                }
                case 11: {
                    Object channels = this.target;
                    BrowseScreen browseScreen = (BrowseScreen) this.extra;
                    Object result = this.owner;
                    // owner is a Kotlin Result: a plain value is the success case and
                    // Result.Failure wraps the error.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        List loaded = (List) result;
                        // A non-empty target list means categories are already shown: the loaded
                        // ones replace them while the selection is kept by id. An empty target
                        // list takes the applyCategories path, which selects the current category
                        // or shows an empty state.
                        if (!((List) channels).isEmpty()) {
                            Category selected = (Category) O1.k_2.M((List) browseScreen.categories, browseScreen.selectedIndex);
                            String selectedId = selected != null ? selected.id : null;
                            ArrayList updated = browseScreen.sortCategories(browseScreen.filterCategories(loaded));
                            browseScreen.categories = updated;
                            Iterator iterator = updated.iterator();
                            // Linear search for the old selected id. Example: old list [A, B, C]
                            // with B selected and new list [C, B]: B is found at index 1, which
                            // becomes selectedIndex.
                            int targetIndex = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    targetIndex = -1;
                                    break;
                                }
                                if (Objects.equals(((Category) iterator.next()).id, selectedId)) {
                                    break;
                                }
                                targetIndex++;
                            }
                            // When the old id is missing or was null, the old index is passed with
                            // the bounds 0 and the last index; an empty new list gives an upper
                            // bound of 0 instead of -1.
                            if (targetIndex < 0) {
                                int lastIndex = updated.size() - 1;
                                targetIndex = a.a_2.k(browseScreen.selectedIndex, 0, lastIndex < 0 ? 0 : lastIndex);
                            }
                            browseScreen.selectedIndex = targetIndex;
                            BrowseScreen.renderCategories(browseScreen, null, 3);
                        } else {
                            browseScreen.applyCategories(loaded);
                            if (!((Collection) browseScreen.categories).isEmpty()) {
                                Category category = (Category) O1.k_2.M((List) browseScreen.categories, browseScreen.selectedIndex);
                                if (category != null) {
                                    browseScreen.selectCategory(category);
                                }
                            } else {
                                TextView statusView = browseScreen.statusView;
                                if (statusView != null) {
                                    statusView.setText(browseScreen.statusText());
                                }
                                TextView titleView = browseScreen.titleView;
                                if (titleView != null) {
                                    titleView.setText("Aucune categorie");
                                }
                                browseScreen.clearContent();
                            }
                        }
                    }
                    // A failure is reported only when the target list is empty; when categories
                    // are already shown, a failed load leaves them in place without a message.
                    if (N1.d_2.a(result) != null && ((List) channels).isEmpty()) {
                        TextView statusView = browseScreen.statusView;
                        if (statusView != null) {
                            statusView.setText(browseScreen.statusText());
                        }
                        Toast.makeText(browseScreen.context, "Chargement impossible", 0).show();
                    }
                    return;
                }
                case 12: {
                    c2.n_2 buttonsRef = (c2.n_2) this.owner;
                    c2.n_2 animatorRef = (c2.n_2) this.target;
                    View overlayView = (View) this.extra;
                    // If any button in the holder still has focus, the overlay stays as it is and
                    // this task stops.
                    Iterable buttons = (Iterable) buttonsRef.l;
                    for (Object button : buttons) {
                        if (((FrameLayout) button).hasFocus()) {
                            return;
                        }
                    }
                    // A running animation is cancelled before the 90 ms fade-out, so only the fade
                    // drives the overlay; after it a DispatchRunnable2 of kind 22 runs with the
                    // holder and the overlay.
                    ValueAnimator valueAnimator = (ValueAnimator) animatorRef.l;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    overlayView.animate().alpha(0.0f).setDuration(90L)
                            .withEndAction(new DispatchRunnable2(22, buttonsRef, overlayView)).start();
                    return;
                }
                case 13: {
                    View channelView = (View) this.owner;
                    LiveChannelsController controller = (LiveChannelsController) this.target;
                    StreamItem item = (StreamItem) this.extra;
                    // Scale and alpha go back to 1 before the channel opens, undoing any scaling
                    // left on the channel view.
                    channelView.setScaleX(1.0f);
                    channelView.setScaleY(1.0f);
                    channelView.setAlpha(1.0f);
                    List channelList = controller.visibleChannels;
                    String categoryKey = controller.currentCategoryId;
                    String categoryLabel = controller.currentTitle;
                    c2.b_2 onChannelSelected = controller.selectionSource;
                    // The activity is reached through the l field of controller.selectionSource,
                    // which must hold the MainActivity; the channel is shown with the controller's
                    // visible list, category id and title.
                    MainActivity activity = (MainActivity) onChannelSelected.l;
                    int flags = MainActivity.defaultFlags;
                    activity.showLiveChannel(item, channelList, categoryKey, categoryLabel);
                    return;
                }
                case 14: {
                    MusicLibraryView musicLibraryView = (MusicLibraryView) this.owner;
                    MusicTrack musicTrack = (MusicTrack) this.target;
                    MusicFavoriteItem musicFavoriteItem = (MusicFavoriteItem) this.extra;
                    // Skipped once the view is released. The entry is replaced in place only if
                    // the track id is already in the map. Example: trackId 42 and content ids [7,
                    // 42, 9] replace index 1; if 42 is in the map but not in the list, the index
                    // is -1 and nothing changes.
                    if (!musicLibraryView.released) {
                        Map favoriteIds = musicLibraryView.favorites;
                        long trackId = musicTrack.id;
                        if (favoriteIds.containsKey(trackId)) {
                            ArrayList favorites = musicLibraryView.libraryTracks;
                            Iterator iterator = favorites.iterator();
                            int favoriteIndex = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    favoriteIndex = -1;
                                    break;
                                }
                                if (((MusicFavoriteItem) iterator.next()).contentId == trackId) {
                                    break;
                                }
                                favoriteIndex++;
                            }
                            if (favoriteIndex >= 0) {
                                favorites.set(favoriteIndex, musicFavoriteItem);
                            }
                        }
                    }
                    return;
                }
                case 15: {
                    MusicLibraryView musicLibraryView = (MusicLibraryView) this.owner;
                    MusicTrack musicTrack = (MusicTrack) this.target;
                    String message = (String) this.extra;
                    if (!musicLibraryView.released) {
                        // Only the track that failed, and only while it is still current, is
                        // updated; a failure for a track that is no longer playing is ignored.
                        MusicTrack current = musicLibraryView.currentTrack;
                        if (current != null && current.id == musicTrack.id) {
                            musicLibraryView.playerDetail.setText(message);
                            musicLibraryView.playPause.setText("\u21bb");
                            musicLibraryView.playerEqualizer.setAnimating(false);
                            musicLibraryView.mainHandler.removeCallbacks(musicLibraryView.progressUpdater);
                            // Play/pause gets listener kind 8 in place of its usual handler, and
                            // progress updates stop until something posts the updater again.
                            musicLibraryView.playPause.setOnClickListener(new PlayerClickListener(musicLibraryView, 8));
                        }
                    }
                    return;
                }
                case 16: {
                    MatchScreen matchScreen = (MatchScreen) this.target;
                    CheckersGame fallback = (CheckersGame) this.extra;
                    Object result = this.owner;
                    // owner is a Result: success applies the returned game, failure applies the
                    // fallback game from extra, so the screen gets a game either way.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        matchScreen.applyGame((CheckersGame) result, null);
                    }
                    if (N1.d_2.a(result) != null) {
                        matchScreen.applyGame(fallback, null);
                    }
                    return;
                }
                case 17: {
                    MatchScreen matchScreen = (MatchScreen) this.owner;
                    String gameId = (String) this.target;
                    // The result is dropped if the screen is closed or now shows a game with a
                    // different id.
                    if (!matchScreen.closed) {
                        CheckersGame game = matchScreen.gameState;
                        if (Objects.equals(game != null ? game.id : null, gameId)) {
                            Object result = this.extra;
                            if (!(result instanceof kotlin.Result.Failure)) {
                                matchScreen.applyGame((CheckersGame) result, null);
                            }
                            Throwable error = N1.d_2.a(result);
                            if (error != null) {
                                ApiException apiError = error instanceof ApiException ? (ApiException) error : null;
                                String errorCode = apiError != null ? apiError.getErrorCode() : null;
                                if (errorCode == null) {
                                    errorCode = "";
                                }
                                // These two codes stop polling and show the error. Any other
                                // error, including one that is not an ApiException (its code
                                // becomes empty), schedules another poll only while the game
                                // status is waiting. Example: a network error on a waiting game
                                // polls again; in any other status no new poll is scheduled.
                                if (!errorCode.equals("GAME_NOT_FOUND") && !errorCode.equals("NOT_A_GAME_PLAYER")) {
                                    CheckersGame currentGame = matchScreen.gameState;
                                    if (Objects.equals(currentGame != null ? currentGame.status : null, "waiting")) {
                                        matchScreen.schedulePoll(gameId);
                                    }
                                } else {
                                    matchScreen.stopPolling();
                                    matchScreen.showError(error);
                                }
                            }
                        }
                    }
                    return;
                }
                case 18: {
                    ScrollView scrollView = (ScrollView) this.owner;
                    View selectedView = (TextView) this.target;
                    PodcastBrowser podcastBrowser = (PodcastBrowser) this.extra;
                    // Scrolls so the selected view's top sits 16 dp below the top edge, never
                    // before 0. Example: at density 2, a view at y = 10 px gives 10 - 32 = -22, so
                    // the scroll goes to 0.
                    int top = selectedView.getTop() - ViewUtils.dp(16, podcastBrowser.activity);
                    scrollView.smoothScrollTo(0, top < 0 ? 0 : top);
                    return;
                }
                case 19: {
                    PodcastBrowser podcastBrowser = (PodcastBrowser) this.owner;
                    PodcastEpisode podcastEpisode = (PodcastEpisode) this.target;
                    String message = (String) this.extra;
                    // Updates happen only while episodeCursorBusy is false and the failing episode
                    // is still current; the button then gets EpisodeClickListener2 kind 2, the
                    // scroll runnable is removed and the playback notification is updated with
                    // false.
                    if (!podcastBrowser.episodeCursorBusy) {
                        PodcastEpisode current = podcastBrowser.currentEpisode;
                        if (current != null && current.episodeId == podcastEpisode.episodeId) {
                            podcastBrowser.playPauseButton.setText("\u21bb");
                            podcastBrowser.playerSubtitle.setText(message);
                            podcastBrowser.playPauseButton.setOnClickListener(
                                    new EpisodeClickListener2(podcastBrowser, podcastEpisode, 2));
                            podcastBrowser.mainHandler.removeCallbacks(podcastBrowser.scrollRunnable);
                            podcastBrowser.updatePlaybackNotification(false);
                        }
                    }
                    return;
                }
                case 20: {
                    PodcastBrowser podcastBrowser = (PodcastBrowser) this.owner;
                    PodcastItem podcastItem = (PodcastItem) this.target;
                    Throwable error = (Throwable) this.extra;
                    if (!podcastBrowser.episodeCursorBusy) {
                        // The item leaves pendingFavorites before the error is handled and shown.
                        podcastBrowser.pendingFavorites.remove(podcastItem.id);
                        PodcastBrowser.handleApiError(podcastBrowser, error);
                        ApiException apiError = error instanceof ApiException ? (ApiException) error : null;
                        String message;
                        // Message precedence: the API error message, then its detail, then its own
                        // getMessage, then the throwable's getMessage, then a string resource;
                        // each step is taken when the check on the text so far holds. The result
                        // is shown as a long toast (duration 1).
                        if (apiError != null) {
                            message = apiError.getErrorMessage();
                            if (j2.e_2.O(message)) {
                                message = apiError.getErrorDetail();
                            }
                            if (j2.e_2.O(message)) {
                                String apiMessage = apiError.getMessage();
                                message = apiMessage == null ? "" : apiMessage;
                            }
                        } else {
                            message = null;
                        }
                        if (message == null) {
                            message = "";
                        }
                        if (j2.e_2.O(message)) {
                            String errorMessage = error.getMessage();
                            message = errorMessage != null ? errorMessage : "";
                        }
                        Context context = podcastBrowser.activity;
                        if (j2.e_2.O(message)) {
                            message = context.getString(2131624376);
                        }
                        Toast.makeText(context, message, 1).show();
                    }
                    return;
                }
                case 21: {
                    ActivityHost activityHost = (ActivityHost) this.target;
                    ProfileInfo profile = (ProfileInfo) this.extra;
                    Object result = this.owner;
                    // On success a dialog with a code field and two password fields is built; on
                    // failure the loading state is hidden and a long toast is shown.
                    boolean failed = result instanceof kotlin.Result.Failure;
                    MainActivity activity = activityHost.activity;
                    if (!failed) {
                        String identifier = ((ApiActionResult) result).detail;
                        boolean phoneLike = ViewUtils.isPhone(activity);
                        // The field width is scaled by the host from 210 before being converted to
                        // dp.
                        int fieldWidth = activityHost.scale(210);
                        LinearLayout dialogLayout = ViewHelpers.createGravityLayout(activity, 1, 1);
                        int horizontalPadding = phoneLike ? 16 : 24;
                        dialogLayout.setPadding(ViewUtils.dp(horizontalPadding, activity),
                                ViewUtils.dp(phoneLike ? 16 : 22, activity), ViewUtils.dp(horizontalPadding, activity),
                                ViewUtils.dp(phoneLike ? 16 : 22, activity));
                        dialogLayout.setBackground(ActivityHost.dialogBackground(activityHost, false, 7));
                        String heading = activity.getString(2131624479);
                        dialogLayout.addView(ViewUtils.createLabel(activity, heading, phoneLike ? 18.0f : 20.0f, -1, true, 17));
                        // The identifier from the result's detail goes into the hint only when the
                        // check with "@" passes; otherwise the generic hint resource is used.
                        if (!j2.e_2.F(identifier, "@", false)) {
                            identifier = null;
                        }
                        String hintText;
                        if (identifier == null || (hintText = activity.getString(2131624073, identifier)) == null) {
                            hintText = activity.getString(2131624074);
                        }
                        TextView infoText = ViewUtils.createLabel(activityHost.activity, hintText, 12.0f,
                                Color.rgb(168, 179, 198), true, 17);
                        infoText.setMaxLines(2);
                        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(-1, -2);
                        ViewUtils.setMargins(infoParams, 0, ViewUtils.dp(8, activity), 0, ViewUtils.dp(12, activity), 5);
                        dialogLayout.addView(infoText, infoParams);
                        String codeHint = activity.getString(2131624352);
                        EditText codeInput = ActivityHost.createInput(activityHost, codeHint, false);
                        String passwordHint = activity.getString(2131624317);
                        EditText passwordInput = ActivityHost.createInput(activityHost, passwordHint, true);
                        String repeatHint = activity.getString(2131624078);
                        EditText passwordRepeatInput = ActivityHost.createInput(activityHost, repeatHint, true);
                        // 268435462 is 0x10000006: the done action plus the no-extract-UI flag, so
                        // the last field finishes input from the keyboard.
                        passwordRepeatInput.setImeOptions(268435462);
                        for (EditText input : (List<EditText>) O1.l_2.B(new EditText[]{codeInput, passwordInput, passwordRepeatInput})) {
                            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                                    ViewUtils.dp(fieldWidth, activity), ViewUtils.dp(phoneLike ? 40 : 44, activity));
                            ViewUtils.setMargins(inputParams, 0, 0, 0, ViewUtils.dp(9, activity), 7);
                            dialogLayout.addView(input, inputParams);
                        }
                        // Starts empty and hidden (GONE); case 22 and the confirm task write
                        // inline errors into it.
                        TextView errorText = ViewUtils.createLabel(activityHost.activity, "", 12.0f, Color.rgb(255, 91, 107), true, 17);
                        errorText.setVisibility(8);
                        errorText.setMaxLines(2);
                        dialogLayout.addView(errorText, new LinearLayout.LayoutParams(-1, ViewUtils.dp(phoneLike ? 34 : 38, activity)));
                        LinearLayout row = new LinearLayout(activity);
                        row.setOrientation(0);
                        row.setGravity(17);
                        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                        ViewUtils.setMargins(rowParams, 0, ViewUtils.dp(6, activity), 0, 0, 13);
                        dialogLayout.addView(row, rowParams);
                        // dialogRef and confirmRef start empty and are filled later: the cancel
                        // action and BackgroundTask2 receive them before the dialog and the
                        // confirm button exist.
                        c2.n_2 dialogRef = new c2.n_2(false);
                        String cancelLabel = activity.getString(2131624031);
                        TextView cancelButton = activityHost.createDialogButton(cancelLabel, new ClickAction(13, dialogRef, activityHost));
                        c2.n_2 confirmRef = new c2.n_2(false);
                        String confirmLabel = activity.getString(2131624075);
                        confirmRef.l = activityHost.createDialogButton(confirmLabel, new BackgroundTask2(codeInput,
                                passwordInput, passwordRepeatInput, errorText, activityHost, confirmRef, cancelButton,
                                profile, dialogRef));
                        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                                ViewUtils.dp(phoneLike ? 104 : 112, activity), ViewUtils.dp(phoneLike ? 36 : 38, activity));
                        ViewUtils.setMargins(cancelParams, 0, 0, ViewUtils.dp(12, activity), 0, 11);
                        row.addView(cancelButton, cancelParams);
                        TextView confirmButton = (TextView) confirmRef.l;
                        row.addView(confirmButton, new LinearLayout.LayoutParams(
                                ViewUtils.dp(phoneLike ? 104 : 112, activity), ViewUtils.dp(phoneLike ? 36 : 38, activity)));
                        // Links the fields in order code, password, repeat, confirm, each with the
                        // one before and after it, and null before the code field.
                        activityHost.linkFocus(codeInput, null, passwordInput);
                        activityHost.linkFocus(passwordInput, codeInput, passwordRepeatInput);
                        activityHost.linkFocus(passwordRepeatInput, passwordInput, (TextView) confirmRef.l);
                        activityHost.bindSubmit(passwordRepeatInput, cancelButton, (TextView) confirmRef.l);
                        // The dialog is created only now, after every view it wraps exists, and
                        // stored in dialogRef for the actions that already hold it.
                        Dialog dialog = new AlertDialog.Builder(activity).setView(activityHost.wrapDialog(dialogLayout)).create();
                        dialogRef.l = dialog;
                        // A touch outside does not close the dialog; cancelling goes through
                        // CancelDialogListener, and showing triggers DialogShowListener kind 4
                        // with the code input.
                        dialog.setCanceledOnTouchOutside(false);
                        ((AlertDialog) dialogRef.l).setOnCancelListener(new CancelDialogListener(activityHost));
                        ((AlertDialog) dialogRef.l).setOnShowListener(new DialogShowListener(4, activityHost, codeInput, dialogRef));
                        ((AlertDialog) dialogRef.l).show();
                        // sizeDialog is called after show(), with 326 as its size argument.
                        activityHost.sizeDialog((AlertDialog) dialogRef.l, 326);
                    }
                    Throwable error = N1.d_2.a(result);
                    if (error != null) {
                        activityHost.hideLoading();
                        ApiException apiError = error instanceof ApiException ? (ApiException) error : null;
                        // The API error message is used unless the check on it holds; then the
                        // throwable's message, then a string resource.
                        String message = null;
                        if (apiError != null) {
                            message = apiError.getErrorMessage();
                            if (j2.e_2.O(message)) {
                                message = null;
                            }
                        }
                        if (message == null) {
                            message = error.getMessage();
                            if (message == null) {
                                message = activity.getString(2131624520);
                            }
                        }
                        Toast.makeText(activity, message, 1).show();
                    }
                    return;
                }
                case 22: {
                    TextView errorText = (TextView) this.target;
                    ActivityHost activityHost = (ActivityHost) this.extra;
                    Object result = this.owner;
                    // Success hides the inline error and closes the dialog; failure shows the
                    // localized message in errorText, with "Action impossible." as fallback, and
                    // leaves the dialog open.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        errorText.setVisibility(8);
                        ActivityHost.closeDialog(activityHost);
                    }
                    Throwable error = N1.d_2.a(result);
                    if (error != null) {
                        String message = error.getMessage();
                        ActivityHost.showInlineError(activityHost, errorText,
                                activityHost.localizeError(message == null ? "Action impossible." : message));
                    }
                    return;
                }
                case 23: {
                    c2.n_2 focusRef = (c2.n_2) this.owner;
                    LinkedHashMap viewsByKey = (LinkedHashMap) this.target;
                    c2.n_2 keyRef = (c2.n_2) this.extra;
                    // A view held in focusRef wins; otherwise the view is looked up in the map by
                    // keyRef's value. Nothing is focused when both give null.
                    View focusView = (View) focusRef.l;
                    if (focusView == null) {
                        focusView = (View) viewsByKey.get(keyRef.l);
                    }
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The catch covers every case, unchecked errors included; sneakyThrow rethrows the
            // same object, and the throw keyword in front only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Relies on erasure: the cast to T is unchecked and does nothing at run time, and T is
     * inferred as RuntimeException at the call site, so no throws clause is needed while the
     * original throwable, checked or not, is thrown. The declared return type only lets callers
     * write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
