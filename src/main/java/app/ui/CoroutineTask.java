/*
 * Runs one of many short background jobs chosen by an integer kind: cases 0 to 18 each have a
 * branch, plus a default. Each job reads three untyped slots: receiver, argument and extra. Most
 * kinds call an API client held by a screen or activity and read the Result-style value it
 * returns. They may update the local store, then post a UI task through runOnUiThread that carries
 * the raw or converted outcome. A few kinds return a value instead: kind 16 returns an N1.Result,
 * kind 15 unwraps such a result by invoking another CoroutineTask, and the default returns a
 * certificate chain cleaned for a host. Any throwable that escapes a branch is rethrown unchanged.
 */
package app.ui;

import app.catalog.PendingFavoriteAction;
import app.emoji.DispatchTask;
import app.emoji.ViewHelpers;
import app.model.ApiClient;
import app.model.ApiException;
import app.model.AppNotification;
import app.model.BoardPosition;
import app.model.CatalogItem;
import app.model.CatalogItemsPage;
import app.model.Category;
import app.model.CatchUpChannel;
import app.model.CatchUpProgram;
import app.model.CheckersGame;
import app.model.CurrentProfile;
import app.model.HomeContentItem;
import app.model.LibraryApiClient;
import app.model.MusicTrack;
import app.model.MusicTrackStream;
import app.model.ParentalControlStatus;
import app.model.PodcastItem;
import app.model.ProfileInfo;
import app.model.RadioStation;
import app.prefs.ButtonHolder;
import app.prefs.LocalStore;
import app.ui.login.AuthScreen;
import app.ui2.ActionRunnable;
import app.ui2.ActivityHost;
import app.ui2.BackgroundTaskRunner;
import app.ui2.BrowseScreen;
import app.ui2.CategoryLoadTask;
import app.ui2.DeferredActionRunnable;
import app.ui2.GameCallbackRunnable;
import app.ui2.GameControlsLayout;
import app.ui2.GuideScreen;
import app.ui2.LibrarySection;
import app.ui2.MatchScreen;
import app.ui2.MusicLibraryView;
import app.ui2.PlaybackCommandHandler;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import app.ui2.RecoveryRequestFunction;
import app.ui2.PinSendKeyAction;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is one deferred job. The types that receiver, argument and extra are cast to
 * depend entirely on kind, so a mismatch shows up only as a ClassCastException when invoke runs.
 */
public final class CoroutineTask extends Lambda implements Function0 {
    /**
     * Selects the switch branch in invoke. Values 0 to 18 have their own branches, and every other
     * value takes the certificate-cleaning default.
     */
    public final int kind;
    /**
     * Usually the screen, activity or helper that owns the API client and the activity used to
     * post results. In kinds 8 and 9 it is a list of ids or pending actions instead.
     */
    public final Object receiver;
    /**
     * Often a string such as a token, a profile id or an item id. Kinds 7, 8, 12, 15, 17 and the
     * default keep a non-string object here.
     */
    public final Object argument;
    /**
     * Secondary input, such as an item, channel, view or state, that is passed on to the UI task.
     * Kinds 8 and 9 keep the BrowseScreen here.
     */
    public final Object extra;

