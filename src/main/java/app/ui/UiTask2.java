/*
 * Applies the result of an earlier request, with kind selecting one of ten handlers and owner,
 * first and second holding that handler's objects. All kinds except 0 first check token against
 * the owner's current request and drop the result when it no longer matches, so a late reply
 * cannot overwrite a newer one. Kind 0 unhides a category in LocalStore and calls
 * buildSettingsScreen for the hidden section; kind 1 retries a stream; kinds 2 and 3 handle
 * audiobook categories; 4 to 6 music library results; 7 a podcast stream error; 8 and the default
 * radio regions.
 */
package app.ui;

import app.emoji.ViewHelpers;
import app.model.ApiErrorException;
import app.model.Category;
import app.model.HomeContentItem;
import app.model.MusicTrack;
import app.model.PodcastEpisode;
import app.model.RadioCategory;
import app.model.RadioCountry;
import app.model.RadioPage;
import M.F_2;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;
import app.ui2.AudiobookBrowser;
import app.ui2.EpisodeClickListener2;
import app.ui2.MusicLibraryView;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import app.ui2.SetNameAction;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import c2.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UiTask2 implements Runnable
{
    /**
     * Selects the run branch 0 to 8, with any other value taking the radio-region error path.
     */
    public final int kind;
    public final Object owner;
    /**
     * Request serial captured when the work started; each owner compares it with its live counter,
     * so only the newest request's result is applied.
     */
    public final int token;
    /**
     * first and second change type with kind, for example content type and Category for kind 0,
     * language and RadioPage for kind 2.
     */
    public final Object first;
    public final Object second;

    /**
     * General form for kinds without a dedicated constructor; the argument order is token, kind,
     * owner, first, second.
     */
    public UiTask2(final int token, final int kind, final Object owner, final Object first, final Object second) {
        this.kind = kind;
        this.owner = owner;
        this.token = token;
        this.first = first;
        this.second = second;
    }

    /**
     * second comes before first in the parameter list, so callers pass the payload or error ahead
     * of the language string.
     */
    public UiTask2(final AudiobookBrowser browser, final int token, final Object second, final String first, final int kind) {
        this.kind = kind;
        this.owner = browser;
        this.token = token;
        this.second = second;
        this.first = first;
    }

    /**
     * Always kind 0; CategoryTask posts this form after a successful category update.
     */
    public UiTask2(final MainActivity activity, final String contentType, final Category category, final int token) {
        this.kind = 0;
        this.owner = activity;
        this.first = contentType;
        this.second = category;
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    final MainActivity activity = (MainActivity) this.owner;
                    Intrinsics.e("this$0", activity);
                    final String contentType = (String) this.first;
                    Intrinsics.e("$contentType", contentType);
                    final Category category = (Category) this.second;
                    Intrinsics.e("$category", category);
                    final LocalStore store = activity.store;
                    if (store == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    final String id = category.id;
                    Intrinsics.e("categoryId", id);
                    // Filtering by id drops every entry with that id while the rest keep their
                    // order.
                    final ArrayList<Category> hiddenCategories = store.getHiddenCategories(contentType);
                    final ArrayList<Category> list = new ArrayList<>();
                    for (final Category next : hiddenCategories) {
                        if (!Intrinsics.areEqual(next.id, id)) {
                            list.add(next);
                        }
                    }
                    // The remaining list is rewritten in full as JSON: null icon, banner and
                    // background become empty strings, a null count leaves the key out, and
                    // because JSONObject.put with a null value removes the key, a null color is
                    // left out too.
                    final JSONArray array = new JSONArray();
                    for (final Category item : list) {
                        final JSONObject base = new JSONObject().put("id", item.id).put("name", item.name);
                        String icon;
                        if ((icon = item.icon) == null) {
                            icon = "";
                        }
                        final JSONObject withIcon = base.put("icon", icon);
                        String banner;
                        if ((banner = item.banner) == null) {
                            banner = "";
                        }
                        final JSONObject withBanner = withIcon.put("banner", banner);
                        String background;
                        if ((background = item.background) == null) {
                            background = "";
                        }
                        final JSONObject full = withBanner.put("background", background).put("color", item.color).put("is_featured", item.isFeatured);
                        final Number count = item.count;
                        if (count != null) {
                            full.put("count", count.intValue());
                        }
                        array.put(full);
                    }
                    final SharedPreferences.Editor edit = ((SharedPreferences) store.storage).edit();
                    final StringBuilder sb = new StringBuilder();
                    sb.append("hidden_");
                    sb.append(contentType);
                    sb.append("_categories");
                    // For contentType "vod" the base key is "hidden_vod_categories", which goes
                    // through getProfileScopedKey before the JSON string is saved with apply.
                    edit.putString(store.getProfileScopedKey(sb.toString()), array.toString()).apply();
                    // Live categories are cleared from the pending-hidden state by id alone, other
                    // types by type and id.
                    if (contentType.equals("live")) {
                        final LocalStore liveStore = activity.store;
                        if (liveStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        liveStore.removePendingHiddenLiveCategory(id);
                    }
                    else {
                        final LocalStore otherStore = activity.store;
                        if (otherStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        otherStore.removePendingHiddenCategory(contentType, id);
                    }
                    // Called only after the store writes, with the "hidden" section, the content
                    // type and the token from the request.
                    MainActivity.buildSettingsScreen(activity, "hidden", contentType, this.token, 17);
                    return;
                }
                case 1: {
                    final StreamPlayer streamPlayer = (StreamPlayer) this.owner;
                    Intrinsics.e("this$0", streamPlayer);
                    final String key = (String) this.first;
                    Intrinsics.e("$key", key);
                    final String url = (String) this.second;
                    Intrinsics.e("$url", url);
                    final F_2 controller = streamPlayer.player;
                    // With no player object the task does nothing.
                    if (controller != null) {
                        // isCurrent needs the generation, the key and the url all to match, so a
                        // retry scheduled for an older stream or a changed url is ignored.
                        final int requestGeneration = streamPlayer.requestGeneration;
                        int isCurrent;
                        if (this.token == requestGeneration && Intrinsics.areEqual(streamPlayer.activeKey, key) && Intrinsics.areEqual(streamPlayer.activeUrl, url)) {
                            isCurrent = 1;
                        }
                        else {
                            isCurrent = 0;
                        }
                        int isStalled;
                        if (controller.n() == 1 || controller.n() == 2) {
                            isStalled = 1;
                        }
                        else {
                            isStalled = 0;
                        }
                        // Retry only while this request is still the active one and playback is idle or buffering.
                        if (isCurrent != 0 && isStalled != 0) {
                            streamPlayer.retryPlayback();
                        }
                    }
                    return;
                }
                case 2: {
                    final AudiobookBrowser browser = (AudiobookBrowser) this.owner;
                    Intrinsics.e("this$0", browser);
                    final RadioPage page = (RadioPage) this.second;
                    final String language = (String) this.first;
                    Intrinsics.e("$language", language);
                    // A released browser or a newer requestSerial drops the page before the
                    // categories list is touched.
                    if (browser.released || this.token != browser.requestSerial) {
                        return;
                    }
                    final ArrayList<RadioCategory> categories = browser.categories;
                    // The list is cleared and refilled, so it holds only this page; duplicates are
                    // removed by id keeping the first, so ids [5, 7, 5] become [5, 7].
                    categories.clear();
                    final HashSet<Object> set = new HashSet<Object>();
                    final ArrayList<RadioCategory> uniqueResults = new ArrayList<RadioCategory>();
                    for (final Object next : page.results) {
                        if (set.add(((RadioCategory) next).id)) {
                            uniqueResults.add((RadioCategory) next);
                        }
                    }
                    categories.addAll(uniqueResults);

                    final LocalStore cacheStore = browser.cacheStore;
                    cacheStore.getClass();
                    Intrinsics.e("items", categories);
                    // A language that normalizes to null falls back to "fr", giving the cache key
                    // "audiobook_categories_fr", which buildProfileKey combines with userId.
                    String normalizeLanguageCode = LocalStore.normalizeLanguage(language);
                    if (normalizeLanguageCode == null) {
                        normalizeLanguageCode = "fr";
                    }
                    final String profileKey = LocalStore.buildProfileKey(
                            browser.userId, "audiobook_categories_".concat(normalizeLanguageCode));
                    final JSONArray array = new JSONArray();
                    final HashSet<Object> seenIds = new HashSet<Object>();
                    final ArrayList<RadioCategory> uniqueCategories = new ArrayList<RadioCategory>();
                    for (final RadioCategory next : categories) {
                        if (seenIds.add(next.id)) {
                            uniqueCategories.add(next);
                        }
                    }
                    for (final RadioCategory category : uniqueCategories) {
                        final JSONObject entry = new JSONObject().put("id", category.id).put("name", category.name).put("slug", category.slug);
                        Object parent;
                        // A null parent is written as JSONObject.NULL so the key stays present
                        // with a JSON null, whereas put with null would remove it.
                        if ((parent = category.parent) == null) {
                            parent = JSONObject.NULL;
                        }
                        array.put(entry.put("parent", parent));
                    }
                    ((SharedPreferences) cacheStore.storage).edit()
                            .putString(profileKey, array.toString()).putLong(ViewHelpers.concat(profileKey, "_saved_at"), System.currentTimeMillis()).apply();

                    // The list and a "<key>_saved_at" timestamp are saved through one editor
                    // before showCategoryGrid is called.
                    browser.showCategoryGrid();
                    return;
                }
                case 3: {
                    final AudiobookBrowser browser = (AudiobookBrowser) this.owner;
                    Intrinsics.e("this$0", browser);
                    final Throwable error = (Throwable) this.second;
                    final String language = (String) this.first;
                    Intrinsics.e("$language", language);
                    if (browser.released || this.token != browser.requestSerial) {
                        return;
                    }
                    // The error, with a retry action for the same language, is shown only when no
                    // categories are loaded; if earlier categories exist the error is dropped.
                    if (browser.categories.isEmpty()) {
                        final SetNameAction retry = new SetNameAction(browser, language, 0);
                        AudiobookBrowser.showError(browser, error, retry);
                    }
                    return;
                }
                case 4: {
                    final MusicLibraryView libraryView = (MusicLibraryView) this.owner;
                    Intrinsics.e("this$0", libraryView);
                    final Throwable error = (Throwable) this.second;
                    // Applies only if the view is not released, the artist request id matches and
                    // the category the request was for is still selected; the loading flag is
                    // cleared before the error is shown.
                    if (!libraryView.released && this.token == libraryView.artistRequestId && Intrinsics.areEqual(libraryView.selectedCategoryId, (Long) this.first)) {
                        libraryView.artistsLoading = false;
                        MusicLibraryView.showError(libraryView, error);
                        return;
                    }
                    return;
                }
                case 5: {
                    final MusicLibraryView libraryView = (MusicLibraryView) this.owner;
                    Intrinsics.e("this$0", libraryView);
                    final MusicTrack track = (MusicTrack) this.first;
                    final HomeContentItem item = (HomeContentItem) this.second;
                    Intrinsics.e("$item", item);
                    // The single track replaces the queue and the favorites, no-tracks and album
                    // state are reset before rendering, so index 0 in playTrack is this track.
                    if (MusicLibraryView.isCurrentRequest(libraryView, this.token)) {
                        libraryView.favoritesMode = false;
                        libraryView.noTracksRequested = false;
                        libraryView.selectedAlbum = null;
                        libraryView.queue.clear();
                        libraryView.queue.add(track);
                        libraryView.prefetchedCover = new N1.b_2(track.id, item.logo);
                        libraryView.renderTracks(null);
                        int position = item.position;
                        int duration = item.duration;
                        // Start over when the saved position is within the last two seconds.
                        if (duration > 0) {
                            // With duration 180 and position 179 the threshold is 178, so play
                            // starts at 0; position 100 is kept; a duration of 0 or less skips the
                            // check.
                            duration -= 2;
                            if (position >= duration) {
                                position = 0;
                            }
                        }
                        libraryView.playTrack(0, position);
                        return;
                    }
                    return;
                }
                case 6: {
                    final MusicLibraryView libraryView = (MusicLibraryView) this.owner;
                    Intrinsics.e("this$0", libraryView);
                    final String searchQuery = (String) this.first;
                    final Throwable error = (Throwable) this.second;
                    // Besides the request check, the view must still be in search mode with the
                    // same query, so an error for an older query is not shown.
                    if (MusicLibraryView.isCurrentRequest(libraryView, this.token) && libraryView.searchMode && Intrinsics.areEqual(libraryView.searchQuery, searchQuery)) {
                        libraryView.searchLoading = false;
                        MusicLibraryView.showError(libraryView, error);
                        return;
                    }
                    return;
                }
                case 7: {
                    final PodcastBrowser browser = (PodcastBrowser) this.owner;
                    Intrinsics.e("this$0", browser);
                    final Throwable error = (Throwable) this.first;
                    final PodcastEpisode episode = (PodcastEpisode) this.second;
                    Intrinsics.e("$episode", episode);
                    // Applies only while no episode cursor work is busy and the stream request
                    // still matches.
                    if (!browser.episodeCursorBusy && this.token == browser.streamRequest) {
                        PodcastBrowser.handleApiError(browser, error);
                        final TextView playerSubtitle = browser.playerSubtitle;
                        if (playerSubtitle != null) {
                            // A 503 ApiErrorException gets a fixed string resource; every other
                            // error uses PodcastBrowser.errorMessage.
                            if (error instanceof ApiErrorException && ((ApiErrorException) error).status == 503) {
                                playerSubtitle.setText(browser.activity.getString(2131624379));
                            }
                            else {
                                playerSubtitle.setText(PodcastBrowser.errorMessage(browser, error));
                            }
                            final TextView playPauseButton = browser.playPauseButton;
                            if (playPauseButton != null) {
                                // The play/pause button's text changes and its click listener
                                // becomes an EpisodeClickListener2 for the same episode, before
                                // the episode highlights are refreshed.
                                playPauseButton.setText("\u21bb");
                                final View retryButton = browser.playPauseButton;
                                if (retryButton != null) {
                                    retryButton.setOnClickListener(new EpisodeClickListener2(browser, episode, 1));
                                    browser.refreshEpisodeHighlights();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("playPauseButton");
                                throw null;
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("playPauseButton");
                                throw null;
                            }
                        }
                        // Reached when playerSubtitle is null; a null playPauseButton ends the
                        // same way, so this path needs both views.
                        Intrinsics.throwUninitializedPropertyAccessException("playerSubtitle");
                        throw null;
                    }
                    return;
                }
                case 8: {
                    final RadioPanel panel = (RadioPanel) this.owner;
                    Intrinsics.e("this$0", panel);
                    final RadioCountry radioCountry = (RadioCountry) this.first;
                    final List regions = (List) this.second;
                    if (!RadioPanel.isCurrentRequest(panel, this.token)) {
                        return;
                    }
                    final RadioCountry selectedCountry = panel.selectedCountry;
                    String code;
                    if (selectedCountry != null) {
                        code = selectedCountry.code;
                    }
                    else {
                        code = null;
                    }
                    // The reply is applied only while the panel's selected country still has the
                    // reply's code, so switching countries mid-request discards it.
                    if (Intrinsics.areEqual(code, radioCountry.code)) {
                        panel.regions.clear();
                        panel.regions.addAll(regions);
                        panel.rebuildRegionsList();
                        // With no regions the panel goes straight to the country's stations and
                        // calls loadStations for that country.
                        if (regions.isEmpty()) {
                            panel.showStations(radioCountry.name);
                            panel.loadStations(radioCountry, null, true, null);
                            return;
                        }
                        panel.showRegions();
                        return;
                    }
                    return;
                }
                default: {
                    final RadioPanel panel = (RadioPanel) this.owner;
                    Intrinsics.e("this$0", panel);
                    final RadioCountry radioCountry = (RadioCountry) this.first;
                    final Throwable error = (Throwable) this.second;
                    if (!RadioPanel.isCurrentRequest(panel, this.token)) {
                        return;
                    }
                    final RadioCountry selectedCountry = panel.selectedCountry;
                    String code;
                    if (selectedCountry != null) {
                        code = selectedCountry.code;
                    }
                    else {
                        code = null;
                    }
                    // Unlike kind 8, this path also requires the panel not to be released.
                    if (Intrinsics.areEqual(code, radioCountry.code) && !panel.released) {
                        // A 401 ApiErrorException only invokes dismissListener; any other error
                        // clears the regions and loads the country's stations, matching the
                        // empty-region path of kind 8.
                        if (error instanceof ApiErrorException && ((ApiErrorException) error).status == 401) {
                            panel.dismissListener.invoke();
                            return;
                        }
                        panel.regions.clear();
                        panel.rebuildRegionsList();
                        panel.showStations(radioCountry.name);
                        panel.loadStations(radioCountry, null, true, null);
                    }
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
