/*
 * Applies the outcome of finished background work, or a deferred UI action, to one of the app's
 * screens (MainActivity, BrowseScreen, GuideScreen, MatchScreen, PodcastBrowser, ActivityHost,
 * RadioPanel and others). The work is chosen by an integer selector, with up to four untyped
 * arguments whose meaning changes from case to case. Most cases receive a kotlin.Result-style
 * value: they test for success with an instanceof check against kotlin.Result.Failure, and they
 * read the error through N1.d_2.a. Many cases first check that the screen still shows the same
 * item, game or station the work was started for, and otherwise discard the result.
 */
package app.ui;

import app.model.AccountInfo;
import app.model.ApiActionResult;
import app.model.ApiException;
import app.model.AppNotification;
import app.model.CatalogItem;
import app.model.CatalogItemsPage;
import app.model.CatchUpChannel;
import app.model.Category;
import app.model.CheckersGame;
import app.model.HomeContentItem;
import app.model.ParentalControlStatus;
import app.model.PlaybackSegmentsResponse;
import app.model.PodcastEpisode;
import app.model.PodcastItem;
import app.model.RadioNowPlaying;
import app.model.RadioStation;
import app.model.RadioStreamResolution;
import app.model.SessionData;
import app.prefs.LocalStore;
import app.ui2.AccountBinder;
import app.ui2.BrowseScreen;
import app.ui2.CatalogPageState;
import app.ui2.ClickHandler;
import app.ui2.GameControlsLayout;
import app.ui2.GuideScreen;
import app.ui2.HomeScreen;
import app.ui2.HomeSection;
import app.ui2.EpisodeIdMatcher;
import app.ui2.MatchScreen;
import app.ui2.MessageOverlay;
import app.ui2.ActivityHost;
import app.ui2.ParentalPinAction;
import app.ui2.PinCallback;
import app.ui2.PlaybackPayload;
import app.ui2.PlayerBarHolder;
import app.ui2.PlayerOverlay;
import app.ui2.PodcastBrowser;
import app.ui2.PodcastMatcher;
import app.ui2.ProgramsCacheEntry;
import app.ui2.ContentLoadJob;
import app.ui2.RadioPanel;
import app.ui2.StreamSelectLambda;
import app.ui2.ViewUtils;
import app.util.TaskRunner;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;


