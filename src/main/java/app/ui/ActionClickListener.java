/*
 * Handles a click in one of five ways, chosen by the mode fixed at construction, with the four
 * Object slots holding that mode's collaborators and cast back to their real types in onClick.
 * Modes 0 and 1 both dismiss a popup first. Mode 0 shows a PIN dialog for switching to another
 * profile, and mode 1 shows the profile list, asking for the parental PIN first while a kids
 * profile is active. Mode 2 hands off to AuthScreen.submitRecovery. Mode 3 applies, stores and
 * redisplays a catalog sort order, and any other mode opens a home-screen item according to its
 * content type. Each slot must hold the type its mode casts to, or onClick throws
 * ClassCastException.
 */
package app.ui;

import app.collection.ListUtils;
import app.model.Category;
import app.model.HomeContentItem;
import app.model.ProfileInfo;
import app.model.RadioStation;
import app.model.StreamItem;
import app.prefs.LocalStore;
import app.ui.login.AuthScreen;
import app.ui2.BrowseScreen;
import app.ui2.HomeScreen;
import app.ui2.SortOrder;
import app.util.StringUtils2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; any value other than 0 to 3 falls to the home-item branch.
     */
    public final int mode;
    public final Object target;
    public final Object owner;
    public final Object label;
    public final Object data;

    /**
     * Mode 1: target is the popup to dismiss, owner the activity, label the text passed to the PIN
     * dialog, and data the profile list.
     */
    public ActionClickListener(PopupWindow popup, MainActivity activity, String profileName, List profiles) {
        this.mode = 1;
        this.target = popup;
        this.owner = activity;
        this.label = profileName;
        this.data = profiles;
    }

    /**
     * Mode 2: the callback is stored in owner and the confirmation view in label, and onClick
     * passes them back in the order submitRecovery takes them.
     */
    public ActionClickListener(EditText emailInput, AuthScreen authScreen, Function2 statusCallback, TextView confirmView) {
        this.mode = 2;
        this.target = emailInput;
        this.data = authScreen;
        this.owner = (Lambda) statusCallback;
        this.label = confirmView;
    }

    /**
     * Arguments arrive in target, data, owner, label order, which differs from the field order;
     * callers for modes 0 and 3 and for the default mode must pass objects matching that mode's
     * casts in onClick.
     */
    public ActionClickListener(Object target, Object data, Object owner, Object label, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        Object found = null;
        switch (this.mode) {
            case 0: {
                int flags = MainActivity.defaultFlags;
                PopupWindow popupWindow = (PopupWindow) this.target;
                ProfileInfo profile = (ProfileInfo) this.data;
                MainActivity activity = (MainActivity) this.owner;
                String label = (String) this.label;
                // The popup is closed before any check, so it disappears even when the chosen
                // profile is already active and nothing else happens.
                popupWindow.dismiss();
                LocalStore store = activity.store;
                // A null store on the activity throws an uninitialized-property exception instead
                // of continuing.
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                String activeProfileId = store.getActiveProfileId();
                // Choosing the profile that is already active does nothing more; only a different
                // profile leads to a PIN dialog.
                if (!profile.id.equals(activeProfileId)) {
                    LocalStore currentStore = activity.store;
                    if (currentStore != null) {
                        // With a kids profile active, the dialog gets the parental PIN title and a
                        // StoreLoadTask built with mode 1; otherwise the two-argument
                        // showPinDialog receives the profile directly.
                        if (currentStore.isActiveProfileKids()) {
                            StoreLoadTask storeLoadTask = new StoreLoadTask(activity, label, profile, 1);
                            String pinTitle = activity.getString(R.string.parental_pin_title);
                            activity.showPinDialog(label, pinTitle, storeLoadTask);
                            return;
                        }
                        activity.showPinDialog(label, profile);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                return;
            }
            case 1: {
                int flags = MainActivity.defaultFlags;
                PopupWindow popupWindow = (PopupWindow) this.target;
                MainActivity activity = (MainActivity) this.owner;
                String label = (String) this.label;
                List list = (List) this.data;
                popupWindow.dismiss();
                LocalStore store = activity.store;
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // With a kids profile active, the list is only reached through the parental PIN
                // dialog, which receives a LoadProfilesRef built with mode 1; otherwise the list
                // is shown at once.
                if (store.isActiveProfileKids()) {
                    LoadProfilesRef loadProfilesRef = new LoadProfilesRef(activity, list, 1);
                    String pinTitle = activity.getString(R.string.parental_pin_title);
                    activity.showPinDialog(label, pinTitle, loadProfilesRef);
                    return;
                }
                activity.showProfileSelection(list);
                return;
            }
            case 2:
                // Passes the four slots in the order the mode-2 constructor stored them: input,
                // screen, callback, confirmation view.
                AuthScreen.submitRecovery((EditText) this.target, (AuthScreen) this.data, (Function2) ((Lambda) this.owner), (TextView) this.label);
                return;
            case 3: {
                c2.BooleanRef busy = (c2.BooleanRef) this.target;
                BrowseScreen browseScreen = (BrowseScreen) this.data;
                SortOrder sortOrder = (SortOrder) this.owner;
                c2.n_2 popupRef = (c2.n_2) this.label;
                busy.k = true;
                // The category is looked up by browseScreen.selectedIndex; when none is found the
                // sort is neither applied nor stored, but the popup below is still dismissed.
                Category category = (Category) ListUtils.findById(browseScreen.items, browseScreen.selectedIndex);
                if (category != null) {
                    // focusIndex is captured before resetPaging and written back after it, so
                    // restoreFocus uses the index held before the reset.
                    int focusIndex = browseScreen.focusIndex;
                    browseScreen.resetPaging();
                    browseScreen.sortOrder = sortOrder;
                    String contentType = browseScreen.itemSource.contentType();
                    String name = sortOrder.name();
                    LocalStore store = browseScreen.store;
                    store.getClass();
                    ((SharedPreferences) store.storage).edit().putString(store.getProfileScopedKey("catalog_" + contentType + "_sort"), name).apply();
                    browseScreen.focusIndex = focusIndex;
                    List visibleItems = browseScreen.visibleItems;
                    // Runs after sortOrder is assigned, so applyCategory sees the new order when
                    // it processes visibleItems.
                    browseScreen.applyCategory(category, visibleItems, false, false);
                    browseScreen.restoreFocus(browseScreen.focusIndex);
                }
                // popupRef.l is dismissed on every path through this branch; if it is unset, an
                // uninitialized-property exception is thrown.
                Object popup = popupRef.l;
                if (popup != null) {
                    ((PopupWindow) popup).dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("popup");
                throw null;
            }
            default: {
                HomeContentItem item = (HomeContentItem) this.target;
                HomeScreen homeScreen = (HomeScreen) this.data;
                FrameLayout parentLayout = (FrameLayout) this.owner;
                FrameLayout itemLayout = (FrameLayout) this.label;
                String contentType = item.contentType;
                // Type checks run in a fixed order: game, live, radio, music track or music,
                // podcast, audiobook chapter, then series or anything else; the first match
                // decides the action.
                boolean isGame = StringUtils2.isType(contentType, "game");
                String contentId = item.contentId;
                if (isGame) {
                    // Game ids are lowercased with Locale.ROOT so matching does not depend on the
                    // device locale, e.g. "Snake" becomes "snake" and runs favouriteAction.
                    String gameId = contentId.toLowerCase(Locale.ROOT);
                    switch (gameId) {
                        case "online_checkers":
                            homeScreen.playerAction.invoke();
                            return;
                        case "space_invaders":
                            homeScreen.settingsAction.invoke();
                            return;
                        case "minesweeper":
                            homeScreen.helpAction.invoke();
                            return;
                        case "2048":
                            homeScreen.searchAction.invoke();
                            return;
                        case "snake":
                            homeScreen.favouriteAction.invoke();
                            return;
                        case "maze_chase":
                            homeScreen.profileAction.invoke();
                            return;
                        default:
                            break;
                    }
                    // Any game id not listed above, such as "tetris", ends up here with
                    // recordAction.
                    homeScreen.recordAction.invoke();
                    return;
                } else if (StringUtils2.isType(contentType, "live")) {
                    // Linear search over liveItems, comparing each id as a string with contentId;
                    // the first match goes to liveChannelSource, and with no match the click does
                    // nothing.
                    for (Object candidate : homeScreen.liveItems) {
                        if (Intrinsics.areEqual(String.valueOf(((StreamItem) candidate).id), contentId)) {
                            found = candidate;
                            break;
                        }
                    }
                    StreamItem streamItem = (StreamItem) found;
                    if (streamItem != null) {
                        homeScreen.liveChannelSource.invoke(streamItem);
                        return;
                    }
                    return;
                } else if (StringUtils2.isType(contentType, "radio")) {
                    // Same lookup for radio, keyed on stationId, with the match passed to
                    // focusTracker.
                    for (Object candidate : homeScreen.radioItems) {
                        if (Intrinsics.areEqual(String.valueOf(((RadioStation) candidate).stationId), contentId)) {
                            found = candidate;
                            break;
                        }
                    }
                    RadioStation radioStation = (RadioStation) found;
                    if (radioStation != null) {
                        homeScreen.focusTracker.invoke(radioStation);
                        return;
                    }
                    return;
                } else if (!StringUtils2.isType(contentType, "music_track") && !StringUtils2.isType(contentType, "music")) {
                    // Podcasts are recognised by HomeScreen.isPodcast rather than by the type
                    // string, and this check comes before the audiobook chapter check.
                    if (HomeScreen.isPodcast(item)) {
                        homeScreen.resumeState.invoke(item);
                        return;
                    } else if (StringUtils2.isType(contentType, "audiobook_chapter")) {
                        homeScreen.showResumeDialog(parentLayout, item, itemLayout, homeScreen.bookmarkAction);
                        return;
                    } else {
                        ContentOpenHandler contentOpenHandler = homeScreen.radioState;
                        // Series items open directly through radioState with FALSE; other items
                        // get the resume dialog, which receives radioState as its handler.
                        if (HomeScreen.isSeries(item)) {
                            contentOpenHandler.invoke(item, Boolean.FALSE);
                            return;
                        } else {
                            homeScreen.showResumeDialog(parentLayout, item, itemLayout, contentOpenHandler);
                            return;
                        }
                    }
                } else {
                    homeScreen.continueState.invoke(item);
                    return;
                }
            }
        }
    }
}
