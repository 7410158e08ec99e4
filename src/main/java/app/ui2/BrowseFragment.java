/*
 * Builds and drives the films or series catalogue screen in code, without layout files: build
 * assembles the views, shows the categories kept in the local database at once and then asks the
 * server for fresh ones on a background thread. selectCategory fills the card grid from pages kept
 * from earlier visits, then loads the first page again; showCategory is where every page ends up
 * on screen. Server calls run on short-lived daemon threads from runInBackground, and those
 * written here post their results back with runOnUiThread. Overlays (series or film detail, resume
 * choice, search) are stacked on rootLayout, and currentOverlay and detailPanel decide what Back
 * closes first. Category order, hidden categories and added favorites are saved on the device at
 * once and queued as pending for syncPending to send.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ContentDatabase;
import app.catalog.GlobalCatalogCache;
import app.emoji.DispatchTask;
import app.media.MediaPlayerHolder;
import app.model.ApiClient;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.CatalogItemsPage;
import app.model.Category;
import app.model.SeriesDetails;
import app.prefs.LocalStore;
import app.prefs.PlaybackState;
import app.tasks.ScrollDelayTask;
import app.ui.CoroutineTask;
import app.ui.adapters.StreamCardAdapter;
import app.widget.GridRecyclerView;

import com.renmetor.tv.MainActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * The films and series catalogue: category column, card grid, hero line of the focused card,
 * series detail panel with seasons and episodes, search overlay, category reorder and hide mode,
 * favorites and resume. BrowseScreen is the same screen under the name MainActivity builds (it
 * extends this class with MainActivity's constructor form only, so every instance is both); the
 * listeners and tasks of the package take one name or the other and read the fields below.
 * Fields holding time limits store System.currentTimeMillis() values.
 */
public class BrowseFragment {
    // Given by the opener. The callers read one value under several names; the names of a group
    // below are set together and always hold the same value (the token is also read as profileId,
    // profileKey and seriesId; the section also answers for the content type as keyProvider, ...).
    public final MainActivity activity;
    public final MainActivity context;
    public final ApiClient api;
    public final ApiClient apiClient;
    public final ContentDatabase database;
    public final ContentDatabase cache;
    public final ContentDatabase renderer;
    public final LocalStore store;
    public final LocalStore localStore;
    /** The session token every ApiClient call of the screen is sent with. */
    public final String token;
    public final String profileId;
    public final String profileKey;
    public final String seriesId;
    public final LibrarySection section;
    public final LibrarySection currentSection;
    public final LibrarySection keyProvider;
    public final LibrarySection itemSource;
    public final LibrarySection contentTypeSource;
    public final LibrarySection account;
    public final LibrarySection session;
    public final LibrarySection profile;
    /**
     * Invoked by startPlayback with the item, the episode (null for a film) and a Boolean telling
     * whether to resume.
     */
    public final Function3 openCallback;
    /**
     * May be null: closeScreen then falls back to the activity's own back handling.
     */
    public final Function0 closeAction;
    /**
     * Read once by build: when true, or always in the series section, initialItem opens its detail
     * right after the body is built.
     */
    public final boolean startWithDetail;
    public final CatalogItem initialItem;
    public final CatalogEpisode initialEpisode;
    /**
     * One PlaybackState per screen; positions and progress are looked up under vod:<id> for films
     * and episode:<episodeId> for episodes, as playItem and showEpisodeDetail build those keys.
     */
    public final PlaybackState positions;
    /**
     * Both point back at this same object, for the package's helpers that read the screen under
     * these names.
     */
    public final BrowseFragment repository;
    public final BrowseFragment mapper;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread;
     * cancelPendingWork and cancelScroll can only remove runnables posted to this same handler.
     */
    public final Handler handler;
    public final Handler mainHandler;

    // Series details loaded per series id; the callbacks wait for a load already running.
    public final Object lock;
    /**
     * Keyed by the series id boxed as an Integer, with SeriesDetails values.
     */
    public final Map detailCache;
    /**
     * Lists of callbacks per series id; an entry exists while a fetch for that id runs, and a
     * second loadDetails for the same id adds its callback here instead of starting another
     * thread.
     */
    public final Map pendingCallbacks;

    // Categories
    public final Category favoritesCategory;
    /** The all-titles category, paged over the whole catalogue and kept in the global catalog cache. */
    public final Category primaryCategory;
    /**
     * Starts at the all-titles category so loadMore has a category before any selection;
     * selectCategory replaces it.
     */
    public Category currentCategory;
    /** The category whose items the grid shows. */
    public String currentCategoryId;
    public Category focusedCategory;
    /**
     * Each change assigns a new list (moveFocus and hideCategory copy before editing), so a list
     * reference taken earlier keeps its old contents.
     */
    public List categories;
    /**
     * selectedIndex is the chosen row of the category column; renderCategories copies it into
     * categoryIndex, while focusIndex is reset to 0 by selectCategory and moved by
     * onFirstVisibleItem.
     */
    public int selectedIndex;
    public int categoryIndex;
    public int focusIndex;
    /**
     * Read from the store by the constructor and applied by sorted each time showCategory runs.
     */
    public SortOrder sortOrder;
    /**
     * A CatalogPageState per category id, in insertion order: items, next offset and whether
     * another page exists; showCategory takes its paging values from here rather than from the
     * list it is handed.
     */
    public final LinkedHashMap pageStates;

    // Items of the current category
    public List items;
    /**
     * showCategory points items and its three aliases at one fresh sorted list; clearContent
     * resets only items and visibleItems, so currentItems and allItems still name the previous
     * list until the next showCategory.
     */
    public List visibleItems;
    public List currentItems;
    public List allItems;
    /**
     * The search results; renderResults and showSearchResults make both names point at the same
     * list.
     */
    public List currentResults;
    public List searchResults;
    /**
     * Index of the selected card in items, mirrored in selectedPosition; showCategory clamps it
     * into range, and openCard and selectItem move it.
     */
    public int itemIndex;
    public int selectedPosition;
    public int pendingIndex;
    /**
     * Offset of the next page, null when none is known; canLoadMore and loadMore refuse to load
     * while it is null. currentNextPage and currentHasMore are copies taken by showCategory.
     */
    public Integer nextOffset;
    public Integer currentNextPage;
    public boolean hasMore;
    public boolean currentHasMore;
    /**
     * loading is set when selectCategory starts a first-page load and cleared by showCategory;
     * loadingMore keeps two next-page loads from overlapping.
     */
    public boolean loading;
    public boolean loadingMore;
    /**
     * focusedItem is the card the hero and the open actions use; pinnedItem starts as initialItem
     * and is the card a first load selects when present; currentItem is the one showItem last
     * drew.
     */
    public CatalogItem focusedItem;
    public CatalogItem pinnedItem;
    public CatalogItem currentItem;
    /**
     * keyFor(currentItem), set together with it in showItem.
     */
    public String currentKey;
    public Integer focusedId;
    public Number pendingItemId;
    /**
     * Set by startPlayback before the open callback runs: the item, its episode, and its position
     * in items (-1 when it is not among the cards, for example when opened from search).
     */
    public CatalogItem pendingItem;
    public CatalogEpisode pendingEpisode;
    public int pendingPosition;
    public int openMode;

    // Favorites shown on the buttons, by keyFor(item)
    public final Map checkedStates;
    public final Map favoriteIds;
    public final Map pendingValues;
    public final List recentSearches;
    public final String heroTag;

    // Views
    public View contentView;
    /**
     * Set by build; until then showDetail and submitSearch return at once because it is null.
     */
    private FrameLayout rootLayout;
    /**
     * contentRoot and activeContainer point at rootLayout, or at the detail overlay while one is
     * open; hideDetail and removeOverlay set them back.
     */
    public FrameLayout contentRoot;
    public FrameLayout activeContainer;
    public LinearLayout categoryPanel;
    public ListView categoryList;
    public ListView listView;
    public View leftView;
    public View rightView;
    public View sideView;
    public View firstView;
    public View headerView;
    public View pagerView;
    public TextView titleView;
    public TextView statusView;
    public TextView statusText;
    public GridRecyclerView grid;
    public GridRecyclerView recyclerView;
    public Q0.j0_2 gridView;
    public View cardGrid;
    /**
     * A new StreamCardAdapter is made on every showCategory, which sets adapter and cardAdapter
     * together.
     */
    public StreamCardAdapter adapter;
    public StreamCardAdapter cardAdapter;
    public View emptyView;
    public View loadingView;
    public View loadMoreView;
    public ImageView coverView;
    public ImageView heroBackdrop;
    public TextView heroTitle;
    public TextView heroMeta;
    private TextView heroInfo;
    /**
     * Non-null while a series or film detail overlay is on screen; isDetailVisible and handleBack
     * test it.
     */
    public View detailPanel;
    public View detailView;
    /**
     * The overlay Back closes before anything else. A series detail sets it to its own overlay,
     * the resume choice and search set theirs, and a film detail leaves it as it was.
     */
    public View currentOverlay;
    public View focusedView;

    // Runnables and state read by the key listeners and tasks
    public ItemUpdateTask selectRunnable;
    public ScrollDelayTask scrollTask;
    public MediaPlayerHolder playerHolder;
    public Object pendingLoad;
    public Object pendingAction;
    public Object confirmCallback;
    public Object dismissCallback;
    /**
     * isActive needs active true and released false; setActive(false) also cancels pending handler
     * work.
     */
    public boolean active;
    public boolean released;
    /**
     * Set by syncPending when the category order or hidden list starts uploading; while set,
     * syncPending sends nothing more, and reloadContent clears it.
     */
    public boolean needsReload;
    public boolean reloadPending;
    public boolean pulseActive;
    public boolean searchActive;
    /**
     * Raised while pending favorites are sent by syncPending, and set or cleared by setRestoring.
     */
    public boolean inputBlocked;
    public boolean inputLocked;
    public boolean editing;
    /**
     * Touch reorder from the long-press menu uses reorderActive and reorderIndex; key reorder from
     * beginMove uses moving and movingIndex; an index of -1 means no category is being moved.
     */
    public boolean reorderActive;
    public int reorderIndex;
    public boolean moving;
    public int movingIndex;
    /**
     * Set by beginMove so the release of the long press that started a move is not taken as a
     * drop; clearFocusState and resetState clear it.
     */
    public boolean moveConsumed;
    public boolean keyHeld;
    public long keyDownTime;
    public long suppressUntil;
    public long clickBlockedUntil;
    public long ignoreUntil;
    public long lastKeyTime;
    /**
     * Incremented by each series showDetail and handed to that load, so a DetailBinder made
     * earlier carries an older number than this field.
     */
    public int requestGeneration;
    /** True while a category's first page loads with no card shown (the grid then passes focus on). */
    public boolean loadingEpisodes;
    /**
     * Brought into view by applyAnchor.
     */
    public View anchorView;
    public boolean anchored;
    private boolean focusLocked;

    public BrowseFragment(MainActivity activity, ApiClient api, ContentDatabase database, LocalStore store, String token,
            LibrarySection section, Function3 openCallback, CatalogItem initialItem, CatalogEpisode initialEpisode,
            boolean startWithDetail, Function0 closeAction) {
        // Every alias of a group is assigned from the same argument, so the names can be read
        // interchangeably.
        this.activity = activity;
        this.context = activity;
        this.api = api;
        this.apiClient = api;
        this.database = database;
        this.cache = database;
        this.renderer = database;
        this.store = store;
        this.localStore = store;
        this.token = token;
        this.profileId = token;
        this.profileKey = token;
        this.seriesId = token;
        this.section = section;
        this.currentSection = section;
        this.keyProvider = section;
        this.itemSource = section;
        this.contentTypeSource = section;
        this.account = section;
        this.session = section;
        this.profile = section;
        this.openCallback = openCallback;
        this.closeAction = closeAction;
        this.initialItem = initialItem;
        this.initialEpisode = initialEpisode;
        this.startWithDetail = startWithDetail;
        // Each screen reads saved playback progress through its own PlaybackState built on the
        // activity.
        this.positions = new PlaybackState(activity);
        this.repository = this;
        this.mapper = this;
        // The main looper is chosen explicitly, so posted runnables run on the UI thread whichever
        // thread builds the screen.
        this.handler = new Handler(Looper.getMainLooper());
        this.mainHandler = this.handler;
        this.lock = new Object();
        this.detailCache = new HashMap();
        this.pendingCallbacks = new HashMap();
        // The two built-in categories; their ids are what sortCategories, selectCategory,
        // showCategory and loadPage compare against.
        this.favoritesCategory = new Category("__favorites__", "Favoris", null, null, null, null, null, false, 504);
        this.primaryCategory = new Category("__all__", "Tout", null, null, null, null, null, false, 504);
        this.currentCategory = this.primaryCategory;
        this.categories = new ArrayList();
        this.pageStates = new LinkedHashMap();
        this.items = new ArrayList();
        this.visibleItems = this.items;
        this.currentItems = this.items;
        this.allItems = this.items;
        this.currentResults = new ArrayList();
        this.searchResults = this.currentResults;
        this.checkedStates = new HashMap();
        this.favoriteIds = new HashMap();
        this.pendingValues = new HashMap();
        this.recentSearches = new ArrayList();
        this.heroTag = "hero-favorite";
        // A screen opened on an item starts with that item pinned and focused, so the first load
        // of its category selects its card.
        this.pinnedItem = initialItem;
        this.focusedItem = initialItem;
        // -1 marks no category being moved, no pending grid index and no pending position.
        this.movingIndex = -1;
        this.reorderIndex = -1;
        this.pendingIndex = -1;
        this.pendingPosition = -1;
        this.active = true;
        // The saved sort is a SortOrder name stored per profile under catalog_<content type>_sort.
        String savedSort = ((android.content.SharedPreferences) store.storage)
                .getString(store.getProfileScopedKey("catalog_" + section.getContentType() + "_sort"), null);
        // An absent or unmatched stored name keeps ORIGINAL; enum names are unique, so at most one
        // order matches.
        SortOrder sort = SortOrder.ORIGINAL;
        for (SortOrder order : SortOrder.values()) {
            if (order.name().equals(savedSort)) {
                sort = order;
            }
        }
        this.sortOrder = sort;
    }

