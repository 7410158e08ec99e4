package com.renmetor.tv;

import app.emoji.DisplayCutoutCompat;
import app.emoji.ViewHelpers;

import app.model.ApiClient;
import app.model.CatalogItem;
import app.model.HomeContentItem;
import app.model.HomeData;
import app.model.LibraryApiClient;
import app.model.ProfileInfo;

import app.player.ui.StreamPlayer;

import app.catalog.ContentDatabase;
import app.ui2.AudiobookBrowser;
import app.ui2.BrowseScreen;
import app.ui2.LibrarySection;
import app.ui2.PlayerOverlay;
import app.ui2.RadioPanel;
import app.ui2.ViewUtils;

import app.math.MathUtils;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.base.BaseActivity;

import app.compat.PopupCompat;
import app.ui.AccountActionTask;
import app.ui.AndroidCompat;
import app.ui.ClickTaskListener;
import app.ui.DialogAction;
import app.ui.DispatchRunnable2;
import app.ui.EditorActionListener;
import app.ui.FocusRunnable;
import app.ui.FocusStyleListener;
import app.ui.InputConfirmListener;
import app.ui.ItemActionHandler;
import app.ui.KeyHandler;
import app.ui.MainActionFunction;
import app.ui.PopupDismissListener;
import app.ui.StoreLoadTask;
import app.ui.UnitAction;
import app.prefs.ButtonHolder;
import app.prefs.LocalStore;
import app.prefs.PlaybackState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActivity extends BaseActivity {

    // On-disk store (token, theme, pending notifications)
    public LocalStore store;

    public ContentDatabase cache;

    public ButtonHolder buttonHolder;

    // Video player controller; null while not playing
    public StreamPlayer player;

    public AudiobookBrowser audiobookBrowser;

    public RadioPanel controls;

    public PlayerOverlay playerOverlay;

    public BrowseScreen contentScreen;

    // Top-level view of the current screen
    public FrameLayout rootLayout;

    // Which section the current screen is showing
    public LibrarySection currentSection;

    // Active profile the visible screen was built for
    public String activeProfileId;

    public String resumeVodId;

    public Integer dbVodCount;

    public String resumePlexMdKey;

    // Active modal dialog (null when none open)
    public AlertDialog dialog;

    public c2.f_2 browseMiss;

    // Cached home data, the key it was stored for and the time it was stored
    public volatile HomeData urlCache;
    public volatile String urlCacheKey;
    public volatile long urlCacheAt;

    public final ApiClient bridges = new ApiClient();

    public final LibraryApiClient apiClient = new LibraryApiClient();

    // Back-press action; rebound as screens change
    public Object focusAction = UnitAction.emptyAction0;

    public final void showContent(CatalogItem item, boolean warmItemURL) {
        LocalStore localStore = this.store;
        if (localStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        String token2 = localStore.getToken();
        // Without a stored token no screen is built and the gate view is shown instead.
        if (token2 == null) {
            buildGateView();
            return;
        }
        // Back from this screen returns to the home screen.
        this.focusAction = new DialogAction(0, this, MainActivity.class, "showHome", "showHome()V", 0, 11);
        // Any running playback is saved, reported and released before the views are reset and
        // replaced.
        clearPlayer();
        resetViews();
        ContentDatabase contentDatabase = this.cache;
        if (contentDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
            throw null;
        }
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        LibrarySection librarySection = LibrarySection.VOD;
        BrowseScreen browseScreen = new BrowseScreen(this, this.bridges, contentDatabase, localStore2, token2,
                librarySection, new ItemActionHandler(this), item, null, warmItemURL,
                new MainActionFunction(this, 15), 768);
        FrameLayout frameLayout2 = browseScreen.build();
        this.contentScreen = browseScreen;
        this.rootLayout = frameLayout2;
        this.currentSection = librarySection;
        LocalStore localStore3 = this.store;
        if (localStore3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // The profile is recorded with the screen so later code can tell whether the visible
        // screen belongs to the current profile.
        this.activeProfileId = localStore3.getActiveProfileId();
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
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        localStore.saveRecentCatalog("vod", vod);
        LocalStore localStore2 = this.store;
        if (localStore2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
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
                Intrinsics.throwUninitializedPropertyAccessException("store");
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
        HomeData cachedUrl = this.urlCache;
        if (cachedUrl == null) {
            return null;
        }
        String id = this.urlCacheKey;
        // A non-blank key must equal the stored key exactly, while a null or blank key matches
        // only a stored key that is also null or blank, so a lookup with no key never returns data
        // cached for a named key.
        boolean mismatch = str != null && !StringsKt.isBlank(str)
                ? !Intrinsics.areEqual(str, id)
                : id != null && !StringsKt.isBlank(id);
        if (mismatch) {
            return null;
        }
        long age = SystemClock.elapsedRealtime() - this.urlCacheAt;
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
            Intrinsics.throwUninitializedPropertyAccessException("store");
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
            Intrinsics.throwUninitializedPropertyAccessException("store");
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
            Intrinsics.throwUninitializedPropertyAccessException("store");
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
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        String pendingSeen = ((SharedPreferences) localStore7.storage).getString("pending_update_notification_seen_key", null);
        // The seen key is marked before the pending keys are wiped, because it cannot be read back
        // after the removal.
        if (pendingSeen != null) {
            LocalStore localStore3 = this.store;
            if (localStore3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore3.markNotificationSeen(pendingSeen);
        }
        LocalStore localStore8 = this.store;
        if (localStore8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        ((SharedPreferences) localStore8.storage).edit().remove("pending_update_notification_id").remove("pending_update_notification_seen_key").remove("pending_update_notification_version_code").apply();
        MathUtils.execute(null, new AccountActionTask(this, token, id, 0), 31);
    }

    public final void showPinDialog(String email, ProfileInfo profile) {
        // Only profiles with a PIN get the dialog. Others skip it, clear browseMiss and load the
        // profile right away behind a loading screen.
        if (profile.hasPin) {
            int accent = pickAccentColor(profile);
            LinearLayout container = ViewHelpers.createOrientedLayout(this, 1);
            container.setPadding(ViewUtils.dpToPx(14, this), ViewUtils.dpToPx(14, this), ViewUtils.dpToPx(14, this), ViewUtils.dpToPx(14, this));
            float f = ViewUtils.dpToPx(16, this);
            LocalStore localStore = this.store;
            if (localStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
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
                Intrinsics.throwUninitializedPropertyAccessException("store");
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
        this.browseMiss = null;
        setContentView(createLoadingLayout(this, false, 5));
        MathUtils.execute(null, new StoreLoadTask(this, email, profile, 0), 31);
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
        PlayerOverlay overlay = this.playerOverlay;
        if (overlay != null) {
            // Progress is saved and reported while the overlay is still referenced. The report
            // passes the current playing state and true as its second argument.
            overlay.saveProgress();
            overlay.reportProgress(overlay.playback.isPlaying(), true);
        }
        this.playerOverlay = null;
        StreamPlayer streamPlayer = this.player;
        if (streamPlayer != null) {
            // The player is released before its reference is dropped. Nulling it without release
            // would leave the underlying player running.
            streamPlayer.release();
        }
        this.player = null;
    }
}
