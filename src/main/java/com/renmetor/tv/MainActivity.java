package com.renmetor.tv;

import A.n_2;

import ui.ButtonFocusListener;
import app.ui.ClickTaskListener;
import app.ui.DpadKeyListener;
import app.ui.KeyHandler;
import ui.MatchCriteria;
import app.ui.NetworkStateCallback;
import app.ui.PlaybackReturnAction;
import app.ui.SearchRankComparator;
import app.ui.TextViewKeyListener;
import app.ui.UnitAction;

import app.model.ApiClient;
import app.model.AppNotification;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.HomeContentItem;
import app.model.HomeData;
import app.model.LibraryApiClient;
import app.model.ProfileInfo;
import app.model.SyncVersion;

import app.player.ui.StreamPlayer;

import app.catalog.ContentDatabase;
import app.catalog.PendingHistoryEntry;

import app.ui2.AudiobookBrowser;
import app.ui2.BrowseScreen;
import app.ui2.LibrarySection;
import app.ui2.LiveChannelsController;
import app.ui2.LoadingSpinnerView;
import app.ui2.MusicLibraryView;
import app.ui2.PlayerOverlay;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import app.ui2.Screen;
import screens.ViewUtils;

import device.MemoryUtils;

import O1.k_2;
import O1.m_2;

import a.a_2;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.g_2;

import c2.f_2;

import j2.l_2;