import com.renmetor.tv.MainActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code taskType}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). There is no default branch, so any value outside 0 through 15
     * makes run() return without doing anything.
     */
    public final int taskType;
    /**
     * The four argument slots have no fixed meaning. Each case casts them to its own types, so
     * which slot holds the screen, the result or the extra data depends entirely on taskType.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The arguments come first and taskType last. If a caller fills the slots with types other
     * than the ones the chosen case casts to, run() throws ClassCastException when it executes,
     * not at construction.
     */
    public DispatchTask(Object arg0, Object arg1, Object arg2, Object arg3, int taskType) {
        this.taskType = taskType;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // In branches that receive a result, success (not a Result.Failure) and the error from N1.d_2.a are
        // tested with two separate ifs, not if/else.
        switch (this.taskType) {
            // Case 0: an update download has finished for the notification in arg2. arg0 is either
            // the downloaded File or a failure, and arg3 is the overlay showing progress.
            case 0: {
                MainActivity this$0 = (MainActivity) this.arg1;
                AppNotification message = (AppNotification) this.arg2;
                MessageOverlay overlay = (MessageOverlay) this.arg3;
                Serializable downloadResult = (Serializable) this.arg0;
                String notificationId = message.notificationId;
                if (!(downloadResult instanceof kotlin.Result.Failure)) {
                    // On success, the downloaded File and the notification id are stored on the
                    // activity, pairing the file with the notification it belongs to.
                    this$0.cacheDir = (File) downloadResult;
                    this$0.cachePath = notificationId;
                    // Every overlay view field is null-checked before use, so an overlay that
                    // lacks some views still updates the views it has.
                    overlay.showProgress(100);
                    ProgressBar progressBar = overlay.progressBar;
                    if (progressBar != null) {
                        progressBar.setProgress(100);
                    }
                    View progressLabelView = overlay.progressLabel;
                    if (progressLabelView != null) {
                        progressLabelView.setVisibility(0);
                    }
                    TextView progressLabel = overlay.progressLabel;
                    Context context = overlay.activity;
                    if (progressLabel != null) {
                        progressLabel.setText(context.getString(2131624579));
                    }
                    TextView acceptOrReplyButton = overlay.primaryButton;
                    if (acceptOrReplyButton != null) {
                        acceptOrReplyButton.setText(context.getString(2131624179));
                    }
                    acceptOrReplyButton = overlay.primaryButton;
                    if (acceptOrReplyButton != null) {
                        acceptOrReplyButton.setEnabled(true);
                    }
                    acceptOrReplyButton = overlay.primaryButton;
                    if (acceptOrReplyButton != null) {
                        acceptOrReplyButton.setAlpha(1.0f);
                    }
                    TextView secondaryButton = overlay.secondaryButton;
                    // The secondary button mirrors overlay.locked: while locked it is disabled and
                    // drawn at half alpha, otherwise it is enabled at full alpha.
                    boolean secondaryDisabled = overlay.locked;
                    if (secondaryButton != null) {
                        secondaryButton.setEnabled(!secondaryDisabled);
                    }
                    secondaryButton = overlay.secondaryButton;
                    if (secondaryButton != null) {
                        secondaryButton.setAlpha(secondaryDisabled ? 0.5f : 1.0f);
                    }
                    acceptOrReplyButton = overlay.primaryButton;
                    if (acceptOrReplyButton != null) {
                        // Focus moves to the primary button last, after that button has been
                        // enabled and made opaque.
                        acceptOrReplyButton.requestFocus();
                    }
                }
                Throwable error = N1.d_2.a(downloadResult);
                if (error != null) {
                    // On failure, the APK file named after notificationId in the cache directory's
                    // updates folder is deleted. The boolean returned by delete() is ignored, so a
                    // file that does not exist causes no error.
                    File cacheDirectory = this$0.getCacheDir();
                    new File(cacheDirectory, "updates/lumacast_update_" + notificationId + ".apk").delete();
                    String errorText = null;
                    String errorMessage = error.getMessage();
                    // The throwable's message is used only when it is non-null and j2.e_2.O
                    // returns false for it. Otherwise a fallback string resource is shown through
                    // showError.
                    if (errorMessage != null && !j2.e_2.O(errorMessage)) {
                        errorText = errorMessage;
                    }
                    if (errorText == null) {
                        errorText = this$0.getString(2131624578);
                    }
                    overlay.showError(errorText);
                }
                return;
            }
            // Case 1: the result of an API action. arg2 is the action key and arg3 is an extra
            // string, and both are forwarded on success.
            case 1: {
                MainActivity this$0 = (MainActivity) this.arg1;
                String actionKey = (String) this.arg2;
                String extra = (String) this.arg3;
                Object result = this.arg0;
                if (!(result instanceof kotlin.Result.Failure)) {
                    ApiActionResult res = (ApiActionResult) result;
                    // On success, only the detail field of the ApiActionResult is passed to
                    // handleActionResult, together with the original key and extra.
                    this$0.handleActionResult(actionKey, res.detail, extra);
                }
                Throwable err = N1.d_2.a(result);
                if (err != null) {
                    // The error text is chosen in order of preference: an ApiException's detail
                    // when j2.e_2.O returns false for it, then the throwable's own message, then a
                    // string resource. For example, a non-API exception with a null message ends
                    // up showing the resource string.
                    ApiException apiEx = err instanceof ApiException ? (ApiException) err : null;
                    String errorMessage = null;
                    if (apiEx != null) {
                        String detail = apiEx.getErrorDetail();
                        if (!j2.e_2.O(detail)) {
                            errorMessage = detail;
                        }
                    }
                    if (errorMessage == null) {
                        errorMessage = err.getMessage();
                        if (errorMessage == null) {
                            errorMessage = this$0.getString(2131624520);
                        }
                    }
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this$0, errorMessage, 1).show();
                }
                return;
            }
            // Case 2: the profile list loaded for selectedProfile (arg3). arg2 is a list of
            // pending profile-declaration messages.
            case 2: {
                MainActivity this$0 = (MainActivity) this.arg1;
                ArrayList profileDeclarationMessages = (ArrayList) this.arg2;
                String selectedProfile = (String) this.arg3;
                Object profilesResult = this.arg0;
                if (!(profilesResult instanceof kotlin.Result.Failure)) {
                    List profiles = (List) profilesResult;
                    LocalStore store = this$0.store;
                    // Profiles are saved on every success, even when the popup below is not shown.
                    store.saveProfiles(profiles);
                    // Both the options popup and the error handler are gated on an empty message
                    // list. While messages are pending, neither runs, but a successful result is
                    // still saved.
                    if (profileDeclarationMessages.isEmpty()) {
                        this$0.showOptionsPopup(selectedProfile, profiles);
                    }
                }
                if (N1.d_2.a(profilesResult) != null && profileDeclarationMessages.isEmpty()) {
                    MainActivity.handleProfilesError(this$0);
                }
                return;
            }
            // Case 3: forwards the three lists from arg1, arg2 and arg3 unchanged to the layout's
            // bottomBar callback. Nothing happens while bottomBar is null.
            case 3: {
                GameControlsLayout this$0 = (GameControlsLayout) this.arg0;
                ArrayList first = (ArrayList) this.arg1;
                ArrayList second = (ArrayList) this.arg2;
                ArrayList third = (ArrayList) this.arg3;
                StreamSelectLambda selectLambda = this$0.bottomBar;
                if (selectLambda != null) {
                    selectLambda.invoke(first, second, third);
                }
                return;
            }
            // Case 4: the account fetched for sessionId (arg2). A failed result is not handled
            // here, so the store and the top bar stay unchanged.
            case 4: {
                MainActivity this$0 = (MainActivity) this.arg1;
                String sessionId = (String) this.arg2;
                GameControlsLayout controls = (GameControlsLayout) this.arg3;
                Object accountResult = this.arg0;
                if (!(accountResult instanceof kotlin.Result.Failure)) {
                    AccountInfo accountInfo = (AccountInfo) accountResult;
                    LocalStore store = this$0.store;
                    String username = accountInfo.username;
                    String email = accountInfo.email;
                    List emptyList = O1.s_2.k;
                    boolean emailVerified = accountInfo.emailVerified;
                    boolean emailRecoveryAvailable = accountInfo.emailRecoveryAvailable;
                    boolean emailSetupSuggested = accountInfo.emailSetupSuggested;
                    // The session is built from arg2's session id and the account's username,
                    // email and three email flags, with O1.s_2.k as the list and null as the last
                    // field.
                    store.saveSession(new SessionData(sessionId, username, email, emailVerified, emailRecoveryAvailable, emailSetupSuggested, emptyList, null));
                    AccountBinder binder = controls.topBar;
                    if (binder != null) {
                        // The top bar binder is invoked only after saveSession has returned, and
                        // only when topBar is set.
                        binder.invoke(accountInfo);
                    }
                }
                return;
            }
            // Case 5: skip-segment data arrives for the playback identified by key (arg1),
            // requested while the item with payloadKey (arg2) was current.
            case 5: {
                PlayerOverlay this$0 = (PlayerOverlay) this.arg0;
                String key = (String) this.arg1;
                String payloadKey = (String) this.arg2;
                // resumeKey is cleared as soon as c2.h_2.a holds for it and key. This happens
                // before the current item and the outcome are checked, so it is cleared even for
                // failed or stale responses.
                if (c2.h_2.a(this$0.resumeKey, key)) {
                    this$0.resumeKey = null;
                }
                PlaybackPayload payload = this$0.currentItem;
                // Segments are applied only when the item now current still has payloadKey. A
                // response for an item the player has since left is dropped, and so is a failure.
                if (c2.h_2.a(payload != null ? payload.key : null, payloadKey)) {
                    Object data = this.arg3;
                    if (!(data instanceof kotlin.Result.Failure)) {
                        PlaybackSegmentsResponse segments = (PlaybackSegmentsResponse) data;
                        this$0.lastPlaybackKey = key;
                        this$0.segmentData = segments;
                        // The skip prompt is recomputed right away against the player's current
                        // position, using the segments just stored.
                        this$0.updateSkipSegmentPrompt(this$0.playback.getCurrentPosition());
                    }
                }
                return;
            }
            // Case 6: a page of catalog items for the category in arg2. arg3's k flag marks a
            // background refresh.
            case 6: {
                BrowseScreen this$0 = (BrowseScreen) this.arg1;
                Category category = (Category) this.arg2;
                c2.k_2 backgroundRefresh = (c2.k_2) this.arg3;
                Object pageResult = this.arg0;
                if (!(pageResult instanceof kotlin.Result.Failure)) {
                    CatalogItemsPage page = (CatalogItemsPage) pageResult;
                    ArrayList results = page.results;
                    String categoryId = category.id;
                    CatalogItem pinned = this$0.pinnedItem;
                    // Keep the pinned item only if it belongs to this category and is not already in the results
                    pinnedCheck: {
                        if (pinned != null && c2.h_2.a(pinned.categoryId, categoryId)) {
                            // Trace with a pinned item of id 5 in this category: results with ids
                            // [3, 5] find it, so pinned becomes null. Results [3, 4] run the
                            // iterator out and break out of the block with pinned kept. Empty
                            // results skip the search and also keep it.
                            if (!results.isEmpty()) {
                                Iterator iterator = results.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break pinnedCheck;
                                    }
                                } while (((CatalogItem) iterator.next()).id != pinned.id);
                                pinned = null;
                            }
                        } else {
                            pinned = null;
                        }
                    }
                    // The pinned item, if still set, is wrapped with G.e_2.r; otherwise O1.s_2.k
                    // is used. Either is combined with the page results through O1.k_2.S.
                    ArrayList merged = O1.k_2.S(results, pinned != null ? G.e_2.r(pinned) : O1.s_2.k);
                    // Items are deduplicated by id, keeping the first occurrence in merged order.
                    // For example, ids [3, 4, 3] become [3, 4].
                    HashSet seenIds = new HashSet<>();
                    ArrayList uniqueItems = new ArrayList<>();
                    for (Object item : merged) {
                        if (seenIds.add(((CatalogItem) item).id)) {
                            uniqueItems.add(item);
                        }
                    }
                    boolean isCurrent = c2.h_2.a(categoryId, this$0.currentCategory.id);
                    boolean hasNext = page.hasNext;
                    if (isCurrent) {
                        // The count reported for the current category is the server total while
                        // more pages remain, and the deduplicated size on the last page. For
                        // example, total 250 with hasNext gives 250, while a final page with 40
                        // unique items gives 40.
                        this$0.updateItemCount(hasNext ? page.total : uniqueItems.size());
                    }
                    Map pageStates = this$0.pageStates;
                    Integer nextOffset = page.nextOffset;
                    // The page state is cached under categoryId whether or not that category is
                    // the one currently shown.
                    pageStates.put(categoryId, new CatalogPageState(uniqueItems, nextOffset, hasNext));
                    // The list is replaced and displayed only when the category at selectedIndex
                    // (looked up through O1.k_2.M) has this id. A response for a category the user
                    // has moved away from only updates pageStates.
                    Category targetCategory = (Category) O1.k_2.M((List) this$0.categories, this$0.selectedIndex);
                    if (c2.h_2.a(targetCategory != null ? targetCategory.id : null, categoryId)) {
                        this$0.items = uniqueItems;
                        this$0.nextOffset = nextOffset;
                        this$0.hasMore = hasNext;
                        this$0.loading = false;
                        // The display list is presized from O1.m_2.F applied to the unique items,
                        // and each item is converted with the mapper.
                        int capacity = O1.m_2.F(uniqueItems);
                        ArrayList displayItems = new ArrayList<>(capacity);
                        for (CatalogItem item : (ArrayList<CatalogItem>) uniqueItems) {
                            displayItems.add(this$0.mapper.toDisplayItem(item));
                        }
                        // The third argument is true only for a foreground load, because it is the
                        // negation of the background-refresh flag.
                        this$0.showItems(category, displayItems, !backgroundRefresh.k, false);
                    }
                }
                // Failures are surfaced only for foreground loads. A failed background refresh
                // leaves loading, the status text and the shown items untouched.
                if (N1.d_2.a(pageResult) != null && !backgroundRefresh.k) {
                    this$0.loading = false;
                    Toast.makeText(this$0.activity, "Contenu indisponible", 0).show();
                    TextView statusText = this$0.statusText;
                    if (statusText != null) {
                        statusText.setText("Contenu indisponible");
                    }
                    this$0.finishLoading();
                }
                return;
            }
            // Case 7: the program schedule for the catch-up channel in arg2. arg3 is the recording
            // text forwarded to showDates.
            case 7: {
                GuideScreen this$0 = (GuideScreen) this.arg0;
                Object programs = this.arg1;
                CatchUpChannel channel = (CatchUpChannel) this.arg2;
                String recordingText = (String) this.arg3;
                ViewGroup dateList = this$0.dateList;
                // Both lists are emptied before the result is examined, so the success, empty and
                // error paths all render into cleared containers.
                dateList.removeAllViews();
                ViewGroup programList = this$0.programList;
                programList.removeAllViews();
                if (!(programs instanceof kotlin.Result.Failure)) {
                    List programItems = (List) programs;
                    String cacheKey = this$0.cacheKey(channel);
                    Map scheduleCache = GuideScreen.scheduleCache;
                    // scheduleCache is reached through the class, so it is shared by all
                    // GuideScreen instances. It is written under its own lock, with the current
                    // time stored next to the programs. Empty lists are cached as well.
                    synchronized (scheduleCache) {
                        long currentTimeMillis = System.currentTimeMillis();
                        scheduleCache.put(cacheKey, new ProgramsCacheEntry(currentTimeMillis, programItems));
                    }
                    // An empty schedule shows a single text view. It uses the same string resource
                    // and styling that the error path below uses as its fallback.
                    if (programItems.isEmpty()) {
                        ViewGroup emptyTarget = this$0.programList;
                        MainActivity mainActivity = this$0.activity;
                        String emptyText = mainActivity.getString(2131624342);
                        emptyTarget.addView(ViewUtils.createTextViewWithDefaults(mainActivity, emptyText, 15.0f, -3355444, false, 24));
                    } else {
                        this$0.showDates(channel, programItems, recordingText);
                    }
                }
                Throwable error = N1.d_2.a(programs);
                if (error != null) {
                    ViewGroup errorTarget = this$0.programList;
                    MainActivity mainActivity = this$0.activity;
                    String errorMessage = error.getMessage();
                    if (errorMessage == null) {
                        errorMessage = this$0.activity.getString(2131624342);
                    }
                    // The error view shows the throwable's message, or the empty-schedule string
                    // when that message is null.
                    errorTarget.addView(ViewUtils.createTextViewWithDefaults(mainActivity, errorMessage, 15.0f, -3355444, false, 24));
                }
                return;
            }
            // Case 8: moves the home screen's focus overlay. arg0 is the focused item, yet it is
            // passed after the sidebar, the selector view and the c2.n_2 animator, with false as
            // the final argument.
            case 8: {
                FrameLayout focusedItem = (FrameLayout) this.arg0;
                FrameLayout sidebar = (FrameLayout) this.arg1;
                View menuSelector = (View) this.arg2;
                c2.n_2 menuSelectorAnimator = (c2.n_2) this.arg3;
                HomeScreen.moveFocusOverlay(sidebar, menuSelector, menuSelectorAnimator, focusedItem, false);
                return;
            }
            // Case 9: the response to a checkers game action. arg1 is the game id, arg2 the
            // response, and arg3 the version known when the request was sent.
            case 9: {
                MatchScreen this$0 = (MatchScreen) this.arg0;
                String gameId = (String) this.arg1;
                // The response is ignored entirely, with no poll scheduled, once the screen is
                // closed or ready, or when gameState now refers to a different game.
                if (!this$0.closed && !this$0.ready) {
                    CheckersGame current = this$0.gameState;
                    if (c2.h_2.a(current != null ? current.id : null, gameId)) {
                        Object actionResponse = this.arg2;
                        if (!(actionResponse instanceof kotlin.Result.Failure)) {
                            CheckersGame updated = (CheckersGame) actionResponse;
                            Integer knownVersion = (Integer) this.arg3;
                            // With no known version, or with a version different from the
                            // response's, the update is always applied. With an equal version it
                            // is applied only if the status changed. Example: known 7, response
                            // version 7, same status gives no update, but the game is still
                            // polled.
                            if (knownVersion != null) {
                                int version = knownVersion;
                                if (updated.version == version) {
                                    CheckersGame latest = this$0.gameState;
                                    String latestStatus = latest != null ? latest.status : null;
                                    if (!updated.status.equals(latestStatus)) {
                                        this$0.onStateUpdate(updated, null);
                                    }
                                } else {
                                    this$0.onStateUpdate(updated, null);
                                }
                            } else {
                                this$0.onStateUpdate(updated, null);
                            }
                            // Because success and failure are tested by separate ifs, exactly one
                            // of the two schedulePoll calls runs, so polling continues after an
                            // error.
                            this$0.schedulePoll(gameId);
                        }
                        if (N1.d_2.a(actionResponse) != null) {
                            this$0.schedulePoll(gameId);
                        }
                    }
                }
                return;
            }
            // Case 10: opens a podcast straight into playback of the episode in arg2, resuming
            // from the position stored in the home item in arg3.
            case 10: {
                PodcastBrowser this$0 = (PodcastBrowser) this.arg0;
                PodcastItem podcast = (PodcastItem) this.arg1;
                PodcastEpisode episode = (PodcastEpisode) this.arg2;
                HomeContentItem contentItem = (HomeContentItem) this.arg3;
                // Nothing happens while episodeCursorBusy is set.
                if (!this$0.episodeCursorBusy) {
                    String trimmedLanguage = j2.e_2.a0(podcast.language).toString();
                    Locale locale = Locale.ROOT;
                    // Lowercasing uses Locale.ROOT, so the result does not depend on the device
                    // locale. When j2.e_2.O returns true for the podcast's value, the app language
                    // preference goes through the same steps instead.
                    String languageForConversion = trimmedLanguage.toLowerCase(locale);
                    String podcastLanguage = j2.e_2.Y(languageForConversion, '-');
                    String languageCode = null;
                    if (!j2.e_2.O(podcastLanguage)) {
                        languageCode = podcastLanguage;
                    }
                    if (languageCode == null) {
                        String appLanguage = j2.e_2.a0(this$0.prefs.getAppLanguage()).toString().toLowerCase(locale);
                        languageCode = j2.e_2.Y(appLanguage, '-');
                    }
                    this$0.languageCode = languageCode;
                    // The category becomes O1.k_2.L applied to the podcast's category ids.
                    this$0.currentCategoryId = (Long) O1.k_2.L(podcast.categoryIds);
                    this$0.selectedPodcast = podcast;
                    ArrayList podcasts = this$0.podcasts;
                    O1.q_2.H(podcasts, new PodcastMatcher(podcast, 0));
                    // After O1.q_2.H is applied with PodcastMatcher(podcast, 0), the podcast is
                    // inserted at index 0 of the list.
                    podcasts.add(0, podcast);
                    this$0.scrollPending = false;
                    this$0.focusRestorePending = false;
                    long targetEpisodeId = episode.episodeId;
                    this$0.sleepDurationMillis = targetEpisodeId;
                    this$0.showPodcastDetail(podcast);
                    ArrayList episodes = this$0.episodes;
                    // The episode list is rebuilt with the target episode first, followed by
                    // recent episodes whose ids are not already listed. For example, target 9 with
                    // recent [7, 9, 8] yields [9, 7, 8].
                    episodes.clear();
                    episodes.add(episode);
                    // Append recent episodes that are not already listed
                    recentLoop:
                    for (PodcastEpisode recentEpisode : (ArrayList<PodcastEpisode>) podcast.recentEpisodes) {
                        if (!episodes.isEmpty()) {
                            for (PodcastEpisode listed : (ArrayList<PodcastEpisode>) episodes) {
                                if (listed.episodeId == recentEpisode.episodeId) {
                                    continue recentLoop;
                                }
                            }
                        }
                        episodes.add(recentEpisode);
                    }
                    // The list is rendered around the target id before more episodes load with
                    // loadEpisodes(true), and playback starts last.
                    this$0.renderEpisodes(targetEpisodeId);
                    this$0.loadEpisodes(true);
                    int resumeSeconds = contentItem.position;
                    int duration = contentItem.duration;
                    // Resume from the saved position unless it is invalid or at the very end
                    this$0.playEpisode(episode, (duration <= 0 || resumeSeconds < duration - 2) && resumeSeconds >= 0 ? resumeSeconds : 0);
                }
                return;
            }
            // Case 11: a podcast favorite toggle has completed. A null arg2 is handled as an add
            // that stores the key in arg3; a non-null arg2 is handled as a removal.
            case 11: {
                PodcastBrowser this$0 = (PodcastBrowser) this.arg0;
                PodcastItem podcast = (PodcastItem) this.arg1;
                String favoriteKey = (String) this.arg3;
                if (!this$0.episodeCursorBusy) {
                    Set pendingFavorites = this$0.pendingFavorites;
                    long podcastId = podcast.id;
                    // The podcast's pending mark is cleared before the map changes, whichever way
                    // the toggle went.
                    pendingFavorites.remove(podcastId);
                    ArrayList podcasts = this$0.podcasts;
                    LinkedHashMap favoritePodcastIds = this$0.favoritePodcastIds;
                    Context context = this$0.activity;
                    if ((String) this.arg2 == null) {
                        favoritePodcastIds.put(podcastId, favoriteKey);
                        Toast.makeText(context, 2131624375, 0).show();
                    } else {
                        favoritePodcastIds.remove(Long.valueOf(podcastId));
                        Toast.makeText(context, 2131624377, 0).show();
                        Long categoryId = this$0.currentCategoryId;
                        // Only on removal, and only when currentCategoryId equals Long.MIN_VALUE,
                        // is O1.q_2.H applied to the list with PodcastMatcher(podcast, 1).
                        if (categoryId != null && categoryId.longValue() == Long.MIN_VALUE) {
                            O1.q_2.H(podcasts, new PodcastMatcher(podcast, 1));
                        }
                    }
                    HomeSection currentScreen = this$0.currentScreen;
                    // On the detail screen for this same podcast, only the more button's label is
                    // refreshed, and the case returns early. On the podcasts screen, the list is
                    // re-rendered and the count updated. Other screens get no refresh.
                    if (currentScreen == HomeSection.DETAIL) {
                        PodcastItem selected = this$0.selectedPodcast;
                        if (selected != null && selected.id == podcastId) {
                            TextView moreButton = this$0.playerMoreButton;
                            if (moreButton == null) {
                                return;
                            }
                            moreButton.setText(this$0.favoriteLabel(podcast));
                            return;
                        }
                    }
                    if (currentScreen == HomeSection.PODCASTS) {
                        this$0.renderPodcasts(podcastId);
                        TextView podcastStatus = this$0.podcastStatus;
                        // The count is read from podcasts after the possible change above, so it
                        // reflects the list as it now is.
                        podcastStatus.setText(context.getString(2131624373, PodcastBrowser.formatNumber(podcasts.size())));
                    }
                }
                return;
            }
            // Case 12: the parental-control status was fetched before opening the app identified
            // by appKey (arg2) with avatar (arg3).
            case 12: {
                ActivityHost this$0 = (ActivityHost) this.arg0;
                String appKey = (String) this.arg2;
                String avatar = (String) this.arg3;
                View loader = this$0.loader;
                // The loader is hidden (8 is View.GONE) before the result is examined, so neither
                // path leaves it visible.
                loader.setVisibility(8);
                Object statusResult = this.arg1;
                MainActivity mainActivity = this$0.activity;
                if (!(statusResult instanceof kotlin.Result.Failure)) {
                    ParentalControlStatus parentalStatus = (ParentalControlStatus) statusResult;
                    View status = this$0.status;
                    status.setVisibility(8);
                    // A configured control opens the PIN dialog with one set of strings,
                    // ParentalPinAction mode 1 and PinCallback mode 0. An unconfigured one uses
                    // another set with modes 2 and 1. appKey and avatar reach the callback in both
                    // cases.
                    if (parentalStatus.configured) {
                        String title = mainActivity.getString(2131624356);
                        String message = mainActivity.getString(2131624357);
                        String confirmation = mainActivity.getString(2131624060);
                        this$0.showPinDialog(title, message, confirmation, new ParentalPinAction(this$0, 1), new PinCallback(this$0, appKey, avatar, 0));
                    } else {
                        String title = mainActivity.getString(2131624096);
                        String message = mainActivity.getString(2131624097);
                        String confirmation = mainActivity.getString(2131624581);
                        this$0.showPinDialog(title, message, confirmation, new ParentalPinAction(this$0, 2), new PinCallback(this$0, appKey, avatar, 1));
                    }
                }
                Throwable error = N1.d_2.a(statusResult);
                if (error != null) {
                    TextView errorText = this$0.status;
                    String errorMessage = error.getMessage();
                    if (errorMessage == null) {
                        errorMessage = mainActivity.getString(2131624354);
                    }
                    // On failure, the status view is reused to show the error passed through
                    // formatError, and is made visible (0 is View.VISIBLE).
                    errorText.setText(this$0.formatError(errorMessage));
                    View statusView = this$0.status;
                    statusView.setVisibility(0);
                }
                return;
            }
            // Case 13: a stream was resolved for the station in arg1. arg3 holds the player bar
            // views to update.
            case 13: {
                RadioPanel this$0 = (RadioPanel) this.arg0;
                RadioStation station = (RadioStation) this.arg1;
                RadioStreamResolution resolution = (RadioStreamResolution) this.arg2;
                PlayerBarHolder holder = (PlayerBarHolder) this.arg3;
                // The resolution is dropped if the panel has been released, or if the current
                // station is missing or has a different id.
                if (!this$0.released) {
                    RadioStation current = this$0.currentStation;
                    if (current != null) {
                        long currentId = current.stationId;
                        long stationId = station.stationId;
                        if (currentId == stationId) {
                            RadioNowPlaying nowPlaying = resolution.nowPlaying;
                            String joined;
                            if (nowPlaying != null) {
                                // Title and artist are kept only when j2.e_2.O returns false for
                                // them, and the survivors are handed to O1.k_2.P with a bullet
                                // separator. With no now-playing data, or when the joined text
                                // fails the same check, a string resource is shown instead.
                                Iterable parts = O1.l_2.B(new String[]{nowPlaying.title, nowPlaying.artist});
                                ArrayList nonBlankParts = new ArrayList<>();
                                for (Object part : parts) {
                                    if (!j2.e_2.O((String) part)) {
                                        nonBlankParts.add(part);
                                    }
                                }
                                joined = O1.k_2.P(nonBlankParts, " \u2022 ", null, 62);
                            } else {
                                joined = null;
                            }
                            String subtitle = null;
                            if (joined != null && !j2.e_2.O(joined)) {
                                subtitle = joined;
                            }
                            if (subtitle == null) {
                                subtitle = this$0.activity.getString(2131624440);
                            }
                            holder.detail.setText(subtitle);
                            TextView actionButton = holder.button;
                            actionButton.setText("\u2161");
                            holder.equalizer.setAnimating(true);
                            // The bar's button gets a ClickHandler in mode 25 bound to this panel
                            // and holder.
                            actionButton.setOnClickListener(new ClickHandler(25, this$0, holder));
                            Long lastPlayedId = this$0.currentStationId;
                            // The listener call and the launched "radio-played-" task, named with
                            // the station id, run only when currentStationId differs from this
                            // station. A repeated resolution of the same station only refreshes
                            // the bar and restarts playback.
                            if (lastPlayedId == null || lastPlayedId.longValue() != stationId) {
                                this$0.currentStationId = stationId;
                                this$0.listener.invoke(station);
                                TaskRunner.launch("radio-played-" + stationId, new ClickAction(15, this$0, station), 23);
                            }
                            // playCurrent(true) runs on every accepted resolution, whether or not
                            // the station changed.
                            this$0.playCurrent(true);
                        }
                    }
                }
                return;
            }
            // Case 14: stream resolution failed with the message in arg3. Under the same released
            // and current-station guards as case 13, the message is shown, the equalizer stops and
            // the player is reset.
            case 14: {
                RadioPanel this$0 = (RadioPanel) this.arg0;
                RadioStation station = (RadioStation) this.arg1;
                PlayerBarHolder holder = (PlayerBarHolder) this.arg2;
                String message = (String) this.arg3;
                if (!this$0.released) {
                    RadioStation current = this$0.currentStation;
                    if (current != null && current.stationId == station.stationId) {
                        holder.detail.setText(message);
                        holder.equalizer.setAnimating(false);
                        this$0.resetPlayer();
                    }
                }
                return;
            }
            // Case 15: a radio favorite toggle has completed. arg3 is the station's favorite key
            // before the toggle: null means an add was requested, and non-null means a removal.
            case 15: {
                RadioPanel this$0 = (RadioPanel) this.arg0;
                RadioStation station = (RadioStation) this.arg1;
                if (!this$0.released) {
                    Set pendingFavorites = this$0.pendingFavorites;
                    // The pending mark for the station is cleared first, on every path taken once
                    // the panel is not released.
                    long stationId = station.stationId;
                    pendingFavorites.remove(stationId);
                    Object favoriteResult = this.arg2;
                    Throwable error = N1.d_2.a(favoriteResult);
                    Map favoriteIds = this$0.favorites;
                    MainActivity mainActivity = this$0.activity;
                    String favoriteKey = (String) this.arg3;
                    // On success, an add stores the key returned by the server, and a removal
                    // drops the entry. The favorites list is rebuilt either way.
                    if (error == null) {
                        String newKey = (String) favoriteResult;
                        if (favoriteKey == null) {
                            favoriteIds.put(stationId, newKey);
                            Toast.makeText(mainActivity, mainActivity.getString(2131624435), 0).show();
                        } else {
                            favoriteIds.remove(Long.valueOf(stationId));
                            Toast.makeText(mainActivity, mainActivity.getString(2131624437), 0).show();
                        }
                        this$0.rebuildFavoritesList();
                        if (this$0.showingFavorites && favoriteKey != null) {
                            ViewGroup grid = this$0.stationsList;
                            // The focused child's index is captured before the stations list is
                            // changed and rebuilt. It is -1 when the grid is null or the focused
                            // view is not one of its children.
                            int focusIndex = grid != null ? grid.indexOfChild(mainActivity.getCurrentFocus()) : -1;
                            ArrayList stations = this$0.stations;
                            O1.q_2.H(stations, new EpisodeIdMatcher(stationId));
                            this$0.rebuildStationsList();
                            if (!stations.isEmpty()) {
                                View gridView = this$0.stationsList;
                                if (gridView != null) {
                                    // Focus restoration is posted to the grid with the saved index
                                    // and mode 4, so it runs after the rebuild in a later message
                                    // loop pass.
                                    gridView.post(new ViewActionRunnable(focusIndex, 4, this$0));
                                }
                            } else {
                                // No favorites left: move focus to the favorites category tab
                                LinearLayout categoryBar = this$0.countriesList;
                                if (categoryBar != null) {
                                    Object favoritesTab = null;
                                    // The favorites tab is found by its "__radio_favorites__" tag
                                    // among the category bar's children. If no child has that tag,
                                    // focus is left unchanged.
                                    Iterator iterator = RadioPanel.childViews(categoryBar).iterator();
                                    while (iterator.hasNext()) {
                                        Object child = iterator.next();
                                        if (c2.h_2.a(((View) child).getTag(), "__radio_favorites__")) {
                                            favoritesTab = child;
                                            break;
                                        }
                                    }
                                    View tabView = (View) favoritesTab;
                                    if (tabView != null) {
                                        tabView.requestFocus();
                                    }
                                }
                            }
                        }
                    } else {
                        ApiException apiException;
                        if (error instanceof ApiException) {
                            apiException = (ApiException) error;
                        } else {
                            apiException = null;
                        }
                        Integer notFoundCode;
                        // A 404 while removing is handled like a successful removal: the entry is
                        // dropped and the removal toast is shown.
                        if (favoriteKey != null && apiException != null && (notFoundCode = apiException.statusCode) != null && notFoundCode.intValue() == 404) {
                            favoriteIds.remove(Long.valueOf(stationId));
                            Toast.makeText(mainActivity, mainActivity.getString(2131624437), 0).show();
                        } else {
                            // For any other failure, the entry is set back to what favoriteKey
                            // implies: absent after a failed add, or the old key after a failed
                            // removal.
                            if (favoriteKey == null) {
                                favoriteIds.remove(Long.valueOf(stationId));
                            } else {
                                favoriteIds.put(stationId, favoriteKey);
                            }
                            Integer statusCode;
                            if (apiException != null) {
                                statusCode = apiException.statusCode;
                            } else {
                                statusCode = null;
                            }
                            // A 401 goes to the auth handler with no error shown. A 400 shows the
                            // error and reloads favorites with the current generation and toggle count.
                            // Anything else, including a non-API exception with no status code,
                            // only shows the error.
                            if (statusCode == null || statusCode.intValue() != 401) {
                                if (statusCode == null || statusCode.intValue() != 400) {
                                    RadioPanel.showError(this$0, error);
                                } else {
                                    RadioPanel.showError(this$0, error);
                                    int offset = this$0.generation;
                                    int limit = this$0.pendingToggles;
                                    TaskRunner.launch("radio-favorites", new ContentLoadJob(this$0, offset, limit, null), 23);
                                }
                            } else {
                                this$0.dismissListener.d();
                            }
                        }
                    }
                    // The station's favorite icon is refreshed at the end of both the success and
                    // failure paths.
                    this$0.updateFavoriteIcon(stationId);
                }
                return;
            }
        }
    }
}
