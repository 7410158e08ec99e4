/*
 * Drives a four-level podcast browser inside the activity: a language picker, a category grid, a
 * horizontal strip of podcasts, and a podcast detail page with its episode list, plus the shared
 * player bar. Each show* method records the level in currentScreen, rewrites the header and
 * rebuilds libraryHost. The render* methods then refill the grid, strip or list from the in-memory
 * lists, restoring focus through the id tags placed on each card or row. Loads go to
 * MathUtils.submit with a string key and the current value of a request counter; screen changes
 * and reset loads bump those counters, so values held by earlier jobs no longer match. playEpisode
 * saves the previous episode's progress, updates the player views and submits the stream job,
 * while saveProgress writes positions to the profile's history in LocalStore and to HistoryStore.
 * The view fields must be assigned before any method that reads them, otherwise Intrinsics throws
 * UninitializedPropertyAccessException.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.player.BackgroundAudioService;

import app.callback.Callback;
import app.model.ApiClient;
import app.model.ApiErrorException;
import app.model.HomeContentItem;
import app.model.LibraryApiClient;
import app.model.PodcastEpisode;
import app.model.PodcastItem;
import app.model.RadioCategory;
import app.audio.AudioHolder;
import app.catalog.HistoryStore;
import app.catalog.PendingHistoryEntry;
import app.emoji.ViewHelpers;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;
import app.scroll.ScrollDelayTask;
import app.system.AttestationHelper;
import app.system.NotificationUpdater;
import app.ui.ApiLambda;
import app.ui.ClickTaskListener;
import app.ui.CoroutineTask;
import app.ui.FocusRunnable2;
import app.ui.FocusStyler;
import app.ui.ClickAction;
import app.ui.ScreenExitAction;
import app.util.ArrayUtils2;
import app.util.CacheEntry;
import app.util.CollectionUtils;
import app.util.ErrorMapper;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import app.util.LanguageOption;
import app.util.ListUtils;
import app.util.MathUtils;
import app.util.Result;
import app.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State is kept in public mutable fields because the listener, runnable and task objects created
 * here receive this browser and read or change those fields directly. All of the work touches
 * Android views, so it belongs on the main thread; mainHandler is bound to the main looper, and
 * View.post is used where a step must wait for new views to be attached.
 */
public final class PodcastBrowser {
    public final MainActivity activity;
    public final LibraryApiClient mediaApi;
    public final ApiClient favoritesApi;
    public final String languageName;
    public final String sessionId;
    public final int pageSize;
    public final boolean compactLayout;
    public final boolean tabletLayout;
    public final boolean landscapeLayout;
    public final boolean darkTheme;
    public final HomeContentItem homeItem;
    public final ScreenExitAction backAction;
    public final ScreenExitAction sessionExitAction;
    public final FrameLayout contentHost;
    public final Handler mainHandler;
    /**
     * Opened with argument 3. It supplies the active profile id that saveProgress checks, the
     * per-profile podcast history, and the SharedPreferences holding the cached category JSON read
     * by showCategories.
     */
    public final LocalStore prefs;
    /**
     * Receives one PendingHistoryEntry from every saveProgress call that gets past its profile and
     * throttle guards.
     */
    public final HistoryStore historyStore;

    /**
     * RadioCategory list for the current language. showCategories fills it from the cached JSON
     * only when it is empty, showLanguages clears it, and currentTitle searches it by id.
     */
    public final ArrayList categories;
    /**
     * Cleared when a first page of categories is requested and when the user returns to the
     * language picker.
     */
    public final ArrayList selectedCategories;
    /**
     * PodcastItem list loaded page by page. renderPodcasts draws it, and renderEpisodes,
     * saveProgress, playEpisode and updatePlaybackNotification search it by podcast id. When the
     * episode's podcast is missing, those methods fall back to selectedPodcast.
     */
    public final ArrayList podcasts;
    /**
     * Episodes of the open podcast in display order. selectedEpisodeIndex, skipEpisode and
     * togglePlayPause index into this list.
     */
    public final ArrayList episodes;
    /**
     * Maps a podcast id to an Integer episode count. renderPodcasts prefers this value over the
     * episodeCount carried by the PodcastItem.
     */
    public final LinkedHashMap podcastCounts;
    /**
     * Maps a podcast id to a String id. A podcast counts as a favorite when its id is a key here.
     * The value, or null when the id is absent, is passed to the CoroutineTask that toggleFavorite
     * submits.
     */
    public final LinkedHashMap favoritePodcastIds;
    /**
     * Maps an episode id to the HomeContentItem last written by saveProgress. renderEpisodes reads
     * it for the row bars, and playEpisode reads it for the resume position and duration.
     */
    public final LinkedHashMap progressByEpisode;
    /**
     * Maps an episode id to the ProgressBar in that episode's row. Each renderEpisodes call clears
     * and refills it, so saveProgress can only update rows that are currently drawn.
     */
    public final LinkedHashMap progressBars;
    /**
     * Holds the EqualizerView of each episode row, keyed by episode id, not a progress bar.
     * refreshEpisodeHighlights walks this map to show and animate only the current episode's
     * equalizer.
     */
    public final LinkedHashMap episodeProgressBars;
    /**
     * Maps an episode id to the play-glyph TextView in that row's icon slot, not the episode
     * title. The glyph is hidden for the current episode so that its equalizer shows in the same
     * slot.
     */
    public final LinkedHashMap episodeTitleViews;
    /**
     * Maps an episode id to the position, in whole seconds, of its last saved progress.
     * saveProgress compares against this value to skip unforced saves that come too soon.
     */
    public final LinkedHashMap episodeOrdinals;
    /**
     * Podcast ids whose favorite toggle has been submitted. toggleFavorite returns early when add
     * reports the id is already present, so repeated taps do not queue a second job.
     */
    public final LinkedHashSet pendingFavorites;
    /**
     * Keys of the form "language:categoryId", or "language:all_podcasts" for the general entry,
     * for category cards already drawn. A card gets the entrance animation only the first time its
     * key is added, and the set is not cleared when the language changes.
     */
    public final LinkedHashSet renderedKeys;

    /**
     * Current level. refreshCurrentScreen maps it to the level above, and renderEpisodes checks it
     * for DETAIL before honouring scrollPending.
     */
    public HomeSection currentScreen;
    /**
     * Selected category. null means the general podcasts entry, and Long.MIN_VALUE means the
     * heart-labelled entry whose label string is shared with favoriteLabel. For that entry the
     * search box is hidden, the empty-list text differs, and currentTitle returns that string.
     */
    public Long currentCategoryId;
    /**
     * Lower-case language code. It is null until a language is chosen; while it is null,
     * showCategories, showPodcasts and loadPodcasts send the user back to the language picker.
     */
    public String languageCode;
    /**
     * Generation counters, together with podcastRequest, episodeRequest and streamRequest. Each
     * value is copied into the job submitted by loadCategories, loadPodcasts, loadEpisodes or
     * playEpisode, and bumped on resets and screen changes, so an older job holds a value that
     * differs from the current one.
     */
    public int categoryRequest;
    public int podcastRequest;
    /**
     * podcastsLoading blocks a second non-reset loadPodcasts call. hasMorePodcasts gates further
     * pages, and the next request asks for page podcastPage + 1.
     */
    public boolean podcastsLoading;
    public boolean hasMorePodcasts;
    public int podcastPage;
    /**
     * The same three paging fields for episodes, read and reset by loadEpisodes; showPodcasts also
     * clears episodesLoading.
     */
    public boolean episodesLoading;
    public boolean hasMoreEpisodes;
    public int episodePage;
    /**
     * When true, updatePlaybackNotification returns without touching the notification.
     */
    public boolean episodeCursorBusy;
    public PodcastItem selectedPodcast;
    public int episodeRequest;
    public PodcastEpisode currentEpisode;
    /**
     * Position in episodes of the episode last passed to playEpisode, or 0 when that episode is
     * not in the list. It is -1 only before any playback, which skipEpisode treats as "start at
     * the first episode".
     */
    public int selectedEpisodeIndex;
    public StreamPlayer player;
    public int streamRequest;
    public int searchRequest;
    public int favoriteRequest;
    /**
     * Reset to false by playEpisode each time a new episode is started.
     */
    public boolean playbackStarted;
    /**
     * A posted callback that showCategories and showLanguages remove from mainHandler whenever
     * those screens are shown.
     */
    public ScrollDelayTask sleepTimer;
    /**
     * Set to true by stopPlayback. Cleared when playEpisode starts an episode or when
     * togglePlayPause reports that playback resumed.
     */
    public boolean autoPlayPending;
    /**
     * One-shot request read by renderEpisodes. On the detail screen with at least one row, it
     * focuses the first row and clears itself; with no rows it stays set for the next render.
     */
    public boolean scrollPending;

    public String currentTitleText;

    /**
     * Sleep timer state. sleepDeadline is an instant in System.currentTimeMillis() terms, and
     * sleepEndOfEpisode takes display priority in updateSleepTimerLabel. stopPlayback clears the
     * deadline, the episode count and the flag; sleepDurationMillis is not touched there.
     */
    public Long sleepDeadline;
    public Long sleepDurationMillis;
    public Integer sleepEpisodeCount;
    public boolean sleepEndOfEpisode;
    public boolean focusRestorePending;
    /**
     * Created once in the constructor and bound to this browser, so the same instance can be
     * posted and removed by reference.
     */
    public final TaskRunnable scrollRunnable;

    public View backButton;
    public TextView headerTitle;
    public TextView headerSubtitle;
    public EditText searchInput;
    public FrameLayout libraryHost;
    public GridLayout categoryGrid;
    public LinearLayout podcastColumn;
    public TextView podcastStatus;
    public LinearLayout episodeColumn;
    public TextView detailMetaView;
    public TextView detailStatusView;
    public View placeholderView;
    public ImageView playerCover;
    public TextView playerTitle;
    public TextView playerSubtitle;
    public TextView playerPosition;
    public TextView playerDuration;
    public ProgressBar playerProgress;
    public TextView playerPreviousButton;
    public TextView playerSkipBack;
    public TextView playPauseButton;
    public TextView playerSkipForward;
    public TextView playerNextButton;
    public TextView playerMoreButton;
    public ImageView sleepTimerIcon;
    public TextView sleepTimerButton;
    public TextureView videoTexture;
    // Set by the activity and read by the header key listener, the search watcher and the teardown.
    public View headerBackButton;
    public int requestCounter;
    public int screenToken;