import app.prefs.ButtonHolder;
import app.prefs.LocalStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MainActivity extends g_2 {

    public static final int STABLE_FLAGS;
    public LocalStore store;
    public ContentDatabase cache;
    public ButtonHolder clientLogger;
    public StreamPlayer player;
    public LiveChannelsController homeScreen;
    public LibrarySection dialogHost;
    public MusicLibraryView adapter;
    public RadioPanel animationHost;
    public PodcastBrowser channelRepository;
    public PlayerOverlay categoryList;
    public BrowseScreen homeScreen2;
    public FrameLayout rootLayout;
    public AudiobookBrowser bridge;
    public String currentSelection;
    public String currentTitle;
    public Integer savedPosition;
    public Integer savedOffset;
    public String savedKey;
    public int savedCount;
    public AlertDialog dialog;
    public f_2 pendingRef;
    public boolean started;
    public boolean loaded;
    public FrameLayout anchorView;
    public n_2 controller;
    public AppNotification pendingNotification;
    public File cacheDir;
    public String cachePath;
    public NetworkStateCallback networkCallback;
    public volatile boolean active;
    public volatile HomeData cachedToken;
    public volatile String cachedTokenKey;
    public volatile long cachedTokenTime;
    public volatile boolean cancelled;
    public final ApiClient callbacks = new ApiClient();
    public final LibraryApiClient uiState = new LibraryApiClient();
    public Object backAction = UnitAction.INSTANCE;
    public Screen currentMode = Screen.Home;
    public final Object lock = new Object();

    static {
        STABLE_FLAGS = 0;
    }

    /**
     * Builds a continue-watching item from a locally stored history entry. Milliseconds become
     * whole seconds, and the id takes the form "local:<type>:<contentId>". Blank logo, backdrop,
     * category and parent ids become null.
     */
    public static HomeContentItem toMediaItem(PendingHistoryEntry pendingHistoryEntry) {
        int position = (int) a_2.i(pendingHistoryEntry.positionMs / 1000L, 2147483647L);
        int duration = (int) a_2.i(pendingHistoryEntry.durationMs / 1000L, 2147483647L);
        String contentType = pendingHistoryEntry.contentType;
        long contentId = pendingHistoryEntry.contentId;
        String id = "local:" + contentType + ":" + contentId;
        String contentIdText = String.valueOf(contentId);
        // The product is computed in long, so position * 100 cannot overflow int. A zero or
        // negative duration gives 0 progress. For example, 90 000 ms of 360 000 ms gives position
        // 90, duration 360 and progress 25.
        int progress = duration > 0 ? a_2.k((int) (position * 100L / duration), 0, 100) : 0;
        String logo = pendingHistoryEntry.logo;
        String str4 = !j2.e_2.O(logo) ? logo : null;
        String backdrop = pendingHistoryEntry.backdrop;
        String str6 = !j2.e_2.O(backdrop) ? backdrop : null;
        String categoryId = pendingHistoryEntry.categoryId;
        String str8 = !j2.e_2.O(categoryId) ? categoryId : null;
        String parentId = pendingHistoryEntry.parentContentId;
        if (j2.e_2.O(parentId)) {
            parentId = null;
        }
        // Only audiobook chapters have their parent id passed through j2.e_2.T with "audiobook-".
        // Other content types keep the parent id unchanged.
        String str10 = parentId != null
                ? c2.h_2.a(contentType, "audiobook_chapter") ? j2.e_2.T(parentId, "audiobook-") : parentId
                : null;
        Integer seasonNumber = pendingHistoryEntry.seasonNumber;
        // A missing season or episode number is stored as 0.
        int season = seasonNumber != null ? seasonNumber.intValue() : 0;
        Integer episodeNumber = pendingHistoryEntry.episodeNumber;
        int episode = episodeNumber != null ? episodeNumber.intValue() : 0;
        String updatedAt = String.valueOf(pendingHistoryEntry.updatedAt);
        return new HomeContentItem(id, pendingHistoryEntry.contentType, contentIdText, pendingHistoryEntry.title,
                position, duration, progress, str4, str6, str8, str10, season, episode, updatedAt);
    }

    /**
     * Maps a home item to a catalog entry of kind str, which is "vod" or "series". Returns null
     * when the content type maps to another kind, to neither kind, or when l_2.D yields null for
     * every id tried.
     */
    public static CatalogItem toSearchResult(HomeContentItem homeContentItem, String str) {
        // Locale.ROOT keeps the alias match independent of the device language.
        String lowerCase = homeContentItem.contentType.toLowerCase(Locale.ROOT);
        String str2 = a_2.y(new String[]{"vod", "movie", "film"}).contains(lowerCase) ? "vod"
                : a_2.y(new String[]{"series", "serie", "show", "episode"}).contains(lowerCase) ? "series" : null;
        if (str2 == null || !str2.equals(str)) {
            return null;
        }
        String str3 = homeContentItem.contentId;
        // Episodes are resolved through their series id first
        Integer intOrNull = str2.equals("series") && lowerCase.equals("episode")
                ? homeContentItem.seriesId != null ? l_2.D(homeContentItem.seriesId) : null
                : null;
        // This falls back to the item's own content id when it is not an episode, or when its
        // series id gave null.
        if (intOrNull == null) {
            intOrNull = l_2.D(str3);
        }
        if (intOrNull == null) {
            return null;
        }
        int iIntValue = intOrNull;
        String str4 = homeContentItem.title;
        if (j2.e_2.O(str4)) {
            // A blank title is shown with this fixed placeholder.
            str4 = "Sans titre";
        }
        String str5 = homeContentItem.categoryId;
        return new CatalogItem(iIntValue, str4, str5 == null ? "" : str5, homeContentItem.logo,
                homeContentItem.backdrop, "", "", "", str2, null, null, 3584);
    }

    /**
     * Sync counts as ready only when all three ids carry a real value and none of the four
     * statuses is busy or failed. Statuses are lowercased with Locale.ROOT before the check. Any
     * status outside the listed set, including unknown ones, does not block readiness.
     */
    public static boolean isSyncReady(SyncVersion syncVersion) {
        if (hasValue(syncVersion.accountId) && hasValue(syncVersion.deviceId) && hasValue(syncVersion.libraryId)) {
            Iterable iterable = O1.l_2.B(new String[]{syncVersion.catalogStatus, syncVersion.contentStatus,
                    syncVersion.profileStatus, syncVersion.mediaStatus});
            ArrayList list = new ArrayList<>(m_2.F(iterable));
            for (String status : (Iterable<String>) iterable) {
                String normalized = j2.e_2.a0(status).toString().toLowerCase(Locale.ROOT);
                list.add(normalized);
            }
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();
                String status;
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }
                    status = (String) iterator.next();
                } while (!a_2.y(new String[]{"running", "queued", "pending", "pending_content_profile", "error",
                        "failed"}).contains(status));
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Treats blank text, "0", and "null", "none" or "nil" in any letter case as no value.
     */
    public static boolean hasValue(String str) {
        String string = j2.e_2.a0(str).toString();
        return !j2.e_2.O(string) && !string.equals("0") && !string.equalsIgnoreCase("null")
                && !string.equalsIgnoreCase("none") && !string.equalsIgnoreCase("nil");
    }

    /**
     * Adds 18 to each channel and caps it at 255. The result is always opaque, because Color.rgb
     * drops the input alpha. For example, (250, 100, 0) becomes (255, 118, 18).
     */
    public static int lightenColor(int color) {
        int red = Color.red(color) + 18;
        int clampedRed = red > 255 ? 255 : red;
        int green = Color.green(color) + 18;
        int clampedGreen = green > 255 ? 255 : green;
        int blue = Color.blue(color) + 18;
        return Color.rgb(clampedRed, clampedGreen, blue <= 255 ? blue : 255);
    }

    /**
     * Gives both views fresh ids, replacing any they had. Focus is then confined to the pair: left
     * always lands on the first view, right on the second, and up or down stays put, so the D-pad
     * cannot leave the pair. Both views share one key handler.
     */
    public static void linkFocusPair(TextView textView, TextView textView2) {
        textView.setId(View.generateViewId());
        textView2.setId(View.generateViewId());
        textView.setNextFocusLeftId(textView.getId());
        textView.setNextFocusRightId(textView2.getId());
        textView.setNextFocusUpId(textView.getId());
        textView.setNextFocusDownId(textView.getId());
        textView2.setNextFocusLeftId(textView.getId());
        textView2.setNextFocusRightId(textView2.getId());
        textView2.setNextFocusUpId(textView2.getId());
        textView2.setNextFocusDownId(textView2.getId());
        KeyHandler keyHandler = new KeyHandler(textView, textView2, 0);
        textView.setOnKeyListener(keyHandler);
        textView2.setOnKeyListener(keyHandler);
    }

    /**
     * Down from the input goes to the second button, and up from either button returns to the
     * input. Left and right move between the buttons, while down on a button stays put. Ids are
     * regenerated on every call.
     */
    public static void linkInputFocus(EditText input, TextView textView, TextView textView2) {
        input.setId(View.generateViewId());
        textView.setId(View.generateViewId());
        textView2.setId(View.generateViewId());
        input.setNextFocusUpId(input.getId());
        input.setNextFocusDownId(textView2.getId());
        textView.setNextFocusUpId(input.getId());
        textView.setNextFocusDownId(textView.getId());
        textView.setNextFocusLeftId(textView.getId());
        textView.setNextFocusRightId(textView2.getId());
        textView2.setNextFocusUpId(input.getId());
        textView2.setNextFocusDownId(textView2.getId());
        textView2.setNextFocusLeftId(textView.getId());
        textView2.setNextFocusRightId(textView2.getId());
        input.setOnKeyListener(new TextViewKeyListener(textView2, 1));
        DpadKeyListener keyListener = new DpadKeyListener(input, textView, textView2);
        textView.setOnKeyListener(keyListener);
        textView2.setOnKeyListener(keyListener);
    }

    /**
     * Returns k_2.T of the list with a ranking comparator built from the item's logo, backdrop and
     * lowercased title. A null logo or backdrop is passed as an empty string.
     */
    public static List filterByMatch(List list, HomeContentItem homeContentItem) {
        String lowerCase = j2.e_2.a0(homeContentItem.title).toString().toLowerCase(Locale.ROOT);
        String string = homeContentItem.logo;
        String string2 = string == null ? null : j2.e_2.a0(string).toString();
        if (string2 == null) {
            string2 = "";
        }
        String string3 = homeContentItem.backdrop;
        String string4 = string3 != null ? j2.e_2.a0(string3).toString() : null;
        MatchCriteria criteria = new MatchCriteria(string2, string4 != null ? string4 : "", lowerCase);
        return k_2.T(list, new SearchRankComparator(criteria, 0));
    }

    /**
     * Picks the first palette entry that j2.e_2.F accepts for the lowercased avatar.
     * profileInfo.name must be non-null for the fallback.
     */
    public static int pickAccentColor(ProfileInfo profileInfo) {
        List palette = O1.l_2.B(new String[]{"c44f4f", "8e6e2f", "2d862d", "347a9d", "c14497"});
        String avatar = profileInfo.avatar;
        String lowerCase = (avatar == null ? "" : avatar).toLowerCase(Locale.ROOT);
        Iterator iterator = palette.iterator();
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!j2.e_2.F(lowerCase, (String) next, false));
        String match = (String) next;
        // Without a palette color in the avatar, pick one stable per profile name
        return Color.parseColor("#"
                + (match == null ? (String) palette.get((profileInfo.name.hashCode() & 0x7fffffff) % palette.size())
                : match));
    }

    /**
     * Mask bits work as follows. Bit 1 shows the 172dp LoadingSpinnerView instead of a 44dp
     * ProgressBar. Bit 2 disables its animation. Bit 4 replaces the kids argument with the stored
     * active-profile flag.
     */
    public static LinearLayout createLoadingLayout(MainActivity mainActivity, boolean kids, int mask) {
        boolean animate = false;
        boolean showSpinner = (mask & 1) != 0;
        if ((mask & 2) == 0) {
            animate = true;
        }
        if ((mask & 4) != 0) {
            kids = mainActivity.store.isActiveProfileKids();
        }
        LinearLayout root = new LinearLayout(mainActivity);
        root.setOrientation(1);
        root.setGravity(17);
        root.setBackground(kids
                ? new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.rgb(4, 8, 22), Color.rgb(15, 12, 39), Color.rgb(34, 13, 48), Color.rgb(9, 28, 42)})
                : new ColorDrawable(-16777216));
        if (showSpinner) {
            root.addView(new LoadingSpinnerView(mainActivity, animate),
                    new LinearLayout.LayoutParams(ViewUtils.dpToPx(172, mainActivity),
                            ViewUtils.dpToPx(172, mainActivity)));
        } else {
            ProgressBar progressBar = new ProgressBar(mainActivity);
            ViewUtils.tintProgressBar(progressBar);
            root.addView(progressBar, new LinearLayout.LayoutParams(ViewUtils.dpToPx(44, mainActivity),
                    ViewUtils.dpToPx(44, mainActivity)));
        }
        return root;
    }

    public static GradientDrawable createGradientBackground(float f7, boolean z) {
        // These are the same four kids colors as the loading layout, so the screens match.
        return z ? ViewUtils.createGradientDrawable(new int[]{Color.rgb(4, 8, 22), Color.rgb(15, 12, 39),
                Color.rgb(34, 13, 48), Color.rgb(9, 28, 42)}, f7, Integer.valueOf(Color.argb(72, 255, 190, 232)), 1)
                : ViewUtils.createGradientDrawable(new int[]{Color.rgb(9, 9, 11), Color.rgb(2, 2, 3)}, f7,
                Integer.valueOf(Color.argb(68, 255, 255, 255)), 1);
    }

    public static GradientDrawable activityGradientBackground(MainActivity mainActivity, float f7) {
        boolean kids = mainActivity.store.isActiveProfileKids();
        return createGradientBackground(f7, kids);
    }

    /**
     * This matches createChipView except for the variants passed to the click and focus listeners.
     * Keep both in step when changing the styling.
     */
    public static final TextView createButtonView(MainActivity mainActivity, String str, boolean z,
            b2.a_2 callback) {
        TextView button = new TextView(mainActivity);
        button.setText(str);
        button.setTextSize(13.0f);
        button.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
        button.setGravity(17);
        button.setTextColor(-1);
        button.setFocusable(true);
        button.setClickable(true);
        button.setBackground(ViewUtils.createGradientDrawable(z
                ? new int[]{Color.rgb(42, 43, 48), Color.rgb(24, 25, 30)}
                : new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)},
                ViewUtils.dpToPx(999, mainActivity), Color.argb(70, 255, 255, 255), 1));
        button.setOnClickListener(new ClickTaskListener(callback, 2));
        button.setOnFocusChangeListener(new ButtonFocusListener(z, mainActivity, button, 1));
        return button;
    }

    /**
     * Mask bit 8 clears z2, and bit 0x10 forces z7 to true. Without a stored token this only shows
     * the login screen and leaves every other state untouched. resetViews runs only when z7 is
     * false.
     */
    public static void showPlayer(MainActivity mainActivity, CatalogItem catalogItem, CatalogEpisode episode,
            boolean z, boolean z7, int mask) {
        boolean z2 = (mask & 8) == 0;
        if ((mask & 0x10) != 0) {
            z7 = true;
        }
        String token = mainActivity.store.getToken();
        if (token == null) {
            mainActivity.showLogin();
        } else {
            PlaybackReturnAction returnAction = new PlaybackReturnAction(mainActivity, z7, catalogItem, z2);
            if (!z7) {
                mainActivity.resetViews();
            }
            // Under memory pressure, the browse screen is torn down before the player is built.
            // Its content view is detached from its parent before the reference is dropped, so the
            // view does not stay attached.
            if (MemoryUtils.shouldTrimMemory(mainActivity)) {
                BrowseScreen browseScreen = mainActivity.homeScreen2;
                if (browseScreen != null) {
                    browseScreen.stopPreview();
                    if (browseScreen.pendingLoad != null) {
                        browseScreen.cancelPendingLoad();
                    }
                    View contentView = browseScreen.contentView;
                    if (contentView != null) {
                        ViewParent parent = contentView.getParent();
                        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                        if (viewGroup != null) {
                            viewGroup.removeView(contentView);
                        }
                    }
                    browseScreen.contentView = null;
                    browseScreen.setActive(false);
                    browseScreen.currentItem = null;
                    browseScreen.currentKey = null;
                    ImageView imageView = browseScreen.coverView;
                    if (imageView != null) {
                        imageView.setImageDrawable(null);
                    }
                    Q0.j0_2 gridView = browseScreen.gridView;
                    if (gridView != null) {
                        gridView.f0();
                        int childCount = gridView.getChildCount();
                        for (int i7 = 0; i7 < childCount; i7++) {
                            View childAt = gridView.getChildAt(i7);
                            BrowseScreen.releaseChild(childAt);
                        }
                        // Clearing the pool after releasing the visible children means recycled
                        // holders are dropped too, not just the ones on screen.
                        gridView.getRecycledViewPool().a();
                    }
                    browseScreen.released = true;
                }
                ViewUtils.trimMemory(40);
            }
            // The return action is stored before the content view is replaced, so back navigation
            // already targets it while the player screen loads.
            mainActivity.backAction = returnAction;
            mainActivity.setScreenAwake(true);
            StreamPlayer streamPlayer = mainActivity.player;
            // One StreamPlayer is created lazily with the stored buffer and hardware settings,
            // then reused on later calls.
            if (streamPlayer == null) {
                Object companion = StreamPlayer.SCALE_MODE_LABELS;
                int bufferSize = mainActivity.store.getDeviceBufferSizeSeconds();
                boolean hardwareAcceleration = mainActivity.store.isHardwareAccelerationEnabled();
                streamPlayer = new StreamPlayer(bufferSize, hardwareAcceleration, null, 4);
                mainActivity.player = streamPlayer;
            }
            // Because the player is reused, the mime type is cleared on every call so a previous
            // stream's value does not carry over.
            streamPlayer.setMimeType(null);
            boolean kids = mainActivity.store.isActiveProfileKids();
            String activeProfileId = mainActivity.store.getActiveProfileId();
            ApiClient apiClient = mainActivity.callbacks;
            FrameLayout buildPlayerView = (mainActivity.categoryList = new PlayerOverlay(mainActivity, apiClient, token,
                    streamPlayer, catalogItem, episode, z, null, null, null, kids, activeProfileId, returnAction,
                    1920)).buildPlayerView();
            mainActivity.setContentView(buildPlayerView);
            mainActivity.scheduleNotification(buildPlayerView, Screen.Player);
        }
    }

    public static final TextView createChipView(MainActivity mainActivity, String str, boolean z,
            b2.a_2 callback) {
        TextView button = new TextView(mainActivity);
        button.setText(str);
        button.setTextSize(13.0f);
        button.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
        button.setGravity(17);
        button.setTextColor(-1);
        button.setFocusable(true);
        button.setClickable(true);
        button.setBackground(ViewUtils.createGradientDrawable(z
                ? new int[]{Color.rgb(42, 43, 48), Color.rgb(24, 25, 30)}
                : new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)},
                ViewUtils.dpToPx(999, mainActivity), Color.argb(70, 255, 255, 255), 1));
        button.setOnClickListener(new ClickTaskListener(callback, 3));
        button.setOnFocusChangeListener(new ButtonFocusListener(z, mainActivity, button, 2));
        return button;
    }

    /**
     * Home data is applied only when its profile matches the active one, or when either id is
     * missing or blank. This way a late response for another profile does not overwrite the
     * current one.
     */
    public static final void applyHomeData(MainActivity mainActivity, HomeData homeData) {
        String activeProfileId = mainActivity.store.getActiveProfileId();
        ProfileInfo profile = homeData.profile;
        String profileId;
        if (profile != null) {
            profileId = profile.id;
        } else {
            profileId = null;
        }
        // Ignore data fetched for a profile other than the active one
        if (activeProfileId == null || j2.e_2.O(activeProfileId) || profileId == null || j2.e_2.O(profileId)
                || activeProfileId.equals(profileId)) {
            mainActivity.cachedToken = homeData;
            // The cache key prefers the profile id in the data and falls back to the active id.
            // elapsedRealtime is monotonic, so wall-clock changes do not skew the cache age.
            mainActivity.cachedTokenKey = profileId == null ? activeProfileId : profileId;
            mainActivity.cachedTokenTime = SystemClock.elapsedRealtime();
            ProfileInfo homeProfile = homeData.profile;
            if (homeProfile != null) {
                mainActivity.store.saveProfile(homeProfile);
            }
            mainActivity.store.saveContinueWatching(profileId == null ? activeProfileId : profileId,
                    homeData.continueWatching);
            ArrayList items = homeData.continueWatching;
            ArrayList podcastItems = new ArrayList<>();
            for (Object o : items) {
                HomeContentItem item = (HomeContentItem) o;
                // Only "podcast_episode" and "podcast" items go to podcast history, which is saved
                // only when at least one exists.
                if (!l_2.w(item.contentType, "podcast_episode") && !l_2.w(item.contentType, "podcast")) {
                    continue;
                }
                podcastItems.add(o);
            }
            if (!podcastItems.isEmpty()) {
                mainActivity.store.savePodcastHistory(profileId == null ? activeProfileId : profileId, podcastItems);
            }
            ArrayList allItems = homeData.continueWatching;
            ArrayList audiobookItems = new ArrayList<>();
            for (Object o : allItems) {
                if (l_2.w(((HomeContentItem) o).contentType, "audiobook_chapter")) {
                    audiobookItems.add(o);
                }
            }
            ArrayList audiobookChapters = new ArrayList<>(m_2.F(audiobookItems));
            for (Object o : audiobookItems) {
                HomeContentItem item = (HomeContentItem) o;
                String seriesId = item.seriesId;
                // Chapter copies have their series id passed through j2.e_2.T with "audiobook-",
                // the same as toMediaItem does for parent ids.
                audiobookChapters.add(HomeContentItem.copy(item, null,
                        seriesId != null ? j2.e_2.T(seriesId, "audiobook-") : null, 15359));
            }
            if (!audiobookChapters.isEmpty()) {
                mainActivity.store.saveAudiobookHistory(profileId != null ? profileId : activeProfileId,
                        audiobookChapters);
            }
            mainActivity.cacheCategories(homeData.channels);
            mainActivity.saveWatchProgress(homeData.continueWatching);
        }
    }
}
