/*
 * Runs an audiobook screen that moves through the sections language, categories, books and a
 * detail view, and plays chapters through one StreamPlayer. Each section method rebuilds a view
 * tree and swaps it into contentHost through setContent, and goBack steps back through the
 * sections. Category and book lists are first read from per-profile JSON in SharedPreferences and
 * fetched again when stale. Every section change and fetch raises requestSerial, and each fetch
 * task gets the new value. playChapter picks a resume position from progressByChapter, repaints
 * the chapter rows and starts the stream, while saveProgress writes positions back to local
 * history and to the HistoryStore.
 */
package app.ui2;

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

import app.emoji.ViewHelpers;
import app.model.ApiErrorException;
import app.model.AudiobookChapter;
import app.model.AudiobookItem;
import app.model.HomeContentItem;
import app.model.LibraryApiClient;
import app.model.RadioCategory;
import app.catalog.AudiobookFavorite;
import app.catalog.AudiobookListItem;
import app.catalog.HistoryStore;
import app.catalog.PendingHistoryEntry;
import app.catalog.FavoriteMatchOrToast;
import app.prefs.LocalStore;
import app.player.ui.StreamPlayer;
import app.ui.BackgroundTask;
import app.ui.ClickTaskListener;
import app.ui.ScreenExitAction;

