package com.renmetor.tv;

import ui.ButtonFocusListener;
import app.ui.ClickTaskListener;
import app.ui.KeyHandler;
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
import app.emoji.DispatchTask;
import app.emoji.ViewHelpers;
import app.ui.ApiTask;
import app.ui.ContentOpenHandler;
import app.ui.FocusChangeHandler;
import app.ui.MainScreenActions;
import app.ui.SettingChangeHandler;
import app.ui.UpdateTask;
import app.ui2.BackgroundTaskRunner;
import app.ui2.GuideScreen;
import app.ui2.MessageOverlay;
import app.ui2.MultiClickListener;
import app.ui2.ScreenKeyListener;
import app.ui2.ViewUtils;
import b1.E_2;
import N1.d_2;
import kotlin.Unit;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ScrollView;
import androidx.core.content.FileProvider;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import app.ui.ScreenExitAction;
import app.ui.ScreenCloseAction;
import app.ui.ContentLoadTask;
import app.ui.DialogKeyListener;
import app.ui.ActivityTask;
import app.ui.ActivityDismissListener;
import app.ui.DialogShowListener;
import util.MathUtils;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Window;
import A.u_2;
import android.widget.ListView;
import app.model.Category;
import app.player.ui.TextUpdateTask;
import app.ui.FocusStyler;
import app.ui.FunctionWrapper;
import app.ui2.ActionClickListener;
import app.ui2.AspectRatioFrameLayout;
import app.ui2.CategoryItemClickListener;
import app.ui2.FavoriteKeyListener;
import app.ui2.CategoryLongClickListener;
import app.ui2.ChannelListLoader;
import app.ui2.ClickHandler;
import app.ui2.FeedActionTask;
import app.ui2.DialogCloseClickListener;
import app.ui2.DpadKeyListener;
import app.ui2.FocusTask;
import app.ui2.ItemClickListener;
import app.ui2.ItemSelectionListener;
import app.ui2.GradientFocusListener;
import app.ui2.LiveStartCoroutine;
import app.ui2.NavKeyListener;
import app.ui2.SelectorFocusListener;
import k2.B_2;
import org.json.JSONArray;
import org.json.JSONObject;
import app.emoji.TaskRunnable;
import app.screens.ProfilePickerDialog;
import app.ui.ActionTask;
import app.ui.DialogAction;
import app.ui.DispatchFunction;
import app.ui.EmptyClickListener;
import app.ui.PinConfirmAction;
import app.ui.PopupDismissListener;
import app.ui.PopupDismissTask;
import app.ui.ViewKeyHandler2;
import app.ui2.ActivityHost;
import app.ui2.FocusDispatcher;
import app.ui2.PlaybackControls;
import android.widget.PopupWindow;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import app.ui.ActivityCallback;
import app.ui.CoroutineTask;
import app.ui.FocusHighlightListener;
import app.ui.MainActionFunction;
import app.ui.SearchSubmitHandler;
import app.ui.TaskRunner;
import app.catalog.SyncSectionStatus;
import app.ui2.GameControlsLayout;
import app.ui2.AccountBinder;
import app.ui2.StreamSelectLambda;
import app.ui2.SettingsViewBuilder;
import kotlin.Result.Failure;
import android.app.Activity;
import android.widget.Button;
import app.text.StringUtils;
import app.collections.EmptyLists;
import app.callback.Callback;
import app.internal.ConfirmDialogHolder;
import java.util.LinkedHashMap;
import app.emoji.DisplayCutoutCompat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import app.compat.PopupCompat;
import app.ui.AccountActionTask;
import app.ui.AndroidCompat;
import app.ui.DispatchRunnable2;
import app.ui.EditorActionListener;
import app.ui.FocusRunnable;
import app.ui.FocusStyleListener;
import app.ui.InputConfirmListener;
import app.ui.ItemActionHandler;
import app.ui.StoreLoadTask;
import app.prefs.PlaybackState;
import kotlin.Pair;
import kotlin.text.StringsKt;
import app.ui.NotificationCheckTask;
import app.ui.ScreenSwitchMap;
import app.ui.login.AuthScreen;
import app.ui2.TextChangeWatcher;
import app.ui2.FocusHighlightListener2;
import app.ui2.SearchActionListener;
import app.ui2.KeyNavListener2;
import app.ui2.ActivateClickListener;
import app.ui2.ActionClickListener3;
import app.ui2.EditTextRunnable;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.view.inputmethod.EditorInfo;
import runtime.BusyState;
import runtime.CredentialsState;
import random.RandomHolder;
import errors.InvalidPlacementException;
import java.util.Calendar;
import app.model.DeviceSettings;
import checks.Intrinsics;
import collections.ArrayUtils2;
import entries.CacheEntry;
import holders.AudioHolder;
import app.ui.ChannelSelectHandler;
import app.ui.FilterPredicate;
import app.ui.PinResetTask;
import app.ui.SortComparator;
import collections.ArrayUtils;
import collections.CollectionSizes;
import collections.CollectionUtils;
import collections.IterableSequence;
import concurrent.Threads;
import app.catalog.HistoryStore;
import app.catalog.HistorySync;
import runtime.Checks;
import app.ui2.HomeScreen;
import sequences.FilteringSequence;
import sequences.MappedSequence;
import sequences.SequenceUtils;
import sequences.SortedSequence;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicBoolean;
import app.ui.ContentLoader;
import app.ui.ViewKeyHandler;
import app.ui.ActivityLambda;
import app.ui.ApiLambda;
import app.model.StreamItem;
import app.ui2.SelectionListener;
import app.ui2.FocusRunnable2;
import app.ui2.ScrollLoadListener;
import app.ui2.LiveChannelOverlay;
import c2.h_2;
import app.ui.adapters.StreamListAdapter;
import j2.e_2;
import android.content.pm.PackageInfo;
import android.view.TextureView;
import app.integrity.IntegrityGuard;
import app.ui2.BackgroundTaskLambda;
import app.ui2.FocusBackgroundListener2;
import app.ui2.MessageDispatcher;
import app.ui2.SleepTimerClickListener;
import app.ui2.CountryMapView;
import core.UnitValue;
import collections.EmptySets;
import collections.ListUtils;
import requests.RequestBuilder;
import android.net.ConnectivityManager;
import android.os.Bundle;
import work.ErrorMapper;
import work.ExistingPolicy;
import work.JobConstraints;
import work.NetworkRequirement;
import work.PeriodicBuilder;
import work.UpdatePolicy;
import work.WorkInput;
import work.WorkLog;
import scheduler.JobContinuation;
import scheduler.JobManager;
import executor.OrderedExecutor;
import lang.NullChecks;
import com.renmetor.tv.player.BackgroundAudioService;
import com.renmetor.tv.storage.HistorySyncWorker;
import text.StringChecks;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import data.JobSpec;
import org.maplibre.android.maps.renderer.MapRenderer;
import integrity.IntegrityCheck;
import compat.ServiceLauncher;
import crash.CrashHandler;
import static app.ui2.ViewUtils.applyMargins;
import static app.ui2.ViewUtils.createGradientDrawable;
import static app.ui2.ViewUtils.disablePasswordMask;
import static app.ui2.ViewUtils.dpToPx;
import static app.ui2.ViewUtils.getAppTypeface;
import static app.ui2.ViewUtils.isAndroidTv;
import static app.ui2.ViewUtils.overlayColor;
import app.model.RadioStation;
import runtime.Holder;
import runtime.Task;
import tasks.BackgroundTasks;
import app.ui2.ContentLoadJob;
import app.ui2.LoadingDotsView;
import app.ui2.OvalOutlineProvider;
import app.ui2.FocusBackgroundListener3;
import app.ui2.PlayerBarHolder;
import app.ui2.ScrollChangeListener;
import app.ui2.EditorActionListener2;
import ui.ViewHelpers2;
import app.model.AudiobookChapter;
import app.model.MusicTrack;
import app.model.PodcastEpisode;
import app.ui.ItemClickAction;
import app.ui2.LoadingBarsView2;
import app.ui2.ViewActionTask;
import android.animation.ValueAnimator;
import app.service.NotificationUpdater;
import app.task.ScrollDelayTask;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

/**
 * Main screen of the app.
 *
 * Activity that builds each screen in code and swaps it in with setContentView. The store, cache
 * and player fields must be set before a screen method reads them.
 *
 * Activity that owns the shared app state and builds screens into its content view. The settings
 * screen is built by the static buildSettingsScreen below.
 *
 * Every use of store is null-checked first. A null store aborts the calling method instead of
 * continuing with partial state.
 *
 * Activity that swaps whole screens with setContentView and sends the back key to whichever action
 * the current screen stored in backAction.
 *
 * Activity that assembles the radio screen in code and keeps the current panel and its shared
 * state.
 *
 * Hosts one content screen at a time. Each release method tears down its screen's controller and
 * clears the activity's reference to it, so the next screen starts without a stale one.
 */
public final class MainActivity extends g_2 {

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
    public boolean started;
    public boolean loaded;
    public FrameLayout anchorView;
    public DispatchTask controller;
    public File cacheDir;
    public String cachePath;
    public volatile boolean active;
    public volatile HomeData cachedToken;
    public volatile String cachedTokenKey;
    public volatile long cachedTokenTime;
    public volatile boolean cancelled;
    public final LibraryApiClient uiState = new LibraryApiClient();
    public f_2 keyEventHandler;
    public Integer cachedHeight;
    public String pendingUrl;
    public DispatchTask adManager;
    public NetworkStateCallback mediaSource;
    public boolean attaching;
    public String resumeVodId;
    public Integer dbVodCount;
    public String resumePlexMdKey;
    public final ApiClient callbacks;
    public Object backAction;
    public Screen currentMode;
    public AppNotification overlay;
    public final Object lock;
    public boolean checkInFlight;
    public Integer pendingSelection;
    public Integer currentStreamId;
    public String currentCategory;
    public static final int defaultFlags;
    public Integer cachedWidth;
    public String pendingValue;
    public Task pendingTask;
    /**
     * Both objects are final and passed into every new RadioPanel, so state and settings carry
     * over when buildScreen runs again.
     */
    public final ApiClient panelSettings = new ApiClient();
    public final LibraryApiClient panelState = new LibraryApiClient();
    public int retryCount;
    // Written by the double-tap gesture: that a double tap happened, and where.
    public boolean doubleTapped;
    public android.graphics.PointF doubleTapPoint;

