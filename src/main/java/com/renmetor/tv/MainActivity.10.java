package com.renmetor.tv;

import app.ui.ActionTask;
import app.ui.ChannelSelectHandler;
import app.ui.ContentLoadTask;
import app.ui.ContentOpenHandler;
import app.ui.DispatchFunction;
import app.ui.EmptyClickListener;
import actions.EntryFilter;
import app.ui.FocusRunnable;
import app.ui.MainActionFunction;
import app.ui.MainScreenActions;
import app.ui.NetworkStateCallback;
import app.ui.PinResetTask;
import app.ui.PopupDismissListener;
import app.ui.PopupDismissTask;
import app.ui.SettingChangeHandler;
import app.ui.SortComparator;
import app.ui.UnitAction;

import activity.BaseActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.model.ApiClient;
import app.model.HomeContentItem;
import app.model.LibraryApiClient;

import collections.ArrayUtils;
import collections.CollectionSizes;
import collections.CollectionUtils;
import collections.IterableSequence;

import concurrent.Threads;

import app.catalog.HistoryStore;
import app.catalog.HistorySync;
import app.catalog.PendingHistoryEntry;

import lists.EntryIterator;
import lists.EntryList;

import app.player.ui.StreamPlayer;

import app.prefs.ButtonHolder;
import app.prefs.LocalStore;

import runtime.Checks;
import runtime.ConfirmDialogHolder;
import runtime.PendingCallback;

import app.ui2.HomeScreen;
import app.ui2.LibrarySection;
import app.ui2.MusicLibraryView;
import app.ui2.Screen;
import screens.ViewUtils;

import sequences.FilteringSequence;
import sequences.MappedSequence;
import sequences.SequenceUtils;
import sequences.SortedSequence;

import text.StringUtils;

import widgets.FocusAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every use of store is null-checked first. A null store aborts the calling method instead of
 * continuing with partial state.
 */
public final class MainActivity extends BaseActivity {
    public LocalStore store;
    public final ApiClient callbacks = new ApiClient();
    public final LibraryApiClient uiState = new LibraryApiClient();
    public Object keyEventHandler = UnitAction.emptyAction0;
    public ButtonHolder pendingChannelLogo;
    public Screen currentMode = Screen.Home;
    /**
     * Guards the check-and-set of active in showHomeScreen.
     */
    public final Object lock = new Object();
    public String pendingUrl;
    /**
     * Passed to the home screen on every rebuild.
     */
    public int pendingRepeat;
    public Integer pendingSelection;
    public StreamPlayer player;
    public MusicLibraryView adapter;
    public LibrarySection librarySection;
    public PendingCallback pendingCallback;
    public FrameLayout rootLayout;
    public FrameLayout anchorView;
    public File cacheDir;
    public String cachePath;
    public NetworkStateCallback mediaSource;
    /**
     * When set, showHomeScreen returns at once without touching the current screen.
     */
    public volatile boolean cancelled;
    /**
     * Set under lock when a home load is claimed. It is volatile so other threads see the change.
     */
    public volatile boolean active;