    // ---- Building the screen ----

    private int dp(int value) {
        // Converts density-independent pixels to pixels, truncating: at density 1.5, dp(16) is 24
        // and dp(15) is 22 (22.5 cut down).
        return (int) (value * this.activity.getResources().getDisplayMetrics().density);
    }

    private TextView label(float size, int color) {
        // Text size is in sp; the color is ARGB, and -1 used throughout is opaque white.
        TextView view = new TextView(this.activity);
        view.setTextSize(size);
        view.setTextColor(color);
        return view;
    }

    /**
     * Root of the screen (what MainActivity shows and shows again after the player): the body and,
     * above it, the detail and search overlays. Categories come from the cache first, then from
     * the server.
     */
    public final FrameLayout build() {
        FrameLayout root = new FrameLayout(this.activity);
        // The same FrameLayout becomes rootLayout, contentRoot and activeContainer until an
        // overlay takes the latter two.
        root.setBackgroundColor(Color.rgb(12, 13, 16));
        this.rootLayout = root;
        this.contentRoot = root;
        this.activeContainer = root;
        // The body must exist before categories are applied, because renderCategories only updates
        // its index while categoryList is null.
        buildContent();
        // Cached categories appear without waiting for the network; with none cached, the grid
        // stays empty until the server list arrives.
        List cached = this.database.getCatalogCategories(this.section.getContentType());
        if (!cached.isEmpty()) {
            applyCategories(cached);
            // selectedIndex was just chosen by applyCategories: normally 1 (all titles), or the
            // initial item's category row.
            Category first = (Category) listGet(this.categories, this.selectedIndex);
            if (first != null) {
                selectCategory(first);
            }
        }
        // Runs whether or not the cache had categories; the cached list goes along to DispatchTask
        // 11 as the one already shown.
        loadCategories(cached);
        // Pending local edits are sent once the screen is built.
        syncPending();
        // In the series section any initial item opens its detail; for films only when
        // startWithDetail is true.
        if (this.initialItem != null && (this.startWithDetail || this.section == LibrarySection.SERIES)) {
            showDetail(this.initialItem, this.initialEpisode);
        }
        return root;
    }

    /**
     * The body: category column with the search button on the left; title, count, hero line and
     * card grid on the right. The grid's keys go to PanelKeyListener 4, the search button's to 7.
     */
    private void buildContent() {
        MainActivity activity = this.activity;
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Added at index 0 of rootLayout so overlays added there stay above it, also when
        // rebuildContent adds a new body.
        this.rootLayout.addView(row, 0, new FrameLayout.LayoutParams(-1, -1));
        this.contentView = row;

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(16), dp(16), dp(8), dp(16));
        this.categoryPanel = panel;
        this.sideView = panel;
        TextView header = label(22f, -1);
        header.setText(this.section == LibrarySection.SERIES ? "Series" : "Films");
        this.headerView = header;
        panel.addView(header);
        TextView search = makeButton(this.section == LibrarySection.SERIES ? "Rechercher dans Series" : "Rechercher dans Films", false);
        search.setOnKeyListener(new PanelKeyListener((BrowseScreen) this, 7));
        // A click opens the search overlay through ClickListener kind 1, which calls submitSearch.
        search.setOnClickListener(new ClickListener(this, 1));
        search.setOnFocusChangeListener(new MultiFocusListener(this, 3));
        this.firstView = search;
        // In LayoutParams here, -1 is MATCH_PARENT and -2 WRAP_CONTENT.
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(-1, -2);
        searchParams.setMargins(0, dp(8), 0, dp(8));
        panel.addView(search, searchParams);
        TextView sort = makeButton("Trier", false);
        sort.setOnClickListener(new ActionClickListener4((BrowseScreen) this, 5));
        sort.setOnFocusChangeListener(new MultiFocusListener(this, 3));
        panel.addView(sort, new LinearLayout.LayoutParams(-1, -2));
        ListView list = new ListView(activity);
        // Translucent white selector from selectorDrawable(true).
        list.setSelector(selectorDrawable(true));
        list.setDivider(null);
        // Normal click mode (false); showItemMenu swaps in the reorder listener (true) and
        // endReorder puts this mode back.
        list.setOnItemClickListener(new ReorderItemClickListener(false, (BrowseScreen) this, list));
        list.setOnItemLongClickListener(new ItemLongClickListener((BrowseScreen) this, list));
        list.setOnKeyListener(new ListKeyHandler((BrowseScreen) this, list));
        this.categoryList = list;
        this.listView = list;
        this.leftView = list;
        // Zero height with weight 1 makes the list take the column's remaining height below the
        // header and buttons.
        panel.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        // Fixed 260 dp column; the right side takes the rest of the row by weight.
        row.addView(panel, new LinearLayout.LayoutParams(dp(260), -1));

        LinearLayout right = new LinearLayout(activity);
        right.setOrientation(LinearLayout.VERTICAL);
        right.setPadding(dp(8), dp(16), dp(16), dp(8));
        this.rightView = right;
        TextView title = label(20f, -1);
        this.titleView = title;
        right.addView(title);
        TextView status = label(14f, Color.argb(180, 255, 255, 255));
        this.statusView = status;
        this.statusText = status;
        right.addView(status);

        LinearLayout hero = new LinearLayout(activity);
        hero.setOrientation(LinearLayout.HORIZONTAL);
        ImageView backdrop = new ImageView(activity);
        backdrop.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.heroBackdrop = backdrop;
        this.coverView = backdrop;
        hero.addView(backdrop, new LinearLayout.LayoutParams(dp(160), dp(90)));
        LinearLayout heroText = new LinearLayout(activity);
        heroText.setOrientation(LinearLayout.VERTICAL);
        heroText.setPadding(dp(12), 0, 0, 0);
        TextView heroTitle = label(18f, -1);
        this.heroTitle = heroTitle;
        heroText.addView(heroTitle);
        TextView heroInfo = label(13f, Color.argb(220, 255, 255, 255));
        this.heroInfo = heroInfo;
        heroText.addView(heroInfo);
        TextView heroMeta = label(13f, Color.argb(200, 255, 255, 255));
        // Plot text of the hero limited to three lines.
        heroMeta.setMaxLines(3);
        this.heroMeta = heroMeta;
        heroText.addView(heroMeta);
        hero.addView(heroText, new LinearLayout.LayoutParams(0, -2, 1f));
        right.addView(hero);

        FrameLayout gridHolder = new FrameLayout(activity);
        GridRecyclerView gridView = new GridRecyclerView(activity);
        // The column count is fixed when the body is built; a width change takes effect only on
        // the next buildContent.
        gridView.setLayoutManager(new GridLayoutManager(activity, getColumnCount()));
        gridView.setFocusable(true);
        gridView.setOnKeyListener(new PanelKeyListener((BrowseScreen) this, 4));
        this.grid = gridView;
        this.recyclerView = gridView;
        this.gridView = gridView;
        this.cardGrid = gridView;
        gridHolder.addView(gridView, new FrameLayout.LayoutParams(-1, -1));
        TextView empty = label(16f, Color.argb(180, 255, 255, 255));
        empty.setText("Aucun contenu");
        empty.setGravity(Gravity.CENTER);
        // Focusable so something can hold focus while the grid has no card; PanelKeyListener kind
        // 3 gets its keys.
        empty.setFocusable(true);
        empty.setOnKeyListener(new PanelKeyListener((BrowseScreen) this, 3));
        empty.setVisibility(View.GONE);
        this.emptyView = empty;
        gridHolder.addView(empty, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar progress = new ProgressBar(activity);
        progress.setVisibility(View.GONE);
        this.loadingView = progress;
        gridHolder.addView(progress, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.CENTER));
        // Pager button; showCategory makes it visible only while hasMore is true.
        TextView more = makeButton("Charger plus", false);
        more.setOnClickListener(new ClickListener(this, 0));
        more.setOnFocusChangeListener(new MultiFocusListener(this, 3));
        more.setVisibility(View.GONE);
        this.loadMoreView = more;
        this.pagerView = more;
        gridHolder.addView(more, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        right.addView(gridHolder, new LinearLayout.LayoutParams(-1, 0, 1f));
        row.addView(right, new LinearLayout.LayoutParams(0, -1, 1f));
    }

    /** Kind 0: the pager button loads the next page (ActionRunnable 4); kind 1: the search button. */
    private static final class ClickListener implements View.OnClickListener {
        private final BrowseFragment screen;
        private final int kind;

        ClickListener(BrowseFragment screen, int kind) {
            this.screen = screen;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            if (this.kind == 0) {
                new ActionRunnable((BrowseScreen) this.screen, 4).run();
            } else {
                this.screen.submitSearch();
            }
        }
    }

    public final FrameLayout buildView() {
        return build();
    }

