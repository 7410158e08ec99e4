/*
 * Builds the home screen's whole view tree in buildLayout and keeps it in step with the focus.
 * buildEntries first turns the constructor's history lists into ten areas, each with its hero
 * texts, its action, its tile items and up to five backdrop urls, stored at the same index in
 * entries, entryItems and backdrops. Focus, key and click listeners get the views plus shared
 * mutable boxes and call back into the static helpers here: updateSelection swaps the hero texts,
 * cross-fades the backdrops under a generation counter and rebuilds the tile row, while
 * animateCarouselTo and layout resize the side menu and shift the hero and row to its right.
 * buildLayout must run before any other instance method, since they read the views, layout values
 * and boxes it fills in.
 */
package app.ui2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.ApiClient;
import app.model.HomeContentItem;
import app.model.RadioStation;
import app.model.StreamItem;
import app.ui.ActionClickListener;
import app.ui.ActionTask;
import app.ui.KeyHandler;
import app.ui.ChannelSelectHandler;
import app.ui.ContentOpenHandler;
import app.ui.DispatchFunction;
import app.ui.DispatchRunnable2;
import app.ui.DispatchTask;
import app.ui.FocusStyler;
import app.ui.MainActionFunction;
import app.ui.MainScreenActions;
import app.ui.PinResultTask;
import app.ui.SettingChangeHandler;
import app.util.ConfirmDialogHolder;
import app.util.Filter;
import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The home hub. A side menu on the left (profile avatar, the areas, a profile switch at the bottom)
 * that opens wide while it holds the focus and narrows when the focus goes to the content; a hero
 * on the right showing the focused area (texts, its button, and the backdrops of its recent items
 * cross-faded every 6.2 s with a slow pan); under it one row of tiles for that area (continue
 * watching, recent channels and radios, music, podcast and audiobook history, the games); the
 * settings button at the top right. Each area, tile and button opens through the action handed
 * to the constructor.
 *
 * The static helpers take the values the listeners captured (the listeners keep them in the
 * order the helpers take them); the boxes they pass are the ones this screen made, and the
 * layout values themselves live in this object.
 */
public final class HomeScreen {
    public final MainActivity activity;
    public final ApiClient api;
    public final String token;
    public final MainScreenActions liveAction;
    public final MainScreenActions catchUpAction;
    public final MainScreenActions vodScreenAction;
    public final MainScreenActions seriesAction;
    public final MainActionFunction radioAction;
    public final MainScreenActions musicAction;
    public final ActionTask podcastsAction;
    public final ActionTask audiobooksAction;
    public final ActionTask tetrisAction;
    // Game tiles: ActionClickListener picks one of these by the tile's game id; tetris and unknown ids use recordAction.
    public final MainScreenActions recordAction;
    public final MainScreenActions favouriteAction;
    public final MainScreenActions searchAction;
    public final MainScreenActions settingsAction;
    public final MainScreenActions profileAction;
    public final MainScreenActions helpAction;
    public final MainScreenActions playerAction;
    public final DispatchFunction comingSoonAction;
    public final MainScreenActions profileMenuAction;
    public final MainScreenActions openSettingsAction;
    public final String profileName;
    public final String profileAvatar;
    public final boolean isKids;
    public final ArrayList continueItems;
    public final ArrayList musicItems;
    public final ArrayList podcastItems;
    public final ArrayList audiobookItems;
    public final ArrayList radioItems;
    public final List liveItems;
    // Tile openers, read by ActionClickListener.
    public final ContentOpenHandler radioState;
    public final ChannelSelectHandler continueState;
    public final ChannelSelectHandler resumeState;
    public final SettingChangeHandler bookmarkAction;
    public final DispatchFunction liveChannelSource;
    public final ChannelSelectHandler focusTracker;
    /** The area selected when the screen opens (the one selected when home was left). */
    public final int initialIndex;
    /** Told every newly selected area, so home opens on it next time. */
    public final ChannelSelectHandler selectionSaver;

    /**
     * Bound to the main looper, so the delayed backdrop advance posted in updateSelection runs on
     * the UI thread, where it may touch the views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The auto-advance of the hero backdrops; HeroAttachListener stops it when the screen goes. */
    public CarouselAdvanceRunnable carouselTask;
    /** The action of the selected area: the hero button runs it (MultiClickListener mode 4). */
    public b2.a_2 vodAction;

    // Layout values; the layout helpers keep them current.
    public int sidebarWidthPx;
    public int safeInsetPx;
    public final boolean touchMode;
    public final boolean compact;
    public FrameLayout root;
    public FrameLayout sidebar;
    public ScrollView menuScroll;
    public View menuSelector;
    public FrameLayout settingsButton;
    public TextView switchProfileButton;
    public TextView submitButton;
    public TextView rowTitle;
    public HorizontalScrollView rowScroll;
    public LinearLayout tileRow;
    public LinearLayout dots;
    public final ArrayList menuViews = new ArrayList();
    public final ArrayList entries = new ArrayList();
    /** Per area: its tiles' items. */
    public final ArrayList entryItems = new ArrayList();
    /** Per area: the backdrop urls of its items. */
    public final ArrayList backdrops = new ArrayList();
    public int collapsedWidthPx;
    public int expandedWidthPx;
    public int menuTopPx;
    public int avatarMarginPx;
    public int contentGapPx;
    public int heroTopPx;
    public TextView avatarButton;
    public LinearLayout menu;
    public LinearLayout bottomActions;
    public LinearLayout heroCopy;
    public FrameLayout.LayoutParams sidebarParams;
    public FrameLayout.LayoutParams menuScrollParams;
    public FrameLayout.LayoutParams menuParams;
    public FrameLayout.LayoutParams avatarParams;
    public FrameLayout.LayoutParams bottomParams;
    public FrameLayout.LayoutParams heroCopyParams;

    // The boxes the listeners share (made here, each under the name its readers use).
    public final c2.ObjectRef sidebarAnimatorBox = new c2.ObjectRef();
    public final c2.IntRef widthBox = new c2.IntRef();
    public final c2.IntRef insetBox = new c2.IntRef();
    public final c2.ObjectRef rowParamsBox = new c2.ObjectRef();
    public final c2.ObjectRef menuViewsBox = new c2.ObjectRef();
    public final c2.ObjectRef selectorAnimatorBox = new c2.ObjectRef();
    public final c2.IntRef selectedBox = new c2.IntRef();
    public final c2.IntRef backdropIndexBox = new c2.IntRef();
    public final c2.ObjectRef lastTileBox = new c2.ObjectRef();
    public final c2.ObjectRef tilesBox = new c2.ObjectRef();
    public final c2.ObjectRef rowTitleBox = new c2.ObjectRef();
    public final c2.ObjectRef tileItemsBox = new c2.ObjectRef();
    public final c2.IntRef heroGenerationBox = new c2.IntRef();
    public final c2.ObjectRef pendingHeroUrlBox = new c2.ObjectRef();
    public final c2.ObjectRef currentHeroUrlBox = new c2.ObjectRef();
    public final c2.ObjectRef visibleHeroBox = new c2.ObjectRef();
    public final c2.ObjectRef hiddenHeroBox = new c2.ObjectRef();
    public final c2.ObjectRef anchorBox = new c2.ObjectRef();
    public final c2.ObjectRef tapBox = new c2.ObjectRef();
    public final Filter widthFilter = new Filter();
    public final Filter insetFilter = new Filter();
    public final ConfirmDialogHolder rowParamsHolder = new ConfirmDialogHolder();
    public final ConfirmDialogHolder menuViewsHolder = new ConfirmDialogHolder();
    public final ConfirmDialogHolder selectorAnimatorHolder = new ConfirmDialogHolder();