    /**
     * Only stores the arguments and creates empty collections. No views exist yet, so every view
     * field stays null until a show* builder or the activity assigns it. The starting state is the
     * LANGUAGE screen with no episode selected (index -1).
     */
    public PodcastBrowser(
            MainActivity activity,
            LibraryApiClient mediaApi,
            ApiClient favoritesApi,
            String languageName,
            String sessionId,
            int pageSize,
            boolean compactLayout,
            boolean tabletLayout,
            boolean landscapeLayout,
            boolean darkTheme,
            HomeContentItem homeItem,
            ScreenExitAction backAction,
            ScreenExitAction sessionExitAction
    ) {
        this.activity = activity;
        this.mediaApi = mediaApi;
        this.favoritesApi = favoritesApi;
        this.languageName = languageName;
        this.sessionId = sessionId;
        this.pageSize = pageSize;
        this.compactLayout = compactLayout;
        this.tabletLayout = tabletLayout;
        this.landscapeLayout = landscapeLayout;
        this.darkTheme = darkTheme;
        this.homeItem = homeItem;
        this.backAction = backAction;
        this.sessionExitAction = sessionExitAction;
        this.contentHost = new FrameLayout(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.prefs = new LocalStore(activity, 3);
        this.historyStore = new HistoryStore(activity);
        this.categories = new ArrayList();
        this.selectedCategories = new ArrayList();
        this.podcasts = new ArrayList();
        this.episodes = new ArrayList();
        this.podcastCounts = new LinkedHashMap();
        this.favoritePodcastIds = new LinkedHashMap();
        this.progressByEpisode = new LinkedHashMap();
        this.progressBars = new LinkedHashMap();
        this.episodeProgressBars = new LinkedHashMap();
        this.episodeTitleViews = new LinkedHashMap();
        this.episodeOrdinals = new LinkedHashMap();
        this.pendingFavorites = new LinkedHashSet();
        this.renderedKeys = new LinkedHashSet();
        this.selectedEpisodeIndex = -1;
        this.currentTitleText = "";
        this.currentScreen = HomeSection.LANGUAGE;
        this.scrollRunnable = new TaskRunnable(6, this);
    }

    /**
     * Formats with Locale.US so the digits do not follow the device locale. For example, 1234
     * becomes "1234", with no grouping separator.
     */
    public static String formatNumber(int value) {
        return String.format(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
    }

    /**
     * Only an ApiErrorException with status 401 triggers sessionExitAction. Every other error,
     * including other HTTP statuses and non-API exceptions, is ignored here.
     */
    public static final void handleApiError(PodcastBrowser browser, Throwable error) {
        browser.getClass();
        if (error instanceof ApiErrorException) {
            if (((ApiErrorException) error).status == 401) {
                browser.sessionExitAction.d();
            }
        }
    }

    /**
     * Moves delta episodes from selectedEpisodeIndex: from index 3, +1 plays index 4.
     * ListUtils.getOrNull returns null past either end, so skipping beyond the first or last
     * episode does nothing. An empty list returns at once.
     */
    public static final void skipEpisode(PodcastBrowser browser, int delta) {
        if (!browser.episodes.isEmpty()) {
            if (delta < 0) {
                // Going back restarts the current episode once it has played past five seconds.
                StreamPlayer current = browser.player;
                if ((current != null ? current.getCurrentPosition() : 0L) > 5000L) {
                    StreamPlayer restart = browser.player;
                    if (restart != null) {
                        // Seeking by minus the current position lands exactly at zero without
                        // reloading the stream. For example, at 12 000 ms it seeks by -12 000.
                        restart.seekBy(-restart.getCurrentPosition());
                    }
                    return;
                }
            }

            int currentIndex = browser.selectedEpisodeIndex;
            // Before any selection (index -1) the delta is ignored and the first episode is
            // chosen, so both next and previous start at the top of the list.
            PodcastEpisode next = (PodcastEpisode) ListUtils.getOrNull(browser.episodes,
                    currentIndex < 0 ? 0 : delta + currentIndex);
            if (next != null) {
                browser.playEpisode(next, null);
            }
        }
    }

    /**
     * Returns the throwable's message unless it is null or blank; in either of those cases it
     * returns a fixed string resource instead.
     */
    public static final String errorMessage(PodcastBrowser browser, Throwable error) {
        browser.getClass();
        String message = error.getMessage();
        if (message != null) {
            if (StringUtils.isBlank(message)) {
                message = null;
            }

            if (message != null) {
                return message;
            }
        }

        message = browser.activity.getString(2131624385);
        return message;
    }

    /**
     * Clamps negative input to zero, then splits it into hours, minutes and seconds, with the
     * hours field only when non-zero. For example, 3725 gives "1:02:05", 125 gives "2:05", and -4
     * gives "0:00".
     */
    public static String formatDuration(long seconds) {
        long total = MathUtils.coerceAtLeast(seconds, 0L);
        long hours = total / 3600L;
        long minutes = total % 3600L / 60L;
        long secs = total % 60L;
        return hours > 0L
            ? String.format(Locale.US, "%d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, secs}, 3))
            : String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{minutes, secs}, 2));
    }

    /** The name TaskRunnable calls (player progress labels); hands on to formatDuration. */
    public static String formatTime(long seconds) {
        return formatDuration(seconds);
    }

    /**
     * Rebuilds every card in the grid from categories, preceded by the heart entry and the general
     * podcasts entry. It returns early until showCategories has created categoryGrid, so it is
     * harmless to call before that screen is built.
     */
    public final void renderCategories() {
        if (this.categoryGrid == null) {
            return;
        }
        MainActivity activity = this.activity;
        // Two columns on TV and five elsewhere. This count must match the one passed to
        // setColumnCount in showCategories, because each card's row and column specs below are
        // computed from it.
        boolean tv = ViewUtils.isAndroidTv(activity);
        int columns = tv ? 2 : 5;
        int margin = ViewUtils.dpToPx(tv ? 5 : 7, activity);
        P1.c entries = G.e_2.h();
        // Long.MIN_VALUE marks the heart entry; the cache parser in showCategories keeps only ids
        // above zero, so no parsed category can collide with it.
        Long allId = Long.MIN_VALUE;
        String allLabel = ViewHelpers.concatTwo("\u2665 ", activity.getString(2131624312));
        entries.add(new CacheEntry(allId, allLabel));
        String podcastsLabel = activity.getString(2131623971);
        // The null id stands for the general podcasts list; it also becomes the "all_podcasts"
        // part of the animation key below.
        entries.add(new CacheEntry(null, podcastsLabel));
        for (RadioCategory category : (ArrayList<RadioCategory>) this.categories) {
            Long categoryId = category.id;
            entries.add(new CacheEntry(categoryId, category.name));
        }
        P1.c items = G.e_2.b(entries);
        // The id tag of the card that has focus before the rebuild is remembered, so the new grid
        // scrolls back to that card rather than to the selected category.
        View currentFocus = activity.getCurrentFocus();
        Object tag;
        if (currentFocus != null) {
            tag = currentFocus.getTag();
        } else {
            tag = null;
        }
        CategoryFocusTag focusTag;
        if (tag instanceof CategoryFocusTag) {
            focusTag = (CategoryFocusTag) tag;
        } else {
            focusTag = null;
        }
        Long focusedId;
        if (focusTag != null) {
            focusedId = focusTag.id;
        } else {
            focusedId = null;
        }
        ViewGroup grid = this.categoryGrid;
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryGrid");
            throw null;
        }
        grid.removeAllViews();
        ListIterator iterator = items.listIterator(0);
        int cardIndex = 0;
        int position = 0;
        while (true) {
            ListIterator it = iterator;
            if (!it.hasNext()) {
                break;
            }
            Object o = it.next();
            int next = position + 1;
            if (position < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            CacheEntry entry = (CacheEntry) o;
            Long categoryId = (Long) entry.id;
            String label = (String) entry.label;
            // A card is marked selected when its id equals currentCategoryId, including null equal
            // to null for the general entry.
            boolean selected = Intrinsics.areEqual(this.currentCategoryId, categoryId);
            // Keys are prefixed with the language code, so cards first drawn for another language
            // animate again.
            String scope = this.languageCode;
            if (scope == null) {
                scope = "";
            }
            String key;
            if (categoryId == null || (key = categoryId.toString()) == null) {
                key = "all_podcasts";
            }
            String keyName = ViewHelpers.concatThreeStrings(scope, ":", key);
            // Only cards shown for the first time get the entrance animation.
            boolean added = this.renderedKeys.add(keyName);
            int nextCard = cardIndex + 1;
            // Stagger of 32 ms per card, capped at 320 ms. The first card waits 0 ms, the fifth
            // 128 ms, and the eleventh and every later card 320 ms.
            long delay = MathUtils.coerceAtMost(cardIndex * 32L, 320L);
            FrameLayout layout = new FrameLayout(activity);
            layout.setTag(new CategoryFocusTag(categoryId));
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
            layout.setClickable(true);
            layout.setClipToOutline(true);
            int[][] colors;
            // The palette is picked by position modulo its size. Dark mode has 5 pairs, so with 5
            // columns each column keeps one colour; light mode has 6 pairs, so colours shift by
            // one column on each row.
            if (this.darkTheme) {
                colors = new int[][]{{Color.rgb(255, 111, 145), Color.rgb(179, 63, 174)},
                        {Color.rgb(70, 195, 255), Color.rgb(78, 103, 223)},
                        {Color.rgb(255, 177, 72), Color.rgb(235, 82, 104)},
                        {Color.rgb(81, 210, 151), Color.rgb(27, 154, 166)},
                        {Color.rgb(169, 104, 255), Color.rgb(109, 67, 207)}};
            } else {
                colors = new int[][]{{Color.rgb(245, 74, 91), Color.rgb(164, 31, 91)},
                        {Color.rgb(23, 150, 240), Color.rgb(27, 82, 194)},
                        {Color.rgb(255, 157, 41), Color.rgb(223, 84, 20)},
                        {Color.rgb(16, 184, 163), Color.rgb(8, 116, 132)},
                        {Color.rgb(101, 74, 255), Color.rgb(88, 35, 174)},
                        {Color.rgb(83, 193, 18), Color.rgb(25, 126, 29)}};
            }
            layout.setBackground(ViewUtils.createGradientDrawable(colors[position % colors.length],
                    ViewUtils.dpToPx(15, activity), Color.argb(54, 255, 255, 255), 1));
            // The foreground ring is a 2dp translucent white stroke for the selected category and
            // an invisible 1dp stroke otherwise; FocusStyler restyles the card on focus changes.
            layout.setForeground(buildFocusRing(selected, false));
            layout.setElevation(ViewUtils.dpToPx(selected ? 5 : 2, activity));
            // New cards start fully transparent, shifted down and scaled to 94%. Here, only the
            // runnable posted after the stagger delay at the end of this loop touches them again.
            if (added) {
                layout.setAlpha(0.0F);
                layout.setTranslationY(ViewUtils.dpToPx(tv ? 10 : 16, activity));
                layout.setScaleX(0.94F);
                layout.setScaleY(0.94F);
            }
            // The large faded initial is the trimmed label's first character, upper-cased. The
            // heart entry therefore shows "♥", and a blank label shows a bullet.
            String initialSource = StringUtils.trim(label).toString();
            Character firstChar;
            if (initialSource.length() == 0) {
                firstChar = null;
            } else {
                firstChar = initialSource.charAt(0);
            }
            String initial;
            if (firstChar == null
                    || (initial = Character.valueOf(Character.toUpperCase(firstChar.charValue())).toString()) == null) {
                initial = "\u2022";
            }
            float initialSize = tv ? 32.0F : 42.0F;
            TextView initialView = ViewUtils.createTextView(activity, initial, initialSize, Color.argb(92, 0, 0, 0), true,
                    53);
            initialView.setPadding(0, ViewUtils.dpToPx(tv ? 4 : 6, activity), ViewUtils.dpToPx(tv ? 13 : 18, activity),
                    0);
            layout.addView(initialView, new FrameLayout.LayoutParams(-1, -1));
            TextView labelView = ViewUtils.createTextView(activity, label, tv ? 12.0F : 14.0F, -1, true, 83);
            labelView.setMaxLines(2);
            labelView.setEllipsize(TextUtils.TruncateAt.END);
            labelView.setPadding(ViewUtils.dpToPx(tv ? 10 : 13, activity), 0,
                    ViewUtils.dpToPx(tv ? 10 : 13, activity), ViewUtils.dpToPx(tv ? 8 : 11, activity));
            layout.addView(labelView, new FrameLayout.LayoutParams(-1, -1));
            layout.setOnFocusChangeListener(new FocusStyler(15, this, categoryId));
            layout.setOnClickListener(new ClickHandler(22, this, categoryId));
            // Each card's key listener gets the card's position, the column count and the whole
            // item list, so it can work out neighbours across rows.
            layout.setOnKeyListener(new HeaderNavKeyListener(position, columns, this, items));
            ViewGroup gridHost = this.categoryGrid;
            if (gridHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryGrid");
                throw null;
            }
            // The row is position / columns and the column is position % columns, with weight 1
            // and width 0 so columns share the width equally. With 5 columns, position 7 lands in
            // row 1, column 2.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(position / columns),
                    GridLayout.spec(position % columns, 1.0F));
            params.width = 0;
            params.height = ViewUtils.dpToPx(tv ? 84 : 108, activity);
            params.setMargins(margin, margin, margin, margin);
            gridHost.addView(layout, params);
            if (added) {
                layout.postDelayed(new MessageDispatcher(4, this, layout), delay);
            }
            position = next;
            cardIndex = nextCard;
        }
        // Invisible placeholders fill the last row so every column keeps the same width.
        int padCount = (columns - items.size() % columns) % columns;
        // For example, 8 items in 5 columns need (5 - 3) % 5 = 2 placeholders, while 10 items need
        // 0.
        for (int padIndex = 0; padIndex < padCount; padIndex++) {
            int slot = items.size() + padIndex;
            ViewGroup gridHost = this.categoryGrid;
            if (gridHost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("categoryGrid");
                throw null;
            }
            View pad = new View(activity);
            // INVISIBLE (4) keeps the cell's space. The placeholder is not focusable and is hidden
            // from accessibility (2), so D-pad navigation and screen readers skip it.
            pad.setVisibility(4);
            pad.setFocusable(false);
            pad.setClickable(false);
            pad.setImportantForAccessibility(2);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(slot / columns),
                    GridLayout.spec(slot % columns, 1.0F));
            params.width = 0;
            params.height = ViewUtils.dpToPx(tv ? 84 : 108, activity);
            params.setMargins(margin, margin, margin, margin);
            gridHost.addView(pad, params);
        }
        Long scrollTarget = focusedId == null ? this.currentCategoryId : focusedId;
        View gridView = this.categoryGrid;
        if (gridView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryGrid");
            throw null;
        }
        // The scroll is posted so that it runs after the new cards have been laid out; the target
        // is the previously focused card, or else the selected category.
        gridView.post(new MessageDispatcher(5, this, scrollTarget));
    }

    /**
     * Rebuilds every row of the episode list. focusId, when given, is the row to focus afterwards;
     * otherwise the id of the row that currently has focus is kept.
     */
    public final void renderEpisodes(Long focusId) {
        MainActivity activity = this.activity;
        Number targetId;
        if (focusId == null) {
            View currentFocus = activity.getCurrentFocus();
            Object tag;
            if (currentFocus != null) {
                tag = currentFocus.getTag();
            } else {
                tag = null;
            }
            EpisodeTag episodeTag;
            if (tag instanceof EpisodeTag) {
                episodeTag = (EpisodeTag) tag;
            } else {
                episodeTag = null;
            }
            if (episodeTag != null) {
                targetId = episodeTag.id;
            } else {
                targetId = null;
            }
        } else {
            targetId = focusId;
        }
        // The three id maps point at views of the old rows, so they are emptied before the column
        // is cleared and refilled with new rows.
        LinkedHashMap bars = this.progressBars;
        bars.clear();
        LinkedHashMap episodeBars = this.episodeProgressBars;
        episodeBars.clear();
        LinkedHashMap titleViews = this.episodeTitleViews;
        titleViews.clear();
        ViewGroup column = this.episodeColumn;
        if (column == null) {
            Intrinsics.throwUninitializedPropertyAccessException("episodeColumn");
            throw null;
        }
        column.removeAllViews();
        ArrayList list = this.episodes;
        // With no episodes and no load running, a single text line replaces the list. While a load
        // is running, the column is simply left empty.
        if (list.isEmpty() && !this.episodesLoading) {
            ViewGroup column1 = this.episodeColumn;
            if (column1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("episodeColumn");
                throw null;
            }
            String loadingText = activity.getString(2131624339);
            column1.addView(ViewUtils.createTextViewWithDefaults(activity, loadingText, 13.0F, this.secondaryTextColor(), false, 16));
            return;
        }
        int index = 0;
        for (Object o : list) {
            int next = index + 1;
            if (index < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            PodcastEpisode episode = (PodcastEpisode) o;
            PodcastEpisode current = this.currentEpisode;
            boolean isCurrent;
            if (current != null) {
                long episodeId = episode.episodeId;
                if (current.episodeId == episodeId) {
                    isCurrent = true;
                } else {
                    isCurrent = false;
                }
            } else {
                isCurrent = false;
            }
            // Linear search by podcastId. An episode whose podcast is not in podcasts uses
            // selectedPodcast instead, which may itself be null.
            Iterator iterator = this.podcasts.iterator();
            Object o1;
            Object o2;
            do {
                if (!iterator.hasNext()) {
                    o2 = null;
                    break;
                }
                o2 = o1 = iterator.next();
            } while (((PodcastItem) o1).id != episode.podcastId);
            PodcastItem podcast = (PodcastItem) o2;
            if (podcast == null) {
                podcast = this.selectedPodcast;
            }
            LinearLayout row = new LinearLayout(activity);
            row.setTag(new EpisodeTag(episode.episodeId));
            row.setOrientation(0);
            row.setGravity(16);
            row.setPadding(ViewUtils.dpToPx(8, activity), ViewUtils.dpToPx(6, activity),
                    ViewUtils.dpToPx(12, activity), ViewUtils.dpToPx(6, activity));
            row.setFocusable(true);
            row.setFocusableInTouchMode(true);
            row.setClickable(true);
            row.setBackground(this.buildEpisodeBackground(isCurrent, false));
            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder shows until loadSingleImage replaces it. The episode's own image
            // takes precedence over the podcast cover.
            cover.setImageResource(2131165205);
            String imageUrl = episode.imageUrl;
            if (imageUrl == null) {
                if (podcast != null) {
                    imageUrl = podcast.coverUrl;
                } else {
                    imageUrl = null;
                }
            }
            if (imageUrl != null) {
                ViewUtils.loadSingleImage(imageUrl, cover);
            }
            row.addView(cover, new LinearLayout.LayoutParams(ViewUtils.dpToPx(42, activity), ViewUtils.dpToPx(42, activity)));
            // The play glyph and the equalizer share one 34dp slot. Both are created visible here,
            // the equalizer only for the current episode; refreshEpisodeHighlights after the loop
            // hides the current row's glyph.
            TextView playGlyph = ViewUtils.createTextView(activity, "\u25b6", 14.0F, -1, true, 17);
            EqualizerView equalizer = new EqualizerView(activity, this.darkTheme);
            equalizer.setVisibility(isCurrent ? 0 : 8);
            StreamPlayer playing;
            boolean isActive;
            if (isCurrent && (playing = this.player) != null && playing.isPlaying()) {
                isActive = true;
            } else {
                isActive = false;
            }
            // The view is touched only when the animating state changes; starting the animation
            // also requests a redraw on the next animation frame.
            if (equalizer.animating != isActive) {
                equalizer.animating = isActive;
                equalizer.setAlpha(isActive ? 1.0F : 0.72F);
                equalizer.invalidate();
                if (isActive) {
                    equalizer.postInvalidateOnAnimation();
                }
            }
            long episodeId = episode.episodeId;
            titleViews.put(episodeId, playGlyph);
            episodeBars.put(episodeId, equalizer);
            ViewGroup group = new FrameLayout(activity);
            group.addView(playGlyph, new FrameLayout.LayoutParams(-1, -1));
            group.addView(equalizer, new FrameLayout.LayoutParams(ViewUtils.dpToPx(23, activity),
                    ViewUtils.dpToPx(21, activity), 17));
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(34, activity),
                    ViewUtils.dpToPx(34, activity));
            ViewUtils.applyMargins(iconParams, ViewUtils.dpToPx(9, activity), 0, ViewUtils.dpToPx(11, activity), 0, 10);
            row.addView(group, iconParams);
            LinearLayout textColumn = new LinearLayout(activity);
            textColumn.setOrientation(1);
            textColumn.setGravity(16);
            TextView titleView = ViewUtils.createTextViewWithDefaults(activity, episode.title, 13.0F, -1, true, 16);
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            textColumn.addView(titleView);
            String podcastTitle;
            if (podcast != null) {
                podcastTitle = podcast.title;
            } else {
                podcastTitle = null;
            }
            if (podcastTitle == null) {
                podcastTitle = "";
            }
            String author;
            if (podcast != null) {
                author = podcast.author;
            } else {
                author = null;
            }
            if (author == null) {
                author = "";
            }
            // The podcast title and author are joined with " • ", dropping blank parts, so an
            // unknown podcast gives an empty meta line.
            Iterable parts = ArrayUtils2.asList(new String[]{podcastTitle, author});
            ArrayList filtered = new ArrayList();
            for (Object o5 : parts) {
                Object o6;
                Object o7 = o6 = o5;
                if (!StringUtils.isBlank((String) o6)) {
                    filtered.add(o7);
                }
            }
            TextView metaView = ViewUtils.createTextViewWithDefaults(activity,
                    ListUtils.joinToString(filtered, "  \u2022  ", null, 62), 11.0F, this.secondaryTextColor(), false, 16);
            metaView.setMaxLines(1);
            metaView.setEllipsize(TextUtils.TruncateAt.END);
            textColumn.addView(metaView);
            // The bar value is in thousandths: the stored progress percent × 10 when it is
            // positive, otherwise position × 1000 / duration. For example, progress 37 gives 370,
            // and progress 0 with 90 s of 600 s gives 150.
            HomeContentItem progressItem = (HomeContentItem) this.progressByEpisode.get(episodeId);
            int progressMs;
            computeProgress:
            {
                if (progressItem != null) {
                    int storedProgress = progressItem.progress;
                    Integer progressValue = storedProgress;
                    if (storedProgress <= 0) {
                        progressValue = null;
                    }
                    if (progressValue != null) {
                        progressMs = progressValue.intValue() * 10;
                        break computeProgress;
                    }
                }
                progressMs = (progressItem != null ? progressItem.duration : 0) > 0
                        ? (int) ((progressItem != null ? progressItem.position : 0) * 1000L / (progressItem != null ? progressItem.duration : 1)) : 0;
            }
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            bar.setProgress(MathUtils.coerceIn(progressMs, 0, 1000));
            // INVISIBLE rather than GONE, so rows with and without progress keep the same height.
            bar.setVisibility(bar.getProgress() > 0 ? 0 : 4);
            ViewUtils.tintProgressBar(bar);
            bars.put(episodeId, bar);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(3, activity));
            ViewUtils.applyMargins(barParams, 0, ViewUtils.dpToPx(4, activity), ViewUtils.dpToPx(12, activity), 0, 9);
            textColumn.addView(bar, barParams);
            row.addView(textColumn, new LinearLayout.LayoutParams(0, -1, 1.0F));
            Number durationNumber = episode.durationSeconds;
            String durationText;
            if (durationNumber != null) {
                durationText = formatDuration(durationNumber.intValue());
            } else {
                durationText = null;
            }
            TextView durationView = ViewUtils.createTextView(activity, durationText == null ? "" : durationText, 11.0F,
                    this.secondaryTextColor(), true, 21);
            row.addView(durationView, new LinearLayout.LayoutParams(ViewUtils.dpToPx(70, activity), -1));
            // The date column shows the first ten characters of sourcePublishedAt, or of
            // publishedAt when that is null, and is empty when both are null.
            String sourceDate = episode.sourcePublishedAt;
            String dateText;
            if (sourceDate != null) {
                dateText = StringUtils.take(10, sourceDate);
            } else {
                String published = episode.publishedAt;
                dateText = published != null ? StringUtils.take(10, published) : "";
            }
            TextView dateView = ViewUtils.createTextView(activity, dateText, 11.0F, this.secondaryTextColor(), false, 21);
            LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(92, activity), -1);
            ViewUtils.applyMargins(dateParams, ViewUtils.dpToPx(12, activity), 0, 0, 0, 14);
            row.addView(dateView, dateParams);
            int rowIndex;
            // The row's index in episodes is passed to the focus and key listeners so they can
            // position and navigate within the list.
            row.setOnFocusChangeListener(new FocusStyleListener4(this, episode, rowIndex = index, 2));
            row.setOnClickListener(new EpisodeClickListener2(this, episode, 0));
            row.setOnKeyListener(new KeyNavigationListener2(rowIndex, 1, this));
            ViewGroup column2 = this.episodeColumn;
            if (column2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("episodeColumn");
                throw null;
            }
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1,
                    ViewUtils.dpToPx(ViewUtils.isAndroidTv(activity) ? 58 : 62, activity));
            ViewUtils.applyMargins(rowParams, 0, 0, 0, ViewUtils.dpToPx(4, activity), 7);
            column2.addView(row, rowParams);
            index = next;
        }
        this.refreshEpisodeHighlights();
        // A pending scroll request on the detail screen takes precedence over the remembered
        // focus. The flag is cleared only once a first row exists.
        if (this.scrollPending && this.currentScreen == HomeSection.DETAIL) {
            ViewGroup column2 = this.episodeColumn;
            if (column2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("episodeColumn");
                throw null;
            }
            View firstChild = column2.getChildAt(0);
            if (firstChild != null) {
                this.scrollPending = false;
                firstChild.post(new FocusRunnable(firstChild, 8));
            }
        } else if (targetId != null) {
            long targetValue = targetId.longValue();
            LinearLayout column2 = this.episodeColumn;
            if (column2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("episodeColumn");
                throw null;
            }
            // Finds the rebuilt row whose EpisodeTag matches the target id and focuses it in a
            // posted runnable, after the row is attached. With no match, focus is left alone.
            java.util.Iterator viewIterator = ViewGroupChildVisitorKt.childViews(column2).iterator();
            EpisodeTag episodeTag;
            Object o;
            do {
                if (!viewIterator.hasNext()) {
                    o = null;
                    break;
                }
                Object o1;
                o = o1 = viewIterator.next();
                Object tag = ((View) o1).getTag();
                if (tag instanceof EpisodeTag) {
                    episodeTag = (EpisodeTag) tag;
                } else {
                    episodeTag = null;
                }
            } while ((episodeTag != null && episodeTag.id == targetValue ? 1 : 0) == 0);
            View match = (View) o;
            if (match != null) {
                match.post(new FocusRunnable(match, 9));
            }
            return;
        }
    }

    /**
     * Rebuilds the horizontal strip of podcast cards from podcasts. Focus is restored the same way
     * as in renderEpisodes, from focusId or the focused card's PodcastTag.
     */
    public final void renderPodcasts(Long focusId) {
        MainActivity activity = this.activity;
        boolean tv = ViewUtils.isAndroidTv(activity);
        Number targetId;
        if (focusId == null) {
            View currentFocus = activity.getCurrentFocus();
            Object tag;
            if (currentFocus != null) {
                tag = currentFocus.getTag();
            } else {
                tag = null;
            }
            PodcastTag podcastTag;
            if (tag instanceof PodcastTag) {
                podcastTag = (PodcastTag) tag;
            } else {
                podcastTag = null;
            }
            if (podcastTag != null) {
                targetId = podcastTag.id;
            } else {
                targetId = null;
            }
        } else {
            targetId = focusId;
        }
        ViewGroup column = this.podcastColumn;
        if (column == null) {
            Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
            throw null;
        }
        column.removeAllViews();
        ArrayList list = this.podcasts;
        if (list.isEmpty() && !this.podcastsLoading) {
            Long categoryId = this.currentCategoryId;
            // The empty-strip message depends on the entry: the heart entry (Long.MIN_VALUE) has
            // its own string, and every other category shares a second one.
            String emptyText = categoryId == null || categoryId.longValue() != Long.MIN_VALUE ? activity.getString(2131624340) : activity.getString(2131624382);
            ViewGroup column1 = this.podcastColumn;
            if (column1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
                throw null;
            }
            column1.addView(ViewUtils.createTextViewWithDefaults(activity, emptyText, 13.0F, this.secondaryTextColor(), false, 16));
            return;
        }
        int index = 0;
        for (Object o : list) {
            int next = index + 1;
            if (index < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            PodcastItem podcast = (PodcastItem) o;
            PodcastItem selected = this.selectedPodcast;
            boolean isSelected;
            if (selected != null) {
                long podcastId = podcast.id;
                if (selected.id == podcastId) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
            } else {
                isSelected = false;
            }
            LinearLayout card = new LinearLayout(activity);
            card.setTag(new PodcastTag(podcast.id));
            card.setOrientation(1);
            card.setPadding(0, 0, 0, 0);
            card.setFocusable(true);
            card.setFocusableInTouchMode(true);
            card.setClickable(true);
            card.setBackground(this.podcastCardBackground(isSelected, false));
            card.setForeground(this.podcastCardForeground(isSelected, false));
            card.setClipToOutline(true);
            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setImageResource(2131165205);
            int[] gradient = this.darkTheme ? new int[]{Color.rgb(234, 91, 184), Color.rgb(70, 178, 224)}
                    : new int[]{Color.rgb(66, 35, 91), Color.rgb(24, 37, 61)};
            // The cover background uses a fixed 9dp corner radius. The coverRadius variable ends
            // up only as the text column's bottom padding: 9dp on TV and 11dp elsewhere.
            int coverRadius = 9;
            cover.setBackground(ViewUtils.createGradientDrawable(gradient, ViewUtils.dpToPx(9, activity), null, 1));
            String coverUrl = podcast.coverUrl;
            if (coverUrl != null) {
                ViewUtils.loadSingleImage(coverUrl, cover);
            }
            card.addView(cover, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(tv ? 92 : 128, activity)));
            LinearLayout textColumn = new LinearLayout(activity);
            textColumn.setOrientation(1);
            int padLeft = ViewUtils.dpToPx(7, activity);
            int padTop = ViewUtils.dpToPx(tv ? 8 : 10, activity);
            int padRight = ViewUtils.dpToPx(9, activity);
            int padBottomDp = 11;
            if (!tv) {
                coverRadius = 11;
            }
            textColumn.setPadding(padLeft, padTop, padRight, ViewUtils.dpToPx(coverRadius, activity));
            float titleSize = tv ? 13.0F : 15.0F;
            TextView titleView = ViewUtils.createTextViewWithDefaults(activity, podcast.title, titleSize, -1, true, 16);
            titleView.setMaxLines(1);
            TextUtils.TruncateAt ellipsis = TextUtils.TruncateAt.END;
            titleView.setEllipsize(ellipsis);
            textColumn.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
            // Subtitle falls back from the author to the host names, then to the language code.
            String subtitle = podcast.author;
            if (StringUtils.isBlank(subtitle)) {
                PropertySelector selector = PropertySelector.CARD_SUBTITLE;
                subtitle = ListUtils.joinToString(podcast.hosts, ", ", selector, 30);
            }
            if (StringUtils.isBlank(subtitle)) {
                Locale locale = Locale.ROOT;
                subtitle = podcast.language.toUpperCase(locale);
            }
            // subtitleSize (10sp, or 9sp on TV) is used for the count line further down. The
            // subtitle itself uses subtitleSizeTv: 10sp on TV and 12sp elsewhere.
            float subtitleSize = 10.0F;
            float subtitleSizeTv = tv ? 10.0F : 12.0F;
            TextView subtitleView = ViewUtils.createTextViewWithDefaults(activity, subtitle, subtitleSizeTv,
                    this.secondaryTextColor(), false, 16);
            subtitleView.setMaxLines(1);
            subtitleView.setEllipsize(ellipsis);
            LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(subtitleParams, 0, ViewUtils.dpToPx(tv ? 4 : 5, activity), 0, 0, 13);
            textColumn.addView(subtitleView, subtitleParams);
            LinkedHashMap counts = this.podcastCounts;
            long podcastId = podcast.id;
            // A count stored in podcastCounts overrides the PodcastItem's own episodeCount.
            Number countNumber = (Integer) counts.get(podcastId);
            if (countNumber == null) {
                countNumber = podcast.episodeCount;
            }
            AbstractMap favorites = this.favoritePodcastIds;
            // The extra line appears when a count is known or the podcast is a favorite. A
            // favorite with 12 episodes shows "♥", two spaces and the formatted count string in
            // the accent colour; a non-favorite shows only the count in the secondary colour.
            if (countNumber != null || favorites.containsKey(podcastId)) {
                String countText;
                if (countNumber != null) {
                    countText = activity.getString(2131624374, formatNumber(countNumber.intValue()));
                } else {
                    countText = null;
                }
                String heart = "";
                if (countText == null) {
                    countText = "";
                }
                if (favorites.containsKey(podcastId)) {
                    heart = "\u2665";
                }
                Iterable countParts = ArrayUtils2.asList(new String[]{heart, countText});
                ArrayList countList = new ArrayList();
                for (Object o1 : countParts) {
                    Object o2;
                    Object o3 = o2 = o1;
                    if (!StringUtils.isBlank((String) o2)) {
                        countList.add(o3);
                    }
                }
                String metaLine = ListUtils.joinToString(countList, "  ", null, 62);
                if (tv) {
                    subtitleSize = 9.0F;
                }
                TextView metaView = ViewUtils.createTextViewWithDefaults(activity, metaLine, subtitleSize,
                        favorites.containsKey(Long.valueOf(podcastId)) ? this.accentColor() : this.secondaryTextColor(),
                        false, 16);
                metaView.setMaxLines(1);
                metaView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams metaParams = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(metaParams, 0, ViewUtils.dpToPx(tv ? 5 : 7, activity), 0, 0, 13);
                textColumn.addView(metaView, metaParams);
            }
            card.addView(textColumn, new LinearLayout.LayoutParams(-1, 0, 1.0F));
            card.setOnFocusChangeListener(new CardFocusListener(this, podcast, cover, index, 1));
            card.setOnClickListener(new ClickHandler(21, this, podcast));
            card.setOnLongClickListener(new LongClickHandler(1, this, podcast));
            card.setOnKeyListener(new PlayerKeyListener(this, 0));
            ViewGroup column2 = this.podcastColumn;
            if (column2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
                throw null;
            }
            // Cards are 132×184dp on TV and 168×224dp elsewhere. padBottomDp is used as the right
            // margin: 11dp on TV and 15dp elsewhere.
            ViewGroup.MarginLayoutParams cardParams = new LinearLayout.LayoutParams(
                    ViewUtils.dpToPx(tv ? 132 : 168, activity), ViewUtils.dpToPx(tv ? 184 : 224, activity));
            int marginLeft = ViewUtils.dpToPx(tv ? 3 : 5, activity);
            int marginTop = ViewUtils.dpToPx(tv ? 12 : 20, activity);
            if (!tv) {
                padBottomDp = 15;
            }
            cardParams.setMargins(marginLeft, marginTop, ViewUtils.dpToPx(padBottomDp, activity),
                    ViewUtils.dpToPx(tv ? 5 : 8, activity));
            column2.addView(card, cardParams);
            index = next;
        }
        // Finds the card whose PodcastTag id matches the target and focuses it in a posted
        // runnable; a card that is not found leaves focus unchanged.
        if (targetId != null) {
            long targetValue = targetId.longValue();
            LinearLayout column2 = this.podcastColumn;
            if (column2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
                throw null;
            }
            java.util.Iterator viewIterator = ViewGroupChildVisitorKt.childViews(column2).iterator();
            PodcastTag podcastTag;
            Object o;
            do {
                if (!viewIterator.hasNext()) {
                    o = null;
                    break;
                }
                Object o1;
                o = o1 = viewIterator.next();
                Object tag = ((View) o1).getTag();
                if (tag instanceof PodcastTag) {
                    podcastTag = (PodcastTag) tag;
                } else {
                    podcastTag = null;
                }
            } while (podcastTag == null || podcastTag.id != targetValue);
            View match = (View) o;
            if (match != null) {
                match.post(new FocusRunnable(match, 7));
            }
            return;
        }
    }

    /**
     * Records how far the episode has played, both in the profile's local history and in
     * HistoryStore. completed pins the position to the full duration, and force bypasses the
     * ten-second throttle.
     */
    public final void saveProgress(PodcastEpisode episode, boolean completed, boolean force) {
        LocalStore store = this.prefs;
        String sessionKey = store.getActiveProfileId();
        String profileId = this.sessionId;
        // Returns unless the store's active profile equals the sessionId this browser was created
        // with, so nothing is written while another profile is active.
        if (!Intrinsics.areEqual(sessionKey, profileId)) {
            return;
        }
        StreamPlayer playing = this.player;
        long zero = 0L;
        // The duration comes from the player when it reports more than zero whole seconds.
        // Otherwise it is the episode's declared duration, with negatives clamped to 0, or 0 when
        // none is declared.
        int seconds = (int) ((playing != null ? playing.getDuration() : 0L) / 1000L);
        Integer durationSeconds = seconds;
        if (seconds <= 0) {
            durationSeconds = null;
        }
        int totalSeconds;
        if (durationSeconds == null) {
            Integer declared = episode.durationSeconds;
            if (declared != null) {
                int declaredValue = declared;
                durationSeconds = declaredValue < 0 ? 0 : declaredValue;
            } else {
                durationSeconds = null;
            }
            if (durationSeconds == null) {
                totalSeconds = 0;
            } else {
                totalSeconds = durationSeconds;
            }
        } else {
            totalSeconds = durationSeconds;
        }
        StreamPlayer playing2 = this.player;
        int positionSeconds = (int) ((playing2 != null ? playing2.getCurrentPosition() : zero) / 1000L);
        // With completed and a known duration of, say, 600 s, the saved position is 600 whatever
        // the player reports.
        if (completed && totalSeconds > 0) {
            positionSeconds = totalSeconds;
        }
        LinkedHashMap ordinals = this.episodeOrdinals;
        // For example, if the last save was at 120 s, an unforced save at 127 s returns while one
        // at 130 s writes. An episode with no entry yet always writes.
        Integer lastSaved = (Integer) ordinals.get(episode.episodeId);
        // Unforced saves are skipped until playback has advanced at least ten seconds.
        if (!force && lastSaved != null && positionSeconds - lastSaved.intValue() < 10) {
            return;
        }
        // The podcast is looked up only for its cover URL, falling back to selectedPodcast; with
        // neither, the cover stays null.
        Iterator iterator = this.podcasts.iterator();
        Object o;
        long podcastId;
        do {
            boolean hasNext = iterator.hasNext();
            podcastId = episode.podcastId;
            if (!hasNext) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (((PodcastItem) o).id != podcastId);
        PodcastItem podcast = (PodcastItem) o;
        if (podcast == null) {
            podcast = this.selectedPodcast;
        }
        String coverUrl;
        if (podcast != null) {
            coverUrl = podcast.coverUrl;
        } else {
            coverUrl = null;
        }
        long now = System.currentTimeMillis();
        long episodeId = episode.episodeId;
        String itemId = "podcast:" + episodeId;
        String episodeIdText = String.valueOf(episodeId);
        Map orderMap;
        int percent;
        if (totalSeconds > 0) {
            orderMap = ordinals;
            // The percent is position × 100 / total, clamped to 0..100, so 150 s of 600 s gives
            // 25. With an unknown duration it stays 0.
            percent = MathUtils.coerceIn((int) (positionSeconds * 100L / totalSeconds), 0, 100);
        } else {
            orderMap = ordinals;
            percent = 0;
        }
        Long selectedId = this.currentCategoryId;
        String categoryText = selectedId != null ? selectedId.toString() : null;
        String podcastIdText = String.valueOf(podcastId);
        Integer episodeNumber = episode.seasonNumber;
        int season = episodeNumber != null ? episodeNumber.intValue() : 0;
        Integer number = episode.episodeNumber;
        int episodeNum = number != null ? number.intValue() : 0;
        String nowText = String.valueOf(now);
        String title = episode.title;
        // The record id is "podcast:" plus the episode id, with type "podcast_episode". Position
        // and duration are in seconds, and the category id is text or null.
        HomeContentItem item = new HomeContentItem(itemId, "podcast_episode", episodeIdText, title, positionSeconds,
                totalSeconds, percent, coverUrl, null, categoryText, podcastIdText, season, episodeNum, nowText);
        // The record is cached in memory before the writes, so renderEpisodes and playEpisode see
        // the new position at once.
        this.progressByEpisode.put(episodeId, item);
        List rows = G.e_2.r(item);
        // Stored rows whose contentId equals this episode id are dropped before saving, so the
        // profile's list keeps only the newest rows for each episode.
        ArrayList stored = store.getPodcastHistory(profileId);
        ArrayList kept = new ArrayList();
        for (Object o2 : stored) {
            Object o3;
            Object o4 = o3 = o2;
            if (!Intrinsics.areEqual(((HomeContentItem) o3).contentId, String.valueOf(episodeId))) {
                kept.add(o4);
            }
        }
        store.savePodcastHistory(profileId, ListUtils.concatLists(rows, kept));
        ProgressBar bar = (ProgressBar) this.progressBars.get(episodeId);
        if (bar != null) {
            // Only a row that is drawn right now is updated. item.progress is the percent,
            // multiplied by 10 for the bar's 0..1000 scale.
            bar.setProgress(MathUtils.coerceIn(item.progress * 10, 0, 1000));
            bar.setVisibility(bar.getProgress() > 0 ? 0 : 4);
        }
        // The pending entry is keyed "profile|podcast_episode|episodeId". It carries position and
        // duration in milliseconds, and uses empty strings where the category or cover is null.
        String pendingId = profileId + "|podcast_episode|" + episodeId;
        Long selected = this.currentCategoryId;
        String selectedText;
        if (selected != null) {
            selectedText = selected.toString();
        } else {
            selectedText = null;
        }
        String categoryValue = selectedText == null ? "" : selectedText;
        String coverText = coverUrl == null ? "" : coverUrl;
        long positionMs = positionSeconds * 1000L;
        long durationMs = 1000L * (long) totalSeconds;
        String podcastKey = String.valueOf(podcastId);
        Integer episodeSeason = episode.seasonNumber;
        Integer episodeNo = episode.episodeNumber;
        long episodeKey = episode.episodeId;
        PendingHistoryEntry entry = new PendingHistoryEntry(pendingId, profileId, "podcast_episode", episodeKey,
                categoryValue, title, coverText, "", positionMs, durationMs, completed, now, podcastKey, episodeSeason,
                episodeNo, 98304);
        this.historyStore.saveEntry(entry);
        Integer savedPosition = positionSeconds;
        // Recorded last, so the throttle measures from the most recent save that reached this
        // point.
        orderMap.put(episodeId, savedPosition);
    }

    /**
     * The gradient is the same in either state. Selection changes the stroke to white and the
     * final argument from 1 to 2.
     */
    public final GradientDrawable buildCardBackground(boolean selected) {
        MainActivity activity = this.activity;
        boolean dark = this.darkTheme;
        int radius = 1;
        int strokeColor = -1;
        if (dark) {
            return ViewUtils.createGradientDrawable(
                    new int[]{Color.argb(232, 84, 49, 132), Color.argb(224, 28, 84, 115)},
                    ViewUtils.dpToPx(16, activity),
                    !selected ? Color.argb(92, 255, 255, 255) : strokeColor,
                    selected ? 2 : radius
            );
        } else {
            return ViewUtils.createGradientDrawable(
                    new int[]{Color.argb(224, 55, 57, 64), Color.argb(211, 29, 31, 36)},
                    ViewUtils.dpToPx(16, activity),
                    !selected ? Color.argb(70, 255, 255, 255) : strokeColor,
                    selected ? 2 : radius
            );
        }
    }

    /**
     * Shows the category grid for languageCode, or the language picker when no language is set.
     * refresh posts a focus request once the grid is built.
     */
    public final void showCategories(boolean refresh) {
        String language = languageCode;
        if (language == null) {
            this.showLanguages(true);
            return;
        }
        ArrayList cached = categories;
        int requestChanged;
        // Categories already in memory are shown as they are and never trigger a reload here. Only
        // an empty list reads the cache and checks its age.
        if (cached.isEmpty()) {
            LocalStore store = prefs;
            store.getClass();
            String normalized = LocalStore.normalizeLanguage(language);
            // The cache key is per language, falling back to "fr" when normalizeLanguage returns
            // null, and per profile through buildProfileKey. The value is a JSON array string,
            // read as "[]" when absent.
            String categoryKeyBase = "podcast_categories_".concat(normalized == null ? "fr" : normalized);
            String scopedKey = LocalStore.buildProfileKey(sessionId, categoryKeyBase);
            SharedPreferences storage = (SharedPreferences) store.storage;
            String raw = storage.getString(scopedKey, "[]");
            String rawJson = raw != null ? raw : "[]";
            Object parsed;
            try {
                parsed = new JSONArray(rawJson);
            } catch (Throwable e) {
                parsed = ErrorMapper.wrapFailure(e);
            }
            // JSON that fails to parse is treated as an empty array instead of being thrown.
            JSONArray array = (JSONArray) (Result.exceptionOrNull(parsed) != null ? new JSONArray() : parsed);
            IntRange range = MathUtils.until(0, array.length());
            ArrayList list = new ArrayList();
            Iterator iterator = range.iterator();
            while (((IntProgressionIterator) iterator).hasNext()) {
                JSONObject object = array.optJSONObject(((IntProgressionIterator) iterator).nextInt());
                RadioCategory category;
                // An entry is kept only when it is an object with an id above zero and a non-blank
                // name; "parent" becomes null when its JSON value is null.
                if (object != null) {
                    long optId = object.optLong("id", 0L);
                    String optName = object.optString("name");
                    if (optId > 0L) {
                        if (!StringUtils.isBlank(optName)) {
                            String slug = object.optString("slug");
                            Long parentId = object.isNull("parent") ? null : Long.valueOf(object.optLong("parent"));
                            category = new RadioCategory(optId, parentId, optName, slug);
                        } else {
                            category = null;
                        }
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
            long savedAt = storage.getLong(scopedKey + "_saved_at", 0L);
            cached.clear();
            cached.addAll(list);
            // The cached categories are refreshed once they are older than six hours.
            long age = System.currentTimeMillis() - savedAt;
            // A reload is also requested when there is no timestamp or the age is negative, for
            // example after the clock moved back. Saved seven hours ago, the age is 25 200 000 ms,
            // which is at least 21 600 001, so a reload starts; exactly six hours still counts as
            // fresh.
            if (savedAt <= 0L || 0L > age || age >= 21600001L) {
                requestChanged = 1;
            } else {
                requestChanged = 0;
            }
        } else {
            requestChanged = 0;
        }
        // Entering the grid bumps podcastRequest, so podcast jobs from before no longer match. It
        // also clears podcastsLoading, so a later loadPodcasts(false) is not held up.
        currentScreen = HomeSection.CATEGORIES;
        podcastRequest++;
        podcastsLoading = false;
        ScrollDelayTask pending = sleepTimer;
        Handler handler = mainHandler;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        TextView title = headerTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
        MainActivity activity = this.activity;
        title.setText(activity.getString(2131624395));
        TextView subtitle = headerSubtitle;
        if (subtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerSubtitle");
            throw null;
        }
        Locale locale = Locale.ROOT;
        String upperLanguage = language.toUpperCase(locale);
        subtitle.setText(upperLanguage + "  \u2022  " + activity.getString(2131624041));
        View search = searchInput;
        if (search == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchInput");
            throw null;
        }
        int hidden = 8;
        search.setVisibility(8);
        ViewGroup host = libraryHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryHost");
            throw null;
        }
        host.removeAllViews();
        ViewGroup hostAgain = libraryHost;
        if (hostAgain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryHost");
            throw null;
        }
        boolean tv = ViewUtils.isAndroidTv(activity);
        ScrollView scroll = new ScrollView(activity);
        scroll.setVerticalScrollBarEnabled(true);
        scroll.setFillViewport(true);
        scroll.setClipToPadding(false);
        scroll.setPadding(ViewUtils.dpToPx(!tv ? 5 : 3, activity),
                ViewUtils.dpToPx(tv ? 5 : 8, activity), ViewUtils.dpToPx(!tv ? 5 : 3, activity),
                ViewUtils.dpToPx(!tv ? 12 : hidden, activity));
        GridLayout grid = new GridLayout(activity);
        // The column count must match the one renderCategories computes for its row and column
        // specs.
        grid.setColumnCount(tv ? 2 : 5);
        grid.setAlignmentMode(0);
        grid.setUseDefaultMargins(false);
        grid.setClipChildren(false);
        categoryGrid = grid;
        scroll.addView(grid, new FrameLayout.LayoutParams(-1, -2));
        hostAgain.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
        renderCategories();
        if (refresh) {
            handler.post(new FocusRequestRunnable(this, 1));
        }
        // Cached cards are drawn first, and a stale or missing cache then starts a reload of page
        // 1. loadCategories drops the call unless the trimmed, lower-cased language still equals
        // languageCode.
        if (requestChanged != 0) {
            loadCategories(1, language);
        }
    }

    /**
     * Resets to the language picker. It bumps categoryRequest and podcastRequest, forgets the
     * language, category and both category lists, and builds one row of fr, ar and en cards.
     */
    public final void showLanguages(boolean refresh) {
        currentScreen = HomeSection.LANGUAGE;
        categoryRequest++;
        podcastRequest++;
        int index = 0;
        podcastsLoading = false;
        ScrollDelayTask pending = sleepTimer;
        if (pending != null) {
            this.mainHandler.removeCallbacks(pending);
        }
        languageCode = null;
        currentCategoryId = null;
        categories.clear();
        selectedCategories.clear();
        TextView title = headerTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
        MainActivity activity = this.activity;
        title.setText(activity.getString(2131624395));
        TextView subtitle = headerSubtitle;
        if (subtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerSubtitle");
            throw null;
        }
        subtitle.setText(activity.getString(2131624372));
        View search = searchInput;
        if (search == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchInput");
            throw null;
        }
        search.setVisibility(8);
        ViewGroup host = libraryHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryHost");
            throw null;
        }
        host.removeAllViews();
        boolean tv = ViewUtils.isAndroidTv(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(1);
        layout.setGravity(17);
        layout.setClipChildren(false);
        layout.setClipToPadding(false);
        String heading = activity.getString(2131624381);
        ViewGroup group = (ViewGroup) layout;
        group.addView(ViewUtils.createTextView(
                activity, heading, tv ? 23.0F : 30.0F, -1, true, 17));
        String hint = activity.getString(2131624380);
        TextView hintView = ViewUtils.createTextView(activity, hint, tv ? 11.0F : 14.0F,
                secondaryTextColor(), false, 17);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(hintParams, 0, ViewUtils.dpToPx(8, activity), 0, ViewUtils.dpToPx(tv ? 18 : 28, activity), 5);
        group.addView(hintView, hintParams);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(0);
        row.setGravity(17);
        row.setClipChildren(false);
        row.setClipToPadding(false);
        row.setPadding(0, ViewUtils.dpToPx(10, activity), 0, ViewUtils.dpToPx(10, activity));
        Iterable languages = ArrayUtils2.asList(new LanguageOption[]{new LanguageOption("fr", "FR", activity.getString(2131624163)),
                new LanguageOption("ar", "AR", activity.getString(2131623975)),
                new LanguageOption("en", "EN", activity.getString(2131624129))});
        ArrayList cards = new ArrayList(CollectionUtils.toMutableList(languages));
        for (LanguageOption option : (Iterable<LanguageOption>) languages) {
            String code = option.code;
            String shortName = option.shortName;
            String fullName = option.fullName;
            // Clicking a card runs ClickAction 12 with that card's language code, wrapped in
            // MultiClickListener.
            ClickAction action = new ClickAction(12, this, code);
            boolean tvCard = ViewUtils.isAndroidTv(activity);
            float shortSize = tvCard ? 23.0F : 27.0F;
            TextView codeView = ViewUtils.createTextView(activity, shortName, shortSize, accentColor(), true, 17);
            TextView nameView = ViewUtils.createTextView(activity, fullName, tvCard ? 13.0F : 15.0F,
                    -1, true, 17);
            LinearLayout card = new LinearLayout(activity);
            card.setId(View.generateViewId());
            card.setOrientation(1);
            card.setGravity(17);
            card.setFocusable(true);
            card.setFocusableInTouchMode(true);
            card.setClickable(true);
            card.setBackground(languageCardBackground(false));
            card.addView(codeView);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(nameParams, 0, ViewUtils.dpToPx(9, activity), 0, 0, 13);
            card.addView(nameView, nameParams);
            card.setOnFocusChangeListener(new FocusHighlightListener(this, codeView, nameView));
            card.setOnClickListener(new MultiClickListener(12, action));
            card.setOnKeyListener(new PlayerKeyListener(this, 1));
            cards.add(card);
        }
        Iterator iterator = cards.iterator();
        int cardWidth;
        while (true) {
            boolean hasNext = iterator.hasNext();
            cardWidth = 122;
            if (!hasNext) {
                break;
            }
            Object o = iterator.next();
            int next = index + 1;
            if (index < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            View cardView = (View) o;
            // Neighbouring cards are linked through ids from generateViewId, so left and right
            // D-pad moves stay within the row.
            if (index > 0) {
                cardView.setNextFocusLeftId(((View) cards.get(index - 1)).getId());
            }
            if (index < ArrayUtils2.lastIndex(cards)) {
                cardView.setNextFocusRightId(((View) cards.get(next)).getId());
            }
            // Cards are 122dp wide on TV and 190dp elsewhere. On TV the row height reuses the
            // 122dp value; elsewhere it is 138dp.
            cardWidth = !tv ? 190 : cardWidth;
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                    ViewUtils.dpToPx(cardWidth, activity), ViewUtils.dpToPx(tv ? 102 : 118, activity));
            ViewUtils.applyMargins(cardParams, ViewUtils.dpToPx(8, activity), 0, ViewUtils.dpToPx(8, activity), 0, 10);
            row.addView(cardView, cardParams);
            index = next;
        }
        group.addView(row, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(!tv ? 138 : cardWidth, activity)));
        ViewGroup hostAgain = libraryHost;
        if (hostAgain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryHost");
            throw null;
        }
        hostAgain.addView(group, new FrameLayout.LayoutParams(-1, -1));
        // With refresh, FocusRunnable2 receives the card list in a runnable posted on the first
        // card.
        if (refresh) {
            View first = (View) ListUtils.firstOrNull(cards);
            if (first != null) {
                first.post(new FocusRunnable2(2, cards));
            }
        }
    }

    /**
     * Builds the detail page: a header with cover, title, host line, status line, description and
     * favorite toggle, followed by an empty episode list in episodeColumn for renderEpisodes to
     * fill. It neither changes selectedPodcast nor starts an episode load.
     */
    public final void showPodcastDetail(PodcastItem podcast) {
        currentScreen = HomeSection.DETAIL;
        TextView title = headerTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
        String podcastTitle = podcast.title;
        title.setText(podcastTitle);
        TextView subtitle = headerSubtitle;
        if (subtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerSubtitle");
            throw null;
        }
        String author = podcast.author;
        boolean authorBlank = StringUtils.isBlank(author);
        MainActivity activity = this.activity;
        ArrayList hosts = podcast.hosts;
        String subtitleText;
        // The header subtitle is the author, else the host names, else a fixed fallback string.
        // The host line inside the page has no such fallback and can be empty.
        if (authorBlank) {
            subtitleText = ListUtils.joinToString(hosts, ", ", PropertySelector.HEADER_SUBTITLE, 30);
            if (StringUtils.isBlank(subtitleText)) {
                subtitleText = activity.getString(2131624371);
            }
        } else {
            subtitleText = author;
        }
        subtitle.setText(subtitleText);
        View search = searchInput;
        if (search == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchInput");
            throw null;
        }
        search.setVisibility(8);
        ViewGroup host = libraryHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryHost");
            throw null;
        }
        host.removeAllViews();
        ViewGroup hostAgain = libraryHost;
        if (hostAgain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryHost");
            throw null;
        }
        boolean tv = ViewUtils.isAndroidTv(activity);
        LinearLayout layout = ViewHelpers.createOrientedLayout(activity, 1);
        layout.setPadding(ViewUtils.dpToPx(7, activity), 0, ViewUtils.dpToPx(7, activity), 0);
        LinearLayout header = ViewHelpers.createGravityLayout(activity, 0, 16);
        header.setPadding(ViewUtils.dpToPx(tv ? 8 : 12, activity), ViewUtils.dpToPx(tv ? 7 : 10, activity),
                ViewUtils.dpToPx(tv ? 10 : 14, activity), ViewUtils.dpToPx(tv ? 7 : 10, activity));
        header.setBackground(panelBackground(false));
        ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImageResource(2131165205);
        String coverUrl = podcast.coverUrl;
        if (coverUrl != null) {
            ViewUtils.loadSingleImage(coverUrl, cover);
        }
        header.addView(cover, new LinearLayout.LayoutParams(ViewUtils.dpToPx(tv ? 86 : 112, activity), ViewUtils.dpToPx(tv ? 86 : 112, activity)));
        LinearLayout info = new LinearLayout(activity);
        info.setOrientation(1);
        info.setGravity(16);
        ViewGroup headerGroup = (ViewGroup) header;
        ViewGroup rootGroup = (ViewGroup) layout;
        TextView titleView = ViewUtils.createTextViewWithDefaults(activity, podcastTitle, tv ? 20.0F : 25.0F, -1, true, 16);
        titleView.setMaxLines(1);
        TextUtils.TruncateAt ellipsis = TextUtils.TruncateAt.END;
        titleView.setEllipsize(ellipsis);
        info.addView(titleView);
        String hostLine = StringUtils.isBlank(author) ? ListUtils.joinToString(hosts, ", ", PropertySelector.DETAIL_HOSTS, 30) : author;
        float hostSize = tv ? 11.0F : 13.0F;
        int accent = this.accentColor();
        ViewGroup infoGroup = (ViewGroup) info;
        TextView hostView = ViewUtils.createTextViewWithDefaults(activity, hostLine, hostSize, accent, true, 16);
        hostView.setMaxLines(1);
        hostView.setEllipsize(ellipsis);
        LinearLayout.LayoutParams hostParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(hostParams, 0, ViewUtils.dpToPx(3, activity), 0, 0, 13);
        infoGroup.addView(hostView, hostParams);
        String followText = activity.getString(2131624207);
        TextView followView = ViewUtils.createTextViewWithDefaults(activity, followText, tv ? 10.0F : 12.0F, -1, true, 16);
        // detailMetaView and detailStatusView both start with the same status string that
        // loadPodcasts shows while loading.
        detailMetaView = followView;
        LinearLayout.LayoutParams followParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(followParams, 0, ViewUtils.dpToPx(3, activity), 0, 0, 13);
        infoGroup.addView(followView, followParams);
        String description = podcast.description;
        String descriptionText;
        if (StringUtils.isBlank(description)) {
            descriptionText = "";
        } else {
            // Descriptions may be HTML-escaped twice, so markup left after one pass is parsed again.
            String stripped = AttestationHelper.sanitizeHtml(description).toString();
            if (StringUtils.containsChar(stripped, '<') && StringUtils.containsChar(stripped, '>')) {
                stripped = AttestationHelper.sanitizeHtml(stripped).toString();
            }
            // Runs of whitespace, newlines included, collapse to single spaces and the ends are
            // trimmed. The two- or three-line ellipsized view then shows as much of the text as
            // fits.
            Pattern whitespace = Pattern.compile("\\s+");
            String collapsed = whitespace.matcher(stripped).replaceAll(" ");
            descriptionText = StringUtils.trim(collapsed).toString();
        }
        TextView descView = ViewUtils.createTextViewWithDefaults(activity, descriptionText, tv ? 10.0F : 12.0F,
                secondaryTextColor(), false, 16);
        descView.setMaxLines(tv ? 2 : 3);
        descView.setEllipsize(ellipsis);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(descParams, 0, ViewUtils.dpToPx(5, activity), 0, 0, 13);
        infoGroup.addView(descView, descParams);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
        ViewUtils.applyMargins(infoParams, ViewUtils.dpToPx(tv ? 10 : 16, activity), 0, 0, 0, 14);
        headerGroup.addView(info, infoParams);
        // The toggle's label comes from favoriteLabel, its click runs ClickAction 10 with this
        // podcast, and the button is stored in playerMoreButton.
        TextView toggle = favoriteLabelButton(favoriteLabel(podcast), false, new ClickAction(10, this, podcast));
        toggle.setTextSize(tv ? 10.0F : 12.0F);
        toggle.setOnKeyListener(new PlayerKeyListener(this, 2));
        playerMoreButton = toggle;
        LinearLayout.LayoutParams toggleParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(tv ? 92 : 126, activity), ViewUtils.dpToPx(tv ? 38 : 42, activity));
        ViewUtils.applyMargins(toggleParams, ViewUtils.dpToPx(tv ? 7 : 12, activity), 0, 0, 0, 14);
        headerGroup.addView(toggle, toggleParams);
        rootGroup.addView(header, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(tv ? 102 : 132, activity)));
        LinearLayout sectionRow = new LinearLayout(activity);
        sectionRow.setOrientation(0);
        sectionRow.setGravity(16);
        String episodesLabel = activity.getString(2131624145);
        sectionRow.addView(buildSectionHeader(episodesLabel), new LinearLayout.LayoutParams(0, -2, 1.0F));
        String countLabel = activity.getString(2131624207);
        TextView detailStatusView = ViewUtils.createTextView(activity, countLabel, tv ? 10.0F : 12.0F, secondaryTextColor(), false, 5);
        this.detailStatusView = detailStatusView;
        sectionRow.addView(detailStatusView, new LinearLayout.LayoutParams(0, -2, 1.0F));
        LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(sectionParams, 0, ViewUtils.dpToPx(8, activity), 0, ViewUtils.dpToPx(4, activity), 5);
        rootGroup.addView(sectionRow, sectionParams);
        ScrollView scroll = new ScrollView(activity);
        scroll.setVerticalScrollBarEnabled(true);
        scroll.setFillViewport(true);
        scroll.setClipToPadding(false);
        LinearLayout episodeList = new LinearLayout(activity);
        episodeList.setOrientation(1);
        episodeColumn = episodeList;
        scroll.addView(episodeList, new FrameLayout.LayoutParams(-1, -2));
        rootGroup.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        hostAgain.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        // Focus is requested in a posted runnable, after the new views are attached to
        // libraryHost.
        mainHandler.post(new FocusRequestRunnable(this, 2));
    }

    /**
     * Shows the podcast strip for the current category without starting a load. The status counts
     * podcasts already in memory, and the previously selected podcast is focused again, for
     * example after leaving its detail page.
     */
    public final void showPodcasts(boolean refresh) {
        String language = languageCode;
        if (language == null) {
            this.showLanguages(true);
            return;
        }
        currentScreen = HomeSection.PODCASTS;
        // Bumps episodeRequest and clears episodesLoading, so episode jobs started on the detail
        // page no longer match and a later load is not blocked.
        episodeRequest++;
        episodesLoading = false;
        TextView title = headerTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerTitle");
            throw null;
        }
        title.setText(this.currentTitle());
        TextView subtitle = headerSubtitle;
        if (subtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerSubtitle");
            throw null;
        }
        Locale locale = Locale.ROOT;
        String upperLanguage = language.toUpperCase(locale);
        MainActivity activity = this.activity;
        subtitle.setText(upperLanguage + "  \u2022  " + activity.getString(2131624395));
        View search = searchInput;
        if (search == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchInput");
            throw null;
        }
        Long categoryId = currentCategoryId;
        int hidden = 8;
        // The search box is visible (0) for every entry except the heart entry.
        search.setVisibility(categoryId == null || categoryId.longValue() != Long.MIN_VALUE ? 0 : 8);
        ViewGroup host = libraryHost;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryHost");
            throw null;
        }
        host.removeAllViews();
        ViewGroup hostAgain = libraryHost;
        if (hostAgain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("libraryHost");
            throw null;
        }
        boolean tv = ViewUtils.isAndroidTv(activity);
        LinearLayout layout = ViewHelpers.createOrientedLayout(activity, 1);
        layout.setPadding(ViewUtils.dpToPx(5, activity), ViewUtils.dpToPx(!tv ? 12 : hidden, activity),
                ViewUtils.dpToPx(5, activity), 0);
        ViewGroup group = (ViewGroup) ViewHelpers.createGravityLayout(activity, 0, 16);
        group.addView(buildSectionHeader(currentTitle()), new LinearLayout.LayoutParams(0, -2, 1.0F));
        String countLabel = activity.getString(2131624207);
        TextView statusView = ViewUtils.createTextViewWithDefaults(activity, countLabel, 12.0F, secondaryTextColor(), false, 16);
        podcastStatus = statusView;
        group.addView(statusView, new LinearLayout.LayoutParams(-2, -2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(params, 0, 0, 0, ViewUtils.dpToPx(!tv ? 14 : 11, activity), 7);
        layout.addView(group, params);
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setClipChildren(false);
        scroll.setClipToPadding(false);
        LinearLayout strip = new LinearLayout(activity);
        strip.setOrientation(0);
        strip.setClipChildren(false);
        // podcastColumn holds the horizontal strip of cards, not a vertical column.
        podcastColumn = strip;
        scroll.addView(strip, new ViewGroup.LayoutParams(-2, -1));
        layout.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        hostAgain.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        TextView status = podcastStatus;
        if (status == null) {
            Intrinsics.throwUninitializedPropertyAccessException("podcastStatus");
            throw null;
        }
        // The count reflects only the pages already loaded. For example, with 40 podcasts in
        // memory, the formatted number is 40.
        status.setText(activity.getString(2131624373, formatNumber(podcasts.size())));
        PodcastItem selected = selectedPodcast;
        renderPodcasts(selected != null ? Long.valueOf(selected.id) : null);
        if (refresh) {
            mainHandler.post(new FocusRequestRunnable(this, 0));
        }
    }

    /**
     * Pressed takes precedence over selected, and selected over plain. A pressed chip gets a
     * near-white fill, a white stroke and final argument 2.
     */
    public final GradientDrawable buildChipBackground(boolean selected, boolean pressed) {
        Integer white = -1;
        MainActivity activity = this.activity;
        if (this.darkTheme) {
            return pressed ? ViewUtils.createGradientDrawable(
                    new int[]{-1, Color.rgb(238, 242, 255)},
                    ViewUtils.dpToPx(13, activity), white, 2)
                    : selected ? ViewUtils.createGradientDrawable(
                    new int[]{Color.rgb(240, 91, 180), Color.rgb(121, 87, 218)},
                    ViewUtils.dpToPx(13, activity), Integer.valueOf(Color.argb(185, 255, 255, 255)), 1)
                    : ViewUtils.createGradientDrawable(
                            new int[]{Color.argb(235, 75, 48, 122), Color.argb(225, 35, 80, 111)},
                            ViewUtils.dpToPx(13, activity), Integer.valueOf(Color.argb(80, 255, 255, 255)), 1);
        }
        return pressed ? ViewUtils.createGradientDrawable(
                new int[]{-1, Color.rgb(231, 233, 238)},
                ViewUtils.dpToPx(13, activity), white, 2)
                : selected ? ViewUtils.createGradientDrawable(
                new int[]{accentColor(), Color.rgb(151, 35, 102)},
                ViewUtils.dpToPx(13, activity), Integer.valueOf(Color.argb(150, 255, 255, 255)), 1)
                : ViewUtils.createGradientDrawable(
                        new int[]{Color.argb(220, 65, 67, 74), Color.argb(215, 35, 37, 42)},
                        ViewUtils.dpToPx(13, activity), Integer.valueOf(Color.argb(55, 255, 255, 255)), 1);
    }

    /** Favorites need a signed-in account: the status line of the podcast list says so. */
    public final void showSignInRequired(boolean favorites) {
        // Clears the loading flag, so loadPodcasts(false) is not stopped by its in-progress guard.
        // The text is left unchanged when the status view has not been built.
        this.podcastsLoading = false;
        TextView status = this.podcastStatus;
        if (status != null) {
            status.setText(favorites ? "Connectez-vous pour voir vos favoris" : "Connectez-vous pour continuer");
        }
    }

    /**
     * Ends the sleep timer state, pauses the player if it is playing, resets the play button and
     * its click listener, hides the TV notification, and shows a toast.
     */
    public final void stopPlayback() {
        sleepDeadline = null;
        sleepEpisodeCount = null;
        sleepEndOfEpisode = false;
        autoPlayPending = true;
        StreamPlayer playing = player;
        // togglePlayPause would start a paused player, so it is called only while the player
        // reports that it is playing.
        if (playing != null && playing.isPlaying()) {
            StreamPlayer playing2 = player;
            if (playing2 != null) {
                playing2.togglePlayPause();
            }
        }
        TextView button = playPauseButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseButton");
            throw null;
        }
        button.setText("\u25b6");
        // The label refresh now shows the icon, because the deadline and end-of-episode flag were
        // cleared above.
        bindPlayPauseClick();
        updateSleepTimerLabel();
        MainActivity activity = this.activity;
        // The notification is removed only on TV; the toast appears on every device.
        if (ViewUtils.isAndroidTv(activity)) {
            ApiLambda unusedLambda = BackgroundAudioService.Companion;
            NotificationUpdater.stopNotification(activity);
        }
        Toast.makeText(activity, 2131624389, 0).show();
    }

    /**
     * Shows the media notification only on TV with both tablet and landscape layouts, while
     * episodeCursorBusy is false and an episode is current; paused is passed on unchanged.
     */
    public final void updatePlaybackNotification(boolean paused) {
        if (!this.episodeCursorBusy) {
            MainActivity activity = this.activity;
            if (ViewUtils.isAndroidTv(activity) && this.tabletLayout && this.landscapeLayout) {
                PodcastEpisode episode = this.currentEpisode;
                if (episode == null) {
                    return;
                }
                Iterator iterator = this.podcasts.iterator();
                Object o;
                do {
                    if (!iterator.hasNext()) {
                        o = null;
                        break;
                    }
                    o = iterator.next();
                } while (((PodcastItem) o).id != episode.podcastId);
                PodcastItem podcast = (PodcastItem) o;
                // The notification subtitle is the episode's podcast title, else the selected
                // podcast's title, else a fixed fallback string.
                String title;
                if (podcast != null) {
                    title = podcast.title;
                } else {
                    PodcastItem fallback = this.selectedPodcast;
                    if (fallback != null) {
                        title = fallback.title;
                    } else {
                        title = activity.getString(2131624371);
                    }
                }
                ApiLambda unusedLambda = BackgroundAudioService.Companion;
                PlaybackCommandHandler handler = new PlaybackCommandHandler(this, episode, title, 2);
                NotificationUpdater.showNotification(activity, episode.title, title, paused, true, handler);
                return;
            }
        }
    }

    /**
     * Repeated taps are ignored while the id is in pendingFavorites. Otherwise it submits a job
     * keyed "podcast-favorite-" plus the id, carrying the current favorite id, which is null for a
     * podcast not yet favorited.
     */
    public final void toggleFavorite(PodcastItem podcast) {
        Set pending = this.pendingFavorites;
        long podcastId = podcast.id;
        if (!pending.add(podcastId)) {
            return;
        }
        String favoriteId = (String) this.favoritePodcastIds.get(podcastId);
        MathUtils.submit(
                ViewHelpers.concatLong("podcast-favorite-", podcastId),
                new CoroutineTask(favoriteId, this, podcast, 13),
                23
        );
    }

    /**
     * Re-applies the current-episode look to rows already drawn, without rebuilding them. Only the
     * current episode's equalizer is visible, and it animates only while the player is playing;
     * that row's play glyph is hidden, while every other row shows its glyph.
     */
    public final void refreshEpisodeHighlights() {
        PodcastEpisode episode = this.currentEpisode;
        Long currentId;
        if (episode != null) {
            currentId = episode.episodeId;
        } else {
            currentId = null;
        }
        StreamPlayer playing = this.player;
        int playingFlag = playing != null && playing.isPlaying() ? 1 : 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.episodeProgressBars.entrySet()) {
            long entryId = ((Number) entry.getKey()).longValue();
            EqualizerView equalizer = (EqualizerView) entry.getValue();
            int isCurrent;
            if (currentId == null || entryId != currentId.longValue()) {
                isCurrent = 0;
            } else {
                isCurrent = 1;
            }
            int hiddenFlag = 8;
            equalizer.setVisibility(isCurrent != 0 ? 0 : 8);
            boolean active;
            if (isCurrent != 0 && playingFlag != 0) {
                active = true;
            } else {
                active = false;
            }
            if (equalizer.animating != active) {
                equalizer.animating = active;
                equalizer.setAlpha(active ? 1.0F : 0.72F);
                equalizer.invalidate();
                if (active) {
                    equalizer.postInvalidateOnAnimation();
                }
            }
            View titleView = (View) this.episodeTitleViews.get(entryId);
            if (titleView == null) {
                continue;
            }
            // hiddenFlag stays GONE (8) for the current row and becomes VISIBLE (0) for every
            // other row.
            if (isCurrent == 0) {
                hiddenFlag = 0;
            }
            titleView.setVisibility(hiddenFlag);
        }
    }

    /**
     * Does nothing until both sleep views exist. When inactive, only the icon shows; when active,
     * the icon hides and the text shows in a smaller size.
     */
    public final void updateSleepTimerLabel() {
        TextView button = sleepTimerButton;
        if (button == null || sleepTimerIcon == null) {
            return;
        }
        int active;
        if (!sleepEndOfEpisode && sleepDeadline == null) {
            active = 0;
        } else {
            active = 1;
        }
        MainActivity activity = this.activity;
        button.setTextSize(active != 0 ? (ViewUtils.isAndroidTv(activity) ? 9.0F : 11.0F) : (ViewUtils.isAndroidTv(activity) ? 12.0F : 14.0F));
        if (active == 0) {
            TextView clearButton = sleepTimerButton;
            if (clearButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sleepTimerButton");
                throw null;
            }
            clearButton.setText("");
            View hideView = sleepTimerButton;
            if (hideView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sleepTimerButton");
                throw null;
            }
            hideView.setVisibility(8);
            ImageView iconView = sleepTimerIcon;
            if (iconView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sleepTimerIcon");
                throw null;
            }
            iconView.setVisibility(0);
            return;
        }
        ImageView iconView = sleepTimerIcon;
        if (iconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sleepTimerIcon");
            throw null;
        }
        iconView.setVisibility(8);
        View showView = sleepTimerButton;
        if (showView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sleepTimerButton");
            throw null;
        }
        showView.setVisibility(0);
        TextView timerView = sleepTimerButton;
        if (timerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sleepTimerButton");
            throw null;
        }
        String timerText;
        // The end-of-episode label takes precedence over a deadline when both are set.
        if (sleepEndOfEpisode) {
            timerText = activity.getString(2131624388);
        } else {
            // With 61 s left, (61 000 + 59 999) / 60 000 gives 2 minutes; with 30 s left it gives
            // 1, and an expired deadline is clamped to 1. The label is the digits followed by a
            // prime mark.
            Long deadline = sleepDeadline;
            // Remaining time is rounded up to whole minutes, never below one.
            long remainingMinutes = MathUtils.coerceAtLeast((deadline - System.currentTimeMillis() + 59999L) / 60000L, 1L);
            timerText = String.format(Locale.US, "%d", Arrays.copyOf(new Object[]{remainingMinutes}, 1))
                    .concat("\u2032");
        }
        timerView.setText(timerText);
    }

    /**
     * Theme accent used for favorite count lines, selected strokes, the detail host line and
     * language codes.
     */
    public final int accentColor() {
        return darkTheme ? Color.rgb(225, 87, 185) : Color.rgb(243, 53, 112);
    }

    /**
     * Both gradient stops are the same colour, so the fill is solid. Selection switches to a light
     * fill with a white stroke and final argument 2.
     */
    public final GradientDrawable buildPlayButtonBackground(boolean selected) {
        boolean dark = darkTheme;
        return ViewUtils.createGradientDrawable(
                new int[]{
                        selected ? (dark ? Color.rgb(242, 126, 199) : Color.WHITE)
                                : (dark ? Color.rgb(45, 39, 78) : Color.rgb(27, 29, 34)),
                        selected ? (dark ? Color.rgb(242, 126, 199) : Color.WHITE)
                                : (dark ? Color.rgb(45, 39, 78) : Color.rgb(27, 29, 34))
                },
                ViewUtils.dpToPx(22, activity),
                !selected
                        ? (dark ? Color.argb(130, 242, 126, 199) : Color.argb(90, 255, 255, 255))
                        : Color.WHITE,
                selected ? 2 : 1
        );
    }

    /**
     * A transparent fill with only a stroke, drawn as the card's foreground above its content. It
     * is 3dp white when focused, 2dp translucent white when selected, and otherwise 1dp of colour
     * 0, which is invisible.
     */
    public final GradientDrawable buildFocusRing(boolean selected, boolean focused) {
        GradientDrawable drawable = new GradientDrawable();
        int strokeColor = 0;
        drawable.setShape(0);
        MainActivity activity = this.activity;
        drawable.setCornerRadius(ViewUtils.dpToPx(15, activity));
        drawable.setColor(0);
        int strokeWidth = ViewUtils.dpToPx(focused ? 3 : selected ? 2 : 1, activity);
        if (focused) {
            strokeColor = -1;
        } else if (selected) {
            strokeColor = Color.argb(215, 255, 255, 255);
        }
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * Returns the podcasts screen title: the heart entry's string, or the name of the matching
     * category.
     */
    public final String currentTitle() {
        Long categoryId = currentCategoryId;
        Context activity = this.activity;
        if (categoryId == null || categoryId.longValue() != Long.MIN_VALUE) {
            Number number = currentCategoryId;
            String name;
            if (number != null) {
                long numberValue = number.longValue();
                Iterator iterator = categories.iterator();
                Object o;
                do {
                    boolean hasNext = iterator.hasNext();
                    name = null;
                    if (!hasNext) {
                        o = null;
                        break;
                    }
                    o = iterator.next();
                } while (((RadioCategory) o).id != numberValue);
                RadioCategory category = (RadioCategory) o;
                if (category != null) {
                    name = category.name;
                }
                if (name != null) {
                    return name;
                }
            }
            // Used when the id is null or no longer present in categories, for example before the
            // category cache has been read.
            name = activity.getString(2131623971);
            return name;
        }
        String allTitle = activity.getString(2131624312);
        return allTitle;
    }

    /**
     * Replaces the play button's click listener with SleepTimerClickListener 2 for this browser.
     */
    public final void bindPlayPauseClick() {
        View button = playPauseButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseButton");
            throw null;
        }
        button.setOnClickListener(new SleepTimerClickListener(this, 2));
    }

    /**
     * A 50dp corner radius rounds ordinary button heights into a pill. Pressed takes precedence
     * over selected and selected over plain, and the light selected variant has no stroke.
     */
    public final GradientDrawable buildActionBackground(boolean selected, boolean pressed) {
        Integer white = -1;
        MainActivity activity = this.activity;
        if (this.darkTheme) {
            return pressed ? ViewUtils.createGradientDrawable(
                    new int[]{-1, Color.rgb(237, 242, 255)},
                    ViewUtils.dpToPx(50, activity), white, 2)
                    : selected ? ViewUtils.createGradientDrawable(
                    new int[]{Color.rgb(244, 83, 178), Color.rgb(99, 100, 218)},
                    ViewUtils.dpToPx(50, activity), Integer.valueOf(Color.argb(120, 255, 255, 255)), 1)
                    : ViewUtils.createGradientDrawable(
                            new int[]{Color.argb(238, 102, 53, 151), Color.argb(230, 29, 94, 128)},
                            ViewUtils.dpToPx(50, activity), Integer.valueOf(Color.argb(88, 255, 255, 255)), 1);
        } else {
            return pressed ? ViewUtils.createGradientDrawable(
                    new int[]{-1, Color.rgb(232, 235, 242)},
                    ViewUtils.dpToPx(50, activity), white, 2)
                    : selected ? ViewUtils.createGradientDrawable(
                    new int[]{accentColor(), Color.rgb(171, 37, 112)},
                    ViewUtils.dpToPx(50, activity), null, 1)
                    : ViewUtils.createGradientDrawable(
                            new int[]{Color.argb(228, 57, 59, 66), Color.argb(220, 29, 31, 36)},
                            ViewUtils.dpToPx(50, activity), Integer.valueOf(Color.argb(68, 255, 255, 255)), 1);
        }
    }

    /**
     * Episode rows: pressed gets a white stroke with final argument 2. Otherwise the stroke marks
     * the current episode in pink (dark) or the accent colour (light), or stays faint.
     */
    public final GradientDrawable buildEpisodeBackground(boolean selected, boolean pressed) {
        MainActivity activity = this.activity;
        boolean dark = this.darkTheme;
        int radius = 1;
        int strokeColor = -1;
        if (dark) {
            int[] colors = {
                    selected ? Color.argb(242, 129, 61, 165) : Color.argb(218, 72, 46, 119),
                    selected ? Color.argb(238, 34, 126, 157) : Color.argb(205, 25, 72, 103)
            };
            float cornerRadius = ViewUtils.dpToPx(10, activity);
            if (!pressed) {
                strokeColor = selected ? Color.rgb(255, 145, 211) : Color.argb(58, 255, 255, 255);
            }
            return ViewUtils.createGradientDrawable(colors, cornerRadius, strokeColor, pressed ? 2 : radius);
        } else {
            int[] colors = {
                    Color.argb(selected ? 234 : 208, 58, 60, 67),
                    Color.argb(selected ? 228 : 194, 29, 31, 36)
            };
            float cornerRadius = ViewUtils.dpToPx(10, activity);
            if (!pressed) {
                strokeColor = selected ? accentColor() : Color.argb(32, 255, 255, 255);
            }
            return ViewUtils.createGradientDrawable(colors, cornerRadius, strokeColor, pressed ? 2 : radius);
        }
    }

    /**
     * Returns a filled heart for a favorite and an outlined heart otherwise, then a space and the
     * shared label string.
     */
    public final String favoriteLabel(PodcastItem podcast) {
        return ViewHelpers.concatThreeStrings(
                favoritePodcastIds.containsKey(Long.valueOf(podcast.id)) ? "\u2665" : "\u2661",
                " ",
                activity.getString(2131624312)
        );
    }

    /**
     * Returns the card of selectedPodcast, else the strip's first child, or null when the strip is
     * empty.
     */
    public final View findFocusedPodcastView() {
        PodcastItem selected = this.selectedPodcast;
        Long selectedId = selected != null ? Long.valueOf(selected.id) : null;
        LinearLayout strip = this.podcastColumn;
        if (strip == null) {
            Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
            throw null;
        }
        java.util.Iterator viewIterator = ViewGroupChildVisitorKt.childViews(strip).iterator();
        Object o;
        PodcastTag podcastTag;
        do {
            if (!viewIterator.hasNext()) {
                o = null;
                break;
            }
            o = viewIterator.next();
            Object tag = ((View) o).getTag();
            if (tag instanceof PodcastTag) {
                podcastTag = (PodcastTag) tag;
            } else {
                podcastTag = null;
            }
        } while (!Intrinsics.areEqual(podcastTag != null ? Long.valueOf(podcastTag.id) : null, selectedId));
        View match = (View) o;
        // With no podcast selected, no tagged card matches, so the search falls through to the
        // first child.
        if (match == null) {
            ViewGroup stripAgain = this.podcastColumn;
            if (stripAgain == null) {
                Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
                throw null;
            }
            match = stripAgain.getChildAt(0);
        }
        return match;
    }

    /**
     * Steps one level up: detail to podcasts, podcasts to categories, categories to the language
     * picker, and the language picker to backAction. Each show* call here also requests focus.
     */
    public final void refreshCurrentScreen() {
        HomeSection screen = currentScreen;
        switch (screen) {
            case DETAIL:
                showPodcasts(true);
                break;
            case PODCASTS:
                showCategories(true);
                break;
            case CATEGORIES:
                showLanguages(true);
                break;
            case LANGUAGE: {
                backAction.d();
                break;
            }
            default:
                break;
        }
    }

    /**
     * With no current episode, it plays the first one, or does nothing when the list is empty. An
     * ended episode is restarted through playEpisode; otherwise the player is toggled, and a pause
     * forces a progress save.
     */
    public final void togglePlayPause() {
        PodcastEpisode episode = currentEpisode;
        if (episode == null) {
            PodcastEpisode first = (PodcastEpisode) ListUtils.firstOrNull(episodes);
            if (first != null) {
                playEpisode(first, null);
            }
        } else {
            StreamPlayer playing = player;
            // After completion, saveProgress stores position equal to duration, such as 600 of
            // 600. playEpisode compares that with 598 and starts again at 0.
            if (playing != null && playing.isEnded()) {
                playEpisode(episode, null);
            } else {
                StreamPlayer playing2 = player;
                boolean nowPlaying;
                if (playing2 != null) {
                    nowPlaying = playing2.togglePlayPause();
                } else {
                    nowPlaying = false;
                }
                // A null player counts as paused, so the glyph becomes ▶ and progress is saved;
                // "Ⅱ" is shown only while playing.
                if (nowPlaying) {
                    autoPlayPending = false;
                }
                TextView button = playPauseButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playPauseButton");
                    throw null;
                }
                button.setText(nowPlaying ? "\u2161" : "\u25b6");
                refreshEpisodeHighlights();
                if (!nowPlaying) {
                    saveProgress(episode, false, true);
                }
                updatePlaybackNotification(nowPlaying);
            }
        }
    }

    /**
     * Accepts only a language that equals languageCode after trimming and lower-casing, so calls
     * for a language the user has left are dropped. The job key looks like
     * "podcast-categories-fr-1".
     */
    public final void loadCategories(int page, String rawLanguage) {
        String language = StringUtils.trim(rawLanguage).toString();
        Locale locale = Locale.ROOT;
        String normalized = language.toLowerCase(locale);
        if (!Intrinsics.areEqual(languageCode, normalized)) {
            return;
        }
        if (page == 1) {
            selectedCategories.clear();
        }
        // Page 1 takes a new counter value; later pages reuse the current one, so they stay valid
        // for the same listing.
        int request = page == 1 ? ++categoryRequest : categoryRequest;
        MathUtils.submit(
                "podcast-categories-" + normalized + "-" + page,
                new PodcastFetchAction(this, normalized, page, request, 0),
                23
        );
    }

    /**
     * Does nothing without a selected podcast. Non-reset calls wait for the current load and need
     * hasMoreEpisodes; reset bumps the counter and restarts from page 1, leaving episodes as they
     * are.
     */
    public final void loadEpisodes(boolean reset) {
        PodcastItem podcast = selectedPodcast;
        if (podcast == null) {
            return;
        }
        if (episodesLoading && !reset) {
            return;
        }
        if (reset) {
            episodeRequest++;
            episodePage = 0;
            hasMoreEpisodes = false;
        } else if (!hasMoreEpisodes) {
            return;
        }
        episodesLoading = true;
        int request = episodeRequest;
        // After two loaded pages episodePage is 2, so the job asks for page 3 under the key
        // "podcast-<id>-episodes-3".
        int page = episodePage + 1;
        MathUtils.submit(
                "podcast-" + podcast.id + "-episodes-" + page,
                new DataFetchFunction(this, podcast, page, request, reset, 2),
                23
        );
    }

    public final void loadPodcasts(boolean reset) {
        String language = languageCode;
        if (language == null) {
            showLanguages(true);
            return;
        }
        if (podcastsLoading && !reset) {
            return;
        }
        // A reset also clears podcasts, the selected podcast, the episodes and the strip's views
        // before page 1 is requested.
        if (reset) {
            podcastRequest++;
            podcastPage = 0;
            hasMorePodcasts = false;
            podcasts.clear();
            selectedPodcast = null;
            episodes.clear();
            ViewGroup column = podcastColumn;
            if (column == null) {
                Intrinsics.throwUninitializedPropertyAccessException("podcastColumn");
                throw null;
            }
            column.removeAllViews();
        } else if (!hasMorePodcasts) {
            return;
        }
        podcastsLoading = true;
        int request = podcastRequest;
        int page = podcastPage + 1;
        TextView status = podcastStatus;
        if (status == null) {
            Intrinsics.throwUninitializedPropertyAccessException("podcastStatus");
            throw null;
        }
        status.setText(activity.getString(2131624207));
        MathUtils.submit(
                "podcasts-" + language + "-" + page,
                new PodcastFetchAction(this, language, page, request, 1),
                23
        );
    }

    /**
     * Muted colour for meta lines, status texts, durations and dates.
     */
    public final int secondaryTextColor() {
        return darkTheme ? Color.rgb(222, 196, 239) : Color.rgb(169, 178, 198);
    }

    /**
     * In dark mode, selection raises both the fill and stroke alpha; in light mode, only the fill
     * alpha changes.
     */
    public final GradientDrawable panelBackground(boolean selected) {
        MainActivity activity = this.activity;
        if (darkTheme) {
            return ViewUtils.createGradientDrawable(
                    new int[]{Color.argb(selected ? 244 : 218, 73, 43, 116), Color.argb(selected ? 240 : 208, 27, 70, 101)},
                    ViewUtils.dpToPx(18, activity),
                    Color.argb(selected ? 105 : 72, 255, 255, 255),
                    1
            );
        }
        return ViewUtils.createGradientDrawable(
                new int[]{Color.argb(selected ? 236 : 204, 48, 50, 56), Color.argb(selected ? 232 : 190, 27, 29, 34)},
                ViewUtils.dpToPx(18, activity),
                Color.argb(54, 255, 255, 255),
                1
        );
    }

    /**
     * Upper-cases with the device's default locale, unlike the Locale.ROOT used for language
     * codes, so section labels follow local casing rules.
     */
    public final TextView buildSectionHeader(String text) {
        Locale locale = Locale.getDefault();
        String upper = text.toUpperCase(locale);
        TextView view = ViewUtils.createTextViewWithDefaults(activity, upper, 14.0F, -1, true, 16);
        view.setIncludeFontPadding(false);
        return view;
    }

    /**
     * Starts an episode at startSeconds, or at its saved position when startSeconds is null. It
     * refreshes the player bar and episode rows at once, and submits the stream job with a new
     * streamRequest value.
     */
    public final void playEpisode(PodcastEpisode episode, Integer startSeconds) {
        int startPosition = 0;
        autoPlayPending = false;
        PodcastEpisode previous = currentEpisode;
        // When switching away from a different episode, that episode is saved with force and
        // marked completed if the player reports it ended. Replaying the same episode skips this
        // save.
        if (previous != null) {
            long previousId = episode.episodeId;
            if (previous.episodeId == previousId) {
                previous = null;
            }
            if (previous != null) {
                StreamPlayer playing = player;
                saveProgress(previous, playing != null && playing.isEnded(), true);
            }
        }
        currentEpisode = episode;
        Iterator iterator = episodes.iterator();
        int foundIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                foundIndex = -1;
                break;
            }
            if (((PodcastEpisode) iterator.next()).episodeId == episode.episodeId) {
                break;
            }
            foundIndex++;
        }
        // An episode missing from episodes is treated as index 0.
        selectedEpisodeIndex = foundIndex < 0 ? 0 : foundIndex;
        Iterator podcastIterator = podcasts.iterator();
        Object o;
        do {
            if (!podcastIterator.hasNext()) {
                o = null;
                break;
            }
            o = podcastIterator.next();
        } while (((PodcastItem) o).id != episode.podcastId);
        PodcastItem podcast = (PodcastItem) o;
        if (podcast == null) {
            podcast = selectedPodcast;
        }
        HomeContentItem record = (HomeContentItem) progressByEpisode.get(episode.episodeId);
        // The start position is, in order, the explicit start, then the stored record's position,
        // then 0, with negatives raised to 0.
        if (startSeconds == null) {
            if (record != null) {
                startSeconds = record.position;
            } else {
                startSeconds = null;
            }
            if (startSeconds == null) {
                startPosition = 0;
            } else {
                startPosition = startSeconds;
            }
        } else {
            startPosition = startSeconds;
        }
        if (startPosition < 0) {
            startPosition = 0;
        }
        Integer durationValue = episode.durationSeconds;
        int durationSecondsValue;
        resolveDuration:
        {
            // The duration used for the restart check comes from the stored record when positive,
            // else from the episode's declared duration, else 0.
            if (record != null) {
                int recordDuration = record.duration;
                Integer recordDurationValue = recordDuration;
                if (recordDuration <= 0) {
                    recordDurationValue = null;
                }
                if (recordDurationValue != null) {
                    durationSecondsValue = recordDurationValue;
                    break resolveDuration;
                }
            }
            if (durationValue != null) {
                durationSecondsValue = durationValue;
            } else {
                durationSecondsValue = 0;
            }
        }
        // A saved position within the last two seconds restarts the episode from the beginning.
        if (durationSecondsValue > 0) {
            // With a duration of 600 s the limit is 598, so a saved 599 restarts at 0 while a
            // saved 590 resumes at 590. The decremented value is used only for this check.
            durationSecondsValue -= 2;
            if (startPosition >= durationSecondsValue) {
                startPosition = 0;
            }
        }
        playbackStarted = false;
        TextView titleView = playerTitle;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerTitle");
            throw null;
        }
        titleView.setText(episode.title);
        TextView subtitleView = playerSubtitle;
        if (subtitleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerSubtitle");
            throw null;
        }
        subtitleView.setText(podcast != null ? podcast.title : activity.getString(2131624371));
        TextView positionView = playerPosition;
        if (positionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerPosition");
            throw null;
        }
        long positionValue = startPosition;
        positionView.setText(formatDuration(positionValue));
        TextView durationView = playerDuration;
        if (durationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerDuration");
            throw null;
        }
        // The duration label and bar use only the episode's declared duration, not the stored
        // record. For example, a start of 150 s of 600 s puts the bar at 250.
        durationView.setText(formatDuration(durationValue != null ? durationValue.intValue() : 0L));
        ProgressBar progressBar = playerProgress;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerProgress");
            throw null;
        }
        progressBar.setProgress((durationValue != null ? durationValue.intValue() : 0) > 0
                ? MathUtils.coerceIn((int) (positionValue * 1000L / (durationValue != null ? durationValue.intValue() : 1)), 0, 1000)
                : 0);
        TextView button = playPauseButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playPauseButton");
            throw null;
        }
        // The play button shows an ellipsis; this method does not set it back.
        button.setText("\u2026");
        ImageView coverView = playerCover;
        if (coverView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerCover");
            throw null;
        }
        // The placeholder is set first, so the previous episode's art does not stay on screen
        // while the new image loads.
        coverView.setImageResource(2131165205);
        String imageUrl = episode.imageUrl;
        if (imageUrl == null) {
            if (podcast != null) {
                imageUrl = podcast.coverUrl;
            } else {
                imageUrl = null;
            }
        }
        if (imageUrl != null) {
            ImageView coverView2 = playerCover;
            if (coverView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerCover");
                throw null;
            }
            ViewUtils.loadSingleImage(imageUrl, coverView2);
        }
        long episodeKey = episode.episodeId;
        // Redraws the rows with this episode as current and moves focus to its row.
        renderEpisodes(episodeKey);
        // The job key is "podcast-stream-" plus the episode id, and the job carries the new
        // counter value and the resolved start position.
        int request = ++streamRequest;
        MathUtils.submit(
                ViewHelpers.concatLong("podcast-stream-", episodeKey),
                new ContentLoadJob(this, episode, request, startPosition, 1),
                23
        );
    }

    /** The name the activity's player bar uses for favoriteLabelButton. */
    public final TextView buildButton(String label, boolean selected, b2.a_2 callback) {
        return favoriteLabelButton(label, selected, callback);
    }

    /**
     * Builds a focusable action button with a generated id. TileFocusListener restyles it on focus
     * changes, and a click runs callback through ClickTaskListener 15.
     */
    public final TextView favoriteLabelButton(String label, boolean selected, b2.a_2 callback) {
        TextView view = ViewUtils.createTextView(activity, label, 14.0F, -1, true, 17);
        view.setId(View.generateViewId());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        view.setBackground(buildActionBackground(selected, false));
        view.setOnFocusChangeListener(new TileFocusListener(this, selected, view, 1));
        view.setOnClickListener(new ClickTaskListener(callback, 15));
        return view;
    }

    /**
     * Fill priority is focused, then selected, then plain. The stroke is white when focused and
     * pink or accent when selected, and the final argument is 3, 2 or 1 in the same order.
     */
    public final GradientDrawable podcastCardBackground(boolean selected, boolean focused) {
        MainActivity activity = this.activity;
        boolean dark = this.darkTheme;
        int radius = 1;
        int strokeColor = -1;
        if (dark) {
            int[] colors = {
                    focused ? Color.argb(248, 142, 70, 174)
                            : selected ? Color.argb(240, 106, 59, 155) : Color.argb(226, 72, 47, 120),
                    focused ? Color.argb(246, 41, 145, 177)
                            : selected ? Color.argb(236, 34, 112, 148) : Color.argb(216, 26, 76, 105)
            };
            float cornerRadius = ViewUtils.dpToPx(12, activity);
            if (!focused) {
                strokeColor = selected ? Color.rgb(255, 151, 214) : Color.argb(78, 255, 255, 255);
            }
            Integer stroke = strokeColor;
            if (focused) {
                radius = 3;
            } else if (selected) {
                radius = 2;
            }
            return ViewUtils.createGradientDrawable(colors, cornerRadius, stroke, radius);
        } else {
            int[] colors = {
                    focused ? Color.argb(244, 76, 78, 86) : selected ? Color.argb(238, 58, 60, 67) : Color.argb(218, 58, 60, 67),
                    focused ? Color.argb(240, 38, 40, 46) : selected ? Color.argb(234, 30, 32, 37) : Color.argb(206, 30, 32, 37)
            };
            float cornerRadius = ViewUtils.dpToPx(12, activity);
            if (!focused) {
                strokeColor = selected ? accentColor() : Color.argb(55, 255, 255, 255);
            }
            Integer stroke = strokeColor;
            if (focused) {
                radius = 3;
            } else if (selected) {
                radius = 2;
            }
            return ViewUtils.createGradientDrawable(colors, cornerRadius, stroke, radius);
        }
    }

    /**
     * The same ring as buildFocusRing, but with 12dp corners to match podcastCardBackground and
     * the accent colour for the selected state. Set as the card's foreground, it is drawn above
     * the cover image.
     */
    public final GradientDrawable podcastCardForeground(boolean selected, boolean focused) {
        GradientDrawable drawable = new GradientDrawable();
        int strokeColor = 0;
        drawable.setShape(0);
        MainActivity activity = this.activity;
        drawable.setCornerRadius(ViewUtils.dpToPx(12, activity));
        drawable.setColor(0);
        int strokeWidth = ViewUtils.dpToPx(focused ? 3 : selected ? 2 : 1, activity);
        if (focused) {
            strokeColor = -1;
        } else if (selected) {
            strokeColor = accentColor();
        }
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * Selected cards get a three-stop gradient and final argument 2; unselected cards get two
     * stops, a faint stroke and argument 1.
     */
    public final GradientDrawable languageCardBackground(boolean selected) {
        MainActivity activity = this.activity;
        boolean dark = this.darkTheme;
        return selected && dark
                ? ViewUtils.createGradientDrawable(
                new int[]{Color.rgb(203, 68, 158), Color.rgb(94, 57, 173), Color.rgb(31, 88, 120)},
                ViewUtils.dpToPx(18, activity),
                Integer.valueOf(Color.rgb(255, 145, 211)),
                2)
                : selected
                ? ViewUtils.createGradientDrawable(
                new int[]{Color.rgb(145, 28, 71), Color.rgb(68, 24, 56), Color.rgb(25, 29, 39)},
                ViewUtils.dpToPx(18, activity),
                Integer.valueOf(Color.rgb(255, 91, 137)),
                2)
                : dark
                ? ViewUtils.createGradientDrawable(
                new int[]{Color.rgb(51, 37, 66), Color.rgb(24, 38, 52)},
                ViewUtils.dpToPx(18, activity),
                Integer.valueOf(Color.argb(72, 255, 255, 255)),
                1)
                : ViewUtils.createGradientDrawable(
                new int[]{Color.rgb(38, 40, 48), Color.rgb(22, 24, 31)},
                ViewUtils.dpToPx(18, activity),
                Integer.valueOf(Color.argb(52, 255, 255, 255)),
                1);
    }
}