    /**
     * Shows a full-screen modal with three input fields and Cancel/Confirm buttons. A null mode
     * selects the other title string. The confirm task gets the inputs, the error label, account,
     * mode and the popup.
     */
    public final void showEmailConfirmDialog(String account, String email, String mode) {
        LinearLayout linearLayoutCreateOrientedLayout = FocusAction.createOrientedLayout(this, 1);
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
        if (!StringUtils.contains(email, "@", false)) {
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
        EditText editTextCreateInputField = createInputField(this, string, 12);
        String string2 = getString(2131624317);
        Checks.checkNotNull("getString(...)", string2);
        EditText editTextCreateInputField2 = createInputField(this, string2, 4);
        String string3 = getString(2131624078);
        Checks.checkNotNull("getString(...)", string3);
        EditText editTextCreateInputField3 = createInputField(this, string3, 4);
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
        final ConfirmDialogHolder confirmDialogHolder = new ConfirmDialogHolder(false);
        String string4 = getString(2131624075);
        Checks.checkNotNull("getString(...)", string4);
        confirmDialogHolder.view = createFocusButton(this, string4, true, new PinResetTask(editTextCreateInputField, editTextCreateInputField2, editTextCreateInputField3, textView3, this, confirmDialogHolder, mode, account, frameLayout, popupWindow));
        String string5 = getString(2131624031);
        Checks.checkNotNull("getString(...)", string5);
        TextView textViewCreateFocusButton = createFocusButton(this, string5, false, new PopupDismissTask(popupWindow, 2));
        ViewGroup buttonRow = FocusAction.createGravityLayout(this, 0, 17);
        buttonRow.addView(textViewCreateFocusButton, new LinearLayout.LayoutParams(ViewUtils.dpToPx(132, this), ViewUtils.dpToPx(38, this)));
        Object confirmButton = confirmDialogHolder.view;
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
     * player, controllers and popups first, shows the gate view when there is no token, folds
     * pending local history into the stored lists, then shows the home layout and starts the
     * background load.
     */
    public final void showHomeScreen(boolean transition) {
        if (this.cancelled) {
            return;
        }
        this.pendingCallback = null;
        // While the home screen is up, the key handler routes to the exit confirmation.
        this.keyEventHandler = new MainScreenActions(0, this, MainActivity.class, "showExitConfirmation", "showExitConfirmation()V", 0, 15);
        // Teardown runs before any new view is set, so nothing from the previous screen outlives
        // the switch.
        releasePlayer(true);
        releaseAnimationHost();
        releaseController();
        releaseHome();
        clearPlayer();
        dismissPopups();
        LocalStore localStore = this.store;
        if (localStore == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        String token = localStore.getToken();
        // A missing or blank token shows the gate view and skips sync, the history merge and the
        // home layout.
        if (token == null || StringUtils.isBlank(token)) {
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
        HistorySync.sync(this, apiClient, token, localStore2.getActiveProfileId());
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
            EntryList pending = HistoryStore.loadDirtyEntries(new HistoryStore(this), profileId);
            if (!pending.isEmpty()) {
                IterableSequence sequence = CollectionUtils.asSequence(pending);
                FilteringSequence byType = new FilteringSequence(sequence, true, EntryFilter.typeFilter);
                FilteringSequence byProgress = new FilteringSequence(byType, true, EntryFilter.progressFilter);
                SortedSequence sorted = new SortedSequence(byProgress, new SortComparator(0));
                List items = SequenceUtils.toList(new MappedSequence(sorted, new ChannelSelectHandler(this, 0), 1));
                if (!items.isEmpty()) {
                    int capacity = CollectionSizes.sizeOf(items);
                    ArrayList keys = new ArrayList<>(capacity);
                    for (HomeContentItem item : (List<HomeContentItem>) items) {
                        // The key joins type and id, so equal ids of different content types stay
                        // separate entries.
                        keys.add(item.type + ":" + item.id);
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
                        if (!keySet.contains(item.type + ":" + item.id)) {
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
                    EntryIterator entryIterator = (EntryIterator) musicIterator;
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
                    EntryIterator entryIterator = (EntryIterator) podcastIterator;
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
                    EntryIterator entryIterator = (EntryIterator) audiobookIterator;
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
        String string = ((SharedPreferences) localStore5.prefs).getString("active_profile_name", null);
        LocalStore localStore6 = this.store;
        if (localStore6 == null) {
            Checks.throwUninitialized("store");
            throw null;
        }
        String string2 = ((SharedPreferences) localStore6.prefs).getString("active_profile_avatar", null);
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
        final FrameLayout view = new HomeScreen(this, apiClient2, token, mainScreenActions, mainScreenActions2, mainScreenActions3, mainScreenActions4, mainActionFunction, mainScreenActions5, actionTask, actionTask2, actionTask3, mainScreenActions6, mainScreenActions7, mainScreenActions8, mainScreenActions9, mainScreenActions10, mainScreenActions11, mainScreenActions12, dispatchFunction, mainScreenActions13, mainScreenActions14, string, string2, kidsProfile, itemList, list2, list3, list4, list5, localStore12.getRecentLiveStreams(), new ContentOpenHandler(2, this, MainActivity.class, "openContinueWatching", "openContinueWatching(Lcom/renmetor/tv/api/HomeContentItem;Z)V", 0, 1), new ChannelSelectHandler(this, 1), new ChannelSelectHandler(this, 2), new SettingChangeHandler(this, 3), new DispatchFunction(1, this, MainActivity.class, "openRecentLiveFromHome", "openRecentLiveFromHome(Lcom/renmetor/tv/api/StreamItem;)V", 0, 1), new ChannelSelectHandler(this, 3), this.pendingRepeat, new ChannelSelectHandler(this, 4)).buildLayout();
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
        if (getCachedHomeData(activeProfileId) == null) {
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
}