    /**
     * Only stores its arguments and reads the device configuration; no view is made until
     * buildLayout.
     */
    public HomeScreen(MainActivity activity, ApiClient api, String token, MainScreenActions showLive, MainScreenActions showCatchUp, MainScreenActions showVod, MainScreenActions showSeries, MainActionFunction showRadio, MainScreenActions showMusic, ActionTask showPodcasts, ActionTask showAudiobooks, ActionTask showTetrisTask, MainScreenActions showTetris, MainScreenActions showSnake, MainScreenActions show2048, MainScreenActions showSpaceInvaders, MainScreenActions showMazeChase, MainScreenActions showMinesweeper, MainScreenActions showOnlineCheckers, DispatchFunction showComingSoon, MainScreenActions showProfileQuickMenu, MainScreenActions openSettingsFromHome, String profileName, String profileAvatar, boolean isKids, ArrayList continueWatching, ArrayList musicHistory, ArrayList podcastHistory, ArrayList audiobookHistory, ArrayList recentRadios, List recentLiveStreams, ContentOpenHandler openContinueWatching, ChannelSelectHandler openMusic, ChannelSelectHandler openPodcast, SettingChangeHandler openAudiobook, DispatchFunction openRecentLive, ChannelSelectHandler openRadio, int initialIndex, ChannelSelectHandler selectionSaver) {
        this.activity = activity;
        this.api = api;
        this.token = token;
        this.liveAction = showLive;
        this.catchUpAction = showCatchUp;
        this.vodScreenAction = showVod;
        this.seriesAction = showSeries;
        this.radioAction = showRadio;
        this.musicAction = showMusic;
        this.podcastsAction = showPodcasts;
        this.audiobooksAction = showAudiobooks;
        this.tetrisAction = showTetrisTask;
        // The game openers land in fields named otherwise: recordAction holds the Tetris opener,
        // favouriteAction Snake, searchAction 2048, settingsAction Space Invaders, profileAction
        // Maze Chase, helpAction Minesweeper and playerAction Online Checkers.
        this.recordAction = showTetris;
        this.favouriteAction = showSnake;
        this.searchAction = show2048;
        this.settingsAction = showSpaceInvaders;
        this.profileAction = showMazeChase;
        this.helpAction = showMinesweeper;
        this.playerAction = showOnlineCheckers;
        this.comingSoonAction = showComingSoon;
        this.profileMenuAction = showProfileQuickMenu;
        this.openSettingsAction = openSettingsFromHome;
        this.profileName = profileName;
        this.profileAvatar = profileAvatar;
        this.isKids = isKids;
        this.continueItems = continueWatching;
        this.musicItems = musicHistory;
        this.podcastItems = podcastHistory;
        this.audiobookItems = audiobookHistory;
        this.radioItems = recentRadios;
        this.liveItems = recentLiveStreams;
        // The tile openers also land in fields named otherwise: radioState holds the
        // continue-watching opener, continueState music, resumeState podcasts, bookmarkAction
        // audiobooks, liveChannelSource recent live channels and focusTracker radio.
        this.radioState = openContinueWatching;
        this.continueState = openMusic;
        this.resumeState = openPodcast;
        this.bookmarkAction = openAudiobook;
        this.liveChannelSource = openRecentLive;
        this.focusTracker = openRadio;
        this.initialIndex = initialIndex;
        this.selectionSaver = selectionSaver;
        // Only a starting value; updateSelection replaces it with the selected area's action when
        // buildLayout selects the first area.
        this.vodAction = showTetrisTask;
        Configuration configuration = activity.getResources().getConfiguration();
        // A television UI mode counts as D-pad driven even if the device also reports a
        // touchscreen.
        boolean tv = (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        // Without a D-pad the menu stays open and a first tap on an area selects it, a second opens it.
        this.touchMode = !tv && configuration.touchscreen != Configuration.TOUCHSCREEN_NOTOUCH;
        // Screens narrower than 720dp get the compact layout: a lower hero top, a smaller title,
        // no description and a smaller row margin.
        this.compact = configuration.screenWidthDp < 720;
    }

    // ---------------------------------------------------------------------------------------
    // Building

    public final int dp(int value) {
        // The cast truncates toward zero: at density 2.625, dp(76) is 199.5 and gives 199 pixels.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * The size is in scaled pixels, the default unit of setTextSize, so text follows the user's
     * font scale while every margin goes through dp.
     */
    public final TextView text(String value, float size, int color, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return view;
    }

    /**
     * Builds the screen: backdrops, hero, the row, the side menu and the settings button, wires
     * their focus, key and click listeners, selects the area home was left on and gives it the
     * focus.
     */
    public final FrameLayout buildLayout() {
        // At density 2 these give a 152 px collapsed and a 472 px open sidebar; layout later turns
        // any width between them into an opening fraction from 0 to 1.
        int collapsedWidth = dp(76);
        int expandedWidth = dp(236);
        int menuTop = dp(92);
        int avatarMargin = dp(16);
        int contentGap = dp(40);
        int heroTop = dp(compact ? 36 : 64);
        // Kept in fields because wireTiles, which runs later for each area, builds its listeners
        // from these rather than from the locals.
        collapsedWidthPx = collapsedWidth;
        expandedWidthPx = expandedWidth;
        menuTopPx = menuTop;
        avatarMarginPx = avatarMargin;
        contentGapPx = contentGap;
        heroTopPx = heroTop;
        // Must come before the menu loop, which walks entries and indexes MENU_GLYPHS by the same
        // position.
        buildEntries();

        FrameLayout root = new FrameLayout(activity);
        this.root = root;
        // Forced left-to-right because every placement below uses START gravity with leftMargin;
        // under a right-to-left locale START would move to the right and the sidebar arithmetic
        // would no longer line up.
        root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // Kids profiles get a purple and blue gradient, others near-black; the same isKids flag
        // picks the menu highlight, pill and progress bar colours.
        int[] colors = isKids ? new int[]{Color.rgb(31, 15, 63), Color.rgb(10, 36, 62), Color.rgb(7, 10, 22)}
                : new int[]{Color.rgb(20, 22, 28), Color.rgb(8, 10, 14), Color.BLACK};
        root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors));

        // Backdrops: two images cross-fade; a scrim keeps the texts readable.
        ImageView heroA = new ImageView(activity);
        ImageView heroB = new ImageView(activity);
        // Both backdrops start fully transparent, so the gradient shows until crossfadeBackdrop
        // has loaded a picture and faded it in.
        for (ImageView hero : new ImageView[]{heroA, heroB}) {
            hero.setScaleType(ImageView.ScaleType.CENTER_CROP);
            hero.setAlpha(0.0f);
            root.addView(hero, new FrameLayout.LayoutParams(-1, -1));
        }
        // Only starting values for the two boxes; crossfadeBackdrop itself decides which image is
        // shown by comparing their alphas.
        visibleHeroBox.l = heroA;
        hiddenHeroBox.l = heroB;
        View scrim = new View(activity);
        // The scrim fades from nearly opaque on the left to light on the right, the side where the
        // hero texts and the sidebar sit.
        scrim.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.argb(250, 5, 6, 9), Color.argb(200, 5, 6, 9), Color.argb(40, 5, 6, 9)}));
        root.addView(scrim, new FrameLayout.LayoutParams(-1, -1));

        // Hero copy
        LinearLayout heroCopy = new LinearLayout(activity);
        this.heroCopy = heroCopy;
        heroCopy.setOrientation(LinearLayout.VERTICAL);
        TextView pill = text("", 13.0f, isKids ? Color.rgb(226, 170, 255) : Color.rgb(120, 200, 255), true);
        pill.setLetterSpacing(0.12f);
        TextView title = text("", compact ? 30.0f : 40.0f, Color.WHITE, true);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        TextView subtitle = text("", 17.0f, Color.rgb(214, 220, 230), false);
        TextView description = text("", 15.0f, Color.rgb(168, 176, 190), false);
        description.setMaxLines(3);
        description.setEllipsize(TextUtils.TruncateAt.END);
        if (compact) {
            description.setVisibility(View.GONE);
        }
        heroCopy.addView(pill);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
        titleParams.topMargin = dp(8);
        heroCopy.addView(title, titleParams);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
        subtitleParams.topMargin = dp(6);
        heroCopy.addView(subtitle, subtitleParams);
        // The description alone has a fixed 520dp width, so with its three-line cap its wrapping
        // does not depend on the text length.
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(dp(520), -2);
        descriptionParams.topMargin = dp(10);
        heroCopy.addView(description, descriptionParams);
        TextView submit = text(activity.getString(R.string.home_open), 16.0f, Color.WHITE, true);
        this.submitButton = submit;
        submit.setGravity(Gravity.CENTER);
        submit.setPadding(dp(26), dp(10), dp(26), dp(10));
        submit.setFocusable(true);
        submit.setClickable(true);
        submit.setBackground(createActionButtonBackground(false));
        // The hero button and the resume dialog's buttons share MenuFocusListener mode 1, while
        // the profile switch uses mode 0.
        submit.setOnFocusChangeListener(new MenuFocusListener(this, 1));
        submit.setOnClickListener(new MultiClickListener(4, this));
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(-2, -2);
        submitParams.topMargin = dp(20);
        heroCopy.addView(submit, submitParams);
        LinearLayout dots = new LinearLayout(activity);
        this.dots = dots;
        LinearLayout.LayoutParams dotsParams = new LinearLayout.LayoutParams(-2, dp(8));
        dotsParams.topMargin = dp(16);
        heroCopy.addView(dots, dotsParams);
        // Its leftMargin is left at 0 here; layout sets it from the inset and sidebar width before
        // anything is drawn.
        FrameLayout.LayoutParams heroCopyParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START);
        this.heroCopyParams = heroCopyParams;
        heroCopyParams.topMargin = heroTop;
        root.addView(heroCopy, heroCopyParams);

        // The row of the selected area
        LinearLayout rowSection = new LinearLayout(activity);
        rowSection.setOrientation(LinearLayout.VERTICAL);
        TextView rowTitle = text("", 16.0f, Color.rgb(168, 176, 190), true);
        this.rowTitle = rowTitle;
        rowTitleBox.l = rowTitle;
        rowSection.addView(rowTitle);
        HorizontalScrollView rowScroll = new HorizontalScrollView(activity);
        this.rowScroll = rowScroll;
        rowScroll.setHorizontalScrollBarEnabled(false);
        rowScroll.setClipToPadding(false);
        rowScroll.setPadding(0, dp(10), dp(40), dp(10));
        LinearLayout tileRow = new LinearLayout(activity);
        this.tileRow = tileRow;
        rowScroll.addView(tileRow, new FrameLayout.LayoutParams(-2, -2));
        rowSection.addView(rowScroll, new LinearLayout.LayoutParams(-1, -2));
        // Anchored at the bottom; only its leftMargin is moved later by layout, so the row always
        // starts just right of the sidebar.
        FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM | Gravity.START);
        rowParams.bottomMargin = dp(compact ? 16 : 36);
        root.addView(rowSection, rowParams);
        // The same params go into both a box and a holder because two families of helpers read
        // them: the animation path reads rowParamsBox, the inset path reads rowParamsHolder.
        rowParamsBox.l = rowParams;
        rowParamsHolder.l = rowParams;

        // Side menu
        FrameLayout sidebar = new FrameLayout(activity);
        this.sidebar = sidebar;
        sidebar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.argb(245, 6, 7, 10), Color.argb(215, 6, 7, 10)}));
        // Starts at the collapsed width; layout adds the left inset to this width on every pass.
        FrameLayout.LayoutParams sidebarParams = new FrameLayout.LayoutParams(collapsedWidth, -1, Gravity.START);
        this.sidebarParams = sidebarParams;
        root.addView(sidebar, sidebarParams);
        View selector = new View(activity);
        this.menuSelector = selector;
        selector.setBackground(createMenuItemBackground(true));
        selector.setVisibility(View.INVISIBLE);
        // 52dp matches the height of each menu item; moveFocusOverlay later copies the real item
        // height in case it differs.
        sidebar.addView(selector, new FrameLayout.LayoutParams(-1, dp(52), Gravity.TOP | Gravity.START));
        TextView avatar = text(avatarInitial(), 19.0f, Color.WHITE, true);
        this.avatarButton = avatar;
        avatar.setGravity(Gravity.CENTER);
        avatar.setFocusable(true);
        avatar.setClickable(true);
        int avatarColor = avatarColor();
        FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.TOP | Gravity.START);
        this.avatarParams = avatarParams;
        avatarParams.topMargin = dp(28);
        sidebar.addView(avatar, avatarParams);
        ScrollView menuScroll = new ScrollView(activity);
        this.menuScroll = menuScroll;
        menuScroll.setVerticalScrollBarEnabled(false);
        menuScroll.setClipToPadding(false);
        LinearLayout menu = new LinearLayout(activity);
        this.menu = menu;
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setPadding(0, 0, 0, dp(12));
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(-1, -2);
        this.menuParams = menuParams;
        menuScroll.addView(menu, menuParams);
        FrameLayout.LayoutParams menuScrollParams = new FrameLayout.LayoutParams(-1, -1, Gravity.TOP | Gravity.START);
        this.menuScrollParams = menuScrollParams;
        sidebar.addView(menuScroll, menuScrollParams);
        LinearLayout bottomActions = new LinearLayout(activity);
        this.bottomActions = bottomActions;
        bottomActions.setOrientation(LinearLayout.VERTICAL);
        TextView switchProfile = text("\u21c4    " + activity.getString(R.string.home_switch_profile), 15.0f, Color.WHITE, false);
        this.switchProfileButton = switchProfile;
        switchProfile.setSingleLine(true);
        switchProfile.setGravity(Gravity.CENTER_VERTICAL);
        switchProfile.setPadding(dp(26), 0, 0, 0);
        switchProfile.setFocusable(true);
        switchProfile.setClickable(true);
        switchProfile.setBackground(createMenuItemBackground(false));
        switchProfile.setOnFocusChangeListener(new MenuFocusListener(this, 0));
        switchProfile.setOnClickListener(new MultiClickListener(15, new MenuAction(this, profileMenuAction)));
        bottomActions.addView(switchProfile, new LinearLayout.LayoutParams(-1, dp(48)));
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM | Gravity.START);
        this.bottomParams = bottomParams;
        bottomParams.bottomMargin = dp(20);
        sidebar.addView(bottomActions, bottomParams);
        // 84dp keeps the scrolling menu clear of the bottom actions, which take 68dp (a 48dp
        // button and a 20dp bottom margin), leaving a 16dp gap.
        menuScrollParams.bottomMargin = dp(84);

        // Settings, top right
        FrameLayout settings = new FrameLayout(activity);
        this.settingsButton = settings;
        settings.setFocusable(true);
        settings.setClickable(true);
        settings.setBackground(circleBackground(false));
        TextView settingsLabel = text("\u2699  " + activity.getString(R.string.home_settings), 15.0f, Color.rgb(182, 190, 204), true);
        settingsLabel.setTag("action_label");
        settingsLabel.setPadding(dp(18), dp(8), dp(18), dp(8));
        settings.addView(settingsLabel, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        settings.setOnFocusChangeListener(new FocusStyler(9, settings, this));
        settings.setOnClickListener(new MultiClickListener(15, new MenuAction(this, openSettingsAction)));
        FrameLayout.LayoutParams settingsParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        settingsParams.topMargin = dp(28);
        settingsParams.rightMargin = dp(32);
        root.addView(settings, settingsParams);

        menuViewsBox.l = menuViews;
        menuViewsHolder.l = menuViews;
        // The width is written to the field, the box and the filter alike, because the focus
        // listeners and the inset listener each read their own copy.
        sidebarWidthPx = collapsedWidth;
        widthBox.k = collapsedWidth;
        widthFilter.k = collapsedWidth;
        // An out-of-range saved index falls back to the first area: with ten areas, 12 or -1 both
        // give 0.
        int selected = initialIndex >= 0 && initialIndex < entries.size() ? initialIndex : 0;
        // No area counts as selected before updateSelection runs below, so no menu label is styled
        // as selected yet.
        selectedBox.k = -1;
        selectedBox.element = -1;

        // Menu items: focus selects the area (and opens the menu wide), keys move in the menu or
        // into the content, a click (or the second tap) opens the area.
        for (int index = 0; index < entries.size(); index++) {
            // All menu items are made and added to menuViews before any listener is attached in
            // the next loop, so every listener, holding the shared list through menuViewsBox, sees
            // all the areas.
            HomeItem item = (HomeItem) entries.get(index);
            FrameLayout menuItem = new FrameLayout(activity);
            menuItem.setFocusable(true);
            menuItem.setClickable(true);
            TextView glyph = text(MENU_GLYPHS[index], 19.0f, Color.rgb(182, 190, 204), true);
            // These tags are how layout and refreshMenuFocus find the icon and label again;
            // changing a tag here without changing it there leaves the text unstyled and unfaded.
            glyph.setTag("menu_icon");
            glyph.setGravity(Gravity.CENTER);
            // The glyph column is as wide as the collapsed item (the sidebar minus the two 10dp
            // item margins), so the glyph is centred when the menu is narrow; the label starts 6dp
            // to its right and only fades in as the menu opens.
            menuItem.addView(glyph, new FrameLayout.LayoutParams(collapsedWidth - dp(20), -1, Gravity.START));
            TextView label = text(item.menuTitle, 16.0f, Color.rgb(182, 190, 204), false);
            label.setTag("menu_label");
            label.setSingleLine(true);
            label.setGravity(Gravity.CENTER_VERTICAL);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-1, -1, Gravity.START);
            labelParams.leftMargin = collapsedWidth - dp(14);
            menuItem.addView(label, labelParams);
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, dp(52));
            itemParams.leftMargin = dp(10);
            itemParams.rightMargin = dp(10);
            itemParams.topMargin = dp(2);
            menu.addView(menuItem, itemParams);
            menuViews.add(menuItem);
        }
        for (int index = 0; index < entries.size(); index++) {
            HomeItem item = (HomeItem) entries.get(index);
            FrameLayout menuItem = (FrameLayout) menuViews.get(index);
            // Each area gets its own index but the same boxes, so all the listeners read and write
            // one selection, one tile list and one pair of backdrops.
            menuItem.setOnFocusChangeListener(new PanelFocusListener(menuScroll, selectedBox, index, touchMode, sidebarAnimatorBox, collapsedWidth, expandedWidth, widthBox, sidebarParams, insetBox, sidebar, menuScrollParams, menuTop, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParamsBox, root, menuViewsBox, contentGap, this, compact, heroTop, selector, selectorAnimatorBox, entries, backdropIndexBox, backdrops, lastTileBox, tilesBox, rowTitleBox, tileItemsBox, true, pill, title, subtitle, description, submit, heroGenerationBox, pendingHeroUrlBox, currentHeroUrlBox, heroA, heroB, visibleHeroBox, hiddenHeroBox));
            menuItem.setOnKeyListener(new CarouselKeyListener(index, avatar, entries, switchProfile, this, submit, tilesBox, menuViewsBox, item, selectedBox, menuScroll, backdropIndexBox, heroCopy, backdrops, lastTileBox, rowTitleBox, tileItemsBox, heroCopyParams, compact, true, pill, title, subtitle, description, heroGenerationBox, pendingHeroUrlBox, currentHeroUrlBox, heroA, heroB, visibleHeroBox, hiddenHeroBox, sidebar, selector, selectorAnimatorBox, touchMode, sidebarAnimatorBox, collapsedWidth, expandedWidth, widthBox, sidebarParams, insetBox, menuScrollParams, menuTop, menuParams, menu, avatarParams, avatarMargin, bottomParams, bottomActions, rowParamsBox, root, contentGap, heroTop, anchorBox));
            menuItem.setOnClickListener(new FavoriteClickListener(touchMode, tapBox, index, item, selectedBox, menuItem, entries, this, backdropIndexBox, heroCopy, backdrops, lastTileBox, tilesBox, rowTitleBox, tileItemsBox, heroCopyParams, compact, true, pill, title, subtitle, description, submit, heroGenerationBox, pendingHeroUrlBox, currentHeroUrlBox, heroA, heroB, visibleHeroBox, hiddenHeroBox, menuViewsBox, sidebar, selector, selectorAnimatorBox, menuScroll));
        }

        // Avatar: the profile menu; down goes to the first area, right to the settings.
        FocusStyleListener4 avatarStyle = new FocusStyleListener4(avatar, this, avatarColor, 0);
        avatar.setOnFocusChangeListener(avatarStyle);
        // Called once by hand so the avatar starts with its unfocused colour before any focus
        // change has happened.
        avatarStyle.onFocusChange(avatar, false);
        avatar.setOnClickListener(new MultiClickListener(15, new MenuAction(this, profileMenuAction)));
        avatar.setOnKeyListener(new KeyHandler(menuViewsBox, menuScroll, settings, 4));
        // Settings: left back to the avatar, down into the row (or the selected area).
        settings.setOnKeyListener(new GridKeyListener(tilesBox, settings, menuViewsBox, selectedBox, avatar, anchorBox, touchMode, sidebarAnimatorBox, collapsedWidth, expandedWidth, widthBox, sidebarParams, insetBox, sidebar, menuScrollParams, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParamsBox, root, contentGap, this, compact, heroTop, selector, selectorAnimatorBox, lastTileBox));

        // Layout follows the sidebar width and the left inset (display cutouts).
        root.setOnApplyWindowInsetsListener(new InsetsApplier(insetFilter, widthFilter, sidebarParams, sidebar, menuScrollParams, touchMode, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParamsHolder, collapsedWidth, expandedWidth, root, menuViewsHolder, contentGap, this, compact, heroTop, selector, selectorAnimatorHolder));
        root.addOnAttachStateChangeListener(new HeroAttachListener(heroGenerationBox, heroA, heroB, dots, this));
        // The first pass uses the open width on touch screens, where the menu never narrows, and
        // the narrow width otherwise; the row params are passed directly because no animation is
        // running yet.
        layout(touchMode ? expandedWidth : collapsedWidth, sidebarParams, sidebar, menuScrollParams, touchMode, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParams, collapsedWidth, expandedWidth, root, menuViews, contentGap, this, compact, heroTop, Collections.emptyList(), selector);

        // Not animated and flagged as changed, so the hero texts are set at once and the backdrops
        // and tiles of the starting area are built even though nothing was selected before.
        updateSelection(selectedBox, entries, this, backdropIndexBox, heroCopy, backdrops, lastTileBox, tilesBox, rowTitleBox, tileItemsBox, heroCopyParams, compact, false, pill, title, subtitle, description, submit, heroGenerationBox, pendingHeroUrlBox, currentHeroUrlBox, heroA, heroB, visibleHeroBox, hiddenHeroBox, menuViewsBox, sidebar, selector, selectorAnimatorBox, selected, true);
        // After the first layout: the selector onto the selected area, the play mark on the hero
        // button, and the focus on the selected area.
        root.post(new DispatchTask(menuViews.get(selected), sidebar, selector, selectorAnimatorBox, 8));
        submit.post(new DispatchRunnable2(21, submit, this));
        Filter focusIndex = new Filter();
        // The index travels in its own box so the posted task can give the focus to that menu item
        // after layout.
        focusIndex.k = selected;
        root.post(new DispatchRunnable2(23, menuViewsHolder, focusIndex));
        return root;
    }

    /**
     * Ten glyphs, one per area in the order of buildEntries; adding an area without adding a glyph
     * makes the menu loop index past the end.
     */
    public static final String[] MENU_GLYPHS = {"\u2302", "\u25cf", "\u21ba", "\u25a3", "\u25a4", "\u25c9", "\u266a", "\u25ce", "\u25a5", "\u25c6"};

    /** The areas of the menu with their hero texts and actions, their tiles and backdrops. */
    public final void buildEntries() {
        ArrayList live = new ArrayList();
        // Live channels and radios become items typed "live" and "radio" whose id also serves as
        // the third argument; a missing name becomes an empty title.
        for (Object value : liveItems) {
            StreamItem stream = (StreamItem) value;
            live.add(new HomeContentItem(String.valueOf(stream.id), "live", String.valueOf(stream.id), stream.name == null ? "" : stream.name, 0, 0, 0, stream.logo, null, stream.categoryId, null, 0, 0, ""));
        }
        ArrayList radios = new ArrayList();
        for (Object value : radioItems) {
            RadioStation station = (RadioStation) value;
            radios.add(new HomeContentItem(String.valueOf(station.stationId), "radio", String.valueOf(station.stationId), station.stationName == null ? "" : station.stationName, 0, 0, 0, station.logoUrl, null, null, null, 0, 0, ""));
        }
        ArrayList films = new ArrayList();
        ArrayList series = new ArrayList();
        for (Object value : continueItems) {
            HomeContentItem item = (HomeContentItem) value;
            // Lowercased with the root locale, so "Movie" or "FILM" still goes to films; types
            // matching neither group, such as a podcast, stay only in the Home row.
            String type = item.contentType == null ? "" : item.contentType.toLowerCase(Locale.ROOT);
            if (type.equals("vod") || type.equals("movie") || type.equals("film")) {
                films.add(item);
            } else if (type.equals("episode") || isSeries(item)) {
                series.add(item);
            }
        }
        // The game ids and title strings are parallel arrays and must keep the same order and
        // length.
        String[] gameIds = {"tetris", "snake", "2048", "space_invaders", "maze_chase", "minesweeper", "online_checkers"};
        int[] gameTitles = {R.string.home_game_tetris, R.string.home_game_snake, R.string.home_game_2048, R.string.home_game_invaders, R.string.home_game_maze, R.string.home_game_minesweeper, R.string.home_game_checkers};
        ArrayList games = new ArrayList();
        for (int i = 0; i < gameIds.length; i++) {
            games.add(new HomeContentItem(gameIds[i], "game", gameIds[i], activity.getString(gameTitles[i]), 0, 0, 0, null, null, null, null, 0, 0, ""));
        }
        // The Home area gets no action of its own, so its MenuAction goes into the row instead;
        // its tiles are the whole continue-watching list, unsplit.
        addEntry(R.string.home_menu_home, R.string.home_hero_home_title, R.string.home_hero_home_subtitle, R.string.home_hero_home_text, "home", null, continueItems);
        addEntry(R.string.home_menu_live, R.string.home_hero_live_title, R.string.home_hero_live_subtitle, R.string.home_hero_live_text, "live", liveAction, live);
        // Catch-up always has an empty row, so showTiles shows the empty caption and the hero has
        // no backdrop.
        addEntry(R.string.home_menu_catchup, R.string.home_hero_catchup_title, R.string.home_hero_catchup_subtitle, R.string.home_hero_catchup_text, "catchup", catchUpAction, new ArrayList());
        addEntry(R.string.home_menu_vod, R.string.home_hero_vod_title, R.string.home_hero_vod_subtitle, R.string.home_hero_vod_text, "vod", vodScreenAction, films);
        addEntry(R.string.home_menu_series, R.string.home_hero_series_title, R.string.home_hero_series_subtitle, R.string.home_hero_series_text, "series", seriesAction, series);
        addEntry(R.string.home_menu_radio, R.string.home_hero_radio_title, R.string.home_hero_radio_subtitle, R.string.home_hero_radio_text, "radio", radioAction, radios);
        addEntry(R.string.home_menu_music, R.string.home_hero_music_title, R.string.home_hero_music_subtitle, R.string.home_hero_music_text, "music", musicAction, musicItems);
        addEntry(R.string.home_menu_podcasts, R.string.home_hero_podcasts_title, R.string.home_hero_podcasts_subtitle, R.string.home_hero_podcasts_text, "podcasts", podcastsAction, podcastItems);
        addEntry(R.string.home_menu_audiobooks, R.string.home_hero_audiobooks_title, R.string.home_hero_audiobooks_subtitle, R.string.home_hero_audiobooks_text, "audiobooks", audiobooksAction, audiobookItems);
        addEntry(R.string.home_menu_games, R.string.home_hero_games_title, R.string.home_hero_games_subtitle, R.string.home_hero_games_text, "games", tetrisAction, games);
    }

    /**
     * Each call appends to entries, entryItems and backdrops together, so one index finds an
     * area's texts, tiles and pictures in all three.
     */
    public final void addEntry(int menuTitle, int heroTitle, int heroSubtitle, int heroText, String key, Function0 action, List items) {
        entries.add(new HomeItem(activity.getString(menuTitle), activity.getString(heroTitle), activity.getString(heroSubtitle), activity.getString(heroText), key, 0, new MenuAction(this, action)));
        entryItems.add(items);
        ArrayList urls = new ArrayList();
        for (Object value : items) {
            HomeContentItem item = (HomeContentItem) value;
            // A backdrop is preferred over a logo; at most five distinct urls are kept per area,
            // so five items sharing one picture give a single url and no dots.
            String url = !TextUtils.isEmpty(item.backdrop) ? item.backdrop : item.logo;
            if (!TextUtils.isEmpty(url) && !urls.contains(url) && urls.size() < 5) {
                urls.add(url);
            }
        }
        backdrops.add(urls);
    }

    /** The row caption of each area. */
    public static final int[] ROW_TITLES = {R.string.home_row_home, R.string.home_row_live, R.string.home_row_catchup, R.string.home_row_vod, R.string.home_row_series, R.string.home_row_radio, R.string.home_row_music, R.string.home_row_podcasts, R.string.home_row_audiobooks, R.string.home_row_games};

    /** Fills the row with the tiles of an area: each opens its item, keys move along the row or back to the menu. */
    public final void showTiles(int index) {
        // Rebuilding drops the old tiles and their listeners; the new ones have no focus or key
        // listeners until wireTiles runs.
        tileRow.removeAllViews();
        List items = (List) entryItems.get(index);
        ArrayList tiles = new ArrayList();
        // An empty area shows one shared caption instead of its own.
        rowTitle.setText(activity.getString(items.isEmpty() ? R.string.home_row_empty : ROW_TITLES[index]));
        // Live, radio, music, podcasts, audiobooks and games (indexes 1 and 5 to 9) get 150dp
        // square tiles with a fitted logo; the others get 220 by 124dp tiles with a cropped
        // picture.
        boolean square = index == 1 || index == 5 || index == 6 || index == 7 || index == 8 || index == 9;
        for (Object value : items) {
            HomeContentItem item = (HomeContentItem) value;
            FrameLayout tile = new FrameLayout(activity);
            tile.setFocusable(true);
            tile.setClickable(true);
            tile.setClipToOutline(true);
            tile.setBackground(tileBackground(false));
            String url = !TextUtils.isEmpty(item.backdrop) ? item.backdrop : item.logo;
            if (!TextUtils.isEmpty(url)) {
                ImageView image = new ImageView(activity);
                image.setScaleType(square ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
                int pad = square ? dp(18) : 0;
                // Square tiles get 18dp more padding at the bottom so the logo sits above the
                // title band.
                image.setPadding(pad, pad, pad, pad + (square ? dp(18) : 0));
                tile.addView(image, new FrameLayout.LayoutParams(-1, -1));
                ViewUtils.loadImage(url, image);
            }
            TextView name = text(item.title == null ? "" : item.title, 14.0f, Color.WHITE, true);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setPadding(dp(10), dp(18), dp(10), dp(8));
            name.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, Color.argb(220, 0, 0, 0)}));
            tile.addView(name, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            // A bar shows only when both duration and position are above zero; its length is the
            // played share of the tile width, e.g. position 30 of 120 on a 220dp tile gives 55dp,
            // never less than 4dp.
            if (item.duration > 0 && item.position > 0) {
                View progress = new View(activity);
                progress.setBackgroundColor(isKids ? Color.rgb(211, 139, 231) : Color.rgb(229, 9, 20));
                int width = square ? dp(150) : dp(220);
                // The long cast keeps width times position from overflowing int; the position is
                // capped at the duration so the bar never outgrows the tile.
                FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(Math.max(dp(4), (int) ((long) width * Math.min(item.position, item.duration) / item.duration)), dp(3), Gravity.BOTTOM | Gravity.START);
                tile.addView(progress, progressParams);
            }
            LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(square ? dp(150) : dp(220), square ? dp(150) : dp(124));
            tileParams.rightMargin = dp(16);
            tileRow.addView(tile, tileParams);
            tiles.add(tile);
            tile.setOnClickListener(new ActionClickListener(item, this, root, tile, 4));
        }
        // The boxes are filled only after the loop, so wireTiles, which must run after this, finds
        // the new tiles.
        tilesBox.l = tiles;
        tileItemsBox.l = items;
        // The row starts at its first tile for each area instead of keeping the old scroll offset.
        rowScroll.scrollTo(0, 0);
    }

    /** Gives the row's tiles their focus and key listeners. */
    public final void wireTiles() {
        // Reads its layout values from the fields buildLayout set, so it is only valid after
        // buildLayout has run.
        for (Object value : (List) tilesBox.l) {
            View tile = (View) value;
            tile.setOnFocusChangeListener(new DetailFocusListener2(touchMode, sidebarAnimatorBox, collapsedWidthPx, expandedWidthPx, widthBox, sidebarParams, insetBox, sidebar, menuScrollParams, menuTopPx, menuScroll, menuParams, menu, avatarParams, avatarMarginPx, avatarButton, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParamsBox, root, menuViewsBox, contentGapPx, this, compact, heroTopPx, menuSelector, selectorAnimatorBox, tilesBox, rowTitleBox));
            tile.setOnKeyListener(new FocusKeyListener3(tilesBox, anchorBox, settingsButton, switchProfileButton, touchMode, sidebarAnimatorBox, collapsedWidthPx, expandedWidthPx, widthBox, sidebarParams, insetBox, sidebar, menuScrollParams, menuTopPx, menuScroll, menuParams, menu, avatarParams, avatarMarginPx, avatarButton, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParamsBox, root, menuViewsBox, contentGapPx, this, compact, heroTopPx, menuSelector, selectorAnimatorBox, lastTileBox, selectedBox));
        }
    }

    /** The Home area's action: into its row. */
    public final void enterRow() {
        List tiles = (List) tilesBox.l;
        // With an empty row the Home action does nothing and the focus stays where it is.
        if (tiles != null && !tiles.isEmpty()) {
            ((View) tiles.get(0)).requestFocus();
        }
    }

    public final String avatarInitial() {
        String name = profileName == null ? "" : profileName.trim();
        // Only the first letter of the trimmed name is shown, uppercased with a fixed locale so
        // the letter does not depend on the device language; a missing or blank name gives "?".
        return name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(Locale.FRENCH);
    }

    public static final int[] AVATAR_COLORS = {Color.rgb(229, 9, 20), Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 152, 0), Color.rgb(156, 39, 176), Color.rgb(0, 150, 136)};

    /** The avatar's colour: the avatar value when it is a colour, else one of six picked by it. */
    public final int avatarColor() {
        // An avatar starting with "#" is tried as a colour; one that does not parse falls through
        // to the palette.
        if (profileAvatar != null && profileAvatar.startsWith("#")) {
            try {
                return Color.parseColor(profileAvatar);
            } catch (IllegalArgumentException e) {
                // falls back to the palette below
            }
        }
        String key = profileAvatar != null ? profileAvatar : (profileName != null ? profileName : "");
        // The remainder lies between -5 and 5, so its absolute value always indexes the six
        // colours; a hash whose remainder is -1 picks the second colour.
        return AVATAR_COLORS[Math.abs(key.hashCode() % AVATAR_COLORS.length)];
    }

    // ---------------------------------------------------------------------------------------
    // Backgrounds

    public static final int lighten(int color, int amount) {
        // Each channel is clamped at 255 and alpha is kept: lighten(rgb(229, 9, 20), 18) gives
        // rgb(247, 27, 38).
        return Color.argb(Color.alpha(color), Math.min(255, Color.red(color) + amount), Math.min(255, Color.green(color) + amount), Math.min(255, Color.blue(color) + amount));
    }

    public static final int darken(int color, int amount) {
        // Each channel is clamped at 0: darken(rgb(229, 9, 20), 34) gives rgb(195, 0, 0).
        return Color.argb(Color.alpha(color), Math.max(0, Color.red(color) - amount), Math.max(0, Color.green(color) - amount), Math.max(0, Color.blue(color) - amount));
    }

    /** The avatar circle: white when focused (its letter turns black), else the avatar colour. */
    public final Drawable avatarBackground(int color, boolean focused) {
        // Unfocused, the circle runs from a lighter to a darker shade of the avatar colour, so
        // each profile colour keeps some depth.
        GradientDrawable drawable = focused ? new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.WHITE, Color.rgb(228, 232, 240)})
                : new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{lighten(color, 18), darken(color, 34)});
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(dp(focused ? 2 : 1), focused ? Color.WHITE : Color.argb(58, 255, 255, 255));
        return drawable;
    }

    /** A menu row: white when focused (black text), clear otherwise. */
    public final Drawable createMenuItemBackground(boolean focused) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(12));
        // The selected-but-unfocused look is not drawn here; refreshMenuFocus gives it by text
        // colour and weight alone.
        drawable.setColor(focused ? (isKids ? Color.rgb(240, 222, 255) : Color.WHITE) : Color.TRANSPARENT);
        return drawable;
    }

    /** A pill button: white when focused, glassy otherwise. */
    public final Drawable createActionButtonBackground(boolean focused) {
        GradientDrawable drawable = focused ? new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.rgb(228, 232, 240)})
                : new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.argb(70, 255, 255, 255), Color.argb(36, 255, 255, 255)});
        // A radius of 999dp exceeds half of any button height here, which rounds the ends fully
        // into a pill.
        drawable.setCornerRadius(dp(999));
        drawable.setStroke(dp(focused ? 2 : 1), focused ? Color.WHITE : Color.argb(90, 255, 255, 255));
        return drawable;
    }

    /** The round settings button. */
    public final Drawable circleBackground(boolean focused) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(999));
        drawable.setColor(focused ? Color.WHITE : Color.argb(150, 20, 22, 28));
        drawable.setStroke(dp(focused ? 2 : 1), focused ? Color.WHITE : Color.argb(80, 255, 255, 255));
        return drawable;
    }

    public final Drawable tileBackground(boolean focused) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.rgb(38, 42, 52), Color.rgb(18, 20, 26)});
        drawable.setCornerRadius(dp(12));
        // Only the stroke changes with focus; the 1.06 enlargement comes from refreshFocusStyles.
        drawable.setStroke(dp(focused ? 3 : 1), focused ? Color.WHITE : Color.argb(40, 255, 255, 255));
        return drawable;
    }

    // ---------------------------------------------------------------------------------------
    // Layout

    /**
     * Opens the side menu wide (expand) or narrows it, animating its width; each frame lays the
     * screen out again (MenuSidebarAnimator, then layoutCarousel). On touch screens it stays
     * open.
     */
    public static final void animateCarouselTo(boolean touchMode, c2.n_2 sidebarAnimator, int collapsedWidth, int expandedWidth, c2.l_2 sidebarWidth, FrameLayout.LayoutParams sidebarParams, c2.l_2 safeInset, FrameLayout sidebar, FrameLayout.LayoutParams menuScrollParams, int menuTop, ScrollView menuScroll, FrameLayout.LayoutParams menuParams, LinearLayout menu, FrameLayout.LayoutParams avatarParams, int avatarMargin, TextView avatar, FrameLayout.LayoutParams bottomParams, LinearLayout bottomActions, FrameLayout.LayoutParams heroCopyParams, LinearLayout heroCopy, c2.n_2 rowParams, FrameLayout root, c2.n_2 menuViews, int contentGap, HomeScreen home, boolean compact, int heroTop, List fadeViews, View selector, c2.n_2 selectorAnimator, boolean expand) {
        // On touch screens the menu never narrows; an open request still goes through.
        if (touchMode && !expand) {
            return;
        }
        int target = expand ? expandedWidth : collapsedWidth;
        ValueAnimator running = sidebarAnimator.l instanceof ValueAnimator ? (ValueAnimator) sidebarAnimator.l : null;
        if (running != null) {
            // A running animation already heading for the same width is left alone, so repeated
            // focus events do not restart it.
            if (running.isRunning() && home.animationTarget == target) {
                return;
            }
            running.cancel();
        }
        // Checked after any cancel: an animation stopped halfway has left the width in between, so
        // a new one starts from there.
        if (home.sidebarWidthPx == target) {
            return;
        }
        // Fresh copies of the width, inset and boxed values go to the frame listener; layout
        // updates the fields on every frame, so the next animation starts from the live width.
        Ref.IntRef width = new Ref.IntRef();
        width.element = home.sidebarWidthPx;
        Ref.IntRef inset = new Ref.IntRef();
        inset.element = home.safeInsetPx;
        Ref.ObjectRef rowParamsRef = new Ref.ObjectRef();
        rowParamsRef.element = rowParams.l;
        Ref.ObjectRef menuViewsRef = new Ref.ObjectRef();
        menuViewsRef.element = menuViews.l;
        Ref.ObjectRef selectorAnimatorRef = new Ref.ObjectRef();
        selectorAnimatorRef.element = selectorAnimator.l;
        // From the current to the target width in 200 ms: at density 2, opening goes from 152 to
        // 472 px.
        ValueAnimator animator = ValueAnimator.ofInt(home.sidebarWidthPx, target);
        animator.setDuration(200L);
        animator.addUpdateListener(new MenuSidebarAnimator(width, sidebarParams, inset, sidebar, menuScrollParams, touchMode, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParamsRef, collapsedWidth, expandedWidth, root, menuViewsRef, contentGap, home, compact, heroTop, fadeViews, selector, selectorAnimatorRef));
        // Recorded so the check above can tell whether the running animation already goes to the
        // wanted width.
        home.animationTarget = target;
        sidebarAnimator.l = animator;
        animator.start();
    }

    /** The width the running sidebar animation goes to. */
    public int animationTarget = -1;

    /** One frame of the sidebar animation (MenuSidebarAnimator): lays the screen out at this width. */
    public static final void layoutCarousel(Ref.IntRef sidebarWidth, FrameLayout.LayoutParams sidebarParams, Ref.IntRef safeInset, FrameLayout sidebar, FrameLayout.LayoutParams menuScrollParams, boolean touchMode, int menuTop, ScrollView menuScroll, FrameLayout.LayoutParams menuParams, LinearLayout menu, FrameLayout.LayoutParams avatarParams, int avatarMargin, TextView avatar, FrameLayout.LayoutParams bottomParams, LinearLayout bottomActions, FrameLayout.LayoutParams heroCopyParams, LinearLayout heroCopy, Ref.ObjectRef rowParams, int collapsedWidth, int expandedWidth, FrameLayout root, Ref.ObjectRef menuViews, int contentGap, HomeScreen home, boolean compact, int heroTop, List fadeViews, View selector, Ref.ObjectRef selectorAnimator, int width) {
        // Stored before layout so the frame listener's copy matches the width just laid out.
        sidebarWidth.element = width;
        home.layout(width, sidebarParams, sidebar, menuScrollParams, touchMode, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, (FrameLayout.LayoutParams) rowParams.element, collapsedWidth, expandedWidth, root, (List) menuViews.element, contentGap, home, compact, heroTop, fadeViews, selector);
    }

    /** The same after a change of the left inset (InsetsApplier), at the current width. */
    public static final void layoutCarousel(Filter sidebarWidth, FrameLayout.LayoutParams sidebarParams, Filter safeInset, FrameLayout sidebar, FrameLayout.LayoutParams menuScrollParams, boolean touchMode, int menuTop, ScrollView menuScroll, FrameLayout.LayoutParams menuParams, LinearLayout menu, FrameLayout.LayoutParams avatarParams, int avatarMargin, TextView avatar, FrameLayout.LayoutParams bottomParams, LinearLayout bottomActions, FrameLayout.LayoutParams heroCopyParams, LinearLayout heroCopy, ConfirmDialogHolder rowParams, int collapsedWidth, int expandedWidth, FrameLayout root, ConfirmDialogHolder menuViews, int contentGap, HomeScreen home, boolean compact, int heroTop, List fadeViews, View selector, ConfirmDialogHolder selectorAnimator, int width) {
        // The new inset must reach safeInsetPx before layout, because layout reads the inset from
        // that field and not from its arguments.
        home.safeInsetPx = safeInset.k;
        home.insetBox.k = safeInset.k;
        sidebarWidth.k = width;
        home.layout(width, sidebarParams, sidebar, menuScrollParams, touchMode, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, (FrameLayout.LayoutParams) rowParams.l, collapsedWidth, expandedWidth, root, (List) menuViews.l, contentGap, home, compact, heroTop, fadeViews, selector);
    }

    /**
     * Places everything for a sidebar of this width: the sidebar (plus the inset), the menu and
     * its labels (faded in as it opens), the avatar, the bottom actions, and the hero and the row
     * right of it; the selector follows the focused area.
     */
    public final void layout(int width, FrameLayout.LayoutParams sidebarParams, FrameLayout sidebar, FrameLayout.LayoutParams menuScrollParams, boolean touchMode, int menuTop, ScrollView menuScroll, FrameLayout.LayoutParams menuParams, LinearLayout menu, FrameLayout.LayoutParams avatarParams, int avatarMargin, TextView avatar, FrameLayout.LayoutParams bottomParams, LinearLayout bottomActions, FrameLayout.LayoutParams heroCopyParams, LinearLayout heroCopy, FrameLayout.LayoutParams rowParams, int collapsedWidth, int expandedWidth, FrameLayout root, List menuViews, int contentGap, HomeScreen home, boolean compact, int heroTop, List fadeViews, View selector) {
        // The opening fraction: at density 2 a width of 312 px gives (312 - 152) / (472 - 152) =
        // 0.5; equal widths give 1 so there is never a division by zero.
        int inset = safeInsetPx;
        sidebarWidthPx = width;
        widthBox.k = width;
        widthFilter.k = width;
        float open = expandedWidth == collapsedWidth ? 1.0f : Math.max(0.0f, Math.min(1.0f, (width - collapsedWidth) / (float) (expandedWidth - collapsedWidth)));
        // The sidebar spans the inset plus the menu width, while the menu, avatar and bottom
        // actions are pushed right by the inset, clear of a cutout.
        sidebarParams.width = inset + width;
        sidebar.setLayoutParams(sidebarParams);
        menuScrollParams.leftMargin = inset;
        menuScrollParams.topMargin = menuTop;
        menuScroll.setLayoutParams(menuScrollParams);
        menuParams.width = width;
        menu.setLayoutParams(menuParams);
        avatarParams.leftMargin = inset + avatarMargin;
        avatar.setLayoutParams(avatarParams);
        bottomParams.leftMargin = inset;
        bottomActions.setLayoutParams(bottomParams);
        // The hero and the row start a fixed gap right of the sidebar: no inset, a 152 px sidebar
        // and an 80 px gap put them at 232 px.
        heroCopyParams.leftMargin = inset + width + contentGap;
        heroCopyParams.topMargin = heroTop;
        heroCopy.setLayoutParams(heroCopyParams);
        // Skipped when no row params are passed.
        if (rowParams != null) {
            rowParams.leftMargin = inset + width + contentGap;
            ((View) rowScroll.getParent()).setLayoutParams(rowParams);
        }
        for (Object value : menuViews) {
            // Labels fade with the opening fraction, so at 0.5 they are half visible; the icons
            // stay opaque.
            View label = ((View) value).findViewWithTag("menu_label");
            if (label != null) {
                label.setAlpha(open);
            }
        }
        for (int i = 0; i < bottomActions.getChildCount(); i++) {
            // The bottom actions never fade out entirely: 0.35 when closed, 1 when open, 0.675
            // halfway.
            bottomActions.getChildAt(i).setAlpha(0.35f + 0.65f * open);
        }
        for (Object value : fadeViews) {
            ((View) value).setAlpha(open);
        }
        FrameLayout.LayoutParams selectorParams = (FrameLayout.LayoutParams) selector.getLayoutParams();
        // The highlight takes the same 10dp margins as the menu items, so it covers the item
        // exactly at any width.
        selectorParams.leftMargin = inset + dp(10);
        selectorParams.width = Math.max(0, width - dp(20));
        selector.setLayoutParams(selectorParams);
        // The params changes above are applied in one layout pass from the root.
        root.requestLayout();
    }

    /**
     * Moves the focus highlight of the menu onto an item (the item's place in the sidebar, after
     * scrolling), sliding when animate is set.
     */
    public static final void moveFocusOverlay(FrameLayout sidebar, View selector, c2.n_2 selectorAnimator, FrameLayout item, boolean animate) {
        int[] itemLocation = new int[2];
        int[] sidebarLocation = new int[2];
        item.getLocationInWindow(itemLocation);
        sidebar.getLocationInWindow(sidebarLocation);
        // Both positions are in window coordinates, so the difference is the item's offset within
        // the sidebar after the menu's scroll.
        float y = itemLocation[1] - sidebarLocation[1];
        ViewGroup.LayoutParams params = selector.getLayoutParams();
        // Before the first layout the item has height 0 and the selector keeps its 52dp.
        if (item.getHeight() > 0 && params.height != item.getHeight()) {
            params.height = item.getHeight();
            selector.setLayoutParams(params);
        }
        // A slide still running is stopped, so two slides never move the selector at once.
        if (selectorAnimator.l instanceof ObjectAnimator) {
            ((ObjectAnimator) selectorAnimator.l).cancel();
        }
        boolean wasHidden = selector.getVisibility() != View.VISIBLE;
        selector.setVisibility(View.VISIBLE);
        // A hidden selector jumps into place instead of sliding in from its last position.
        if (!animate || wasHidden) {
            selector.setTranslationY(y);
            return;
        }
        // Starts from the current translation, so a slide cut short continues from where it
        // stopped.
        ObjectAnimator slide = ObjectAnimator.ofFloat(selector, "translationY", selector.getTranslationY(), y);
        slide.setDuration(140L);
        selectorAnimator.l = slide;
        slide.start();
    }

    /** Scrolls so that the view (inside the scroll view) is in the middle; other views are left alone. */
    public static final void scrollToView(ScrollView scrollView, View view) {
        // Walks up the parents; a view that is not inside this scroll view leaves the scroll
        // alone.
        ViewParent parent = view.getParent();
        while (parent != null && parent != scrollView) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // Turns the view's rectangle into the scroll content's coordinates, so its top is measured
        // from the start of the menu.
        scrollView.offsetDescendantRectToMyCoords(view, rect);
        // Centres the view: a 104 px item at 600 px in a 400 px viewport gives 600 - (400 - 104) /
        // 2 = 452; targets above the start are clamped to 0.
        int target = rect.top - (scrollView.getHeight() - rect.height()) / 2;
        scrollView.smoothScrollTo(0, Math.max(0, target));
    }

    // ---------------------------------------------------------------------------------------
    // Focus moves

    /**
     * Focus into a row: the tile at index takes the focus and the menu narrows. from is where the
     * focus came from (kept to go back to); null when moving along the row.
     */
    public static final void focusFirstItem(c2.n_2 items, c2.n_2 anchor, boolean touchMode, c2.n_2 sidebarAnimator, int collapsedWidth, int expandedWidth, c2.l_2 sidebarWidth, FrameLayout.LayoutParams sidebarParams, c2.l_2 safeInset, FrameLayout sidebar, FrameLayout.LayoutParams menuScrollParams, int menuTop, ScrollView menuScroll, FrameLayout.LayoutParams menuParams, LinearLayout menu, FrameLayout.LayoutParams avatarParams, int avatarMargin, TextView avatar, FrameLayout.LayoutParams bottomParams, LinearLayout bottomActions, FrameLayout.LayoutParams heroCopyParams, LinearLayout heroCopy, c2.n_2 rowParams, FrameLayout root, c2.n_2 menuViews, int contentGap, HomeScreen home, boolean compact, int heroTop, View selector, c2.n_2 selectorAnimator, c2.n_2 lastTile, int index, View from) {
        List tiles = (List) items.l;
        // A missing list or an index outside the row does nothing, so moving right from the last
        // tile is a no-op.
        if (tiles == null || index < 0 || index >= tiles.size()) {
            return;
        }
        // The anchor is only replaced when the focus comes from outside the row, so moves along
        // the row keep the place to return to.
        if (from != null) {
            anchor.l = from;
        }
        View tile = (View) tiles.get(index);
        lastTile.l = tile;
        // The menu narrows before the tile takes the focus, so the row shifts left as the focus
        // arrives.
        animateCarouselTo(touchMode, sidebarAnimator, collapsedWidth, expandedWidth, sidebarWidth, sidebarParams, safeInset, sidebar, menuScrollParams, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParams, root, menuViews, contentGap, home, compact, heroTop, Collections.emptyList(), selector, selectorAnimator, false);
        tile.requestFocus();
    }

    /** The same from the settings button (GridKeyListener). */
    public static final void focusItems(c2.n_2 items, c2.n_2 anchor, boolean touchMode, c2.n_2 sidebarAnimator, int collapsedWidth, int expandedWidth, c2.l_2 sidebarWidth, FrameLayout.LayoutParams sidebarParams, c2.l_2 safeInset, FrameLayout sidebar, FrameLayout.LayoutParams menuScrollParams, int menuTop, ScrollView menuScroll, FrameLayout.LayoutParams menuParams, LinearLayout menu, FrameLayout.LayoutParams avatarParams, int avatarMargin, TextView avatar, FrameLayout.LayoutParams bottomParams, LinearLayout bottomActions, FrameLayout.LayoutParams heroCopyParams, LinearLayout heroCopy, c2.n_2 rowParams, FrameLayout root, c2.n_2 menuViews, int contentGap, HomeScreen home, boolean compact, int heroTop, View selector, c2.n_2 selectorAnimator, c2.n_2 lastTile, int index, FrameLayout from) {
        focusFirstItem(items, anchor, touchMode, sidebarAnimator, collapsedWidth, expandedWidth, sidebarWidth, sidebarParams, safeInset, sidebar, menuScrollParams, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParams, root, menuViews, contentGap, home, compact, heroTop, selector, selectorAnimator, lastTile, index, from);
    }

    /** Back from the content to the menu: the menu opens wide and the selected area takes the focus. */
    public static final void focusPosition(c2.n_2 menuViews, c2.l_2 selected, c2.n_2 anchor, boolean touchMode, c2.n_2 sidebarAnimator, int collapsedWidth, int expandedWidth, c2.l_2 sidebarWidth, FrameLayout.LayoutParams sidebarParams, c2.l_2 safeInset, FrameLayout sidebar, FrameLayout.LayoutParams menuScrollParams, int menuTop, ScrollView menuScroll, FrameLayout.LayoutParams menuParams, LinearLayout menu, FrameLayout.LayoutParams avatarParams, int avatarMargin, TextView avatar, FrameLayout.LayoutParams bottomParams, LinearLayout bottomActions, FrameLayout.LayoutParams heroCopyParams, LinearLayout heroCopy, c2.n_2 rowParams, FrameLayout root, int contentGap, HomeScreen home, boolean compact, int heroTop, View selector, c2.n_2 selectorAnimator) {
        // Clearing the anchor means the next move into the row records a fresh origin.
        anchor.l = null;
        animateCarouselTo(touchMode, sidebarAnimator, collapsedWidth, expandedWidth, sidebarWidth, sidebarParams, safeInset, sidebar, menuScrollParams, menuTop, menuScroll, menuParams, menu, avatarParams, avatarMargin, avatar, bottomParams, bottomActions, heroCopyParams, heroCopy, rowParams, root, menuViews, contentGap, home, compact, heroTop, Collections.emptyList(), selector, selectorAnimator, true);
        List items = (List) menuViews.l;
        // The saved index is clamped to the menu: -1, before anything was selected, gives the
        // first area.
        int index = Math.max(0, Math.min(selected.k, items.size() - 1));
        View item = (View) items.get(index);
        item.requestFocus();
        // Scrolled after the focus request so the returning area is centred in the menu.
        scrollToView(menuScroll, item);
    }

    /**
     * Up or down in the menu: the area at index is selected (hero, backdrops and row follow),
     * then takes the focus.
     */
    public static final void selectItemWithActiveCarousel(List entries, c2.l_2 selected, c2.n_2 menuViews, ScrollView menuScroll, HomeScreen home, c2.l_2 backdropIndex, LinearLayout heroCopy, ArrayList backdrops, c2.n_2 lastTile, c2.n_2 tiles, c2.n_2 rowTitle, c2.n_2 tileItems, FrameLayout.LayoutParams heroCopyParams, boolean compact, boolean animate, TextView pill, TextView title, TextView subtitle, TextView description, TextView button, c2.l_2 heroGeneration, c2.n_2 pendingHeroUrl, c2.n_2 currentHeroUrl, ImageView heroA, ImageView heroB, c2.n_2 visibleHero, c2.n_2 hiddenHero, FrameLayout sidebar, View selector, c2.n_2 selectorAnimator, int index) {
        List items = (List) menuViews.l;
        if (index < 0 || index >= items.size()) {
            return;
        }
        // Passed as unchanged when the area is already selected, so only the menu's look is
        // refreshed and the hero, backdrops and row are not rebuilt.
        updateSelection(selected, entries, home, backdropIndex, heroCopy, backdrops, lastTile, tiles, rowTitle, tileItems, heroCopyParams, compact, animate, pill, title, subtitle, description, button, heroGeneration, pendingHeroUrl, currentHeroUrl, heroA, heroB, visibleHero, hiddenHero, menuViews, sidebar, selector, selectorAnimator, index, selected.k != index);
        View item = (View) items.get(index);
        item.requestFocus();
        scrollToView(menuScroll, item);
    }

    /**
     * Selects the area at index: remembered for the next visit; when it changed, the hero texts
     * are swapped (faded when animate), the backdrops start over on its first image with the
     * 6.2 s advance, and the row shows its tiles. The menu highlight follows.
     */
    public static final void updateSelection(c2.l_2 selected, List entries, HomeScreen home, c2.l_2 backdropIndex, LinearLayout heroCopy, ArrayList backdrops, c2.n_2 lastTile, c2.n_2 tiles, c2.n_2 rowTitle, c2.n_2 tileItems, FrameLayout.LayoutParams heroCopyParams, boolean compact, boolean animate, TextView pill, TextView title, TextView subtitle, TextView description, TextView button, c2.l_2 heroGeneration, c2.n_2 pendingHeroUrl, c2.n_2 currentHeroUrl, ImageView heroA, ImageView heroB, c2.n_2 visibleHero, c2.n_2 hiddenHero, c2.n_2 menuViews, FrameLayout sidebar, View selector, c2.n_2 selectorAnimator, int index, boolean changed) {
        // The index is written to both fields of an IntRef box so readers of either see the same
        // selection.
        selected.k = index;
        if (selected instanceof c2.IntRef) {
            ((c2.IntRef) selected).element = index;
        }
        // Called on every selection, changed or not, so leaving home and coming back opens on the
        // last area selected.
        home.selectionSaver.invoke(Integer.valueOf(index));
        HomeItem item = (HomeItem) entries.get(index);
        // The hero button runs whatever is stored here, so it always opens the selected area.
        home.vodAction = (b2.a_2) item.action;
        if (changed) {
            if (animate) {
                // A fade still running is cancelled; the texts are swapped only once the copy has
                // faded out over 120 ms.
                heroCopy.animate().cancel();
                heroCopy.animate().alpha(0.0f).setDuration(120L).withEndAction(new PinResultTask(item, heroCopy, home, pill, title, subtitle, description, button)).start();
            } else {
                bindHeroText(pill, title, subtitle, description, button, home, item);
            }
            // Every new area starts on its first backdrop.
            backdropIndex.k = 0;
            if (backdropIndex instanceof c2.IntRef) {
                ((c2.IntRef) backdropIndex).element = 0;
            }
            // The previous area's advance is removed so it cannot fire into this area's pictures.
            if (home.carouselTask != null) {
                home.mainHandler.removeCallbacks(home.carouselTask);
                home.carouselTask = null;
            }
            List urls = (List) backdrops.get(index);
            if (urls.isEmpty()) {
                // No picture for this area: the backdrops fade out and the gradient shows.
                heroGeneration.k++;
                if (heroGeneration instanceof c2.IntRef) {
                    ((c2.IntRef) heroGeneration).element = heroGeneration.k;
                }
                // A duration of 0 hides both backdrops at once when not animating.
                heroA.animate().alpha(0.0f).setDuration(animate ? 400L : 0L).start();
                heroB.animate().alpha(0.0f).setDuration(animate ? 400L : 0L).start();
                setRef(currentHeroUrl, null);
                setRef(pendingHeroUrl, null);
            } else {
                // The casts rely on the boxes being the ones this screen made, which hold these
                // kinds of reference.
                crossfadeBackdrop((c2.IntRef) heroGeneration, (c2.ObjectRef) pendingHeroUrl, (c2.ObjectRef) currentHeroUrl, heroA, heroB, (c2.ObjectRef) visibleHero, (c2.ObjectRef) hiddenHero, home, (String) urls.get(0), animate);
                // Only areas with two or more pictures rotate; the first step comes 6.2 s after
                // the selection.
                if (urls.size() > 1) {
                    home.carouselTask = new CarouselAdvanceRunnable(backdrops, (c2.IntRef) selected, (c2.IntRef) backdropIndex, home, (c2.IntRef) heroGeneration, (c2.ObjectRef) pendingHeroUrl, (c2.ObjectRef) currentHeroUrl, heroA, heroB, (c2.ObjectRef) visibleHero, (c2.ObjectRef) hiddenHero);
                    home.mainHandler.postDelayed(home.carouselTask, 6200L);
                }
            }
            // Dots, tiles and tile listeners are rebuilt in this order; wireTiles reads the tiles
            // showTiles has just put into tilesBox.
            home.showDots(urls.size());
            home.showTiles(index);
            home.wireTiles();
        }
        // Runs whether or not the area changed, since the focus may have moved even when the
        // selection did not.
        refreshMenuFocus(menuViews, selected, home, sidebar, selector, selectorAnimator);
    }

    /**
     * The menu's look after a focus change: the highlight slides to the focused area (or, when
     * the focus left the menu, goes away once that is settled); the selected area keeps its colour.
     */
    public static final void refreshMenuFocus(c2.n_2 menuViews, c2.l_2 selected, HomeScreen home, FrameLayout sidebar, View selector, c2.n_2 selectorAnimator) {
        // Picks the focused item while styling every one, so one pass both colours the menu and
        // finds where the highlight goes.
        List items = (List) menuViews.l;
        FrameLayout focused = null;
        for (int i = 0; i < items.size(); i++) {
            FrameLayout item = (FrameLayout) items.get(i);
            boolean hasFocus = item.hasFocus();
            if (hasFocus) {
                focused = item;
            }
            // Black on the white highlight when focused, white for the selected area, grey for the
            // rest; only the selected area's label is bold, focused or not.
            int color = hasFocus ? Color.BLACK : (i == selected.k ? Color.WHITE : Color.rgb(150, 158, 172));
            TextView label = item.findViewWithTag("menu_label");
            TextView icon = item.findViewWithTag("menu_icon");
            if (label != null) {
                label.setTextColor(color);
                label.setTypeface(i == selected.k ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
            if (icon != null) {
                icon.setTextColor(color);
            }
        }
        if (focused != null) {
            moveFocusOverlay(sidebar, selector, selectorAnimator, focused, true);
        } else {
            // With no area focused the highlight is not moved at once; the decision is posted and
            // handed the shared menu list, to run after the focus has settled.
            selector.post(new DispatchRunnable2(22, home.menuViewsHolder, selector));
        }
    }

    /** The tiles of the row after a focus change: the focused one is outlined and raised; the caption lights up while the row has the focus. */
    public static final void refreshFocusStyles(c2.n_2 tiles, c2.n_2 rowTitle, HomeScreen home) {
        boolean rowFocused = false;
        for (Object value : (List) tiles.l) {
            View tile = (View) value;
            boolean focused = tile.hasFocus();
            // The caption is lit if any tile holds the focus.
            rowFocused |= focused;
            tile.setBackground(home.tileBackground(focused));
            float scale = focused ? 1.06f : 1.0f;
            // Each change starts a 140 ms scale animation, so focus moving between tiles shrinks
            // the old one as the new one grows.
            tile.animate().scaleX(scale).scaleY(scale).setDuration(140L).start();
        }
        ((TextView) rowTitle.l).setTextColor(rowFocused ? Color.WHITE : Color.rgb(168, 176, 190));
    }

    // ---------------------------------------------------------------------------------------
    // Hero

    /** The hero texts of an area; the button names it. */
    public static final void bindHeroText(TextView pill, TextView title, TextView subtitle, TextView description, TextView button, HomeScreen home, HomeItem item) {
        // The pill repeats the menu title in uppercase, with a fixed locale.
        pill.setText(item.menuTitle.toUpperCase(Locale.FRENCH));
        title.setText(item.heroTitle);
        subtitle.setText(item.heroSubtitle);
        description.setText(item.heroDescription);
        button.setText(home.activity.getString(R.string.home_open));
        // The spoken description adds the area name to the generic open label, since the visible
        // text is the same for every area.
        button.setContentDescription(home.activity.getString(R.string.home_open) + " " + item.menuTitle);
    }

    /**
     * Loads url into the hidden backdrop and, once loaded, fades it in over the visible one
     * (PosterFadeAction, then HeroSwapRunnable), or swaps at once when not animating. A newer call
     * or the screen going away makes the older load do nothing.
     */
    public static final void crossfadeBackdrop(c2.IntRef heroGeneration, c2.ObjectRef pendingHeroUrl, c2.ObjectRef currentHeroUrl, ImageView heroA, ImageView heroB, c2.ObjectRef visibleHero, c2.ObjectRef hiddenHero, HomeScreen home, String url, boolean animate) {
        // A null url is ignored and leaves the generation unchanged, so a load already running
        // still completes.
        if (url == null) {
            return;
        }
        // Each call takes a new generation and notes the url as pending; the load callback gets
        // the generation captured here and, per the class comment, a newer call makes this one's
        // result do nothing.
        heroGeneration.k++;
        heroGeneration.element = heroGeneration.k;
        int generation = heroGeneration.k;
        setRef(pendingHeroUrl, url);
        // The one shown is the more opaque of the two; the other one takes the new picture.
        ImageView shown = heroA.getAlpha() >= heroB.getAlpha() ? heroA : heroB;
        ImageView next = shown == heroA ? heroB : heroA;
        // Any fade still running on the hidden image is stopped and it is made fully transparent
        // before the new picture goes in.
        next.animate().cancel();
        next.setAlpha(0.0f);
        ViewUtils.INSTANCE.loadImage(url, next, new PosterFadeAction(generation, heroGeneration, pendingHeroUrl, url, heroA, heroB, animate, currentHeroUrl, shown, next, visibleHero, hiddenHero, home));
    }

    /**
     * The slow zoom and pan of the visible backdrop. It ends before the next backdrop comes
     * (6.2 s after the last), so between two steps nothing is animating.
     */
    public static final void startKenBurns(HomeScreen home, ImageView image) {
        // Every property is reset before the new animation, so each backdrop starts unzoomed and
        // unshifted rather than from where the last pan ended.
        image.animate().cancel();
        image.setAlpha(1.0f);
        image.setScaleX(1.0f);
        image.setScaleY(1.0f);
        image.setTranslationX(0.0f);
        // Linear over 5.2 s, to 1.08 scale and 18dp to the left; with steps 6.2 s apart about a
        // second stays still before the next change.
        image.animate().scaleX(1.08f).scaleY(1.08f).translationX(-home.dp(18)).setDuration(5200L).setInterpolator(new LinearInterpolator()).start();
    }

    /** One dot per backdrop of the area (none for one picture or none). */
    public final void showDots(int count) {
        dots.removeAllViews();
        // One picture or none gets no dots, matching the rule that only two or more pictures
        // rotate.
        if (count < 2) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(activity);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.argb(150, 255, 255, 255));
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.rightMargin = dp(6);
            dots.addView(dot, params);
        }
    }

    /**
     * Stores the value in the box and, for an ObjectRef, also in element, so code reading either
     * field sees the same value.
     */
    public static final void setRef(c2.n_2 ref, Object value) {
        ref.l = value;
        if (ref instanceof c2.ObjectRef) {
            ((c2.ObjectRef) ref).element = value;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Opening items

    public static final boolean isPodcast(HomeContentItem item) {
        // Case does not matter and a missing type is not a podcast.
        String type = item.contentType == null ? "" : item.contentType;
        return type.equalsIgnoreCase("podcast_episode") || type.equalsIgnoreCase("podcast");
    }

    /**
     * Matched without regard to case; buildEntries uses this for types that are not "episode", so
     * a "Show" item goes to the series row.
     */
    public static final boolean isSeries(HomeContentItem item) {
        String type = item.contentType == null ? "" : item.contentType;
        return type.equalsIgnoreCase("series") || type.equalsIgnoreCase("serie") || type.equalsIgnoreCase("show");
    }

    /**
     * Asks how to open an item of the row: resume it (open with true), see its page (false) or
     * cancel; the focus goes back to its tile when the dialog closes without opening.
     */
    public final void showResumeDialog(FrameLayout parent, HomeContentItem item, FrameLayout tile, Function2 open) {
        // The overlay dims the whole screen and is clickable, so taps outside the card do not
        // reach the views underneath.
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(190, 0, 0, 0));
        overlay.setClickable(true);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(dp(32), dp(28), dp(32), dp(28));
        GradientDrawable cardBackground = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.rgb(30, 33, 41), Color.rgb(12, 14, 19)});
        cardBackground.setCornerRadius(dp(18));
        cardBackground.setStroke(1, Color.argb(68, 255, 255, 255));
        card.setBackground(cardBackground);
        TextView name = text(item.title == null ? "" : item.title, 22.0f, Color.WHITE, true);
        name.setGravity(Gravity.CENTER);
        card.addView(name, new LinearLayout.LayoutParams(-2, -2));
        // The button index is the choice passed to ResumeChoice: 0 resume, 1 details, 2 cancel.
        int[] labels = {R.string.home_resume, R.string.home_details, R.string.home_cancel};
        TextView first = null;
        for (int i = 0; i < labels.length; i++) {
            TextView button = text(activity.getString(labels[i]), 16.0f, Color.WHITE, true);
            button.setGravity(Gravity.CENTER);
            button.setFocusable(true);
            button.setClickable(true);
            button.setBackground(createActionButtonBackground(false));
            button.setOnFocusChangeListener(new MenuFocusListener(this, 1));
            button.setOnClickListener(new ResumeChoice(i, parent, overlay, item, tile, open));
            // Every button's key listener is built with choice 2, so back cancels from whichever
            // button has the focus.
            button.setOnKeyListener(new ResumeChoice(2, parent, overlay, item, tile, open));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(280), dp(48));
            // The first button sits 22dp below the title, the others 10dp apart.
            params.topMargin = dp(i == 0 ? 22 : 10);
            card.addView(button, params);
            if (first == null) {
                first = button;
            }
        }
        overlay.addView(card, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        parent.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        // The labels array is never empty, so first is set and resume takes the focus when the
        // dialog opens.
        first.requestFocus();
    }

    /** A choice of the resume dialog (0 resume, 1 details, 2 cancel); back cancels too. */
    public static final class ResumeChoice implements View.OnClickListener, View.OnKeyListener {
        public final int choice;
        public final FrameLayout parent;
        public final FrameLayout overlay;
        public final HomeContentItem item;
        public final FrameLayout tile;
        public final Function2 open;

        public ResumeChoice(int choice, FrameLayout parent, FrameLayout overlay, HomeContentItem item, FrameLayout tile, Function2 open) {
            this.choice = choice;
            this.parent = parent;
            this.overlay = overlay;
            this.item = item;
            this.tile = tile;
            this.open = open;
        }

        @Override
        public final void onClick(View view) {
            // The overlay is removed before acting, so whatever open shows is not covered by the
            // dialog.
            parent.removeView(overlay);
            // Cancel opens nothing and sends the focus back to the tile that raised the dialog.
            if (choice == 2) {
                tile.requestFocus();
                return;
            }
            // Resume is passed as true and details as false, the second argument of open.
            open.invoke(item, Boolean.valueOf(choice == 0));
        }

        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only the press of back is handled, and consuming it keeps the screen behind from
            // also reacting to that press; other keys pass through for focus moves.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                onClick(view);
                return true;
            }
            return false;
        }
    }

    /**
     * The action of a menu area, as the menu's listeners run it (d()); without a target it goes
     * into the row (the Home area).
     */
    public static final class MenuAction implements b2.a_2 {
        /**
         * The screen is kept so an action without a target can reach its row.
         */
        public final HomeScreen home;
        public final Function0 target;

        public MenuAction(HomeScreen home, Function0 target) {
            this.home = home;
            this.target = target;
        }

        @Override
        public final Object d() {
            // A null target, as for the Home area, moves the focus into the row and returns Unit;
            // otherwise the target's own result is returned.
            if (target == null) {
                home.enterRow();
                return Unit.INSTANCE;
            }
            return target.invoke();
        }
    }
}
