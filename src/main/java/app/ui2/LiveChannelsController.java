/*
 * Drives the live-TV screen: a category column, a channel column, an info panel with logo and EPG
 * texts, and overlays for category actions and channel search. The view fields are public and set
 * from outside. populateCategories filters, orders and selects categories, and selectCategory then
 * feeds channels from its memory cache, the local database and a background loader into
 * showChannels, which picks a row and calls selectChannel. Most methods read and change the same
 * selection fields (selectedCategoryIndex, selectedChannelIndex, currentCategoryId,
 * visibleChannels) and the time guards scrollLockUntil and focusGuardUntil. Background work runs
 * as coroutines in scope, and epgJob and programJob hold the info-panel loads so that a newer
 * channel can cancel them.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.catalog.ContentDatabase;
import app.catalog.HistoryStore;
import app.catalog.PendingFavoriteAction;
import app.catalog.PendingHistoryEntry;
import app.catalog.RankKeySelector;
import app.emoji.DispatchTask;
import app.emoji.ViewHelpers;
import app.model.ApiClient;
import app.model.Category;
import app.model.StreamItem;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;
import app.ui.ActionTask;
import app.ui.EditorActionHandler;
import app.ui.FunctionWrapper;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.StreamListAdapter;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public final class LiveChannelsController {
    /**
     * Menu overlay built by showCategoryMenu. hideCategoryOverlay detaches it and nulls this
     * field, so only one menu is attached at a time.
     */
    public FrameLayout categorySheetOverlay;
    public LinearLayout toastView;
    /**
     * Toast guard: showToast does nothing while the current time is before this value.
     */
    public long toastVisibleUntil;
    /**
     * Set to now + 600 ms when the category menu opens. isFocusReady reports false until that
     * moment passes.
     */
    public long focusGuardUntil;
    /**
     * Category cell last given an enlarged look. focusChannels and centerChannel shrink it through
     * CategoryAdapter.animateScale and then drop the reference.
     */
    public View selectedCellView;
    public int selectedCategoryIndex;
    public int selectedChannelIndex;
    public String selectedCategoryId;
    /**
     * Set to now + 1800 ms by focusCategoryList. While it lies in the future, showChannels does
     * not pull focus into the channel list.
     */
    public long scrollLockUntil;
    public boolean initialFocusDone;
    /**
     * Category list scroll row and child top. restoreSelection and computeScrollOffset fall back
     * to these when the live list has no child to measure.
     */
    public Integer categoryScrollPosition;
    public Integer categoryScrollTop;
    /**
     * First visible row and its top from saveScrollState. selectCategory clears both when the
     * shown category changes.
     */
    public Integer savedScrollPosition;
    public Integer savedScrollTop;
    public String lastCategoryId;
    public Integer cachedSelectedIndex;
    public boolean cachedIsLoaded;
    public boolean categoryLoading;
    public CategoryAdapter categoryAdapter;
    /**
     * True during a category move. selectCategory then skips its list refresh so the moving row
     * keeps its place, and saveCategoryOrder sets it back to false.
     */
    public boolean keepSelection;
    public boolean userScrolling;
    public boolean reorderMoved;
    public long lastKeyTime;
    public boolean isActive;
    public boolean isPaused;
    public long lastSeenTime;
    public FrameLayout rootLayout;
    /**
     * Channel id to select first. restoreState copies it from initialChannelId.
     */
    public Integer lastSelectedId;
    public ListView categoryList;
    /**
     * One-shot request read by showChannels, which clears it once a non-empty list is bound and
     * forces focus into the channel list. hideCategory sets it false before loading the next
     * category.
     */
    public boolean focusChannelsOnLoad;
    public ListView channelList;
    public TextView titleView;
    public boolean epgLoaded;
    public TextView defaultFocusView;
    public long lastUpdateTime;
    // When the live screen wants its first EPG refresh (set by the activity when the screen opens).
    public long nextEpgRefreshAt;
    public TextView programTitleView;
    public ImageView logoView;
    /**
     * Set once pending live favorite actions are handed to PendingActionsCoroutine, so
     * loadLiveCategories starts that sync at most once per controller.
     */
    public boolean liveCategoriesRequested;
    public TextView nowPlayingView;
    /**
     * Set once the pending category order is handed to OrderSyncCoroutine. applyPendingOrder
     * returns early from then on.
     */
    public boolean orderRequested;
    public TextView epgNowView;
    /**
     * Info-panel loads kept so showNowPlaying and selectChannel can cancel the previous one before
     * starting the next.
     */
    public kotlinx.coroutines.Job epgJob;
    public TextView nextView;
    public kotlinx.coroutines.Job programJob;
    public TextView infoView;
    public ProgressBar epgProgress;
    /**
     * Preview frame. playChannel animates it when no tile is passed, and focusCategoryList clears
     * its focus.
     */
    public AspectRatioFrameLayout hoverTarget;
    public TextView searchView;
    /**
     * Search overlay from showChannelSearch. While it is non-null, showChannelSearch only
     * refocuses it, and hideCategorySheet removes it and resets this field.
     */
    public FrameLayout categorySheet;
    public final MainActivity activity;
    public final ApiClient api;
    public final ContentDatabase cache;
    public final LocalStore store;
    public final String sourceId;
    public final String initialCategoryId;
    public final Integer initialChannelId;
    public final ActionTask selectionSource;
    public final FunctionWrapper settings;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final HistoryStore layoutHelper;
    /**
     * Pseudo categories with the ids "__recent__" and "__favorites__". populateCategories puts
     * them ahead of the regular ones, and the menu, hideCategory, moveCategory and
     * saveCategoryOrder each exclude them from editing.
     */
    public final Category recentCategory;
    public final Category favoritesCategory;
    /**
     * Rows of the category column. populateCategories replaces the list, while hideCategory and
     * moveCategory edit it in place, so indexes in selectedCategoryIndex and pendingScrollIndex
     * refer to it.
     */
    public ArrayList categories;
    /**
     * Channels bound to the channel list after favorite resolution. selectedChannelIndex indexes
     * into this list.
     */
    public List visibleChannels;
    public String currentCategoryId;
    public String currentTitle;
    public List allChannels;
    public final int maxItems;
    public List currentChannels;
    /**
     * Memory cache of LivePageState per category id, read by selectCategory. An entry with no
     * streams is removed on lookup, and hideCategory drops the hidden category's entry.
     */
    public final LinkedHashMap channelCache;
    /**
     * Target row of an ongoing category move, or -1 when there is none. saveCategoryOrder prefers
     * it over the position it is given.
     */
    public int pendingScrollIndex;
    /**
     * Id of the channel shown in the info panel, or -1 before any. selectChannel compares new
     * picks against it.
     */
    public int currentStreamId;
    public final StreamPlayer epgSource;

    public LiveChannelsController(MainActivity activity, ApiClient api, ContentDatabase cache, LocalStore store, String sourceId, StreamPlayer epgSource, String initialCategoryId, Integer initialChannelId, ActionTask selectionSource, FunctionWrapper settings) {
        this.activity = activity;
        this.api = api;
        this.cache = cache;
        this.store = store;
        this.sourceId = sourceId;
        this.initialCategoryId = initialCategoryId;
        this.initialChannelId = initialChannelId;
        this.selectionSource = selectionSource;
        this.settings = settings;
        // The scope pairs p2.o_2.a, typed as the main dispatcher, with a SupervisorJob, so one
        // failing coroutine started here does not cancel the others.
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = k2.B_2.a;
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = p2.o_2.a;
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        this.scope = k2.v_2.a(b1.E_2.w(mainDispatcher, job));
        this.layoutHelper = new HistoryStore(activity);
        String string = activity.getString(2131624204);
        this.recentCategory = new Category("__recent__", string, null, null, null, null, null, false, 504);
        String string2 = activity.getString(2131624201);
        this.favoritesCategory = new Category("__favorites__", string2, null, null, null, null, null, false, 504);
        this.categories = new ArrayList<>();
        kotlin.collections.EmptyList empty = O1.s_2.k;
        this.visibleChannels = empty;
        // The screen starts on the recent pseudo category with that category's name as title. The
        // channel lists hold O1.s_2.k until a load replaces them.
        this.currentCategoryId = "__recent__";
        this.currentTitle = string;
        this.allChannels = empty;
        this.maxItems = 100;
        this.currentChannels = empty;
        this.channelCache = new LinkedHashMap<>();
        // -1 marks "no move in progress" and "no channel shown" for the two fields.
        this.pendingScrollIndex = -1;
        this.currentStreamId = -1;
        this.epgSource = epgSource;
    }

    /**
     * Sets the text, then sets visibility to GONE (8) when j2.e_2.O(str) is true and to VISIBLE
     * (0) otherwise. Callers pass "" to clear their status messages.
     */
    public static void setTextWithHide(TextView textView, String str) {
        textView.setText(str);
        textView.setVisibility(j2.e_2.O(str) ? 8 : 0);
    }

    /**
     * Pill drawable for three states: selected gives a white fill with a 2 dp white stroke; dimmed
     * gives a pink-to-purple gradient with a light pink stroke of width 1; otherwise a dark
     * gray-to-black gradient with a faint white stroke. Selected wins when both flags are true.
     * The 999 dp radius rounds the ends fully at any normal height.
     */
    public static final GradientDrawable pillBackground(LiveChannelsController controller, boolean selected, boolean dimmed) {
        int[] ints = selected
                ? new int[] {-1, -1}
                : (dimmed ? new int[] {Color.rgb(255, 50, 126), Color.rgb(112, 24, 104)}
                        : new int[] {Color.rgb(48, 49, 54), Color.rgb(12, 13, 16), -16777216});
        MainActivity activity = controller.activity;
        return ViewUtils.createGradientDrawable(ints, ViewUtils.dpToPx(999, activity),
                selected ? -1 : (dimmed ? Color.rgb(255, 190, 232) : Color.argb(82, 255, 255, 255)),
                selected ? ViewUtils.dpToPx(2, activity) : 1);
    }

    /**
     * Card drawable with 12 dp corners. The fill is chosen in the order selected, focused and
     * dimmed, focused, dimmed, plain, so selected overrides both other flags. The stroke is white
     * at 2 dp when selected, pink for dimmed and focused, red for dimmed alone and faint white
     * otherwise.
     */
    public static final GradientDrawable panelBackground(LiveChannelsController controller, boolean selected, boolean dimmed, boolean focused) {
        int[] ints = selected
                ? new int[] {-1, Color.rgb(211, 214, 220)}
                : ((focused && dimmed) ? new int[] {Color.rgb(123, 48, 137), Color.rgb(46, 52, 95)}
                        : (focused ? new int[] {Color.argb(180, 48, 20, 67), Color.argb(165, 10, 42, 57)}
                                : (dimmed
                                        ? new int[] {Color.rgb(64, 40, 44), Color.rgb(29, 23, 26), Color.rgb(10, 10, 12)}
                                        : new int[] {Color.rgb(34, 35, 39), Color.rgb(16, 17, 20), Color.rgb(7, 8, 10)})));
        MainActivity activity = controller.activity;
        return ViewUtils.createGradientDrawable(ints, ViewUtils.dpToPx(12, activity),
                selected ? -1 : ((dimmed && focused) ? Color.rgb(242, 126, 199)
                        : (dimmed ? Color.rgb(190, 39, 58) : Color.argb(62, 255, 255, 255))),
                selected ? ViewUtils.dpToPx(2, activity) : 1);
    }

    /**
     * Every path returns true except an action-0 event whose direction is 19 or 20. On action 1,
     * directions 4 and 21 call onBack.d() and 23, 66 and 160 call callback.d(). Other action-1
     * keys and any other action are swallowed without a call.
     */
    public static boolean onDpadKey(KeyEvent event, int direction, b2.a_2 callback, b2.a_2 onBack) {
        switch (event.getAction()) {
            case 0:
                // Only up/down presses are left to the list
                return (direction != 19 && direction != 20) ? true : false;
            case 1:
                switch (direction) {
                    case 4:
                    case 21:
                        onBack.d();
                        return true;
                    case 23:
                    case 66:
                    case 160:
                        callback.d();
                        return true;
                    default:
                        return true;
                }
            default:
                return true;
        }
    }

    /**
     * Default-argument mask: bit 2 replaces num with null and bit 4 replaces num2 with null, and
     * bit 1 changes nothing here. The moving position is fixed at -1. Example: mask 7 from
     * selectCategory sends (-1, null, null), while mask 1 from saveCategoryOrder and hideCategory
     * keeps both values.
     */
    public static void refreshSelectionWithDefaults(LiveChannelsController liveChannelsController, Integer num, Integer num2,
            int i) {
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            num2 = null;
        }
        liveChannelsController.refreshCategoryList(-1, num, num2);
    }

    /**
     * Puts back the category and channel the screen was left on (MainActivity hands them in), so
     * the start coroutine loads that category and selects that channel first.
     */
    public final void restoreState() {
        if (this.initialCategoryId != null) {
            this.currentCategoryId = this.initialCategoryId;
            this.selectedCategoryId = this.initialCategoryId;
        }
        if (this.initialChannelId != null) {
            this.lastSelectedId = this.initialChannelId;
        }
    }

    /** Shows the live player's picture in the info panel's preview frame. */
    public final PreviewBinder previewBinder = new PreviewBinder();

    public final class PreviewBinder {
        /**
         * Each call adds one more full-size TextureView to preview and hands it to
         * epgSource.attachVideoView, so the player draws into the view created here.
         */
        public final void bind(AspectRatioFrameLayout preview) {
            TextureView video = new TextureView(preview.getContext());
            preview.addView(video, new FrameLayout.LayoutParams(-1, -1));
            LiveChannelsController.this.epgSource.attachVideoView(video);
        }
    }

    /**
     * Stores the category list's first visible row in savedScrollPosition and that row's top in
     * savedScrollTop, with 0 when no child is laid out yet.
     */
    public final void saveScrollState(ListView categoryView) {
        this.savedScrollPosition = categoryView.getFirstVisiblePosition();
        View child = categoryView.getChildAt(0);
        this.savedScrollTop = child != null ? Integer.valueOf(child.getTop()) : Integer.valueOf(0);
    }

    /**
     * Selects position in the category list without making the rows jump. When the first-visible
     * row and its top are known and the target is at or below that row, the target's top is
     * estimated at 70 dp per row. Example: firstVisible 3, firstTop -10 px, position 5 gives
     * setSelectionFromTop(5, -10 + 2 × dpToPx(70)). A target above the first visible row, or
     * missing data, uses plain setSelection. An empty list returns at once.
     */
    public final void restoreSelection(ListView categoryView, int position, Integer firstVisible, Integer firstTop) {
        if (this.categories.isEmpty()) {
            return;
        }
        int last = this.categories.size() - 1;
        int clamped = a.a_2.k(position, 0, last < 0 ? 0 : last);
        if (firstVisible != null && firstTop != null && clamped >= firstVisible.intValue()) {
            int rowsBelow = clamped - firstVisible.intValue();
            int offset = ViewUtils.dpToPx(70, this.activity) * rowsBelow;
            categoryView.setSelectionFromTop(clamped, firstTop.intValue() + offset);
        } else {
            categoryView.setSelection(clamped);
        }
    }

    /**
     * Opens the action menu for the category at currentPos, with move, hide and close buttons. It
     * returns without a menu when O1.k_2.M gives null, when the row is a pseudo category, or when
     * rootLayout is not set. An existing menu is removed first.
     */
    public final void showCategoryMenu(final int currentPos, final ListView catView, final ListView channelView, final TextView infoLabel) {
        Category category = (Category) O1.k_2.M(this.categories, currentPos);
        if (category == null) {
            return;
        }
        String recentId = this.recentCategory.id;
        String categoryId = category.id;
        if (c2.h_2.a(categoryId, recentId) || c2.h_2.a(categoryId, this.favoritesCategory.id)) {
            return;
        }
        ViewGroup rootLayout = this.rootLayout;
        if (rootLayout == null) {
            return;
        }
        hideCategoryOverlay();
        // Opens a 600 ms window during which isFocusReady reports false.
        this.focusGuardUntil = System.currentTimeMillis() + 600L;
        MainActivity activity = this.activity;
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setClickable(true);
        overlay.setBackgroundColor(ViewUtils.overlayColor(176, this.store.isActiveProfileKids()));
        overlay.setElevation(ViewUtils.dpToPx(90, activity));
        overlay.setTranslationZ(ViewUtils.dpToPx(90, activity));
        // The overlay itself gets a key listener built with catView, so keys that reach the
        // backdrop rather than a button are still handled.
        overlay.setOnKeyListener(new FavoriteKeyListener(1, this, catView));
        this.categorySheetOverlay = overlay;
        LinearLayout panel = ViewHelpers.createOrientedLayout(activity, 1);
        panel.setPadding(ViewUtils.dpToPx(22, activity), ViewUtils.dpToPx(20, activity), ViewUtils
                .dpToPx(22, activity), ViewUtils.dpToPx(22, activity));
        panel.setBackground(dialogBackground(20, 58));
        // The panel is 300 dp wide on small screens and 330 dp otherwise, and its height wraps the
        // content.
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewUtils.dpToPx(ViewUtils.isSmallScreen(
                activity) ? 300 : 330, activity), -2, 17));
        TextView title = ViewUtils.createTextView(this.activity, category.name, 18.0f, -1, true, 17);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        panel.addView(title, new LinearLayout.LayoutParams(-1, -2));

        String hint = activity.getString(2131624062);
        TextView hintView = ViewUtils.createTextView(activity, hint, 12.0f, Color.rgb(170, 180, 195), true,
                17);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(hintParams, 0, ViewUtils.dpToPx(6, activity), 0, ViewUtils.dpToPx(16, activity), 5);
        panel.addView(hintView, hintParams);
        String moveLabel = activity.getString(2131624289);
        TextView moveButton = createMenuButton(moveLabel);
        String hideLabel = activity.getString(2131624175);
        TextView hideButton = createMenuButton(hideLabel);
        String closeLabel = activity.getString(2131624031);
        TextView closeButton = createMenuButton(closeLabel);
        // Vertical focus wraps around the three buttons
        moveButton.setNextFocusDownId(hideButton.getId());
        moveButton.setNextFocusUpId(closeButton.getId());
        hideButton.setNextFocusUpId(moveButton.getId());
        hideButton.setNextFocusDownId(closeButton.getId());
        closeButton.setNextFocusUpId(hideButton.getId());
        closeButton.setNextFocusDownId(moveButton.getId());
        moveButton.setOnClickListener(new DialogClickListener(currentPos, this, catView));
        // The hide button's click and key listeners also receive channelView and infoLabel, the
        // same views hideCategory takes.
        hideButton.setOnClickListener(new RefreshClickListener(this, currentPos, catView, channelView, infoLabel));
        closeButton.setOnClickListener(new ClickHandler(14, this, catView));
        moveButton.setOnKeyListener(new FocusKeyListener4(this, currentPos, catView, 1));
        hideButton.setOnKeyListener(new KeyDispatchListener(this, currentPos, catView, channelView, infoLabel));
        closeButton.setOnKeyListener(new FavoriteKeyListener(2, this, catView));
        LinearLayout.LayoutParams moveParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(44, activity));
        panel.addView(moveButton, moveParams);
        LinearLayout.LayoutParams hideParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(44, activity));
        ViewUtils.applyMargins(hideParams, 0, ViewUtils.dpToPx(10, activity), 0, 0, 13);
        panel.addView(hideButton, hideParams);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(44, activity));
        ViewUtils.applyMargins(closeParams, 0, ViewUtils.dpToPx(10, activity), 0, 0, 13);
        panel.addView(closeButton, closeParams);
        // The overlay is attached only after all its children are built, so the requestFocus below
        // targets an attached view.
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        moveButton.requestFocus();
    }

    /**
     * Shows a one-line confirmation pill near the bottom of rootLayout. It returns when rootLayout
     * is missing or detached, or while the toastVisibleUntil guard runs. A previous toast still
     * attached is removed first, so the new one replaces it.
     */
    public final void showToast(String message) {
        FrameLayout root = this.rootLayout;
        if (root == null || System.currentTimeMillis() < this.toastVisibleUntil || !root.isAttachedToWindow()) {
            return;
        }
        LinearLayout it = this.toastView;
        if (it != null) {
            ViewParent old = it.getParent();
            ViewGroup viewGroup = old instanceof ViewGroup ? (ViewGroup) old : null;
            if (viewGroup != null) {
                viewGroup.removeView(this.toastView);
            }
        }
        MainActivity activity = this.activity;
        boolean smallScreen = ViewUtils.isSmallScreen(activity);
        LinearLayout toast = ViewHelpers.createGravityLayout(activity, 0, 16);
        toast.setPadding(ViewUtils.dpToPx(12, activity), 0, ViewUtils.dpToPx(smallScreen ? 16 : 18, activity), 0);
        toast.setBackground(ViewUtils.createGradientDrawable(new int[] { Color.rgb(8, 8, 10), -16777216 }, ViewUtils
                .dpToPx(24, activity), Color.argb(72, 255, 255, 255), 1));
        toast.setElevation(ViewUtils.dpToPx(36, activity));
        toast.setTranslationZ(ViewUtils.dpToPx(36, activity));
        toast.setAlpha(0.0f);
        toast.setTranslationY(ViewUtils.dpToPx(18, activity));
        TextView badge = ViewUtils.createTextView(this.activity, "✓", smallScreen ? 13.0f : 14.0f, -1, true, 17);
        badge.setIncludeFontPadding(false);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setShape(1);
        badgeBg.setColor(Color.rgb(235, 34, 56));
        badge.setBackground(badgeBg);
        int badgeSize = ViewUtils.dpToPx(smallScreen ? 28 : 30, activity);
        toast.addView(badge, new LinearLayout.LayoutParams(badgeSize, badgeSize));
        float toastTextSize = smallScreen ? 12.0f : 13.0f;
        TextView text = ViewUtils.createTextView(this.activity, message, toastTextSize, -1, true, 16);
        text.setMaxLines(1);
        text.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -1);
        ViewUtils.applyMargins(textParams, ViewUtils.dpToPx(10, activity), 0, 0, 0, 14);
        toast.addView(text, textParams);
        // The slot is 44 dp high on small screens and 48 dp otherwise, with a bottom margin of 20
        // or 34 dp.
        FrameLayout.LayoutParams slot = new FrameLayout.LayoutParams(-2, ViewUtils.dpToPx(smallScreen ? 44 : 48,
                activity), 81);
        slot.bottomMargin = ViewUtils.dpToPx(smallScreen ? 20 : 34, activity);
        root.addView(toast, slot);
        this.toastView = toast;
        // The toast starts transparent and 18 dp lower and slides in over 170 ms. PanelHider is
        // posted 1800 ms later with this toast instance.
        toast.animate().alpha(1.0f).translationY(0.0f).setDuration(170L).start();
        toast.postDelayed(new PanelHider(this, toast, 0), 1800L);
    }

    /**
     * Opens the channel search overlay: a prompt, a single-line input, a results list and a hint
     * line under it. If the overlay is already open, it only gets focus back. portraitMobile
     * (smallest width under 600 dp) selects smaller paddings, fonts and opacity, and sizes the
     * panel from the screen width minus 46 dp and the height minus 96 dp through a.a_2.k with
     * fixed bounds. Otherwise the panel is 520×360 dp on small screens and 680×430 dp on others.
     */
    public final void showChannelSearch() {
        ViewGroup rootLayout = this.rootLayout;
        if (rootLayout == null) {
            return;
        }
        View existingSheet = this.categorySheet;
        if (existingSheet != null) {
            existingSheet.requestFocus();
            return;
        }
        MainActivity activity = this.activity;
        boolean small = ViewUtils.isSmallScreen(activity);
        boolean portraitMobile = activity.getResources().getConfiguration().smallestScreenWidthDp < 600;
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        overlay.setFocusable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setDescendantFocusability(262144);
        LocalStore store = this.store;
        int overlayOpacity = portraitMobile ? 238 : 226;
        overlay.setBackgroundColor(ViewUtils.overlayColor(overlayOpacity, store.isActiveProfileKids()));
        overlay.setOnKeyListener(new NavKeyListener(this, 4));
        this.categorySheet = overlay;
        LinearLayout panel = ViewHelpers.createOrientedLayout(activity, 1);
        int panelHSpace = ViewUtils.dpToPx(portraitMobile ? 16 : 24, activity);
        int panelVSpace = ViewUtils.dpToPx(portraitMobile ? 14 : 20, activity);
        int panelVSpace2 = ViewUtils.dpToPx(portraitMobile ? 16 : 24, activity);
        int panelBottomPadding = ViewUtils.dpToPx(portraitMobile ? 16 : 22, activity);
        panel.setPadding(panelHSpace, panelVSpace, panelVSpace2, panelBottomPadding);
        int panelBorderAlpha = portraitMobile ? 46 : 58;
        panel.setBackground(dialogBackground(portraitMobile ? 18 : 22, panelBorderAlpha));
        int w = ViewUtils.dpToPx(portraitMobile
                ? a.a_2.k(ViewUtils.screenWidthDp(activity) - 46, 286, 430)
                : small ? 520 : 680,
                activity);
        int h = ViewUtils.dpToPx(
                portraitMobile ? a.a_2.k(ViewUtils.screenHeightDp(activity) - 96, 248, 330) : small ? 360 : 430,
                activity);
        overlay.addView(panel, new FrameLayout.LayoutParams(w, h, 17));
        String prompt = activity.getString(2131624498);
        float titleSize = portraitMobile ? 16.0f : small ? 18.0f : 22.0f;
        TextView promptView = ViewUtils.createTextViewWithDefaults(activity, prompt, titleSize, -1, true, 16);
        LinearLayout.LayoutParams promptParams = new LinearLayout.LayoutParams(-1, -2);
        int promptParamsBottomMargin = ViewUtils.dpToPx(portraitMobile ? 10 : 14, activity);
        ViewUtils.applyMargins(promptParams, 0, 0, 0, promptParamsBottomMargin, 7);
        panel.addView(promptView, promptParams);
        EditText input = new EditText(activity);
        boolean kids = store.isActiveProfileKids();
        input.setHint(activity.getString(2131624050));
        input.setSingleLine(true);
        float inputTextSize = portraitMobile ? 15.5f : small ? 18.0f : 20.0f;
        input.setTextSize(inputTextSize);
        input.setTextColor(kids ? Color.rgb(45, 37, 58) : -1);
        int hintColor = kids ? Color.rgb(119, 103, 137) : Color.rgb(150, 160, 176);
        input.setHintTextColor(hintColor);
        input.setImeOptions(268435459);
        input.setInputType(524289);
        input.setSelectAllOnFocus(false);
        int inputHSpace = ViewUtils.dpToPx(portraitMobile ? 14 : 18, activity);
        input.setPadding(inputHSpace, 0, ViewUtils.dpToPx(portraitMobile ? 14 : 18, activity), 0);
        // Kids profiles get the light searchFieldBackground(false); other profiles get a dark
        // pill. FocusChangeHandler receives the kids flag and the input.
        input.setBackground(kids ? searchFieldBackground(false)
                : ViewUtils.createGradientDrawable(new int[] {
                        Color.rgb(38, 38, 40), Color.rgb(15, 15, 17), Color.rgb(4, 4, 5) }, ViewUtils.dpToPx(999,
                                activity),
                                Integer.valueOf(Color.argb(72, 255, 255, 255)), 1));
        input.setOnFocusChangeListener(new FocusChangeHandler(kids, input, this, 1));
        int inputHeight = ViewUtils.dpToPx(portraitMobile ? 42 : small ? 54 : 60, activity);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(-1, inputHeight);
        int inputParamsBottomMargin = ViewUtils.dpToPx(portraitMobile ? 10 : 14, activity);
        ViewUtils.applyMargins(inputParams, 0, 0, 0, inputParamsBottomMargin, 7);
        panel.addView(input, inputParams);
        String hint2 = activity.getString(2131624140);
        float hintTextSize = portraitMobile ? 11.0f : 14.0f;
        TextView hintView = ViewUtils.createTextView(activity, hint2, hintTextSize, Color.rgb(170, 180, 195), true, 17);
        ListView results = new ListView(activity);
        results.setDivider(null);
        Integer strokeColor = -1;
        GradientDrawable selState = ViewUtils.createGradientDrawable(
                new int[] { Color.argb(58, 255, 255, 255), Color.argb(28, 255, 255, 255), Color.argb(10, 0, 0, 0) },
                (float) ViewUtils.dpToPx(12, activity), strokeColor, ViewUtils.dpToPx(2, activity));
        GradientDrawable selPressedState = ViewUtils.createGradientDrawable(
                new int[] { Color.argb(76, 255, 255, 255), Color.argb(34, 255, 255, 255), Color.argb(12, 0, 0, 0) },
                (float) ViewUtils.dpToPx(12, activity), strokeColor, ViewUtils.dpToPx(2, activity));
        // StateListDrawable uses the first state set that matches, so pressed wins over focused,
        // selected and activated. The empty set goes last as a transparent fallback for all other
        // states.
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[] { android.R.attr.state_pressed }, selPressedState);
        selector.addState(new int[] { android.R.attr.state_focused }, selState);
        selector.addState(new int[] { android.R.attr.state_selected }, selState);
        selector.addState(new int[] { android.R.attr.state_activated }, selState);
        selector.addState(new int[] {}, new ColorDrawable(0));
        results.setSelector(selector);
        results.setDrawSelectorOnTop(true);
        results.setCacheColorHint(0);
        results.setBackgroundColor(0);
        results.setFocusable(true);
        results.setFocusableInTouchMode(true);
        results.setItemsCanFocus(false);
        results.setOverScrollMode(2);
        // Height 0 with weight 1 lets the results take all the space left between the input and
        // the hint line.
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        panel.addView(results, listParams);
        int countHeight = ViewUtils.dpToPx(portraitMobile ? 24 : 32, activity);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(-1, countHeight);
        int countParamsTopMargin = ViewUtils.dpToPx(8, activity);
        ViewUtils.applyMargins(countParams, 0, countParamsTopMargin, 0, 0, 13);
        // hintView is added after results, so it sits under the list even though it was created
        // earlier.
        panel.addView(hintView, countParams);
        results.setOnItemClickListener(new SearchItemClickListener(this, input));
        results.setOnKeyListener(new SearchKeyListener(results, input, this));
        input.addTextChangedListener(new SearchTextWatcher3(this, results, hintView));
        input.setOnEditorActionListener(new EditorActionHandler(this, input, results, 3));
        // Both the input and the results list get a SearchKeyListener, built with their arguments
        // in opposite order. Listeners are attached before the overlay is added and the input is
        // focused.
        input.setOnKeyListener(new SearchKeyListener(this, input, results));
        rootLayout.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        input.requestFocus();
        ViewUtils.focusAndShowKeyboard(activity, input);
    }

    /**
     * Enters category move mode. It records the selected row's top, or an estimate from
     * computeScrollOffset, and sets keepSelection so selectCategory skips its refresh. It also
     * clears isActive and isPaused, stores the start row in pendingScrollIndex and rebuilds the
     * list with currentPos as the moving row. moveCategory then shifts the row, and
     * saveCategoryOrder ends the mode.
     */
    public final void startCategoryMove(final int currentPos, final ListView categoryView) {
        View selected = categoryView.getSelectedView();
        Integer scrollOffset = selected != null ? Integer.valueOf(selected.getTop())
                : computeScrollOffset(currentPos, categoryView);
        this.keepSelection = true;
        this.isActive = false;
        this.isPaused = false;
        // pendingScrollIndex takes the start row bounded by a.a_2.k. moveCategory updates it on
        // each step.
        this.pendingScrollIndex = a.a_2.k(currentPos, 0, O1.l_2.A(this.categories));
        categoryView.requestFocus();
        refreshCategoryList(currentPos, currentPos, scrollOffset);
        showToast("Deplace avec haut/bas, OK pour enregistrer");
    }

    /**
     * Hands the info panel to channel with no guard: it stops epgSource, marks the EPG as not
     * loaded, shows placeholder texts with progress 0 and loads the logo. Then it cancels and
     * replaces both programJob and epgJob. Because each job is cancelled before its field is
     * overwritten, only the newest job of each kind is kept.
     */
    public final void showNowPlaying(StreamItem channel) {
        this.epgSource.stop();
        this.currentStreamId = channel.id;
        this.epgLoaded = false;
        TextView textView = this.nowPlayingView;
        if (textView != null) {
            textView.setText(channel.name);
        }
        TextView textView2 = this.epgNowView;
        if (textView2 != null) {
            textView2.setText("Chargement EPG...");
        }
        TextView textView3 = this.nextView;
        if (textView3 != null) {
            textView3.setText("Ensuite: chargement...");
        }
        ProgressBar progressBar = this.epgProgress;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        loadLogo(channel.logo);
        kotlinx.coroutines.Job previousProgramJob = this.programJob;
        if (previousProgramJob != null) {
            previousProgramJob.cancel(null);
        }
        kotlinx.coroutines.CoroutineDispatcher io = k2.B_2.b;
        // ChannelLoadCoroutine2 is kept in programJob and CategoryFetchCoroutine in epgJob. Both
        // receive the channel.
        this.programJob = k2.v_2.h(this.scope, io, new ChannelLoadCoroutine2(this, channel, null), 2);
        kotlinx.coroutines.Job previousEpgJob = this.epgJob;
        if (previousEpgJob != null) {
            previousEpgJob.cancel(null);
        }
        this.epgJob = k2.v_2.h(this.scope, io, new CategoryFetchCoroutine(this, channel, null), 2);
    }

    /**
     * Hands the queued category order and the pending hidden ids to OrderSyncCoroutine at most
     * once per controller. It reads the profile-scoped "pending_live_category_order" JSON array
     * and drops entries for which j2.e_2.O is true. If both the order and the hidden list are
     * empty, it returns without setting orderRequested, so a later call can still start the sync.
     */
    public final void applyPendingOrder(List categories) {
        if (this.orderRequested) {
            return;
        }
        LocalStore store = this.store;
        String prefKey = store.getProfileScopedKey("pending_live_category_order");
        String pendingRaw = ((SharedPreferences) store.storage).getString(prefKey, "[]");
        String pendingRaw2 = pendingRaw != null ? pendingRaw : "[]";
        Object parsed;
        // A malformed stored string is caught here instead of escaping. The ternary below
        // substitutes a new empty JSONArray whenever N1.d_2.a(parsed) is non-null.
        try {
            parsed = new JSONArray(pendingRaw2);
        } catch (Throwable error) {
            parsed = b1.E_2.k(error);
        }
        JSONArray pendingOrder = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);
        g2.a_2 indices = a.a_2.C(0, pendingOrder.length());
        ArrayList pendingIds = new ArrayList<>();
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            String value = pendingOrder.optString(((g2.b_2) it).a());
            if (j2.e_2.O(value)) {
                value = null;
            }
            if (value != null) {
                pendingIds.add(value);
            }
        }
        ArrayList hiddenIds = store.getPendingHiddenLiveCategoryIds();
        if (pendingIds.isEmpty() && hiddenIds.isEmpty()) {
            return;
        }
        int capacity = I2.b_2.s(O1.m_2.F(categories));
        // Capacity is at least 16. If ids repeat, the later category replaces the value and the
        // key keeps its first position, as LinkedHashMap.put does.
        LinkedHashMap categoriesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            Object element = categoryIterator.next();
            categoriesById.put(((Category) element).id, element);
        }
        // The flag is set before the launch, so a call made while the sync runs returns early.
        this.orderRequested = true;
        k2.v_2.h(this.scope, k2.B_2.b, new OrderSyncCoroutine(pendingIds, this, hiddenIds, categoriesById, null), 2);
    }

    /**
     * Keeps only the pending favorite actions whose contentType is "live" and hands them, with the
     * active profile id, to PendingActionsCoroutine. Without an active profile or without live
     * actions it returns and leaves liveCategoriesRequested false, so a later call tries again.
     */
    public final void loadLiveCategories() {
        if (liveCategoriesRequested) {
            return;
        }
        LocalStore store = this.store;
        String credentialsKey = store.getActiveProfileId();
        if (credentialsKey == null) {
            return;
        }
        ArrayList actions = store.getPendingFavoriteActions();
        ArrayList pendingActions = new ArrayList<>();
        for (Object element : actions) {
            if (c2.h_2.a(((PendingFavoriteAction) element).contentType, "live")) {
                pendingActions.add(element);
            }
        }
        if (pendingActions.isEmpty()) {
            return;
        }
        liveCategoriesRequested = true;
        k2.v_2.h(this.scope, k2.B_2.b, new PendingActionsCoroutine(pendingActions, this, credentialsKey, null), 2);
    }

    /**
     * Shows channel's name and placeholders and restarts epgJob with PrefetchCoroutine. epgLoaded
     * becomes whether epgSource is playing the channel id as key. Unlike showNowPlaying, it
     * neither stops playback nor cancels programJob. Example: with currentStreamId 12 and
     * programJob active, selecting 15 returns unchanged, while selecting 12 again passes and
     * refreshes the panel.
     */
    public final void selectChannel(StreamItem channel) {
        int channelId = channel.id;
        // While an EPG load for another channel is running, keep it
        if (this.currentStreamId != -1 && (epgLoaded || (programJob != null && programJob.isActive())) && this.currentStreamId != channelId) {
            return;
        }
        this.currentStreamId = channelId;
        this.epgLoaded = this.epgSource.isPlayingKey(String.valueOf(channelId));
        TextView textView = this.nowPlayingView;
        if (textView != null) {
            textView.setText(channel.name);
        }
        TextView textView2 = this.epgNowView;
        if (textView2 != null) {
            textView2.setText("Chargement EPG...");
        }
        TextView textView3 = this.nextView;
        if (textView3 != null) {
            textView3.setText("Ensuite: chargement...");
        }
        ProgressBar progressBar = this.epgProgress;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        loadLogo(channel.logo);
        kotlinx.coroutines.Job job = this.epgJob;
        if (job != null) {
            job.cancel(null);
        }
        this.epgJob = k2.v_2.h(this.scope, k2.B_2.b, new PrefetchCoroutine(this, channel, null), 2);
    }

    /**
     * Does nothing before logoView is set. The logo is hidden and its drawable cleared when logos
     * are turned off in store, when url is null, or when j2.e_2.O(url) is true. Otherwise the logo
     * is shown and loaded through ViewUtils.loadSingleImage.
     */
    public final void loadLogo(String url) {
        ImageView imageView = this.logoView;
        if (imageView == null) {
            return;
        }
        if (!store.isShowChannelLogo() || url == null || j2.e_2.O(url)) {
            imageView.setImageDrawable(null);
            imageView.setVisibility(8);
            return;
        }
        imageView.setVisibility(0);
        ViewUtils.loadSingleImage(url, imageView);
    }

    /**
     * Rebuilds the category column from categories. It removes the profile's hidden "live"
     * categories, orders the rest by the saved "live_category_order", puts recent and favorites in
     * front and picks a row. It then binds a new CategoryAdapter and loads that category unless
     * preservePosition is set while channels are shown. Finally it passes the ordered list,
     * without pseudo entries, to applyPendingOrder.
     */
    public final void populateCategories(List categories, final ListView categoryView, final ListView channelView, final TextView infoLabel, boolean preservePosition) {
        int selection = 0;
        String resolveTargetId = this.currentCategoryId;
        boolean isBlankTarget = j2.e_2.O(resolveTargetId);
        Category recent = this.recentCategory;
        // targetId stays null when currentCategoryId is rejected by j2.e_2.O or is the recent id,
        // so the recent row is not reselected by default. initialCategoryId overrides it further
        // down.
        String targetId = !isBlankTarget && !resolveTargetId.equals(recent.id) ? resolveTargetId : null;

        LocalStore repo = this.store;
        ArrayList hiddenCategories = repo.getHiddenCategories("live");
        ArrayList hiddenIdList = new ArrayList<>(O1.m_2.F(hiddenCategories));
        for (Category hidden : (ArrayList<Category>) hiddenCategories) {
            hiddenIdList.add(hidden.id);
        }
        Set hiddenIds = O1.k_2.a0(hiddenIdList);
        ArrayList visible = new ArrayList<>();
        List ordered = visible;
        Iterator categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            Object element = categoryIterator.next();
            if (!hiddenIds.contains(((Category) element).id)) {
                visible.add(element);
            }
        }

        String orderPreferenceKey = repo.getProfileScopedKey("live_category_order");
        String orderRaw = ((SharedPreferences) repo.storage).getString(orderPreferenceKey, "[]");
        String orderJson = orderRaw != null ? orderRaw : "[]";
        Object parsed;
        try {
            parsed = new JSONArray(orderJson);
        } catch (Throwable error) {
            parsed = b1.E_2.k(error);
        }
        // Same fallback as in applyPendingOrder: an unreadable saved order is treated as an empty
        // one.
        JSONArray arr = (JSONArray) (N1.d_2.a(parsed) != null ? new JSONArray() : parsed);

        g2.a_2 indices = a.a_2.C(0, arr.length());
        ArrayList saved = new ArrayList<>();
        Iterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            String orderString = arr.optString(((g2.b_2) indexIterator).a());
            if (j2.e_2.O(orderString)) {
                orderString = null;
            }
            if (orderString != null) {
                saved.add(orderString);
            }
        }

        // Without a saved order, visible keeps its input order.
        if (!saved.isEmpty()) {
            // Sort by saved position first, then by the original position
            O1.w_2 savedWithIndex = O1.k_2.b0(saved);
            int capacity = I2.b_2.s(O1.m_2.F(savedWithIndex));
            LinkedHashMap positions = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            Iterator savedIterator = savedWithIndex.iterator();
            while (savedIterator.hasNext()) {
                O1.v_2 entry = (O1.v_2) savedIterator.next();
                positions.put(entry.b, entry.a);
            }
            O1.w_2 visibleWithIndex = O1.k_2.b0(visible);
            int capacity2 = I2.b_2.s(O1.m_2.F(visibleWithIndex));
            LinkedHashMap tempPositions = new LinkedHashMap<>(capacity2 >= 16 ? capacity2 : 16);
            Iterator visibleIterator = visibleWithIndex.iterator();
            while (visibleIterator.hasNext()) {
                O1.v_2 entry = (O1.v_2) visibleIterator.next();
                tempPositions.put(((Category) entry.b).id, entry.a);
            }
            b2.l_2[] selectors = {new RankKeySelector(positions, 2), new RankKeySelector(tempPositions, 3)};
            ordered = O1.k_2.T(ordered, new Q1.a_2(0, selectors));
        }
        Category favorites = this.favoritesCategory;
        // recent and favorites are placed ahead of the ordered categories, so regular categories
        // start at index 2. moveCategory relies on this.
        ArrayList finalList = O1.l_2.D(new Category[]{recent, favorites});
        finalList.addAll(ordered);
        this.categories = finalList;
        setTextWithHide(infoLabel, finalList.isEmpty()
                ? "Aucune categorie trouvee."
                : "");

        // initialCategoryId replaces the target on every call, not only the first one.
        String initial = this.initialCategoryId;
        if (initial != null) {
            targetId = initial;
        }
        Iterator targetIterator = this.categories.iterator();
        int index = 0;
        while (true) {
            if (!targetIterator.hasNext()) {
                index = -1;
                break;
            }
            if (c2.h_2.a(((Category) targetIterator.next()).id, targetId)) {
                break;
            }
            index++;
        }
        Integer targetIndex = index;
        if (index < 0) {
            targetIndex = null;
        }
        // Example: [recent, favorites, News, Sports] with the missing target "Movies" selects 2
        // (News). If only the pseudo entries exist, selection stays 0.
        if (targetIndex == null) {
            // Fall back to the first category that is neither recent nor favorites
            int firstRegular = -1;
            int position = 0;
            Iterator regularIterator = this.categories.iterator();
            while (regularIterator.hasNext()) {
                Category candidate = (Category) regularIterator.next();
                if (!c2.h_2.a(candidate.id, recent.id) && !c2.h_2.a(candidate.id, favorites.id)) {
                    firstRegular = position;
                    break;
                }
                position++;
            }
            Integer regularIndex = firstRegular >= 0 ? Integer.valueOf(firstRegular) : null;
            if (regularIndex != null) {
                selection = regularIndex;
            }
        } else {
            selection = targetIndex;
        }
        this.selectedCategoryIndex = selection;

        ArrayList newCategories = this.categories;
        int currentPosition = this.selectedCategoryIndex;
        MainActivity activity = this.activity;
        String moreLabel = activity.getString(2131624199);
        String moveLabel = activity.getString(2131624200);
        // A fresh adapter gets -1 as moving row and the chosen row as current. Replacing the
        // adapter resets the scroll, so setSelection follows right after.
        categoryView.setAdapter(this.categoryAdapter = new CategoryAdapter(activity, newCategories, -1, currentPosition, false, moreLabel, moveLabel));
        categoryView.setSelection(selection);
        // With preservePosition and channels already on screen, the channel column is left as it
        // is.
        if (!preservePosition || this.visibleChannels.isEmpty()) {
            Category targetCat = (Category) O1.k_2.M(this.categories, selection);
            if (targetCat != null) {
                selectCategory(targetCat, channelView, infoLabel);
            }
        }
        applyPendingOrder(ordered);
    }

    /**
     * Menu button look. Focused: black text on a white gradient with a 2 dp white stroke and 16 dp
     * of elevation. Unfocused: white text on dark gray with a faint stroke of width 1 and 6 dp.
     * Elevation and translationZ are set together so the lift matches.
     */
    public final void styleButton(TextView button, boolean focused) {
        button.setTextColor(focused ? -16777216 : -1);
        button.setBackground(ViewUtils.createGradientDrawable(
                focused ? new int[] {-1, Color.rgb(230, 233, 240)}
                        : new int[] {Color.rgb(42, 42, 44), Color.rgb(18, 18, 20), Color.rgb(10, 10, 12)},
                ViewUtils.dpToPx(22, this.activity),
                focused ? -1 : Color.argb(66, 255, 255, 255),
                focused ? ViewUtils.dpToPx(2, this.activity) : 1));
        button.setElevation((float) ViewUtils.dpToPx(focused ? 16 : 6, this.activity));
        button.setTranslationZ((float) ViewUtils.dpToPx(focused ? 16 : 6, this.activity));
    }

    /**
     * Shows the channel picked in search. It closes the search sheet and switches to the
     * "__search__" id with the search title. It lists allChannels, or G.e_2.r(channel) when
     * allChannels is empty, centers the picked channel if channelList exists, and starts it in the
     * info panel through showNowPlaying.
     */
    public final void showSearchResults(StreamItem channel, String query) {
        int index;
        hideCategorySheet();
        List results = this.allChannels;
        List shown = results.isEmpty() ? G.e_2.r(channel) : results;
        this.currentCategoryId = "__search__";
        Context context = this.activity;
        String searchTitle = context.getString(2131624497);
        this.currentTitle = searchTitle;
        this.visibleChannels = shown;
        TextView textView = this.titleView;
        if (textView != null) {
            // The title is the plain search string when j2.e_2.O rejects the processed query.
            // Otherwise it is the formatted string with the processed query.
            textView.setText(j2.e_2.O(j2.e_2.a0(query).toString())
                    ? context.getString(2131624497)
                    : context.getString(2131624504, j2.e_2.a0(query).toString()));
        }
        List channels = this.visibleChannels;
        LocalStore store = this.store;
        boolean showLogo = store.isShowChannelLogo();
        boolean showNumber = store.isShowChannelNumber();
        StreamListAdapter adapter = new StreamListAdapter(this.activity, channels, showLogo, showNumber, false);
        ListView channelView = this.channelList;
        if (channelView != null) {
            channelView.setAdapter(adapter);
            Iterator iterator = this.visibleChannels.iterator();
            int index2 = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (((StreamItem) iterator.next()).id == channel.id) {
                    index = index2;
                    break;
                }
                index2++;
            }
            Integer num = index;
            if (index < 0) {
                num = null;
            }
            // Falls back to row 0 when the picked channel is not in the shown list.
            int targetIndex = num != null ? num.intValue() : 0;
            centerChannel(targetIndex, channelView);
        }
        showNowPlaying(channel);
    }

    /**
     * Binds channels for category, then picks the row and decides where focus goes. When category
     * is already the selected one, it first captures the selected channel's id, the list's
     * selected position, the first visible row and that row's top. This happens before the adapter
     * is replaced, so a refresh of the same category keeps the user's place.
     */
    public final void showChannels(Category category, ListView channelView, TextView channelTitleView, List channels) {
        boolean keepFocus = channelView.hasFocus();
        boolean shouldPreserve = c2.h_2.a(this.selectedCategoryId, category.id);
        StreamItem preserved;
        Number preservedId;
        if (shouldPreserve && (preserved = (StreamItem) O1.k_2.M(this.visibleChannels, this.selectedChannelIndex)) != null) {
            preservedId = preserved.id;
        } else {
            preservedId = null;
        }
        Integer preservedPosition = null;
        if (shouldPreserve) {
            int selectedPosition = channelView.getSelectedItemPosition();
            preservedPosition = selectedPosition >= 0 ? Integer.valueOf(selectedPosition) : null;
        }
        Integer preservedFirstVisible = shouldPreserve ? Integer.valueOf(channelView.getFirstVisiblePosition()) : null;
        Integer preservedTop = null;
        if (shouldPreserve) {
            View first = channelView.getChildAt(0);
            preservedTop = Integer.valueOf(first != null ? first.getTop() : 0);
        }
        LocalStore store = this.store;
        // Items are validated with SELECTOR_13 first. Each channel is then replaced by the result
        // of store.resolveLiveStreamFavorite, so the list holds that result rather than the raw
        // item.
        LocalStore.validateItems("live", channels, PropertySelector.SELECTOR_13);
        ArrayList resolved = new ArrayList<>(O1.m_2.F(channels));
        Iterator channelIterator = channels.iterator();
        while (channelIterator.hasNext()) {
            resolved.add(store.resolveLiveStreamFavorite((StreamItem) channelIterator.next()));
        }
        this.visibleChannels = resolved;
        channelView.setAdapter(new StreamListAdapter(this.activity, this.visibleChannels,
                store.isShowChannelLogo(), store.isShowChannelNumber(), false));

        setTextWithHide(channelTitleView, this.visibleChannels.isEmpty()
                ? ViewHelpers.appendAndBuild(new StringBuilder("Aucune chaine dans "), category.name, ".")
                : "");

        Integer reselectedId = null;
        if (preservedId != null) {
            int id = preservedId.intValue();
            Iterator iterator = this.visibleChannels.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (((StreamItem) iterator.next()).id == id) {
                    break;
                }
                position++;
            }
            reselectedId = position >= 0 ? Integer.valueOf(position) : null;
        }
        Integer initialSelectedId = this.initialChannelId;
        String normalizedTarget = this.initialCategoryId;
        String categoryId = category.id;
        int resolvedIndex;
        // Row order of preference: the same channel id in the new list; else the old position
        // bounded by a.a_2.k to the new size; else, in initialCategoryId's category, the index of
        // initialChannelId or 0; else 0. Example: channel 77 was selected at row 5 and the refresh
        // puts it at row 7, so row 7 is selected.
        if (shouldPreserve && reselectedId != null) {
            resolvedIndex = reselectedId;
        } else if (preservedPosition != null) {
            int last = this.visibleChannels.size() - 1;
            resolvedIndex = a.a_2.k(preservedPosition, 0, last < 0 ? 0 : last);
        } else if (c2.h_2.a(categoryId, normalizedTarget)) {
            int initialIndex = -1;
            int position = 0;
            for (StreamItem item : (List<StreamItem>) this.visibleChannels) {
                if (initialSelectedId != null && item.id == initialSelectedId.intValue()) {
                    initialIndex = position;
                    break;
                }
                position++;
            }
            resolvedIndex = initialIndex >= 0 ? initialIndex : 0;
        } else {
            resolvedIndex = 0;
        }
        // selectedCategoryId is updated here, so the next call for this category takes the
        // preserve path.
        this.selectedCategoryId = categoryId;
        this.selectedChannelIndex = resolvedIndex;
        StreamItem stream = (StreamItem) O1.k_2.M(this.visibleChannels, resolvedIndex);
        if (stream != null) {
            selectChannel(stream);
        }

        if (this.visibleChannels.isEmpty()) {
            this.focusChannelsOnLoad = false;
        } else {
            // skipSelection is true inside the scrollLockUntil window. shouldFocus holds only for
            // the first load of the initial category when an initial channel is set. forceFocus
            // consumes focusChannelsOnLoad.
            boolean skipSelection = System.currentTimeMillis() < this.scrollLockUntil;
            boolean shouldFocus = !this.initialFocusDone && c2.h_2.a(categoryId, normalizedTarget) && initialSelectedId != null;
            boolean forceFocus = this.focusChannelsOnLoad;
            if (forceFocus) {
                this.focusChannelsOnLoad = false;
            }
            boolean needsRefocus = forceFocus || (!skipSelection && (keepFocus || shouldFocus));

            // Inside the lock window the initial focus is marked as done without moving focus, so
            // it is not retried on a later load.
            if (skipSelection && shouldFocus) {
                this.initialFocusDone = true;
            } else if (needsRefocus && shouldFocus) {
                this.initialFocusDone = true;
                centerChannel(resolvedIndex, channelView);
            } else if (needsRefocus) {
                focusChannels(channelView, resolvedIndex, preservedFirstVisible, preservedTop);
            } else if (!shouldPreserve) {
                channelView.setSelection(resolvedIndex);
            } else if (preservedFirstVisible != null && preservedTop != null && resolvedIndex >= preservedFirstVisible.intValue()) {
                channelView.setSelectionFromTop(resolvedIndex,
                        preservedTop.intValue() + ((resolvedIndex - preservedFirstVisible.intValue()) * ViewUtils.dpToPx(42, this.activity)));
            } else {
                channelView.setSelection(resolvedIndex);
            }
        }
    }

    /**
     * True once the 600 ms guard set by showCategoryMenu has passed, or when no menu was opened
     * (focusGuardUntil is 0).
     */
    public final boolean isFocusReady() {
        return System.currentTimeMillis() >= this.focusGuardUntil;
    }

    /**
     * Estimates where targetPos's top would be: (targetPos - firstVisible) × 70 dp plus the first
     * child's top. categoryScrollTop is used when no child exists, and the method returns null
     * when neither is known. Example: firstVisible 4, top -20 px, target 6 gives 2 × dpToPx(70) -
     * 20. A target above the first visible row yields a more negative offset.
     */
    public final Integer computeScrollOffset(int targetPos, ListView categoryView) {
        int viewTop;
        int firstVisible = categoryView.getFirstVisiblePosition();
        View child = categoryView.getChildAt(0);
        if (child != null) {
            viewTop = child.getTop();
        } else {
            Integer it = this.categoryScrollTop;
            if (it != null) {
                viewTop = it.intValue();
            } else {
                return null;
            }
        }
        return Integer.valueOf(ViewUtils.dpToPx(70, this.activity) * (targetPos - firstVisible) + viewTop);
    }

    /**
     * Closes the search overlay stored in categorySheet and resets the field, so the next
     * showChannelSearch builds a new one. Focus then goes to defaultFocusView, if set. It does
     * nothing before rootLayout exists.
     */
    public final void hideCategorySheet() {
        ViewGroup viewGroup = this.rootLayout;
        if (viewGroup == null) {
            return;
        }
        FrameLayout frameLayout = this.categorySheet;
        if (frameLayout != null) {
            viewGroup.removeView(frameLayout);
        }
        this.categorySheet = null;
        TextView textView = this.defaultFocusView;
        if (textView != null) {
            textView.requestFocus();
        }
    }

    /**
     * Detaches the category menu from whatever parent holds it and clears the field. It does
     * nothing when no menu is open.
     */
    public final void hideCategoryOverlay() {
        FrameLayout existingOverlay = this.categorySheetOverlay;
        if (existingOverlay == null) {
            return;
        }
        ViewParent parent = existingOverlay.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        if (viewGroup != null) {
            viewGroup.removeView(existingOverlay);
        }
        this.categorySheetOverlay = null;
    }

    /**
     * Leaves move mode and stores the new order. The target row is the move target in
     * pendingScrollIndex, or currentPos when no move took place. The list is rebuilt at that row
     * with the measured or estimated top.
     */
    public final void saveCategoryOrder(final int currentPos, final ListView categoryView) {
        View selected = categoryView.getSelectedView();
        Integer topOffset;
        if (selected != null) {
            topOffset = selected.getTop();
        } else {
            int pending = this.pendingScrollIndex;
            Integer pendingIndex = pending >= 0 ? Integer.valueOf(pending) : null;
            topOffset = computeScrollOffset(pendingIndex != null ? pendingIndex.intValue() : currentPos, categoryView);
        }
        this.keepSelection = false;
        this.isActive = false;
        this.isPaused = false;
        int savedPos = this.pendingScrollIndex;
        Integer savedIndex = savedPos >= 0 ? Integer.valueOf(savedPos) : null;
        // The index is bounded by a.a_2.k against O1.l_2.A(categories), and pendingScrollIndex
        // returns to -1 right after.
        this.selectedCategoryIndex = a.a_2.k(savedIndex != null ? savedIndex.intValue() : currentPos, 0, O1.l_2.A(this.categories));
        this.pendingScrollIndex = -1;
        categoryView.requestFocus();
        // Mask 1 keeps both arguments, so the list is rebuilt with no moving row at
        // selectedCategoryIndex and topOffset.
        refreshSelectionWithDefaults(this, this.selectedCategoryIndex, topOffset, 1);
        ArrayList filtered = new ArrayList<>();
        for (Object element : this.categories) {
            Category category = (Category) element;
            if (!c2.h_2.a(category.id, this.recentCategory.id)
                    && !c2.h_2.a(category.id, this.favoritesCategory.id)) {
                filtered.add(element);
            }
        }
        ArrayList filteredIds = new ArrayList<>(O1.m_2.F(filtered));
        for (Category category : (ArrayList<Category>) filtered) {
            filteredIds.add(category.id);
        }
        LocalStore localStore = this.store;
        // saveLiveCategories gets only the regular categories, without the pseudo entries.
        localStore.saveLiveCategories(filtered);
        JSONArray orderJson = new JSONArray();
        ArrayList nonBlankIds = new ArrayList<>();
        for (Object element : filteredIds) {
            if (!j2.e_2.O((String) element)) {
                nonBlankIds.add(element);
            }
        }
        // The same id list, with entries rejected by j2.e_2.O dropped, is written twice.
        // "live_category_order" is read by populateCategories, and "pending_live_category_order"
        // by applyPendingOrder. SharedPreferences.apply changes the in-memory values at once and
        // writes to disk later.
        Iterator it4 = O1.k_2.J(nonBlankIds).iterator();
        while (it4.hasNext()) {
            orderJson.put((String) it4.next());
        }
        SharedPreferences preferences = (SharedPreferences) localStore.storage;
        preferences.edit()
                .putString(localStore.getProfileScopedKey("live_category_order"), orderJson.toString()).apply();
        JSONArray orderJson2 = new JSONArray();
        ArrayList nonBlankIds2 = new ArrayList<>();
        for (Object element : filteredIds) {
            if (!j2.e_2.O((String) element)) {
                nonBlankIds2.add(element);
            }
        }
        Iterator it6 = O1.k_2.J(nonBlankIds2).iterator();
        while (it6.hasNext()) {
            orderJson2.put((String) it6.next());
        }
        preferences.edit()
                .putString(localStore.getProfileScopedKey("pending_live_category_order"), orderJson2.toString())
                .apply();
        // applyPendingOrder returns at once if this controller already started a sync.
        applyPendingOrder(filtered);
        showToast("Ordre enregistre");
    }

    /**
     * Moves focus to the category list at index. It opens the 1800 ms scrollLockUntil window,
     * clears focus from the channel list, info view and preview, and gives the category list the
     * focused selector and the channel list the plain one. The row is restored from
     * categoryScrollPosition and categoryScrollTop. FocusTask is posted so it runs after the
     * current layout pass.
     */
    public final void focusCategoryList(int index) {
        ListView listView = this.categoryList;
        if (listView == null) {
            return;
        }
        this.scrollLockUntil = System.currentTimeMillis() + 1800;
        int size = this.categories.size() - 1;
        int clamped = a.a_2.k(index, 0, size < 0 ? 0 : size);
        View channelView = this.channelList;
        if (channelView != null) {
            channelView.clearFocus();
        }
        View infoView = this.infoView;
        if (infoView != null) {
            infoView.clearFocus();
        }
        View preview = this.hoverTarget;
        if (preview != null) {
            preview.clearFocus();
        }
        ListView listView2 = this.channelList;
        if (listView2 != null) {
            listView2.setSelector(selectorBackground(false));
        }
        listView.setSelector(selectorBackground(true));
        listView.requestFocus();
        restoreSelection(listView, clamped, this.categoryScrollPosition, this.categoryScrollTop);
        listView.post(new FocusTask(0, this, listView));
    }

    /**
     * Moves focus to the channel list at targetIndex, bounded to the list. The enlarged category
     * cell is shrunk and the selectors are swapped. When a saved first row and top are known and
     * the target is not above that row, the top is estimated at 42 dp per row. Example: savedIndex
     * 2, savedTop 0, target 4 gives setSelectionFromTop(4, 2 × dpToPx(42)).
     */
    public final void focusChannels(ListView channelView, int targetIndex, Integer savedIndex, Integer savedTop) {
        int size = this.visibleChannels.size() - 1;
        int clamped = a.a_2.k(targetIndex, 0, size >= 0 ? size : 0);
        this.selectedChannelIndex = clamped;
        if (this.categoryAdapter != null) {
            CategoryAdapter.animateScale(this.selectedCellView, false);
        }
        this.selectedCellView = null;
        ListView listView = this.categoryList;
        if (listView != null) {
            listView.setSelector(selectorBackground(false));
        }
        channelView.setSelector(selectorBackground(true));
        ListView listView2 = this.categoryList;
        if (listView2 != null) {
            listView2.clearFocus();
        }
        channelView.requestFocus();
        if (savedIndex == null || savedTop == null || clamped < savedIndex.intValue()) {
            channelView.setSelection(clamped);
        } else {
            channelView.setSelectionFromTop(clamped, savedTop.intValue()
                    + ((clamped - savedIndex.intValue()) * ViewUtils.dpToPx(42, this.activity)));
        }
    }

    /**
     * Moves focus to the channel list and puts row index in the middle of the list. Example: list
     * height 600 px and row height 84 px give top (600 - 84) / 2 = 258. A list shorter than one
     * row gives top 0. ListScrollRunnable is then posted with the row height and index, so it runs
     * after this layout pass.
     */
    public final void centerChannel(int index, ListView channelView) {
        int size = this.visibleChannels.size() - 1;
        int clamped = a.a_2.k(index, 0, size >= 0 ? size : 0);
        int itemHeight = ViewUtils.dpToPx(42, this.activity);
        int top = (channelView.getHeight() - itemHeight) / 2;
        if (top < 0) {
            top = 0;
        }
        this.selectedChannelIndex = clamped;
        if (this.categoryAdapter != null) {
            CategoryAdapter.animateScale(this.selectedCellView, false);
        }
        this.selectedCellView = null;
        ListView listView = this.categoryList;
        if (listView != null) {
            listView.setSelector(selectorBackground(false));
        }
        channelView.setSelector(selectorBackground(true));
        ListView listView2 = this.categoryList;
        if (listView2 != null) {
            listView2.clearFocus();
        }
        channelView.requestFocus();
        channelView.setSelectionFromTop(clamped, top);
        channelView.post(new ListScrollRunnable(itemHeight, clamped, channelView));
    }

    /**
     * Hides the category at currentPos, except the pseudo ones. It removes the row, records the
     * category as hidden, adds its id to the profile's "pending_hidden_live_categories" list and
     * drops its memory-cache entry. The list is rebuilt at the same index, or at the new last row
     * when the hidden one was last, and that category is loaded without forcing focus. A toast
     * confirms the change and RefreshCoroutine is launched with the hidden category.
     */
    public final void hideCategory(int currentPos, final ListView catView, final ListView channelView, final TextView infoLabel) {
        final Category category = (Category) O1.k_2.M(this.categories, currentPos);
        if (category == null) {
            return;
        }
        String recentId = this.recentCategory.id;
        final String categoryId = category.id;
        if (c2.h_2.a(categoryId, recentId)
                || c2.h_2.a(categoryId, this.favoritesCategory.id)) {
            return;
        }
        View selected = catView.getSelectedView();
        Integer topOffset = selected != null ? Integer.valueOf(selected.getTop()) : null;
        // The row is removed before the index is recalculated, so currentPos then points at the
        // category that followed the hidden one.
        this.categories.remove(currentPos);
        LocalStore localStore = this.store;
        localStore.addHiddenCategory("live", category);
        // An id rejected by j2.e_2.O is hidden locally but not added to the pending list.
        if (!j2.e_2.O(categoryId)) {
            Iterable hiddenList = O1.k_2.J(O1.k_2.R(localStore.getPendingHiddenLiveCategoryIds(), categoryId));
            JSONArray jsonArray = new JSONArray();
            for (String id : (Iterable<String>) hiddenList) {
                jsonArray.put(id);
            }
            ViewHelpers.putJsonArray(jsonArray, ((SharedPreferences) localStore.storage).edit(),
                    localStore.getProfileScopedKey("pending_hidden_live_categories"));
        }
        this.channelCache.remove(categoryId);
        int lastIndex = O1.l_2.A(this.categories);
        if (currentPos > lastIndex) {
            currentPos = lastIndex;
        }
        if (currentPos < 0) {
            currentPos = 0;
        }
        this.selectedCategoryIndex = currentPos;
        catView.requestFocus();
        refreshSelectionWithDefaults(this, currentPos, topOffset, 1);
        Category category2 = (Category) O1.k_2.M(this.categories, currentPos);
        if (category2 != null) {
            // Clearing the request keeps focus in the category column while the next category
            // loads.
            this.focusChannelsOnLoad = false;
            selectCategory(category2, channelView, infoLabel);
        }
        showToast(category.name + " masque");
        k2.v_2.h(this.scope, k2.B_2.b, new RefreshCoroutine(this, category, null), 2);
    }

    /**
     * Search field pill for kids profiles: white to pale pink with a pink 3 dp stroke when
     * focused, and pale lilac with a 2 dp purple stroke otherwise.
     */
    public final GradientDrawable searchFieldBackground(boolean focused) {
        int[] ints = focused
                ? new int[] {-1, Color.rgb(255, 239, 249)}
                : new int[] {Color.rgb(255, 250, 253), Color.rgb(244, 232, 250)};
        MainActivity activity = this.activity;
        return ViewUtils.createGradientDrawable(ints, ViewUtils.dpToPx(999, activity),
                focused ? Color.rgb(239, 83, 141) : Color.rgb(207, 151, 221),
                ViewUtils.dpToPx(focused ? 3 : 2, activity));
    }

    /**
     * The generated id lets showCategoryMenu link the buttons with setNextFocusUpId and
     * setNextFocusDownId. Each button starts unfocused-styled, and GradientFocusListener is
     * attached for focus changes.
     */
    public final TextView createMenuButton(String label) {
        TextView textView = ViewUtils.createTextView(this.activity, label, 14.0f, -1, true, 17);
        textView.setId(View.generateViewId());
        textView.setFocusable(true);
        textView.setClickable(true);
        textView.setIncludeFontPadding(false);
        styleButton(textView, false);
        textView.setOnFocusChangeListener(new GradientFocusListener(this, 1));
        return textView;
    }

    /**
     * Panel drawable: a four-stop dark blue and purple gradient for kids profiles, and a
     * three-stop near-black one otherwise. A strokeAlpha of 0 or less passes a null stroke color;
     * otherwise the stroke is pink (kids) or white with that alpha and width 1.
     */
    public final GradientDrawable dialogBackground(int cornerDp, int strokeAlpha) {
        boolean kids = this.store.isActiveProfileKids();
        Integer noStroke = null;
        MainActivity activity = this.activity;
        if (kids) {
            return ViewUtils.createGradientDrawable(new int[] { Color.rgb(4, 8, 22), Color.rgb(15, 12, 39),
                    Color.rgb(34, 13, 48), Color.rgb(9, 28, 42) }, ViewUtils.dpToPx(cornerDp, activity),
                    strokeAlpha > 0 ? Integer.valueOf(Color.argb(strokeAlpha, 255, 190, 232)) : noStroke, 1);
        }
        return ViewUtils.createGradientDrawable(new int[] { Color.rgb(34, 34, 36), Color.rgb(11, 11, 13),
                Color.rgb(2, 2, 3) }, ViewUtils.dpToPx(cornerDp, activity),
                strokeAlpha > 0 ? Integer.valueOf(Color.argb(strokeAlpha, 255, 255, 255)) : noStroke, 1);
    }

    // The names MainActivity's live screen gives dialogBackground and selectorBackground.
    public final GradientDrawable panelBackground(int cornerDp, int strokeAlpha) {
        return dialogBackground(cornerDp, strokeAlpha);
    }

    public final GradientDrawable listSelector(boolean focused) {
        return selectorBackground(focused);
    }

    /** The name MainActivity's live screen gives populateCategories. */
    public final void showCategories(List categories, ListView categoryView, ListView channelView, TextView infoLabel, boolean preserve) {
        populateCategories(categories, categoryView, channelView, infoLabel, preserve);
    }

    /**
     * List selector: translucent white when focused, fully transparent otherwise, with 14 dp
     * corners. The focus methods swap these between the two lists so that only the focused list
     * shows a highlight.
     */
    public final GradientDrawable selectorBackground(boolean focused) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(focused ? Color.argb(34, 255, 255, 255) : 0);
        drawable.setCornerRadius((float) ViewUtils.dpToPx(14, this.activity));
        return drawable;
    }

    /**
     * Loads category into the channel column. It records it as current, updates the title and
     * resets paging state. A non-empty memory-cache entry is shown at once and the method returns.
     * Otherwise it shows what the local database holds (regular ids, or the profile-scoped
     * favorites key) and then starts CategoryListLoader. So showChannels can run twice for one
     * call: once from the database and once from the loader.
     */
    public final void selectCategory(Category category, ListView channelView, TextView channelTitleView) {
        setTextWithHide(channelTitleView, "Chargement...");

        // Update current category state
        String normalizedCategoryId = category.id;
        this.currentCategoryId = normalizedCategoryId;
        String title = this.currentTitle = category.name;

        // Resolve selected category index
        Iterator iterator = this.categories.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (c2.h_2.a(((Category) iterator.next()).id, normalizedCategoryId)) {
                break;
            }
            index++;
        }
        Integer selectedIndex = index >= 0 ? Integer.valueOf(index) : null;
        // If the id is not in categories, selectedCategoryIndex keeps its previous value.
        this.selectedCategoryIndex = (selectedIndex != null) ? selectedIndex.intValue() : this.selectedCategoryIndex;

        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(title);
        }

        // Reset scroll state when switching category
        if (!c2.h_2.a(this.selectedCategoryId, normalizedCategoryId)) {
            this.savedScrollPosition = null;
            this.savedScrollTop = null;
        }

        // Mask 7 sends null position and offset, so the list reselects from its own selection or
        // from selectedCategoryIndex.
        if (!this.keepSelection) {
            refreshSelectionWithDefaults(this, null, null, 7);
        }

        LocalStore repository = this.store;
        String favoritesKey = repository.getProfileScopedKey("__favorites__");
        this.lastCategoryId = normalizedCategoryId;
        // Paging state is cleared before any source fills it. A memory hit restores it from
        // LivePageState's nextOffset and hasNext.
        this.currentChannels = O1.s_2.k;
        this.cachedSelectedIndex = null;
        this.cachedIsLoaded = false;
        this.categoryLoading = false;

        // Check in-memory cache
        Category recent = this.recentCategory;
        boolean isRecent = c2.h_2.a(normalizedCategoryId, recent.id);
        Category favorites = this.favoritesCategory;
        // Only regular categories use the memory cache. Recent and favorites always go through the
        // loader.
        if (!isRecent && !c2.h_2.a(normalizedCategoryId, favorites.id)) {
            LinkedHashMap cacheMap = this.channelCache;
            LivePageState cached = (LivePageState) cacheMap.get(normalizedCategoryId);
            if (cached != null) {
                List cachedChannels = cached.streams;
                if (!cachedChannels.isEmpty()) {
                    ArrayList mapped = new ArrayList<>(O1.m_2.F(cachedChannels));
                    Iterator cachedIterator = cachedChannels.iterator();
                    while (cachedIterator.hasNext()) {
                        mapped.add(repository.resolveLiveStreamFavorite((StreamItem) cachedIterator.next()));
                    }
                    this.currentChannels = mapped;
                    this.cachedSelectedIndex = cached.nextOffset;
                    this.cachedIsLoaded = cached.hasNext;
                    // Returning here skips both the database read and the loader.
                    showChannels(category, channelView, channelTitleView, mapped);
                    return;
                }
            }
            // A cached entry with no streams is removed so it is not consulted again.
            if (cached != null) {
                cacheMap.remove(normalizedCategoryId);
            }
        }

        // Load from the local cache
        ContentDatabase database = this.cache;
        if (!c2.h_2.a(normalizedCategoryId, recent.id) && !c2.h_2.a(normalizedCategoryId, favorites.id)) {
            Iterable cachedChannels = database.getLiveStreams(normalizedCategoryId);
            ArrayList result = new ArrayList<>(O1.m_2.F(cachedChannels));
            for (StreamItem channel : (Iterable<StreamItem>) cachedChannels) {
                result.add(repository.resolveLiveStreamFavorite(channel));
            }
            if (!result.isEmpty()) {
                showChannels(category, channelView, channelTitleView, result);
            }
        } else if (c2.h_2.a(normalizedCategoryId, favorites.id)) {
            Iterable favoriteChannels = database.getLiveStreams(favoritesKey);
            ArrayList result = new ArrayList<>(O1.m_2.F(favoriteChannels));
            for (StreamItem channel : (Iterable<StreamItem>) favoriteChannels) {
                result.add(repository.resolveLiveStreamFavorite(channel));
            }
            if (!result.isEmpty()) {
                showChannels(category, channelView, channelTitleView, result);
            }
        }

        // Each call creates a new launchedFlag and progressPercent and passes both to
        // CategoryListLoader.
        c2.n_2 launchedFlag = new c2.n_2(false);
        c2.k_2 progressPercent = new c2.k_2();
        k2.v_2.h(this.scope, k2.B_2.b,
                new CategoryListLoader(category, this, launchedFlag, progressPercent, favoritesKey, channelView,
                        channelTitleView, null),
                2);
    }

    /**
     * Moves the category at currentPos by delta rows, keeping rows 0 and 1 (recent and favorites)
     * fixed. The lower bound of 2 stops a regular category from passing above them. Example:
     * currentPos 5, delta -1 moves it to 4, and both selectedCategoryIndex and pendingScrollIndex
     * become 4. When bounding leaves the position unchanged, nothing happens.
     */
    public final void moveCategory(int currentPos, int delta, ListView categoryView) {
        if (currentPos <= 1) {
            return;
        }
        int newPos = a.a_2.k(delta + currentPos, 2, O1.l_2.A(this.categories));
        if (newPos == currentPos) {
            return;
        }
        View selected = categoryView.getSelectedView();
        Integer scrollOffset = selected != null ? Integer.valueOf(selected.getTop())
                : computeScrollOffset(currentPos, categoryView);
        // The category is removed and then reinserted at newPos, which shifts the rows in between
        // by one.
        Category category = (Category) this.categories.remove(currentPos);
        this.categories.add(newPos, category);
        this.selectedCategoryIndex = newPos;
        this.pendingScrollIndex = newPos;
        categoryView.requestFocus();
        refreshCategoryList(newPos, Integer.valueOf(newPos), scrollOffset);
    }

    /**
     * Records channel in the recent list and as a history entry, then animates the tile, or
     * hoverTarget when tile is null, and DispatchTask runs at the end of the animation. If there
     * is no tile and no hoverTarget, the history is still saved but nothing is dispatched.
     */
    public final void playChannel(final StreamItem channel, View tile) {
        LocalStore localStore = this.store;
        localStore.saveRecentLiveStream(channel);
        String playlistId = localStore.getActiveProfileId();
        String profileKey = playlistId == null ? "none" : playlistId;
        int streamId = channel.id;
        // Example: profile "p1" and channel 42 give the key "p1|live|42". Without an active
        // profile the prefix is "none".
        String key = profileKey + "|live|" + streamId;
        long streamIdLong = streamId;
        String logo = channel.logo;
        String logoOrEmpty = logo == null ? "" : logo;
        long currentTimeMillis = System.currentTimeMillis();
        // The variable named url holds the channel's categoryId, and that is what
        // PendingHistoryEntry receives in this slot.
        String url = channel.categoryId;
        String name = channel.name;
        PendingHistoryEntry pendingHistoryEntry = new PendingHistoryEntry(key, playlistId, "live",
                streamIdLong, url, name, logoOrEmpty, "", 0L, 0L, false, currentTimeMillis, null, null, null, 126976);
        this.layoutHelper.saveEntry(pendingHistoryEntry);
        View target;
        if (tile == null) {
            target = this.hoverTarget;
            if (target == null) {
                return;
            }
        } else {
            target = tile;
        }
        target.animate().scaleX(1.025f).scaleY(1.025f).alpha(0.92f).setDuration(280L)
                .withEndAction(new DispatchTask(target, this, channel, 13)).start();
    }

    /**
     * Rebuilds the category adapter with movingPosition marked, then restores selection and
     * scroll. The row is visiblePosition, else the list's selected row, else
     * selectedCategoryIndex. The top is topOffset, else the selected view's top. Without any top,
     * restoreSelection estimates one from the saved scroll fields.
     */
    public final void refreshCategoryList(int movingPosition, Integer visiblePosition, Integer topOffset) {
        final ListView catView = this.categoryList;
        if (catView == null) {
            return;
        }
        int resolvedSelected;
        if (visiblePosition != null) {
            resolvedSelected = visiblePosition.intValue();
        } else {
            int selectedPosition = catView.getSelectedItemPosition();
            resolvedSelected = selectedPosition >= 0 ? selectedPosition : this.selectedCategoryIndex;
        }
        if (topOffset == null) {
            View selected = catView.getSelectedView();
            topOffset = selected != null ? Integer.valueOf(selected.getTop()) : null;
        }
        ArrayList list = this.categories;
        int currentPosition = this.selectedCategoryIndex;
        MainActivity activity = this.activity;
        String moreLabel = activity.getString(2131624199);
        String moveLabel = activity.getString(2131624200);
        catView.setAdapter(this.categoryAdapter = new CategoryAdapter(activity, list, movingPosition, currentPosition, false, moreLabel, moveLabel));
        // When the list does not have focus, selectedCategoryIndex overrides the row chosen above.
        if (!catView.hasFocus()) {
            resolvedSelected = this.selectedCategoryIndex;
        }
        if (topOffset != null) {
            int last = this.categories.size() - 1;
            catView.setSelectionFromTop(a.a_2.k(resolvedSelected, 0, last < 0 ? 0 : last), topOffset.intValue());
        } else {
            restoreSelection(catView, resolvedSelected, this.categoryScrollPosition, this.categoryScrollTop);
        }
    }

    /**
     * Rebinds visibleChannels with the current logo and number settings and keeps the selected
     * row's top. On a non-empty list it selects position (bounded by a.a_2.k), passes that channel
     * to selectChannel and focuses the list. On an empty list only the adapter is replaced.
     */
    public final void reloadChannelList(int position) {
        ListView channelView = this.channelList;
        if (channelView == null) {
            return;
        }
        View selected = channelView.getSelectedView();
        Integer top = selected != null ? Integer.valueOf(selected.getTop()) : null;
        int last = this.visibleChannels.size() - 1;
        int clamped = a.a_2.k(position, 0, last < 0 ? 0 : last);
        List channels = this.visibleChannels;
        LocalStore localStore = this.store;
        boolean showLogo = localStore.isShowChannelLogo();
        boolean showNumber = localStore.isShowChannelNumber();
        channelView.setAdapter(new StreamListAdapter(this.activity, channels, showLogo, showNumber, false));
        if (!this.visibleChannels.isEmpty()) {
            this.selectedChannelIndex = clamped;
            StreamItem channel = (StreamItem) O1.k_2.M(this.visibleChannels, clamped);
            if (channel != null) {
                selectChannel(channel);
            }
            channelView.requestFocus();
            if (top != null) {
                channelView.setSelectionFromTop(clamped, top.intValue());
            } else {
                channelView.setSelection(clamped);
            }
        }
    }
}