    /** Categories from the server; DispatchTask 11 lays them out on the UI thread. */
    private void loadCategories(List shown) {
        // A copy, so later changes to the caller's list (reloadContent passes categories itself)
        // do not reach the task.
        final List alreadyShown = new ArrayList(shown);
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // Blocking server call on the background thread; the second argument is false for
                // both sections.
                Object result = BrowseFragment.this.section == LibrarySection.SERIES
                        ? BrowseFragment.this.api.fetchSeriesCategories(BrowseFragment.this.token, false)
                        : BrowseFragment.this.api.fetchVodCategories(BrowseFragment.this.token, false);
                // Success or failure alike goes to DispatchTask 11 on the UI thread, with the list
                // shown before.
                BrowseFragment.this.activity.runOnUiThread(new DispatchTask(result, alreadyShown, BrowseFragment.this, 11));
            }
        });
    }

    private static void runInBackground(Runnable work) {
        // A new daemon thread per call, so a running request never keeps the process from exiting;
        // there is no pool and no cancellation.
        Thread thread = new Thread(work, "browse");
        thread.setDaemon(true);
        thread.start();
    }

    private static Object listGet(List list, int index) {
        // Bounds-checked get: -1, an index past the end or an empty list give null instead of an
        // exception.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    // ---- Categories ----

    /** Categories hidden on this device are left out. */
    public final List filterCategories(List loaded) {
        // Hidden categories are matched by id with TextUtils.equals, which is null-safe; the
        // loaded order is kept. Example: loaded a, b, c with b hidden gives a, c.
        ArrayList hidden = this.store.getHiddenCategories(this.section.getContentType());
        ArrayList kept = new ArrayList();
        for (Object obj : loaded) {
            Category category = (Category) obj;
            boolean isHidden = false;
            for (Object h : hidden) {
                if (TextUtils.equals(((Category) h).id, category.id)) {
                    isHidden = true;
                    break;
                }
            }
            if (!isHidden) {
                kept.add(category);
            }
        }
        return kept;
    }

    /**
     * Favorites and all titles first, then the categories in the order saved on this device (those
     * it does not name keep the server order, after them).
     */
    public final ArrayList sortCategories(List filtered) {
        // Local order under catalog_<content type>_category_order, the key commitMove writes.
        List saved = readIds("catalog_" + this.section.getContentType() + "_category_order");
        ArrayList rest = new ArrayList();
        // One slot per saved id; saved ids with no loaded category leave null slots that are
        // skipped below. Example: saved c, a and loaded a, b, c give favorites, all titles, c, a,
        // b.
        Category[] placed = new Category[saved.size()];
        for (Object obj : filtered) {
            String id = ((Category) obj).id;
            // Server copies of the two built-in categories are dropped; the local objects are
            // added first below.
            if (TextUtils.equals(id, this.favoritesCategory.id) || TextUtils.equals(id, this.primaryCategory.id)) {
                continue;
            }
            // indexOf finds the first match, so a saved id listed twice fills only its first slot;
            // a loaded category appearing twice overwrites its slot and keeps one copy.
            int position = saved.indexOf(id);
            if (position >= 0) {
                placed[position] = (Category) obj;
            } else {
                rest.add(obj);
            }
        }
        ArrayList sorted = new ArrayList();
        sorted.add(this.favoritesCategory);
        sorted.add(this.primaryCategory);
        for (Category category : placed) {
            if (category != null) {
                sorted.add(category);
            }
        }
        sorted.addAll(rest);
        return sorted;
    }

    /** A JSON array of ids kept in the store under the profile's key (empty when absent or unreadable). */
    private List readIds(String name) {
        // A missing key reads as an empty array.
        String raw = ((android.content.SharedPreferences) this.store.storage).getString(this.store.getProfileScopedKey(name), "[]");
        ArrayList ids = new ArrayList();
        try {
            org.json.JSONArray array = new org.json.JSONArray(raw != null ? raw : "[]");
            for (int i = 0; i < array.length(); i++) {
                String id = array.optString(i);
                // Blank ids (after trimming) are dropped; a kept id is stored untrimmed.
                if (!TextUtils.isEmpty(id.trim())) {
                    ids.add(id);
                }
            }
        } catch (org.json.JSONException e) {
            return ids;
        }
        return ids;
    }

    /**
     * Sends what this device still owes the server, once per screen: the category order and hidden
     * categories (CoroutineTask 8, then DeferredActionRunnable), and the favorites changed while
     * offline (CoroutineTask 9, then ActionRunnable 21).
     */
    private void syncPending() {
        // Once a category upload has started, nothing more is sent, favorites included, until
        // reloadContent clears the flag.
        if (this.reloadPending) {
            return;
        }
        String contentType = this.section.getContentType();
        // This section's pending order, under the pending_ key that commitMove writes.
        ArrayList order = new ArrayList(readIds("pending_catalog_" + contentType + "_category_order"));
        ArrayList hidden = this.store.getPendingHiddenCategoryIds(contentType);
        // Upload only when there is an order or a hidden id to send; the flag rises before the
        // thread starts, so a second call made meanwhile returns early.
        if (!order.isEmpty() || !hidden.isEmpty()) {
            this.reloadPending = true;
            runInBackground(new FunctionRunner(new CoroutineTask(order, hidden, this, 8)));
        }
        ArrayList favorites = new ArrayList();
        // Pending favorite actions of both sections are read together; only those of this content
        // type are sent here.
        for (Object obj : this.store.getPendingFavoriteActions()) {
            if (TextUtils.equals(((app.catalog.PendingFavoriteAction) obj).contentType, contentType)) {
                favorites.add(obj);
            }
        }
        if (!favorites.isEmpty()) {
            // Raised before the upload thread starts.
            this.inputBlocked = true;
            runInBackground(new FunctionRunner(new CoroutineTask(favorites, this.store.getActiveProfileId(), this, 9)));
        }
    }

    public final void applyCategories(List loaded) {
        // Hidden categories are removed first, then the rest is ordered, so the list always begins
        // with favorites and all titles.
        this.categories = sortCategories(filterCategories(loaded));
        // Default row 1 is all titles; an initial item moves it to its own category's row when
        // that category is in the list.
        int index = 1;
        if (this.initialItem != null) {
            for (int i = 0; i < this.categories.size(); i++) {
                if (TextUtils.equals(((Category) this.categories.get(i)).id, this.initialItem.categoryId)) {
                    index = i;
                    break;
                }
            }
        }
        // The list holds at least the two built-in rows, so the clamp stays within 0 to size - 1.
        // Example: an initial item of a category at row 5 gives 5; no initial item gives 1.
        this.selectedIndex = Math.min(index, this.categories.size() - 1);
        this.categoryIndex = this.selectedIndex;
        renderCategories(this, null, 0);
    }

    /** Fills the category column; the mask is the old default-argument mask and is not read. */
    public static void renderCategories(BrowseFragment screen, Integer focus, int mask) {
        // categoryIndex follows selectedIndex on every render, with or without a list.
        screen.categoryIndex = screen.selectedIndex;
        ListView list = screen.categoryList;
        // Before the body exists (or while it is dropped) only the index is updated.
        if (list == null) {
            return;
        }
        ArrayList names = new ArrayList();
        for (Object obj : screen.categories) {
            names.add(((Category) obj).name);
        }
        // A fresh adapter on each call; rows are forced to white text on the dark column.
        list.setAdapter(new ArrayAdapter(screen.activity, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(-1);
                return row;
            }
        });
        // focus, when given, positions the list instead of selectedIndex; moveFocus passes the
        // moved row.
        list.setSelection(focus != null ? focus.intValue() : screen.selectedIndex);
    }

    /**
     * Favorites show the stored list at once and are then fetched and merged (CoroutineTask 6,
     * CategoryLoadTask). Other categories show their kept pages (for all titles, the global
     * catalog cache) and load their first page again (CoroutineTask 7, then DispatchTask 6).
     */
    public final void selectCategory(Category category) {
        // A category not in the list (indexOf -1) still becomes current, but the column's indexes
        // stay as they were.
        int index = this.categories.indexOf(category);
        if (index >= 0) {
            this.selectedIndex = index;
            this.categoryIndex = index;
        }
        this.currentCategory = category;
        this.currentCategoryId = category.id;
        // The grid starts from its first card; showCategory may then choose the pinned item.
        this.focusIndex = 0;
        this.itemIndex = 0;
        TextView title = this.titleView;
        if (title != null) {
            title.setText(category.name);
        }
        // Favorites come in one list, so paging is reset; this branch returns before loading is
        // set.
        if (TextUtils.equals(category.id, this.favoritesCategory.id)) {
            resetPaging();
            showCategory(category, this.store.getCatalogFavorites(this.section.getContentType()), false, false);
            runInBackground(new FunctionRunner(new CoroutineTask(this, this.store.getActiveProfileId(), category, 6)));
            return;
        }
        // Pages kept from an earlier visit; for all titles, the global catalog cache seeds the map
        // the first time.
        CatalogPageState state = (CatalogPageState) this.pageStates.get(category.id);
        if (state == null && category == this.primaryCategory) {
            GlobalCatalogCache cached = this.database.getGlobalCatalog(this.section.getContentType(), this.store.getActiveProfileId());
            if (cached != null) {
                state = new CatalogPageState(cached.items, cached.nextOffset, cached.hasNext);
                this.pageStates.put(category.id, state);
            }
        }
        if (state != null) {
            // Kept pages show at once with their paging position while the first page is loaded
            // again.
            this.nextOffset = state.nextOffset;
            this.hasMore = state.hasNext;
            showCategory(category, state.items, false, false);
        } else {
            // Nothing kept: paging resets, the grid is emptied, then the spinner is shown
            // (clearContent hides it, so the order matters) and loadingEpisodes marks a first load
            // with no card.
            resetPaging();
            clearContent();
            setLoadingState(true);
            this.loadingEpisodes = true;
        }
        // loading stays true until showCategory runs with the new page.
        this.loading = true;
        c2.k_2 background = new c2.k_2();
        background.k = state != null;
        // The first page is requested in both cases, so kept pages are refreshed from the server.
        runInBackground(new FunctionRunner(new CoroutineTask(this, category, background, 7)));
    }

    /** Runs a background task given as a Kotlin function. */
    private static final class FunctionRunner implements Runnable {
        private final Function0 task;

        FunctionRunner(Function0 task) {
            this.task = task;
        }

        @Override
        public void run() {
            this.task.invoke();
        }
    }

    public final void onCategoryClicked(int position) {
        // Out-of-range positions are ignored.
        Category category = (Category) listGet(this.categories, position);
        if (category != null) {
            selectCategory(category);
        }
    }

    /** The search's first result, opened from the keyboard's search action. */
    public final void openCategory(CatalogItem item) {
        openItem(item, (CatalogEpisode) null);
    }

    public final String defaultCategoryName() {
        return this.section == LibrarySection.SERIES ? "Series" : "Films";
    }

    public final String statusText() {
        return "Aucune categorie disponible";
    }

    public final void showStatus(String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    public final void updateItemCount(int count) {
        TextView status = this.statusView;
        if (status != null) {
            // Singular for 0 and 1: 0 gives 0 titre, 1 gives 1 titre, 2 gives 2 titres.
            status.setText(count + (count > 1 ? " titres" : " titre"));
        }
    }

    public final void updateTitle(TextView view) {
        Category category = (Category) listGet(this.categories, this.selectedIndex);
        // Falls back to the section name when selectedIndex points at no row.
        view.setText(category != null ? category.name : defaultCategoryName());
    }

    // ---- Category reorder and hide mode ----

    /** Favorites and all titles stay first. */
    public final int firstMovableIndex() {
        return 2;
    }

    /**
     * A long press on a category starts moving it (up and down move it, the confirm key drops it);
     * the press's own release is swallowed (moveConsumed).
     */
    public final boolean beginMove(int index, ListView list) {
        // Rows 0 and 1 and out-of-range rows cannot move; false tells the caller no move started.
        if (index < firstMovableIndex() || index >= this.categories.size()) {
            return false;
        }
        this.moving = true;
        this.movingIndex = index;
        this.moveConsumed = true;
        return true;
    }

    public final void moveFocus(int index, int delta, ListView list) {
        // Moves one row by swapping with its neighbour; refused if either row is a built-in one or
        // past the end. Example: index 3 with delta -1 swaps rows 3 and 2; index 2 with delta -1
        // targets row 1 and nothing happens.
        int target = index + delta;
        if (target < firstMovableIndex() || target >= this.categories.size() || index < firstMovableIndex()) {
            return;
        }
        // Copy, then swap, so the old list object keeps its order.
        ArrayList updated = new ArrayList(this.categories);
        Collections.swap(updated, index, target);
        this.categories = updated;
        this.movingIndex = target;
        this.selectedIndex = target;
        // The moved row stays selected in the rebuilt column.
        renderCategories(this, Integer.valueOf(target), 0);
    }

    /** The new order is kept on this device and, as pending, sent to the server (syncPending). */
    public final void commitMove(int index, ListView list) {
        this.moving = false;
        this.movingIndex = -1;
        this.selectedIndex = index;
        // Only the movable rows are saved, in their current order: favorites, all titles, c, a, b
        // is stored as ["c","a","b"].
        org.json.JSONArray ids = new org.json.JSONArray();
        for (int i = firstMovableIndex(); i < this.categories.size(); i++) {
            ids.put(((Category) this.categories.get(i)).id);
        }
        // The same JSON goes under the local key read by sortCategories and the pending key read
        // by syncPending, both in one apply, which writes to disk asynchronously.
        String contentType = this.section.getContentType();
        ((android.content.SharedPreferences) this.store.storage).edit()
                .putString(this.store.getProfileScopedKey("catalog_" + contentType + "_category_order"), ids.toString())
                .putString(this.store.getProfileScopedKey("pending_catalog_" + contentType + "_category_order"), ids.toString())
                .apply();
        list.setSelection(index);
        showStatus("Ordre enregistre");
        // Sends the order now unless an upload is already running (reloadPending).
        syncPending();
    }

    /** Tells that the move has started. */
    public final void confirmMove() {
        showStatus("Deplacez la categorie puis validez");
    }

    /** Hides the category: kept locally at once, sent to the server through CoroutineTask 8. */
    /** Long press on a category (touch): move it (then taps place it, Back ends) or hide it. */
    public final void showItemMenu(final int index, final ListView list) {
        final Category category = (Category) listGet(this.categories, index);
        // No menu for the two built-in rows or a row that does not exist.
        if (category == null || index < firstMovableIndex()) {
            return;
        }
        LinearLayout column = new LinearLayout(this.activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(12), dp(12), dp(12), dp(12));
        column.setBackgroundColor(Color.rgb(30, 31, 36));
        // A focusable popup (last argument true), so keys go to its buttons while it is open.
        final PopupWindow popup = new PopupWindow(column, dp(240), -2, true);
        TextView move = makeButton("Deplacer", false);
        move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                BrowseFragment.this.reorderActive = true;
                BrowseFragment.this.reorderIndex = index;
                // From here row clicks follow reorder mode until Back reaches endReorder through
                // handleBack or navigateBack(true).
                list.setOnItemClickListener(new ReorderItemClickListener(true, (BrowseScreen) BrowseFragment.this, list));
                showStatus("Touchez la nouvelle place, puis Retour");
            }
        });
        TextView hide = makeButton("Masquer", false);
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                hideCategory(category);
            }
        });
        column.addView(move, new LinearLayout.LayoutParams(-1, -2));
        column.addView(hide, new LinearLayout.LayoutParams(-1, -2));
        // Anchored under the pressed row when it is on screen (child indexes count from the first
        // visible row); otherwise under the list.
        popup.showAsDropDown(list.getChildAt(index - list.getFirstVisiblePosition()) != null
                ? list.getChildAt(index - list.getFirstVisiblePosition()) : list);
    }

    /** Hidden on this device at once; the server is told through syncPending. */
    private void hideCategory(Category category) {
        String contentType = this.section.getContentType();
        // Hidden on the device and queued for the server in one go.
        this.store.addHiddenCategory(contentType, category);
        this.store.addPendingHiddenCategory(contentType, category.id);
        ArrayList updated = new ArrayList(this.categories);
        // The index is read before removal so the selection can follow it.
        int index = updated.indexOf(category);
        updated.remove(category);
        this.categories = updated;
        // The selection moves up one when the hidden row is at or above it. Example: selected 4,
        // hiding row 3 or 4 gives 3; hiding row 5 leaves 4.
        if (index >= 0 && index <= this.selectedIndex) {
            this.selectedIndex = Math.max(0, this.selectedIndex - 1);
        }
        renderCategories(this, null, 0);
        showStatus("Categorie masquee");
        syncPending();
    }

    /** Ends the touch reorder: the order is kept and sent like a moved category's. */
    private void endReorder() {
        ListView list = this.categoryList;
        // Read before reorderIndex is reset; with none recorded, the selected row is committed.
        int index = this.reorderIndex;
        this.reorderActive = false;
        this.reorderIndex = -1;
        if (list != null) {
            // Normal click mode comes back, then the order is saved and uploaded like a key move.
            list.setOnItemClickListener(new ReorderItemClickListener(false, (BrowseScreen) this, list));
            commitMove(index >= 0 ? index : this.selectedIndex, list);
        }
    }

    public final void updateList(int index, ListView list) {
        renderCategories(this, Integer.valueOf(index), 0);
    }

    public final void restoreScroll(int index, Integer top) {
        ListView list = this.categoryList;
        if (list != null) {
            // A null top places the row at the list's top edge.
            list.setSelectionFromTop(index, top != null ? top.intValue() : 0);
        }
    }

    public final Integer getTopOffset(int index, ListView list) {
        // Null when the row is scrolled out of sight and has no child view.
        View child = list.getChildAt(index - list.getFirstVisiblePosition());
        return child != null ? Integer.valueOf(child.getTop()) : null;
    }

    public final void scrollToPosition(int index, ListView list) {
        list.setSelection(index);
    }

    public static boolean isConfirmKey(int keyCode) {
        // Android key codes for D-pad center (23), Enter (66) and numeric keypad Enter (160).
        return keyCode == 23 || keyCode == 66 || keyCode == 160;
    }

    /** Up and down run the two focus moves; other keys are left to the list. */
    public static boolean dispatchKey(KeyEvent event, int keyCode, ListFocusLambda up, ListFocusLambda down) {
        // Only key-down events are handled (auto-repeats are key-down too); releases return false
        // and reach the list.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // 19 and 20 are D-pad up and down; returning true consumes the key.
        if (keyCode == 19) {
            up.invoke();
            return true;
        }
        if (keyCode == 20) {
            down.invoke();
            return true;
        }
        return false;
    }

    public static boolean handleKey(KeyEvent event, int keyCode, ListScrollTask confirm, ListFocusLambda back) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (isConfirmKey(keyCode)) {
            confirm.invoke();
            return true;
        }
        // 4 is the Back key.
        if (keyCode == 4) {
            back.invoke();
            return true;
        }
        return false;
    }

    public final void clearFocusState() {
        // Resets the focus lock and the held-key and consumed-release flags together.
        this.focusLocked = false;
        this.keyHeld = false;
        this.moveConsumed = false;
    }

    public final void setFocusLocked(boolean locked) {
        this.focusLocked = locked;
    }

    /** Brings the anchor view into sight once. */
    public final void applyAnchor() {
        View anchor = this.anchorView;
        if (anchor != null) {
            // The anchor's whole rectangle is requested with immediate true, so the scroll happens
            // without animation.
            anchor.requestRectangleOnScreen(new android.graphics.Rect(0, 0, anchor.getWidth(), anchor.getHeight()), true);
        }
    }

    /** List selector: translucent white while the list holds focus, none otherwise. */
    public final Drawable selectorDrawable(boolean focused) {
        // 0 is fully transparent.
        return new ColorDrawable(focused ? Color.argb(70, 255, 255, 255) : 0);
    }

    public final void resetState() {
        // Leaves key-mode moving without saving and drops any delayed scroll; handleBack then
        // redraws the column.
        this.moving = false;
        this.movingIndex = -1;
        this.keyHeld = false;
        this.moveConsumed = false;
        cancelScroll();
    }

    // ---- Items and the card grid ----

    /**
     * One page of a category: GET the VOD or series list with category (none for all titles),
     * limit and offset. The paging counters come from the page envelope, the items as ApiClient
     * reads them.
     */
    public final Object loadPage(int offset, String categoryId, boolean retry) {
        // Films and series use different list endpoints, 100 items per page.
        String base = this.section == LibrarySection.SERIES ? "/api/iptv/series/" : "/api/iptv/vod/streams/";
        String path;
        try {
            // Example: offset 200 in film category 12 gives
            // /api/iptv/vod/streams/?limit=100&offset=200&category_id=12; the all-titles id adds
            // no category, so the whole catalogue is paged.
            path = base + "?limit=100&offset=" + offset
                    + (TextUtils.equals(categoryId, this.primaryCategory.id) ? "" : "&category_id=" + URLEncoder.encode(categoryId, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
        // A failure comes back as a kotlin Result.Failure value and is returned unchanged.
        Object response = this.api.executeRequest(path, "GET", this.token, null);
        if (response instanceof Result.Failure) {
            return response;
        }
        JSONObject json = (JSONObject) response;
        // The item list is read through a second call on the same path; its failure is returned
        // the same way.
        Object parsed = this.api.searchContent(this.token, path, this.section.getContentType());
        if (parsed instanceof Result.Failure) {
            return parsed;
        }
        ArrayList results = new ArrayList((List) parsed);
        // A missing or JSON-null next_offset becomes null, which ends paging for this category.
        Integer next = json.has("next_offset") && !json.isNull("next_offset") ? Integer.valueOf(json.optInt("next_offset")) : null;
        // Missing counts default to the number of items read, limit to 100, offset to the one
        // requested and has_next to false.
        return new CatalogItemsPage(json.optInt("total", results.size()), json.optInt("count", results.size()),
                json.optInt("limit", 100), json.optInt("offset", offset), next, json.optBoolean("has_next", false), results);
    }

    /** StreamLoadTask 0: the next page of the current category, handed to CategoryLoadTask. */
    public final Object loadItems(int offset, String categoryId, boolean retry) {
        return loadPage(offset, categoryId, retry);
    }

    public final boolean canLoadMore() {
        // Example: hasMore true, nextOffset 100 and no load running gives true; a page without
        // next_offset gives false.
        return this.hasMore && !this.loadingMore && this.nextOffset != null;
    }

    public final void loadMore() {
        // Without an offset there is nothing to request; loadingMore is cleared so the pager stays
        // usable.
        if (this.nextOffset == null) {
            this.loadingMore = false;
            return;
        }
        this.loadingMore = true;
        Category category = this.currentCategory;
        if (category == null) {
            this.loadingMore = false;
            return;
        }
        // The task gets the offset as it is now, so a later change of nextOffset does not affect
        // this request.
        runInBackground(new FunctionRunner(new StreamLoadTask(this.nextOffset.intValue(), 0, this, category.id, category)));
    }

    public final void loadNextPage() {
        if (canLoadMore()) {
            loadMore();
        }
    }

    public final void resetPaging() {
        this.nextOffset = null;
        this.hasMore = false;
        this.loadingMore = false;
    }

    public final CatalogItem toDisplayItem(CatalogItem item) {
        return this.store.resolveCatalogItemFavorite(item);
    }

    public final CatalogItem resolveItem(CatalogItem item) {
        return this.store.resolveCatalogItemFavorite(item);
    }

    /** Shows a category's items in the grid; the cards open through setPageIndex. */
    /**
     * Shows a category's items in the grid (cards open through setPageIndex). A first load selects
     * the pinned item (or the first card); a refresh or an appended page keeps the selected card.
     * The paging position is the category's kept page state.
     */
    public final void showCategory(Category category, List list, boolean firstLoad, boolean append) {
        this.currentCategoryId = category.id;
        // A sorted copy in the chosen order; the list passed in is left as it is.
        ArrayList shown = new ArrayList(sorted(list));
        this.items = shown;
        this.visibleItems = shown;
        this.currentItems = shown;
        this.allItems = shown;
        // All loading flags clear and the spinner hides, whichever load this page came from.
        this.loading = false;
        this.loadingMore = false;
        this.loadingEpisodes = false;
        setLoadingState(false);
        if (TextUtils.equals(category.id, this.favoritesCategory.id)) {
            // Favorites come in one list (no page sets the count for them).
            updateItemCount(shown.size());
        }
        // Paging comes from the kept page state, so a caller must store it before showing a page;
        // with none, paging ends.
        CatalogPageState state = (CatalogPageState) this.pageStates.get(category.id);
        this.nextOffset = state != null ? state.nextOffset : null;
        this.hasMore = state != null && state.hasNext;
        this.currentNextPage = this.nextOffset;
        this.currentHasMore = this.hasMore;
        int index = this.itemIndex;
        CatalogItem pinned = this.pinnedItem;
        // Only a first load that is not an appended page looks for the pinned item, matched by id;
        // otherwise the previous index is kept.
        if (firstLoad && !append) {
            index = 0;
            for (int i = 0; pinned != null && i < shown.size(); i++) {
                if (((CatalogItem) shown.get(i)).id == pinned.id) {
                    index = i;
                    break;
                }
            }
        }
        // Clamped into the new list: index 12 with 5 cards gives 4; an empty list gives 0, and the
        // adapter then gets -1 for no selection.
        this.itemIndex = shown.isEmpty() ? 0 : Math.max(0, Math.min(index, shown.size() - 1));
        this.selectedPosition = this.itemIndex;
        // Card clicks reach openGridItem on BrowseScreen through the dispatch function.
        StreamCardAdapter cards = new StreamCardAdapter(this.activity, shown,
                new app.ui.DispatchFunction(1, this, BrowseScreen.class, "openGridItem", "openGridItem(I)V", 0, 8));
        cards.selectedIndex = shown.isEmpty() ? -1 : this.itemIndex;
        this.adapter = cards;
        this.cardAdapter = cards;
        GridRecyclerView gridView = this.grid;
        if (gridView != null) {
            gridView.setAdapter(cards);
        }
        View empty = this.emptyView;
        if (empty != null) {
            empty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
        View more = this.loadMoreView;
        if (more != null) {
            more.setVisibility(this.hasMore ? View.VISIBLE : View.GONE);
        }
        // The selected card redraws the hero without scrolling the grid (keepFocus false).
        CatalogItem selected = (CatalogItem) listGet(shown, this.itemIndex);
        if (selected != null) {
            selectItem(selected, false);
        } else if (this.heroTitle != null) {
            // No card: the hero of the card shown before goes too.
            this.heroTitle.setText("");
            this.heroInfo.setText("");
            this.heroMeta.setText("");
        }
    }

    public final void showItems(Category category, List list, boolean keepFocus, boolean append) {
        showCategory(category, list, keepFocus, append);
    }

    public final void applyCategory(Category category, List list, boolean keepFocus, boolean append) {
        showCategory(category, list, keepFocus, append);
    }

    public final void clearContent() {
        // Removing the adapter empties the grid and the empty view shows; selectCategory turns the
        // spinner on after this call, since this one hides it.
        this.items = new ArrayList();
        this.visibleItems = this.items;
        GridRecyclerView gridView = this.grid;
        if (gridView != null) {
            gridView.setAdapter(null);
        }
        setLoadingState(false);
        View empty = this.emptyView;
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
        }
    }

    public final void finishLoading() {
        this.loadingEpisodes = false;
        setLoadingState(false);
    }

    public final void setLoadingState(boolean loading) {
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public static void setLoadingState(BrowseFragment screen, View view, boolean loading) {
        // Unlike the instance version, toggles the view it is given and does not read the screen.
        view.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public final void setRefreshing(boolean refreshing) {
        setLoadingState(refreshing);
    }

    /** The card at position was clicked. */
    public final void setPageIndex(int position) {
        openCard(position);
    }

    /**
     * Enter on the category column (ListKeyHandler) chooses that category; Enter on the grid
     * (PanelKeyListener 4) opens the card.
     */
    public final void activateItem(int position) {
        ListView list = this.categoryList;
        // Which list has focus decides what the position means: a category row or a card.
        if (list != null && list.hasFocus()) {
            onCategoryClicked(position);
        } else {
            openCard(position);
        }
    }

    private void openCard(int position) {
        // Out-of-range cards are ignored; the index is stored before opening so the card stays
        // selected on return.
        CatalogItem item = (CatalogItem) listGet(this.items, position);
        if (item == null) {
            return;
        }
        this.itemIndex = position;
        this.selectedPosition = position;
        showDetail(item, null);
    }

    /** The grid's card index (itemIndex) moves; the category index (selectedIndex) stays. */
    public final void selectIndex(int position, int direction) {
        // Out-of-range targets are ignored, so moving past the last card or above the first does
        // nothing; direction is not read.
        if (position < 0 || position >= this.items.size()) {
            return;
        }
        selectItem((CatalogItem) this.items.get(position), true);
    }

    /** The focused card: its hero line updates after a short pause (ItemUpdateTask 4). */
    public final void selectItem(CatalogItem item, boolean keepFocus) {
        // An item not among the cards (indexOf -1) leaves the indexes unchanged but still becomes
        // focused and drawn in the hero.
        int position = this.items.indexOf(item);
        if (position >= 0) {
            this.itemIndex = position;
            this.selectedPosition = position;
            StreamCardAdapter cards = this.adapter;
            if (cards != null) {
                cards.selectedIndex = position;
            }
            GridRecyclerView gridView = this.grid;
            // Scrolls only when asked: showCategory passes false, selectIndex passes true.
            if (gridView != null && keepFocus) {
                gridView.scrollToPosition(position);
            }
        }
        this.focusedItem = item;
        showItem(item, null);
    }

    public final void selectItem(CatalogItem item) {
        selectItem(item, false);
    }

    public final void selectItem(int position, ListView list) {
        // Moves the search list's selection and the focused item without opening it.
        CatalogItem item = (CatalogItem) listGet(this.currentResults, position);
        if (item != null) {
            list.setSelection(position);
            this.focusedItem = item;
        }
    }

    public final void handleItemClick(int position, ListView list) {
        CatalogItem item = (CatalogItem) listGet(this.currentResults, position);
        if (item != null) {
            openItem(item, null);
        }
    }

    public final void handleItemClick(CatalogItem item, TextView view) {
        onItemClicked(item, view);
    }

    /** The favorite button of a detail (ItemClickListener2, and Enter through PlayerKeyListener3). */
    public final void onItemClicked(CatalogItem item, TextView view) {
        toggleFavorite(item, view);
    }

    public final void onItemClicked(TextView view) {
        // Opens the focused item; the view argument is not read.
        CatalogItem item = this.focusedItem;
        if (item != null) {
            openItem(item, null);
        }
    }

    /** The hero line of the focused card. */
    /** The hero of the item: ItemUpdateTask 3 sets backdrop, title, details line and plot. */
    public final void showItem(CatalogItem item, CatalogEpisode episode) {
        this.currentItem = item;
        this.currentKey = keyFor(item);
        // Run at once on the calling thread, not posted on the handler.
        new ItemUpdateTask((BrowseScreen) this, item, 3).run();
    }

    /** The hero's details line: year, genre (the given one when not null) and rating. */
    public final void bindHeroDetails(CatalogItem item, String genre) {
        TextView info = this.heroInfo;
        if (info != null) {
            // A null genre falls back to the item's own genre.
            info.setText(describe(item, genre != null ? genre : item.genre));
        }
    }

    /** The favorite id the store keeps for the item (null when it is not a favorite). */
    public final String resolveLabel(CatalogItem item) {
        return this.store.getFavoriteLabel(item.id, item.contentType);
    }

    private static String describe(CatalogItem item, String genre) {
        StringBuilder sb = new StringBuilder();
        // Null or blank parts are skipped, the rest trimmed and joined by a bullet. Example:
        // "2019", " Drame ", "" gives "2019 • Drame".
        for (String part : new String[] {item.year, genre, item.rating}) {
            if (part != null && !TextUtils.isEmpty(part.trim())) {
                if (sb.length() > 0) {
                    sb.append(" \u2022 ");
                }
                sb.append(part.trim());
            }
        }
        return sb.toString();
    }

    /** The genre read from the series details, for the hero of that series. */
    public final void updateItemDetail(CatalogItem item, String genre) {
        CatalogItem current = this.currentItem;
        // Applied only when the details belong to the item now in the hero, since they can arrive
        // after focus moved on.
        if (current != null && current.id == item.id) {
            bindHeroDetails(item, genre);
        }
    }

    /** Series details (cached per id) for the hero line; the callback gets the raw result. */
    public final void loadDetails(int seriesId, boolean force, kotlin.jvm.functions.Function1 callback) {
        synchronized (this.lock) {
            SeriesDetails cached = (SeriesDetails) this.detailCache.get(Integer.valueOf(seriesId));
            // A cache hit skips the network unless force is set; the callback still runs later on
            // the UI thread, not within this call.
            if (cached != null && !force) {
                this.activity.runOnUiThread(new app.ui.DispatchRunnable2(16, callback, cached));
                return;
            }
            List waiting = (List) this.pendingCallbacks.get(Integer.valueOf(seriesId));
            // A fetch for this id is already running: the callback waits with the others, even
            // when force is set.
            if (waiting != null) {
                waiting.add(callback);
                return;
            }
            waiting = new ArrayList();
            waiting.add(callback);
            this.pendingCallbacks.put(Integer.valueOf(seriesId), waiting);
        }
        // Started after the synchronized block, so the lock is not held while the thread starts.
        runInBackground(new FunctionRunner(new BackgroundTaskLambda(seriesId, 0, this)));
    }

    public static String keyFor(CatalogItem item) {
        // Content type plus id, so the same id in two sections gives two keys; id 42 gives
        // <content type>:42.
        return item.contentType + ":" + item.id;
    }

    public static void releaseChild(View child) {
        if (child == null) {
            return;
        }
        // Detaches the focus, click and key listeners; a null view is ignored.
        child.setOnFocusChangeListener(null);
        child.setOnClickListener(null);
        child.setOnKeyListener(null);
    }

    public final int columnCount() {
        return getColumnCount();
    }

    public final int getColumnCount() {
        int width = this.activity.getResources().getDisplayMetrics().widthPixels;
        // Width left after 300 dp of side space, divided into 150 dp columns, at least 3. At
        // density 2 and 1920 px: (1920 - 600) / 300 = 4; at 1280 px it would be 2, raised to 3.
        return Math.max(3, (width - dp(300)) / dp(150));
    }

    public static void renderRow(int position, BrowseFragment screen, Integer key, int span, RecyclerView gridView) {
        // Acts only on this screen's own grid and non-negative positions; key and span are not
        // read.
        if (screen.grid == gridView && position >= 0) {
            gridView.scrollToPosition(position);
        }
    }

    public static void restoreScroll(BrowseFragment screen, RecyclerView gridView) {
        // Scrolls only when itemIndex points at an existing card.
        if (screen.itemIndex >= 0 && screen.itemIndex < screen.items.size()) {
            gridView.scrollToPosition(screen.itemIndex);
        }
    }

    public static void restoreSelection(GridRecyclerView gridView, BrowseFragment screen, Integer position, int span, Integer top) {
        if (position != null) {
            // Sets itemIndex without a range check; a null position does nothing.
            gridView.scrollToPosition(position.intValue());
            screen.itemIndex = position.intValue();
        }
    }

    public final void scrollToItem(int position, int span, boolean focus, boolean animate) {
        GridRecyclerView gridView = this.grid;
        if (gridView != null && position >= 0) {
            gridView.scrollToPosition(position);
        }
    }

    public final void scrollDown() {
        // One row down is one column count further: index 2 with 5 columns goes to 7; past the
        // last card nothing moves.
        selectIndex(this.itemIndex + columnCount(), 1);
    }

    public final void focusBelow() {
        View view = this.cardGrid;
        if (view != null) {
            view.requestFocus();
        }
    }

    public final void focusLeftPanel() {
        View view = this.categoryList;
        if (view != null) {
            view.requestFocus();
        }
    }

    public final void focusOverlay() {
        View view = this.currentOverlay;
        if (view != null) {
            view.requestFocus();
        }
    }

    public final void restoreFocus(int index) {
        selectIndex(index, 0);
    }

    public final void refreshHeader(boolean animate) {
        CatalogItem item = this.focusedItem;
        if (item != null) {
            showItem(item, null);
        }
    }

    public final void refreshCards(boolean keepFocus) {
        StreamCardAdapter cards = this.adapter;
        if (cards != null) {
            cards.notifyDataSetChanged();
        }
    }

    public final void rebuildLayout() {
        refreshCards(false);
        refreshHeader(false);
    }

    /**
     * The body is built again (it may have been dropped while the player ran) and refilled. Open
     * panels close; the series detail is reopened by the return action (DispatchTask 10).
     */
    public final void rebuildContent() {
        hideOverlay();
        hideDetail();
        View old = this.contentView;
        // The old body is detached before a new one is built, since buildContent adds its row
        // again at index 0 of rootLayout.
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        buildContent();
        // Marked live again once the body exists.
        this.released = false;
        this.active = true;
        renderCategories(this, null, 0);
        Category category = (Category) listGet(this.categories, this.selectedIndex);
        if (category != null) {
            TextView title = this.titleView;
            if (title != null) {
                title.setText(category.name);
            }
            // Refills from the items kept in memory, without a request; firstLoad false keeps the
            // selected card.
            showCategory(category, this.items, false, false);
        }
    }

    public final void reloadContent() {
        // Lets syncPending send again, then reloads the categories with the current list as the
        // one already shown.
        this.reloadPending = false;
        loadCategories(this.categories);
    }

    public final void refresh() {
        refresh(false);
    }

    public final void refresh(boolean full) {
        // Full: categories from the server; otherwise only the cards are redrawn.
        if (full) {
            reloadContent();
        } else {
            refreshCards(true);
        }
    }

    // ---- Opening and playing ----

    /** Films play; series open their detail panel. */
    public final void openItem(CatalogItem item, CatalogEpisode episode) {
        this.focusedItem = item;
        // A series without an episode opens its detail; a film or a chosen episode goes to
        // playback, asking about resume when a position is saved.
        if (this.section == LibrarySection.SERIES && episode == null) {
            showDetail(item, null);
        } else {
            playItem(item, episode, true);
        }
    }

    public final void openItem(CatalogItem item, int mode) {
        // The mode is not read.
        openItem(item, (CatalogEpisode) null);
    }

    public final void openItem(CatalogItem item) {
        openItem(item, (CatalogEpisode) null);
    }

    public final void openItem(CatalogItem item, CatalogEpisode episode, boolean resume) {
        // The resume flag is not read; playItem decides from the saved position.
        openItem(item, episode);
    }

    public final void openItem() {
        // The selected card; nothing happens when the grid is empty.
        CatalogItem item = (CatalogItem) listGet(this.items, this.itemIndex);
        if (item != null) {
            openItem(item, (CatalogEpisode) null);
        }
    }

    public final void openDetail() {
        CatalogItem item = this.focusedItem;
        if (item != null) {
            showDetail(item, null);
        }
    }

    public final void playItem(CatalogItem item) {
        playItem(item, null, true);
    }

    /**
     * Plays through the opener's callback (its flag: resume at the saved position). A film or
     * episode stopped part-way first asks whether to resume or restart.
     */
    private void playItem(CatalogItem item, CatalogEpisode episode, boolean ask) {
        // Films are keyed by item id, episodes by episode id.
        String key = episode != null ? "episode:" + episode.episodeId : "vod:" + item.id;
        Long position = this.positions.getPosition(key);
        Float progress = this.positions.getProgress(key);
        // Asks only when asking is allowed, a position above zero is saved and progress is not
        // complete: position 120000 with progress 0.4 asks; progress 1.0 or no saved position
        // plays from the start.
        if (ask && position != null && position.longValue() > 0L && (progress == null || progress.floatValue() < 1f)) {
            showResumeChoice(item, episode);
        } else {
            // Played from the start (resume false), also when asking was turned off.
            startPlayback(item, episode, false);
        }
    }

    private void startPlayback(CatalogItem item, CatalogEpisode episode, boolean resume) {
        this.pendingItem = item;
        this.pendingEpisode = episode;
        // -1 when the item is not among the cards, for example a search result.
        this.pendingIndex = this.items.indexOf(item);
        this.openCallback.invoke(item, episode, Boolean.valueOf(resume));
    }

    /** Resume / restart, over the screen; Back closes it (DialogButtonKeyListener, handleBackKey). */
    private void showResumeChoice(final CatalogItem item, final CatalogEpisode episode) {
        // The view focused now is handed to both key listeners.
        final View anchor = this.activity.getCurrentFocus();
        // An open series detail stays below the choice; any other current overlay, such as search,
        // is closed first.
        if (this.detailPanel == null || this.currentOverlay != this.detailPanel) {
            hideOverlay();
        }
        final FrameLayout overlay = new FrameLayout(this.activity);
        overlay.setBackgroundColor(Color.argb(200, 0, 0, 0));
        overlay.setClickable(true);
        LinearLayout row = new LinearLayout(this.activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        TextView resume = makeButton("Reprendre", true);
        TextView restart = makeButton("Recommencer", false);
        c2.n_2 resumeRef = new c2.n_2();
        resumeRef.l = resume;
        c2.n_2 restartRef = new c2.n_2();
        restartRef.l = restart;
        // Each key listener gets the other button's holder first and its own second; both holders
        // are filled before the listeners are built.
        resume.setOnKeyListener(new DialogButtonKeyListener(restartRef, resumeRef, (BrowseScreen) this, anchor, 0));
        restart.setOnKeyListener(new DialogButtonKeyListener(resumeRef, restartRef, (BrowseScreen) this, anchor, 1));
        resume.setOnClickListener(new ResumeClick(this, overlay, item, episode, true));
        restart.setOnClickListener(new ResumeClick(this, overlay, item, episode, false));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(dp(12), 0, dp(12), 0);
        row.addView(resume, params);
        row.addView(restart, params);
        overlay.addView(row, new FrameLayout.LayoutParams(-1, -1));
        this.rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        // The choice becomes the current overlay, so Back closes it before the detail panel under
        // it.
        this.currentOverlay = overlay;
        resume.requestFocus();
    }

    /** A button of the resume choice: closes it and plays, resuming or from the start. */
    private static final class ResumeClick implements View.OnClickListener {
        private final BrowseFragment screen;
        private final FrameLayout overlay;
        private final CatalogItem item;
        private final CatalogEpisode episode;
        private final boolean resume;

        ResumeClick(BrowseFragment screen, FrameLayout overlay, CatalogItem item, CatalogEpisode episode, boolean resume) {
            this.screen = screen;
            this.overlay = overlay;
            this.item = item;
            this.episode = episode;
            this.resume = resume;
        }

        @Override
        public void onClick(View view) {
            // The overlay is removed before playback starts.
            removeOverlay(this.screen, this.overlay);
            this.screen.startPlayback(this.item, this.episode, this.resume);
        }
    }

    public final void playEpisode(CatalogItem item, CatalogEpisode episode) {
        playItem(item, episode, true);
    }

    /** UpdateTask 6: false plays at once, without the resume choice. */
    public final void playEpisode(CatalogItem item, CatalogEpisode episode, boolean ask) {
        playItem(item, episode, ask);
    }

    public final void openEpisode(CatalogItem item, CatalogEpisode episode) {
        playEpisode(item, episode);
    }

    // ---- Series detail panel ----

    /**
     * A film opens its detail card (showFilmDetail). A series opens the detail overlay:
     * DetailBinder fills it once the series details arrive.
     */
    public final void showDetail(CatalogItem item, CatalogEpisode episode) {
        // Before build there is no root to attach an overlay to.
        if (this.rootLayout == null) {
            return;
        }
        if (this.section != LibrarySection.SERIES) {
            // Films: the hero is updated and the film card opens; no series request is made.
            this.focusedItem = item;
            showItem(item, episode);
            showFilmDetail(item);
            return;
        }
        // Any earlier detail panel is removed before the new overlay is added.
        hideDetail();
        FrameLayout root = this.rootLayout;
        FrameLayout overlay = new FrameLayout(this.activity);
        overlay.setBackgroundColor(Color.rgb(12, 13, 16));
        overlay.setClickable(true);
        TextView loadingText = label(16f, -1);
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setText("Chargement...");
        loadingText.setFocusable(true);
        // The loading text holds focus until the details arrive; PanelKeyListener kind 1 gets its
        // keys.
        loadingText.setOnKeyListener(new PanelKeyListener((BrowseScreen) this, 1));
        overlay.addView(loadingText, new FrameLayout.LayoutParams(-1, -1));
        root.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        this.detailPanel = overlay;
        this.detailView = overlay;
        this.contentRoot = overlay;
        this.activeContainer = overlay;
        this.currentOverlay = overlay;
        this.focusedItem = item;
        // Incremented before the load starts, so this request carries the latest number.
        this.requestGeneration++;
        loadingText.requestFocus();
        // The loading text is passed as the view the load writes its state to; retry false lets
        // cached details answer.
        openItem(this.requestGeneration, loadingText, this, item, overlay, episode, false);
    }

    /**
     * A film's detail card over the screen: back button, title, details line and plot, play button
     * (DetailKeyListener2: Up to back, Down to the favorite button, Enter plays) and the favorite
     * button (PlayerKeyListener3, ItemClickListener2: toggles the favorite). The favorite state
     * is then asked of the server (ResultUpdater 2).
     */
    private void showFilmDetail(final CatalogItem item) {
        // Only one detail panel at a time.
        hideDetail();
        FrameLayout overlay = new FrameLayout(this.activity);
        overlay.setBackgroundColor(Color.rgb(12, 13, 16));
        overlay.setClickable(true);
        LinearLayout column = new LinearLayout(this.activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(48), dp(32), dp(48), dp(32));
        TextView back = makeButton("\u2039  " + this.activity.getString(com.renmetor.tv.R.string.back), false);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same Back handling as the key, which closes this panel unless something
                // else is open above it.
                goBack();
            }
        });
        column.addView(back, new LinearLayout.LayoutParams(-2, -2));
        TextView title = label(26f, -1);
        title.setText(item.name);
        column.addView(title);
        TextView info = label(14f, Color.argb(220, 255, 255, 255));
        info.setText(describe(item, item.genre));
        column.addView(info);
        TextView plot = label(15f, Color.argb(200, 255, 255, 255));
        plot.setMaxLines(4);
        plot.setText(item.plot);
        column.addView(plot);
        TextView play = makeButton("Regarder", true);
        // Handed to the play button's key listener now and filled with the favorite button further
        // down, once that button exists.
        c2.n_2 favoriteHolder = new c2.n_2();
        play.setOnKeyListener(new DetailKeyListener2(this, item, back, favoriteHolder));
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the film, asking about resume when a position is saved.
                openItem(item);
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(dp(240), -2);
        buttonParams.setMargins(0, dp(16), 0, 0);
        column.addView(play, buttonParams);
        TextView favorite = makeButton("", false);
        // Label from the screen's known state or the store, before the server answers.
        applyFavoriteLabel(favorite, isFavorite(item));
        favorite.setOnClickListener(new ItemClickListener2((BrowseScreen) this, item, favorite, 1));
        favorite.setOnFocusChangeListener(new ItemFocusListener3((BrowseScreen) this, item, 0));
        favorite.setOnKeyListener(new PlayerKeyListener3((BrowseScreen) this, play, item, favorite, new c2.ObjectRef()));
        favoriteHolder.l = favorite;
        column.addView(favorite, buttonParams);
        overlay.addView(column, new FrameLayout.LayoutParams(-1, -1));
        this.rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        this.detailPanel = overlay;
        this.detailView = overlay;
        this.contentRoot = overlay;
        this.activeContainer = overlay;
        // Focus starts on the play button.
        play.requestFocus();
        // The section's key is taken now and given to ResultUpdater together with the result.
        final String expectedKey = this.section.currentKey();
        final TextView button = favorite;
        runInBackground(new Runnable() {
            @Override
            public void run() {
                // profileId here is the token field; the request runs off the UI thread.
                Object result = BrowseFragment.this.api.findFavoriteId(item.id, BrowseFragment.this.profileId, item.contentType,
                        BrowseFragment.this.store.getActiveProfileId());
                BrowseFragment.this.activity.runOnUiThread(new app.ui.ResultUpdater(expectedKey, (BrowseScreen) BrowseFragment.this, result, item, button));
            }
        });
    }

    /** Loads the series details into overlay through DetailBinder, unless a newer request runs. */
    public static void openItem(int generation, TextView errorView, BrowseFragment screen, CatalogItem item,
            FrameLayout overlay, CatalogEpisode episode, boolean retry) {
        c2.l_2 current = new c2.l_2();
        current.k = generation;
        // Reset to the loading text on every call, retries included.
        errorView.setText("Chargement...");
        // retry is passed as force, so a retry skips the cached details.
        screen.loadDetails(item.id, retry, new DetailBinder(generation, episode, item, screen, overlay, errorView, current));
    }

    public static void loadStream(int generation, TextView errorView, BrowseFragment screen, CatalogItem item,
            FrameLayout overlay, CatalogEpisode episode, boolean retry) {
        openItem(generation, errorView, screen, item, overlay, episode, retry);
    }

    public final void hideDetail() {
        View panel = this.detailPanel;
        if (panel != null) {
            // Removed from whatever parent it has; a panel already detached is only forgotten.
            ViewParent parent = panel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(panel);
            }
        }
        this.detailPanel = null;
        this.detailView = null;
        // Containers fall back to the root.
        this.contentRoot = this.rootLayout;
        this.activeContainer = this.contentRoot;
        if (this.currentOverlay == panel) {
            this.currentOverlay = null;
        }
        View grid = this.cardGrid;
        // Focus returns to the grid only when a panel was actually closed.
        if (panel != null && grid != null) {
            grid.requestFocus();
        }
    }

    public final void closeDetail() {
        hideDetail();
    }

    public final boolean isDetailVisible() {
        return this.detailPanel != null;
    }

    public final void setDetailsVisible(boolean visible) {
        if (!visible) {
            hideDetail();
        }
    }

    public static void removeOverlay(BrowseFragment screen, FrameLayout overlay) {
        // Detaches the overlay and forgets it wherever it is referenced: as current overlay, as
        // detail panel, or both.
        ViewParent parent = overlay.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(overlay);
        }
        if (screen.currentOverlay == overlay) {
            screen.currentOverlay = null;
        }
        if (screen.detailPanel == overlay) {
            screen.detailPanel = null;
            screen.detailView = null;
            screen.contentRoot = screen.rootLayout;
            screen.activeContainer = screen.contentRoot;
        }
    }

    /**
     * Fills the episode column with the season at seasonIndex and selects episodeIndex there; the
     * season label names the season.
     */
    public static void scan(c2.l_2 selectedSeason, List seasonKeys, c2.n_2 episodesHolder, TreeMap seasons,
            TextView seasonLabel, BrowseFragment screen, c2.l_2 selectedEpisode, c2.l_2 armedEpisode,
            c2.n_2 adapterHolder, ArrayAdapter seasonAdapter, ListView seasonList, ListView episodeList,
            TextView title, TextView meta, TextView plot, CatalogItem item, ImageView thumb, c2.n_2 scrollHolder,
            int seasonIndex, boolean focusEpisodes, int episodeIndex) {
        // No seasons: nothing changes.
        if (seasonKeys.isEmpty()) {
            return;
        }
        // Clamped: with 3 seasons, index 5 shows the last (2) and -1 the first.
        int season = Math.max(0, Math.min(seasonIndex, seasonKeys.size() - 1));
        selectedSeason.k = season;
        Object key = seasonKeys.get(season);
        // A season key without a list shows an empty episode column.
        List episodes = (List) seasons.get(key);
        if (episodes == null) {
            episodes = new ArrayList();
        }
        episodesHolder.l = episodes;
        // The season key as the TreeMap holds it; keys come in the map's sorted order.
        seasonLabel.setText("Saison " + key);
        // The episode index is clamped the same way; an empty season selects 0.
        int episode = episodes.isEmpty() ? 0 : Math.max(0, Math.min(episodeIndex, episodes.size() - 1));
        selectedEpisode.k = episode;
        // armedEpisode resets to -1 on every season change.
        armedEpisode.k = -1;
        seasonAdapter.notifyDataSetChanged();
        seasonList.setSelection(season);
        // The episode adapter reads the season's episodes from episodesHolder.
        Object episodeAdapter = adapterHolder.l;
        if (episodeAdapter instanceof ArrayAdapter) {
            ((ArrayAdapter) episodeAdapter).notifyDataSetChanged();
        }
        episodeList.setSelection(episode);
        if (focusEpisodes) {
            episodeList.requestFocus();
        }
        // The detail column follows the chosen episode.
        showEpisodeDetail(episodesHolder, seasonKeys, selectedSeason, screen, title, meta, plot, item, thumb, scrollHolder, episode);
    }

    public static void selectItem(c2.l_2 selectedSeason, List seasonKeys, c2.n_2 episodesHolder, TreeMap seasons,
            TextView seasonLabel, BrowseFragment screen, c2.l_2 selectedEpisode, c2.l_2 armedEpisode,
            c2.n_2 adapterHolder, ArrayAdapter seasonAdapter, ListView seasonList, ListView episodeList,
            TextView title, TextView meta, TextView plot, CatalogItem item, ImageView thumb, c2.n_2 scrollHolder,
            int seasonIndex, boolean focusEpisodes, int episodeIndex) {
        scan(selectedSeason, seasonKeys, episodesHolder, seasons, seasonLabel, screen, selectedEpisode, armedEpisode,
                adapterHolder, seasonAdapter, seasonList, episodeList, title, meta, plot, item, thumb, scrollHolder,
                seasonIndex, focusEpisodes, episodeIndex);
    }

    public static void selectCatalogItem(c2.l_2 selectedSeason, List seasonKeys, c2.n_2 episodesHolder, TreeMap seasons,
            TextView seasonLabel, BrowseFragment screen, c2.l_2 selectedEpisode, c2.l_2 armedEpisode,
            c2.n_2 adapterHolder, ArrayAdapter seasonAdapter, ListView seasonList, ListView episodeList,
            TextView title, TextView meta, TextView plot, CatalogItem item, ImageView thumb, c2.n_2 scrollHolder,
            int seasonIndex, boolean focusEpisodes, int episodeIndex) {
        scan(selectedSeason, seasonKeys, episodesHolder, seasons, seasonLabel, screen, selectedEpisode, armedEpisode,
                adapterHolder, seasonAdapter, seasonList, episodeList, title, meta, plot, item, thumb, scrollHolder,
                seasonIndex, focusEpisodes, episodeIndex);
    }

    public static void applyFilters(c2.l_2 selectedSeason, List seasonKeys, c2.n_2 episodesHolder, TreeMap seasons,
            TextView seasonLabel, BrowseFragment screen, c2.l_2 selectedEpisode, c2.l_2 armedEpisode,
            c2.n_2 adapterHolder, ArrayAdapter seasonAdapter, ListView seasonList, ListView episodeList,
            TextView title, TextView meta, TextView plot, CatalogItem item, ImageView thumb, c2.n_2 scrollHolder,
            int seasonIndex, boolean focusEpisodes, int episodeIndex) {
        scan(selectedSeason, seasonKeys, episodesHolder, seasons, seasonLabel, screen, selectedEpisode, armedEpisode,
                adapterHolder, seasonAdapter, seasonList, episodeList, title, meta, plot, item, thumb, scrollHolder,
                seasonIndex, focusEpisodes, episodeIndex);
    }

    /** The detail column of the episode at index: title, season and number, saved progress, plot. */
    public static void showEpisodeDetail(c2.n_2 episodesHolder, List seasonKeys, c2.l_2 selectedSeason,
            BrowseFragment screen, TextView title, TextView meta, TextView plot, CatalogItem item, ImageView thumb,
            c2.n_2 scrollHolder, int index) {
        List episodes = (List) episodesHolder.l;
        CatalogEpisode episode = episodes != null ? (CatalogEpisode) listGet(episodes, index) : null;
        // No episode (empty season or out-of-range index): the series title and plot are shown.
        if (episode == null) {
            title.setText(item.name);
            meta.setText("");
            plot.setText(item.plot);
            return;
        }
        // An empty title falls back to Episode and its number.
        title.setText(TextUtils.isEmpty(episode.title) ? "Episode " + episode.episode : episode.title);
        StringBuilder sb = new StringBuilder();
        // Season and number default when zero or less: season 0, episode 0 at index 2 gives S1 E3.
        sb.append("S").append(episode.season > 0 ? episode.season : 1).append(" E").append(episode.episode > 0 ? episode.episode : index + 1);
        if (!TextUtils.isEmpty(episode.duration)) {
            sb.append(" \u2022 ").append(episode.duration);
        }
        // Progress saved under episode:<episodeId>, shown as a whole percent: 0.456 gives 46 %.
        Float progress = screen.positions.getProgress("episode:" + episode.episodeId);
        if (progress != null) {
            sb.append(" \u2022 ").append(Math.round(progress.floatValue() * 100f)).append(" %");
        }
        meta.setText(sb.toString());
        // An empty episode plot falls back to the series plot.
        plot.setText(TextUtils.isEmpty(episode.plot) ? item.plot : episode.plot);
        Object scroll = scrollHolder.l;
        // The scroll view, when present, goes back to the top for the new text.
        if (scroll instanceof ScrollView) {
            ((ScrollView) scroll).scrollTo(0, 0);
        }
    }

    public static void applySelection(c2.n_2 episodesHolder, List seasonKeys, c2.l_2 selectedSeason,
            BrowseFragment screen, TextView title, TextView meta, TextView plot, CatalogItem item, ImageView thumb,
            c2.n_2 scrollHolder, int index) {
        showEpisodeDetail(episodesHolder, seasonKeys, selectedSeason, screen, title, meta, plot, item, thumb, scrollHolder, index);
    }

    /** The detail column lights up while it holds focus. */
    public static void bindDetailFocus(LinearLayout column, BrowseFragment screen, c2.n_2 badgeHolder, TextView title,
            TextView meta, TextView plot, boolean focused) {
        // A new rounded background on each call, brighter and with a 2 dp white border when
        // focused.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(screen.dp(12));
        background.setColor(focused ? Color.argb(60, 255, 255, 255) : Color.argb(20, 255, 255, 255));
        if (focused) {
            background.setStroke(screen.dp(2), -1);
        }
        column.setBackground(background);
        Object badge = badgeHolder.l;
        // The badge shows only while the column has focus.
        if (badge instanceof View) {
            ((View) badge).setVisibility(focused ? View.VISIBLE : View.GONE);
        }
        title.setTextColor(-1);
        meta.setTextColor(focused ? -1 : Color.argb(190, 255, 255, 255));
        plot.setTextColor(focused ? -1 : Color.argb(170, 255, 255, 255));
    }

    public static void applyDetailFocus(LinearLayout column, BrowseFragment screen, c2.n_2 badgeHolder, TextView title,
            TextView meta, TextView plot, boolean focused) {
        bindDetailFocus(column, screen, badgeHolder, title, meta, plot, focused);
    }

    public static void refreshDetailPanel(LinearLayout column, BrowseFragment screen, c2.n_2 badgeHolder, TextView title,
            TextView meta, TextView plot, boolean focused) {
        bindDetailFocus(column, screen, badgeHolder, title, meta, plot, focused);
    }

    /** Focus goes to the episode asked for (or the play button when none) once the panel is laid out. */
    public static void populateDetail(CatalogEpisode episode, BrowseFragment screen, FrameLayout overlay,
            LinearLayout column, ListView episodeList, ListView seasonList, c2.l_2 selectedEpisode,
            c2.n_2 playButton, c2.n_2 favoriteButton, c2.n_2 adapterHolder) {
        // A late call: the overlay it was built for is no longer the open detail panel.
        if (screen.detailPanel != overlay) {
            return;
        }
        if (episode != null) {
            episodeList.requestFocus();
            // The episode asked for is selected at the index scan chose.
            episodeList.setSelection(selectedEpisode.k);
        } else if (playButton.l instanceof View) {
            ((View) playButton.l).requestFocus();
        }
    }

    // ---- Buttons of the detail panel ----

    public final TextView makeButton(String text, boolean primary) {
        TextView button = label(16f, primary ? Color.BLACK : -1);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setFocusable(true);
        button.setClickable(true);
        button.setPadding(dp(18), dp(10), dp(18), dp(10));
        // Primary buttons are white with a white border and black text; others are translucent
        // white, borderless, with white text.
        button.setBackground(pill(primary ? -1 : Color.argb(60, 255, 255, 255), primary ? -1 : 0));
        return button;
    }

    /** A rounded panel of translucent white (DetailBinder's detail column on a kids profile). */
    public final GradientDrawable buildPillDrawable(int radiusDp, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        // alpha runs 0 to 255 over white.
        drawable.setCornerRadius(dp(radiusDp));
        drawable.setColor(Color.argb(alpha, 255, 255, 255));
        return drawable;
    }

    private GradientDrawable pill(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        // A 999 dp radius exceeds any button's height, so the ends are fully round; stroke 0 means
        // no border.
        drawable.setCornerRadius(dp(999));
        drawable.setColor(fill);
        if (stroke != 0) {
            drawable.setStroke(dp(2), stroke);
        }
        return drawable;
    }

    public final Drawable inputBackground(boolean focused) {
        // Focused: brighter fill with a white border.
        return pill(focused ? Color.argb(90, 255, 255, 255) : Color.argb(40, 255, 255, 255), focused ? -1 : 0);
    }

    public final void styleActionButton(TextView view, Boolean focused) {
        boolean on = focused != null && focused.booleanValue();
        view.setBackground(pill(on ? -1 : Color.argb(60, 255, 255, 255), 0));
        view.setTextColor(on ? Color.BLACK : -1);
    }

    public final void styleMenuItem(TextView view, Boolean focused) {
        styleActionButton(view, focused);
    }

    public final void styleOptionButton(TextView view, boolean selected, Boolean focused, boolean dimmed) {
        boolean on = focused != null && focused.booleanValue();
        // Focus wins over selection: focused is white with black text; otherwise a selected option
        // is brighter and a dimmed one has grey text.
        view.setBackground(pill(on ? -1 : (selected ? Color.argb(110, 255, 255, 255) : Color.argb(40, 255, 255, 255)), 0));
        view.setTextColor(on ? Color.BLACK : (dimmed ? Color.argb(150, 255, 255, 255) : -1));
    }

    public final void styleOptionChip(TextView view, boolean selected, Boolean focused, boolean dimmed) {
        styleOptionButton(view, selected, focused, dimmed);
    }

    public static void styleTabItem(BrowseFragment screen, TextView view, Boolean focused) {
        screen.styleActionButton(view, focused);
    }

    /** White pill when focused (black text goes on it), translucent otherwise. */
    public final Drawable focusBackground(Boolean focused) {
        boolean on = focused != null && focused.booleanValue();
        return pill(on ? -1 : Color.argb(40, 255, 255, 255), 0);
    }

    public final void applyItemStyle(TextView view, boolean selected, boolean focused, boolean favorite) {
        view.setTextColor(focused ? Color.BLACK : -1);
        // Focused is white; otherwise a pink fill marks a favorite. selected is not read.
        view.setBackground(pill(focused ? -1 : (favorite ? Color.rgb(255, 50, 126) : Color.argb(60, 255, 255, 255)), 0));
    }

    public final void applyItemStyleAlt(TextView view, boolean selected, boolean focused, boolean favorite) {
        applyItemStyle(view, selected, focused, favorite);
    }

    public final void setFocusFlag(boolean focused) {
        this.inputLocked = false;
    }

    public final void onRowScrolled() {
        this.lastKeyTime = System.currentTimeMillis();
    }

    public final void onFirstVisibleItem(int position) {
        if (position >= 0) {
            this.focusIndex = position;
        }
    }

    // ---- Favorites ----

    public final boolean isFavorite(CatalogItem item) {
        Boolean checked = (Boolean) this.checkedStates.get(keyFor(item));
        // The screen's own state wins, as set by toggles and server answers; the store answers for
        // items not yet seen on this screen.
        return checked != null ? checked.booleanValue() : this.store.isCatalogFavorite(item.id, item.contentType);
    }

    public final boolean favoriteStateOf(CatalogItem item) {
        return isFavorite(item);
    }

    public final void applyFavoriteLabel(TextView button, boolean favorite) {
        button.setText(favorite ? "Retirer des favoris" : "Ajouter aux favoris");
    }

    public final void updateButton(TextView button, boolean favorite) {
        applyFavoriteLabel(button, favorite);
    }

    public final void updateButtonState(TextView button, boolean favorite) {
        applyFavoriteLabel(button, favorite);
    }

    public final void refreshFavoriteButton(CatalogItem item, TextView button) {
        applyFavoriteLabel(button, isFavorite(item));
    }

    public final void applyFavoriteState(CatalogItem item, boolean favorite, String favoriteId) {
        String key = keyFor(item);
        this.checkedStates.put(key, Boolean.valueOf(favorite));
        this.favoriteIds.put(key, favoriteId);
        // Cards are redrawn after the maps change.
        refreshCards(true);
    }

    public final void updateItemState(CatalogItem item, boolean favorite, String favoriteId) {
        applyFavoriteState(item, favorite, favoriteId);
    }

    /** LoadItemTask adds or removes the favorite on the server and updates the button. */
    public final void toggleFavorite(CatalogItem item, TextView button) {
        // The current state decides the direction: a favorite is removed, anything else added.
        boolean remove = isFavorite(item);
        String key = keyFor(item);
        String favoriteId = (String) this.favoriteIds.get(key);
        // The server id known on this screen comes first, then the one the item carries; it may
        // stay null.
        if (favoriteId == null) {
            favoriteId = item.favoriteId;
        }
        // Kept on this device at once and queued as pending until the server has it
        // (ItemUpdateTask2 drops the pending action, syncPending sends what is left).
        String contentType = item.contentType;
        // Removal rewrites the local favorites list without this id, then removes it from the
        // store with the favorite id.
        if (remove) {
            ArrayList kept = new ArrayList();
            for (Object obj : this.store.getCatalogFavorites(contentType)) {
                if (((CatalogItem) obj).id != item.id) {
                    kept.add(obj);
                }
            }
            this.store.saveCatalogFavorites(this.store.buildScopedKey("local_catalog_favorites", contentType), kept);
            this.store.removeCatalogFavorite(item.id, contentType, favoriteId);
        } else {
            // Adding stores the item and queues an add action whose id is built from item id,
            // action and content type.
            this.store.addCatalogFavorite(item, null);
            this.store.addPendingFavoriteAction(new app.catalog.PendingFavoriteAction(LocalStore.buildActionId(item.id, "add", contentType),
                    "add", contentType, item.id, item.name, item.categoryId != null ? item.categoryId : "", item.poster, item.backdrop, null));
        }
        // State and label flip before the server call, so the button answers at once.
        this.checkedStates.put(key, Boolean.valueOf(!remove));
        applyFavoriteLabel(button, !remove);
        // The task gets both the direction (remove) and the new state (!remove), plus the key and
        // button to update.
        runInBackground(new FunctionRunner(new LoadItemTask(this.store.getActiveProfileId(), (BrowseScreen) this, remove,
                favoriteId, item, !remove, key, button)));
    }

    // ---- Search ----

    /** The search overlay: query field, results list; SearchTextWatcher runs the queries. */
    public final void submitSearch() {
        if (this.rootLayout == null) {
            return;
        }
        // Only one overlay at a time: an open one is closed first.
        hideOverlay();
        MainActivity activity = this.activity;
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(235, 12, 13, 16));
        overlay.setClickable(true);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(32), dp(24), dp(32), dp(24));
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setHint(this.section == LibrarySection.SERIES ? "Rechercher dans Series" : "Rechercher dans Films");
        input.setTextColor(-1);
        column.addView(input, new LinearLayout.LayoutParams(-1, -2));
        TextView status = label(14f, Color.argb(180, 255, 255, 255));
        column.addView(status);
        // Shown while the server search runs (ResultsUpdater), hidden when its results arrive.
        LinearLayout searching = new LinearLayout(activity);
        searching.setOrientation(LinearLayout.HORIZONTAL);
        searching.setGravity(Gravity.CENTER_VERTICAL);
        searching.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView searchingText = label(14f, Color.argb(180, 255, 255, 255));
        searchingText.setText("Recherche sur le serveur...");
        searching.addView(searchingText);
        searching.setVisibility(View.GONE);
        column.addView(searching);
        ListView list = new ListView(activity);
        // The list starts with the results kept from the last search.
        list.setAdapter(new ChannelListAdapter(this.currentResults, (BrowseScreen) this, list, false, true, activity));
        list.setOnKeyListener(new KeyNavListener(list, input, (BrowseScreen) this));
        column.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        overlay.addView(column, new FrameLayout.LayoutParams(-1, -1));
        // 3 is EditorInfo.IME_ACTION_SEARCH, a search key on the keyboard; its press goes to
        // EditorActionHandler kind 2.
        input.setImeOptions(3);
        // KeyNavListener is attached twice with the arguments in opposite order: once for the
        // list, once for the field.
        input.setOnKeyListener(new KeyNavListener((BrowseScreen) this, input, list));
        input.setOnEditorActionListener(new app.ui.EditorActionHandler(this, input, list, 2));
        // Each text change goes to SearchTextWatcher with the searching row, status and list it
        // works on.
        input.addTextChangedListener(new SearchTextWatcher(new c2.l_2(), new c2.n_2(), searching, (BrowseScreen) this, status, list, false, true, overlay));
        (this.rootLayout).addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        this.currentOverlay = overlay;
        this.activeContainer = overlay;
        // Marks search open for handleBack.
        this.searchActive = true;
        input.requestFocus();
    }

    /** Shows the search results in the list (at most what the updater kept). */
    public static void showSearchResults(ListView list, BrowseFragment screen, TextView status, boolean focusFirst,
            boolean keepScroll, String query) {
        List results = screen.searchResults;
        screen.currentResults = results;
        list.setAdapter(new ChannelListAdapter(results, (BrowseScreen) screen, list, false, true, screen.activity));
        // Under 2 characters the status is blank; no results names the query in guillemets;
        // otherwise the count. "a" gives blank, "star" with 0 results gives Aucun resultat pour «
        // star », with 3 gives 3 resultats.
        status.setText(query.length() < 2 ? "" : results.isEmpty() ? "Aucun resultat pour \u00ab " + query + " \u00bb" : results.size() + " resultats");
        if (focusFirst && !results.isEmpty()) {
            // focusFirst moves focus from the field to the first result; keepScroll is not read.
            list.requestFocus();
            list.setSelection(0);
        }
    }

    public static void renderResults(ListView list, BrowseFragment screen, TextView status, boolean focusFirst,
            boolean keepScroll, String query) {
        // searchResults takes the list now shown, so both names match after the redraw.
        screen.searchResults = screen.currentResults;
        showSearchResults(list, screen, status, focusFirst, keepScroll, query);
    }

    public final boolean hasOpenOverlay() {
        return this.currentOverlay != null;
    }

    public final boolean isOverlayVisible() {
        return this.currentOverlay != null;
    }

    public final void hideOverlay() {
        View overlay = this.currentOverlay;
        // Only FrameLayout overlays are removed; if currentOverlay is the series detail panel,
        // that panel closes too.
        if (overlay instanceof FrameLayout) {
            removeOverlay(this, (FrameLayout) overlay);
        }
        this.searchActive = false;
        // activeContainer goes back to contentRoot, which is the detail overlay when one is still
        // open.
        this.activeContainer = this.contentRoot;
    }

    public final void dismiss() {
        hideOverlay();
        // Focus returns to the card grid.
        focusBelow();
    }

    public final void confirmSelection() {
        dismiss();
    }

    public final void togglePanel(boolean open) {
        if (open) {
            focusLeftPanel();
        } else {
            focusBelow();
        }
    }

    public static void setBusy(BrowseFragment screen, View view, boolean busy) {
        // Busy views are disabled and drawn at half opacity.
        view.setEnabled(!busy);
        view.setAlpha(busy ? 0.5f : 1f);
    }

    public static void setFocusOn(BrowseFragment screen, View view, boolean focus) {
        if (focus) {
            view.requestFocus();
        }
    }

    public static void handleBackKey(BrowseFragment screen, View view, boolean focusAfter) {
        screen.hideOverlay();
        if (focusAfter) {
            view.requestFocus();
        }
    }

    // ---- Hero action buttons ----

    public final void onPrimaryAction() {
        CatalogItem item = this.focusedItem;
        if (item != null) {
            openItem(item, (CatalogEpisode) null);
        }
    }

    public final void onSecondaryAction() {
        openDetail();
    }

    public final void onInfoAction() {
        openDetail();
    }

    /** The sort choices; ActionClickListener 3 applies and saves the one clicked. */
    public final void onOptionsAction() {
        MainActivity activity = this.activity;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(12), dp(12), dp(12), dp(12));
        column.setBackgroundColor(Color.rgb(30, 31, 36));
        PopupWindow popup = new PopupWindow(column, dp(260), -2, true);
        // Holders shared by every option's listener: one popup and one busy flag for the whole
        // menu.
        Ref.ObjectRef popupRef = new Ref.ObjectRef();
        popupRef.element = popup;
        Ref.BooleanRef busy = new Ref.BooleanRef();
        String[] labels = {"Ordre d'origine", "A-Z", "Note", "Date"};
        for (SortOrder order : SortOrder.values()) {
            // Labels indexed by ordinal; the current order is drawn as the primary button.
            TextView option = makeButton(labels[order.ordinal()], order == this.sortOrder);
            option.setOnClickListener(new app.ui.ActionClickListener(busy, this, order, popupRef, 3));
            option.setOnFocusChangeListener(new OptionFocusListener(this, order == this.sortOrder, 0));
            column.addView(option, new LinearLayout.LayoutParams(-1, -2));
        }
        // Centered over the whole screen.
        popup.showAtLocation(this.rootLayout, Gravity.CENTER, 0, 0);
    }

    /** Items in the chosen order; ORIGINAL keeps the server order. */
    private List sorted(List list) {
        // Copy first, so the shown list never aliases the source.
        ArrayList copy = new ArrayList(list);
        switch (EnumSwitchMaps.$SwitchMap$app$ui2$SortOrder[this.sortOrder.ordinal()]) {
            case 2:
                // A to Z, ignoring case.
                Collections.sort(copy, (a, b) -> ((CatalogItem) a).name.compareToIgnoreCase(((CatalogItem) b).name));
                break;
            case 3:
                // Highest rating first; ratings that do not parse count as 0 and go last, and
                // Collections.sort is stable, so ties keep server order. Example: "7.5", "abc",
                // "8" gives 8, 7.5, abc.
                Collections.sort(copy, (a, b) -> Double.compare(number(((CatalogItem) b).rating), number(((CatalogItem) a).rating)));
                break;
            case 4:
                // Newest year first, parsed the same way.
                Collections.sort(copy, (a, b) -> Double.compare(number(((CatalogItem) b).year), number(((CatalogItem) a).year)));
                break;
            default:
                break;
        }
        return copy;
    }

    private static double number(String text) {
        try {
            // Null or unparsable text gives 0; surrounding spaces are trimmed, so " 8.1 " gives
            // 8.1.
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void onCloseAction() {
        // Closes an overlay if one is open, otherwise the whole screen.
        if (this.currentOverlay != null) {
            hideOverlay();
        } else {
            closeScreen();
        }
    }

    // ---- Back and life cycle ----

    /** Back: the overlay, then the detail panel, then the screen itself. */
    public final void handleBack() {
        // Order: a touch reorder is saved, a key move is cancelled without saving, then search or
        // an overlay other than the detail panel closes, then the detail panel, and only then the
        // screen.
        if (this.reorderActive) {
            endReorder();
        } else if (this.moving) {
            resetState();
            renderCategories(this, null, 0);
        } else if (this.searchActive || this.currentOverlay != null && this.currentOverlay != this.detailPanel) {
            hideOverlay();
        } else if (this.detailPanel != null) {
            closeDetail();
        } else {
            closeScreen();
        }
    }

    public final void goBack() {
        handleBack();
    }

    public final void onBack() {
        handleBack();
    }

    public final void onBackPressed() {
        handleBack();
    }

    /** Focus goes back to the grid at the selected card (ActionRunnable 18). */
    public final void navigateBack() {
        new ActionRunnable((BrowseScreen) this, 18).run();
    }

    /** From the category column: ends a touch reorder first. */
    public final void navigateBack(boolean fromList) {
        if (this.reorderActive) {
            endReorder();
            return;
        }
        navigateBack();
    }

    public final void closeScreen() {
        // Pending handler work is cancelled before leaving.
        setActive(false);
        Function0 close = this.closeAction;
        if (close != null) {
            close.invoke();
        } else {
            // No close action: the activity's back handling closes the screen.
            this.activity.onBackPressed();
        }
    }

    public final void setActive(boolean active) {
        this.active = active;
        if (!active) {
            cancelPendingWork();
        }
    }

    public final boolean isActive() {
        return this.active && !this.released;
    }

    public final boolean isAttached() {
        // Attached means the body has a parent.
        return this.contentView != null && this.contentView.getParent() != null;
    }

    public final boolean isAdded() {
        // Only checks that a body was built and the screen is active, not that it is attached.
        return this.contentView != null && this.active;
    }

    public final boolean isReady() {
        // Ready when no first-page load runs and the body is attached.
        return !this.loading && isAttached();
    }

    public final void setRestoring(boolean restoring) {
        this.inputBlocked = restoring;
    }

    public final void cancelPendingWork() {
        ItemUpdateTask pending = this.selectRunnable;
        if (pending != null) {
            // Removes the delayed hero update from the main handler so it cannot run after the
            // screen is left.
            this.handler.removeCallbacks(pending);
        }
        this.selectRunnable = null;
        cancelScroll();
    }

    public final void cancelPendingLoad() {
        cancelPendingWork();
        this.pendingLoad = null;
    }

    public final void cancelScroll() {
        ScrollDelayTask task = this.scrollTask;
        if (task != null) {
            // Same for the delayed scroll.
            this.handler.removeCallbacks(task);
        }
        this.scrollTask = null;
    }

    public final void stopPreview() {
        // Both preview calls only cancel pending handler work.
        cancelPendingWork();
    }

    public final void pausePreview() {
        cancelPendingWork();
    }
}