    static {
        defaultFlags = 0;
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
        if (hasValue(syncVersion.liveVersion) && hasValue(syncVersion.vodVersion) && hasValue(syncVersion.seriesVersion)) {
            Iterable iterable = O1.l_2.B(new String[]{syncVersion.liveStatus, syncVersion.vodStatus,
                    syncVersion.seriesStatus, syncVersion.status});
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
        app.ui.DpadKeyListener keyHandler = new app.ui.DpadKeyListener(textView, textView2, 0);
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
        KeyHandler keyListener = new KeyHandler(input, textView, textView2);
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
        SearchRankComparator criteria = new SearchRankComparator(string2, string4 != null ? string4 : "", lowerCase);
        return k_2.T(list, new app.ui.SortComparator2(criteria, 0));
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
            mainActivity.buildGateView();
        } else {
            PlaybackReturnAction returnAction = new PlaybackReturnAction(mainActivity, z7, catalogItem, z2);
            if (!z7) {
                mainActivity.resetViews();
            }
            // Under memory pressure, the browse screen is torn down before the player is built.
            // Its content view is detached from its parent before the reference is dropped, so the
            // view does not stay attached.
            if (ViewUtils.isLowMemoryDevice(mainActivity)) {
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
            mainActivity.cacheCategories(homeData.lastPlayed);
            mainActivity.saveWatchProgress(homeData.continueWatching);
        }
    }

    public static final EditText createInput(MainActivity $this, String hint) {
        EditText input = new EditText($this);
        input.setHint(hint);
        input.setTextSize(15f);
        input.setTypeface(ViewUtils.getAppTypeface($this, true));
        input.setGravity(17);
        input.setTextColor(-1);
        input.setHintTextColor(Color.argb(145, 255, 255, 255));
        // 18 is TYPE_CLASS_NUMBER (2) combined with TYPE_NUMBER_VARIATION_PASSWORD (16).
        input.setInputType(18);
        ViewUtils.disablePasswordMask(input);
        input.setSingleLine(true);
        // A 999dp corner radius is larger than half the field's height, which gives the pill
        // shape.
        input.setBackground(ViewUtils.createGradientDrawable(new int[] {Color.argb(42, 255, 255, 255), Color.argb(18, 255, 255, 255)}, ViewUtils.dpToPx(999, $this), Color.argb(75, 255, 255, 255), 1));
        input.setPadding(ViewUtils.dpToPx(14, $this), 0, ViewUtils.dpToPx(14, $this), 0);
        return input;
    }

    public static final void handleNotificationAction(MainActivity $this, MessageOverlay overlay, AppNotification notification) {
        String rawUrl = notification.actionUrl;
        Map.Entry entry = null;
        // A null action URL becomes the empty string, so the blank check below covers both cases.
        String temp = rawUrl != null ? j2.e_2.a0(rawUrl).toString() : null;
        final String url = temp == null ? "" : temp;
        // A blank URL stops here: nothing opens, nothing installs and the overlay stays open with
        // the error.
        if (j2.e_2.O(url)) {
            overlay.showError("Action indisponible");
            return;
        }
        File localApk = $this.cacheDir;
        final String apkPath = notification.notificationId;
        // The cached APK is reused only when it belongs to this notification's id and the file
        // still exists; otherwise this action goes through the URL path below.
        if (localApk == null || !kotlin.jvm.internal.Intrinsics.areEqual($this.cachePath, apkPath) || !localApk.exists()) {
            localApk = null;
        }
        if (localApk == null) {
            if (!notification.type.equals("update") && !l_2.v(url, ".apk", true)) {
                Object result2;
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    $this.startActivity(intent);
                    result2 = Unit.INSTANCE;
                } catch (Throwable th) {
                    // A failure to open the URL is kept as a result rather than thrown, so the
                    // error message below can be shown.
                    result2 = E_2.k(th);
                }
                if (d_2.a(result2) != null) {
                    overlay.showError("Action impossible");
                } else if (!notification.forceUpdate) {
                    // A forced update keeps the overlay open even after the URL has been handed off.
                    overlay.dismiss(true);
                }
            } else {
                // Update notifications and URLs passing the ".apk" test are handed to UpdateTask
                // along with the overlay, and this method returns without closing it.
                a_2.B(null, new UpdateTask($this, notification, url, overlay, 0), 31);
            }
            return;
        }
        // Install the downloaded APK
        if (!l_2.C(apkPath, "manual-update-", false)) {
            String seenKey = notification.getCampaignKey();
            int versionCode = $this.getVersionCode();
            ((SharedPreferences) $this.store.storage).edit().putString("pending_update_notification_id", apkPath)
                    .putString("pending_update_notification_seen_key", seenKey)
                    .putInt("pending_update_notification_version_code", versionCode).apply();
        }
        m.e_2 pathStrategy = FileProvider.c($this, $this.getPackageName() + ".fileprovider");
        String canonicalPath;
        try {
            canonicalPath = localApk.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + localApk);
        }
        // Pick the most specific configured root that contains the file.
        for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.b.entrySet()) {
            String rootPath = ((File) candidate.getValue()).getPath();
            // The comparison is strict, so when two roots have the same length the first one found
            // is kept.
            if (m.e_2.a(canonicalPath, rootPath)
                    && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                entry = candidate;
            }
        }
        // No root means FileProvider cannot share the file. This exception is not caught here.
        if (entry == null) {
            throw new IllegalArgumentException(ViewHelpers.concat("Failed to find configured root that contains ",
                    canonicalPath));
        }
        String rootPath = ((File) entry.getValue()).getPath();
        // For example, root "/data/cache" and file "/data/cache/updates/app.apk" give
        // "updates/app.apk". The extra character skipped is the separator, which is not there when
        // the root already ends in "/".
        String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                : canonicalPath.substring(rootPath.length() + 1);
        // The root key is encoded whole, while the relative path keeps its "/" separators.
        String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
        Uri apkUri = new Uri.Builder().scheme("content").authority(pathStrategy.a).encodedPath(encodedPath).build();
        Intent installIntent = new Intent("android.intent.action.VIEW");
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Without the read grant, the package installer cannot open the content URI.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to start the installer is caught here and goes no further, and no error is
        // shown.
        try {
            $this.startActivity(installIntent);
        } catch (Throwable th3) {
            E_2.k(th3);
        }
    }

    /**
     * The cached home data, its key and its timestamp are cleared together so that no stale pair
     * is left behind. Stored preferences are wiped before the gate view is rebuilt.
     */
    public static final void resetState(MainActivity $this) {
        $this.cancelled = false;
        $this.releaseAnimationHost();
        $this.releaseController();
        $this.releaseHome();
        $this.cachedToken = null;
        $this.cachedTokenKey = null;
        $this.cachedTokenTime = 0L;
        $this.store.resetPreferences();
        $this.buildGateView();
    }

    /**
     * With a stored token, Back is pointed at the home screen, the loading layout is shown and
     * ApiTask is started. Without a token, only the gate view is built.
     */
    public static final void restoreSession(MainActivity $this) {
        String token = $this.store.getToken();
        if (token != null) {
            $this.keyEventHandler = null;
            $this.backAction = new MainScreenActions(0, $this, MainActivity.class, "showHome", "showHome()V", 0, 2);
            $this.clearPlayer();
            $this.setContentView(createLoadingLayout($this, false, 6));
            a_2.B(null, new ApiTask($this, token, 1), 31);
        } else {
            $this.buildGateView();
        }
    }

    public static final void buildGuideScreen(MainActivity $this) {
        String token = $this.store.getToken();
        // The guide needs a token. Without one, the gate view is shown instead.
        if (token == null) {
            $this.buildGateView();
            return;
        }
        $this.backAction = new MainScreenActions(0, $this, MainActivity.class, "showHome", "showHome()V", 0, 9);
        $this.clearPlayer();
        Object obj = GuideScreen.scheduleCache;
        String storedKey = ((SharedPreferences) $this.store.storage).getString("account_key", null);
        // A blank stored account key counts as missing, and a value computed from the token is
        // used instead.
        if (storedKey == null || j2.e_2.O(storedKey)) {
            storedKey = null;
        }
        String accountKey = storedKey == null ? j2.e_2.Z(12, token) : storedKey;
        String profileId = $this.store.getActiveProfileId();
        // With no active profile, the screen is keyed by "default".
        if (profileId == null) {
            profileId = "default";
        }
        GuideScreen screen = new GuideScreen($this, $this.callbacks, token, accountKey, profileId, $this.cachedHeight, $this.pendingUrl, new SettingChangeHandler($this, 2), new MainScreenActions(0, $this, MainActivity.class, "showHome", "showHome()V", 0, 10), new ContentOpenHandler(2, $this, MainActivity.class, "showCatchUpPlayer", "showCatchUpPlayer(Lcom/renmetor/tv/api/CatchUpChannel;Lcom/renmetor/tv/api/CatchUpProgram;)V", 0, 0));
        boolean compact = ViewUtils.isSmallScreen($this);

        FrameLayout root = new FrameLayout($this);
        // -16777216 is opaque black (0xFF000000), the last stop of the gradient.
        root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {Color.rgb(26, 27, 31), Color.rgb(10, 11, 14), Color.rgb(3, 4, 6), -16777216}));
        root.setFocusable(true);
        root.setOnKeyListener(new ScreenKeyListener(screen, 0));

        LinearLayout content = new LinearLayout($this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(ViewUtils.dpToPx(compact ? 24 : 42, $this), ViewUtils.dpToPx(compact ? 18 : 28, $this), ViewUtils.dpToPx(compact ? 24 : 42, $this), ViewUtils.dpToPx(compact ? 18 : 28, $this));
        root.addView(content, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout title = new LinearLayout($this);
        title.setOrientation(LinearLayout.HORIZONTAL);
        title.setGravity(Gravity.CENTER_VERTICAL);
        int buttonSize = ViewUtils.dpToPx(48, $this);
        TextView back = ViewUtils.createTextView($this, "\u2039", 30f, -1, true, 17);
        back.setId(View.generateViewId());
        back.setFocusable(true);
        back.setClickable(true);
        back.setIncludeFontPadding(false);
        back.setBackground(screen.createOvalBackground(false));
        back.setOnClickListener(new MultiClickListener(2, screen));
        back.setOnFocusChangeListener(new app.ui2.FocusBackgroundListener(screen, 2));
        back.setOnKeyListener(new ScreenKeyListener(screen, 1));
        screen.backButton = back;
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        int dpToPx2 = ViewUtils.dpToPx(18, $this);
        ViewUtils.applyMargins(backParams, 0, 0, dpToPx2, 0, 11);
        title.addView(back, backParams);
        String string = $this.getString(R.string.iptv_title);
        String upperCase = string.toUpperCase(Locale.ROOT);
        TextView textView3 = ViewUtils.createTextViewWithDefaults($this, upperCase, compact ? 22f : 28f, -1, true, 16);
        textView3.setIncludeFontPadding(false);
        title.addView(textView3, new LinearLayout.LayoutParams(0, -2, 1.0f));
        content.addView(title);

        String string2 = $this.getString(R.string.onedr4ve_campus_tv_tn);
        TextView subtitle = ViewUtils.createTextViewWithDefaults($this, string2, compact ? 12f : 14f, Color.rgb(170, 177, 190), false, 24);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
        int dpToPx3 = ViewUtils.dpToPx(4, $this);
        ViewUtils.applyMargins(subtitleParams, 0, dpToPx3, 0, ViewUtils.dpToPx(compact ? 12 : 18, $this), 5);
        content.addView(subtitle, subtitleParams);

        LinearLayout browse = new LinearLayout($this);
        browse.setOrientation(LinearLayout.HORIZONTAL);
        // A height of 0 with weight 1 gives the browse row all the height left after the title and
        // subtitle.
        content.addView(browse, new LinearLayout.LayoutParams(-1, 0, 1.0f));

        screen.categoryList = ViewHelpers.createOrientedLayout($this, 1);
        screen.channelList = ViewHelpers.createOrientedLayout($this, 1);
        screen.dateList = ViewHelpers.createOrientedLayout($this, 1);
        screen.programList = ViewHelpers.createOrientedLayout($this, 1);

        int dpToPx4 = ViewUtils.dpToPx(compact ? 8 : 12, $this);
        String string3 = $this.getString(R.string.categories);
        LinearLayout panel = screen.createPanel(string3, screen.categoryList, compact);
        // The column weights are 0.2, 0.27, 0.18 and 0.35, which add up to 1.0, so the four panels
        // share the full row width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 0.2f);
        ViewUtils.applyMargins(params, 0, 0, dpToPx4, 0, 11);
        browse.addView(panel, params);

        String string4 = $this.getString(R.string.channels);
        LinearLayout panel2 = screen.createPanel(string4, screen.channelList, compact);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, -1, 0.27f);
        ViewUtils.applyMargins(params2, 0, 0, dpToPx4, 0, 11);
        browse.addView(panel2, params2);

        String string5 = $this.getString(R.string.dates);
        LinearLayout panel3 = screen.createPanel(string5, screen.dateList, compact);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, -1, 0.18f);
        ViewUtils.applyMargins(params3, 0, 0, dpToPx4, 0, 11);
        browse.addView(panel3, params3);

        LinearLayout panelContent = new LinearLayout($this);
        panelContent.setOrientation(LinearLayout.VERTICAL);
        panelContent.setPadding(ViewUtils.dpToPx(compact ? 10 : 14, $this), ViewUtils.dpToPx(compact ? 10 : 14, $this), ViewUtils.dpToPx(compact ? 10 : 14, $this), ViewUtils.dpToPx(compact ? 10 : 14, $this));
        panelContent.setBackground(screen.createPanelBackground());
        String string6 = $this.getString(R.string.programs);
        TextView programHead = ViewUtils.createTextViewWithDefaults($this, string6, compact ? 16f : 20f, -1, true, 16);
        programHead.setIncludeFontPadding(false);
        programHead.setMaxLines(1);
        programHead.setEllipsize(TextUtils.TruncateAt.END);
        screen.headingView = programHead;
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(-1, -2);
        int dpToPx5 = ViewUtils.dpToPx(compact ? 8 : 10, $this);
        ViewUtils.applyMargins(headParams, 0, 0, 0, dpToPx5, 7);
        panelContent.addView(programHead, headParams);
        LinearLayout programList = screen.programList;
        // programList was assigned a few lines above, so this guard only fires if that assignment
        // is removed.
        if (programList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("programList");
            throw null;
        }
        ScrollView programScroll = new ScrollView($this);
        programScroll.setVerticalScrollBarEnabled(false);
        programScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);
        programScroll.setClipToPadding(false);
        programScroll.addView(programList);
        panelContent.addView(programScroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        browse.addView(panelContent, new LinearLayout.LayoutParams(0, -1, 0.35f));

        String string7 = $this.getString(R.string.loading_guide);
        screen.status = ViewUtils.createTextViewWithDefaults($this, string7, 15f, Color.rgb(205, 210, 220), false, 8);
        ProgressBar progressBar = new ProgressBar($this);
        progressBar.setIndeterminate(true);
        ViewUtils.tintProgressBar(progressBar);
        screen.loader = progressBar;
        TextView statusView = screen.status;
        // The status text and loader are added on top of the content. The background load starts,
        // and the root becomes the content view, only after both are attached.
        if (statusView != null) {
            root.addView(statusView, new FrameLayout.LayoutParams(-1, -2, 17));
            ProgressBar loadingBar = screen.loader;
            if (loadingBar != null) {
                int dpToPx6 = ViewUtils.dpToPx(42, $this);
                int dpToPx7 = ViewUtils.dpToPx(42, $this);
                FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(dpToPx6, dpToPx7, 17);
                loadingParams.topMargin = ViewUtils.dpToPx(72, $this);
                root.addView(loadingBar, loadingParams);
                a_2.B(null, new BackgroundTaskRunner(3, screen), 31);
                $this.setContentView(root);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loader");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("status");
        throw null;
    }

    public static EditText createNumberInput(MainActivity $this, String hint, int maskPadding) {
        // The mask is disabled unless bit 8 is set.
        boolean passwordMask = (maskPadding & 8) == 0;
        EditText input = new EditText($this);
        input.setHint(hint);
        input.setTextSize(15f);
        input.setTypeface(ViewUtils.getAppTypeface($this, true));
        input.setGravity(17);
        input.setTextColor(-1);
        input.setHintTextColor(Color.argb(145, 255, 255, 255));
        // Unlike createInput, this uses the plain number class without the password variation.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (passwordMask) {
            ViewUtils.disablePasswordMask(input);
        }
        input.setSingleLine(true);
        input.setBackground(ViewUtils.createGradientDrawable(new int[] {Color.argb(42, 255, 255, 255), Color.argb(18, 255, 255, 255)}, ViewUtils.dpToPx(999, $this), Color.argb(75, 255, 255, 255), 1));
        input.setPadding(ViewUtils.dpToPx(14, $this), 0, ViewUtils.dpToPx(14, $this), 0);
        return input;
    }

    public static final TextView createFocusButton(MainActivity $this, String text, boolean selected, b2.a_2 onClick) {
        TextView chip = new TextView($this);
        chip.setText(text);
        chip.setTextSize(13f);
        chip.setTypeface(ViewUtils.getAppTypeface($this, true));
        chip.setGravity(17);
        chip.setTextColor(-1);
        chip.setFocusable(true);
        chip.setClickable(true);
        // Selected chips get a dark opaque gradient, and unselected chips get a translucent white
        // one.
        int[] colors = selected ? new int[] {Color.rgb(42, 43, 48), Color.rgb(24, 25, 30)} : new int[] {Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)};
        chip.setBackground(ViewUtils.createGradientDrawable(colors, ViewUtils.dpToPx(999, $this), Color.argb(70, 255, 255, 255), 1));
        chip.setOnClickListener(new ClickTaskListener(onClick, 4));
        // The focus handler is given the selected state, so focus styling can differ between the
        // two kinds of chip.
        chip.setOnFocusChangeListener(new FocusChangeHandler(selected, $this, chip, 3));
        return chip;
    }

    // Shows the two-button prompt unless a dialog is already on screen.
    public static final void showPromptDialog(MainActivity activity) {
        Dialog current = activity.dialog;
        // A dismissed dialog stays referenced here but is not showing, so a new one is built and
        // replaces it. Only one dialog is tracked, and both show methods overwrite the same field.
        if (current == null || !current.isShowing()) {
            LinearLayout layout2 = ViewHelpers.createGravityLayout(activity, 1, 17);
            layout2.setPadding(ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity), ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity));
            // Kids profiles get a coloured three-stop gradient and a solid border. Other profiles
            // get a near-black gradient ending in opaque black, with a translucent white border.
            int[] colors = activity.store.isActiveProfileKids() ? new int[]{Color.rgb(18, 17, 52), Color.rgb(48, 20, 67), Color.rgb(10, 42, 57)}
                    : new int[]{Color.rgb(18, 19, 23), Color.rgb(6, 6, 8), -16777216};
            float radius = ViewUtils.dpToPx(22, activity);
            layout2.setBackground(ViewUtils.createGradient(colors, radius, activity.store.isActiveProfileKids() ? Color.rgb(211, 139, 231) : Color.argb(76, 255, 255, 255), 1));
            TextView title = new TextView(activity);
            title.setText(activity.getString(2131624044));
            title.setTextSize(20f);
            title.setTextColor(-1);
            Typeface typeface = Typeface.DEFAULT_BOLD;
            title.setTypeface(typeface);
            title.setGravity(17);
            title.setIncludeFontPadding(false);
            layout2.addView(title, new LinearLayout.LayoutParams(-1, -2));
            TextView msg = new TextView(activity);
            msg.setText(activity.getString(2131624043));
            msg.setTextSize(13f);
            msg.setTextColor(Color.rgb(160, 169, 184));
            msg.setGravity(17);
            msg.setTypeface(typeface);
            msg.setIncludeFontPadding(false);
            // Long messages are cut at four lines. The confirmation dialog sets no such limit.
            msg.setMaxLines(4);
            LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(msgLp, 0, ViewUtils.dpToPx(10, activity), 0, 0, 13);
            layout2.addView(msg, msgLp);
            LinearLayout buttonsRow = new LinearLayout(activity);
            buttonsRow.setOrientation(0);
            buttonsRow.setGravity(17);
            LinearLayout.LayoutParams buttonsRowLp = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(buttonsRowLp, 0, ViewUtils.dpToPx(20, activity), 0, 0, 13);
            layout2.addView(buttonsRow, buttonsRowLp);
            // The buttons are created after the holder so both actions share it. The two dialogs
            // pass different codes to the same action classes, which keeps them distinguishable.
            c2.n_2 holder = new c2.n_2(false);
            String string = activity.getString(2131624031);
            TextView confirmBtn = activity.createButton(string, new ScreenCloseAction(holder, 2));
            String str2 = activity.getString(2131624406);
            TextView cancelBtn = activity.createButton(str2, new ScreenExitAction(holder, activity, 4));
            linkFocusPair(confirmBtn, cancelBtn);
            // The two buttons are 120x42dp, with a 12dp gap after the first one.
            LinearLayout.LayoutParams confirmBtnLp = new LinearLayout.LayoutParams(ViewUtils.dpToPx(120, activity), ViewUtils.dpToPx(42, activity));
            ViewUtils.applyMargins(confirmBtnLp, 0, 0, ViewUtils.dpToPx(12, activity), 0, 11);
            buttonsRow.addView(confirmBtn, confirmBtnLp);
            buttonsRow.addView(cancelBtn, new LinearLayout.LayoutParams(ViewUtils.dpToPx(120, activity), ViewUtils.dpToPx(42, activity)));
            AlertDialog created = new AlertDialog.Builder(activity).setView(layout2).create();
            // Both the holder and the activity point at the same dialog. The button actions and
            // listeners were given the holder before this assignment, so it must be filled before
            // show().
            holder.l = created;
            activity.dialog = created;
            // Touches outside the card never dismiss it, so it closes only through its buttons or
            // the back key.
            created.setCanceledOnTouchOutside(false);
            ((AlertDialog) holder.l).setOnDismissListener(new ActivityDismissListener(activity, 1));
            ((AlertDialog) holder.l).setOnShowListener(new DialogShowListener(holder, activity, confirmBtn, 1));
            ((AlertDialog) holder.l).show();
            // The width is set only after show(), and only when getWindow() returns a window. The
            // width is fixed at 390dp and the height wraps the content.
            Window window = ((AlertDialog) holder.l).getWindow();
            if (window != null) {
                window.setLayout(ViewUtils.dpToPx(390, activity), -2);
            }
        }
    }

    // Shows the two-button confirmation unless a dialog is already on screen.
    public static final void showConfirmDialog(MainActivity activity) {
        Dialog current = activity.dialog;
        if (current == null || !current.isShowing()) {
            LinearLayout linearLayout = ViewHelpers.createGravityLayout(activity, 1, 17);
            linearLayout.setPadding(ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity), ViewUtils.dpToPx(24, activity), ViewUtils.dpToPx(22, activity));
            int[] colors = activity.store.isActiveProfileKids() ? new int[]{Color.rgb(18, 17, 52), Color.rgb(48, 20, 67), Color.rgb(10, 42, 57)}
                    : new int[]{Color.rgb(18, 19, 23), Color.rgb(6, 6, 8), -16777216};
            float radius = ViewUtils.dpToPx(22, activity);
            linearLayout.setBackground(ViewUtils.createGradient(colors, radius, activity.store.isActiveProfileKids() ? Color.rgb(211, 139, 231) : Color.argb(76, 255, 255, 255), 1));
            // On these devices the card gets no elevation or Z shadow and is drawn in a software
            // layer. Everywhere else it is raised by 28dp.
            if (ViewUtils.isAmazonDevice()) {
                linearLayout.setElevation(0f);
                linearLayout.setTranslationZ(0f);
                linearLayout.setLayerType(1, null);
            } else {
                linearLayout.setElevation(ViewUtils.dpToPx(28, activity));
                linearLayout.setTranslationZ(ViewUtils.dpToPx(28, activity));
            }
            TextView title = new TextView(activity);
            title.setText(activity.getString(2131624148));
            title.setTextSize(20f);
            title.setTextColor(-1);
            Typeface typeface = Typeface.DEFAULT_BOLD;
            title.setTypeface(typeface);
            title.setGravity(17);
            title.setIncludeFontPadding(false);
            linearLayout.addView(title, new LinearLayout.LayoutParams(-1, -2));
            TextView msg = new TextView(activity);
            msg.setText(activity.getString(2131624076));
            msg.setTextSize(13f);
            msg.setTextColor(Color.rgb(160, 169, 184));
            msg.setGravity(17);
            msg.setTypeface(typeface);
            msg.setIncludeFontPadding(false);
            LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(msgLp, 0, ViewUtils.dpToPx(10, activity), 0, 0, 13);
            linearLayout.addView(msg, msgLp);
            LinearLayout buttonsRow = new LinearLayout(activity);
            buttonsRow.setOrientation(0);
            buttonsRow.setGravity(17);
            LinearLayout.LayoutParams buttonsRowLp = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(buttonsRowLp, 0, ViewUtils.dpToPx(20, activity), 0, 0, 13);
            linearLayout.addView(buttonsRow, buttonsRowLp);
            c2.n_2 holder = new c2.n_2(false);
            String confirmText = activity.getString(2131624328);
            TextView confirmBtn = activity.createButton(confirmText, new ScreenCloseAction(holder, 3));
            String cancelText = activity.getString(2131624595);
            TextView cancelBtn = activity.createButton(cancelText, new ScreenExitAction(holder, activity, 5));
            linkFocusPair(confirmBtn, cancelBtn);
            // These buttons are narrower, at 104dp, to fit the 360dp window.
            LinearLayout.LayoutParams confirmBtnLp = new LinearLayout.LayoutParams(ViewUtils.dpToPx(104, activity), ViewUtils.dpToPx(42, activity));
            ViewUtils.applyMargins(confirmBtnLp, 0, 0, ViewUtils.dpToPx(12, activity), 0, 11);
            buttonsRow.addView(confirmBtn, confirmBtnLp);
            buttonsRow.addView(cancelBtn, new LinearLayout.LayoutParams(ViewUtils.dpToPx(104, activity), ViewUtils.dpToPx(42, activity)));
            AlertDialog created = new AlertDialog.Builder(activity).setView(linearLayout).create();
            holder.l = created;
            activity.dialog = created;
            created.setCanceledOnTouchOutside(false);
            ((AlertDialog) holder.l).setOnKeyListener(new DialogKeyListener(holder));
            ((AlertDialog) holder.l).setOnDismissListener(new ActivityDismissListener(activity, 0));
            ((AlertDialog) holder.l).setOnShowListener(new DialogShowListener(holder, activity, confirmBtn, 0));
            ((AlertDialog) holder.l).show();
            Window window = ((AlertDialog) holder.l).getWindow();
            if (window != null) {
                window.setLayout(ViewUtils.dpToPx(360, activity), -2);
            }
        }
    }

    // Bit 1 of the mask selects the default flag, bit 2 the default (null) data.
    public static void startContentLoad(MainActivity activity, HomeData homeData, int defaultsMask) {
        // Bit value 1 set turns the flag off, and bit value 2 set drops the caller's data. For
        // example, mask 0 keeps both, mask 1 gives enabled false with the caller's data, and mask
        // 3 gives enabled false with null data.
        boolean enabled = (defaultsMask & 1) == 0;
        if ((defaultsMask & 2) != 0) {
            homeData = null;
        }
        String token = activity.store.getToken();
        MathUtils.runAsync(null, new ContentLoadTask(token, homeData, activity, enabled), 31);
    }

    // Shows the loading screen and schedules a retry after three seconds.
    public static final void showLoadingAndRetry(MainActivity activity) {
        // The cached token is cleared and the player is released before the loading layout
        // replaces the screen. From then on, back uses the third empty action.
        activity.cachedToken = null;
        activity.backAction = UnitAction.emptyAction3;
        activity.clearPlayer();
        activity.setContentView(createLoadingLayout(activity, false, 5));
        // The delayed task runs on the main thread after 3000 ms and is bound to this activity.
        activity.getWindow().getDecorView().postDelayed(new ActivityTask(activity, 0), 3000L);
    }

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
            activity.buildGateView();
        } else {
            // From the live screen, back leads to the home screen.
            activity.backAction = new ActionTask(0, activity, MainActivity.class, "showHome", "showHome()V", 0, 3);
            activity.releasePlayer(true);
            activity.setScreenAwake(true);
            StreamPlayer player = activity.player;
            // The player is created once and then reused. Buffer size and hardware decoding are
            // read only when it is created, so a later change to those settings does not reach an
            // existing player. Scale mode is reapplied on every visit.
            if (player == null) {
                Object companion = StreamPlayer.SCALE_MODE_LABELS;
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
            player.setMimeType(scaleStore.getLiveOutputFormat());
            player.scaleMode = 3;
            player.attachPlayer(player.player);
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
            Integer channelId = activity.currentStreamId;
            ActionTask showHome = new ActionTask(0, activity, MainActivity.class, "showHome", "showHome()V", 0, 4);
            FunctionWrapper showPlayer = new FunctionWrapper(4, activity, MainActivity.class, "showPlayer",
                    "showPlayer(Lcom/renmetor/tv/api/StreamItem;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;)V",
                    0);
            ApiClient callbacks = activity.callbacks;
            LiveChannelsController controller = new LiveChannelsController(activity, callbacks, cache, controllerStore,
                    accessCode, player, title, channelId, showHome, showPlayer);
            activity.homeScreen = controller;
            // restoreState runs before the start coroutine is launched, so the coroutine sees the
            // restored state.
            controller.restoreState();
            kotlinx.coroutines.CoroutineDispatcher ioContext = B_2.b;
            LiveStartCoroutine startTask = new LiveStartCoroutine(controller, null);
            kotlinx.coroutines.CoroutineScope scope = controller.scope;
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
            root.setOnKeyListener(new NavKeyListener(controller, 0));
            controller.rootLayout = root;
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
            contentRow.setOnKeyListener(new NavKeyListener(controller, 3));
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
            categoryList.setOnFocusChangeListener(new SelectorFocusListener(0, controller, categoryList));
            controller.categoryList = categoryList;
            ListView channelList = new ListView(activity);
            channelList.setId(View.generateViewId());
            channelList.setDivider(null);
            channelList.setFocusable(true);
            channelList.setFocusableInTouchMode(true);
            channelList.setSelector(controller.listSelector(false));
            channelList.setCacheColorHint(0);
            channelList.setBackgroundColor(0);
            channelList.setOnFocusChangeListener(new SelectorFocusListener(1, controller, channelList));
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
            controller.hoverTarget = preview;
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
            controller.nowPlayingView = channelName;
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
            controller.nextView = epgNext;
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
            actionButton.setOnKeyListener(new NavKeyListener(controller, 2));
            controller.searchView = actionButton;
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
            controller.infoView = loading;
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
            search.setOnFocusChangeListener(new GradientFocusListener(controller, 2));
            search.setOnKeyListener(new NavKeyListener(controller, 5));
            controller.defaultFocusView = search;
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
            back.setOnFocusChangeListener(new GradientFocusListener(controller, 0));
            back.setOnKeyListener(new NavKeyListener(controller, 1));
            controller.programTitleView = back;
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
            categoryTitle.setText(controller.currentTitle);
            categoryTitle.setTextSize(portrait ? 18.0F : 20.0F);
            categoryTitle.setTypeface(bold);
            categoryTitle.setGravity(17);
            categoryTitle.setTextColor(-1);
            categoryTitle.setMaxLines(1);
            categoryTitle.setEllipsize(end);
            controller.titleView = categoryTitle;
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
            View actionView = controller.searchView;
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
            categoryList.setOnKeyListener(new DpadKeyListener(categoryList, controller, channelList, loading, 1));
            channelList.setOnItemSelectedListener(new ItemSelectionListener(1, controller, channelList));
            channelList.setOnItemClickListener(new ItemClickListener(1, controller));
            channelList.setOnKeyListener(new FavoriteKeyListener(channelList, controller));
            // Show cached categories right away, before the network refresh
            String categoriesKey = controllerStore.scopedKey("live_categories");
            // A missing key reads as an empty array, so a first run shows no cached categories.
            String storedJson = ((SharedPreferences) controllerStore.storage).getString(categoriesKey, "[]");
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

    /**
     * Builds the PIN dialog as a full-screen popup. When z is true it is a PIN-only check: only
     * the PIN field is shown, and only for a profile that has a PIN. Otherwise the PIN field
     * appears when the profile has one, followed by the two other input fields.
     */
    public static final void showPinDialog(MainActivity mainActivity, boolean z) {
        LocalStore localStore = mainActivity.store;
        if (localStore == null) {
            c2.h_2.h("store");
            throw null;
        }
        String strN = localStore.getToken();
        // With no token the gate view is shown in place of the dialog, so nothing below runs.
        if (strN == null) {
            mainActivity.buildGateView();
            return;
        }
        LocalStore localStore2 = mainActivity.store;
        if (localStore2 == null) {
            c2.h_2.h("store");
            throw null;
        }
        String strE2 = localStore2.getActiveProfileId();
        // Without an active profile id there is nothing to check, so no dialog is shown.
        if (strE2 == null) {
            return;
        }
        LocalStore localStore3 = mainActivity.store;
        if (localStore3 == null) {
            c2.h_2.h("store");
            throw null;
        }
        SharedPreferences sharedPreferences = (SharedPreferences) localStore3.storage;
        boolean z3 = sharedPreferences.getBoolean("active_profile_has_pin", false);
        // A PIN-only check makes no sense for a profile without a PIN.
        if (z && !z3) {
            return;
        }
        LinearLayout linearLayoutCreateGravityLayout = ViewHelpers.createGravityLayout(mainActivity, 1, 17);
        linearLayoutCreateGravityLayout.setPadding(ViewUtils.dpToPx(22, mainActivity), ViewUtils.dpToPx(20, mainActivity), ViewUtils.dpToPx(22, mainActivity), ViewUtils.dpToPx(20, mainActivity));
        linearLayoutCreateGravityLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(26, 27, 32), Color.rgb(7, 8, 11)}, ViewUtils.dpToPx(18, mainActivity), Color.argb(72, 255, 255, 255), 1));
        TextView textView = new TextView(mainActivity);
        textView.setText(mainActivity.getString(z ? 2131624464 : z3 ? 2131624120 : 2131623960));
        textView.setTextSize(19.0f);
        textView.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
        textView.setGravity(17);
        textView.setTextColor(-1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(350, mainActivity), -2);
        ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(14, mainActivity), 7);
        linearLayoutCreateGravityLayout.addView(textView, layoutParams);
        EditText editTextCreateInputField = null;
        // The PIN field exists only for a profile with a PIN, so it may stay null and the confirm
        // action must accept a null field.
        if (z3) {
            String string = mainActivity.getString(2131624346);
            c2.h_2.d("getString(...)", string);
            editTextCreateInputField = createInputField(mainActivity, string);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(230, mainActivity), ViewUtils.dpToPx(42, mainActivity));
            ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(10, mainActivity), 7);
            linearLayoutCreateGravityLayout.addView(editTextCreateInputField, layoutParams2);
        }
        EditText editTextCreateInputField2 = null;
        // These two fields are left out in PIN-only mode, and their references stay null.
        if (!z) {
            String string2 = mainActivity.getString(2131624317);
            c2.h_2.d("getString(...)", string2);
            EditText editTextCreateInputField3 = createInputField(mainActivity, string2);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(230, mainActivity), ViewUtils.dpToPx(42, mainActivity));
            ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(10, mainActivity), 7);
            linearLayoutCreateGravityLayout.addView(editTextCreateInputField3, layoutParams3);
            editTextCreateInputField2 = editTextCreateInputField3;
        }
        EditText editTextCreateInputField4 = null;
        if (!z) {
            String string3 = mainActivity.getString(2131624078);
            c2.h_2.d("getString(...)", string3);
            EditText editTextCreateInputField5 = createInputField(mainActivity, string3);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(230, mainActivity), ViewUtils.dpToPx(42, mainActivity));
            ViewUtils.applyMargins(layoutParams4, 0, 0, 0, ViewUtils.dpToPx(10, mainActivity), 7);
            linearLayoutCreateGravityLayout.addView(editTextCreateInputField5, layoutParams4);
            editTextCreateInputField4 = editTextCreateInputField5;
        }
        TextView textView2 = new TextView(mainActivity);
        textView2.setTextSize(12.0f);
        textView2.setTypeface(ViewUtils.getAppTypeface(mainActivity, true));
        textView2.setGravity(17);
        textView2.setTextColor(Color.rgb(255, 100, 120));
        // The message line starts hidden (GONE) and is left to the confirm action.
        textView2.setVisibility(8);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(350, mainActivity), -2);
        ViewUtils.applyMargins(layoutParams5, 0, 0, 0, ViewUtils.dpToPx(12, mainActivity), 7);
        linearLayoutCreateGravityLayout.addView(textView2, layoutParams5);
        FrameLayout frameLayout = new FrameLayout(mainActivity);
        LocalStore localStore4 = mainActivity.store;
        if (localStore4 == null) {
            c2.h_2.h("store");
            throw null;
        }
        frameLayout.setBackgroundColor(ViewUtils.overlayColor(166, localStore4.isKidsProfile()));
        frameLayout.setFocusable(true);
        frameLayout.setClickable(true);
        // A focusable full-size popup takes key and touch input away from the activity while it is
        // open. The transparent background lets the frame's own overlay color show through.
        PopupWindow popupWindow = new PopupWindow(frameLayout, -1, -1, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(ViewUtils.dpToPx(12, mainActivity));
        LinearLayout linearLayout = new LinearLayout(mainActivity);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(17);
        String string4 = mainActivity.getString(2131624031);
        c2.h_2.d("getString(...)", string4);
        TextView textViewCreateButton = mainActivity.createButton(string4, new PopupDismissTask(popupWindow, 3));
        // The holder is given to the confirm action before the confirm button exists. The button
        // is stored in it right after, and the null check below throws if that step is skipped or
        // reordered.
        c2.n_2 confirmDialogHolder = new c2.n_2(false);
        String string5 = mainActivity.getString(2131624075);
        c2.h_2.d("getString(...)", string5);
        PinConfirmAction pinConfirmAction = new PinConfirmAction(editTextCreateInputField, editTextCreateInputField2, editTextCreateInputField4, z3, textView2, mainActivity, z, confirmDialogHolder, strN, strE2, popupWindow);
        TextView textViewCreateButton2 = mainActivity.createButton(string5, pinConfirmAction);
        confirmDialogHolder.l = textViewCreateButton2;
        linkFocusPair(textViewCreateButton, textViewCreateButton2);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(125, mainActivity), ViewUtils.dpToPx(40, mainActivity));
        ViewUtils.applyMargins(layoutParams6, 0, 0, ViewUtils.dpToPx(12, mainActivity), 0, 11);
        ViewGroup group = linearLayout;
        group.addView(textViewCreateButton, layoutParams6);
        Object textView4 = confirmDialogHolder.l;
        if (textView4 == null) {
            c2.h_2.h("confirm");
            throw null;
        }
        group.addView((TextView) textView4, new LinearLayout.LayoutParams(ViewUtils.dpToPx(125, mainActivity), ViewUtils.dpToPx(40, mainActivity)));
        linearLayoutCreateGravityLayout.addView(group);
        frameLayout.addView(linearLayoutCreateGravityLayout, new FrameLayout.LayoutParams(-2, -2, 17));
        // A click on the dimmed area around the card dismisses the popup.
        frameLayout.setOnClickListener(new PopupDismissListener(popupWindow, 3));
        // Clicks on the card itself are consumed here, so they do not reach the frame and close
        // the dialog.
        linearLayoutCreateGravityLayout.setOnClickListener(new EmptyClickListener());
        popupWindow.showAtLocation(mainActivity.getWindow().getDecorView(), 17, 0, 0);
        // Focus the first input field that was shown.
        EditText editText3 = editTextCreateInputField;
        // Both fields are still passed to the task, and either may be null.
        if (editText3 == null) {
            editText3 = editTextCreateInputField2;
        }
        if (editText3 != null) {
            // Posted so the request runs after the popup has been shown and its views are
            // attached.
            editText3.post(new DispatchTask(editTextCreateInputField, editTextCreateInputField2, mainActivity, 2));
        }
    }

    /**
     * Without a token the gate view is shown instead. Otherwise the profile picker is built from
     * the given list.
     */
    public static final void showProfileSelection(MainActivity mainActivity, List list) {
        LocalStore localStore = mainActivity.store;
        if (localStore == null) {
            c2.h_2.h("store");
            throw null;
        }
        String strN = localStore.getToken();
        if (strN == null) {
            mainActivity.buildGateView();
        } else {
            // While the picker is open, back asks to confirm exit.
            mainActivity.backAction = new ActionTask(0, mainActivity, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 14);
            // Any player is cleared before the screen is replaced.
            mainActivity.clearPlayer();
            LocalStore localStore2 = mainActivity.store;
            if (localStore2 == null) {
                c2.h_2.h("store");
                throw null;
            }
            ActionTask actionTask = new ActionTask(0, mainActivity, MainActivity.class, "showHomeAfterProfileSelection", "showHomeAfterProfileSelection()V", 0, 15);
            ActionTask actionTask2 = new ActionTask(0, mainActivity, MainActivity.class, "showHomeAfterKidsCreation", "showHomeAfterKidsCreation()V", 0, 16);
            ActionTask actionTask3 = new ActionTask(0, mainActivity, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 17);
            ActionTask actionTask4 = new ActionTask(0, mainActivity, MainActivity.class, "reloadProfileSelection", "reloadProfileSelection()V", 0, 18);
            ApiClient apiClient = mainActivity.callbacks;
            ActivityHost activityHost = new ActivityHost(mainActivity, apiClient, localStore2, strN, list, actionTask, actionTask2, actionTask3, actionTask4);
            // Global key events go to the picker host until another screen replaces or clears this
            // handler.
            mainActivity.keyEventHandler = new DispatchFunction(1, activityHost, ActivityHost.class, "handleGlobalKeyEvent", "handleGlobalKeyEvent(Landroid/view/KeyEvent;)Z", 0, 2);
            mainActivity.setContentView(activityHost.createView());
        }
    }

    public static final void showHome2(MainActivity mainActivity) {
        // Cleared so a handler left by the previous screen no longer receives key events here.
        mainActivity.keyEventHandler = null;
        // Back from this screen goes to showHome.
        mainActivity.backAction = new DialogAction(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 9);
        mainActivity.clearPlayer();
        LocalStore localStore = mainActivity.store;
        if (localStore == null) {
            c2.h_2.h("store");
            throw null;
        }
        boolean zF = localStore.isKidsProfile();
        DialogAction dialogAction = new DialogAction(0, mainActivity, MainActivity.class, "showHome", "showHome()V", 0, 10);
        ProfilePickerDialog profilePickerDialog = new ProfilePickerDialog(mainActivity, zF, dialogAction);
        FrameLayout frameLayout = new FrameLayout(mainActivity);
        // The layout direction is forced to left-to-right here and again for the whole tree before
        // it is shown.
        frameLayout.setLayoutDirection(0);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        int[] iArr = zF ? new int[]{Color.rgb(31, 15, 63), Color.rgb(10, 36, 62), Color.rgb(7, 10, 22)} : new int[]{Color.rgb(27, 29, 34), Color.rgb(8, 10, 14), -16777216};
        frameLayout.setBackground(new GradientDrawable(orientation, iArr));
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
        PlaybackControls playbackControls = new PlaybackControls(mainActivity, zF);
        frameLayout.addView(playbackControls, new FrameLayout.LayoutParams(-1, -1));
        boolean zIsAndroidTv = ViewUtils.isAndroidTv(mainActivity);
        View backButton;
        if (zIsAndroidTv) {
            backButton = ViewUtils.createIconButton(mainActivity, zF, dialogAction);
        } else {
            TextView textView = new TextView(mainActivity);
            textView.setText("\u2039");
            textView.setTextSize(32.0f);
            textView.setGravity(17);
            textView.setTextColor(-1);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setFocusable(true);
            textView.setClickable(true);
            textView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, mainActivity), Color.argb(100, 255, 255, 255), 1));
            textView.setOnClickListener(new MultiClickListener(19, profilePickerDialog));
            textView.setOnFocusChangeListener(new FocusDispatcher(4, textView));
            backButton = textView;
        }
        // On Android TV the back button is 38dp with margins of 8dp left and 6dp top. Elsewhere it
        // is 48dp with margins of 24dp and 20dp.
        int iDpToPx = ViewUtils.dpToPx(zIsAndroidTv ^ true ? 48 : 38, mainActivity);
        // 8388659 is Gravity.START | Gravity.TOP.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iDpToPx, iDpToPx, 8388659);
        layoutParams.leftMargin = ViewUtils.dpToPx(zIsAndroidTv ^ true ? 24 : 8, mainActivity);
        layoutParams.topMargin = ViewUtils.dpToPx(zIsAndroidTv ? 6 : 20, mainActivity);
        frameLayout.addView(backButton, layoutParams);
        frameLayout.setOnKeyListener(new ViewKeyHandler2(5, profilePickerDialog));
        // Posted so it runs after the frame has been laid out.
        frameLayout.post(new TaskRunnable(13, playbackControls));
        ViewUtils.forceLeftToRight(frameLayout);
        mainActivity.setContentView(frameLayout);
    }

    public static final EditText createInputField(MainActivity mainActivity, String str) {
        EditText editText = new EditText(mainActivity);
        editText.setHint(str);
        // 18 is TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD, which gives a digits-only
        // keyboard.
        editText.setInputType(18);
        ViewUtils.disablePasswordMask(editText);
        editText.setSingleLine(true);
        editText.setGravity(17);
        editText.setTextSize(15.0f);
        editText.setTextColor(-1);
        editText.setHintTextColor(Color.rgb(135, 144, 160));
        editText.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(42, 255, 255, 255), Color.argb(16, 255, 255, 255)}, ViewUtils.dpToPx(16, mainActivity), Color.argb(76, 255, 255, 255), 1));
        return editText;
    }

    /**
     * Builds up to two uppercase letters from a display name. With two or more remaining parts,
     * one letter is taken from each of the first two. A single part of two or more characters
     * gives two letters, and a shorter single part gives one. "PR" is returned when no parts
     * remain.
     */
    public static String initials(String str) {
        String strA0 = j2.e_2.a0(str).toString();
        Pattern patternCompile = Pattern.compile("\\s+");
        c2.h_2.d("compile(...)", patternCompile);
        c2.h_2.e("input", strA0);
        Matcher matcher = patternCompile.matcher(strA0);
        Iterable listR;
        if (!matcher.find()) {
            // With no whitespace the whole string is the only part.
            listR = G.e_2.r(strA0.toString());
        } else {
            // Split the name on runs of whitespace.
            ArrayList<String> parts = new ArrayList<>(10);
            int start = 0;
            do {
                parts.add(strA0.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // The text after the last whitespace run is always added, so "ab cd" yields "ab" and
            // "cd".
            parts.add(strA0.subSequence(start, strA0.length()).toString());
            listR = parts;
        }
        // Only parts that fail the check are kept, so the count below depends on this filter.
        ArrayList arrayList = new ArrayList();
        for (Object obj : listR) {
            if (!j2.e_2.O((String) obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList.size() >= 2 ? Character.toUpperCase(j2.e_2.H((CharSequence) arrayList.get(0))) + String.valueOf(Character.toUpperCase(j2.e_2.H((CharSequence) arrayList.get(1)))) : (arrayList.size() != 1 || ((String) arrayList.get(0)).length() < 2) ? arrayList.size() == 1 ? j2.e_2.Z(1, (String) arrayList.get(0)).toUpperCase(Locale.ROOT) : "PR" : j2.e_2.Z(2, (String) arrayList.get(0)).toUpperCase(Locale.ROOT);
    }

    /**
     * Turns a raw error text into a message for display. Checks run in this order: connection
     * details first, then a quoted ErrorDetail string, then any quoted string=, and finally the
     * raw text with some bracket and quote text replaced.
     */
    public static String extractErrorMessage(String str) {
        String strA0 = j2.e_2.a0(str).toString();
        // Messages that expose URLs, the backend or an IP address get a generic connection message.
        if (j2.e_2.F(strA0, "http://", true) || j2.e_2.F(strA0, "https://", true) || j2.e_2.F(strA0, "backend", true)) {
            return "Connexion impossible. Verifiez votre internet puis reessayez.";
        }
        Pattern patternCompile = Pattern.compile("\\b\\d{1,3}(?:\\.\\d{1,3}){3}\\b");
        c2.h_2.d("compile(...)", patternCompile);
        if (patternCompile.matcher(strA0).find()) {
            return "Connexion impossible. Verifiez votre internet puis reessayez.";
        }
        // Group 1 is the text between the quotes and stops at the first quote of either kind, so a
        // message containing an apostrophe is cut off there.
        Pattern patternCompile2 = Pattern.compile("ErrorDetail\\(string=['\"]([^'\"]+)['\"]");
        c2.h_2.d("compile(...)", patternCompile2);
        Matcher matcher = patternCompile2.matcher(strA0);
        c2.h_2.d("matcher(...)", matcher);
        k1.e_2 matchResult = matcher.find(0) ? new k1.e_2(matcher, strA0) : null;
        if (matchResult != null) {
            String str2 = (String) O1.k_2.M(matchResult.w(), 1);
            if (str2 != null) {
                return str2;
            }
        }
        // This looser pattern is tried only after the ErrorDetail form finds nothing.
        Pattern patternCompile3 = Pattern.compile("string=['\"]([^'\"]+)['\"]");
        c2.h_2.d("compile(...)", patternCompile3);
        Matcher matcher2 = patternCompile3.matcher(strA0);
        c2.h_2.d("matcher(...)", matcher2);
        k1.e_2 matchResult2 = matcher2.find(0) ? new k1.e_2(matcher2, strA0) : null;
        if (matchResult2 != null) {
            String str3 = (String) O1.k_2.M(matchResult2.w(), 1);
            if (str3 != null) {
                return str3;
            }
        }
        String strA = j2.l_2.A(j2.l_2.A(j2.l_2.A(j2.l_2.A(j2.l_2.A(j2.l_2.A(j2.l_2.A(strA0, "{'non_field_errors': [", ""), "\"non_field_errors\": [", ""), "]}", ""), "[", ""), "]", ""), "'", ""), "\"", "");
        // The fallback text is returned when the check on the stripped result passes.
        return j2.e_2.O(strA) ? "Operation impossible." : strA;
    }

    /**
     * Subtracts 34 from each channel and clamps at 0, for example rgb(20, 100, 200) becomes rgb(0,
     * 66, 166). Color.rgb always returns an opaque color, so any alpha in the input is lost.
     */
    public static int darkenColor(int i) {
        int iRed = Color.red(i) - 34;
        if (iRed < 0) {
            iRed = 0;
        }
        int iGreen = Color.green(i) - 34;
        if (iGreen < 0) {
            iGreen = 0;
        }
        int iBlue = Color.blue(i) - 34;
        return Color.rgb(iRed, iGreen, iBlue >= 0 ? iBlue : 0);
    }

    /**
     * Bit 2 of i marks the episode as omitted. With i = 2, null is passed. With i = 0, the given
     * episode is passed.
     */
    public static void openSeries$default(MainActivity mainActivity, CatalogItem catalogItem, CatalogEpisode catalogEpisode, int i) {
        mainActivity.openSeries(catalogItem, (i & 2) != 0 ? null : catalogEpisode);
    }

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
                syncStatuses = app.collections.ArrayUtils2.asList(new SyncSectionStatus[]{new SyncSectionStatus(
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
            currentAppLabelOrError = app.error.ErrorMapper.toResult(error);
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
        boolean hasActiveProfilePin = ((SharedPreferences) activity.store.storage).getBoolean("active_profile_has_pin", false);

        DialogAction showChangeCodeConfirmationAction = new DialogAction(0, activity, MainActivity.class, "showChangeCodeConfirmation", "showChangeCodeConfirmation()V", 0, 3);

        DialogAction showChangeParentalPinDialogAction = new DialogAction(0, activity, MainActivity.class, "showChangeParentalPinDialog", "showChangeParentalPinDialog()V", 0, 4);

        ActionTask requestParentalPinResetByEmailTask = new ActionTask(0, activity, MainActivity.class, "requestParentalPinResetByEmail", "requestParentalPinResetByEmail()V", 0, 26);

        String currentAppLanguage = activity.store.getAppLanguage();

        ActionTask showDeviceLanguageDialogTask = new ActionTask(0, activity, MainActivity.class, "showDeviceLanguageDialog", "showDeviceLanguageDialog()V", 0, 27);

        ActivityCallback signOutCallback = new ActivityCallback(activity);

        boolean isKidsProfile = activity.store.isActiveProfileKids();

        ActionTask showHomeTask = new ActionTask(0, activity, MainActivity.class, "showHome", "showHome()V", 0, 28);

        settingsViewBuilder.pinkTheme = isKidsProfile;

        // These holders are mutable boxes shared by every nav button, the back-key handler, the
        // hidden-list updater and showSection. All of them see and change the same state. The
        // hidden lists start from the store values.
        c2.n_2 screenRef = new c2.n_2(false);
        screenRef.l = null;

        c2.n_2 liveHiddenRef = new c2.n_2(false);
        liveHiddenRef.l = liveHiddenCats;

        c2.n_2 vodHiddenRef = new c2.n_2(false);
        vodHiddenRef.l = vodHiddenCats;

        c2.n_2 seriesHiddenRef = new c2.n_2(false);
        seriesHiddenRef.l = seriesHiddenCats;

        c2.n_2 dialogRef = new c2.n_2(false);
        c2.n_2 inputRef = new c2.n_2(false);
        c2.n_2 statusRef = new c2.n_2(false);
        c2.n_2 focusRef = new c2.n_2(false);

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
        if (settingsViewBuilder.pinkTheme) {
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
        List sections = app.collections.ArrayUtils2.asList(new String[]{"account", "profile", "hidden", "device", "about", "back"});

        // Unknown sections fall back to the account page
        c2.n_2 selectedSectionRef = new c2.n_2(false);
        String defaultSection = "account";
        // "back" appears in sections but is not accepted here, so it cannot be the initial
        // selection and falls back to account.
        if (!app.util.MathUtils.setOf(new String[]{"account", "profile", "hidden", "device", "about"}).contains(section)) {
            section = null;
        }
        // The selection always holds one of the five content sections.
        selectedSectionRef.l = section != null ? section : defaultSection;

        c2.n_2 focusedSectionRef = new c2.n_2(false);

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
        root.topBar = new AccountBinder(screenRef, dialogRef, inputRef, statusRef, focusRef, settingsViewBuilder);
        // Receives the hidden-list holders plus the initial hidden type and tab. Results of the
        // background refresh can then redraw the hidden section in place.
        root.bottomBar = new StreamSelectLambda(liveHiddenRef, vodHiddenRef, seriesHiddenRef, selectedSectionRef, root, contentPanel, settingsViewBuilder, focusedSectionRef, hiddenType, initialTabIndex, restoreHiddenCategoryHandler);

        // The initial section's content is rendered before the view is attached.
        SettingsViewBuilder.showSection(initialTabIndex, signInToBackupButton, registerForPinResetButton, showDeviceLanguageDialogTask, requestParentalPinResetByEmailTask, checkForManualAppUpdateTask, signOutCallback, restoreHiddenCategoryHandler, showSettingsEmailDialogAction, showResetProfileHistoryConfirmationAction, requestActiveProfilePinResetAction, showChangeCodeConfirmationAction, showChangeParentalPinDialogAction, settingsViewBuilder, contentPanel, selectedSectionRef, focusedSectionRef, screenRef, dialogRef, inputRef,
                statusRef, focusRef, liveHiddenRef, vodHiddenRef, seriesHiddenRef, hiddenType, currentAppLanguage, currentAppLabel, currentAppVersion, (String) selectedSectionRef.l, buttons, syncStatuses, hasActiveProfilePin);

        // Posted so the focus request runs once root is attached, after setContentView below.
        root.post(new DispatchTask(focusedSectionRef, buttons, selectedSectionRef, 23));

        activity.setContentView(root);

        // The hidden-category refresh runs only for a non-blank account id. The account id is
        // re-read before each background task.
        String accountId = activity.store.getAccountId();
        if (accountId != null && !StringUtils.isBlank(accountId)) {
            app.util.MathUtils.startThread(null, new TaskRunner(activity, accountId, liveHiddenCats, vodHiddenCats, seriesHiddenCats, root, 0), 31);
        }

        String accountId2 = activity.store.getAccountId();
        // This task starts for any non-null id, including a blank one. The update check
        // additionally needs bit 0x10 of defaultsMask.
        if (accountId2 != null) {
            app.util.MathUtils.startThread(null, new CoroutineTask(activity, accountId2, root, 3), 31);
            if (checkUpdatesOnStart) {
                String accountId3 = activity.store.getAccountId();
                if (accountId3 != null) {
                    app.util.MathUtils.startThread(null, new ApiTask(activity, accountId3, 6), 31);
                }
            }
        }
    }

    /**
     * Builds a focusable, clickable pill for D-pad navigation. A radius of 999dp gives fully
     * rounded ends at any height. A selected pill is a dark gradient, and any other pill is
     * translucent white.
     */
    public static final TextView createPillButton(MainActivity activity, String label, boolean selected, b2.a_2 action) {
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
    public static final TextView createPillButtonAlt(MainActivity activity, String label, boolean selected, b2.a_2 action) {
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

    public final void showContent(CatalogItem item, boolean warmItemURL) {
        LocalStore localStore = this.store;
        if (localStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        String token2 = localStore.getToken();
        // Without a stored token no screen is built and the gate view is shown instead.
        if (token2 == null) {
            buildGateView();
            return;
        }
        // Back from this screen returns to the home screen.
        this.backAction = new DialogAction(0, this, MainActivity.class, "showHome", "showHome()V", 0, 11);
        // Any running playback is saved, reported and released before the views are reset and
        // replaced.
        clearPlayer();
        resetViews();
        ContentDatabase contentDatabase = this.cache;
        if (contentDatabase == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cache");
            throw null;
        }
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        LibrarySection librarySection = LibrarySection.VOD;
        BrowseScreen browseScreen = new BrowseScreen(this, this.callbacks, contentDatabase, localStore2, token2,
                librarySection, new ItemActionHandler(this), item, null, warmItemURL,
                new MainActionFunction(this, 15), 768);
        FrameLayout frameLayout2 = browseScreen.build();
        this.homeScreen2 = browseScreen;
        this.rootLayout = frameLayout2;
        this.dialogHost = librarySection;
        LocalStore localStore3 = this.store;
        if (localStore3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // The profile is recorded with the screen so later code can tell whether the visible
        // screen belongs to the current profile.
        this.currentSelection = localStore3.getActiveProfileId();
        setContentView(frameLayout2);
    }

    // Goes fullscreen and hides the system bars; falls back to the fullscreen flag on failure
    public final void hideSystemUi() {
        try {
            // 1024 is the standard fullscreen window flag. It is set first so the window is
            // fullscreen even if a later step throws.
            getWindow().setFlags(1024, 1024);
            int i = Build.VERSION.SDK_INT;
            // The cutout mode is only applied from API 28, and the insets controller is only used
            // from API 30. Older devices use the visibility flags.
            if (i >= 28) {
                Window window = getWindow();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                DisplayCutoutCompat.setCutoutMode(params);
                window.setAttributes(params);
            }
            if (i >= 30) {
                AndroidCompat.disableDecorFit(getWindow());
                WindowInsetsController controller = getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    AndroidCompat.setSystemBarsBehavior(controller);
                }
            } else {
                View decorView = getWindow().getDecorView();
                // 5894 combines the hide-navigation, fullscreen, layout-stable,
                // layout-hide-navigation, layout-fullscreen and immersive-sticky system UI flags.
                int flags = 5894;
                decorView.setSystemUiVisibility(flags);
            }
        } catch (Throwable th) {
            getWindow().setFlags(1024, 1024);
        }
    }

    public final void saveWatchProgress(ArrayList<HomeContentItem> items) {
        PlaybackState state = new PlaybackState(this);
        Iterator<HomeContentItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            HomeContentItem item = iterator.next();
            // Locale.ROOT keeps the lowercasing the same on every device locale, so type names
            // still match the literals on devices set to Turkish and similar locales.
            String type = item.contentType.toLowerCase(Locale.ROOT);
            String key = null;
            // Matching is by hash and then by equals, so only the four exact lowercase names give
            // a key. "vod", "film" and "movie" share the "vod:" prefix, and any other type is
            // skipped without saving.
            switch (type.hashCode()) {
                case -1544438277:
                    if (type.equals("episode")) {
                        key = ViewHelpers.concatTwo("episode:", item.contentId);
                        break;
                    }
                    break;
                case 116939:
                    if (type.equals("vod")) {
                        key = ViewHelpers.concatTwo("vod:", item.contentId);
                        break;
                    }
                    break;
                case 3143044:
                    if (type.equals("film")) {
                        key = ViewHelpers.concatTwo("vod:", item.contentId);
                        break;
                    }
                    break;
                case 104087344:
                    if (type.equals("movie")) {
                        key = ViewHelpers.concatTwo("vod:", item.contentId);
                        break;
                    }
                    break;
            }
            if (key != null) {
                // Position and duration arrive in seconds and are stored in milliseconds. For
                // example, position 90 and duration 1800 become 90000 and 1800000.
                state.saveProgress(key, item.position * 1000L, item.duration * 1000L, false);
            }
        }
    }

    public final TextView createButton(String label, b2.a_2 onClick) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setTextSize(15.0f);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(17);
        button.setIncludeFontPadding(false);
        button.setTextColor(Color.rgb(218, 224, 235));
        button.setFocusable(true);
        button.setClickable(true);
        button.setBackground(buttonBackground(false));
        button.setOnFocusChangeListener(new FocusStyleListener(button, this));
        button.setOnClickListener(new ClickTaskListener(onClick, 0));
        return button;
    }

    public final void cacheCategories(ArrayList<HomeContentItem> arrayList) {
        ArrayList<CatalogItem> vod = new ArrayList<>();
        Iterator<HomeContentItem> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            // Each item is tried once as "vod" and once as "series". Items that convert to neither
            // are dropped, and an empty input still overwrites both stored lists with empty lists.
            CatalogItem result = toSearchResult(iterator.next(), "vod");
            if (result != null) {
                vod.add(result);
            }
        }
        ArrayList series = new ArrayList();
        for (HomeContentItem contentItem : arrayList) {
            CatalogItem searchResult = toSearchResult(contentItem, "series");
            if (searchResult != null) {
                series.add(searchResult);
            }
        }
        LocalStore localStore = this.store;
        if (localStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        localStore.saveRecentCatalog("vod", vod);
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        localStore2.saveRecentCatalog("series", series);
    }

    public final GradientDrawable buttonBackground(boolean light) {
        GradientDrawable drawable;
        if (light) {
            drawable = ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(232, 236, 244)}, ViewUtils.dpToPx(14, this), -1, ViewUtils.dpToPx(2, this));
        } else {
            LocalStore localStore = this.store;
            if (localStore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Kids profiles get a purple gradient with a lilac border, and other profiles get a
            // near-black gradient with a faint white border.
            if (localStore.isActiveProfileKids()) {
                drawable = ViewUtils.createGradientDrawable(new int[]{Color.rgb(79, 37, 101), Color.rgb(34, 43, 77)}, ViewUtils.dpToPx(14, this), Integer.valueOf(Color.rgb(211, 139, 231)), 1);
            } else {
                drawable = ViewUtils.createGradientDrawable(new int[]{Color.rgb(42, 43, 48), Color.rgb(15, 15, 17), Color.rgb(7, 7, 8)}, ViewUtils.dpToPx(14, this), Integer.valueOf(Color.argb(72, 255, 255, 255)), 1);
            }
        }
        return drawable;
    }

    // Returns the cached home data only if it was stored for the same key less than two minutes ago
    public final HomeData getCachedToken(String str) {
        HomeData cachedUrl = this.cachedToken;
        if (cachedUrl == null) {
            return null;
        }
        String id = this.cachedTokenKey;
        // A non-blank key must equal the stored key exactly, while a null or blank key matches
        // only a stored key that is also null or blank, so a lookup with no key never returns data
        // cached for a named key.
        boolean mismatch = str != null && !StringsKt.isBlank(str)
                ? !kotlin.jvm.internal.Intrinsics.areEqual(str, id)
                : id != null && !StringsKt.isBlank(id);
        if (mismatch) {
            return null;
        }
        long age = SystemClock.elapsedRealtime() - this.cachedTokenTime;
        // The window is 0 to 120000 ms inclusive. A negative age, meaning a stamp later than the
        // current elapsedRealtime, counts as expired, so data stamped at 10000 is served up to
        // 130000 and not after.
        boolean z = 0 <= age && age < 120001;
        if (!z) {
            return null;
        }
        return cachedUrl;
    }

    public final void handlePendingUpdate(int currentVersionCode) {
        LocalStore localStore4 = this.store;
        if (localStore4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        String storedId = ((SharedPreferences) localStore4.storage).getString("pending_update_notification_id", null);
        if (storedId == null || StringsKt.isBlank(storedId)) {
            storedId = null;
        }
        if (storedId == null) {
            return;
        }
        String id = storedId;
        LocalStore localStore5 = this.store;
        if (localStore5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        int targetVersionCode = ((SharedPreferences) localStore5.storage).getInt("pending_update_notification_version_code", 0);
        // Nothing happens when no target version was stored (0 or less) or when the app already
        // runs that version. Every early return leaves the pending keys in place for a later call.
        if (targetVersionCode <= 0 || targetVersionCode == currentVersionCode) {
            return;
        }
        LocalStore localStore6 = this.store;
        if (localStore6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        String storedToken = localStore6.getToken();
        // A blank token counts as signed out. The method exits without touching stored state, so
        // the pending notification is kept.
        if (storedToken == null || StringsKt.isBlank(storedToken)) {
            storedToken = null;
        }
        if (storedToken == null) {
            return;
        }
        String token = storedToken;
        LocalStore localStore7 = this.store;
        if (localStore7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        String pendingSeen = ((SharedPreferences) localStore7.storage).getString("pending_update_notification_seen_key", null);
        // The seen key is marked before the pending keys are wiped, because it cannot be read back
        // after the removal.
        if (pendingSeen != null) {
            LocalStore localStore3 = this.store;
            if (localStore3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore3.markNotificationSeen(pendingSeen);
        }
        LocalStore localStore8 = this.store;
        if (localStore8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        ((SharedPreferences) localStore8.storage).edit().remove("pending_update_notification_id").remove("pending_update_notification_seen_key").remove("pending_update_notification_version_code").apply();
        app.math.MathUtils.execute(null, new AccountActionTask(this, token, id, 0), 31);
    }

    public final void showPinDialog(String email, ProfileInfo profile) {
        // Only profiles with a PIN get the dialog. Others skip it, clear keyEventHandler and load the
        // profile right away behind a loading screen.
        if (profile.hasPin) {
            int accent = pickAccentColor(profile);
            LinearLayout container = ViewHelpers.createOrientedLayout(this, 1);
            container.setPadding(ViewUtils.dpToPx(14, this), ViewUtils.dpToPx(14, this), ViewUtils.dpToPx(14, this), ViewUtils.dpToPx(14, this));
            float f = ViewUtils.dpToPx(16, this);
            LocalStore localStore = this.store;
            if (localStore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            container.setBackground(createGradientBackground(f, localStore.isActiveProfileKids() || profile.isKids));
            TextView avatar = new TextView(this);
            String name = profile.name;
            avatar.setText(initials(name));
            avatar.setTextSize(15.0f);
            avatar.setTypeface(ViewUtils.getAppTypeface(this, true));
            avatar.setGravity(17);
            avatar.setTextColor(-1);
            // Kids avatars drop the initials and zero the text size. The rest of the setup is
            // posted, so it runs after the view is laid out.
            if (profile.isKids) {
                avatar.setText("");
                avatar.setTextSize(0.0f);
                avatar.setGravity(17);
                avatar.post(new DispatchRunnable2(1, avatar, this));
            }
            avatar.setBackground(ViewUtils.createGradientDrawable(new int[]{lightenColor(accent), darkenColor(accent)}, ViewUtils.dpToPx(999, this), Color.argb(55, 255, 255, 255), 1));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(42, this), ViewUtils.dpToPx(42, this));
            ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(8, this), 7);
            layoutParams.gravity = 1;
            container.addView(avatar, layoutParams);
            TextView nameLabel = new TextView(this);
            nameLabel.setText(name);
            nameLabel.setTextSize(15.0f);
            nameLabel.setTypeface(ViewUtils.getAppTypeface(this, true));
            nameLabel.setTextColor(-1);
            nameLabel.setGravity(17);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(218, this), -2);
            ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(10, this), 7);
            layoutParams3.gravity = 1;
            container.addView(nameLabel, layoutParams3);
            EditText pinInput = new EditText(this);
            pinInput.setHint("PIN");
            pinInput.setTextSize(15.0f);
            pinInput.setTypeface(ViewUtils.getAppTypeface(this, true));
            pinInput.setGravity(17);
            pinInput.setTextColor(-1);
            pinInput.setHintTextColor(Color.argb(145, 255, 255, 255));
            // 18 is a numeric input class with the password variation.
            pinInput.setInputType(18);
            ViewUtils.disablePasswordMask(pinInput);
            pinInput.setSingleLine(true);
            pinInput.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(42, 255, 255, 255), Color.argb(18, 255, 255, 255)}, ViewUtils.dpToPx(999, this), Color.argb(75, 255, 255, 255), 1));
            pinInput.setPadding(ViewUtils.dpToPx(14, this), 0, ViewUtils.dpToPx(14, this), 0);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(168, this), ViewUtils.dpToPx(38, this));
            ViewUtils.applyMargins(layoutParams4, 0, 0, 0, ViewUtils.dpToPx(8, this), 7);
            layoutParams4.gravity = 1;
            container.addView(pinInput, layoutParams4);
            TextView errorLabel = new TextView(this);
            errorLabel.setTextSize(11.0f);
            errorLabel.setTypeface(ViewUtils.getAppTypeface(this, true));
            errorLabel.setTextColor(Color.rgb(255, 104, 122));
            errorLabel.setGravity(17);
            // The error label starts gone (8) and takes no space until it has something to show.
            errorLabel.setVisibility(8);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(218, this), -2);
            ViewUtils.applyMargins(layoutParams5, 0, 0, 0, ViewUtils.dpToPx(8, this), 7);
            container.addView(errorLabel, layoutParams5);
            TextView confirmButton = new TextView(this);
            confirmButton.setText(getString(2131624075));
            confirmButton.setTextSize(13.0f);
            confirmButton.setTypeface(ViewUtils.getAppTypeface(this, true));
            confirmButton.setGravity(17);
            confirmButton.setTextColor(-1);
            confirmButton.setFocusable(true);
            confirmButton.setClickable(true);
            confirmButton.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)}, ViewUtils.dpToPx(999, this), Color.argb(70, 255, 255, 255), 1));
            confirmButton.setOnFocusChangeListener(new FocusStyleListener(this, confirmButton, 3));
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(128, this), ViewUtils.dpToPx(36, this));
            layoutParams6.gravity = 1;
            container.addView(confirmButton, layoutParams6);
            FrameLayout wrapper = new FrameLayout(this);
            LocalStore localStore2 = this.store;
            if (localStore2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            wrapper.setBackgroundColor(ViewUtils.overlayColor(166, localStore2.isActiveProfileKids()));
            wrapper.setFocusable(true);
            wrapper.setClickable(true);
            wrapper.addView(container, new FrameLayout.LayoutParams(-2, -2, 17));
            PopupWindow popup = createPopupWindow(wrapper, true);
            // Tapping the dimmed area around the card closes the popup.
            wrapper.setOnClickListener(new PopupDismissListener(popup, 6));
            confirmButton.setOnClickListener(new InputConfirmListener(pinInput, errorLabel, this, confirmButton, email, profile, popup));
            pinInput.setOnEditorActionListener(new EditorActionListener(this, pinInput, confirmButton, 1));
            pinInput.setOnKeyListener(new KeyHandler(this, pinInput, confirmButton, 0));
            showPopup(popup);
            // Focus moves to the PIN field only after the popup is shown, in a posted runnable, so
            // the field is attached when it is focused.
            wrapper.post(new FocusRunnable(pinInput, this, 3));
            return;
        }
        this.keyEventHandler = null;
        setContentView(createLoadingLayout(this, false, 5));
        app.math.MathUtils.execute(null, new StoreLoadTask(this, email, profile, 0), 31);
    }

    public final GradientDrawable panelBackground(boolean active, boolean focused) {
        // A focused panel gets a solid white 2 dp border. Otherwise the border is 1 px, with alpha
        // 72 when active and 42 when inactive.
        return ViewUtils.createGradientDrawable(active ? new int[]{Color.argb(54, 255, 255, 255), Color.argb(20, 255, 255, 255)} : new int[]{Color.argb(24, 255, 255, 255), Color.argb(8, 255, 255, 255)}, ViewUtils.dpToPx(16, this), focused ? -1 : Color.argb(active ? 72 : 42, 255, 255, 255), focused ? ViewUtils.dpToPx(2, this) : 1);
    }

    // On TV the popup covers the whole screen; elsewhere it matches its parent
    public final PopupWindow createPopupWindow(FrameLayout content, boolean dismissOnOutside) {
        Pair<Integer, Integer> tvDimensions;
        // On TV the full window size is measured: window bounds from API 30, display metrics
        // before that.
        if (ViewUtils.isAndroidTv(this)) {
            if (Build.VERSION.SDK_INT >= 30) {
                Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
                tvDimensions = new Pair<>(Integer.valueOf(bounds.width()), Integer.valueOf(bounds.height()));
            } else {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                tvDimensions = new Pair<>(Integer.valueOf(metrics.widthPixels), Integer.valueOf(metrics.heightPixels));
            }
        } else {
            tvDimensions = null;
        }
        if (tvDimensions != null) {
            int width = tvDimensions.component1();
            int height = tvDimensions.component2();
            // The minimum size makes the content fill the screen even when its children are
            // smaller.
            content.setMinimumWidth(width);
            content.setMinimumHeight(height);
        }
        // -1 is match-parent for the non-TV case. The popup is always created focusable so key
        // presses reach its views.
        PopupWindow popup = new PopupWindow(content, tvDimensions != null ? tvDimensions.component1() : -1, tvDimensions != null ? tvDimensions.component2() : -1, true);
        // A transparent background means only the content's own overlay colour is visible.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(dismissOnOutside);
        popup.setElevation(ViewUtils.dpToPx(12, this));
        if (tvDimensions != null) {
            // On TV clipping is off and the popup is not attached in the decor, so it can cover
            // the full screen area.
            popup.setClippingEnabled(false);
            popup.setAttachedInDecor(false);
            if (Build.VERSION.SDK_INT >= 29) {
                PopupCompat.configurePopup(popup);
            }
        }
        return popup;
    }

    public final void clearPlayer() {
        // The screen-awake flag is always cleared, even when nothing is playing, so a repeat call
        // is harmless.
        setScreenAwake(false);
        PlayerOverlay overlay = this.categoryList;
        if (overlay != null) {
            // Progress is saved and reported while the overlay is still referenced. The report
            // passes whether playback ended, and true as its second argument.
            overlay.saveProgress();
            overlay.reportProgress(overlay.playback.isEnded(), true);
            overlay.handler.removeCallbacksAndMessages(null);
        }
        this.categoryList = null;
        StreamPlayer streamPlayer = this.player;
        if (streamPlayer != null) {
            // The player is released before its reference is dropped. Nulling it without release
            // would leave the underlying player running.
            streamPlayer.release();
        }
        this.player = null;
    }

    /**
     * The back action starts as a no-op and the mode as Home until a screen replaces them.
     */
    public MainActivity() {
        this.callbacks = new ApiClient();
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
                            if (now - ((SharedPreferences) this.store.storage).getLong("last_notification_check_at", 0L) < 15 * 60 * 1000) {
                                return;
                            }
                            // Set before the async check starts, so later calls skip the server
                            // check while this flag is true; the shown code never clears it.
                            this.checkInFlight = true;
                            int versionCode = getVersionCode();
                            String versionNamse = getVersionName();
                            long requestId = RandomHolder.source.nextLong(0L, 1000L);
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
        AuthScreen authScreen = new AuthScreen(this, callbacks, cache, store, new MainScreenActions(0, this, MainActivity.class, "showProfileGate", "showProfileGate()V", 0, 7));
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

    public final void buildSettingsScreen(DeviceSettings deviceSettings) {
        // backAction is replaced before either branch, because the loading layout below receives
        // it as its Callback and the full screen's controls are created after it.
        this.backAction = new MainActionFunction(this, 9);
        // Null settings get a single loading section instead of the full form.
        if (deviceSettings == null) {
            SettingsViewBuilder settingsViewBuilder = new SettingsViewBuilder(this);
            String stringResource = getString(2131624213);
            Intrinsics.checkNotNullExpressionValue("getString(...)", stringResource);
            setContentView(settingsViewBuilder.createSectionLayout(stringResource, (kotlin.jvm.functions.Function0) this.backAction));
            LocalStore localStore = this.store;
            // store must be assigned before this method runs. If it is not, the call ends here
            // with an exception naming the property.
            if (localStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            String token = localStore.getToken();
            // Without a token only the loading layout stays up, and no request is started.
            if (token == null) {
                return;
            }
            // The request starts after setContentView, so the loading layout is already showing
            // while it runs.
            tasks.MathUtils.runWithCallback(null, new ApiTask(this, token, 3), 31);
            return;
        }
        SettingsViewBuilder builder = new SettingsViewBuilder(this);
        LocalStore localStore = this.store;
        if (localStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // The kids profile picks pinkTheme, and it must be set before the check on the scroll view
        // background below reads it.
        boolean kidsProfile = localStore.isActiveProfileKids();
        SettingChangeHandler settingChangeHandler = new SettingChangeHandler(this, 1);
        // The strings name resetAdvancedDeviceSettings() on this class. Keep them in step with
        // that method if it is renamed.
        MainScreenActions mainScreenActions = new MainScreenActions(0, this, MainActivity.class, "resetAdvancedDeviceSettings", "resetAdvancedDeviceSettings()V",
                0, 8);
        MainActionFunction mainActionFunction = new MainActionFunction(this, 10);
        builder.pinkTheme = kidsProfile;
        // Content width is the smaller of 72% of screen width and screen width minus 76dp. For a
        // 1920px screen where 76dp is 152px, 1382 beats 1768; for a 480px screen, 328 beats 345.
        // The float cast truncates.
        int iMin = Math.min((int) (getResources().getDisplayMetrics().widthPixels * 0.72f),
                getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(76, this));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        // Direction is forced left-to-right here and on the scroll view and titles. Arabic is one
        // of the language choices, and this keeps the layout from mirroring.
        linearLayout.setLayoutDirection(0);
        linearLayout.setPadding(ViewUtils.dpToPx(38, this), ViewUtils.dpToPx(22, this), ViewUtils.dpToPx(38, this), ViewUtils.dpToPx(28, this));
        ScrollView scrollView = new ScrollView(this);
        scrollView.setLayoutDirection(0);
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        // 2 is OVER_SCROLL_NEVER. With fillViewport set, a short form still fills the screen.
        scrollView.setOverScrollMode(2);
        if (builder.pinkTheme) {
            scrollView.setBackgroundColor(Color.rgb(4, 8, 22));
        } else {
            scrollView.setBackground(SettingsViewBuilder.backgroundGradient());
        }
        // The column matches the scroll view's width and wraps its own height, so only its height
        // can exceed the screen and scroll.
        scrollView.addView(linearLayout, new ViewGroup.LayoutParams(-1, -2));
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(16);
        // The back arrow runs the same action as the bottom button, whose label string is reused
        // below as its spoken description, since the glyph alone has no meaning to a screen
        // reader.
        Button buttonCreateButton = builder.createButton("‹", false, mainActionFunction);
        buttonCreateButton.setTextSize(30.0f);
        buttonCreateButton.setContentDescription(getString(2131624011));
        // Bottom padding shifts the arrow glyph upward inside its 48dp square.
        buttonCreateButton.setPadding(0, 0, 0, ViewUtils.dpToPx(4, this));
        buttonCreateButton.setOnFocusChangeListener(new app.ui2.ButtonFocusListener(buttonCreateButton, builder, 1));
        SettingsViewBuilder.applyTabStyle(buttonCreateButton, builder, false);
        linearLayout2.addView(buttonCreateButton, new LinearLayout.LayoutParams(ViewUtils.dpToPx(48, this), ViewUtils.dpToPx(48, this)));
        String stringResource2 = getString(2131623967);
        Intrinsics.checkNotNullExpressionValue("getString(...)", stringResource2);
        TextView textViewCreateTextViewWithDefaults = ViewUtils.createTextViewWithDefaults(this, stringResource2, 27.0f, -1, true, 16);
        textViewCreateTextViewWithDefaults.setPadding(ViewUtils.dpToPx(22, this), 0, 0, 0);
        textViewCreateTextViewWithDefaults.setLayoutDirection(0);
        textViewCreateTextViewWithDefaults.setTextAlignment(5);
        // 19 is CENTER_VERTICAL|LEFT, and 5 above is TEXT_ALIGNMENT_VIEW_START.
        textViewCreateTextViewWithDefaults.setGravity(19);
        // Zero width with weight 1 gives the title whatever the 48dp button leaves in the row.
        linearLayout2.addView(textViewCreateTextViewWithDefaults, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(52, this), 1.0f));
        // The header row uses the same iMin width and centering as the sections, so its left edge
        // lines up with theirs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iMin, ViewUtils.dpToPx(56, this));
        layoutParams.gravity = 1;
        linearLayout.addView(linearLayout2, layoutParams);
        String stringResource3 = getString(2131624115);
        Intrinsics.checkNotNullExpressionValue("getString(...)", stringResource3);
        TextView textViewCreateTextViewWithDefaults2 = ViewUtils.createTextViewWithDefaults(this, stringResource3, 13.0f, Color.rgb(165, 174, 190), true, 16);
        textViewCreateTextViewWithDefaults2.setPadding(0, ViewUtils.dpToPx(3, this), 0, 0);
        textViewCreateTextViewWithDefaults2.setLayoutDirection(0);
        textViewCreateTextViewWithDefaults2.setTextAlignment(5);
        textViewCreateTextViewWithDefaults2.setGravity(19);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(iMin, -2);
        layoutParams2.gravity = 1;
        linearLayout.addView(textViewCreateTextViewWithDefaults2, layoutParams2);
        String string1 = this.getString(2131624172);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string1);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, string1);
        String string2 = this.getString(2131624566);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string2);
        String darkLabel = this.getString(2131624102);
        CacheEntry darkEntry = new CacheEntry("dark", darkLabel);
        String lightLabel = this.getString(2131624197);
        CacheEntry lightEntry = new CacheEntry("light", lightLabel);
        String systemLabel = this.getString(2131624561);
        // The key strings are fixed, while only the visible labels come from resources.
        List themeList = ArrayUtils2.toList(new CacheEntry[]{darkEntry, lightEntry, new CacheEntry("system", systemLabel)});
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string2, deviceSettings.theme, themeList, "theme");
        String playerSection = this.getString(2131624369);
        Intrinsics.checkNotNullExpressionValue("getString(...)", playerSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, playerSection);
        String string3 = this.getString(2131624370);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string3);
        // The engine choice has a single entry, and its current value is the literal "exo" rather
        // than a field of deviceSettings.
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string3, "exo", AudioHolder.singletonList(new CacheEntry("exo", "ExoPlayer")), "player_engine");
        String string4 = this.getString(2131624173);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string4);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string4, deviceSettings.hardwareAcceleration, "hardware_acceleration");
        String bufferLabel = this.getString(2131624023);
        String bufferUnit = ViewHelpers.getStringResource(bufferLabel, "getString(...)", this, 2131624513, "getString(...)");
        // Buffer stepper runs from 2 to 30 in steps of 1.
        SettingsViewBuilder.addStepperSetting(builder, linearLayout, iMin, settingChangeHandler, bufferLabel, deviceSettings.bufferSize, 2, 30, 1, bufferUnit, "buffer_size");
        String string5 = this.getString(2131624010);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string5);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string5, deviceSettings.autoPlay, "auto_play");
        String string6 = this.getString(2131624492);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string6);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string6, deviceSettings.resumePlayback, "resume_playback");
        String liveSection = this.getString(2131624205);
        Intrinsics.checkNotNullExpressionValue("getString(...)", liveSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, liveSection);
        String string7 = this.getString(2131624202);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string7);
        // These format labels are literals and are not localized.
        List formatList = ArrayUtils2.toList(new CacheEntry[]{new CacheEntry("m3u8", "HLS / M3U8"), new CacheEntry("ts", "TS")});
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string7, deviceSettings.liveOutputFormat, formatList, "live_output_format");
        String string8 = this.getString(2131624537);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string8);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string8, deviceSettings.showChannelLogo, "show_channel_logo");
        String string9 = this.getString(2131624536);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string9);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string9, deviceSettings.showChannelNumber, "show_channel_number");
        String audioSection = this.getString(2131623980);
        Intrinsics.checkNotNullExpressionValue("getString(...)", audioSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, audioSection);
        String string10 = this.getString(2131624163);
        CacheEntry frenchEntry = new CacheEntry("fr", string10);
        String englishLabel = this.getString(2131624129);
        CacheEntry englishEntry = new CacheEntry("en", englishLabel);
        String arabicLabel = this.getString(2131623975);
        // This one list feeds both audio and subtitle language choices, so editing it changes
        // both.
        List listList = ArrayUtils2.toList(new CacheEntry[]{frenchEntry, englishEntry, new CacheEntry("ar", arabicLabel)});
        String string11 = this.getString(2131623982);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string11);
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string11, deviceSettings.audioLanguage, listList, "audio_language");
        String string12 = this.getString(2131623981);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string12);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string12, deviceSettings.audioBoost, "audio_boost");
        String subtitleSection = this.getString(2131624559);
        Intrinsics.checkNotNullExpressionValue("getString(...)", subtitleSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, subtitleSection);
        String string13 = this.getString(2131624124);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string13);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string13, deviceSettings.subtitleEnabled, "subtitle_enabled");
        String string14 = this.getString(2131624558);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string14);
        SettingsViewBuilder.addChoiceSetting(builder, linearLayout, iMin, settingChangeHandler, string14, deviceSettings.subtitleLanguage, listList, "subtitle_language");
        String string15 = this.getString(2131624539);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string15);
        // Subtitle size runs from 10 to 40 in steps of 1, with the unit text fixed as "sp".
        SettingsViewBuilder.addStepperSetting(builder, linearLayout, iMin, settingChangeHandler, string15, deviceSettings.subtitleSize, 10, 40, 1, "sp", "subtitle_size");
        String string16 = this.getString(2131624557);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string16);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string16, deviceSettings.subtitleBackground, "subtitle_background");
        String string17 = this.getString(2131624022);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string17);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string17, deviceSettings.subtitleBold, "subtitle_bold");
        String backgroundSection = this.getString(2131624015);
        Intrinsics.checkNotNullExpressionValue("getString(...)", backgroundSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, backgroundSection);
        String string18 = this.getString(2131624014);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string18);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string18, deviceSettings.backgroundAudioEnabled, "background_audio_enabled");
        String string19 = this.getString(2131624017);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string19);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string19, deviceSettings.backgroundMusicEnabled, "background_music_enabled");
        String string20 = this.getString(2131624016);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string20);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string20, deviceSettings.backgroundAudiobookEnabled, "background_audiobook_enabled");
        String string21 = this.getString(2131624283);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string21);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string21, deviceSettings.showMediaNotification, "show_media_notification");
        String string22 = this.getString(2131624463);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string22);
        SettingsViewBuilder.addToggleSetting(builder, linearLayout, iMin, settingChangeHandler, string22, deviceSettings.rememberAudioPosition, "remember_audio_position");
        String sleepTimerLabel = this.getString(2131623983);
        String sleepTimerUnit = ViewHelpers.getStringResource(sleepTimerLabel, "getString(...)", this, 2131624288, "getString(...)");
        // Sleep timer runs from 0 to 180 in steps of 5.
        SettingsViewBuilder.addStepperSetting(builder, linearLayout, iMin, settingChangeHandler, sleepTimerLabel, deviceSettings.audioSleepTimerMinutes, 0, 180, 5, sleepTimerUnit, "audio_sleep_timer_minutes");
        String advancedSection = this.getString(2131624272);
        Intrinsics.checkNotNullExpressionValue("getString(...)", advancedSection);
        SettingsViewBuilder.addSection(linearLayout, builder, iMin, advancedSection);
        String string23 = this.getString(2131624480);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string23);
        Button buttonCreateButton2 = builder.createButton(string23, false, mainScreenActions);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(420, this), ViewUtils.dpToPx(52, this));
        ViewUtils.applyMargins(layoutParams3, 0, ViewUtils.dpToPx(6, this), 0, 0, 13);
        layoutParams3.gravity = 1;
        linearLayout.addView(buttonCreateButton2, layoutParams3);
        String stringResource4 = this.getString(2131624011);
        Intrinsics.checkNotNullExpressionValue("getString(...)", stringResource4);
        Button buttonCreateButton3 = builder.createButton(stringResource4, true, mainActionFunction);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(280, this), ViewUtils.dpToPx(52, this));
        ViewUtils.applyMargins(layoutParams4, 0, ViewUtils.dpToPx(18, this), 0, 0, 13);
        layoutParams4.gravity = 1;
        linearLayout.addView(buttonCreateButton3, layoutParams4);
        // The runnable is queued on the scroll view, which setContentView on the next line
        // attaches, so it runs after the header button exists in a laid-out window rather than
        // during construction.
        scrollView.post(new TaskRunnable(10, buttonCreateButton));
        // The whole tree is assembled before it is shown, so the screen never displays a partly
        // built form.
        setContentView(scrollView);
    }

    /**
     * Shows a full-screen modal with three input fields and Cancel/Confirm buttons. A null mode
     * selects the other title string. The confirm task gets the inputs, the error label, account,
     * mode and the popup.
     */
    public final void showEmailConfirmDialog(String account, String email, String mode) {
        LinearLayout linearLayoutCreateOrientedLayout = ViewHelpers.createOrientedLayout(this, 1);
        linearLayoutCreateOrientedLayout.setPadding(ViewUtils.dpToPx(18, this), ViewUtils.dpToPx(18, this), ViewUtils.dpToPx(18, this), ViewUtils.dpToPx(18, this));
        linearLayoutCreateOrientedLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(9, 9, 11), Color.rgb(2, 2, 3)}, ViewUtils.dpToPx(16, this), Color.argb(68, 255, 255, 255), 1));
        TextView textView = new TextView(this);
        textView.setText(getString(mode == null ? 2131624474 : 2131624479));
        textView.setTextSize(18.0f);
        textView.setTypeface(ViewUtils.getAppTypeface(this, true));
        textView.setGravity(17);
        textView.setTextColor(-1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(360, this), -2);
        ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(8, this), 7);
        linearLayoutCreateOrientedLayout.addView(textView, layoutParams);
        TextView textView2 = new TextView(this);
        // Only show the address in the subtitle when it looks like an e-mail
        if (!text.StringUtils.contains(email, "@", false)) {
            email = null;
        }
        // When the address was cleared above, the subtitle falls back to the text without an
        // address.
        textView2.setText(email != null ? getString(2131624073, email) : getString(2131624074));
        textView2.setTextSize(12.0f);
        textView2.setTypeface(ViewUtils.getAppTypeface(this, true));
        textView2.setGravity(17);
        textView2.setTextColor(Color.rgb(168, 179, 198));
        textView2.setMaxLines(2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(360, this), -2);
        ViewUtils.applyMargins(layoutParams2, 0, 0, 0, ViewUtils.dpToPx(14, this), 7);
        linearLayoutCreateOrientedLayout.addView(textView2, layoutParams2);
        String string = getString(2131624352);
        Checks.checkNotNull("getString(...)", string);
        EditText editTextCreateInputField = createNumberInput(this, string, 12);
        String string2 = getString(2131624317);
        Checks.checkNotNull("getString(...)", string2);
        EditText editTextCreateInputField2 = createNumberInput(this, string2, 4);
        String string3 = getString(2131624078);
        Checks.checkNotNull("getString(...)", string3);
        EditText editTextCreateInputField3 = createNumberInput(this, string3, 4);
        for (EditText editText : (List<EditText>) ArrayUtils.listOf(new EditText[]{editTextCreateInputField, editTextCreateInputField2, editTextCreateInputField3})) {
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(218, this), ViewUtils.dpToPx(40, this));
            ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(10, this), 7);
            layoutParams3.gravity = 1;
            linearLayoutCreateOrientedLayout.addView(editText, layoutParams3);
        }
        TextView textView3 = new TextView(this);
        textView3.setTextSize(11.0f);
        textView3.setTypeface(ViewUtils.getAppTypeface(this, true));
        textView3.setGravity(17);
        textView3.setTextColor(Color.rgb(255, 104, 122));
        // The error label starts GONE (8), so it takes no space until shown. It is passed to the
        // confirm task.
        textView3.setVisibility(8);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(360, this), -2);
        ViewUtils.applyMargins(layoutParams4, 0, 0, 0, ViewUtils.dpToPx(14, this), 7);
        linearLayoutCreateOrientedLayout.addView(textView3, layoutParams4);
        FrameLayout frameLayout = new FrameLayout(this);
        LocalStore localStore = this.store;
        // store must be set before this dialog opens. A null store aborts before any popup is
        // created.
        if (localStore == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        frameLayout.setBackgroundColor(ViewUtils.overlayColor(166, localStore.isActiveProfileKids()));
        frameLayout.setFocusable(true);
        frameLayout.setClickable(true);
        // MATCH_PARENT in both directions makes the dimmed backdrop cover the window.
        // focusable=true lets the popup take key and text input.
        PopupWindow popupWindow = new PopupWindow(frameLayout, -1, -1, true);
        // A background drawable is set, even a transparent one, because PopupWindow needs it for
        // outside touches to reach it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(ViewUtils.dpToPx(12, this));
        // The holder exists before the confirm button, so the task handed to createFocusButton can
        // later reach the button through it. Its view is only assigned when createFocusButton
        // returns.
        final runtime.ConfirmDialogHolder confirmDialogHolder = new c2.n_2(false);
        String string4 = getString(2131624075);
        Checks.checkNotNull("getString(...)", string4);
        confirmDialogHolder.l = createFocusButton(this, string4, true, new PinResetTask(editTextCreateInputField, editTextCreateInputField2, editTextCreateInputField3, textView3, this, confirmDialogHolder, mode, account, frameLayout, popupWindow));
        String string5 = getString(2131624031);
        Checks.checkNotNull("getString(...)", string5);
        TextView textViewCreateFocusButton = createFocusButton(this, string5, false, new PopupDismissTask(popupWindow, 2));
        ViewGroup buttonRow = ViewHelpers.createGravityLayout(this, 0, 17);
        buttonRow.addView(textViewCreateFocusButton, new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, this), ViewUtils.dpToPx(38, this)));
        Object confirmButton = confirmDialogHolder.l;
        // holder.view was set just above, so this fails only if createFocusButton returned null.
        if (confirmButton == null) {
            Checks.throwUninitialized("confirmButton");
            throw null;
        }
        TextView textView4 = (TextView) confirmButton;
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, this), ViewUtils.dpToPx(38, this));
        ViewUtils.applyMargins(layoutParams5, ViewUtils.dpToPx(16, this), 0, 0, 0, 14);
        buttonRow.addView(textView4, layoutParams5);
        linearLayoutCreateOrientedLayout.addView(buttonRow, new LinearLayout.LayoutParams(-1, -2));
        frameLayout.addView(linearLayoutCreateOrientedLayout, new FrameLayout.LayoutParams(-2, -2, 17));
        // Tapping the dimmed backdrop dismisses the popup. The card's own empty listener takes
        // clicks inside it, so they never reach the backdrop.
        frameLayout.setOnClickListener(new PopupDismissListener(popupWindow, 8));
        linearLayoutCreateOrientedLayout.setOnClickListener(new EmptyClickListener());
        // Gravity 17 is CENTER, anchored to the decor view of this window.
        popupWindow.showAtLocation(getWindow().getDecorView(), 17, 0, 0);
        // Focus is requested in a posted runnable, after the popup is attached, so the first field
        // can actually take it.
        editTextCreateInputField.post(new FocusRunnable(editTextCreateInputField, this, 4));
    }

    /**
     * Rebuilds the home screen from scratch. It does nothing once cancelled is set. It tears down
     * player, controllers and screens first, shows the gate view when there is no token, folds
     * pending local history into the stored lists, then shows the home layout and starts the
     * background load.
     */
    public final void showHomeScreen(boolean transition) {
        if (this.cancelled) {
            return;
        }
        this.keyEventHandler = null;
        // While the home screen is up, the key handler routes to the exit confirmation.
        this.backAction = new MainScreenActions(0, this, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 15);
        // Teardown runs before any new view is set, so nothing from the previous screen outlives
        // the switch.
        releasePlayer(true);
        releaseAnimationHost();
        releaseController();
        releaseHome();
        clearPlayer();
        releaseLoader();
        LocalStore localStore = this.store;
        if (localStore == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        String token = localStore.getToken();
        // A missing or blank token shows the gate view and skips sync, the history merge and the
        // home layout.
        if (token == null || text.StringUtils.isBlank(token)) {
            buildGateView();
            return;
        }
        AtomicBoolean syncRunning = HistorySync.syncRunning;
        ApiClient apiClient = this.callbacks;
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        // Sync is started before the local merge and reads the profile id separately. That id may
        // be null here.
        HistorySync.enqueueBatchSync(this, apiClient, token, localStore2.getActiveProfileId());
        LocalStore localStore3 = this.store;
        if (localStore3 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        String profileId = localStore3.getActiveProfileId();
        // With no active profile, the whole merge is skipped. The lists below are still read with
        // a null profile id.
        if (profileId != null) {
            // Merge locally recorded history into the stored lists, keeping at most 30 entries each
            List pending = HistoryStore.loadDirtyEntries(new HistoryStore(this), profileId);
            if (!pending.isEmpty()) {
                IterableSequence sequence = CollectionUtils.asSequence(pending);
                FilteringSequence byType = new FilteringSequence(sequence, true, FilterPredicate.VOD_FILTER);
                FilteringSequence byProgress = new FilteringSequence(byType, true, FilterPredicate.LONG_FILTER);
                SortedSequence sorted = new SortedSequence(byProgress, new SortComparator(0));
                List items = SequenceUtils.toList(new MappedSequence(sorted, new ChannelSelectHandler(this, 0), 1));
                if (!items.isEmpty()) {
                    int capacity = CollectionSizes.sizeOf(items);
                    ArrayList keys = new ArrayList<>(capacity);
                    for (HomeContentItem item : (List<HomeContentItem>) items) {
                        // The key joins type and id, so equal ids of different content types stay
                        // separate entries.
                        keys.add(item.contentType + ":" + item.id);
                    }
                    Set keySet = CollectionUtils.toSet(keys);
                    LocalStore currentStore = this.store;
                    if (currentStore == null) {
                        Checks.throwUninitialized("store");
                        throw null;
                    }
                    ArrayList existing = currentStore.getContinueWatching(profileId);
                    ArrayList kept = new ArrayList<>();
                    for (Object entry : existing) {
                        HomeContentItem item = (HomeContentItem) entry;
                        if (!keySet.contains(item.contentType + ":" + item.id)) {
                            kept.add(entry);
                        }
                    }
                    // New items go first, and stored entries with the same type:id key are dropped
                    // before the list is cut to 30. For example, 3 new items plus 29 stored items,
                    // 1 of them a duplicate, gives 3 + 28 = 31, so the last stored entry falls
                    // off.
                    currentStore.saveContinueWatching(profileId, CollectionUtils.take(30, CollectionUtils.plus(items, kept)));
                }
                // Music, podcast and audiobook history are merged the same way, but keyed by id
                // alone, with the contentType string picking the entries. For each kind, an empty
                // result leaves the stored list untouched.
                ArrayList musicEntries = new ArrayList<>();
                ListIterator musicIterator = pending.listIterator(0);
                while (true) {
                    ListIterator entryIterator = musicIterator;
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    Object entry = entryIterator.next();
                    if (Checks.areEqual(((PendingHistoryEntry) entry).contentType, "music_track")) {
                        musicEntries.add(entry);
                    }
                }
                Iterable sortedMusic = CollectionUtils.sortedWith(musicEntries, new SortComparator(1));
                int musicCapacity = CollectionSizes.sizeOf(sortedMusic);
                ArrayList musicItems = new ArrayList<>(musicCapacity);
                for (PendingHistoryEntry entry : (Iterable<PendingHistoryEntry>) sortedMusic) {
                    musicItems.add(toMediaItem(entry));
                }
                if (!musicItems.isEmpty()) {
                    int idCapacity = CollectionSizes.sizeOf(musicItems);
                    ArrayList musicIds = new ArrayList<>(idCapacity);
                    for (HomeContentItem item : (ArrayList<HomeContentItem>) musicItems) {
                        musicIds.add(item.id);
                    }
                    Set musicIdSet = CollectionUtils.toSet(musicIds);
                    LocalStore currentStore = this.store;
                    if (currentStore == null) {
                        Checks.throwUninitialized("store");
                        throw null;
                    }
                    ArrayList existingMusic = currentStore.getMusicHistory(profileId);
                    ArrayList keptMusic = new ArrayList<>();
                    for (Object entry : existingMusic) {
                        if (!musicIdSet.contains(((HomeContentItem) entry).id)) {
                            keptMusic.add(entry);
                        }
                    }
                    currentStore.saveMusicHistory(profileId, CollectionUtils.take(30, CollectionUtils.plus(musicItems, keptMusic)));
                }
                ArrayList podcastEntries = new ArrayList<>();
                ListIterator podcastIterator = pending.listIterator(0);
                while (true) {
                    ListIterator entryIterator = podcastIterator;
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    Object entry = entryIterator.next();
                    if (Checks.areEqual(((PendingHistoryEntry) entry).contentType, "podcast_episode")) {
                        podcastEntries.add(entry);
                    }
                }
                Iterable sortedPodcasts = CollectionUtils.sortedWith(podcastEntries, new SortComparator(2));
                int podcastCapacity = CollectionSizes.sizeOf(sortedPodcasts);
                ArrayList podcastItems = new ArrayList<>(podcastCapacity);
                for (PendingHistoryEntry entry : (Iterable<PendingHistoryEntry>) sortedPodcasts) {
                    podcastItems.add(toMediaItem(entry));
                }
                if (!podcastItems.isEmpty()) {
                    int idCapacity = CollectionSizes.sizeOf(podcastItems);
                    ArrayList podcastIds = new ArrayList<>(idCapacity);
                    for (HomeContentItem item : (ArrayList<HomeContentItem>) podcastItems) {
                        podcastIds.add(item.id);
                    }
                    Set podcastIdSet = CollectionUtils.toSet(podcastIds);
                    LocalStore currentStore = this.store;
                    if (currentStore == null) {
                        Checks.throwUninitialized("store");
                        throw null;
                    }
                    ArrayList existingPodcasts = currentStore.getPodcastHistory(profileId);
                    ArrayList keptPodcasts = new ArrayList<>();
                    for (Object entry : existingPodcasts) {
                        if (!podcastIdSet.contains(((HomeContentItem) entry).id)) {
                            keptPodcasts.add(entry);
                        }
                    }
                    currentStore.savePodcastHistory(profileId, CollectionUtils.take(30, CollectionUtils.plus(podcastItems, keptPodcasts)));
                }
                ArrayList audiobookEntries = new ArrayList<>();
                ListIterator audiobookIterator = pending.listIterator(0);
                while (true) {
                    ListIterator entryIterator = audiobookIterator;
                    if (!entryIterator.hasNext()) {
                        break;
                    }
                    Object entry = entryIterator.next();
                    if (Checks.areEqual(((PendingHistoryEntry) entry).contentType, "audiobook_chapter")) {
                        audiobookEntries.add(entry);
                    }
                }
                Iterable sortedAudiobooks = CollectionUtils.sortedWith(audiobookEntries, new SortComparator(3));
                int audiobookCapacity = CollectionSizes.sizeOf(sortedAudiobooks);
                ArrayList audiobookItems = new ArrayList<>(audiobookCapacity);
                for (PendingHistoryEntry entry : (Iterable<PendingHistoryEntry>) sortedAudiobooks) {
                    audiobookItems.add(toMediaItem(entry));
                }
                if (!audiobookItems.isEmpty()) {
                    int idCapacity = CollectionSizes.sizeOf(audiobookItems);
                    ArrayList audiobookIds = new ArrayList<>(idCapacity);
                    for (HomeContentItem item : (ArrayList<HomeContentItem>) audiobookItems) {
                        audiobookIds.add(item.id);
                    }
                    Set audiobookIdSet = CollectionUtils.toSet(audiobookIds);
                    LocalStore currentStore = this.store;
                    if (currentStore == null) {
                        Checks.throwUninitialized("store");
                        throw null;
                    }
                    ArrayList existingAudiobooks = currentStore.getAudiobookHistory(profileId);
                    ArrayList keptAudiobooks = new ArrayList<>();
                    for (Object entry : existingAudiobooks) {
                        if (!audiobookIdSet.contains(((HomeContentItem) entry).id)) {
                            keptAudiobooks.add(entry);
                        }
                    }
                    currentStore.saveAudiobookHistory(profileId, CollectionUtils.take(30, CollectionUtils.plus(audiobookItems, keptAudiobooks)));
                }
            }
        }
        LocalStore localStore4 = this.store;
        if (localStore4 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        // The lists are read back after the merge, so the home screen shows the merged and
        // truncated history.
        ArrayList itemList = localStore4.getContinueWatching(localStore4.getActiveProfileId());
        ApiClient apiClient2 = this.callbacks;
        MainScreenActions mainScreenActions = new MainScreenActions(0, this, MainActivity.class, "showLive", "showLive()V", 0, 25);
        MainScreenActions mainScreenActions2 = new MainScreenActions(0, this, MainActivity.class, "showCatchUp", "showCatchUp()V", 0, 26);
        MainScreenActions mainScreenActions3 = new MainScreenActions(0, this, MainActivity.class, "showVod", "showVod()V", 0, 27);
        MainScreenActions mainScreenActions4 = new MainScreenActions(0, this, MainActivity.class, "showSeries", "showSeries()V", 0, 28);
        MainActionFunction mainActionFunction = new MainActionFunction(this, 11);
        MainScreenActions mainScreenActions5 = new MainScreenActions(0, this, MainActivity.class, "showMusic", "showMusic()V", 0, 29);
        ActionTask actionTask = new ActionTask(0, this, MainActivity.class, "showPodcasts", "showPodcasts()V", 0, 0);
        ActionTask actionTask2 = new ActionTask(0, this, MainActivity.class, "showAudiobooks", "showAudiobooks()V", 0, 1);
        ActionTask actionTask3 = new ActionTask(0, this, MainActivity.class, "showTetris", "showTetris()V", 0, 2);
        MainScreenActions mainScreenActions6 = new MainScreenActions(0, this, MainActivity.class, "showTetris", "showTetris()V", 0, 16);
        MainScreenActions mainScreenActions7 = new MainScreenActions(0, this, MainActivity.class, "showSnake", "showSnake()V", 0, 17);
        MainScreenActions mainScreenActions8 = new MainScreenActions(0, this, MainActivity.class, "show2048", "show2048()V", 0, 18);
        MainScreenActions mainScreenActions9 = new MainScreenActions(0, this, MainActivity.class, "showSpaceInvaders", "showSpaceInvaders()V", 0, 19);
        MainScreenActions mainScreenActions10 = new MainScreenActions(0, this, MainActivity.class, "showMazeChase", "showMazeChase()V", 0, 20);
        MainScreenActions mainScreenActions11 = new MainScreenActions(0, this, MainActivity.class, "showMinesweeper", "showMinesweeper()V", 0, 21);
        MainScreenActions mainScreenActions12 = new MainScreenActions(0, this, MainActivity.class, "showOnlineCheckers", "showOnlineCheckers()V", 0, 22);
        DispatchFunction dispatchFunction = new DispatchFunction(1, this, MainActivity.class, "showComingSoon", "showComingSoon(Ljava/lang/String;)V", 0, 0);
        MainScreenActions mainScreenActions13 = new MainScreenActions(0, this, MainActivity.class, "showProfileQuickMenu", "showProfileQuickMenu()V", 0, 23);
        MainScreenActions mainScreenActions14 = new MainScreenActions(0, this, MainActivity.class, "openSettingsFromHome", "openSettingsFromHome()V", 0, 24);
        LocalStore localStore5 = this.store;
        if (localStore5 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        String string = ((SharedPreferences) localStore5.storage).getString("active_profile_name", null);
        LocalStore localStore6 = this.store;
        if (localStore6 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        String string2 = ((SharedPreferences) localStore6.storage).getString("active_profile_avatar", null);
        LocalStore localStore7 = this.store;
        if (localStore7 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        boolean kidsProfile = localStore7.isActiveProfileKids();
        LocalStore localStore8 = this.store;
        if (localStore8 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        ArrayList list2 = localStore8.getMusicHistory(localStore8.getActiveProfileId());
        LocalStore localStore9 = this.store;
        if (localStore9 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        ArrayList list3 = localStore9.getPodcastHistory(localStore9.getActiveProfileId());
        LocalStore localStore10 = this.store;
        if (localStore10 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        ArrayList list4 = localStore10.getAudiobookHistory(localStore10.getActiveProfileId());
        LocalStore localStore11 = this.store;
        if (localStore11 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        ArrayList list5 = localStore11.getRecentRadioStations();
        LocalStore localStore12 = this.store;
        if (localStore12 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        final FrameLayout view = new HomeScreen(this, apiClient2, token, mainScreenActions, mainScreenActions2, mainScreenActions3, mainScreenActions4, mainActionFunction, mainScreenActions5, actionTask, actionTask2, actionTask3, mainScreenActions6, mainScreenActions7, mainScreenActions8, mainScreenActions9, mainScreenActions10, mainScreenActions11, mainScreenActions12, dispatchFunction, mainScreenActions13, mainScreenActions14, string, string2, kidsProfile, itemList, list2, list3, list4, list5, localStore12.getRecentLiveStreams(), new ContentOpenHandler(2, this, MainActivity.class, "openContinueWatching", "openContinueWatching(Lcom/renmetor/tv/api/HomeContentItem;Z)V", 0, 1), new ChannelSelectHandler(this, 1), new ChannelSelectHandler(this, 2), new SettingChangeHandler(this, 3), new DispatchFunction(1, this, MainActivity.class, "openRecentLiveFromHome", "openRecentLiveFromHome(Lcom/renmetor/tv/api/StreamItem;)V", 0, 1), new ChannelSelectHandler(this, 3), this.retryCount, new ChannelSelectHandler(this, 4)).buildLayout();
        if (transition) {
            // Alpha is zeroed before setContentView, so the first drawn frame is transparent and
            // the 260 ms fade-in starts from nothing.
            view.setAlpha(0.0f);
        }
        setContentView(view);
        if (transition) {
            view.animate().alpha(1.0f).setDuration(260L).start();
        }
        scheduleNotification(view, Screen.Home);
        LocalStore localStore13 = this.store;
        if (localStore13 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        String activeProfileId = localStore13.getActiveProfileId();
        // Only one background home load may run at a time when nothing is cached yet
        boolean shouldFetch;
        if (getCachedToken(activeProfileId) == null) {
            // The check of active and the set to true happen under the same lock, so two quick
            // calls cannot both claim the fetch. This method only ever sets active. While it stays
            // true, later calls with no cached data pass shouldFetch=false.
            synchronized (this.lock) {
                if (this.active) {
                    shouldFetch = false;
                } else {
                    this.active = true;
                    shouldFetch = true;
                }
            }
        } else {
            shouldFetch = false;
        }
        // The loader thread starts even when shouldFetch is false. The task receives the flag and
        // the token and profile id that were read above.
        Threads.startThread(null, new ContentLoadTask(shouldFetch, this, token, activeProfileId), 31);
    }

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
        this.keyEventHandler = null;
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
        controller.adapter = adapter;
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

    /**
     * Builds the podcast browser screen. Without a session token it shows the gate view and leaves
     * the current screen untouched.
     */
    public final void showPodcastBrowser(HomeContentItem startItem) {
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
        c2.n_2 browserRef = new c2.n_2(false);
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
        backAction = new ScreenCloseAction(browserRef, 4);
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
            backButton = ViewUtils.createIconButton(this, kids, new FeedActionTask(browser, 6));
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
        browser.headerBackButton = backButton;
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
        editText.setOnClickListener(new ClickHandler(20, browser, editText));
        editText.setOnKeyListener(new ViewKeyHandler(7, browser, editText));
        editText.addTextChangedListener(new TextChangeWatcher(1, browser));
        browser.searchInput = editText;
        int searchWidth = ViewUtils.dpToPx(isAndroidTv ? 270 : 390, this);
        int searchHeight = ViewUtils.dpToPx(isAndroidTv ? 40 : 44, this);
        headerRow.addView(editText, new LinearLayout.LayoutParams(searchWidth, searchHeight));
        linearLayout.addView(headerRow);
        FrameLayout resultsContainer = browser.libraryHost = new FrameLayout(this);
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
        browser.videoTexture = textureView;
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(2131165205);
        imageView.setBackground(ViewUtils.createGradientDrawable(kids ? new int[]{Color.rgb(240, 91, 180), Color.rgb(67, 194, 225)}
                : new int[]{Color.rgb(77, 37, 105), Color.rgb(31, 50, 83)}, ViewUtils.dpToPx(12, this), null, 1));
        imageView.setClipToOutline(true);
        browser.playerCover = imageView;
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
        browser.playerPreviousButton = browser.buildButton("\u2503\u25c0", false, new FeedActionTask(browser, 1));
        browser.playerSkipBack = browser.buildButton("\u221210", false, new FeedActionTask(browser, 2));
        browser.playPauseButton = browser.buildButton("\u25b6", true, new FeedActionTask(browser, 3));
        // Runs only after playPauseButton has been assigned on the line above.
        browser.bindPlayPauseClick();
        browser.playerSkipForward = browser.buildButton("+10", false, new FeedActionTask(browser, 4));
        browser.playerNextButton = browser.buildButton("\u25b6\u2503", false, new FeedActionTask(browser, 0));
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
        TextView previousButton = browser.playerPreviousButton;
        if (previousButton == null) {
            h_2.h("previousButton");
            throw null;
        }
        TextView rewindButton = browser.playerSkipBack;
        if (rewindButton == null) {
            h_2.h("rewindButton");
            throw null;
        }
        TextView playPauseButton = browser.playPauseButton;
        if (playPauseButton == null) {
            h_2.h("playPauseButton");
            throw null;
        }
        TextView forwardButton = browser.playerSkipForward;
        if (forwardButton == null) {
            h_2.h("forwardButton");
            throw null;
        }
        TextView nextButton = browser.playerNextButton;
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
        TextureView playerSurface = browser.videoTexture;
        if (playerSurface == null) {
            h_2.h("playerSurface");
            throw null;
        }
        // Gravity 85 is BOTTOM|RIGHT. The transparent 1x1 px surface sits in the corner and is
        // added last, on top of the layout.
        frameLayout.addView(playerSurface, new FrameLayout.LayoutParams(1, 1, 85));
        HomeContentItem podcastItem = browser.homeItem;
        // The language list is shown only when the browser has no progressSource item to open.
        browser.showLanguages(podcastItem == null);
        LinkedHashMap progressByEpisode = browser.progressByEpisode;
        // Cleared before refilling so entries from an earlier session's history do not remain.
        // Only items whose contentId converts to a number are kept. A repeated id overwrites the
        // earlier item but keeps its first position.
        progressByEpisode.clear();
        String sessionId = browser.sessionId;
        for (HomeContentItem historyItem : (ArrayList<HomeContentItem>) browser.prefs.getPodcastHistory(sessionId)) {
            Number episodeId = l_2.E(historyItem.contentId);
            if (episodeId != null) {
                progressByEpisode.put(episodeId.longValue(), historyItem);
            }
        }
        int requestId = ++browser.requestCounter;
        a_2.B("podcast-favorites", new BackgroundTaskLambda(requestId, 2, browser), 23);
        a_2.B("podcast-history", new FeedActionTask(browser, 5), 23);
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
        // A result of type Result.Failure, which the catch branch may produce, is replaced by 1.
        return ((Number) (versionCode instanceof kotlin.Result.Failure ? fallback : versionCode)).intValue();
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
        backAction = new ActionTask(0, this, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 13);
        clearPlayer();
        // The loading layout is already in place when the background task at 480 starts.
        setContentView(createLoadingLayout(this, false, 7));
        a_2.B(null, new ApiTask(this, token, 5), 31);
    }

    @Override
    public final void onBackPressed() {
        ((b2.a_2) backAction).d();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Checked before super.onCreate, so a failed check throws before any setup, preference
        // read or view is created.
        if (!IntegrityCheck.verified) {
            throw new IllegalStateException("Application integrity verification failed");
        }
        super.onCreate(bundle);
        // Window features must be requested before any content view is set, so this stays ahead of
        // screen building.
        requestWindowFeature(1);
        hideSystemUi();
        LocalStore localStore = new LocalStore(this, 3);
        this.store = localStore;
        // The locale is applied before any screen is built, so every string loaded later resolves
        // in the stored language.
        applyLocale(localStore.getAppLanguage());
        this.callbacks.languageProvider = new MainActionFunction(this, 0);
        this.callbacks.streamFormatProvider = new MainActionFunction(this, 1);
        this.cache = new ContentDatabase(this);
        this.clientLogger = new ButtonHolder(this, 1);
        ApiClient apiClient = this.callbacks;
        apiClient.appVersionProvider = new MainActionFunction(this, 2);
        ApiClient apiClient2 = this.callbacks;
        apiClient2.maxConnectionsProvider = new MainActionFunction(this, 3);
        ApiClient apiClient3 = this.callbacks;
        apiClient3.sessionExpiredCallback = new MainActionFunction(this, 4);
        this.callbacks.accountBlockedCallback = new SettingChangeHandler(this, 0);
        CrashHandler crashHandler = new CrashHandler(this.clientLogger, Thread.getDefaultUncaughtExceptionHandler(), new MainActionFunction(this, 5));
        // The previous default handler is handed to the new one before it replaces it as the
        // process-wide handler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        ButtonHolder buttonHolder = this.clientLogger;
        if (buttonHolder == null) {
            NullChecks.uninitialized("clientLogger");
            throw null;
        }
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token = localStore2.getToken();
        // Resend crash reports that were stored before the last exit
        JSONArray pendingLogs = buttonHolder.readPendingLogs();
        ((SharedPreferences) buttonHolder.prefs).edit().remove("pending_client_logs").apply();
        // The stored list is removed before any resend starts, so each stored entry is read once
        // per launch. Only entries whose "event" is "crash" are resent; the rest go with the
        // removed list.
        if (pendingLogs.length() != 0) {
            int length = pendingLogs.length();
            for (int i6 = 0; i6 < length; i6++) {
                JSONObject optJSONObject = pendingLogs.optJSONObject(i6);
                if (optJSONObject != null && NullChecks.equal(optJSONObject.optString("event"), "crash")) {
                    MathUtils.runAsync("client-log", new CoroutineTask(buttonHolder, optJSONObject, token, 4), 23);
                }
            }
        }
        // Periodic history sync every 6 hours while connected
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        NetworkRequirement networkType = NetworkRequirement.CONNECTED;
        NullChecks.requireParam("networkType", networkType);
        // Below API 24 the trigger set is always empty.
        Set triggers = Build.VERSION.SDK_INT >= 24 ? ListUtils.toSet(linkedHashSet) : EmptySets.INSTANCE;
        JobConstraints constraints = new JobConstraints(networkType, false, false, false, false, -1L, -1L, triggers);
        TimeUnit timeUnit = TimeUnit.HOURS;
        NullChecks.requireParam("repeatIntervalTimeUnit", timeUnit);
        RequestBuilder builder = new PeriodicBuilder(HistorySyncWorker.class, 1);
        JobSpec spec = (JobSpec) builder.spec;
        // Six hours is 21,600,000 ms, well above the 900,000 ms floor, so no warning is logged
        // here.
        long toMillis = timeUnit.toMillis(6L);
        spec.getClass();
        String str = JobSpec.TAG;
        if (toMillis < 900000) {
            WorkLog.get().warn(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalMillis = MathUtils.atLeast(toMillis, 900000L);
        // Flex starts from the same value as the interval, so it is never below the 300,000 ms
        // floor.
        long flexMillis = MathUtils.atLeast(toMillis, 900000L);
        if (intervalMillis < 900000) {
            WorkLog.get().warn(str, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        spec.intervalDuration = MathUtils.atLeast(intervalMillis, 900000L);
        if (flexMillis < 300000) {
            WorkLog.get().warn(str, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexMillis > spec.intervalDuration) {
            WorkLog.get().warn(str, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        // Flex is held between 300,000 ms and the interval. With 21,600,000 for both, flex equals
        // the whole six-hour interval.
        spec.flexDuration = MathUtils.clamp(flexMillis, 300000L, spec.intervalDuration);
        ((JobSpec) builder.spec).constraints = constraints;
        WorkInput input = (WorkInput) builder.build();
        JobManager manager = JobManager.getInstance(getApplicationContext());
        ExistingPolicy policy = ExistingPolicy.KEEP;
        new JobContinuation(manager, "prosat-history-batch-sync", policy, Collections.singletonList(input)).enqueue();
        AtomicBoolean atomicBoolean = HistorySync.syncRunning;
        ApiClient apiClient4 = this.callbacks;
        LocalStore localStore3 = this.store;
        if (localStore3 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token2 = localStore3.getToken();
        LocalStore localStore4 = this.store;
        if (localStore4 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        // Runs on every launch in addition to the periodic job, with the current token and active
        // profile.
        HistorySync.enqueueBatchSync(this, apiClient4, token2, localStore4.getActiveProfileId());
        // registerDefaultNetworkCallback exists only from API 24, so older devices never store a
        // callback.
        if (Build.VERSION.SDK_INT >= 24) {
            ConnectivityManager systemService = getSystemService(ConnectivityManager.class);
            NetworkStateCallback networkStateCallback = new NetworkStateCallback(0, this);
            Object result;
            try {
                systemService.registerDefaultNetworkCallback(networkStateCallback);
                result = UnitValue.INSTANCE;
            } catch (Throwable th) {
                result = ErrorMapper.toFailure(th);
            }
            // Keep the callback only if it was registered
            if (!(result instanceof Failure)) {
                // A failed registration leaves mediaSource null, so onDestroy has nothing to
                // unregister.
                this.mediaSource = networkStateCallback;
            }
        }
        if (this.clientLogger == null) {
            NullChecks.uninitialized("clientLogger");
            throw null;
        }
        LocalStore localStore5 = this.store;
        if (localStore5 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        localStore5.getToken();
        int versionCode = getVersionCode();
        handlePendingUpdate(versionCode);
        LocalStore localStore6 = this.store;
        if (localStore6 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        // A missing key reads as 0. The first launch after the version code changes stores the new
        // code and sets last_notification_check_at to 0. Later launches with the same code skip
        // this block.
        if (((SharedPreferences) localStore6.storage).getInt("last_seen_version_code", 0) != versionCode) {
            LocalStore localStore7 = this.store;
            if (localStore7 == null) {
                NullChecks.uninitialized("store");
                throw null;
            }
            ((SharedPreferences) localStore7.storage).edit().putInt("last_seen_version_code", versionCode).apply();
            LocalStore localStore8 = this.store;
            if (localStore8 == null) {
                NullChecks.uninitialized("store");
                throw null;
            }
            ((SharedPreferences) localStore8.storage).edit().putLong("last_notification_check_at", 0L).apply();
        }
        LocalStore localStore9 = this.store;
        if (localStore9 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token3 = localStore9.getToken();
        // A null or blank token both count as signed out.
        if (token3 == null || StringChecks.isBlank(token3)) {
            buildGateView();
        } else {
            showStartScreen();
        }
    }

    @Override
    public final void onDestroy() {
        NetworkStateCallback networkStateCallback = this.mediaSource;
        if (networkStateCallback != null) {
            try {
                // Only the callback stored after a successful registration is unregistered. A
                // throw here is caught so the rest of the teardown still runs.
                getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkStateCallback);
            } catch (Throwable th) {
                ErrorMapper.toFailure(th);
            }
        }
        // Cleared even when unregistering threw, so the callback is never unregistered twice.
        this.mediaSource = null;
        releasePlayer(true);
        releaseAnimationHost();
        releaseLoader();
        releaseController();
        releaseHome();
        clearPlayer();
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Uses the same cache trim as onTrimMemory, with a fixed level of 80.
        ViewUtils.trimMemoryCache(80);
    }

    @Override
    public final void onPause() {
        RadioPanel radioPanel = this.animationHost;
        if (radioPanel != null) {
            CountryMapView countryMapView = radioPanel.mapController;
            if (countryMapView != null) {
                countryMapView.pauseMap();
            }
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        NullChecks.requireParam("permissions", strArr);
        NullChecks.requireParam("grantResults", iArr);
        super.onRequestPermissionsResult(i, strArr, iArr);
        Integer firstResult;
        if (iArr.length == 0) {
            firstResult = null;
        } else {
            firstResult = iArr[0];
        }
        if (firstResult != null) {
            firstResult.intValue();
        }
        // Start the audio service that was waiting for this permission request
        if (i == 8043) {
            Intent intent = BackgroundAudioService.pendingIntent;
            BackgroundAudioService.pendingIntent = null;
            if (intent != null) {
                BackgroundAudioService.activeIntent = intent;
                // From API 26 this path must use startForegroundService rather than startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    ServiceLauncher.startForegroundService(this, intent);
                } else {
                    startService(intent);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocalStore localStore = this.store;
        Object result = null;
        if (localStore == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token = localStore.getToken();
        // A blank token is treated like no token, and the integrity check runs only while signed
        // in.
        String str = (token == null || StringChecks.isBlank(token)) ? null : token;
        if (str != null) {
            IntegrityGuard.startIntegrityCheck(this, this.callbacks, str);
        }
        RadioPanel radioPanel2 = this.animationHost;
        if (radioPanel2 != null && !radioPanel2.released) {
            CountryMapView countryMapView = radioPanel2.mapController;
            // Resumes only a ready map that is not destroyed and not already resumed, so repeated
            // onResume calls do not restart it.
            if (countryMapView != null && !countryMapView.destroyed && countryMapView.mapReady && !countryMapView.rendererResumed) {
                countryMapView.startMap();
                try {
                    org.maplibre.android.maps.D_2 mapView = countryMapView.mapView;
                    if (mapView != null) {
                        MapRenderer mapRenderer = mapView.s;
                        if (mapRenderer != null) {
                            mapRenderer.onResume();
                        }
                        result = UnitValue.INSTANCE;
                    }
                } catch (Throwable th) {
                    result = ErrorMapper.toFailure(th);
                }
                // resumed is set only when the renderer resume did not throw. A null mapView
                // leaves result null, which still marks the map resumed.
                if (!(result instanceof Failure)) {
                    countryMapView.rendererResumed = true;
                }
            }
        }
    }

    @Override
    public final void onStart() {
        RadioPanel radioPanel;
        super.onStart();
        RadioPanel radioPanel2 = this.animationHost;
        // A closed panel keeps its map stopped across onStart.
        if (radioPanel2 == null || radioPanel2.released || (radioPanel = this.animationHost) == null) {
            return;
        }
        CountryMapView countryMapView = radioPanel.mapController;
        if (countryMapView != null) {
            countryMapView.startMap();
        }
    }

    @Override
    public final void onStop() {
        RadioPanel radioPanel = this.animationHost;
        if (radioPanel != null) {
            CountryMapView countryMapView = radioPanel.mapController;
            if (countryMapView != null) {
                countryMapView.stopMap();
            }
        }
        // Save the position of whatever is being played in each browser
        MusicLibraryView musicLibraryView = this.adapter;
        if (musicLibraryView != null && !musicLibraryView.released) {
            MusicTrack track = musicLibraryView.currentTrack;
            if (track != null) {
                StreamPlayer player = musicLibraryView.player;
                // The playing flag is read before the activity stops, so the saved progress
                // records whether playback was live.
                musicLibraryView.saveProgress(track, player != null && player.isPlaying(), true);
            }
        }
        PodcastBrowser podcastBrowser = this.channelRepository;
        if (podcastBrowser != null) {
            app.model.PodcastEpisode episode = podcastBrowser.currentEpisode;
            if (episode != null) {
                StreamPlayer player = podcastBrowser.player;
                podcastBrowser.saveProgress(episode, player != null && player.isPlaying(), true);
            }
        }
        AudiobookBrowser audiobookBrowser = this.bridge;
        if (audiobookBrowser != null) {
            AudiobookChapter chapter = audiobookBrowser.currentChapter;
            if (chapter != null) {
                StreamPlayer player = audiobookBrowser.player;
                audiobookBrowser.saveProgress(chapter, player != null && player.isPlaying(), true);
            }
        }
        // Rotation and other configuration changes keep the player. When finishing, onDestroy
        // clears it instead.
        if (!isChangingConfigurations() && !isFinishing()) {
            clearPlayer();
        }
        LocalStore localStore = this.store;
        if (localStore == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String token = localStore.getToken();
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        String profileId = localStore2.getActiveProfileId();
        // History is queued for sync on every stop, not only at launch.
        HistorySync.enqueueBatchSync(this, this.callbacks, token, profileId);
        super.onStop();
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // The system trim level is passed through unchanged.
        ViewUtils.trimMemoryCache(i);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Regaining focus, for example after a popup or dialog closes, re-runs hideSystemUi.
        if (z) {
            hideSystemUi();
        }
    }

    public final String getVersionName() {
        Object obj;
        try {
            String str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A null versionName and any lookup failure both return "1.0.0".
            obj = str == null ? "1.0.0" : str;
        } catch (Throwable th) {
            obj = ErrorMapper.toFailure(th);
        }
        return (String) (obj instanceof Failure ? "1.0.0" : obj);
    }

    public final void applyLocale(String str) {
        // Unsupported languages fall back to French
        if (!MathUtils.listOf(new String[]{"fr", "en", "ar"}).contains(str)) {
            str = null;
        }
        Locale forLanguageTag = Locale.forLanguageTag(str != null ? str : "fr");
        Locale.setDefault(forLanguageTag);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(forLanguageTag);
        // The layout stays left-to-right for every language
        configuration.setLayoutDirection(Locale.ENGLISH);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // 0 is View.LAYOUT_DIRECTION_LTR, applied to the decor view as well so the existing window
        // follows it.
        getWindow().getDecorView().setLayoutDirection(0);
    }

    public final void showOptionsPopup(String str, List<ProfileInfo> list) {
        // Screens narrower than 700dp get the compact sizes: 204dp width instead of 226dp, and
        // smaller text and rows.
        final boolean z = getResources().getConfiguration().screenWidthDp < 700;
        final int dpToPx = ViewUtils.dpToPx(z ? 204 : 226, this);
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setClickable(true);
        linearLayout.setPadding(ViewUtils.dpToPx(12, this), ViewUtils.dpToPx(14, this), ViewUtils.dpToPx(12, this), ViewUtils.dpToPx(14, this));
        linearLayout.setBackground(activityGradientBackground(this, ViewUtils.dpToPx(14, this)));
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.sort_title));
        textView.setTextSize(z ? 15.0f : 17.0f);
        textView.setTypeface(ViewUtils.getAppTypeface(this, true));
        textView.setTextColor(-1);
        textView.setGravity(17);
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx, -2);
        ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(12, this), 7);
        linearLayout.addView(textView, layoutParams);
        final FrameLayout frameLayout = new FrameLayout(this);
        LocalStore localStore = this.store;
        if (localStore == null) {
            NullChecks.uninitialized("store");
            throw null;
        }
        // The backdrop tint follows whether the active profile is a kids profile.
        frameLayout.setBackgroundColor(ViewUtils.overlayColor(166, localStore.isActiveProfileKids()));
        frameLayout.setFocusable(true);
        frameLayout.setClickable(true);
        frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(-2, -2, 17));
        final PopupWindow createPopupWindow = createPopupWindow(frameLayout, true);
        frameLayout.setOnClickListener(new PopupDismissListener(createPopupWindow, 1));
        final ArrayList arrayList = new ArrayList();
        for (ProfileInfo profile : list) {
            final int pickAccentColor = pickAccentColor(profile);
            LinearLayout createGravityLayout = ViewHelpers.createGravityLayout(this, 0, 16);
            createGravityLayout.setPadding(ViewUtils.dpToPx(6, this), 0, ViewUtils.dpToPx(8, this), 0);
            createGravityLayout.setFocusable(true);
            createGravityLayout.setClickable(true);
            LocalStore localStore2 = this.store;
            if (localStore2 == null) {
                NullChecks.uninitialized("store");
                throw null;
            }
            String activeProfileId = localStore2.getActiveProfileId();
            String profileId = profile.id;
            // The active profile row starts with the highlighted background.
            createGravityLayout.setBackground(panelBackground(profileId.equals(activeProfileId), false));
            createGravityLayout.setOnFocusChangeListener(new FocusStyler(0, this, profile));
            TextView textView2 = new TextView(this);
            String str2 = profile.name;
            textView2.setText(initials(str2));
            textView2.setTextSize(12.0f);
            textView2.setTypeface(ViewUtils.getAppTypeface(this, true));
            textView2.setGravity(17);
            textView2.setIncludeFontPadding(false);
            textView2.setTextColor(-1);
            // Icon profiles drop the initials text. The badge is posted so it is applied after the
            // view is attached.
            if (profile.isKids) {
                textView2.setText("");
                textView2.setTextSize(0.0f);
                textView2.setGravity(17);
                textView2.post(new DispatchRunnable2(1, textView2, this));
            }
            // A 999dp corner radius on the 26dp square draws a full circle. The accent colour is
            // lightened and darkened to form the gradient ends.
            textView2.setBackground(ViewUtils.createGradientDrawable(new int[]{lightenColor(pickAccentColor), darkenColor(pickAccentColor)}, ViewUtils.dpToPx(999, this), Color.argb(55, 255, 255, 255), 1));
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(26, this), ViewUtils.dpToPx(26, this));
            ViewUtils.applyMargins(layoutParams2, 0, 0, ViewUtils.dpToPx(7, this), 0, 11);
            createGravityLayout.addView(textView2, layoutParams2);
            TextView textView3 = new TextView(this);
            // A blank profile name shows the default profile name, but the initials above are
            // still built from the blank name.
            if (StringChecks.isBlank(str2)) {
                str2 = getString(R.string.profile_default_name);
                NullChecks.requireValue("getString(...)", str2);
            }
            textView3.setText(str2);
            textView3.setTextSize(12.0f);
            textView3.setTypeface(ViewUtils.getAppTypeface(this, true));
            textView3.setTextColor(-1);
            textView3.setMaxLines(1);
            textView3.setEllipsize(TextUtils.TruncateAt.END);
            createGravityLayout.addView(textView3, new LinearLayout.LayoutParams(0, -2, 1.0f));
            LocalStore localStore3 = this.store;
            if (localStore3 == null) {
                NullChecks.uninitialized("store");
                throw null;
            }
            // Only the active profile row gets the "selected" label, placed after the name.
            if (profileId.equals(localStore3.getActiveProfileId())) {
                TextView textView4 = new TextView(this);
                textView4.setText(getString(R.string.selected_profile));
                textView4.setTextSize(9.0f);
                textView4.setTypeface(ViewUtils.getAppTypeface(this, true));
                textView4.setTextColor(Color.argb(190, 255, 255, 255));
                createGravityLayout.addView(textView4);
            }
            createGravityLayout.setOnClickListener(new app.ui.ActionClickListener(createPopupWindow, profile, this, str, 0));
            // arrayList holds the profile rows in list order, and the Cancel button is added last.
            arrayList.add(createGravityLayout);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(dpToPx, ViewUtils.dpToPx(z ? 36 : 40, this));
            ViewUtils.applyMargins(layoutParams3, 0, 0, 0, ViewUtils.dpToPx(8, this), 7);
            linearLayout.addView(createGravityLayout, layoutParams3);
        }
        final TextView textView5 = new TextView(this);
        textView5.setText(getString(R.string.cancel));
        textView5.setTextSize(z ? 12.0f : 13.0f);
        textView5.setTypeface(ViewUtils.getAppTypeface(this, true));
        textView5.setGravity(17);
        textView5.setTextColor(-1);
        textView5.setFocusable(true);
        textView5.setClickable(true);
        textView5.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)}, ViewUtils.dpToPx(10, this), Color.argb(70, 255, 255, 255), 1));
        textView5.setOnFocusChangeListener(new FocusStyleListener(this, textView5, 2));
        // Cancel receives the same str and profile list that opened this popup.
        textView5.setOnClickListener(new app.ui.ActionClickListener(createPopupWindow, this, str, list));
        arrayList.add(textView5);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(dpToPx, ViewUtils.dpToPx(z ? 32 : 34, this));
        ViewUtils.applyMargins(layoutParams4, 0, ViewUtils.dpToPx(4, this), 0, 0, 13);
        linearLayout.addView(textView5, layoutParams4);
        // Focus is posted only after the popup is shown, so the rows are attached when
        // ListFocusTask runs.
        showPopup(createPopupWindow);
        frameLayout.post(new app.ui.FocusRunnable2(0, arrayList));
    }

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
        container.setBackground(activityGradientBackground(this, (float) dpToPx(16, this)));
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
        input.setOnFocusChangeListener(new app.ui.FocusBackgroundListener(this, 0));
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

    /**
     * Builds the radio screen, with an optional starting station. It needs store to be set and
     * returns early without a token.
     */
    public final void buildScreen(RadioStation station) {
        LocalStore store1 = store;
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
            buildGateView();
            return;
        }
        setScreenAwake(true);
        // The earlier controller, animation host, home and player are released only after the
        // token check passed, and before the new panel replaces them.
        releaseController();
        releaseAnimationHost();
        releaseHome();
        clearPlayer();
        releasePlayer(true);
        // The panel actions 8 and 9 and the later click action are built before the panel exists,
        // so they get this holder instead of the panel. The holder starts empty and is filled
        // right after the panel is constructed.
        c2.n_2 panelRef = new c2.n_2(false);
        LocalStore store2 = store;
        if (store2 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        int playbackMode = store2.getDeviceBufferSizeSeconds();
        LocalStore store3 = store;
        if (store3 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        boolean autoPlay = store3.isHardwareAccelerationEnabled();
        LocalStore store4 = store;
        if (store4 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        // Read straight from the preferences with a default of true, so a missing key counts as
        // enabled.
        boolean backgroundAudio = ((SharedPreferences) store4.storage).getBoolean("background_audio_enabled", true);
        LocalStore store5 = store;
        if (store5 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        boolean mediaNotification = ((SharedPreferences) store5.storage).getBoolean("show_media_notification", true);
        LocalStore store6 = store;
        if (store6 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        boolean vivid = store6.isActiveProfileKids();
        ChannelSelectHandler activityAction = new ChannelSelectHandler(this, 6);
        ScreenExitAction firstAction = new ScreenExitAction(this, panelRef, 8);
        ScreenExitAction secondAction = new ScreenExitAction(this, panelRef, 9);
        LibraryApiClient state = panelState;
        ApiClient settings = panelSettings;
        RadioPanel panel = new RadioPanel(this, state, settings, token, playbackMode, autoPlay, backgroundAudio,
                mediaNotification, vivid, station, activityAction, firstAction, secondAction);
        // This must happen before any of those actions can run. Until then they would find the
        // holder still empty.
        panelRef.l = panel;
        animationHost = panel;
        backAction = new ScreenCloseAction(panelRef, 5);
        FrameLayout root = panel.rootLayout;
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
        CountryMapView cover = new CountryMapView(this, vivid);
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
        panel.headerLayout = sidePanel;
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
            backImage.setBackground(panel.buildPillBackground(false));
            backImage.setOnClickListener(new DialogCloseClickListener(panel, 0));
            backImage.setOnFocusChangeListener(new FocusStyler(17, backImage, panel));
            backButton = backImage;
        } else {
            TextView backText = ViewHelpers2.createTextView(this, "\u2039", 32.0F, -1, true, 17);
            backText.setId(View.generateViewId());
            backText.setFocusable(true);
            backText.setClickable(true);
            backText.setContentDescription(getString(2131624011));
            backText.setBackground(panel.buildPillBackground(false));
            backText.setOnClickListener(new DialogCloseClickListener(panel, 1));
            backText.setOnFocusChangeListener(new app.ui2.FocusStyler(backText, panel));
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
        searchInput.setBackground(panel.buildCardBackground(false));
        searchInput.setOnFocusChangeListener(new FocusBackgroundListener3(panel, 2));
        searchInput.setOnClickListener(new ClickHandler(24, panel, searchInput));
        searchInput.setOnKeyListener(new ViewKeyHandler(10, panel, searchInput));
        searchInput.setOnEditorActionListener(new EditorActionListener2(panel, searchInput, 2));
        panel.searchField = searchInput;
        int searchHeight = ViewHelpers2.dpToPx(tvLayout ? 34 : compact ? 40 : 42, this);
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(-1, searchHeight);
        searchParams.topMargin = ViewHelpers2.dpToPx(tvLayout ? 4 : 7, this);
        searchParams.bottomMargin = ViewHelpers2.dpToPx(tvLayout ? 4 : 7, this);
        sidePanel.addView(searchInput, searchParams);
        searchInput.addTextChangedListener(new TextChangeWatcher(2, panel));
        LinearLayout countriesColumn = new LinearLayout(this);
        countriesColumn.setOrientation(1);
        panel.searchContainer = countriesColumn;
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
        panel.countriesList = countriesHost;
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
        breadcrumb.setBackground(panel.buildChipBackground(true));
        breadcrumb.setOnClickListener(new DialogCloseClickListener(panel, 2));
        breadcrumb.setOnFocusChangeListener(new app.ui2.FocusStyler(panel, breadcrumb));
        breadcrumb.setOnKeyListener(new ViewKeyHandler2(4, panel));
        panel.breadcrumbView = breadcrumb;
        int breadcrumbHeight = ViewHelpers2.dpToPx(tvLayout ? 32 : 36, this);
        LinearLayout.LayoutParams breadcrumbParams = new LinearLayout.LayoutParams(-1, breadcrumbHeight);
        breadcrumbParams.topMargin = ViewHelpers2.dpToPx(3, this);
        breadcrumbParams.bottomMargin = ViewHelpers2.dpToPx(5, this);
        sidePanel.addView(breadcrumb, breadcrumbParams);
        LinearLayout regionsColumn = new LinearLayout(this);
        regionsColumn.setOrientation(1);
        regionsColumn.setVisibility(8);
        panel.regionsPanel = regionsColumn;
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
        panel.regionsList = regionsHost;
        regionsScroll.addView(regionsHost);
        regionsColumn.addView(regionsScroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        sidePanel.addView(regionsColumn, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        LinearLayout stationsHeader = ViewHelpers.createLinearLayout(this, 0, 16);
        String stationsTitle = getString(2131624453);
        Checks.checkNotNull("getString(...)", stationsTitle);
        stationsHeader.addView(panel.sectionTitle(stationsTitle), new LinearLayout.LayoutParams(0, -2, 1.0F));
        stationsHeader.addView(panel.stationCountView = ViewHelpers2.createTextView(this, "", 12.0F, Color.rgb(141, 151, 168), false, 8388613));
        stationsHeader.setVisibility(8);
        panel.stationsPanel = stationsHeader;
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
        panel.stationsList = stationsHost;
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
        ViewGroup sidePanelGroup = panel.headerLayout;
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
        playButton.setBackground(panel.buildActionBackground(false));
        playButton.setOnFocusChangeListener(new FocusBackgroundListener3(panel, 0));
        playButton.setOnClickListener(new ActionClickListener3(panel, playButton, dots, 10, false));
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
        panel.nowPlayingHolder = new PlayerBarHolder(playerBar, logoView, nowTitle, nowStatus, dots, playButton, focusSink);
        View focusCircle = new View(this);
        // Visibility 4 is INVISIBLE. The circle is laid out at 10 dp square but not drawn.
        focusCircle.setVisibility(4);
        focusCircle.setFocusable(false);
        focusCircle.setClickable(false);
        focusCircle.setBackground(ViewHelpers2.createGradient(new int[]{0, 0}, ViewHelpers2.dpToPx(14, this), -1, 2));
        // An elevation of 20 dp is higher than the cover frame, side panel and player bar, so the
        // circle draws on top of all of them.
        focusCircle.setElevation(ViewHelpers2.dpToPx(20, this));
        panel.focusRing = focusCircle;
        int circleWidth = ViewHelpers2.dpToPx(10, this);
        int circleHeight = ViewHelpers2.dpToPx(10, this);
        rootGroup.addView(focusCircle, new FrameLayout.LayoutParams(circleWidth, circleHeight));
        // Each load is tagged with the current generation so stale results can be dropped.
        int generation = ++panel.generation;
        BackgroundTasks.start("radio-countries", new BackgroundTaskLambda(generation, 3, panel), 23);
        int currentGeneration = panel.generation;
        // The favorites loader receives both the request generation and the favorites generation
        // read here.
        int favoritesVersion = panel.pendingToggles;
        BackgroundTasks.start("radio-favorites", new ContentLoadJob(panel, currentGeneration, favoritesVersion, null), 23);
        // A given station is cached under its id first, then handed to the panel through a post on
        // its handler rather than run inline.
        if (station != null) {
            panel.requestCache.put(station.stationId, station);
            panel.mainHandler.post(new MessageDispatcher(13, panel, station));
        }
        // The content view is set only after every child has been added and the loaders have been
        // started.
        setContentView(rootGroup);
    }

    public final void releaseHome() {
        AudiobookBrowser p = this.bridge;
        // The released flag makes repeat calls skip the teardown. The field is still nulled and
        // the screen-awake flag is still cleared every time.
        if (p != null && !p.released) {
            app.model.AudiobookChapter ch = p.currentChapter;
            // Progress is saved before the player is released and nulled, because the ended check
            // reads that same player.
            if (ch != null) {
                StreamPlayer ap = p.player;
                p.saveProgress(ch, ap != null && ap.isEnded(), true);
            }
            p.released = true;
            // Bumping these counters means any value captured before this point no longer matches
            // the current one.
            p.requestSerial++;
            p.playRequestCount++;
            p.sleepTimerEnd = null;
            p.sleepTimerChapters = null;
            p.sleepAtChapterEnd = false;
            p.mainHandler.removeCallbacksAndMessages((Object)null);
            StreamPlayer ap2 = p.player;
            // Callbacks are detached before release(), so release() runs with nothing attached to
            // the player.
            if (ap2 != null) {
                ap2.sessionCallback = null;
                ap2.pendingCallback = null;
            }

            if (ap2 != null) {
                ap2.release();
            }

            p.player = (StreamPlayer)null;
            MainActivity ctx = p.activity;
            // The notification is cleared only on Android TV. On other devices it is left as it
            // is.
            if (ViewUtils.isAndroidTv(ctx)) {
                ApiLambda companion = BackgroundAudioService.Companion;
                NotificationUpdater.clear(ctx);
            }
        }

        this.bridge = (AudiobookBrowser)null;
        this.setScreenAwake(false);
    }

    public final void openSeries(app.model.CatalogItem item, app.model.CatalogEpisode seasonEpisode) {
        LocalStore localStore = this.store;
        if (localStore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }

        String token = localStore.getToken();
        // Without a token, only the gate view is built. The back action, player and views are all
        // left untouched.
        if (token == null) {
            this.buildGateView();
        } else {
            // The back action is set before the screen is built, so back returns to home from the
            // series screen.
            this.backAction = new ActionTask(0, this, MainActivity.class, "showHome", "showHome()V", 0, 24);
            this.clearPlayer();
            this.resetViews();
            ContentDatabase contentCache = this.cache;
            if (contentCache == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cache");
                throw null;
            }

            LocalStore browseStore = this.store;
            if (browseStore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }

            LibrarySection section = LibrarySection.SERIES;
            ItemClickAction openItem = new ItemClickAction(this, seasonEpisode);
            MainActionFunction editProfile = new MainActionFunction(this, 12);
            app.model.ApiClient client = this.callbacks;
            // The browse screen receives the token read above. Later token changes do not reach
            // it.
            BrowseScreen screen = new BrowseScreen(this, client, contentCache, browseStore, token, section, openItem, item, seasonEpisode, false, editProfile, 1024);
            FrameLayout layout = screen.buildView();
            this.homeScreen2 = screen;
            this.rootLayout = layout;
            this.dialogHost = section;
            // The store is read again here. Each read throws if the store was never initialised.
            LocalStore profileStore = this.store;
            if (profileStore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }

            this.currentSelection = profileStore.getActiveProfileId();
            this.setContentView(layout);
        }
    }

    public final void releasePlayer(boolean destroyEpg) {
        LiveChannelsController controller = this.homeScreen;
        if (controller != null) {
            controller.lastKeyTime = 0L;
            controller.lastSelectedId = null;
            controller.isPaused = false;
            // Long.MAX_VALUE is a visibility deadline that never passes.
            controller.toastVisibleUntil = Long.MAX_VALUE;
            View toast = controller.toastView;
            ViewParent parent;
            if (toast != null) {
                parent = toast.getParent();
            } else {
                parent = null;
            }

            ViewGroup group;
            // The toast is detached only when its parent is a ViewGroup. Either way, the reference
            // is dropped.
            if (parent instanceof ViewGroup) {
                group = (ViewGroup)parent;
            } else {
                group = null;
            }

            if (group != null) {
                group.removeView(controller.toastView);
            }

            controller.toastView = null;
            // Cancel every coroutine started in the controller's scope.
            CoroutineScope scope = controller.scope;
            Job job = (Job)scope.getCoroutineContext().get(Job.Key);
            // If the scope has no Job, this throws before any view references are cleared and
            // before homeScreen is nulled.
            if (job == null) {
                throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
            } else {
                job.cancel((CancellationException)null);
                // The EPG source is closed only when the caller asks for it. Otherwise it stays
                // open for reuse.
                if (destroyEpg) {
                    controller.epgSource.release();
                }

                controller.categoryList = null;
                controller.channelList = null;
                controller.titleView = null;
                controller.defaultFocusView = null;
                controller.programTitleView = null;
                controller.logoView = null;
                controller.nowPlayingView = null;
                controller.epgNowView = null;
                controller.nextView = null;
                controller.searchView = null;
                controller.epgProgress = null;
                controller.hoverTarget = null;
                controller.infoView = null;
            }
        }

        this.homeScreen = (LiveChannelsController)null;
    }

    public final void releaseLoader() {
        MusicLibraryView p = this.adapter;
        if (p != null && !p.released) {
            MusicTrack t = p.currentTrack;
            if (t != null) {
                StreamPlayer e = p.player;
                // The track's progress is saved while the player can still report whether playback
                // ended.
                p.saveProgress(t, e != null && e.isEnded(), true);
            }

            p.released = true;
            // Every request id is bumped so that ids captured before this point no longer match.
            p.categoryRequestId++;
            p.artistRequestId++;
            p.trackRequestId++;
            p.searchRequestId++;
            DispatchRunnable2 sr = p.pendingSearch;
            if (sr != null) {
                p.mainHandler.removeCallbacks(sr);
            }

            // This removes all remaining callbacks and messages on the handler, including any left
            // after the search runnable above.
            p.mainHandler.removeCallbacksAndMessages((Object)null);
            LoadingBarsView2 equalizer = p.playerEqualizer;
            if (equalizer != null) {
                // The equalizer animation is stopped so it does not keep running after teardown.
                equalizer.setAnimating(false);
            }

            StreamPlayer ep = p.player;
            if (ep != null) {
                ep.sessionCallback = null;
                ep.pendingCallback = null;
            }

            if (ep != null) {
                ep.release();
            }

            p.player = (StreamPlayer)null;
            // The playback service is stopped only after the player has been released and nulled.
            p.stopPlaybackService();
        }

        this.adapter = (MusicLibraryView)null;
        this.setScreenAwake(false);
    }

    public final void releaseController() {
        PodcastBrowser p = this.channelRepository;
        // episodeCursorBusy acts as the released flag here. Once it is set, later calls skip the
        // teardown.
        if (p != null && !p.episodeCursorBusy) {
            app.model.PodcastEpisode ep = p.currentEpisode;
            if (ep != null) {
                StreamPlayer ep2 = p.player;
                p.saveProgress(ep, ep2 != null && ep2.isEnded(), true);
            }

            p.episodeCursorBusy = true;
            // All podcast request counters are bumped, so values captured before this point no
            // longer match.
            p.categoryRequest++;
            p.screenToken++;
            p.podcastRequest++;
            p.streamRequest++;
            p.episodeRequest++;
            p.episodeRequest++;
            ScrollDelayTask st = p.sleepTimer;
            if (st != null) {
                p.mainHandler.removeCallbacks(st);
            }

            // Sleep timer state is cleared along with its runnable, so no sleep action fires after
            // teardown.
            p.sleepDeadline = null;
            p.sleepEpisodeCount = null;
            p.sleepEndOfEpisode = false;
            p.autoPlayPending = false;
            p.mainHandler.removeCallbacksAndMessages((Object)null);
            StreamPlayer sp = p.player;
            if (sp != null) {
                sp.sessionCallback = null;
                sp.pendingCallback = null;
            }

            if (sp != null) {
                sp.release();
            }

            p.player = (StreamPlayer)null;
            MainActivity ctx = p.activity;
            if (ViewUtils.isAndroidTv(ctx)) {
                ApiLambda companion = BackgroundAudioService.Companion;
                NotificationUpdater.clear(ctx);
            }
        }

        this.channelRepository = (PodcastBrowser)null;
        this.setScreenAwake(false);
    }

    public final void releaseAnimationHost() {
        RadioPanel p = this.animationHost;
        // Teardown runs once per panel. After that, only the reference and the screen-awake flag
        // are cleared.
        if (p != null && !p.released) {
            p.released = true;
            p.generation++;
            p.requestToken++;
            ViewActionTask sc = p.stationsCallback;
            if (sc != null) {
                p.mainHandler.removeCallbacks(sc);
            }

            p.mainHandler.removeCallbacksAndMessages((Object)null);
            ValueAnimator fa = p.focusAnimator;
            if (fa != null) {
                // The animator is cancelled before the reference is dropped, so it stops updating
                // after release.
                fa.cancel();
            }

            p.focusAnimator = null;
            p.resetPlayer();
            p.refreshPlayback();
            CountryMapView map = p.mapController;
            // The destroyed flag keeps the map from being torn down twice.
            if (map != null && !map.destroyed) {
                // Tear down the map view and drop its listeners.
                map.handler.removeCallbacks(map.pulseRunnable);
                map.selectedCountry = null;
                map.selectedIndex = 0;
                map.selectedMarker = null;
                map.destroyed = true;
                map.destroyMap();
                map.selectListener = null;
                map.focusListener = null;
                map.removeAllViews();
            }

            p.mapController = null;
        }

        this.animationHost = (RadioPanel)null;
        this.setScreenAwake(false);
    }

    /**
     * Keys go first to the handler the current screen stored in keyEventHandler (a function from
     * KeyEvent to Boolean); a key it does not take goes on to the activity as usual.
     */
    @Override
    public final boolean dispatchKeyEvent(android.view.KeyEvent event) {
        f_2 handler = this.keyEventHandler;
        if (handler != null && ((Boolean) ((kotlin.jvm.functions.Function1) handler).invoke(event)).booleanValue()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // A home tile whose area is not there yet ("coming soon"): its title is shown as a short notice.
    public final void showStartScreen(String title) {
        android.widget.Toast.makeText(this, title, 0).show();
    }

    // A continue-watching item that could not be resolved: opens the films screen, where the
    // title can be searched.
    public final void searchFor(String title) {
        showContent(null, true);
    }

    // After a profile was picked and saved as active: same steps as the start-up pick, then home.
    public static final void onSplashDone(MainActivity activity) {
        activity.keyEventHandler = null;
        activity.backAction = UnitAction.emptyAction2;
        activity.clearPlayer();
        activity.setContentView(createLoadingLayout(activity, false, 5));
        activity.startPlayback(false);
    }

    // The mini close of a music, audiobook, podcast or radio screen: the screen is released
    // already, so home is built again.
    public static final void returnToMenu(MainActivity activity) {
        activity.showHomeScreen(false);
    }

    // The profile list of the quick menu could not be refreshed: a short error notice.
    public static final void handleProfilesError(MainActivity activity) {
        android.widget.Toast.makeText(activity, activity.getString(2131624520), 0).show();
    }

    // An account action succeeded: the server's detail, when it sent one, is shown.
    public final void handleActionResult(String actionKey, String detail, String extra) {
        if (detail != null && !j2.e_2.O(detail)) {
            android.widget.Toast.makeText(this, detail, 1).show();
        }
    }

    /**
     * Posted after the background home load. With refresh set, the data it stored is shown by
     * building home again, but only while home is still on screen and the data is cached (so
     * that build starts no second fetch).
     */
    public final void applyState(boolean refresh) {
        FrameLayout view = this.anchorView;
        if (refresh && this.currentMode == Screen.Home && view != null && view.isAttachedToWindow()
                && getCachedToken(this.store.getActiveProfileId()) != null) {
            showHomeScreen(false);
        }
    }

    /**
     * Builds the audiobook screen: a header with the search field, the area the browser fills and
     * the player bar. It opens on the languages, or, for a chapter from the home lists, on that
     * chapter's book (categoryId holds its language, seriesId the book, contentId the chapter); with
     * flag (the home dialog's "resume") that chapter plays on from its saved position, else the
     * book's page only shows (playChapter's own flag would start the chapter over from 0:00).
     * Without a session token it shows the gate view and leaves the current screen untouched.
     */
    public final void showPlayer3(HomeContentItem item, boolean flag) {
        LocalStore localStore = this.store;
        String token = localStore.getToken();
        if (token == null) {
            buildGateView();
            return;
        }
        releasePlayer(true);
        releaseAnimationHost();
        releaseLoader();
        releaseController();
        releaseHome();
        clearPlayer();
        setScreenAwake(true);
        c2.n_2 browserRef = new c2.n_2(false);
        AudiobookBrowser browser = new AudiobookBrowser(this, uiState, token, localStore.getActiveProfileId(),
                localStore.getDeviceBufferSizeSeconds(), localStore.isHardwareAccelerationEnabled(),
                ((SharedPreferences) localStore.storage).getBoolean("background_audiobook_enabled", true),
                ((SharedPreferences) localStore.storage).getBoolean("show_media_notification", true),
                localStore.isActiveProfileKids(), item, flag, new ScreenExitAction(this, browserRef, 2), new ScreenExitAction(this, browserRef, 3));
        browserRef.l = browser;
        this.bridge = browser;
        // Kind 5 is the default branch: the back key steps back inside the browser.
        this.backAction = new app.ui2.PlayerControlAction(browser, 5);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(1);
        int pad = ViewUtils.dpToPx(20, this);
        column.setPadding(pad, pad, pad, pad);
        LinearLayout header = new LinearLayout(this);
        header.setGravity(16);
        LinearLayout titles = new LinearLayout(this);
        titles.setOrientation(1);
        browser.headerTitle = new TextView(this);
        browser.headerTitle.setTextSize(24.0f);
        browser.headerTitle.setTextColor(-1);
        browser.headerSubtitle = new TextView(this);
        browser.headerSubtitle.setTextColor(browser.textColor());
        browser.statusLabel = new TextView(this);
        browser.statusLabel.setTextColor(browser.textColor());
        titles.addView(browser.headerTitle);
        titles.addView(browser.headerSubtitle);
        titles.addView(browser.statusLabel);
        header.addView(titles, new LinearLayout.LayoutParams(0, -2, 1.0f));
        browser.searchInput = new EditText(this);
        browser.searchInput.setSingleLine(true);
        browser.searchInput.setTextColor(-1);
        browser.searchInput.setHint(getString(R.string.audiobook_search_hint));
        browser.searchInput.setImeOptions(3);
        browser.searchInput.setOnEditorActionListener(new EditorActionListener2(browser, browser.searchInput, 0));
        header.addView(browser.searchInput, new LinearLayout.LayoutParams(ViewUtils.dpToPx(260, this), -2));
        column.addView(header);
        browser.contentHost = new FrameLayout(this);
        column.addView(browser.contentHost, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        LinearLayout playerBar = browser.playerBar = new LinearLayout(this);
        playerBar.setGravity(16);
        playerBar.setBackground(browser.panelBackground(true));
        browser.playerCover = new ImageView(this);
        playerBar.addView(browser.playerCover, new LinearLayout.LayoutParams(ViewUtils.dpToPx(48, this), ViewUtils.dpToPx(48, this)));
        LinearLayout info = new LinearLayout(this);
        info.setOrientation(1);
        browser.playerTitle = new TextView(this);
        browser.playerTitle.setTextColor(-1);
        browser.playerSubtitle = new TextView(this);
        browser.playerSubtitle.setTextColor(browser.textColor());
        LinearLayout progressRow = new LinearLayout(this);
        progressRow.setGravity(16);
        browser.playerPosition = new TextView(this);
        browser.playerPosition.setText("0:00");
        browser.progressBar = new ProgressBar(this, null, 16842872);
        browser.playerDuration = new TextView(this);
        browser.playerDuration.setText("0:00");
        progressRow.addView(browser.playerPosition);
        progressRow.addView(browser.progressBar, new LinearLayout.LayoutParams(0, -2, 1.0f));
        progressRow.addView(browser.playerDuration);
        info.addView(browser.playerTitle);
        info.addView(browser.playerSubtitle);
        info.addView(progressRow);
        playerBar.addView(info, new LinearLayout.LayoutParams(0, -2, 1.0f));
        // Kinds of PlayerControlAction: 3 previous chapter, 4 back 10 s, 0 play/pause, 1 ahead 10 s, 2 next chapter.
        playerBar.addView(browser.createActionButton("\u2503\u25c0", false, new app.ui2.PlayerControlAction(browser, 3)));
        playerBar.addView(browser.createActionButton("\u221210", false, new app.ui2.PlayerControlAction(browser, 4)));
        playerBar.addView(browser.playPauseButton = browser.createActionButton("\u25b6", true, new app.ui2.PlayerControlAction(browser, 0)));
        playerBar.addView(browser.createActionButton("+10", false, new app.ui2.PlayerControlAction(browser, 1)));
        playerBar.addView(browser.createActionButton("\u25b6\u2503", false, new app.ui2.PlayerControlAction(browser, 2)));
        FrameLayout sleepTimer = new FrameLayout(this);
        sleepTimer.setFocusable(true);
        sleepTimer.setOnClickListener(new app.ui2.TimerMenuClickListener(browser, 0));
        browser.sleepTimerIcon = new ImageView(this);
        browser.sleepTimerButton = new TextView(this);
        sleepTimer.addView(browser.sleepTimerIcon);
        sleepTimer.addView(browser.sleepTimerButton);
        playerBar.addView(sleepTimer);
        column.addView(playerBar);
        browser.rootView = column;
        FrameLayout root = browser.rootFrame;
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        browser.playerSurface = new TextureView(this);
        root.addView(browser.playerSurface, new FrameLayout.LayoutParams(1, 1, 85));
        browser.updateSleepTimerLabel();
        if (item == null) {
            browser.showLanguages();
        } else {
            browser.languageCode = item.categoryId;
            browser.openBookDetail(Long.parseLong(item.seriesId), flag ? Long.valueOf(item.contentId) : null, false);
        }
        setContentView(root);
    }
}