import audio.NotificationUpdater;
import N1.Result;
import c2.Intrinsics;
import g2.IntRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AudiobookBrowser {
    public final MainActivity activity;
    public final LibraryApiClient mediaApi;
    public final String token;
    public final String userId;
    public final int sessionId;
    public final boolean secureConnection;
    public final boolean compactLayout;
    public final boolean useLandscape;
    public final boolean darkTheme;
    public final HomeContentItem playbackProgress;
    public final boolean largeLayout;
    /**
     * Run by goBack when the user backs out of the language section, the first section of the
     * browser.
     */
    public final ScreenExitAction backNavigator;
    /**
     * Run by showError in place of drawing an error view when a request fails with an
     * ApiErrorException of status 401.
     */
    public final ScreenExitAction sessionHandler;
    public final FrameLayout rootFrame;
    public View rootView;
    public final Handler mainHandler;
    /**
     * Per-profile storage. The constructor reads favorites and chapter history from it,
     * showBookDetail and showBooks read cached JSON lists through its SharedPreferences, and
     * saveProgress rewrites the history list in it.
     */
    public final LocalStore cacheStore;
    /**
     * Receives one PendingHistoryEntry from each progress save that gets past the throttle in
     * saveProgress.
     */
    public final HistoryStore mediaSession;
    /**
     * RadioCategory entries of the current language. showLanguages clears them, and showBooks
     * refills them from the cached JSON only while the list is empty, so a filled list is reused
     * when the user comes back to the category section.
     */
    public final ArrayList categories;
    /**
     * AudiobookListItem entries of the current category and query. showBookDetail replaces them
     * with cached items or clears them before a search, and showBookGrid draws one card per entry
     * in list order.
     */
    public final ArrayList books;
    /**
     * Chapter id to the latest saved HomeContentItem. playChapter reads it to choose a resume
     * position, and saveProgress overwrites the entry of the chapter it saves.
     */
    public final LinkedHashMap progressByChapter;
    /**
     * Book id to AudiobookFavorite, filled in the constructor. favoriteLabel tests membership, and
     * the favorites pseudo-category lists the values.
     */
    public final LinkedHashMap favorites;
    /**
     * Chapter id to its row view. playChapter repaints every row so that only the row of the
     * chapter it starts gets the current-chapter background.
     */
    public final LinkedHashMap chapterViews;
    public final LinkedHashMap rowCache;
    /**
     * Chapter id to its progress bar. saveProgress sets the bar to ten times the percent, and
     * updateChapterHighlights hides it for the current chapter or while its progress is zero.
     */
    public final LinkedHashMap progressBars;
    /**
     * Chapter id to the animated bars view of its row. updateChapterHighlights shows at most one
     * of them, the one whose key matches the current chapter id.
     */
    public final LinkedHashMap chapterTiles;
    /**
     * Chapter id to a text view that updateChapterHighlights hides while that chapter is current
     * and shows otherwise.
     */
    public final LinkedHashMap chapterPositions;
    /**
     * Keys of the form language:id or language:all for category tiles that have already played
     * their entry animation. Only a key added for the first time animates, so a tile drawn again
     * appears at once.
     */
    public final LinkedHashSet seenKeys;
    public TextView headerTitle;
    public TextView headerSubtitle;
    public EditText searchInput;
    public FrameLayout contentHost;
    public LinearLayout playerBar;
    public ImageView playerCover;
    public TextView playerTitle;
    public TextView playerSubtitle;
    public ProgressBar progressBar;
    public TextView playPauseButton;
    public TextView playerPosition;
    public TextView playerDuration;
    public TextureView playerSurface;
    public TextView statusLabel;
    /**
     * Language chosen for browsing; while it is null, showBooks and showBookDetail both fall back
     * to showLanguages. It is upper-cased for the header subtitles and normalized for cache keys.
     */
    public String languageCode;
    /**
     * Null means every book (cache key suffix all), -9001 the favorites pseudo-category, and any
     * other value a RadioCategory id.
     */
    public Long selectedCategoryId;
    /**
     * Section shown now; goBack switches on it to choose the section to return to.
     */
    public BrowseSection screen;
    public AudiobookItem currentBook;
    public AudiobookChapter currentChapter;
    /**
     * Position of currentChapter in readyChapters of currentBook, or -1 when nothing has been
     * played or the chapter is not in that list. stepChapter adds its offset to it.
     */
    public int currentChapterIndex;
    public StreamPlayer player;
    /**
     * Book id of a card to focus again when a list is redrawn. showBookGrid prefers the tag of the
     * card that holds focus right now over this value.
     */
    public Long lastFocusedId;
    /**
     * After a cache read in showBookDetail it is 0 when the cache had no items and no save time,
     * and 1 otherwise. loadBooks asks for page cacheState + 1 when it continues a list, so the
     * value is read as the count of pages already present.
     */
    public int cacheState;
    /**
     * Read by loadBooks: while it is false, only a refresh starts a fetch and requests for a
     * further page are skipped.
     */
    public boolean hasMorePages;
    /**
     * Raised by every section change and every fetch, and the new value is handed to the task the
     * fetch creates.
     */
    public int requestSerial;
    /**
     * Raised by each playChapter call and handed to the two player callbacks that call creates.
     */
    public int playRequestCount;
    /**
     * When true, showError and startPlayback return without touching any view.
     */
    public boolean released;
    /**
     * Cleared each time playChapter starts a chapter.
     */
    public boolean chapterFinished;
    /**
     * Wall-clock time of the last progress save; saveProgress skips unforced saves that come less
     * than 15 seconds after it.
     */
    public long lastProgressSaveAt;
    /**
     * Wall-clock time in milliseconds at which the sleep timer ends, or null when no timed sleep
     * is set. updateSleepTimerLabel shows the minutes left until it.
     */
    public Long sleepTimerEnd;
    public Integer sleepTimerChapters;
    /**
     * When set, the sleep timer label shows a fixed text instead of minutes. stopPlayback clears
     * it together with the other two timer fields.
     */
    public boolean sleepAtChapterEnd;
    public String searchQuery;
    /**
     * Set by stopPlayback so that a second call does nothing; playChapter clears it when a chapter
     * starts.
     */
    public boolean stopped;
    public final TaskRunnable tickRunnable;
    public ImageView sleepTimerIcon;
    public TextView sleepTimerButton;
    public TextView favoriteButton;
    public View headerBackButton;
    public LinearLayout chapterList;
    /**
     * True while a list fetch is running. loadBooks refuses to start another one, and an empty
     * book grid shows a loading text instead of the empty-list text.
     */
    public boolean isLoadingBooks;
    /**
     * Total number of books stored for the list. showBookGrid shows it in the header when it is
     * positive and the list size otherwise.
     */
    public int totalBookCount;

    /**
     * Builds a browser that starts in the language section with no chapter (index -1) and an empty
     * query, starts the tick, and loads the favorites and chapter history of this profile from
     * local storage. The header, search field, player bar and content host that later methods read
     * are not created in this constructor; they must be assigned before any section method runs,
     * because each method throws while its view is still null.
     */
    public AudiobookBrowser(MainActivity activity, LibraryApiClient mediaApi, String token, String userId, int sessionId, boolean secureConnection, boolean compactLayout, boolean useLandscape, boolean darkTheme, HomeContentItem playbackProgress, boolean largeLayout, ScreenExitAction backNavigator, ScreenExitAction sessionHandler) {
        Intrinsics.e("mediaApi", mediaApi);
        this.activity = activity;
        this.mediaApi = mediaApi;
        this.token = token;
        this.userId = userId;
        this.sessionId = sessionId;
        this.secureConnection = secureConnection;
        this.compactLayout = compactLayout;
        this.useLandscape = useLandscape;
        this.darkTheme = darkTheme;
        this.playbackProgress = playbackProgress;
        this.largeLayout = largeLayout;
        this.backNavigator = backNavigator;
        this.sessionHandler = sessionHandler;
        this.rootFrame = new FrameLayout(activity);
        // A handler on the main looper, so the tick and anything posted through it run on the UI
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.cacheStore = new LocalStore(activity, 3);
        this.mediaSession = new HistoryStore(activity);
        this.categories = new ArrayList();
        this.books = new ArrayList();
        this.progressByChapter = new LinkedHashMap();
        this.favorites = new LinkedHashMap();
        this.chapterViews = new LinkedHashMap();
        this.rowCache = new LinkedHashMap();
        this.progressBars = new LinkedHashMap();
        this.chapterTiles = new LinkedHashMap();
        this.chapterPositions = new LinkedHashMap();
        this.seenKeys = new LinkedHashSet();
        this.screen = BrowseSection.LANGUAGE;
        this.currentChapterIndex = -1;
        this.searchQuery = "";
        this.tickRunnable = new TaskRunnable(0, this);
        // The tick (player position, play button, chapter end, sleep timer) runs every second
        // until the browser is released.
        this.mainHandler.post(this.tickRunnable);
        // The favorites kept on the device for this profile (the heart toggles rewrite them).
        for (Object saved : this.cacheStore.getAudiobookFavorites(userId)) {
            this.favorites.put(Long.valueOf(((AudiobookFavorite) saved).id), saved);
        }
        // The chapters' saved positions, which playChapter resumes from.
        for (Object saved : this.cacheStore.getAudiobookHistory(userId)) {
            // The key comes from the contentId of the entry, which saveProgress fills with the
            // chapter id as text. Entries for which j2.l_2.E returns null get no key and are left
            // out.
            Long chapterId = j2.l_2.E(((HomeContentItem) saved).contentId);
            if (chapterId != null) {
                this.progressByChapter.put(chapterId, saved);
            }
        }
    }

    /**
     * Moves playback by i chapters among the ready chapters of the current book. Without a current
     * index (-1) it starts at the first ready chapter, whatever the offset. For example, with
     * index 2 and i = 1 it plays the fourth ready chapter, and since playChapter gets false it may
     * resume from a saved position. Nothing happens with no book, no ready chapter, or when
     * O1.k_2.M returns null for the new index.
     */
    public static final void stepChapter(AudiobookBrowser audiobookBrowser, int i) {
        AudiobookItem audiobookItem = audiobookBrowser.currentBook;
        if (audiobookItem != null) {
            ArrayList readyChapters = readyChapters(audiobookItem);
            if (!readyChapters.isEmpty()) {
                int i2 = audiobookBrowser.currentChapterIndex;
                if (i2 < 0) {
                    i2 = 0;
                } else {
                    i2 += i;
                }
                AudiobookChapter audiobookChapter = (AudiobookChapter) O1.k_2.M(readyChapters, i2);
                if (audiobookChapter != null) {
                    audiobookBrowser.playChapter(audiobookItem, audiobookChapter, false);
                }
            }
        }
    }

    /**
     * Replaces the content with an error message and one focusable button whose click runs
     * callback. A 401 ApiErrorException draws nothing and runs sessionHandler instead. The text
     * comes first from the API error message, then from the exception message, then from a fixed
     * resource string.
     */
    public static final void showError(AudiobookBrowser audiobookBrowser, Throwable th, b2.a_2 callback) {
        if (audiobookBrowser.released) {
            return;
        }
        if ((th instanceof ApiErrorException) && ((ApiErrorException) th).status == 401) {
            audiobookBrowser.sessionHandler.d();
            return;
        }
        ApiErrorException apiErrorException = th instanceof ApiErrorException ? (ApiErrorException) th : null;
        MainActivity mainActivity = audiobookBrowser.activity;
        String str = apiErrorException != null ? apiErrorException.errorMessage : null;
        // A message for which j2.e_2.O returns true counts as missing and the next source is
        // tried; the exception message goes through the same test.
        if (str != null && j2.e_2.O(str)) {
            str = null;
        }
        if (str == null) {
            String message = th.getMessage();
            if (message != null && !j2.e_2.O(message)) {
                str = message;
            } else {
                String string = mainActivity.getString(2131624001);
                Intrinsics.d("getString(...)", string);
                str = string;
            }
        }
        LinearLayout createGravityLayout = ViewHelpers.createGravityLayout(mainActivity, 1, 17);
        createGravityLayout.addView(ViewUtils.createTextView(mainActivity, str, 16.0f, -1, false, 17));
        String string2 = mainActivity.getString(2131624494);
        Intrinsics.d("getString(...)", string2);
        TextView createTextView = ViewUtils.createTextView(mainActivity, string2, 15.0f, -1, true, 17);
        createTextView.setId(View.generateViewId());
        createTextView.setFocusable(true);
        createTextView.setClickable(true);
        createTextView.setMaxLines(2);
        createTextView.setEllipsize(TextUtils.TruncateAt.END);
        createTextView.setPadding(ViewUtils.dpToPx(12, mainActivity), ViewUtils.dpToPx(6, mainActivity), ViewUtils.dpToPx(12, mainActivity), ViewUtils.dpToPx(6, mainActivity));
        createTextView.setBackground(audiobookBrowser.tileBackground(false));
        createTextView.setOnFocusChangeListener(new FocusStyleListener(audiobookBrowser, 3));
        createTextView.setOnClickListener(new ClickTaskListener(callback, 7));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(190, mainActivity), ViewUtils.dpToPx(54, mainActivity));
        ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(18, mainActivity), 0, 0, 13);
        createGravityLayout.addView(createTextView, layoutParams);
        // Child 1 is the button added just above. The focus runnable is posted on it, so it runs
        // from the message queue after the layout has been set as content.
        View childAt = createGravityLayout.getChildAt(1);
        if (childAt != null) {
            childAt.post(new FocusChildRunnable(createGravityLayout, 0));
        }
        audiobookBrowser.setContent(createGravityLayout);
    }

    /**
     * Publishes the playback notification with the chapter title, the book title, the flag z and a
     * PlaybackCommandHandler for the current chapter and book. It returns at once after release,
     * off Android TV, unless both compactLayout and useLandscape are set, or when no chapter or
     * book is current.
     */
    public static final void startPlayback(AudiobookBrowser audiobookBrowser, boolean z) {
        if (audiobookBrowser.released) {
            return;
        }
        MainActivity mainActivity = audiobookBrowser.activity;
        if (!ViewUtils.isAndroidTv(mainActivity) || !audiobookBrowser.compactLayout || !audiobookBrowser.useLandscape) {
            return;
        }
        AudiobookChapter audiobookChapter = audiobookBrowser.currentChapter;
        if (audiobookChapter != null) {
            AudiobookItem audiobookItem = audiobookBrowser.currentBook;
            if (audiobookItem != null) {
                PlaybackCommandHandler playbackCommandHandler = new PlaybackCommandHandler(audiobookBrowser, audiobookChapter, audiobookItem, 0);
                String str = audiobookItem.title;
                NotificationUpdater.showPlayback(mainActivity, audiobookChapter.title, str, z, true, playbackCommandHandler);
            }
        }
    }

    /**
     * Turns milliseconds into h:mm:ss when there is at least one hour, and m:ss with unpadded
     * minutes otherwise. Example: 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds
     * and prints as 1:02:05; 65,000 ms prints as 1:05.
     */
    public static String formatDuration(long j) {
        long h = a.a_2.h(j, 0L) / 1000;
        long j2 = h / 3600;
        long j3 = 60;
        long j4 = (h % 3600) / j3;
        long j5 = h % j3;
        if (j2 > 0) {
            return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2), Long.valueOf(j4), Long.valueOf(j5)}, 3));
        }
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j4), Long.valueOf(j5)}, 2));
    }

    /**
     * Keeps, in their original order, the chapters whose importStatus equals ready in any letter
     * case and whose streamUrl j2.e_2.O does not flag. currentChapterIndex and stepChapter count
     * positions in this list, so a chapter left out here cannot be reached by stepping.
     */
    public static ArrayList readyChapters(AudiobookItem audiobookItem) {
        Iterable iterable = audiobookItem.chapters;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            AudiobookChapter audiobookChapter = (AudiobookChapter) obj;
            if (audiobookChapter.importStatus.equalsIgnoreCase("ready") && !j2.e_2.O(audiobookChapter.streamUrl)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Shows the book list section (screen becomes BOOKS) for the selected category and the query
     * str; z forces the list to be rebuilt instead of reused. Favorites are filtered locally from
     * the favorites map. Other categories come from the cached JSON list, fetched again when older
     * than the freshness window, or from a new search when the query is not blank.
     */
    public final void showBookDetail(String str, boolean z) {
        String str2 = this.languageCode;
        if (str2 == null) {
            showLanguages();
            return;
        }
        // The serial moves on before anything is drawn, so a fetch started earlier holds a lower
        // value than the current one.
        this.requestSerial++;
        this.screen = BrowseSection.BOOKS;
        this.searchQuery = str;
        Long l = this.selectedCategoryId;
        MainActivity mainActivity = this.activity;
        String title;
        // -9001 is the id of the favorites pseudo-category
        if (l == null || l.longValue() != -9001L) {
            // An id is looked up by a linear search in categories. An id that is not found there,
            // or no id at all, falls back to the resource string that showCategoryGrid uses for
            // the all tile.
            if (l != null) {
                RadioCategory selectedCategory = null;
                Iterator it = this.categories.iterator();
                while (it.hasNext()) {
                    RadioCategory radioCategory = (RadioCategory) it.next();
                    Long l2 = this.selectedCategoryId;
                    if (l2 != null && radioCategory.id == l2.longValue()) {
                        selectedCategory = radioCategory;
                        break;
                    }
                }
                if (selectedCategory != null) {
                    title = selectedCategory.name;
                } else {
                    title = mainActivity.getString(2131623968);
                    Intrinsics.d("getString(...)", title);
                }
            } else {
                title = mainActivity.getString(2131623968);
            }
        } else {
            title = mainActivity.getString(2131624312);
        }
        TextView textView = this.headerTitle;
        if (textView == null) {
            Intrinsics.h("headerTitle");
            throw null;
        }
        textView.setText(title);
        TextView textView2 = this.headerSubtitle;
        if (textView2 == null) {
            Intrinsics.h("headerSubtitle");
            throw null;
        }
        String string = mainActivity.getString(2131624008);
        String upperCase = str2.toUpperCase(Locale.ROOT);
        Intrinsics.d("toUpperCase(...)", upperCase);
        textView2.setText(string + "  •  " + upperCase);
        EditText editText = this.searchInput;
        if (editText == null) {
            Intrinsics.h("searchInput");
            throw null;
        }
        editText.setVisibility(0);
        // The field is rewritten only when its text differs, and then the cursor moves to the end;
        // an equal text leaves the cursor where the user put it.
        if (!Intrinsics.a(editText.getText().toString(), str)) {
            editText.setText(str);
            editText.setSelection(editText.getText().length());
        }
        Long l3 = this.selectedCategoryId;
        String str3 = "";
        if (l3 == null || l3.longValue() != -9001L) {
            ArrayList arrayList = this.books;
            // Reuse path: not forced, books already present and a blank query only redraw the
            // current list, without a cache read or a fetch.
            if (!z && !arrayList.isEmpty() && j2.e_2.O(str)) {
                showBookGrid("");
            } else {
                this.isLoadingBooks = false;
                if (j2.e_2.O(str)) {
                    Long l4 = this.selectedCategoryId;
                    LocalStore localStore = this.cacheStore;
                    // The language falls back to fr when normalizeLanguage returns null, so the
                    // key always has a language part. For example, category 12 under fr gives
                    // audiobook_list_fr_12, and no category gives audiobook_list_fr_all, before
                    // buildProfileKey adds the profile.
                    String normalizeLanguageCode = LocalStore.normalizeLanguage(str2);
                    if (normalizeLanguageCode == null) {
                        normalizeLanguageCode = "fr";
                    }
                    String categoryKey;
                    if (l4 == null || (categoryKey = l4.toString()) == null) {
                        categoryKey = "all";
                    }
                    String listKey = "audiobook_list_" + normalizeLanguageCode + "_" + categoryKey;
                    String buildProfileKey = LocalStore.buildProfileKey(this.userId, listKey);
                    SharedPreferences sharedPreferences = (SharedPreferences) localStore.storage;
                    String string2 = sharedPreferences.getString(buildProfileKey, "[]");
                    String json = string2 != null ? string2 : "[]";
                    Object obj;
                    // A parse failure is caught here, and the Result.a check below then replaces
                    // the value with an empty JSONArray, so a broken cache entry reads as an empty
                    // list and throws nothing.
                    try {
                        obj = new JSONArray(json);
                    } catch (Throwable th) {
                        obj = b1.E_2.k(th);
                    }
                    JSONArray jSONArray = (JSONArray) (Result.a(obj) != null ? new JSONArray() : obj);
                    IntRange intRange = a.a_2.C(0, jSONArray.length());
                    ArrayList arrayList2 = new ArrayList();
                    Iterator iterator = intRange.iterator();
                    while (((g2.b_2) iterator).m) {
                        JSONObject optJSONObject = jSONArray.optJSONObject(((g2.b_2) iterator).a());
                        AudiobookListItem audiobookListItem = null;
                        if (optJSONObject != null) {
                            // An entry is kept only with a positive id and a title that j2.e_2.O
                            // does not flag. A negative chapter_count becomes 0 and a flagged
                            // cover_url becomes null; all other entries are dropped without error.
                            long optLong = optJSONObject.optLong("id", 0L);
                            String optString = optJSONObject.optString("title");
                            if (optLong > 0) {
                                Intrinsics.b(optString);
                                if (!j2.e_2.O(optString)) {
                                    String optString2 = optJSONObject.optString("author");
                                    Intrinsics.d("optString(...)", optString2);
                                    String optString3 = optJSONObject.optString("cover_url");
                                    String coverUrl = !j2.e_2.O(optString3) ? optString3 : null;
                                    String optString4 = optJSONObject.optString("language");
                                    Intrinsics.d("optString(...)", optString4);
                                    int optInt = optJSONObject.optInt("chapter_count", 0);
                                    int chapterCount = optInt < 0 ? 0 : optInt;
                                    String optString5 = optJSONObject.optString("rights");
                                    Intrinsics.d("optString(...)", optString5);
                                    audiobookListItem = new AudiobookListItem(optLong, optString, optString2, coverUrl, optString4, chapterCount, optString5);
                                }
                            }
                        }
                        if (audiobookListItem != null) {
                            arrayList2.add(audiobookListItem);
                        }
                    }
                    long savedAt;
                    // The save time is read only when the companion _has_next key exists.
                    // Otherwise savedAt stays 0, which later marks the cache as stale.
                    if (sharedPreferences.contains(buildProfileKey + "_has_next")) {
                        savedAt = sharedPreferences.getLong(buildProfileKey + "_saved_at", 0L);
                    } else {
                        savedAt = 0L;
                    }
                    boolean hasNext = sharedPreferences.getBoolean(buildProfileKey + "_has_next", false);
                    // The total falls back to the number of parsed items and is raised to it when
                    // smaller; for example, a stored total of 40 with 60 parsed items gives 60.
                    int totalCount = sharedPreferences.getInt(ViewHelpers.joinStrings(buildProfileKey, "_total_count"), arrayList2.size());
                    int size = arrayList2.size();
                    int total = totalCount < size ? size : totalCount;
                    arrayList.clear();
                    arrayList.addAll(arrayList2);
                    this.cacheState = savedAt <= 0 && arrayList2.isEmpty() ? 0 : 1;
                    this.hasMorePages = hasNext;
                    this.totalBookCount = total;
                    // Example: a list saved two hours ago has an age of 7,200,000 ms, which lies
                    // inside the window, so no fetch runs. A save time in the future gives a
                    // negative age and counts as stale.
                    long age = System.currentTimeMillis() - savedAt;
                    // The cached list counts as fresh for six hours.
                    boolean fresh = savedAt > 0 && 0 <= age && age < 21600001;
                    // The cached list is drawn first in both cases, so stale data stays on screen
                    // while loadBooks refreshes it.
                    showBookGrid("");
                    if (!fresh) {
                        loadBooks(str2, str, true);
                    }
                } else {
                    // Non-blank query: the old list and counters are dropped first. The grid is
                    // drawn here with the empty-list text, then loadBooks draws it again with the
                    // loading text because the list is empty and it has set isLoadingBooks.
                    arrayList.clear();
                    this.cacheState = 0;
                    this.hasMorePages = false;
                    this.totalBookCount = 0;
                    showBookGrid(str);
                    loadBooks(str2, str, true);
                }
            }
        } else {
            // This branch neither reads the list cache nor calls loadBooks. Favorites are filtered
            // from the map by language, where a blank language matches every language, and then by
            // j2.e_2.F on title or author against the query; a blank query keeps them all.
            this.isLoadingBooks = false;
            this.searchQuery = str;
            boolean isAndroidTv = ViewUtils.isAndroidTv(mainActivity);
            String str4 = this.languageCode;
            if (str4 != null) {
                str3 = str4;
            }
            Iterable iterable = this.favorites.values();
            Intrinsics.d("<get-values>(...)", iterable);
            ArrayList arrayList3 = new ArrayList();
            for (Object obj : iterable) {
                AudiobookFavorite audiobookFavorite = (AudiobookFavorite) obj;
                if (j2.e_2.O(audiobookFavorite.language) || audiobookFavorite.language.equals(str3)) {
                    arrayList3.add(obj);
                }
            }
            ArrayList arrayList4 = new ArrayList();
            for (Object obj : arrayList3) {
                AudiobookFavorite audiobookFavorite = (AudiobookFavorite) obj;
                if (j2.e_2.O(str) || j2.e_2.F(audiobookFavorite.title, str, true) || j2.e_2.F(audiobookFavorite.author, str, true)) {
                    arrayList4.add(obj);
                }
            }
            LinearLayout linearLayout = ViewHelpers.createOrientedLayout(mainActivity, 1);
            linearLayout.setPadding(ViewUtils.dpToPx(5, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 8 : 12, mainActivity), ViewUtils.dpToPx(5, mainActivity), 0);
            String string3 = mainActivity.getString(2131624312);
            Intrinsics.d("getString(...)", string3);
            String upperCase2 = string3.toUpperCase(Locale.ROOT);
            Intrinsics.d("toUpperCase(...)", upperCase2);
            TextView headerView = ViewUtils.createTextViewWithDefaults(mainActivity, upperCase2, 14.0f, -1, true, 16);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(isAndroidTv ? 11 : 14, mainActivity), 7);
            linearLayout.addView(headerView, layoutParams);
            LinearLayout linearLayout2 = new LinearLayout(mainActivity);
            linearLayout2.setOrientation(0);
            linearLayout2.setClipChildren(false);
            // With no match, one text replaces the cards, and focus goes to the search field
            // further down.
            if (arrayList4.isEmpty()) {
                String string4 = mainActivity.getString(2131623997);
                Intrinsics.d("getString(...)", string4);
                linearLayout2.addView(ViewUtils.createTextViewWithDefaults(mainActivity, string4, 13.0f, textColor(), false, 24));
            } else {
                for (Object obj : arrayList4) {
                    AudiobookFavorite audiobookFavorite = (AudiobookFavorite) obj;
                    Intrinsics.b(audiobookFavorite);
                    boolean compact = ViewUtils.isAndroidTv(mainActivity);
                    LinearLayout linearLayout3 = new LinearLayout(mainActivity);
                    linearLayout3.setId(View.generateViewId());
                    // The tag carries the book id, so the focus search below can find this card
                    // again.
                    linearLayout3.setTag(new CategoryFocusTag(audiobookFavorite.id));
                    linearLayout3.setOrientation(1);
                    linearLayout3.setFocusable(true);
                    linearLayout3.setFocusableInTouchMode(true);
                    linearLayout3.setClickable(true);
                    linearLayout3.setBackground(cardBackground(false));
                    linearLayout3.setClipToOutline(true);
                    ImageView imageView = new ImageView(mainActivity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageResource(2131165191);
                    imageView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(29, 60, 82), Color.rgb(11, 29, 50)}, ViewUtils.dpToPx(9, mainActivity), null, 1));
                    imageView.setClipToOutline(true);
                    String coverUrl = audiobookFavorite.coverUrl;
                    if (coverUrl != null) {
                        ViewUtils.loadSingleImage(coverUrl, imageView);
                    }
                    linearLayout3.addView(imageView, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(compact ? 92 : 128, mainActivity)));
                    LinearLayout linearLayout4 = new LinearLayout(mainActivity);
                    linearLayout4.setOrientation(1);
                    linearLayout4.setPadding(ViewUtils.dpToPx(7, mainActivity), ViewUtils.dpToPx(9, mainActivity), ViewUtils.dpToPx(9, mainActivity), ViewUtils.dpToPx(9, mainActivity));
                    TextView titleView = ViewUtils.createTextViewWithDefaults(mainActivity, audiobookFavorite.title, compact ? 13.0f : 15.0f, -1, true, 16);
                    titleView.setMaxLines(1);
                    TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
                    titleView.setEllipsize(truncateAt);
                    linearLayout4.addView(titleView);
                    TextView authorView = ViewUtils.createTextViewWithDefaults(mainActivity, audiobookFavorite.author, compact ? 10.0f : 12.0f, textColor(), false, 24);
                    authorView.setMaxLines(1);
                    authorView.setEllipsize(truncateAt);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.applyMargins(layoutParams2, 0, ViewUtils.dpToPx(5, mainActivity), 0, 0, 13);
                    linearLayout4.addView(authorView, layoutParams2);
                    TextView countView = ViewUtils.createTextViewWithDefaults(mainActivity, ViewHelpers.concatTwo("♥  ", mainActivity.getString(2131623986, Integer.valueOf(audiobookFavorite.chapterCount))), 10.0f, accentColor(), false, 24);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                    ViewUtils.applyMargins(layoutParams3, 0, ViewUtils.dpToPx(7, mainActivity), 0, 0, 13);
                    linearLayout4.addView(countView, layoutParams3);
                    linearLayout3.addView(linearLayout4, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                    linearLayout3.setOnFocusChangeListener(new FocusStyleListener(this, 2));
                    // Clicks go to ClickHandler with kind 6 and the favorite; the list cards in
                    // showBookGrid use kind 5 with an AudiobookListItem.
                    linearLayout3.setOnClickListener(new ClickHandler(6, this, audiobookFavorite));
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(isAndroidTv ? 132 : 168, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 184 : 224, mainActivity));
                    layoutParams4.setMargins(ViewUtils.dpToPx(isAndroidTv ? 3 : 5, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 12 : 20, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 11 : 15, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 5 : 8, mainActivity));
                    linearLayout2.addView(linearLayout3, layoutParams4);
                }
            }
            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(mainActivity);
            horizontalScrollView.setHorizontalScrollBarEnabled(false);
            horizontalScrollView.setClipChildren(false);
            horizontalScrollView.setClipToPadding(false);
            horizontalScrollView.addView(linearLayout2, new ViewGroup.LayoutParams(-2, -1));
            linearLayout.addView(horizontalScrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            setContent(linearLayout);
            View focusTarget;
            // Focus goes to the card whose tag id equals lastFocusedId, or to the first card when
            // none matches; an empty row sends it to the search field. The focus call is posted,
            // so it runs after the new content has been set.
            if (!arrayList4.isEmpty()) {
                java.util.Iterator children = LinearLayoutChildVisitorKt.childViews(linearLayout2).iterator();
                Object found;
                CategoryFocusTag reference;
                do {
                    if (!children.hasNext()) {
                        found = null;
                        break;
                    }
                    found = children.next();
                    Object tag = ((View) found).getTag();
                    reference = tag instanceof CategoryFocusTag ? (CategoryFocusTag) tag : null;
                } while (!Intrinsics.a(reference != null ? Long.valueOf(reference.id) : null, this.lastFocusedId));
                focusTarget = (View) found;
                if (focusTarget == null) {
                    focusTarget = linearLayout2.getChildAt(0);
                }
            } else {
                focusTarget = this.searchInput;
                if (focusTarget == null) {
                    Intrinsics.h("searchInput");
                    throw null;
                }
            }
            if (focusTarget != null) {
                focusTarget.post(new FocusRunnable(focusTarget, 0));
            }
        }
    }

    /**
     * Shows the category section for the chosen language; z asks for a network reload. While
     * categories is empty, the cached JSON is loaded and z is replaced by the cache age test, so a
     * fresh cache stops a reload even when the caller asked for one.
     */
    public final void showBooks(boolean z) {
        String str = this.languageCode;
        if (str == null) {
            showLanguages();
            return;
        }
        ArrayList arrayList2 = this.categories;
        if (arrayList2.isEmpty()) {
            LocalStore localStore = this.cacheStore;
            String normalizeLanguageCode = LocalStore.normalizeLanguage(str);
            if (normalizeLanguageCode == null) {
                normalizeLanguageCode = "fr";
            }
            // Same key scheme as the book list, e.g. audiobook_categories_ar, with fr as the
            // fallback language.
            String concat = "audiobook_categories_".concat(normalizeLanguageCode);
            String buildProfileKey = LocalStore.buildProfileKey(this.userId, concat);
            SharedPreferences sharedPreferences = (SharedPreferences) localStore.storage;
            String string = sharedPreferences.getString(buildProfileKey, "[]");
            if (string == null) {
                string = "[]";
            }
            Object obj;
            try {
                obj = new JSONArray(string);
            } catch (Throwable th) {
                obj = b1.E_2.k(th);
            }
            if (Result.a(obj) != null) {
                obj = new JSONArray();
            }
            JSONArray jSONArray = (JSONArray) obj;
            IntRange intRange = a.a_2.C(0, jSONArray.length());
            ArrayList arrayList3 = new ArrayList();
            Iterator iterator = intRange.iterator();
            while (((g2.b_2) iterator).m) {
                JSONObject optJSONObject = jSONArray.optJSONObject(((g2.b_2) iterator).a());
                RadioCategory radioCategory = null;
                // Only entries with a positive id and a name that j2.e_2.O does not flag become
                // categories; a JSON null parent becomes a null parent id.
                if (optJSONObject != null) {
                    long optLong = optJSONObject.optLong("id", 0L);
                    String optString = optJSONObject.optString("name");
                    if (optLong > 0) {
                        Intrinsics.b(optString);
                        if (!j2.e_2.O(optString)) {
                            String optString2 = optJSONObject.optString("slug");
                            Intrinsics.d("optString(...)", optString2);
                            radioCategory = new RadioCategory(optLong, optJSONObject.isNull("parent") ? null : Long.valueOf(optJSONObject.optLong("parent")), optString, optString2);
                        }
                    }
                }
                if (radioCategory != null) {
                    arrayList3.add(radioCategory);
                }
            }
            long j = sharedPreferences.getLong(buildProfileKey + "_saved_at", 0L);
            arrayList2.clear();
            arrayList2.addAll(arrayList3);
            long currentTimeMillis = System.currentTimeMillis() - j;
            // Reload when the cached categories are older than six hours.
            z = j <= 0 || 0 > currentTimeMillis || currentTimeMillis >= 21600001;
        }
        this.requestSerial++;
        this.screen = BrowseSection.CATEGORIES;
        TextView textView = this.headerTitle;
        if (textView == null) {
            Intrinsics.h("headerTitle");
            throw null;
        }
        textView.setText(this.activity.getString(2131624008));
        TextView textView2 = this.headerSubtitle;
        if (textView2 == null) {
            Intrinsics.h("headerSubtitle");
            throw null;
        }
        String upperCase = str.toUpperCase(Locale.ROOT);
        Intrinsics.d("toUpperCase(...)", upperCase);
        textView2.setText(upperCase + "  •  " + this.activity.getString(2131624041));
        EditText editText = this.searchInput;
        if (editText == null) {
            Intrinsics.h("searchInput");
            throw null;
        }
        // The search field is hidden here (GONE); showBookDetail makes it visible again.
        editText.setVisibility(8);
        // The grid is drawn before loadCategories, so the cached categories, or only the two fixed
        // favorites and all tiles when there are none, are on screen while the fetch runs.
        showCategoryGrid();
        if (z) {
            loadCategories(str);
        }
    }

    /**
     * Returns to the first section and drops everything chosen below it: language, category,
     * categories and books. It draws one tile per language entry, each of which runs a
     * SetNameAction made with its code when clicked, and posts focus to the first tile.
     */
    public final void showLanguages() {
        this.requestSerial++;
        this.screen = BrowseSection.LANGUAGE;
        this.languageCode = null;
        this.selectedCategoryId = null;
        this.categories.clear();
        this.books.clear();
        TextView textView = this.headerTitle;
        if (textView == null) {
            Intrinsics.h("headerTitle");
            throw null;
        }
        MainActivity mainActivity = this.activity;
        textView.setText(mainActivity.getString(2131624008));
        TextView textView2 = this.headerSubtitle;
        if (textView2 == null) {
            Intrinsics.h("headerSubtitle");
            throw null;
        }
        textView2.setText(mainActivity.getString(2131623990));
        EditText editText = this.searchInput;
        if (editText == null) {
            Intrinsics.h("searchInput");
            throw null;
        }
        editText.setVisibility(8);
        LinearLayout linearLayout = new LinearLayout(mainActivity);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.setClipChildren(false);
        linearLayout.setClipToPadding(false);
        String string = mainActivity.getString(2131623996);
        Intrinsics.d("getString(...)", string);
        linearLayout.addView(ViewUtils.createTextView(mainActivity, string, 30.0f, -1, true, 17));
        String string2 = mainActivity.getString(2131623995);
        Intrinsics.d("getString(...)", string2);
        TextView createTextView = ViewUtils.createTextView(mainActivity, string2, 14.0f, textColor(), false, 17);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(8, mainActivity), 0, ViewUtils.dpToPx(28, mainActivity), 5);
        linearLayout.addView(createTextView, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(mainActivity);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(17);
        linearLayout2.setClipChildren(false);
        linearLayout2.setClipToPadding(false);
        linearLayout2.setPadding(0, ViewUtils.dpToPx(10, mainActivity), 0, ViewUtils.dpToPx(10, mainActivity));
        // Each entry holds the code handed to the click action, the short label drawn large in the
        // accent color, and a localized name drawn below it.
        Iterator it = O1.l_2.B(new N1.f_2[]{new N1.f_2("fr", "FR", mainActivity.getString(2131624163)), new N1.f_2("ar", "AR", mainActivity.getString(2131623975)), new N1.f_2("en", "EN", mainActivity.getString(2131624129))}).iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i < 0) {
                O1.l_2.E();
                throw null;
            }
            N1.f_2 languageEntry = (N1.f_2) next;
            String str2 = (String) languageEntry.k;
            String str3 = (String) languageEntry.l;
            String str4 = (String) languageEntry.m;
            Intrinsics.b(str4);
            SetNameAction browserCallback = new SetNameAction(this, str2, 1);
            LinearLayout linearLayout3 = new LinearLayout(mainActivity);
            linearLayout3.setId(View.generateViewId());
            linearLayout3.setOrientation(1);
            linearLayout3.setGravity(17);
            linearLayout3.setFocusable(true);
            linearLayout3.setClickable(true);
            linearLayout3.setBackground(tileBackground(false));
            linearLayout3.addView(ViewUtils.createTextView(mainActivity, str3, 27.0f, accentColor(), true, 17));
            TextView createTextView2 = ViewUtils.createTextView(mainActivity, str4, 15.0f, -1, true, 17);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(layoutParams2, 0, ViewUtils.dpToPx(9, mainActivity), 0, 0, 13);
            linearLayout3.addView(createTextView2, layoutParams2);
            linearLayout3.setOnFocusChangeListener(new FocusStyleListener(this, 0));
            linearLayout3.setOnClickListener(new MultiClickListener(1, browserCallback));
            // Every tile after the first names its left neighbour as its next left focus; the
            // first tile keeps the default.
            if (i > 0) {
                View childAt = linearLayout2.getChildAt(i - 1);
                linearLayout3.setNextFocusLeftId(childAt != null ? childAt.getId() : -1);
            }
            // Tiles are narrower on Android TV (122 dp) than elsewhere (190 dp) and share a fixed
            // 118 dp height.
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(ViewUtils.isAndroidTv(mainActivity) ? 122 : 190, mainActivity), ViewUtils.dpToPx(118, mainActivity));
            ViewUtils.applyMargins(layoutParams3, ViewUtils.dpToPx(8, mainActivity), 0, ViewUtils.dpToPx(8, mainActivity), 0, 10);
            linearLayout2.addView(linearLayout3, layoutParams3);
            i = i2;
        }
        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(138, mainActivity)));
        View childAt2 = linearLayout2.getChildAt(0);
        if (childAt2 != null) {
            childAt2.post(new FocusChildRunnable(linearLayout2, 2));
        }
        setContent(linearLayout);
    }

    /**
     * z2 takes precedence and gives a light fill with a white stroke; otherwise z picks the gold
     * gradient and false the dark translucent one. All three use a 13 dp radius.
     */
    public final GradientDrawable buttonBackground(boolean z, boolean z2) {
        MainActivity mainActivity = this.activity;
        if (z2) {
            return ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(235, 239, 243)}, ViewUtils.dpToPx(13, mainActivity), -1, 2);
        }
        return z ? ViewUtils.createGradientDrawable(new int[]{Color.rgb(214, 156, 50), Color.rgb(137, 91, 21)}, ViewUtils.dpToPx(13, mainActivity), Color.argb(155, 255, 255, 255), 1) : ViewUtils.createGradientDrawable(new int[]{Color.argb(230, 37, 70, 89), Color.argb(220, 13, 33, 52)}, ViewUtils.dpToPx(13, mainActivity), Color.argb(60, 255, 255, 255), 1);
    }

    /**
     * Pauses the stream, clears every sleep timer field, saves the current chapter with a forced
     * save and shows a toast. The stopped flag makes a repeated call a no-op until playChapter
     * clears it.
     */
    public final void stopPlayback() {
        if (this.stopped) {
            return;
        }
        this.sleepTimerEnd = null;
        this.sleepTimerChapters = null;
        this.sleepAtChapterEnd = false;
        this.stopped = true;
        StreamPlayer streamPlayer = this.player;
        // togglePlayPause runs only while the player reports playing, so this call acts only on a
        // playing stream.
        if (streamPlayer != null && streamPlayer.isPlaying()) {
            StreamPlayer streamPlayer2 = this.player;
            if (streamPlayer2 != null) {
                streamPlayer2.togglePlayPause();
            }
        }
        TextView textView = this.playPauseButton;
        if (textView == null) {
            Intrinsics.h("playPauseButton");
            throw null;
        }
        textView.setText("▶");
        AudiobookChapter audiobookChapter = this.currentChapter;
        if (audiobookChapter != null) {
            StreamPlayer streamPlayer3 = this.player;
            // The save skips the 15 second throttle and records the chapter as complete when the
            // player reports that it has ended.
            saveProgress(audiobookChapter, streamPlayer3 != null && streamPlayer3.isEnded(), true);
        }
        updateSleepTimerLabel();
        MainActivity mainActivity = this.activity;
        // The playback notification is dismissed only on Android TV, the only platform where
        // startPlayback publishes it.
        if (ViewUtils.isAndroidTv(mainActivity)) {
            NotificationUpdater.dismiss(mainActivity);
        }
        Toast.makeText(mainActivity, 2131624004, 0).show();
    }

    /**
     * Syncs each chapter row with the current chapter and the playing state: the bars show only on
     * the current row and animate only while the player plays; the position text and the progress
     * bar are hidden on that row.
     */
    public final void updateChapterHighlights() {
        Long l;
        AudiobookChapter audiobookChapter = this.currentChapter;
        if (audiobookChapter != null) {
            Long l2 = audiobookChapter.chapterId;
            l = l2;
        } else {
            l = null;
        }
        StreamPlayer streamPlayer = this.player;
        boolean z = streamPlayer != null && streamPlayer.isPlaying();
        for (Map.Entry entry : (Set<Map.Entry>) this.chapterTiles.entrySet()) {
            long longValue = ((Number) entry.getKey()).longValue();
            LoadingBarsView loadingBarsView = (LoadingBarsView) entry.getValue();
            boolean z2 = l != null && longValue == l.longValue();
            loadingBarsView.setVisibility(z2 ? 0 : 8);
            boolean z3 = z2 && z;
            // The animation state is touched only when it changes, which avoids a redraw on every
            // call; a view that starts animating also gets postInvalidateOnAnimation for its next
            // frame.
            if (loadingBarsView.animating != z3) {
                loadingBarsView.animating = z3;
                loadingBarsView.setAlpha(z3 ? 1.0f : 0.76f);
                loadingBarsView.invalidate();
                if (z3) {
                    loadingBarsView.postInvalidateOnAnimation();
                }
            }
            TextView textView = (TextView) this.chapterPositions.get(Long.valueOf(longValue));
            if (textView != null) {
                textView.setVisibility(z2 ? 8 : 0);
            }
            ProgressBar progressBar = (ProgressBar) this.progressBars.get(Long.valueOf(longValue));
            if (progressBar != null) {
                // INVISIBLE rather than GONE keeps the bar's space, so a row does not shift when
                // its chapter becomes current or first gains progress.
                progressBar.setVisibility((z2 || progressBar.getProgress() <= 0) ? 4 : 0);
            }
        }
    }

    /**
     * Swaps the timer icon for a text label while a sleep timer is active, and back when none is.
     * It does nothing until both the label and the icon exist.
     */
    public final void updateSleepTimerLabel() {
        TextView textView = this.sleepTimerButton;
        if (textView != null) {
            ImageView imageView = this.sleepTimerIcon;
            if (imageView == null) {
                return;
            }
            // sleepAtChapterEnd is tested first, so the unboxing of sleepTimerEnd below is reached
            // only when that value is non-null.
            if (this.sleepAtChapterEnd || this.sleepTimerEnd != null) {
                imageView.setVisibility(8);
                TextView textView2 = this.sleepTimerButton;
                if (textView2 == null) {
                    Intrinsics.h("sleepTimerButton");
                    throw null;
                }
                textView2.setVisibility(0);
                TextView textView3 = this.sleepTimerButton;
                if (textView3 == null) {
                    Intrinsics.h("sleepTimerButton");
                    throw null;
                }
                MainActivity mainActivity = this.activity;
                textView3.setTextSize(ViewUtils.isAndroidTv(mainActivity) ? 9.0f : 11.0f);
                TextView textView4 = this.sleepTimerButton;
                if (textView4 != null) {
                    // Remaining minutes, rounded up.
                    textView4.setText(this.sleepAtChapterEnd ? mainActivity.getString(2131624388) : a.a_2.h(((this.sleepTimerEnd.longValue() - System.currentTimeMillis()) + 59999) / 60000, 1L) + "′");
                    return;
                }
                Intrinsics.h("sleepTimerButton");
                throw null;
            }
            // No timer: the label is emptied and hidden and the icon comes back.
            textView.setText("");
            TextView textView5 = this.sleepTimerButton;
            if (textView5 == null) {
                Intrinsics.h("sleepTimerButton");
                throw null;
            }
            textView5.setVisibility(8);
            imageView.setVisibility(0);
        }
    }

    /**
     * Amber tone, a little brighter in the dark theme; used for chapter counts, language labels
     * and the stroke of the current chapter row.
     */
    public final int accentColor() {
        int i;
        int i2;
        int i3;
        if (this.darkTheme) {
            i = 255;
            i2 = 207;
            i3 = 101;
        } else {
            i = 240;
            i2 = 184;
            i3 = 72;
        }
        return Color.rgb(i, i2, i3);
    }

    /**
     * Filled heart with one resource string for a book in favorites, hollow heart with another for
     * a book that is not.
     */
    public final String favoriteLabel(long j) {
        boolean containsKey = this.favorites.containsKey(j);
        MainActivity mainActivity = this.activity;
        if (containsKey) {
            return ViewHelpers.concatTwo("♥  ", mainActivity.getString(2131623994));
        }
        return ViewHelpers.concatTwo("♡  ", mainActivity.getString(2131623985));
    }

    /**
     * Both gradient stops get the same color, so the chip is a solid fill with a 22 dp radius. z
     * uses pink in the dark theme or white otherwise, with a white stroke; false uses a dark fill
     * with a faint pink or white stroke.
     */
    public final GradientDrawable chipBackground(boolean z) {
        boolean z2 = this.darkTheme;
        int[] iArr = new int[2];
        iArr[0] = z ? z2 ? Color.rgb(242, 126, 199) : -1 : z2 ? Color.rgb(45, 39, 78) : Color.rgb(27, 29, 34);
        iArr[1] = z ? z2 ? Color.rgb(242, 126, 199) : -1 : z2 ? Color.rgb(45, 39, 78) : Color.rgb(27, 29, 34);
        return ViewUtils.createGradientDrawable(iArr, ViewUtils.dpToPx(22, this.activity), !z ? z2 ? Color.argb(130, 242, 126, 199) : Color.argb(90, 255, 255, 255) : -1, z ? 2 : 1);
    }

    /**
     * z gives a more opaque fill and a white stroke; false gives a translucent fill with a faint
     * stroke. Book cards in both list views start with false.
     */
    public final GradientDrawable cardBackground(boolean z) {
        return ViewUtils.createGradientDrawable(z ? new int[]{Color.argb(248, 48, 84, 105), Color.argb(246, 18, 40, 62)} : new int[]{Color.argb(226, 29, 58, 78), Color.argb(214, 12, 30, 49)}, ViewUtils.dpToPx(12, this.activity), z ? -1 : Color.argb(62, 255, 255, 255), z ? 3 : 1);
    }

    /**
     * z gives a gold gradient with a white stroke; otherwise the dark theme picks a blue-violet
     * gradient and the light theme a darker navy one, each with a faint stroke.
     */
    public final GradientDrawable tileBackground(boolean z) {
        return ViewUtils.createGradientDrawable(z ? new int[]{Color.rgb(171, 119, 32), Color.rgb(116, 78, 18)} : this.darkTheme ? new int[]{Color.rgb(30, 73, 101), Color.rgb(35, 47, 91)} : new int[]{Color.rgb(25, 49, 68), Color.rgb(12, 28, 47)}, ViewUtils.dpToPx(14, this.activity), z ? -1 : Color.argb(70, 255, 255, 255), z ? 3 : 1);
    }

    /**
     * A transparent fill with only a stroke, used as the foreground of category tiles. The stroke
     * is 3 dp when z2, 2 dp when z, and otherwise 1 dp with a fully transparent color, so an
     * unselected tile shows no outline. z2 wins over z.
     */
    public final GradientDrawable outlineDrawable(boolean z, boolean z2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        MainActivity mainActivity = this.activity;
        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(15, mainActivity));
        gradientDrawable.setColor(0);
        gradientDrawable.setStroke(ViewUtils.dpToPx(z2 ? 3 : z ? 2 : 1, mainActivity), z2 ? Color.rgb(255, 226, 158) : z ? Color.argb(225, 244, 194, 91) : 0);
        return gradientDrawable;
    }

    /**
     * playChapter passes whether the row is the current chapter as z, which raises the fill alpha
     * and adds an accent stroke, and whether it has focus as z2, whose white stroke wins over the
     * accent.
     */
    public final GradientDrawable chapterRowBackground(boolean z, boolean z2) {
        return ViewUtils.createGradientDrawable(new int[]{Color.argb(z ? 240 : 214, 34, 68, 88), Color.argb(z ? 236 : 202, 12, 30, 48)}, ViewUtils.dpToPx(10, this.activity), z2 ? -1 : z ? accentColor() : Color.argb(38, 255, 255, 255), z2 ? 2 : 1);
    }

    /**
     * z2 gives a light pill with a white stroke and wins over z; z gives a gold pill without a
     * stroke, and false a dark translucent one. The 50 dp radius rounds the ends fully.
     */
    public final GradientDrawable pillBackground(boolean z, boolean z2) {
        MainActivity mainActivity = this.activity;
        if (z2) {
            return ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(236, 240, 244)}, ViewUtils.dpToPx(50, mainActivity), -1, 2);
        }
        return z ? ViewUtils.createGradientDrawable(new int[]{Color.rgb(226, 166, 56), Color.rgb(151, 101, 24)}, ViewUtils.dpToPx(50, mainActivity), null, 1) : ViewUtils.createGradientDrawable(new int[]{Color.argb(238, 38, 72, 91), Color.argb(228, 14, 34, 53)}, ViewUtils.dpToPx(50, mainActivity), Color.argb(75, 255, 255, 255), 1);
    }

    /**
     * Moves up one section. The detail view goes back to the book list with the last query and
     * without forcing, so an existing list is redrawn as it was; the list goes back to categories,
     * categories to languages, and the language section hands over to backNavigator.
     */
    public final void goBack() {
        switch (this.screen) {
            case DETAIL:
                showBookDetail(this.searchQuery, false);
                break;
            case BOOKS:
                showBooks(false);
                break;
            case CATEGORIES:
                showLanguages();
                break;
            case LANGUAGE:
                this.backNavigator.d();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a centered spinner, then passes an AudiobookFetchTask for book j, with a new serial,
     * the id l and the flag z, to a.a_2.B under the key audiobook-detail-<id>. The spinner stays
     * until another call to setContent replaces it.
     */
    public final void openBookDetail(long j, Long l, boolean z) {
        MainActivity mainActivity = this.activity;
        FrameLayout frameLayout = new FrameLayout(mainActivity);
        frameLayout.addView(new ProgressBar(mainActivity), new FrameLayout.LayoutParams(ViewUtils.dpToPx(52, mainActivity), ViewUtils.dpToPx(52, mainActivity), 17));
        setContent(frameLayout);
        int i = this.requestSerial + 1;
        this.requestSerial = i;
        a.a_2.B(ViewHelpers.concatLong("audiobook-detail-", j), new AudiobookFetchTask(this, j, i, l, z), 23);
    }

    /**
     * Starts a fetch of book list pages for language str and query str2. It does nothing while a
     * fetch runs, or when z is false and hasMorePages says no further page exists. A refresh (z)
     * asks for page 1; otherwise it asks for cacheState + 1, so with cacheState 2 and more pages
     * under fr the key is audiobooks-fr-3.
     */
    public final void loadBooks(String str, String str2, boolean z) {
        Long l;
        int i;
        if (this.isLoadingBooks || !(z || this.hasMorePages)) {
            return;
        }
        ArrayList arrayList = this.books;
        Long l2 = this.selectedCategoryId;
        if (z) {
            l = l2;
            i = 1;
        } else {
            l = l2;
            i = this.cacheState + 1;
        }
        this.isLoadingBooks = true;
        // On a refresh with nothing shown, the grid is redrawn now that isLoadingBooks is true, so
        // it shows the loading text instead of the empty-list text.
        if (z && arrayList.isEmpty()) {
            showBookGrid(str2);
        }
        int i2 = this.requestSerial + 1;
        this.requestSerial = i2;
        a.a_2.B("audiobooks-" + str + "-" + i, new FetchListingTask(this, str, l, str2, i, i2, z), 23);
    }

    /**
     * Raises the serial and passes a BackgroundTask of kind 1 for language str to a.a_2.B under
     * audiobook-categories-<code>; showBooks calls this after drawing whatever categories it
     * already has.
     */
    public final void loadCategories(String str) {
        int i = this.requestSerial + 1;
        this.requestSerial = i;
        a.a_2.B(ViewHelpers.concatTwo("audiobook-categories-", str), new BackgroundTask(this, str, i, 1), 23);
    }

    /**
     * Pale blue-grey for secondary text, a little lighter in the dark theme.
     */
    public final int textColor() {
        int i;
        int i2;
        int i3;
        if (this.darkTheme) {
            i = 196;
            i2 = 218;
            i3 = 232;
        } else {
            i = 166;
            i2 = 185;
            i3 = 200;
        }
        return Color.rgb(i, i2, i3);
    }

    /**
     * z raises the alpha of both gradient stops and of the white stroke; the dark theme swaps in a
     * bluer, more violet gradient.
     */
    public final GradientDrawable panelBackground(boolean z) {
        int[] iArr;
        if (this.darkTheme) {
            iArr = new int[]{Color.argb(z ? 246 : 220, 32, 76, 103), Color.argb(z ? 242 : 210, 34, 43, 83)};
        } else {
            iArr = new int[]{Color.argb(z ? 244 : 218, 29, 57, 76), Color.argb(z ? 240 : 205, 11, 27, 45)};
        }
        return ViewUtils.createGradientDrawable(iArr, ViewUtils.dpToPx(18, this.activity), Color.argb(z ? 100 : 65, 255, 255, 255), 1);
    }

    /**
     * Starts chapter audiobookChapter of audiobookItem, resuming from its saved position unless z
     * is true. The chapter must be ready with a stream URL; otherwise only a toast appears. It
     * saves the previous chapter, updates the current book, chapter and index, repaints the rows,
     * fills the player bar, and hands the stream to the shared player with callbacks tagged by a
     * new play request count.
     */
    public final void playChapter(AudiobookItem audiobookItem, AudiobookChapter audiobookChapter, boolean z) {
        if (audiobookChapter.importStatus.equalsIgnoreCase("ready")) {
            String streamUrl = audiobookChapter.streamUrl;
            if (!j2.e_2.O(streamUrl)) {
                AudiobookChapter previousChapter = this.currentChapter;
                long chapterId = audiobookChapter.chapterId;
                // The progress of the previous chapter is saved with a forced save before the
                // switch, but only when it is a different chapter; starting the same chapter again
                // saves nothing here.
                if (previousChapter != null) {
                    if (previousChapter.chapterId == chapterId) {
                        previousChapter = null;
                    }
                    if (previousChapter != null) {
                        StreamPlayer streamPlayer = this.player;
                        saveProgress(previousChapter, streamPlayer != null && streamPlayer.isEnded(), true);
                    }
                }
                this.currentBook = audiobookItem;
                // The index counts positions in readyChapters, not in the full chapter list, and
                // stays -1 when the chapter is not found there.
                Iterator it = readyChapters(audiobookItem).iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((AudiobookChapter) it.next()).chapterId == chapterId) {
                        break;
                    }
                    index++;
                }
                this.currentChapterIndex = index;
                this.currentChapter = audiobookChapter;
                this.stopped = false;
                for (Map.Entry entry : (Set<Map.Entry>) this.chapterViews.entrySet()) {
                    long longValue = ((Number) entry.getKey()).longValue();
                    View value = (View) entry.getValue();
                    value.setBackground(chapterRowBackground(longValue == chapterId, value.hasFocus()));
                }
                updateChapterHighlights();
                this.chapterFinished = false;
                HomeContentItem savedProgress = (HomeContentItem) this.progressByChapter.get(Long.valueOf(chapterId));
                long startPosition = 0L;
                // Resume rule: z or no saved entry starts at 0. A saved position of 0 or less
                // starts at 0, and so does a position within five seconds of a known duration; for
                // example, 1195 of 1200 seconds meets the limit 1195 and starts over. An unknown
                // duration (0) never blocks the resume.
                if (!z && savedProgress != null) {
                    int position = savedProgress.position;
                    if (position > 0) {
                        int duration = savedProgress.duration;
                        if (duration > 0) {
                            duration -= 5;
                            // Start over when the chapter was within five seconds of its end.
                            if (position >= duration) {
                                savedProgress = null;
                            }
                        }
                    } else {
                        savedProgress = null;
                    }
                    if (savedProgress != null) {
                        // Saved positions are whole seconds, so 600 becomes a start at 600,000 ms.
                        startPosition = savedProgress.position * 1000L;
                    }
                }
                LinearLayout linearLayout = this.playerBar;
                if (linearLayout == null) {
                    Intrinsics.h("playerBar");
                    throw null;
                }
                linearLayout.setVisibility(0);
                TextView textView = this.playerTitle;
                if (textView == null) {
                    Intrinsics.h("playerTitle");
                    throw null;
                }
                textView.setText(audiobookChapter.title);
                TextView textView2 = this.playerSubtitle;
                if (textView2 == null) {
                    Intrinsics.h("playerSubtitle");
                    throw null;
                }
                textView2.setText(audiobookItem.title);
                TextView textView3 = this.playerPosition;
                if (textView3 == null) {
                    Intrinsics.h("playerPosition");
                    throw null;
                }
                textView3.setText(formatDuration(startPosition));
                TextView textView4 = this.playerDuration;
                if (textView4 == null) {
                    Intrinsics.h("playerDuration");
                    throw null;
                }
                textView4.setText(formatDuration(audiobookChapter.durationSeconds * 1000L));
                ImageView imageView = this.playerCover;
                if (imageView == null) {
                    Intrinsics.h("playerCover");
                    throw null;
                }
                // The old cover is cleared first so that the image of the previous book does not
                // stay while the new one loads; a book without a cover leaves the view empty.
                imageView.setImageDrawable(null);
                String coverUrl = audiobookItem.coverUrl;
                if (coverUrl != null) {
                    ImageView imageView2 = this.playerCover;
                    if (imageView2 == null) {
                        Intrinsics.h("playerCover");
                        throw null;
                    }
                    ViewUtils.loadSingleImage(coverUrl, imageView2);
                }
                int playRequest = this.playRequestCount + 1;
                this.playRequestCount = playRequest;
                StreamPlayer streamPlayer2 = this.player;
                // The player is built once, on the first chapter played, with the token in an
                // Authorization header, then reused for every later chapter; only its callbacks
                // and its stream change.
                if (streamPlayer2 == null) {
                    String authorization = "Token ".concat(this.token);
                    Map headers = I2.b_2.t(new N1.b_2("Authorization", authorization));
                    streamPlayer2 = new StreamPlayer(this.sessionId, this.secureConnection, headers, 8);
                    this.player = streamPlayer2;
                    TextureView textureView = this.playerSurface;
                    if (textureView == null) {
                        Intrinsics.h("playerSurface");
                        throw null;
                    }
                    streamPlayer2.attachVideoView(textureView);
                }
                BackgroundTask backgroundTask = new BackgroundTask(this, playRequest, audiobookChapter, 2);
                FavoriteMatchOrToast playbackListener = new FavoriteMatchOrToast(playRequest, 1, this);
                streamPlayer2.sessionCallback = backgroundTask;
                streamPlayer2.pendingCallback = playbackListener;
                // The media id has the form audiobook:<book>:<chapter>, for example
                // audiobook:7:42, followed by the URL and the start position in milliseconds.
                streamPlayer2.playAt("audiobook:" + audiobookItem.itemId + ":" + chapterId, streamUrl, startPosition);
                return;
            }
        }
        // Reached for chapters that are not ready or whose stream URL is flagged: no state
        // changes, only a toast.
        MainActivity mainActivity = this.activity;
        Toast.makeText(mainActivity, mainActivity.getString(2131624007), 0).show();
    }

    /**
     * Builds a focusable pill-shaped button with a generated id; z picks the gold pill,
     * ItemFocusListener gets the same flag and the view, and a click runs callback through
     * ClickTaskListener.
     */
    public final TextView createActionButton(String str, boolean z, b2.a_2 callback) {
        MainActivity mainActivity = this.activity;
        TextView createTextView = ViewUtils.createTextView(mainActivity, str, 14.0f, -1, true, 17);
        createTextView.setId(View.generateViewId());
        createTextView.setFocusable(true);
        createTextView.setClickable(true);
        createTextView.setBackground(pillBackground(z, false));
        createTextView.setOnFocusChangeListener(new ItemFocusListener(this, z, createTextView, 0));
        createTextView.setOnClickListener(new ClickTaskListener(callback, 6));
        return createTextView;
    }

    /**
     * Draws the book list as one horizontal row of cards under a header with the category name and
     * a book count, then focuses a card. str only updates searchQuery; the cards come from books
     * as they are now.
     */
    public final void showBookGrid(String str) {
        View childAt;
        this.searchQuery = str;
        MainActivity mainActivity = this.activity;
        // The focus target is read before the content is replaced: the book id tagged on the
        // focused view, or lastFocusedId when that view has no CategoryFocusTag.
        View currentFocus = mainActivity.getCurrentFocus();
        Object tag = currentFocus != null ? currentFocus.getTag() : null;
        CategoryFocusTag exitFunctionReference = tag instanceof CategoryFocusTag ? (CategoryFocusTag) tag : null;
        Long valueOf = exitFunctionReference != null ? Long.valueOf(exitFunctionReference.id) : this.lastFocusedId;
        boolean isAndroidTv = ViewUtils.isAndroidTv(mainActivity);
        LinearLayout linearLayout = ViewHelpers.createOrientedLayout(mainActivity, 1);
        linearLayout.setPadding(ViewUtils.dpToPx(5, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 8 : 12, mainActivity), ViewUtils.dpToPx(5, mainActivity), 0);
        LinearLayout createGravityLayout = ViewHelpers.createGravityLayout(mainActivity, 0, 16);
        RadioCategory selectedCategory = null;
        Iterator it = this.categories.iterator();
        while (it.hasNext()) {
            RadioCategory radioCategory = (RadioCategory) it.next();
            long j = radioCategory.id;
            Long l2 = this.selectedCategoryId;
            if (l2 != null && j == l2.longValue()) {
                selectedCategory = radioCategory;
                break;
            }
        }
        String str2;
        if (selectedCategory != null) {
            str2 = selectedCategory.name;
        } else {
            String string = mainActivity.getString(2131623968);
            Intrinsics.d("getString(...)", string);
            str2 = string;
        }
        String upperCase = str2.toUpperCase(Locale.ROOT);
        Intrinsics.d("toUpperCase(...)", upperCase);
        createGravityLayout.addView(ViewUtils.createTextViewWithDefaults(mainActivity, upperCase, 14.0f, -1, true, 16), new LinearLayout.LayoutParams(0, -2, 1.0f));
        // The count shows totalBookCount when it is positive and the number of loaded books
        // otherwise, so a partly loaded list can still show the full total.
        int i = this.totalBookCount;
        Integer valueOf2 = Integer.valueOf(i);
        if (i <= 0) {
            valueOf2 = null;
        }
        ArrayList arrayList = this.books;
        String string2 = mainActivity.getString(2131623991, Integer.valueOf(valueOf2 != null ? valueOf2.intValue() : arrayList.size()));
        Intrinsics.d("getString(...)", string2);
        createGravityLayout.addView(ViewUtils.createTextViewWithDefaults(mainActivity, string2, 12.0f, textColor(), false, 24));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(layoutParams, 0, 0, 0, ViewUtils.dpToPx(isAndroidTv ? 11 : 14, mainActivity), 7);
        linearLayout.addView(createGravityLayout, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(mainActivity);
        linearLayout2.setOrientation(0);
        linearLayout2.setClipChildren(false);
        // An empty list shows the loading text while a fetch runs and the empty-list text
        // otherwise.
        if (arrayList.isEmpty()) {
            String string3 = mainActivity.getString(this.isLoadingBooks ? 2131624207 : 2131624330);
            Intrinsics.d("getString(...)", string3);
            linearLayout2.addView(ViewUtils.createTextViewWithDefaults(mainActivity, string3, 13.0f, textColor(), false, 24));
        } else {
            int i2 = 0;
            for (Object obj : arrayList) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    O1.l_2.E();
                    throw null;
                }
                AudiobookListItem audiobookListItem = (AudiobookListItem) obj;
                LinearLayout linearLayout3 = new LinearLayout(mainActivity);
                linearLayout3.setId(View.generateViewId());
                linearLayout3.setTag(new CategoryFocusTag(audiobookListItem.id));
                linearLayout3.setOrientation(1);
                linearLayout3.setFocusable(true);
                linearLayout3.setFocusableInTouchMode(true);
                linearLayout3.setClickable(true);
                linearLayout3.setBackground(cardBackground(false));
                linearLayout3.setClipToOutline(true);
                ImageView imageView = new ImageView(mainActivity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(29, 60, 82), Color.rgb(11, 29, 50)}, ViewUtils.dpToPx(9, mainActivity), null, 1));
                imageView.setClipToOutline(true);
                linearLayout3.addView(imageView, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(ViewUtils.isAndroidTv(mainActivity) ? 92 : 128, mainActivity)));
                String str3 = audiobookListItem.coverUrl;
                if (str3 != null) {
                    ViewUtils.loadSingleImage(str3, imageView);
                }
                LinearLayout createOrientedLayout = ViewHelpers.createOrientedLayout(mainActivity, 1);
                createOrientedLayout.setPadding(ViewUtils.dpToPx(7, mainActivity), ViewUtils.dpToPx(9, mainActivity), ViewUtils.dpToPx(9, mainActivity), ViewUtils.dpToPx(9, mainActivity));
                String str4 = audiobookListItem.title;
                if (j2.e_2.O(str4)) {
                    str4 = mainActivity.getString(2131624008);
                    Intrinsics.d("getString(...)", str4);
                }
                TextView createTextViewWithDefaults = ViewUtils.createTextViewWithDefaults(mainActivity, str4, ViewUtils.isAndroidTv(mainActivity) ? 13.0f : 15.0f, -1, true, 16);
                createTextViewWithDefaults.setMaxLines(1);
                createTextViewWithDefaults.setEllipsize(TextUtils.TruncateAt.END);
                createOrientedLayout.addView(createTextViewWithDefaults);
                String str5 = audiobookListItem.author;
                // A flagged author falls back to the rights text, and a flagged title to a
                // resource string, so the card lines are filled from whatever the item has.
                if (j2.e_2.O(str5)) {
                    str5 = audiobookListItem.rights;
                }
                TextView createTextViewWithDefaults2 = ViewUtils.createTextViewWithDefaults(mainActivity, str5, ViewUtils.isAndroidTv(mainActivity) ? 10.0f : 12.0f, textColor(), false, 24);
                createTextViewWithDefaults2.setMaxLines(1);
                createTextViewWithDefaults2.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(layoutParams2, 0, ViewUtils.dpToPx(5, mainActivity), 0, 0, 13);
                createOrientedLayout.addView(createTextViewWithDefaults2, layoutParams2);
                String string4 = mainActivity.getString(2131623986, Integer.valueOf(audiobookListItem.chapterCount));
                Intrinsics.d("getString(...)", string4);
                TextView createTextViewWithDefaults3 = ViewUtils.createTextViewWithDefaults(mainActivity, string4, 10.0f, accentColor(), false, 24);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                ViewUtils.applyMargins(layoutParams3, 0, ViewUtils.dpToPx(7, mainActivity), 0, 0, 13);
                createOrientedLayout.addView(createTextViewWithDefaults3, layoutParams3);
                linearLayout3.addView(createOrientedLayout, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                // CardFocusListener gets the item, its cover view and its index in the list.
                linearLayout3.setOnFocusChangeListener(new CardFocusListener(this, audiobookListItem, imageView, i2, 0));
                linearLayout3.setOnClickListener(new ClickHandler(5, this, audiobookListItem));
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(isAndroidTv ? 132 : 168, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 184 : 224, mainActivity));
                layoutParams4.setMargins(ViewUtils.dpToPx(isAndroidTv ? 3 : 5, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 12 : 20, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 11 : 15, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 5 : 8, mainActivity));
                linearLayout2.addView(linearLayout3, layoutParams4);
                i2 = i3;
            }
        }
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(mainActivity);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.setClipChildren(false);
        horizontalScrollView.setClipToPadding(false);
        horizontalScrollView.addView(linearLayout2, new ViewGroup.LayoutParams(-2, -1));
        linearLayout.addView(horizontalScrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        setContent(linearLayout);
        // Focus goes to the card tagged with the id read at the top, or to the first card when
        // none matches; an empty list sends it to the search field. The call is posted so it runs
        // after the new content is attached.
        if (!arrayList.isEmpty()) {
            java.util.Iterator children = LinearLayoutChildVisitorKt.childViews(linearLayout2).iterator();
            Object found;
            CategoryFocusTag exitFunctionReference2;
            do {
                if (!children.hasNext()) {
                    found = null;
                    break;
                }
                found = children.next();
                Object tag2 = ((View) found).getTag();
                exitFunctionReference2 = tag2 instanceof CategoryFocusTag ? (CategoryFocusTag) tag2 : null;
            } while (!Intrinsics.a(exitFunctionReference2 != null ? Long.valueOf(exitFunctionReference2.id) : null, valueOf));
            childAt = (View) found;
            if (childAt == null) {
                childAt = linearLayout2.getChildAt(0);
            }
        } else {
            childAt = this.searchInput;
            if (childAt == null) {
                Intrinsics.h("searchInput");
                throw null;
            }
        }
        if (childAt != null) {
            childAt.post(new FocusRunnable(childAt, 1));
        }
    }

    /**
     * Draws every category as a tile in a scrolling grid: a favorites tile and an all tile first,
     * then one per RadioCategory. Tiles seen for the first time start hidden and offset and are
     * animated in with a staggered delay; invisible fillers complete the last row.
     */
    public final void showCategoryGrid() {
        MainActivity mainActivity = this.activity;
        boolean isAndroidTv = ViewUtils.isAndroidTv(mainActivity);
        // Two columns on Android TV and five elsewhere; the column count drives the row and column
        // of every tile and filler below.
        int i = isAndroidTv ? 2 : 5;
        int dpToPx = ViewUtils.dpToPx(isAndroidTv ? 5 : 7, mainActivity);
        ScrollView scrollView = new ScrollView(mainActivity);
        scrollView.setVerticalScrollBarEnabled(true);
        scrollView.setFillViewport(true);
        scrollView.setClipChildren(false);
        scrollView.setClipToPadding(false);
        scrollView.setPadding(ViewUtils.dpToPx(5, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 12 : 18, mainActivity), ViewUtils.dpToPx(5, mainActivity), ViewUtils.dpToPx(10, mainActivity));
        GridLayout gridLayout = new GridLayout(mainActivity);
        gridLayout.setColumnCount(i);
        gridLayout.setAlignmentMode(0);
        gridLayout.setUseDefaultMargins(false);
        gridLayout.setClipChildren(false);
        gridLayout.setClipToPadding(false);
        String string = mainActivity.getString(2131624312);
        Intrinsics.d("getString(...)", string);
        CategoryOption categoryOption = new CategoryOption(-9001L, string, "♥");
        String string2 = mainActivity.getString(2131623968);
        Intrinsics.d("getString(...)", string2);
        // The two fixed options come first: -9001 with a heart badge for favorites and null with
        // the letter A for all books.
        List B = O1.l_2.B(new CategoryOption[]{categoryOption, new CategoryOption(null, string2, "A")});
        ArrayList arrayList = this.categories;
        ArrayList arrayList2 = new ArrayList(O1.m_2.F(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            RadioCategory radioCategory = (RadioCategory) it.next();
            // The badge is the upper-cased first character of the name after j2.e_2.a0, or a
            // bullet when that leaves an empty string.
            String str = j2.e_2.a0(radioCategory.name).toString();
            Intrinsics.e("<this>", str);
            Character valueOf = str.length() == 0 ? null : Character.valueOf(str.charAt(0));
            String valueOf2 = valueOf == null ? null : Character.valueOf(Character.toUpperCase(valueOf.charValue())).toString();
            if (valueOf2 == null) {
                valueOf2 = "•";
            }
            arrayList2.add(new CategoryOption(Long.valueOf(radioCategory.id), radioCategory.name, valueOf2));
        }
        List S = O1.k_2.S(B, arrayList2);
        Iterator it2 = S.iterator();
        int i2 = 0;
        while (it2.hasNext()) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                O1.l_2.E();
                throw null;
            }
            CategoryOption categoryOption2 = (CategoryOption) it2.next();
            boolean a2 = Intrinsics.a(this.selectedCategoryId, categoryOption2.id);
            String str2 = this.languageCode;
            if (str2 == null) {
                str2 = "";
            }
            Long l = categoryOption2.id;
            String idKey;
            if (l == null || (idKey = l.toString()) == null) {
                idKey = "all";
            }
            // Only the first appearance of a tile gets the entry animation.
            boolean add = this.seenKeys.add(ViewHelpers.concatThreeStrings(str2, ":", idKey));
            // f alternates by index (even -1, odd +1) and sets the side the tile slides in from;
            // f2 depends on the column half. With five columns, integer division gives 5 / 2 = 2,
            // so columns 0 and 1 get -2.2 and columns 2 to 4 get 2.2.
            float f = i2 % 2 == 0 ? -1.0f : 1.0f;
            int i4 = i2 % i;
            float f2 = i4 < i / 2 ? -2.2f : 2.2f;
            float f3 = isAndroidTv ? 32.0f : 42.0f;
            TextView createTextView = ViewUtils.createTextView(mainActivity, categoryOption2.badge, f3, Color.argb(76, 0, 0, 0), true, 8388661);
            createTextView.setPadding(0, ViewUtils.dpToPx(5, mainActivity), ViewUtils.dpToPx(isAndroidTv ? 13 : 18, mainActivity), 0);
            FrameLayout frameLayout = new FrameLayout(mainActivity);
            frameLayout.setId(View.generateViewId());
            frameLayout.setFocusable(true);
            frameLayout.setFocusableInTouchMode(true);
            frameLayout.setClickable(true);
            frameLayout.setClipToOutline(true);
            // The background cycles through six gradients by index, so tiles 0 and 6 share a
            // color.
            frameLayout.setBackground(ViewUtils.createGradientDrawable(new int[][]{new int[]{Color.rgb(28, 112, 151), Color.rgb(15, 58, 96)}, new int[]{Color.rgb(205, 149, 47), Color.rgb(132, 84, 20)}, new int[]{Color.rgb(31, 142, 135), Color.rgb(14, 79, 91)}, new int[]{Color.rgb(69, 100, 181), Color.rgb(39, 54, 121)}, new int[]{Color.rgb(73, 128, 157), Color.rgb(29, 69, 101)}, new int[]{Color.rgb(160, 119, 55), Color.rgb(94, 68, 26)}}[i2 % 6], ViewUtils.dpToPx(15, mainActivity), Color.argb(65, 255, 255, 255), 1));
            frameLayout.setForeground(outlineDrawable(a2, false));
            frameLayout.setElevation(ViewUtils.dpToPx(a2 ? 5 : 2, mainActivity));
            frameLayout.setCameraDistance(ViewUtils.dpToPx(8000, mainActivity));
            if (add) {
                frameLayout.setAlpha(0.0f);
                frameLayout.setTranslationX(ViewUtils.dpToPx(isAndroidTv ? 14 : 22, mainActivity) * f);
                frameLayout.setRotationY(f * 14.0f);
                frameLayout.setScaleX(0.92f);
                frameLayout.setScaleY(0.96f);
            }
            frameLayout.addView(createTextView, new FrameLayout.LayoutParams(-1, -1));
            TextView createTextView2 = ViewUtils.createTextView(mainActivity, categoryOption2.title, isAndroidTv ? 12.0f : 14.0f, -1, true, 8388691);
            createTextView2.setMaxLines(2);
            createTextView2.setEllipsize(TextUtils.TruncateAt.END);
            createTextView2.setPadding(ViewUtils.dpToPx(13, mainActivity), 0, ViewUtils.dpToPx(13, mainActivity), ViewUtils.dpToPx(11, mainActivity));
            frameLayout.addView(createTextView2, new FrameLayout.LayoutParams(-1, -1));
            frameLayout.setOnFocusChangeListener(new CardFocusAnimator(this, categoryOption2, isAndroidTv, f2, createTextView, a2));
            frameLayout.setOnClickListener(new ClickHandler(4, this, categoryOption2));
            // Row is index / columns and column is index % columns; with five columns, index 7
            // lands in row 1, column 2. Width 0 with weight 1 gives every column an equal share.
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(GridLayout.spec(i2 / i), GridLayout.spec(i4, 1.0f));
            layoutParams.width = 0;
            layoutParams.height = ViewUtils.dpToPx(isAndroidTv ? 84 : 108, mainActivity);
            layoutParams.setMargins(dpToPx, dpToPx, dpToPx, dpToPx);
            gridLayout.addView(frameLayout, layoutParams);
            if (add) {
                // The delay comes from a.a_2.i applied to index * 45 and 360, so for index 3 the
                // first value is 135 ms.
                frameLayout.postDelayed(new FocusAnimationTask(this, frameLayout, isAndroidTv, f2), a.a_2.i(i2 * 45L, 360L));
            }
            i2 = i3;
        }
        // Invisible fillers complete the last grid row.
        int fillerCount = (i - (S.size() % i)) % i;
        for (int i5 = 0; i5 < fillerCount; i5++) {
            int size2 = S.size() + i5;
            View view = new View(mainActivity);
            view.setVisibility(4);
            view.setFocusable(false);
            GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams(GridLayout.spec(size2 / i), GridLayout.spec(size2 % i, 1.0f));
            layoutParams2.width = 0;
            layoutParams2.height = ViewUtils.dpToPx(isAndroidTv ? 84 : 108, mainActivity);
            layoutParams2.setMargins(dpToPx, dpToPx, dpToPx, dpToPx);
            gridLayout.addView(view, layoutParams2);
        }
        scrollView.addView(gridLayout);
        setContent(scrollView);
        // The runnable is posted on the first tile, so it runs after the grid has been set as
        // content.
        View childAt = gridLayout.getChildAt(0);
        if (childAt != null) {
            childAt.post(new app.emoji.TaskRunnable(4, gridLayout));
        }
    }

    /**
     * Replaces whatever the content host holds with viewGroup at full size; every section and the
     * error and spinner views go through here. It throws while contentHost is still null.
     */
    public final void setContent(ViewGroup viewGroup) {
        FrameLayout frameLayout = this.contentHost;
        if (frameLayout == null) {
            Intrinsics.h("contentHost");
            throw null;
        }
        frameLayout.removeAllViews();
        FrameLayout frameLayout2 = this.contentHost;
        if (frameLayout2 != null) {
            frameLayout2.addView(viewGroup, new FrameLayout.LayoutParams(-1, -1));
        } else {
            Intrinsics.h("contentHost");
            throw null;
        }
    }

    /**
     * Saves the position of audiobookChapter of currentBook to the chapter map, its progress bar,
     * the local history list and the HistoryStore. z marks the chapter as finished, so the
     * position becomes the full duration; z2 forces the save past the throttle. Without a current
     * book nothing is saved.
     */
    public final void saveProgress(AudiobookChapter audiobookChapter, boolean z, boolean z2) {
        AudiobookItem audiobookItem = this.currentBook;
        if (audiobookItem == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Unforced saves happen at most every 15 seconds.
        if (!z2 && currentTimeMillis - this.lastProgressSaveAt < 15000) {
            return;
        }
        this.lastProgressSaveAt = currentTimeMillis;
        StreamPlayer streamPlayer = this.player;
        long duration;
        // The duration is taken from the player when it reports a positive value and from the
        // chapter's own duration in seconds otherwise.
        if (streamPlayer != null) {
            long playerDuration = streamPlayer.getDuration();
            if (playerDuration > 0) {
                duration = playerDuration;
            } else {
                duration = audiobookChapter.durationSeconds * 1000L;
            }
        } else {
            duration = audiobookChapter.durationSeconds * 1000L;
        }
        StreamPlayer streamPlayer2 = this.player;
        long h = streamPlayer2 != null ? a.a_2.h(streamPlayer2.getCurrentPosition(), 0L) : 0L;
        long h2 = a.a_2.h(duration, 0L);
        // A finished chapter is saved at its full duration, so its percent becomes 100 and
        // playChapter later starts it over.
        if (z && h2 > 0) {
            h = h2;
        }
        int i2 = (int) a.a_2.i(h2 / 1000, 2147483647L);
        int i = (int) a.a_2.i(h / 1000, 2147483647L);
        String concatLong = ViewHelpers.concatLong("local:audiobook_chapter:", audiobookChapter.chapterId);
        long j = audiobookChapter.chapterId;
        String l = String.valueOf(j);
        String str = audiobookItem.title + " — " + audiobookChapter.title;
        int percent;
        // Example: 300 s of 1200 s gives 300 * 100 / 1200 = 25 percent; the product is computed as
        // a long, and a duration of 0 gives 0 percent.
        if (i2 > 0) {
            percent = a.a_2.k((int) (i * 100L / i2), 0, 100);
        } else {
            percent = 0;
        }
        String languageCode = this.languageCode;
        long itemId = audiobookItem.itemId;
        HomeContentItem homeContentItem = new HomeContentItem(concatLong, "audiobook_chapter", l, str, i, i2, percent, audiobookItem.coverUrl, audiobookItem.coverUrl, languageCode, String.valueOf(itemId), audiobookChapter.number, String.valueOf(currentTimeMillis), 2048);
        this.progressByChapter.put(Long.valueOf(j), homeContentItem);
        ProgressBar progressBar = (ProgressBar) this.progressBars.get(Long.valueOf(j));
        // The bar gets ten times the percent, so 25 percent sets it to 250.
        if (progressBar != null) {
            progressBar.setProgress(a.a_2.k(percent * 10, 0, 1000));
        }
        // The list is rebuilt with the new entry first and every older entry with the same
        // contentId removed, so each chapter appears once in the saved history.
        List r = G.e_2.r(homeContentItem);
        String str2 = this.userId;
        LocalStore localStore = this.cacheStore;
        ArrayList audiobookHistory = localStore.getAudiobookHistory(str2);
        ArrayList arrayList = new ArrayList();
        for (Object obj : audiobookHistory) {
            if (!Intrinsics.a(((HomeContentItem) obj).contentId, homeContentItem.contentId)) {
                arrayList.add(obj);
            }
        }
        // Keep the 30 most recent entries, newest first.
        localStore.saveAudiobookHistory(str2, O1.k_2.U(30, O1.k_2.S(r, arrayList)));
        // The entry key is <profile>|audiobook_chapter|<chapter id>, with none as the profile when
        // j2.e_2.O flags the user id, in which case the profile id is null too; missing language
        // and cover become empty strings.
        String entryKey = String.valueOf(j2.e_2.O(str2) ? "none" : str2) + "|audiobook_chapter|" + j;
        String profileId = !j2.e_2.O(str2) ? str2 : null;
        String languageCode2 = this.languageCode;
        String language = languageCode2 == null ? "" : languageCode2;
        String coverUrl = audiobookItem.coverUrl;
        String cover = coverUrl == null ? "" : coverUrl;
        String thumbnail = coverUrl == null ? "" : coverUrl;
        String groupKey = ViewHelpers.concatLong("audiobook-", itemId);
        Integer number = audiobookChapter.number;
        PendingHistoryEntry pendingHistoryEntry = new PendingHistoryEntry(entryKey, profileId, "audiobook_chapter", audiobookChapter.chapterId, language, homeContentItem.title, cover, thumbnail, h, h2, z, currentTimeMillis, groupKey, null, number, 106496);
        this.mediaSession.saveEntry(pendingHistoryEntry);
    }

    /**
     * z gives a white stroke 2 and false a faint stroke 1 around the same dark gradient with a 16
     * dp radius.
     */
    public final GradientDrawable menuBackground(boolean z) {
        return ViewUtils.createGradientDrawable(new int[]{Color.argb(230, 31, 62, 81), Color.argb(220, 12, 31, 49)}, ViewUtils.dpToPx(16, this.activity), z ? -1 : Color.argb(75, 255, 255, 255), z ? 2 : 1);
    }
}