    /**
     * Stores the three objects in order as receiver, argument and extra. super(0) declares a
     * lambda that takes no parameters.
     */
    public CoroutineTask(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    /**
     * Like the first constructor, except the second object becomes extra and the string becomes
     * argument, so callers must follow this positional order.
     */
    public CoroutineTask(Object obj, Object obj2, String str, int i) {
        super(0);
        this.kind = i;
        this.receiver = obj;
        this.extra = obj2;
        this.argument = str;
    }

    /**
     * Takes the string first as argument, followed by receiver and extra.
     */
    public CoroutineTask(String str, Object obj, Object obj2, int i) {
        super(0);
        this.kind = i;
        this.argument = str;
        this.receiver = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {
        // Returned by most branches once their side effects are done.
        Unit unit = Unit.INSTANCE;
        // Wraps the whole switch so that every failure, checked or not, leaves through sneakyThrow
        // without being wrapped.
        try {
            switch (this.kind) {
                // Marks a notification read for the account given in argument, using the id from
                // the AppNotification in extra. The call's result is ignored.
                case 0: {
                    ApiClient apiClient = ((MainActivity) this.receiver).callbacks;
                    String notificationId = ((AppNotification) this.extra).notificationId;
                    apiClient.markNotificationRead((String) this.argument, notificationId);
                    break;
                }
                case 1: {
                    MainActivity mainActivity = (MainActivity) this.receiver;
                    ApiClient apiClient1 = mainActivity.callbacks;
                    String str2 = (String) this.argument;
                    // Holds either a CurrentProfile or a Result.Failure.
                    Object result = apiClient1.fetchCurrentProfile(str2);
                    boolean isFailure = result instanceof Result.Failure;
                    String str3 = null;
                    CurrentProfile currentProfile;
                    ProfileInfo profileInfo;
                    // Success requires a successful fetch that reports hasProfile and carries a
                    // non-null ProfileInfo. Anything else, including a success without a profile,
                    // drops to the else branch.
                    if (!isFailure && (currentProfile = (CurrentProfile) result).hasProfile
                            && (profileInfo = currentProfile.profile) != null) {
                        LocalStore localStore = mainActivity.store;
                        // The store is a late-initialized property, so reading it before it is set
                        // throws instead of saving.
                        if (localStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        // Saved before the dispatch is posted, so the store already holds the
                        // profile when the UI task is queued.
                        localStore.saveActiveProfile(profileInfo);
                        HomeContentItem homeContentItem = (HomeContentItem) this.extra;
                        mainActivity.runOnUiThread(new DispatchTask(mainActivity, str2, homeContentItem, 7));
                    } else {
                        // exceptionOrNull returns null when the fetch succeeded but had no
                        // profile, which leaves apiException null in that case.
                        Throwable th = N1.Result.exceptionOrNull(result);
                        ApiException apiException;
                        if (th instanceof ApiException) {
                            apiException = (ApiException) th;
                        } else {
                            apiException = null;
                        }
                        Integer statusCode;
                        // A 401 status, or an error code of SESSION_INVALID or DEVICE_REPLACED,
                        // ends the job with nothing posted. str3 is null, so a missing exception
                        // never matches the list.
                        if ((apiException == null || (statusCode = apiException.statusCode) == null || statusCode.intValue() != 401)
                                && !CollectionsKt.listOf(new String[]{"SESSION_INVALID", "DEVICE_REPLACED"})
                                .contains(apiException != null ? apiException.getErrorCode() : str3)) {
                            Integer statusCode2;
                            // Any other failure except a 400 goes to the error dispatch with the
                            // possibly null ApiException. A 400, or a success without a profile,
                            // falls back to fetching the profile list. Example: status 500 posts
                            // the error, while status 400 calls fetchProfiles.
                            if (isFailure && (apiException == null || (statusCode2 = apiException.statusCode) == null
                                    || statusCode2.intValue() != 400)) {
                                mainActivity.runOnUiThread(new DispatchRunnable2(3, mainActivity, apiException));
                            } else {
                                // A second request made within this job. Its raw result, failure
                                // or not, is handed to MainResultTask.
                                Object profiles = mainActivity.callbacks.fetchProfiles(str2);
                                mainActivity.runOnUiThread(new MainResultTask(3, mainActivity, profiles));
                            }
                        }
                    }
                    break;
                }
                // Fetches the profile list for the token in argument and posts the raw result
                // together with the ArrayList from extra and the token.
                case 2: {
                    MainActivity mainActivity2 = (MainActivity) this.receiver;
                    ApiClient apiClient2 = mainActivity2.callbacks;
                    String str = (String) this.argument;
                    Object profiles2 = apiClient2.fetchProfiles(str);
                    ArrayList items = (ArrayList) this.extra;
                    mainActivity2.runOnUiThread(new app.ui.DispatchTask(profiles2, mainActivity2, items, str, 2));
                    break;
                }
                // Fetches the account for the token in argument and posts the raw result with the
                // GameControlsLayout from extra.
                case 3: {
                    MainActivity mainActivity3 = (MainActivity) this.receiver;
                    ApiClient apiClient3 = mainActivity3.callbacks;
                    String str4 = (String) this.argument;
                    Object account = apiClient3.fetchAccount(str4);
                    GameControlsLayout gameControlsLayout = (GameControlsLayout) this.extra;
                    mainActivity3.runOnUiThread(new app.ui.DispatchTask(account, mainActivity3, str4, gameControlsLayout, 4));
                    break;
                }
                // Applies a button definition from the JSON in extra for the parent id in
                // argument. Any throwable from applyButton becomes a failure and is reported
                // through onFailure with the same JSON instead of propagating.
                case 4: {
                    ButtonHolder buttonHolder = (ButtonHolder) this.receiver;
                    JSONObject o = (JSONObject) this.extra;
                    String parentItemId = (String) this.argument;
                    Object mapValue;
                    try {
                        ButtonHolder.applyButton(o, parentItemId);
                        mapValue = unit;
                    } catch (Throwable th2) {
                        mapValue = ResultKt.createFailure(th2);
                    }
                    if (mapValue instanceof Result.Failure) {
                        buttonHolder.onFailure(o);
                    }
                    // Returns here, so the failure already handled never reaches the outer catch.
                    return unit;
                }
                // Builds the recovery screen inside the FrameLayout in argument, using string
                // resources from the AuthScreen's context, which must be a MainActivity.
                case 5: {
                    AuthScreen authScreen = (AuthScreen) this.receiver;
                    MainActivity activity = (MainActivity) authScreen.context;
                    String title = activity.getString(2131623961);
                    String message = ViewHelpers.getStringResource(title, "getString(...)", activity, 2131624462, "getString(...)");
                    String actionLabel = activity.getString(2131624586);
                    RecoveryRequestFunction requestFunction = new RecoveryRequestFunction(authScreen, 0);
                    PinSendKeyAction verifyAction = new PinSendKeyAction(authScreen, 0);
                    String secondaryLabel = activity.getString(2131624584);
                    FrameLayout container = (FrameLayout) this.argument;
                    BackgroundTaskRunner runner = (BackgroundTaskRunner) this.extra;
                    // The BackgroundTaskRunner from extra is passed in two positions of this call.
                    AuthScreen.showRecoveryScreen(authScreen, container, title, message, actionLabel, requestFunction,
                            verifyAction, secondaryLabel, runner, null, runner, null, 1280);
                    break;
                }
                // Loads favorites for the section's content type. Only a successful list is merged
                // into the local store, while the raw outcome, failure included, goes to
                // CategoryLoadTask.
                case 6: {
                    BrowseScreen browseScreen = (BrowseScreen) this.receiver;
                    ApiClient browseApi = browseScreen.apiClient;
                    LibrarySection section = browseScreen.section;
                    String contentType = section.getContentType();
                    Object favorites = browseApi.fetchFavorites(browseScreen.profileKey, contentType);
                    if (!(favorites instanceof Result.Failure)) {
                        List list = (List) favorites;
                        browseScreen.store.mergeCatalogFavorites(section.getContentType(), list);
                    }
                    Category category = (Category) this.extra;
                    String str = (String) this.argument;
                    browseScreen.activity.runOnUiThread(new CategoryLoadTask(str, browseScreen, category, favorites));
                    break;
                }
                // Loads the first page of the category in argument and retries once if needed. It
                // then merges the focused item into the list and renders it, and finally posts the
                // outcome with the busy state from extra.
                case 7: {
                    BrowseScreen browseScreen2 = (BrowseScreen) this.receiver;
                    Category category2 = (Category) this.argument;
                    String categoryId = category2.id;
                    boolean keepFocused = false;
                    // The third argument is false on this first load and true on the retry.
                    Object result3 = browseScreen2.loadPage(0, categoryId, false);
                    boolean isFailure2 = result3 instanceof Result.Failure;
                    CatalogItem focused = null;
                    CatalogItemsPage page = (CatalogItemsPage) (isFailure2 ? null : result3);
                    String parentItemId3 = category2.id;
                    // Retries when the first page succeeded but came back empty while the category
                    // reports a positive count. A null count is treated as 0, so no retry happens.
                    // Example: empty results and count 5 trigger a second loadPage with true;
                    // count 0 does not.
                    if (page != null && page.results.isEmpty()) {
                        Integer num = category2.count;
                        if ((num != null ? num.intValue() : 0) > 0) {
                            result3 = browseScreen2.loadPage(0, parentItemId3, true);
                        }
                    }
                    // Rendering happens only on success. A failure skips straight to the final
                    // dispatch.
                    if (!(result3 instanceof Result.Failure)) {
                        CatalogItemsPage page2 = (CatalogItemsPage) result3;
                        ArrayList items = page2.results;
                        CatalogItem catalogItem = browseScreen2.focusedItem;
                        if (catalogItem != null) {
                            // The focused item is kept only when it belongs to this category and is not already listed
                            if (Intrinsics.areEqual(catalogItem.categoryId, parentItemId3)) {
                                boolean absent = true;
                                // Looks for a page item with the same id. Finding one leaves
                                // absent false, so the focused item is not appended a second time.
                                if (!items.isEmpty()) {
                                    for (Object item : items) {
                                        if (((CatalogItem) item).id == catalogItem.id) {
                                            absent = false;
                                            break;
                                        }
                                    }
                                }
                                if (absent) {
                                    keepFocused = true;
                                }
                            }
                            if (keepFocused) {
                                focused = catalogItem;
                            }
                        }
                        // Page items come first, and the focused item, if kept, goes last.
                        List combine = CollectionsKt.plus(items,
                                focused != null ? CollectionsKt.listOf(focused) : EmptyList.INSTANCE);
                        // Removes duplicate ids while keeping the first occurrence, so page order
                        // wins even when the page itself has repeats.
                        HashSet seen = new HashSet<>();
                        ArrayList items2 = new ArrayList<>();
                        for (Object obj2 : combine) {
                            if (seen.add(((CatalogItem) obj2).id)) {
                                items2.add(obj2);
                            }
                        }
                        // A category other than the one currently shown only has its items passed
                        // to showItems. The current category gets a paged render with totals.
                        boolean isCurrent = Intrinsics.areEqual(parentItemId3, browseScreen2.currentCategory.id);
                        LibrarySection section2 = browseScreen2.section;
                        if (!isCurrent) {
                            String contentType2 = section2.getContentType();
                            browseScreen2.renderer.showItems(contentType2, parentItemId3, items2);
                        } else {
                            String contentType2 = section2.getContentType();
                            String activeProfileId = browseScreen2.store.getActiveProfileId();
                            // Without a next page, the total is the merged count, which can be one
                            // more than the server count when the focused item was appended.
                            // Example: 20 results, no next page and a kept focused item give a
                            // total of 21.
                            int total = page2.hasNext ? page2.total : items2.size();
                            boolean hasNext = page2.hasNext;
                            browseScreen2.renderer.showItemsPage(contentType2, activeProfileId, items2, total,
                                    page2.nextOffset, hasNext);
                        }
                    }
                    // Posted whether or not the load succeeded. It carries the final result3,
                    // which is the retry outcome if a retry ran.
                    Activity activity7 = browseScreen2.activity;
                    Object busyState = this.extra;
                    activity7.runOnUiThread(new app.ui.DispatchTask(result3, browseScreen2, category2, busyState, 6));
                    break;
                }
                // Pushes a new category order and any hidden categories to the server. It then
                // posts whether every reorder call succeeded.
                case 8: {
                    ArrayList orderedIds = (ArrayList) this.receiver;
                    // An empty order list skips the reorder loop entirely and leaves z true.
                    boolean empty = orderedIds.isEmpty();
                    boolean z = true;
                    BrowseScreen browseScreen3 = (BrowseScreen) this.extra;
                    if (!empty) {
                        // Presizes the outcome list to the size of the order list.
                        int capacity = CollectionsKt.collectionSizeOrDefault(orderedIds, 10);
                        ArrayList arrayList = new ArrayList<>(capacity);
                        int i = 0;
                        for (Object obj : orderedIds) {
                            int i2 = i + 1;
                            // Guards against the index counter overflowing past Integer.MAX_VALUE.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String orderedId = (String) obj;
                            ApiClient layoutApi = browseScreen3.apiClient;
                            // Positions are 1-based: the first id in receiver is sent with
                            // position 1, the second with position 2, and so on.
                            Integer position = i2;
                            String contentType8 = browseScreen3.section.getContentType();
                            String profileId8 = browseScreen3.store.getActiveProfileId();
                            // Sends the position with a null hidden flag.
                            Object outcome = ApiClient.updateCategoryLayoutWithDefaults(layoutApi, browseScreen3.profileKey,
                                    orderedId, position, null, contentType8, profileId8, 8);
                            arrayList.add(new N1.Result(outcome));
                            i = i2;
                        }
                        // z stays true only if every reorder succeeded. The scan stops at the
                        // first failure.
                        if (!arrayList.isEmpty()) {
                            for (Object entry : arrayList) {
                                if (((N1.Result) entry).value instanceof Result.Failure) {
                                    z = false;
                                    break;
                                }
                            }
                        }
                    }
                    // Each id in argument is sent with hidden set to true, one request per id.
                    // These results never affect z.
                    for (String str5 : (ArrayList<String>) this.argument) {
                        ApiClient hideApi = browseScreen3.apiClient;
                        Boolean hidden = Boolean.TRUE;
                        LibrarySection section8 = browseScreen3.section;
                        String contentType8 = section8.getContentType();
                        LocalStore store8 = browseScreen3.store;
                        String profileId8 = store8.getActiveProfileId();
                        Object updateCategoryLayoutWithDefaults = ApiClient.updateCategoryLayoutWithDefaults(hideApi,
                                browseScreen3.profileKey, str5, null, hidden, contentType8, profileId8, 4);
                        // Only a successful hide clears the pending entry and marks the category
                        // synced. Failed ones stay pending in the store.
                        if (!(updateCategoryLayoutWithDefaults instanceof Result.Failure)) {
                            store8.removePendingHiddenCategory(section8.getContentType(), str5);
                            String syncedContentType = section8.getContentType();
                            String syncedProfileId = store8.getActiveProfileId();
                            browseScreen3.renderer.markSynced(syncedContentType, str5, syncedProfileId);
                        }
                    }
                    browseScreen3.activity.runOnUiThread(new DeferredActionRunnable(z, browseScreen3));
                    break;
                }
                // Replays queued favorite additions and removals from the list in receiver for the
                // profile id in argument. Each action is cleared from the store once its server
                // call succeeds.
                case 9: {
                    Iterator iterator2 = ((ArrayList) this.receiver).iterator();
                    Object obj3;
                    BrowseScreen browseScreen4;
                    while (true) {
                        boolean hasNext = iterator2.hasNext();
                        // Reset at the top of every pass, including the final pass that ends the
                        // loop, so this kind always returns Unit.
                        obj3 = unit;
                        browseScreen4 = (BrowseScreen) this.extra;
                        if (!hasNext) {
                            break;
                        }
                        PendingFavoriteAction pendingFavoriteAction = (PendingFavoriteAction) iterator2.next();
                        String activeProfileId = browseScreen4.store.getActiveProfileId();
                        String profileId = (String) this.argument;
                        // Actions are skipped, and stay pending, while the active profile differs
                        // from the profile in argument.
                        if (Intrinsics.areEqual(activeProfileId, profileId)) {
                            boolean isAdd = pendingFavoriteAction.action.equals("add");
                            String profileKey = browseScreen4.profileKey;
                            LocalStore store9 = browseScreen4.store;
                            ApiClient favoritesApi9 = browseScreen4.apiClient;
                            if (isAdd) {
                                // Rebuilds a catalog item from the stored action, with three empty
                                // strings and two nulls for fields the action does not hold.
                                CatalogItem item = new CatalogItem(pendingFavoriteAction.contentId, pendingFavoriteAction.title,
                                        pendingFavoriteAction.categoryId, pendingFavoriteAction.logo,
                                        pendingFavoriteAction.backdrop, "", "", "", pendingFavoriteAction.contentType,
                                        null, null, 3584);
                                Object added = favoritesApi9.addFavorite(profileKey, item, profileId);
                                boolean addFailed = added instanceof Result.Failure;
                                if (!addFailed) {
                                    // A successful add returns the favorite id, which is stored
                                    // together with the item.
                                    store9.addCatalogFavorite(item, (String) added);
                                }
                                if (addFailed) {
                                    obj3 = added;
                                }
                            } else {
                                Object favoriteId = pendingFavoriteAction.favoriteId;
                                // When no favorite id was stored, it is looked up on the server
                                // first.
                                if (favoriteId == null) {
                                    favoriteId = favoritesApi9.getFavoriteId(pendingFavoriteAction.contentId, profileKey,
                                            pendingFavoriteAction.contentType, profileId);
                                }
                                // A failed lookup becomes the outcome. A successful lookup that
                                // yields a null or blank id sends no removal and leaves the
                                // outcome as Unit, so the action is still cleared.
                                Throwable th3 = N1.Result.exceptionOrNull(favoriteId);
                                if (th3 == null) {
                                    String str6 = (String) favoriteId;
                                    if (str6 != null && !StringsKt.isBlank(str6)) {
                                        obj3 = favoritesApi9.removeFavorite(profileKey, str6);
                                    }
                                } else {
                                    obj3 = ResultKt.createFailure(th3);
                                }
                            }
                            // The pending action is removed only when the add, lookup or removal
                            // did not fail.
                            if (!(obj3 instanceof Result.Failure)) {
                                store9.removePendingFavoriteAction(pendingFavoriteAction.id);
                            }
                        }
                    }
                    // Posted once after all actions, whatever their outcomes.
                    browseScreen4.activity.runOnUiThread(new ActionRunnable(browseScreen4, 21));
                    return obj3;
                }
                // Fetches catch-up programs for the channel in extra and converts each JSON entry
                // into a CatchUpProgram. It sorts them and posts either the sorted list or the
                // request failure.
                case 10: {
                    GuideScreen guideScreen = (GuideScreen) this.receiver;
                    ApiClient guideApi = guideScreen.api;
                    CatchUpChannel catchUpChannel = (CatchUpChannel) this.extra;
                    String providerId = guideScreen.providerId;
                    Object summary = guideApi.executeRequest(
                            "/api/iptv/catchup/channels/" + catchUpChannel.streamId + "/programs/", "GET", providerId, null);
                    if (!(summary instanceof Result.Failure)) {
                        ArrayList entries = ApiClient.extractItemList((JSONObject) summary);
                        ArrayList programs = new ArrayList<>();
                        for (JSONObject entry : (ArrayList<JSONObject>) entries) {
                            CatchUpProgram program = null;
                            // A missing or non-positive numeric start is retried as a string
                            // parse. Example: "abc" gives 0 from optLong and null from
                            // toLongOrNull, so the entry is dropped.
                            long startValue = entry.optLong("start_timestamp", 0L);
                            Long start = startValue;
                            if (startValue <= 0L) {
                                start = null;
                            }
                            if (start == null) {
                                String rawStart = entry.optString("start_timestamp");
                                start = StringsKt.toLongOrNull(rawStart);
                            }
                            // Entries without a usable start time are skipped
                            if (start != null) {
                                long startTime = start;
                                // Stop is parsed the same way but is optional: an unusable value
                                // leaves it null, and the program is still kept.
                                long stopValue = entry.optLong("stop_timestamp", 0L);
                                Long stop = stopValue;
                                if (stopValue <= 0L) {
                                    stop = null;
                                }
                                if (stop == null) {
                                    String rawStop = entry.optString("stop_timestamp");
                                    stop = StringsKt.toLongOrNull(rawStop);
                                }
                                // The title falls back to name, then to a fixed label when both
                                // are blank.
                                String programTitle = entry.optString("title");
                                if (StringsKt.isBlank(programTitle)) {
                                    programTitle = entry.optString("name");
                                    if (StringsKt.isBlank(programTitle)) {
                                        programTitle = "Programme";
                                    }
                                }
                                String cleanTitle = ApiClient.cleanText(programTitle);
                                // The description falls back to plot. A blank plot is still
                                // cleaned and kept.
                                String description = entry.optString("description");
                                if (StringsKt.isBlank(description)) {
                                    description = entry.optString("plot");
                                }
                                String cleanDescription = ApiClient.cleanText(description);
                                program = new CatchUpProgram(startTime, stop, cleanTitle, cleanDescription);
                            }
                            if (program != null) {
                                programs.add(program);
                            }
                        }
                        // Only a successful result is replaced by the sorted list. A failure
                        // passes through unchanged to the UI task.
                        summary = CollectionsKt.sortedWith(programs, new SortComparator(6));
                    }
                    String str7 = (String) this.argument;
                    app.ui.DispatchTask dispatchTask = new app.ui.DispatchTask(guideScreen, summary, catchUpChannel, str7, 7);
                    guideScreen.activity.runOnUiThread(dispatchTask);
                    break;
                }
                // Fetches the stream for the track in extra. Its URL is cached only if the active
                // profile still equals the profile id in argument, so a stream fetched for an
                // earlier profile is dropped. Failures are ignored.
                case 11: {
                    MusicLibraryView musicLibraryView = (MusicLibraryView) this.receiver;
                    LibraryApiClient mediaApi = musicLibraryView.mediaApi;
                    MusicTrack track = (MusicTrack) this.extra;
                    long trackId = track.id;
                    Object streamResult = mediaApi.getTrackStream(musicLibraryView.accountId, trackId);
                    if (!(streamResult instanceof Result.Failure)) {
                        MusicTrackStream stream = (MusicTrackStream) streamResult;
                        if (Intrinsics.areEqual(musicLibraryView.database.getActiveProfileId(), (String) this.argument)) {
                            MusicLibraryView.cacheStreamUrl(musicLibraryView, track, stream.url);
                        }
                    }
                    break;
                }
                // Submits a checkers move. The path in extra becomes a JSON array of row and col
                // objects, sent with the game's version as expected_version.
                case 12: {
                    MatchScreen matchScreen = (MatchScreen) this.receiver;
                    ApiClient matchApi = matchScreen.api;
                    CheckersGame checkersGame = (CheckersGame) this.argument;
                    String gameId = checkersGame.id;
                    String token = matchScreen.token;
                    Iterable path = (List) this.extra;
                    JSONObject body = new JSONObject();
                    JSONArray array = new JSONArray();
                    for (BoardPosition position : (Iterable<BoardPosition>) path) {
                        // Example: positions (2,3) then (3,4) give
                        // [{"row":2,"col":3},{"row":3,"col":4}].
                        array.put(new JSONObject().put("row", position.row).put("col", position.col));
                    }
                    JSONObject payload = body.put("path", array).put("expected_version", checkersGame.version);
                    // The game id is URL-encoded before it is placed in the request path.
                    Object moveResult = matchApi.executeRequest(
                            ViewHelpers.joinStrings("/api/games/checkers/games/", Uri.encode(gameId), "/moves/"), "POST",
                            token, payload);
                    if (!(moveResult instanceof Result.Failure)) {
                        JSONObject response = (JSONObject) moveResult;
                        JSONObject optJSONObject = response.optJSONObject("game");
                        // Parses the game from the nested game object when present, otherwise from
                        // the whole response. The response is passed as well.
                        moveResult = ApiClient.parseCheckersGame(optJSONObject == null ? response : optJSONObject, response);
                    }
                    GameCallbackRunnable callback = new GameCallbackRunnable(moveResult, matchScreen, 6);
                    matchScreen.activity.runOnUiThread(callback);
                    break;
                }
                // Adds or removes a podcast favorite, depending on whether argument holds an
                // existing favorite id. It then posts either the resulting id or the failure.
                case 13: {
                    PodcastItem podcastItem = (PodcastItem) this.extra;
                    // Starts as an empty string, which is the logo value sent when the cover URL
                    // is missing or rejected.
                    Object favoriteResult = "";
                    PodcastBrowser podcastBrowser = (PodcastBrowser) this.receiver;
                    String existingFavoriteId = (String) this.argument;
                    Object response13;
                    if (existingFavoriteId == null) {
                        ApiClient favoritesApi13 = podcastBrowser.favoritesApi;
                        String accountToken = podcastBrowser.languageName;
                        String podcastTitle = podcastItem.title;
                        String imageUrl = podcastItem.coverUrl;
                        String logo = null;
                        if (imageUrl != null) {
                            String trimmed = StringsKt.trim(imageUrl).toString();
                            // Cover URLs longer than 200 characters after trimming are rejected.
                            if (trimmed != null && trimmed.length() <= 200) {
                                Object isWebUrl;
                                try {
                                    Uri uri = Uri.parse(trimmed);
                                    String host;
                                    boolean valid;
                                    // Accepted only when the scheme is http or https, ignoring
                                    // case, and the host is non-blank. A parse exception counts as
                                    // a rejection.
                                    if ((StringsKt.equals(uri.getScheme(), "http", true)
                                            || StringsKt.equals(uri.getScheme(), "https", true))
                                            && (host = uri.getHost()) != null && !StringsKt.isBlank(host)) {
                                        valid = true;
                                    } else {
                                        valid = false;
                                    }
                                    isWebUrl = valid;
                                } catch (Throwable th) {
                                    isWebUrl = ResultKt.createFailure(th);
                                }
                                Boolean fallback = Boolean.FALSE;
                                if ((Boolean) (isWebUrl instanceof Result.Failure ? fallback : isWebUrl)) {
                                    logo = trimmed;
                                }
                            }
                        }
                        if (logo != null) {
                            favoriteResult = logo;
                        }
                        response13 = favoritesApi13.executeRequest("/api/favorites/", "POST", accountToken,
                                new JSONObject().put("content_type", "podcast")
                                .put("content_id", String.valueOf(podcastItem.id)).put("title", podcastTitle)
                                .put("logo", favoriteResult));
                        if (!(response13 instanceof Result.Failure)) {
                            JSONObject json = (JSONObject) response13;
                            String optString = json.optString("favorite_id");
                            favoriteResult = optString;
                            // The id is read from favorite_id, else from id. If both are blank, an
                            // IllegalArgumentException leaves through the outer rethrow rather
                            // than the error dispatch.
                            if (StringsKt.isBlank(optString)) {
                                optString = json.optString("id");
                                favoriteResult = optString;
                            }
                            Intrinsics.checkNotNull(favoriteResult);
                            if (StringsKt.isBlank(optString)) {
                                throw new IllegalArgumentException("Identifiant du favori podcast absent.");
                            }
                        } else {
                            favoriteResult = response13;
                        }
                    } else {
                        // On a successful removal, favoriteResult stays the empty string, so the
                        // UI task receives "" as the new id.
                        response13 = podcastBrowser.favoritesApi.removeFavorite(podcastBrowser.languageName, existingFavoriteId);
                        if (response13 instanceof Result.Failure) {
                            favoriteResult = response13;
                        }
                    }
                    // Non-null only when a request failed.
                    Throwable th4 = N1.Result.exceptionOrNull(favoriteResult);
                    if (th4 == null) {
                        String newFavoriteId = (String) favoriteResult;
                        podcastBrowser.activity.runOnUiThread(
                                new app.ui.DispatchTask(podcastBrowser, podcastItem, existingFavoriteId, newFavoriteId, 11));
                    } else {
                        podcastBrowser.activity.runOnUiThread(new DispatchTask(podcastBrowser, podcastItem, th4, 20));
                    }
                    break;
                }
                // Reads the parental control status and converts it to a ParentalControlStatus. It
                // posts the status or the failure, along with the strings from argument and extra.
                case 14: {
                    ActivityHost activityHost = (ActivityHost) this.receiver;
                    ApiClient hostApi = activityHost.apiClient;
                    Object readStatus = hostApi.executeRequest("/api/accounts/parental-control/status/", "GET",
                            activityHost.accountKey, null);
                    if (!(readStatus instanceof Result.Failure)) {
                        JSONObject readStatus2 = (JSONObject) readStatus;
                        // The flags may sit in a nested parental_control object or at the top
                        // level.
                        JSONObject optJSONObject2 = readStatus2.optJSONObject("parental_control");
                        if (optJSONObject2 != null) {
                            readStatus2 = optJSONObject2;
                        }
                        // Each flag is read from either of two keys, as resolved by firstBoolean.
                        boolean enabled = ApiClient.firstBoolean(readStatus2, "enabled", "parental_control_enabled");
                        boolean configured = ApiClient.firstBoolean(readStatus2, "configured", "parental_control_configured");
                        boolean required = ApiClient.firstBoolean(readStatus2, "required", "parental_control_required");
                        readStatus = new ParentalControlStatus(enabled, configured, required);
                    }
                    String str = (String) this.argument;
                    String extraText = (String) this.extra;
                    app.ui.DispatchTask statusTask = new app.ui.DispatchTask(activityHost, readStatus, str, extraText, 12);
                    activityHost.activity.runOnUiThread(statusTask);
                    break;
                }
                // Runs the CoroutineTask in receiver synchronously and expects an N1.Result back,
                // which is what kind 16 returns. It then posts the result's value with the
                // TextView from extra.
                case 15: {
                    Object readStatus3 = ((N1.Result) ((CoroutineTask) this.receiver).invoke()).value;
                    ActivityHost activityHost2 = (ActivityHost) this.argument;
                    Activity activity2 = activityHost2.activity;
                    TextView textView = (TextView) this.extra;
                    activity2.runOnUiThread(new DispatchTask(readStatus3, textView, activityHost2, 22));
                    break;
                }
                // Renames the profile in extra through a PATCH request. It returns an N1.Result
                // holding Unit on success or the failure otherwise.
                case 16: {
                    ActivityHost activityHost3 = (ActivityHost) this.receiver;
                    ApiClient profileApi = activityHost3.apiClient;
                    String profileId16 = ((ProfileInfo) this.extra).id;
                    String accountKey = activityHost3.accountKey;
                    String name = (String) this.argument;
                    JSONObject payload16 = new JSONObject().put("name", name);
                    Object status = profileApi.executeRequest(
                            ViewHelpers.joinStrings("/api/accounts/profiles/", Uri.encode(profileId16), "/"), "PATCH",
                            accountKey, payload16);
                    if (!(status instanceof Result.Failure)) {
                        JSONObject statusCode = (JSONObject) status;
                        // The updated profile may be under profile, under active_profile, or be
                        // the response itself.
                        JSONObject optJSONObject3 = statusCode.optJSONObject("profile");
                        if (optJSONObject3 == null) {
                            optJSONObject3 = statusCode.optJSONObject("active_profile");
                        }
                        status = ApiClient.parseProfile(optJSONObject3 != null ? optJSONObject3 : statusCode);
                        // A profile that cannot be parsed throws, and the exception escapes
                        // through sneakyThrow instead of being returned as a failure.
                        if (status == null) {
                            throw new IllegalArgumentException("Profil invalide");
                        }
                    }
                    // The parsed profile is discarded, so callers learn only success or failure.
                    if (!(status instanceof Result.Failure)) {
                        status = unit;
                    }
                    return new N1.Result(status);
                }
                // The dialog in receiver's l field must already be set. After dismissing it, the
                // trimmed text of the EditText in extra is passed to the handler in argument.
                case 17: {
                    Object dialog = ((c2.n_2) this.receiver).l;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    ((AlertDialog) dialog).dismiss();
                    String command = StringsKt.trim(((EditText) this.extra).getText().toString()).toString();
                    ((PlaybackCommandHandler) this.argument).b(command);
                    break;
                }
                // Adds or removes a radio station favorite. Unlike the podcast case, no length
                // limit applies to the logo, and the logo key is omitted when the URL is missing
                // or rejected.
                case 18: {
                    RadioStation station = (RadioStation) this.extra;
                    RadioPanel radioPanel = (RadioPanel) this.receiver;
                    String existingId = (String) this.argument;
                    Object favoriteOutcome;
                    if (existingId == null) {
                        ApiClient apiClient2 = radioPanel.favoritesApi;
                        long j = station.stationId;
                        String openProvider = radioPanel.title;
                        String stationName = station.stationName;
                        JSONObject payload = new JSONObject().put("content_type", "radio")
                                .put("content_id", String.valueOf(j)).put("title", stationName);
                        String str8 = station.logoUrl;
                        if (str8 != null) {
                            String trim = StringsKt.trim(str8).toString();
                            if (trim != null) {
                                Object isWebUrl;
                                try {
                                    Uri uri = Uri.parse(trim);
                                    String host;
                                    boolean valid;
                                    if ((StringsKt.equals(uri.getScheme(), "http", true)
                                            || StringsKt.equals(uri.getScheme(), "https", true))
                                            && (host = uri.getHost()) != null && !StringsKt.isBlank(host)) {
                                        valid = true;
                                    } else {
                                        valid = false;
                                    }
                                    isWebUrl = valid;
                                } catch (Throwable th) {
                                    isWebUrl = ResultKt.createFailure(th);
                                }
                                Boolean fallback = Boolean.FALSE;
                                // Rejected URLs are set to null, so the logo key is left out of
                                // the payload.
                                if (!(Boolean) (isWebUrl instanceof Result.Failure ? fallback : isWebUrl)) {
                                    trim = null;
                                }
                                if (trim != null) {
                                    payload.put("logo", trim);
                                }
                            }
                        }
                        favoriteOutcome = apiClient2.executeRequest("/api/favorites/", "POST", openProvider, payload);
                        if (!(favoriteOutcome instanceof Result.Failure)) {
                            JSONObject statusCode2 = (JSONObject) favoriteOutcome;
                            String optString2 = statusCode2.optString("favorite_id");
                            // Uses the same favorite_id-then-id fallback as the podcast case, and
                            // a blank result throws.
                            if (StringsKt.isBlank(optString2)) {
                                optString2 = statusCode2.optString("id");
                                favoriteOutcome = optString2;
                            } else {
                                favoriteOutcome = optString2;
                            }
                            Intrinsics.checkNotNull(favoriteOutcome);
                            if (StringsKt.isBlank(optString2)) {
                                throw new IllegalArgumentException("Identifiant du favori radio absent.");
                            }
                        }
                    } else {
                        // On a successful removal, the outcome becomes the existing id. A failure
                        // passes through as is, and the UI task receives both the outcome and the
                        // existing id.
                        favoriteOutcome = radioPanel.favoritesApi.removeFavorite(radioPanel.title, existingId);
                        if (!(favoriteOutcome instanceof Result.Failure)) {
                            favoriteOutcome = existingId;
                        }
                    }
                    radioPanel.activity.runOnUiThread(new app.ui.DispatchTask(radioPanel, station, favoriteOutcome, existingId, 15));
                    break;
                }
                default: {
                    // Every kind outside 0 to 18 lands here. The cleaner must be set, otherwise
                    // checkNotNull throws.
                    CertificateChainCleaner cleaner = ((CertificatePinner) this.receiver).getCertificateChainCleaner$okhttp();
                    Intrinsics.checkNotNull(cleaner);
                    // Cleans the peer certificates from the Handshake in argument for the host of
                    // the Address in extra, and returns the cleaned list.
                    List certificates = ((Handshake) this.argument).peerCertificates();
                    return cleaner.clean(certificates, ((Address) this.extra).url().host());
                }
            }
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
        // Reached by every branch that ends with break. Branches with their own return skip it.
        return unit;
    }

    // Rethrows any throwable unchanged, including checked ones
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat any throwable as unchecked, so nothing
        // gets wrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and that outer throw is never reached.
        throw (T) thrown;
    }
}
