/*
 * Builds and drives a music-library screen whose state lives in public fields: view references,
 * the loaded categories, artists, albums and tracks, the favorites map and the player state. Rows
 * of chips, cards and track rows are rebuilt from those lists. Each loading method raises a
 * per-list request counter and hands the work to a background job named by a string. A later call
 * can then outdate results from earlier ones, as isCurrentRequest checks for tracks. playTrack
 * resolves a cover, redraws the list and starts a stream job, and saveProgress writes history to
 * both HistoryStore and LocalStore. Favorites change locally at once, are queued as pending
 * actions, then pushed by syncPendingFavorites and folded into server lists by
 * mergePendingFavorites; search, favorites and the plain library are modes that onBack chooses
 * between.
 */
package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import app.audio.NotificationUpdater;
import app.catalog.HistoryEntry;
import app.catalog.HistoryStore;
import app.catalog.PendingFavoriteAction;
import app.model.ApiClient;
import app.model.ApiErrorException;
import app.model.HomeContentItem;
import app.model.LibraryApiClient;
import app.model.MusicAlbum;
import app.model.MusicCreator;
import app.model.RadioCategory;
import app.model.MusicFavoriteItem;
import app.model.MusicTrack;
import app.model.HistoryResume;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;
import app.ui.CoroutineTask;
import app.ui.ClickTaskListener;
import app.ui.DispatchRunnable2;
import app.ui.FocusRefRunnable;
import app.ui.BackgroundTask;
import app.ui.ItemSelectCallback;
import app.ui.ScreenExitAction;

public final class MusicLibraryView {
    /**
     * Raised by loadArtists only for a fresh load; a continuation page reuses the current value,
     * so its result still matches the list it extends.
     */
    public int artistRequestId;
    public TextView screenSubtitle;
    public int albumRequestId;
    public EditText searchInput;
    /**
     * Shared by every track-list source: album tracks, all tracks, search and the history lookup.
     * Resets and mode switches (resetTracks, resetSearch, openSearch, closeFavorites, closeSearch)
     * also raise it, so any track job started before them no longer passes isCurrentRequest.
     */
    public int trackRequestId;
    public TextView searchBackButton;
    /**
     * Raised on every playTrack call and handed to that call's LoadTask, so each stream job
     * carries the count that was current when it started.
     */
    public int streamRequestId;
    public int searchRequestId;
    public LinearLayout continueSection;
    /**
     * closeSearch removes this callback from mainHandler and clears it before leaving search mode.
     */
    public DispatchRunnable2 pendingSearch;
    public LinearLayout continueRow;
    /**
     * null stands for the "all" chip; loadArtists and loadAllTracks read it at call time as the
     * category filter.
     */
    public Long selectedCategoryId;
    public LinearLayout trackColumn;
    /**
     * null selects the "all" chip in renderArtistRow; loadAllTracks passes it to its job as the
     * artist filter.
     */
    public Long selectedArtistId;
    public TextView status;
    public MusicAlbum selectedAlbum;
    public LinearLayout playerBar;
    public FrameLayout focusAnchor;
    /**
     * renderTracks highlights the row whose id matches this track, and coverUrlFor returns
     * currentCoverUrl for it instead of searching again.
     */
    public MusicTrack currentTrack;
    public ImageView playerCover;
    public TextView playerTitle;
    /**
     * Row that the track list should focus; showFavoriteTracks, search and the reset methods set
     * it, and openSearch saves it for closeSearch.
     */
    public int trackFocusIndex;
    public TextView playerDetail;
    /**
     * Cover chosen by playTrack for currentTrack; coverUrlFor hands it back so history entries
     * reuse the cover shown in the player bar.
     */
    public String currentCoverUrl;
    public ProgressBar playerProgress;
    public boolean favoritesMode;
    public LoadingBarsView2 playerEqualizer;
    /**
     * While set, openSearch and closeFavorites do nothing, so a mode switch cannot start during a
     * panel animation begun by animatePanels.
     */
    public boolean panelAnimating;
    public TextView playPause;
    /**
     * Paging fields come in groups of three per list: the last loaded page, whether another page
     * exists, and a loading flag. A continuation (fresh == false) is refused while loading or when
     * hasMore is false, while a fresh load ignores both flags and starts again at page 1.
     */
    public int categoryPage;
    public FrameLayout overlayContainer;
    public boolean categoriesHasMore;
    public boolean categoriesLoading;
    public int artistPage;
    public boolean artistsHasMore;
    public boolean artistsLoading;
    public int albumPage;
    public boolean albumsHasMore;
    public boolean albumsLoading;
    public int tracksPage;
    public boolean tracksHasMore;
    public boolean tracksLoading;
    /**
     * playTrack uses this only when its k equals the id of the track being started, reading l as
     * the cover URL, and then clears it in every case.
     */
    public N1.b_2 prefetchedCover;
    /**
     * Passed as the completed flag when playTrack saves progress for the previous track, so a
     * finished track is stored with position equal to its duration.
     */
    public boolean playbackFinished;
    public StreamPlayer player;
    /**
     * Ensures toggleFavorite starts the "music-favorites-sync" job once per screen instance,
     * however many toggles follow.
     */
    public boolean favoritesSyncStarted;
    public boolean searchMode;
    public int searchPage;
    public boolean searchHasMore;
    public boolean searchLoading;
    /**
     * Snapshot taken by openSearch and consumed by closeSearch, which clears it; when it is null,
     * closeSearch falls back to a fresh library view.
     */
    public SearchReturnState searchReturnState;
    public LinearLayout categoryRow;
    public LinearLayout artistRow;
    public LinearLayout albumRow;
    public ScrollView categoryScrollView;
    public ScrollView artistScrollView;
    public ScrollView trackScrollView;
    public LinearLayout contentLayout;
    public LinearLayout categoryPanelView;
    public LinearLayout artistPanelView;
    public LinearLayout libraryPanelView;
    /**
     * Once set, isCurrentRequest rejects every track request and updateMediaNotification stops
     * showing the notification.
     */
    public boolean released;
    public TextView favoritesBackButton;
    public int categoryRequestId;
    public TextView screenTitle;
    public final Activity activity;
    public final LibraryApiClient mediaApi;
    public final ApiClient officialApi;
    public final String accountId;
    public final String profileKey;
    public final int loadLimit;
    public final boolean hasAudioService;
    public final boolean serviceEnabled;
    public final boolean canPlayAudio;
    public final boolean darkTheme;
    public final HomeContentItem resumeItem;
    public final ScreenExitAction onClose;
    public final ScreenExitAction onAuthExpired;
    public final Handler mainHandler;
    public final FrameLayout root;
    /**
     * These lists are untyped; by the casts below, categories hold RadioCategory, artists
     * MusicCreator, albums MusicAlbum and queue MusicTrack.
     */
    public final ArrayList categories;
    public final ArrayList artists;
    public final ArrayList albums;
    /**
     * Tracks currently listed and playable; row indexes, currentTrackIndex, trackFocusIndex and
     * the index argument of playTrack all refer to positions in this list.
     */
    public final ArrayList queue;
    /**
     * Holds MusicFavoriteItem entries. Cover, category and cached stream URL lookups search it by
     * contentId, and toggleFavorite inserts new favorites at position 0.
     */
    public final ArrayList libraryTracks;
    /**
     * HomeContentItem entries drawn by renderContinueRow; when it is empty, that method hides the
     * whole section.
     */
    public final ArrayList continueItems;
    /** Track id to favorite id ("pending:" prefix until the server confirms it). */
    public final LinkedHashMap favorites;
    public final HistoryStore historyStore;
    public final LocalStore database;
    /**
     * -1 means no track is playing; playRelative and replayCurrent then start from index 0, and
     * closeSearch sets it back to -1 when the current track is not in the restored list.
     */
    public int currentTrackIndex;
    public boolean allTracksMode;
    /** Last saved playback position (seconds) per track id. */
    public final LinkedHashMap resumePositions;
    /**
     * While true, an empty queue is drawn with no empty-state text, because nothing has been asked
     * for yet; every track loader clears it before starting.
     */
    public boolean noTracksRequested;
    public boolean autoFocusPending;
    /**
     * Trimmed query of the last fresh search; a continuation page is only fetched when the newly
     * trimmed text equals it.
     */
    public String searchQuery;
    public final TaskRunnable progressUpdater;

    /**
     * The lists, maps, handler and stores are created here. The defaults put the screen in
     * all-tracks mode with nothing requested and no current track.
     */
    public MusicLibraryView(Activity activity, LibraryApiClient mediaApi, ApiClient officialApi, String accountId,
            String profileKey, int loadLimit, boolean hasAudioService, boolean serviceEnabled, boolean canPlayAudio,
            boolean darkTheme, HomeContentItem resumeItem, ScreenExitAction onClose, ScreenExitAction onAuthExpired) {
        this.activity = activity;
        this.mediaApi = mediaApi;
        this.officialApi = officialApi;
        this.accountId = accountId;
        this.profileKey = profileKey;
        this.loadLimit = loadLimit;
        this.hasAudioService = hasAudioService;
        this.serviceEnabled = serviceEnabled;
        this.canPlayAudio = canPlayAudio;
        this.darkTheme = darkTheme;
        this.resumeItem = resumeItem;
        this.onClose = onClose;
        this.onAuthExpired = onAuthExpired;
        mainHandler = new Handler(Looper.getMainLooper());
        root = new FrameLayout(activity);
        categories = new ArrayList<>();
        artists = new ArrayList<>();
        albums = new ArrayList<>();
        queue = new ArrayList<>();
        libraryTracks = new ArrayList<>();
        continueItems = new ArrayList<>();
        favorites = new LinkedHashMap<>();
        historyStore = new HistoryStore(activity);
        database = new LocalStore(activity, 3);
        currentTrackIndex = -1;
        allTracksMode = true;
        resumePositions = new LinkedHashMap<>();
        noTracksRequested = true;
        autoFocusPending = true;
        searchQuery = "";
        progressUpdater = new TaskRunnable(4, this);
    }

    public static int secondaryTextColor() {
        // Gray shared by secondary labels, counts, durations and unselected chip text.
        return Color.rgb(157, 166, 183);
    }

    /** Bit 0 of the mask defaults focusSelected to false, bit 1 defaults scrollToId to null. */
    public static void renderArtistRow(MusicLibraryView screen, boolean focusSelected, Long scrollToId, int mask) {
        boolean focusSelectedChip = (mask & 1) != 0 ? false : focusSelected;
        Long targetId;
        if ((mask & 2) != 0) {
            targetId = null;
        } else {
            targetId = scrollToId;
        }
        // The scroll offset is read before the row is cleared, because removing every child can
        // reset it; on TV it is restored only when no chip gets focus.
        View scrollView = screen.artistScrollView;
        int scrollY;
        if (scrollView != null) {
            scrollY = scrollView.getScrollY();
        } else {
            scrollY = 0;
        }
        screen.artistRow.removeAllViews();
        // Holders whose l field is filled in the loop: selectedRef with the chip of the selected
        // artist, targetRef with the chip whose id equals targetId; the posted runnables read
        // them.
        c2.n_2 selectedRef = new c2.n_2(false);
        c2.n_2 targetRef = new c2.n_2(false);
        Activity activity = screen.activity;
        String allLabel = activity.getString(2131623968);
        // The first chip resets the artist filter. It counts as selected only while
        // selectedArtistId is null, so exactly one of it or an artist chip is highlighted.
        TextView allChip = screen.filterChip(allLabel, screen.selectedArtistId == null, null, new ScreenActionTask(screen, 3));
        screen.artistRow.addView(allChip);
        if (screen.selectedArtistId == null) {
            selectedRef.l = allChip;
        }
        int index = 0;
        for (Object item : screen.artists) {
            int next = index + 1;
            MusicCreator artist = (MusicCreator) item;
            int trackCount = artist.trackCount;
            String label = artist.name;
            // Only a positive trackCount is passed, with a separator and the number from
            // formatNumber, to A.u_2.p for the chip label; artists with zero tracks show only
            // their name.
            if (trackCount > 0) {
                label = A.u_2.p(label, " \u00b7 ", screen.formatNumber(trackCount));
            }
            Long selectedId = screen.selectedArtistId;
            long artistId = artist.id;
            TextView chip = screen.filterChip(label, selectedId != null && selectedId.longValue() == artistId,
                    new BackgroundTask(index, screen, artist, 4), new ItemSelectCallback(7, screen, artist));
            screen.artistRow.addView(chip);
            Long currentId = screen.selectedArtistId;
            if (currentId != null && currentId.longValue() == artistId) {
                selectedRef.l = chip;
            }
            if (targetId != null && targetId.longValue() == artistId) {
                targetRef.l = chip;
            }
            index = next;
        }
        // Three outcomes in order of precedence: an explicit scroll target gets focus, otherwise
        // the selected chip gets focus if asked, otherwise on TV the old scroll offset comes back.
        // For example, mask 3 clears both arguments, so only the scroll restore can happen.
        // Posting defers each action until the new children have been attached.
        if (targetId != null) {
            View target = (View) targetRef.l;
            if (target != null) {
                target.post(new FocusRefRunnable(targetRef, 6));
            }
        } else if (focusSelectedChip) {
            View selected = (View) selectedRef.l;
            if (selected != null) {
                selected.post(new FocusRefRunnable(selectedRef, 7));
            }
        } else if (ViewUtils.isTv(activity) && scrollY > 0) {
            screen.artistScrollView.post(new ScrollRunnable(screen, scrollY, 3));
        }
    }

    /** Bit 0 of the mask defaults focusSelected to false, bit 1 defaults scrollToId to null. */
    public static void renderCategoryRow(MusicLibraryView screen, boolean focusSelected, Long scrollToId, int mask) {
        // The favorites chip comes first, then the "all" chip, then one chip per category. When
        // favoritesMode is on and a category id also matches, that category chip is the last one
        // written to selectedRef, so it is the one focused.
        boolean focusSelectedChip = (mask & 1) != 0 ? false : focusSelected;
        Long targetId;
        if ((mask & 2) != 0) {
            targetId = null;
        } else {
            targetId = scrollToId;
        }
        View scrollView = screen.categoryScrollView;
        int scrollY;
        if (scrollView != null) {
            scrollY = scrollView.getScrollY();
        } else {
            scrollY = 0;
        }
        screen.categoryRow.removeAllViews();
        c2.n_2 selectedRef = new c2.n_2(false);
        c2.n_2 targetRef = new c2.n_2(false);
        Activity activity = screen.activity;
        String favoritesLabel = activity.getString(2131624159);
        TextView favoritesChip = screen.filterChip(favoritesLabel, screen.favoritesMode, null, new ScreenActionTask(screen, 5));
        screen.categoryRow.addView(favoritesChip);
        if (screen.favoritesMode) {
            selectedRef.l = favoritesChip;
        }
        String allLabel = activity.getString(2131623968);
        // The "all" chip is highlighted only outside favorites mode, so the favorites and "all"
        // chips are never selected together.
        TextView allChip = screen.filterChip(allLabel, !screen.favoritesMode && screen.selectedCategoryId == null, null,
                new ScreenActionTask(screen, 4));
        screen.categoryRow.addView(allChip);
        if (!screen.favoritesMode && screen.selectedCategoryId == null) {
            selectedRef.l = allChip;
        }
        int index = 0;
        for (Object item : screen.categories) {
            int next = index + 1;
            RadioCategory category = (RadioCategory) item;
            String label = category.name;
            Long selectedId = screen.selectedCategoryId;
            long categoryId = category.id;
            TextView chip = screen.filterChip(label, selectedId != null && selectedId.longValue() == categoryId,
                    new BackgroundTask(index, screen, category, 5), new ItemSelectCallback(8, screen, category));
            screen.categoryRow.addView(chip);
            Long currentId = screen.selectedCategoryId;
            if (currentId != null && currentId.longValue() == categoryId) {
                selectedRef.l = chip;
            }
            if (targetId != null && targetId.longValue() == categoryId) {
                targetRef.l = chip;
            }
            index = next;
        }
        if (targetId != null) {
            View target = (View) targetRef.l;
            if (target != null) {
                target.post(new FocusRefRunnable(targetRef, 8));
            }
        } else if (focusSelectedChip) {
            View selected = (View) selectedRef.l;
            if (selected != null) {
                selected.post(new FocusRefRunnable(selectedRef, 9));
            }
        } else if (ViewUtils.isTv(activity) && scrollY > 0) {
            // The category list restores its own offset with kind 0, whereas the artist row uses
            // kind 3, so each ScrollRunnable targets the matching scroll view.
            screen.categoryScrollView.post(new ScrollRunnable(screen, scrollY, 0));
        }
    }

    public static final void showError(MusicLibraryView screen, Throwable error) {
        // Status 401 hands control to onAuthExpired and shows no text. Any other error is written
        // to the status line, and nothing happens when that view has not been created yet.
        if (error instanceof ApiErrorException && ((ApiErrorException) error).status == 401) {
            screen.onAuthExpired.d();
        } else {
            TextView statusView = screen.status;
            if (statusView != null) {
                statusView.setText(screen.errorMessage(error));
            }
        }
    }

    public static final boolean isCurrentRequest(MusicLibraryView screen, int requestId) {
        // Both conditions are needed: a matching id from a screen that has since been released
        // must still be rejected.
        return !screen.released && requestId == screen.trackRequestId;
    }

    /** Applies locally pending favorite additions and removals on top of the server list. */
    public static final List mergePendingFavorites(MusicLibraryView screen, List remoteFavorites) {
        LocalStore database = screen.database;
        ArrayList pendingActions = database.getPendingFavoriteActions();
        // Only "music_track" actions are considered, so pending actions for other content types
        // never affect this list.
        ArrayList trackActions = new ArrayList<>();
        for (Object action : pendingActions) {
            if (Objects.equals(((PendingFavoriteAction) action).contentType, "music_track")) {
                trackActions.add(action);
            }
        }
        ArrayList removals = new ArrayList<>();
        for (Object action : trackActions) {
            if (((PendingFavoriteAction) action).action.equals("remove")) {
                removals.add(action);
            }
        }
        // Removed ids are stored as Long so that contains() below matches the boxed long contentId
        // of each favorite; an Integer key would never be equal to it.
        ArrayList removedIds = new ArrayList<>(O1.m_2.F(removals));
        for (PendingFavoriteAction action : (ArrayList<PendingFavoriteAction>) removals) {
            removedIds.add(Long.valueOf(action.contentId));
        }
        Set removedSet = O1.k_2.a0(removedIds);
        // Local favorites are indexed by contentId so their title, logo, category, track and
        // cached stream URL can fill gaps in the server entries and so pending additions can be
        // found.
        Iterable localFavorites = database.getMusicFavorites();
        int capacity = I2.b_2.s(O1.m_2.F(localFavorites));
        int size = capacity < 16 ? 16 : capacity;
        LinkedHashMap localById = new LinkedHashMap<>(size);
        for (Object favorite : localFavorites) {
            localById.put(((MusicFavoriteItem) favorite).contentId, favorite);
        }
        ArrayList kept = new ArrayList<>();
        Iterator iterator = remoteFavorites.iterator();
        while (iterator.hasNext()) {
            Object favorite = iterator.next();
            if (!removedSet.contains(((MusicFavoriteItem) favorite).contentId)) {
                kept.add(favorite);
            }
        }
        // Remote entries pass through O1.k_2.U with the same bound of 200 that toggleFavorite puts
        // on the favorites map, before the local data is merged in.
        Iterable limited = O1.k_2.U(200, kept);
        LinkedHashMap merged = new LinkedHashMap<>();
        for (Object favorite : limited) {
            merged.put(((MusicFavoriteItem) favorite).contentId, favorite);
        }
        // Gaps are filled from the local copy. A title for which j2.e_2.O holds takes the local
        // title, or "" when there is none; a null logo or category takes the local one. The track
        // and stream URL always come from the local entry, so server data never loses the cached
        // stream.
        for (Object item : merged.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            MusicFavoriteItem local = (MusicFavoriteItem) localById.get(entry.getKey());
            MusicFavoriteItem remote = (MusicFavoriteItem) entry.getValue();
            String title = remote.title;
            if (j2.e_2.O(title)) {
                if (local != null) {
                    title = local.title;
                } else {
                    title = null;
                }
                if (title == null) {
                    title = "";
                }
            }
            String coverUrl = remote.logo;
            if (coverUrl == null) {
                if (local != null) {
                    coverUrl = local.logo;
                } else {
                    coverUrl = null;
                }
            }
            String categoryId = remote.categoryId;
            if (categoryId == null) {
                if (local != null) {
                    categoryId = local.categoryId;
                } else {
                    categoryId = null;
                }
            }
            entry.setValue(MusicFavoriteItem.copy(remote, null, title, coverUrl, categoryId,
                    local != null ? local.track : null, local != null ? local.streamUrl : null, 3));
        }
        ArrayList additions = new ArrayList<>();
        for (Object action : trackActions) {
            if (((PendingFavoriteAction) action).action.equals("add")) {
                additions.add(action);
            }
        }
        // Pending additions come last. Replacing an existing key keeps its place in the
        // LinkedHashMap, while a new id goes to the end. For example, remote [5, 7] with a pending
        // removal of 7 and a pending addition of 9 present locally gives [5, 9].
        for (PendingFavoriteAction action : (ArrayList<PendingFavoriteAction>) additions) {
            MusicFavoriteItem favorite = (MusicFavoriteItem) localById.get((long) action.contentId);
            if (favorite != null) {
                merged.put(favorite.contentId, favorite);
            }
        }
        return O1.k_2.U(200, merged.values());
    }

    public static final void cacheStreamUrl(MusicLibraryView screen, MusicTrack track, String streamUrl) {
        // A stream URL for which j2.e_2.O holds is not cached. Otherwise the stored favorite with
        // the track's id is found, and the method returns without writing when the track is not a
        // favorite.
        if (!j2.e_2.O(streamUrl)) {
            LocalStore database = screen.database;
            Iterator iterator = database.getMusicFavorites().iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((MusicFavoriteItem) found).contentId != track.id);
            MusicFavoriteItem favorite = (MusicFavoriteItem) found;
            if (favorite == null) {
                return;
            }
            // The stored copy now carries the track and its stream URL, which lets playTrack skip
            // fetching a stream for this favorite; the DispatchTask then runs on the UI thread.
            MusicFavoriteItem updated = MusicFavoriteItem.copy(favorite, null, null, null, null, track, streamUrl, 31);
            database.addMusicFavorite(updated);
            app.emoji.DispatchTask task = new app.emoji.DispatchTask(screen, track, updated, 14);
            screen.activity.runOnUiThread(task);
        }
    }

    /** Sends queued favorite additions and removals to the server while the same account stays active. */
    public static final void syncPendingFavorites(MusicLibraryView screen) {
        try {
            LocalStore database = screen.database;
            // The active profile is read once here and compared again before each action; if it
            // changes mid-loop the method returns, leaving the rest of the queue for the next run.
            String activeAccount = database.getActiveProfileId();
            if (activeAccount != null) {
                ArrayList pendingActions = database.getPendingFavoriteActions();
                ArrayList trackActions = new ArrayList<>();
                for (Object action : pendingActions) {
                    if (Objects.equals(((PendingFavoriteAction) action).contentType, "music_track")) {
                        trackActions.add(action);
                    }
                }
                for (PendingFavoriteAction action : (ArrayList<PendingFavoriteAction>) trackActions) {
                    if (!Objects.equals(database.getActiveProfileId(), activeAccount)) {
                        return;
                    }
                    boolean isAdd = action.action.equals("add");
                    // result starts as N1.h_2.a and is replaced only by a failed response or by
                    // removeFavorite's return; the queue check at the end looks only at whether it
                    // is a Result.Failure.
                    Object result = N1.h_2.a;
                    String token = screen.accountId;
                    ApiClient api = screen.officialApi;
                    int contentId = action.contentId;
                    if (isAdd) {
                        long trackId = contentId;
                        String categoryId = action.categoryId;
                        String title = action.title;
                        // The add request sends the track id as a string, with its category and
                        // title, and an explicit JSON null backdrop.
                        JSONObject body = new JSONObject().put("content_type", "music_track")
                                .put("content_id", String.valueOf(trackId)).put("category_id", categoryId)
                                .put("title", title).put("backdrop", JSONObject.NULL);
                        String logoUrl = action.logo;
                        // A logo is sent only when it is non-null and j2.e_2.O does not hold for
                        // it; otherwise the key is left out of the body.
                        if (logoUrl != null) {
                            if (j2.e_2.O(logoUrl)) {
                                logoUrl = null;
                            }
                            if (logoUrl != null) {
                                body.put("logo", logoUrl);
                            }
                        }
                        Object response = api.request("/api/favorites/", "POST", token, body);
                        // A successful response is read for "favorite_id" and then "id". When both
                        // are missing, the exception leaves through the outer catch and ends the
                        // whole sync, so this action and every later one stay queued.
                        if (!(response instanceof kotlin.Result.Failure)) {
                            JSONObject json = (JSONObject) response;
                            String favoriteId = json.optString("favorite_id");
                            if (j2.e_2.O(favoriteId)) {
                                favoriteId = json.optString("id");
                            }
                            response = favoriteId;
                            if (j2.e_2.O(favoriteId)) {
                                throw new IllegalArgumentException("Identifiant du favori musical absent.");
                            }
                        }
                        boolean failed = response instanceof kotlin.Result.Failure;
                        if (!failed) {
                            String favoriteId = (String) response;
                            // The stored favorite, added earlier with a "pending:" id, is
                            // rewritten with the server's favoriteId, which later lets a removal
                            // use it without a lookup.
                            Iterator iterator = database.getMusicFavorites().iterator();
                            Object found;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (((MusicFavoriteItem) found).contentId != trackId);
                            MusicFavoriteItem favorite = (MusicFavoriteItem) found;
                            if (favorite != null) {
                                database.addMusicFavorite(
                                        MusicFavoriteItem.copy(favorite, favoriteId, null, null, null, null, null, 126));
                            }
                        }
                        if (failed) {
                            result = response;
                        }
                    } else {
                        String favoriteId = action.favoriteId;
                        Object lookup;
                        if (favoriteId != null) {
                            // A stored id with the "pending:" prefix was never confirmed by the
                            // server, so, as with a null id, the server id is looked up with
                            // findFavoriteId.
                            if (!j2.l_2.C(favoriteId, "pending:", false)) {
                                lookup = favoriteId;
                            } else {
                                lookup = null;
                            }
                            if (lookup == null) {
                                lookup = api.findFavoriteId(contentId, token, "music_track", activeAccount);
                            }
                        } else {
                            lookup = api.findFavoriteId(contentId, token, "music_track", activeAccount);
                        }
                        // A throwable from N1.d_2.a turns into a failed result through b1.E_2.k. A
                        // null id, or one for which j2.e_2.O holds, calls nothing and leaves
                        // result at its starting value.
                        Throwable error = N1.d_2.a(lookup);
                        if (error == null) {
                            String remoteId = (String) lookup;
                            if (remoteId != null && !j2.e_2.O(remoteId)) {
                                result = api.removeFavorite(token, remoteId);
                            }
                        } else {
                            result = b1.E_2.k(error);
                        }
                    }
                    // An action leaves the queue only when the result is not a Result.Failure. Otherwise it
                    // stays queued.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        database.removePendingFavoriteAction(action.id);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged through sneakyThrow, so it
            // reaches the caller without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static final LinearLayout createPanel(MusicLibraryView screen, boolean tight, boolean compact, int color) {
        Activity activity = screen.activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(1);
        int right = 13;
        int bottom = 9;
        // The tight flag wins over compact. Padding left/top/right/bottom in dp is 6/6/6/6 when
        // tight, 9/9/9/9 when compact, and 13/12/13/12 otherwise.
        int left = ViewUtils.dp(tight ? 6 : compact ? 9 : 13, activity);
        int top = ViewUtils.dp(tight ? 6 : compact ? 9 : 12, activity);
        if (tight) {
            right = 6;
        } else if (compact) {
            right = 9;
        }
        int rightPx = ViewUtils.dp(right, activity);
        if (tight) {
            bottom = 6;
        } else if (!compact) {
            bottom = 12;
        }
        layout.setPadding(left, top, rightPx, ViewUtils.dp(bottom, activity));
        // The stroke color 0 is a non-null Integer, so roundedBackground still sets a 1 dp stroke,
        // but it is fully transparent.
        layout.setBackground(screen.roundedBackground(color, ViewUtils.dp(16, activity), 0, 1));
        return layout;
    }

    public static void reloadAllTracks(MusicLibraryView screen, int mask) {
        // Bit 0 of the mask turns the call into a fresh load; focusFirst is always true here.
        screen.loadAllTracks((mask & 1) != 0, true);
    }

    public static void reloadArtists(MusicLibraryView screen, boolean fresh, int mask) {
        // Bit 0 forces a fresh load whatever fresh says; the scroll target is always null.
        screen.loadArtists((mask & 1) != 0 ? true : fresh, null);
    }

    public final String trackCountText(int count) {
        // The plural resource is chosen by count, and the same count fills its single placeholder;
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, activity.getResources().getQuantityText(2131558401, count).toString(),
                Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
    }

    public final void openHistoryItem(HomeContentItem item) {
        // Nothing happens unless j2.l_2.E returns a non-null id for the content id. The raised
        // trackRequestId makes any earlier track job stale, and the job name includes the track
        // id.
        Long trackId = j2.l_2.E(item.contentId);
        if (trackId != null) {
            long id = trackId;
            status.setText(activity.getString(2131624214));
            int requestId = ++trackRequestId;
            a.a_2.B(A.u_2.m("music-history-track-", id), new FetchTrackJob(this, id, requestId, item), 23);
        }
    }

    public final void playRelative(int offset) {
        ArrayList tracks = queue;
        if (tracks.isEmpty()) {
            return;
        }
        // Going back more than 5000 ms into a track restarts it instead of changing track;
        // positions are milliseconds, as saveProgress divides them by 1000. For example, at 12 s,
        // playRelative(-1) seeks to 0.
        if (offset < 0) {
            StreamPlayer current = player;
            if ((current != null ? current.getCurrentPosition() : 0L) > 5000L) {
                StreamPlayer restartPlayer = player;
                if (restartPlayer != null) {
                    restartPlayer.seekBy(-restartPlayer.getCurrentPosition());
                }
                return;
            }
        }
        int index = currentTrackIndex;
        // With no current track (-1) playback starts at index 0; otherwise index + offset goes
        // through a.a_2.k with bounds 0 and O1.l_2.A(tracks). The start position is always 0.
        playTrack(index < 0 ? 0 : a.a_2.k(index + offset, 0, O1.l_2.A(tracks)), 0);
    }

    /** Offers to resume from the saved history position before playing, unless a start position is given. */
    public final void playWithResumePrompt(int index, Integer startPosition) {
        MusicTrack track = (MusicTrack) O1.k_2.M(queue, index);
        if (track == null) {
            return;
        }
        if (startPosition != null) {
            playTrack(index, startPosition);
            return;
        }
        // The player bar is shown with the title and a waiting text before the history lookup, so
        // the choice dialog appears over a bar that already names the track.
        playerBar.setVisibility(0);
        playerTitle.setText(track.title);
        Activity activity = this.activity;
        playerDetail.setText(activity.getString(2131624061));
        Iterator iterator = database.getMusicHistory(profileKey).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Objects.equals(((HomeContentItem) found).contentId, String.valueOf(track.id)));
        HomeContentItem historyItem = (HomeContentItem) found;
        if (historyItem != null) {
            int position = historyItem.position;
            if (position > 0) {
                int duration = historyItem.duration;
                // The prompt needs a positive position and duration and must be more than 2
                // seconds from the end. For example, position 60 of 180 opens the dialog, while
                // 118 of 120 fails 118 < 118 and plays from 0.
                if (duration > 0 && position < duration - 2) {
                    HistoryResume resume = new HistoryResume(position, duration);
                    LinearLayout layout = new LinearLayout(activity);
                    layout.setOrientation(1);
                    layout.setLayoutDirection(0);
                    layout.setTextDirection(1);
                    layout.setPadding(ViewUtils.dp(28, activity), ViewUtils.dp(24, activity), ViewUtils.dp(28, activity),
                            ViewUtils.dp(24, activity));
                    boolean purple = darkTheme;
                    GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                            purple
                            ? new int[]{Color.rgb(77, 42, 115), Color.rgb(31, 29, 68), Color.rgb(21, 44, 67)}
                            : new int[]{Color.rgb(50, 20, 44), Color.rgb(20, 17, 29), Color.rgb(12, 13, 18)});
                    background.setCornerRadius(ViewUtils.dp(24, activity));
                    background.setStroke(ViewUtils.dp(1, activity), purple ? Color.rgb(224, 122, 211) : Color.rgb(255, 65, 104));
                    layout.setBackground(background);
                    String musicLabel = activity.getString(2131624294).toUpperCase(Locale.ROOT);
                    String heading = "\u266b  ".concat(musicLabel);
                    int green;
                    int blue;
                    if (purple) {
                        green = 174;
                        blue = 231;
                    } else {
                        green = 91;
                        blue = 124;
                    }
                    layout.addView(ViewUtils.createLabel(activity, heading, 11.0F, Color.rgb(255, green, blue), true, 8388611));
                    String question = activity.getString(2131624491);
                    TextView questionView = ViewUtils.createLabel(activity, question, 23.0F, -1, true, 8388611);
                    LinearLayout.LayoutParams questionParams = new LinearLayout.LayoutParams(-1, -2);
                    questionParams.topMargin = ViewUtils.dp(10, activity);
                    layout.addView(questionView, questionParams);
                    long positionSeconds = position;
                    String detail = activity.getString(2131624490, formatDuration(positionSeconds));
                    TextView detailView = ViewUtils.createLabel(activity, detail, 14.0F, secondaryTextColor(), false, 8388611);
                    LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(-1, -2);
                    detailParams.topMargin = ViewUtils.dp(7, activity);
                    detailParams.bottomMargin = ViewUtils.dp(20, activity);
                    layout.addView(detailView, detailParams);
                    // The dialog is created after its buttons, so the click listeners get this
                    // holder and read the dialog from its l field once it has been filled in
                    // below.
                    c2.n_2 dialogRef = new c2.n_2(false);
                    String restartLabel = activity.getString(2131624485);
                    TextView restartButton = ViewUtils.createLabel(activity, restartLabel, 14.0F, -1, true, 17);
                    restartButton.setId(View.generateViewId());
                    restartButton.setFocusable(true);
                    restartButton.setClickable(true);
                    restartButton.setBackground(dialogButtonBackground(false, false));
                    restartButton.setOnFocusChangeListener(new TextViewFocusListener(this, restartButton, 2));
                    restartButton.setOnClickListener(new DialogClickListener(dialogRef, this, index));
                    String resumeLabel = activity.getString(2131624489, formatDuration(positionSeconds));
                    TextView resumeButton = ViewUtils.createLabel(activity, resumeLabel, 14.0F, -1, true, 17);
                    resumeButton.setId(View.generateViewId());
                    resumeButton.setFocusable(true);
                    resumeButton.setClickable(true);
                    resumeButton.setBackground(dialogButtonBackground(true, false));
                    resumeButton.setOnFocusChangeListener(new TextViewFocusListener(this, resumeButton, 3));
                    resumeButton.setOnClickListener(new DialogDismissClickListener(dialogRef, this, index, resume));
                    // Explicit left and right focus ids let a remote's D-pad move between the two
                    // buttons.
                    restartButton.setNextFocusRightId(resumeButton.getId());
                    resumeButton.setNextFocusLeftId(restartButton.getId());
                    LinearLayout buttons = new LinearLayout(activity);
                    buttons.setOrientation(0);
                    buttons.setGravity(17);
                    // Weights of 0.85 and 1.15 make the resume button wider than the restart
                    // button in the shared row.
                    LinearLayout.LayoutParams restartParams = new LinearLayout.LayoutParams(0, ViewUtils.dp(52, activity), 0.85F);
                    restartParams.rightMargin = ViewUtils.dp(10, activity);
                    buttons.addView(restartButton, restartParams);
                    buttons.addView(resumeButton, new LinearLayout.LayoutParams(0, ViewUtils.dp(52, activity), 1.15F));
                    layout.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
                    Dialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
                    dialogRef.l = dialog;
                    // Cancelling the dialog also gets the queue index, and the show listener
                    // receives resumeButton.
                    dialog.setOnCancelListener(new DialogCancelListener(this, index));
                    ((AlertDialog) dialogRef.l).setOnShowListener(new DialogShowListener2(dialogRef, resumeButton, this, 0));
                    ((AlertDialog) dialogRef.l).show();
                    return;
                }
            }
        }
        playTrack(index, 0);
    }

    public final String errorMessage(Throwable error) {
        ApiErrorException apiError;
        // The server's own message is preferred; a non-API error, or an API error without a
        // message, gets the generic string resource.
        if (error instanceof ApiErrorException) {
            apiError = (ApiErrorException) error;
        } else {
            apiError = null;
        }
        if (apiError != null) {
            String message = apiError.errorMessage;
            if (message != null) {
                return message;
            }
        }
        return activity.getString(2131624311);
    }

    public final void renderAlbums() {
        albumRow.removeAllViews();
        boolean compact = isCompactLayout();
        ArrayList albums = this.albums;
        Activity activity = this.activity;
        int index = 0;
        for (Object item : albums) {
            int next = index + 1;
            MusicAlbum album = (MusicAlbum) item;
            MusicAlbum selected = selectedAlbum;
            // Albums are matched by id, not by object, so a reloaded copy of the selected album is
            // still highlighted.
            boolean isSelected = selected != null && selected.id == album.id;
            LinearLayout card = new LinearLayout(activity);
            TextView titleView = ViewUtils.createLabelDefault(activity, album.title, compact ? 10.0F : 12.0F, -1, true, 16);
            titleView.setMaxLines(1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            titleView.setEllipsize(end);
            // When j2.e_2.O holds for the joined artist text, a string resource replaces it, so
            // the second line is never left empty.
            String artistNames = O1.k_2.P(album.artists, ", ", SortOrder.D, 30);
            if (j2.e_2.O(artistNames)) {
                artistNames = activity.getString(2131624296);
            }
            TextView artistView = ViewUtils.createLabelDefault(activity, artistNames, compact ? 8.0F : 10.0F,
                    secondaryTextColor(), false, 24);
            artistView.setMaxLines(1);
            artistView.setEllipsize(end);
            TextView arrowView = ViewUtils.createLabel(activity, "\u203a", compact ? 18.0F : 22.0F, secondaryTextColor(), true, 17);
            card.setOrientation(0);
            card.setGravity(16);
            card.setFocusable(true);
            card.setClickable(true);
            card.setPadding(ViewUtils.dp(7, activity), ViewUtils.dp(6, activity), ViewUtils.dp(7, activity),
                    ViewUtils.dp(6, activity));
            card.setBackground(roundedBackground(isSelected ? selectedColor() : cardColor(), ViewUtils.dp(11, activity), 0,
                    isSelected ? 2 : 1));
            card.setOnFocusChangeListener(new AlbumFocusListener(this, isSelected, titleView, artistView, arrowView, index));
            card.setOnClickListener(new ClickHandler(18, this, album));
            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A placeholder image is set first and then replaced by loadImage when a cover URL
            // exists, so albums without covers still show an image.
            cover.setImageResource(2131165204);
            cover.setBackground(roundedBackground(darkTheme ? Color.rgb(45, 34, 74) : Color.rgb(12, 13, 16),
                    ViewUtils.dp(9, activity), null, 0));
            String coverUrl = album.coverUrl;
            if (coverUrl != null) {
                ViewUtils.loadImage(cover, coverUrl);
            }
            int coverSize = compact ? 40 : 48;
            card.addView(cover, new LinearLayout.LayoutParams(ViewUtils.dp(compact ? 40 : 48, activity),
                    ViewUtils.dp(coverSize, activity)));
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(1);
            texts.setGravity(16);
            texts.setPadding(ViewUtils.dp(9, activity), 0, ViewUtils.dp(4, activity), 0);
            texts.addView(titleView);
            texts.addView(artistView);
            card.addView(texts, new LinearLayout.LayoutParams(0, -2, 1.0F));
            card.addView(arrowView, new LinearLayout.LayoutParams(ViewUtils.dp(compact ? 22 : 28, activity), -1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ViewUtils.dp(compact ? 54 : 64, activity));
            params.bottomMargin = ViewUtils.dp(7, activity);
            albumRow.addView(card, params);
            index = next;
        }
        // The empty-state text is added only after the loop, when the album list is empty.
        if (albums.isEmpty()) {
            String emptyText = activity.getString(2131624337);
            TextView emptyView = ViewUtils.createLabelDefault(activity, emptyText, 14.0F, secondaryTextColor(), false, 24);
            emptyView.setPadding(ViewUtils.dp(8, activity), ViewUtils.dp(14, activity), ViewUtils.dp(8, activity), 0);
            albumRow.addView(emptyView);
        }
    }

    public final void showFavoriteTracks(Integer focusIndex) {
        // Favorites are shown from local data with no request, so any loading flag is cleared and
        // the queue is rebuilt from libraryTracks.
        tracksLoading = false;
        ArrayList tracks = queue;
        tracks.clear();
        Iterable favoriteItems = O1.k_2.U(200, libraryTracks);
        ArrayList converted = new ArrayList<>(O1.m_2.F(favoriteItems));
        for (Object item : favoriteItems) {
            MusicFavoriteItem favorite = (MusicFavoriteItem) item;
            MusicTrack track = favorite.track;
            // A favorite without a cached track becomes a minimal MusicTrack: its contentId, its
            // title (or a resource string when j2.e_2.O holds), its logo, and at most one category
            // id parsed by j2.l_2.E.
            if (track == null) {
                String title = favorite.title;
                if (j2.e_2.O(title)) {
                    title = activity.getString(2131624294);
                }
                kotlin.collections.EmptyList empty = O1.s_2.k;
                String categoryId = favorite.categoryId;
                Long parsedCategory = null;
                if (categoryId != null) {
                    parsedCategory = j2.l_2.E(categoryId);
                }
                List categoryIds = parsedCategory != null ? G.e_2.r(parsedCategory) : empty;
                track = new MusicTrack(favorite.contentId, title, null, favorite.logo, empty, categoryIds, 0, null, null);
            }
            converted.add(track);
        }
        tracks.addAll(converted);
        int index = focusIndex;
        // A negative focus index is stored as 0, while renderTracks gets no index at all when the
        // queue is empty.
        trackFocusIndex = index >= 0 ? index : 0;
        renderTracks(!tracks.isEmpty() ? focusIndex : null);
        status.setText(trackCountText(tracks.size()));
    }

    public final void renderContinueRow() {
        LinearLayout row = continueRow;
        // Returns when the continue row has not been created yet; the visibility values 8 and 0
        // are View.GONE and View.VISIBLE.
        if (row == null) {
            return;
        }
        row.removeAllViews();
        ArrayList items = continueItems;
        continueSection.setVisibility(items.isEmpty() ? 8 : 0);
        for (HomeContentItem item : (ArrayList<HomeContentItem>) items) {
            boolean compact = isCompactLayout();
            Activity activity = this.activity;
            LinearLayout card = new LinearLayout(activity);
            card.setOrientation(0);
            card.setGravity(16);
            card.setFocusable(true);
            card.setClickable(true);
            card.setPadding(ViewUtils.dp(7, activity), ViewUtils.dp(5, activity), ViewUtils.dp(10, activity),
                    ViewUtils.dp(5, activity));
            boolean purple = darkTheme;
            card.setBackground(roundedBackground(purple ? Color.rgb(48, 31, 76) : cardColor(), ViewUtils.dp(11, activity),
                    purple ? Color.rgb(116, 78, 151) : 0, 1));
            card.setOnFocusChangeListener(new FocusStyleListener2(this, 0));
            card.setOnClickListener(new ClickHandler(15, this, item));
            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setImageResource(2131165204);
            String coverUrl = item.logo;
            if (coverUrl != null) {
                ViewUtils.loadImage(cover, coverUrl);
            }
            int coverHeight = compact ? 48 : 56;
            card.addView(cover, new LinearLayout.LayoutParams(ViewUtils.dp(compact ? 48 : 56, activity),
                    ViewUtils.dp(coverHeight, activity)));
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(1);
            texts.setPadding(ViewUtils.dp(9, activity), 0, 0, 0);
            TextView titleView = ViewUtils.createLabelDefault(activity, item.title, compact ? 10.0F : 12.0F, -1, true, 16);
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(titleView);
            // The second line joins two formatDuration values, position then duration; for
            // example, 75 and 200 seconds give "1:15" and "3:20" around " / ".
            String progress = A.u_2.p(formatDuration(item.position), " / ", formatDuration(item.duration));
            texts.addView(ViewUtils.createLabelDefault(activity, progress, compact ? 9.0F : 10.0F, secondaryTextColor(), false, 24));
            card.addView(texts, new LinearLayout.LayoutParams(0, -2, 1.0F));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dp(compact ? 176 : 214, activity),
                    ViewUtils.dp(compact ? 58 : 66, activity));
            params.rightMargin = ViewUtils.dp(9, activity);
            continueRow.addView(card, params);
        }
    }

    /** Rebuilds the track list; without an explicit index, focus stays on the row that currently holds it. */
    public final void renderTracks(Integer focusIndex) {
        View scrollView = trackScrollView;
        int scrollY;
        if (scrollView != null) {
            scrollY = scrollView.getScrollY();
        } else {
            scrollY = 0;
        }
        Activity activity = this.activity;
        Integer restoreIndex;
        // With no explicit index, the focused view is walked up until its parent is trackColumn.
        // Focus on a row's favorite button thus resolves to the row itself. The walk stops at a
        // parent that is not a View, which means the focus is outside the list.
        if (focusIndex == null) {
            View focused = activity.getCurrentFocus();
            if (focused != null) {
                while (focused != null) {
                    if (focused.getParent() == trackColumn) {
                        break;
                    }
                    ViewParent parent = focused.getParent();
                    if (parent instanceof View) {
                        focused = (View) parent;
                        continue;
                    }
                    focused = null;
                }
                if (focused != null) {
                    int childIndex = trackColumn.indexOfChild(focused);
                    restoreIndex = childIndex;
                    if (childIndex < 0) {
                        restoreIndex = null;
                    }
                } else {
                    restoreIndex = null;
                }
            } else {
                restoreIndex = null;
            }
        } else {
            restoreIndex = focusIndex;
        }
        trackColumn.removeAllViews();
        ArrayList tracks = queue;
        if (tracks.isEmpty()) {
            // An empty list shows the empty-state text only after something was requested, and in
            // search mode only once the query has at least 2 characters, so short queries leave
            // the list blank.
            if (!noTracksRequested && (!searchMode || searchQuery.length() >= 2)) {
                String emptyText = activity.getString(2131624338);
                TextView emptyView = ViewUtils.createLabelDefault(activity, emptyText, 14.0F, secondaryTextColor(), false, 24);
                emptyView.setPadding(ViewUtils.dp(10, activity), ViewUtils.dp(16, activity), 0, 0);
                trackColumn.addView(emptyView);
            }
            return;
        }
        int index = 0;
        for (Object item : tracks) {
            int next = index + 1;
            MusicTrack track = (MusicTrack) item;
            boolean compact = isCompactLayout();
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(0);
            row.setGravity(16);
            row.setFocusable(true);
            row.setClickable(true);
            row.setPadding(ViewUtils.dp(12, activity), ViewUtils.dp(7, activity), ViewUtils.dp(10, activity),
                    ViewUtils.dp(7, activity));
            MusicTrack current = currentTrack;
            int rowColor;
            // The row of the track now playing uses the selected color, matched by id.
            if (current != null && current.id == track.id) {
                rowColor = selectedColor();
            } else {
                rowColor = cardColor();
            }
            row.setBackground(roundedBackground(rowColor, ViewUtils.dp(11, activity), 0, 1));
            row.setOnFocusChangeListener(new FocusStyleListener4(this, track, index, 1));
            row.setOnKeyListener(new FocusRightKeyListener(this, index, 0));
            row.setOnClickListener(new ClickHandler2(index, 2, this));
            row.setOnLongClickListener(new LongClickHandler(0, this, track));
            Integer trackNumber = track.trackNumber;
            // The track's own number is used when present; otherwise the 1-based position, so the
            // third row shows 3.
            String number = formatNumber(trackNumber != null ? trackNumber.intValue() : next);
            row.addView(ViewUtils.createLabel(activity, number, compact ? 11.0F : 13.0F, secondaryTextColor(), true, 17),
                    new LinearLayout.LayoutParams(ViewUtils.dp(38, activity), -1));
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(1);
            TextView titleView = ViewUtils.createLabelDefault(activity, track.title, compact ? 12.0F : 14.0F, -1, true, 16);
            titleView.setMaxLines(1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            titleView.setEllipsize(end);
            texts.addView(titleView);
            String artistNames = O1.k_2.P((Iterable) track.artists, ", ", SortOrder.G, 30);
            TextView artistView = ViewUtils.createLabelDefault(activity, artistNames, compact ? 9.0F : 11.0F,
                    secondaryTextColor(), false, 24);
            artistView.setMaxLines(1);
            artistView.setEllipsize(end);
            texts.addView(artistView);
            row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1.0F));
            String duration = formatDuration(track.durationSeconds);
            row.addView(ViewUtils.createLabelDefault(activity, duration, compact ? 10.0F : 12.0F, secondaryTextColor(), false, 24));
            Map favoriteIds = this.favorites;
            long trackId = track.id;
            // The tag "music_favorite_" + id lets refreshFavoriteIcons find this button later. The
            // first glyph marks a track in favorites, the second one that is not.
            String heart = favoriteIds.containsKey(Long.valueOf(trackId)) ? "\u2665" : "\u2661";
            View favoriteButton = ViewUtils.createLabel(activity, heart, compact ? 18.0F : 21.0F, -1, true, 17);
            favoriteButton.setTag("music_favorite_" + trackId);
            favoriteButton.setFocusable(true);
            favoriteButton.setClickable(true);
            favoriteButton.setContentDescription(activity.getString(2131623958));
            favoriteButton.setOnClickListener(new PlaybackClickListener(this, track, 0));
            favoriteButton.setOnKeyListener(new FocusRightKeyListener(this, index, 1));
            LinearLayout.LayoutParams favoriteParams = new LinearLayout.LayoutParams(ViewUtils.dp(44, activity), -1);
            favoriteParams.leftMargin = ViewUtils.dp(8, activity);
            row.addView(favoriteButton, favoriteParams);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, ViewUtils.dp(compact ? 56 : 64, activity));
            rowParams.bottomMargin = ViewUtils.dp(7, activity);
            row.setLayoutParams(rowParams);
            trackColumn.addView(row);
            index = next;
        }
        if (restoreIndex != null) {
            // The saved index goes through a.a_2.k with bounds 0 and the last child index before
            // use. The row is scrolled to and focused after layout, through a posted
            // ScrollRunnable.
            int target = a.a_2.k(restoreIndex, 0, trackColumn.getChildCount() - 1);
            View child = trackColumn.getChildAt(target);
            if (child != null) {
                child.post(new ScrollRunnable(this, target, 1));
            }
        }
        // The old offset is restored only on TV and only when no row is being focused, so it never
        // competes with the focus scroll above.
        if (restoreIndex == null && ViewUtils.isTv(activity) && scrollY > 0) {
            trackScrollView.post(new ScrollRunnable(this, scrollY, 2));
        }
    }

    public final void replayCurrent() {
        MusicTrack track = currentTrack;
        if (track == null) {
            return;
        }
        StreamPlayer streamPlayer = player;
        // When the player still holds this track's "music:" key, replaying seeks to 0 instead of
        // streaming again. The forced save records position 0 right away.
        if (streamPlayer != null && streamPlayer.isPlayingKey("music:" + track.id)) {
            streamPlayer.seekBy(-streamPlayer.getCurrentPosition());
            playbackFinished = false;
            playPause.setText("\u2161");
            playerEqualizer.setAnimating(true);
            updateMediaNotification(true);
            saveProgress(track, false, true);
            return;
        }
        int index = currentTrackIndex;
        // Otherwise the current index, or 0 when there is none, is started again from the
        // beginning.
        playTrack(index < 0 ? 0 : index, 0);
    }

    public final GradientDrawable dialogButtonBackground(boolean primary, boolean focused) {
        Activity activity = this.activity;
        if (focused) {
            // A focused button is drawn with the same white fill and a 2 dp white stroke, whether
            // it is the primary or the secondary one.
            return roundedBackground(-1, ViewUtils.dp(14, activity), -1, 2);
        }
        GradientDrawable drawable;
        if (primary) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    darkTheme ? new int[]{Color.rgb(230, 81, 182), Color.rgb(122, 74, 190)}
                    : new int[]{Color.rgb(255, 70, 93), Color.rgb(211, 30, 91)});
            drawable.setCornerRadius(ViewUtils.dp(14, activity));
        } else {
            drawable = roundedBackground(Color.argb(145, 27, 28, 36), ViewUtils.dp(14, activity),
                    Color.argb(95, 255, 255, 255), 1);
        }
        return drawable;
    }

    /** Called form of roundedBackground with an int radius in pixels. */
    public final GradientDrawable createRoundDrawable(int color, int radius, int strokeColor, int strokeWidth) {
        return roundedBackground(color, radius, strokeColor, strokeWidth);
    }

    public final GradientDrawable roundedBackground(int color, float radius, Integer strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // The stroke is skipped for a null color or a width of 0 or less. The width is given in dp
        // and converted here, while the radius is already in pixels.
        if (strokeColor != null && strokeWidth > 0) {
            drawable.setStroke(ViewUtils.dp(strokeWidth, activity), strokeColor.intValue());
        }
        return drawable;
    }

    /** Stores the playback position in history; skipped when less than 10 s passed since the last save unless forced. */
    public final void saveProgress(MusicTrack track, boolean completed, boolean force) {
        StreamPlayer streamPlayer = player;
        long zero = 0L;
        // The player's duration, in milliseconds, is preferred when it gives a positive number of
        // seconds; otherwise the track's own duration is used, with negative values raised to 0.
        int playerDuration = (int) ((streamPlayer != null ? streamPlayer.getDuration() : 0L) / 1000L);
        Integer knownDuration = playerDuration;
        String albumIdText = null;
        if (playerDuration <= 0) {
            knownDuration = null;
        }
        int duration;
        if (knownDuration != null) {
            duration = knownDuration;
        } else {
            duration = track.durationSeconds;
            if (duration < 0) {
                duration = 0;
            }
        }
        StreamPlayer positionPlayer = player;
        int position = (int) ((positionPlayer != null ? positionPlayer.getCurrentPosition() : zero) / 1000L);
        // A completed track is saved at its full duration, so history shows it as played to the
        // end.
        if (completed && duration > 0) {
            position = duration;
        }
        LinkedHashMap positions = this.resumePositions;
        Integer lastSaved = (Integer) positions.get(track.id);
        // Unless forced, a save less than 10 seconds after the last saved position is skipped. For
        // example, after a save at 30 s, a call at 38 s returns and one at 40 s writes. A position
        // behind the last one gives a negative difference and is also skipped.
        if (!force && lastSaved != null && position - lastSaved.intValue() < 10) {
            return;
        }
        String categoryId = categoryIdFor(track);
        String coverUrl = coverUrlFor(track);
        long now = System.currentTimeMillis();
        String profile = this.profileKey;
        long trackId = track.id;
        // The HistoryStore key joins the profile, the content type and the track id; positions and
        // durations go in as milliseconds.
        String entryKey = profile + "|music_track|" + trackId;
        String cover = coverUrl == null ? "" : coverUrl;
        long positionLong = position;
        long positionMs = positionLong * 1000L;
        long durationLong = duration;
        long durationMs = durationLong * 1000L;
        Long albumId = track.albumId;
        if (albumId != null) {
            albumIdText = albumId.toString();
        }
        String album = albumIdText == null ? "" : albumIdText;
        String title = track.title;
        HistoryEntry entry = new HistoryEntry(entryKey, profile, "music_track", trackId, categoryId, title, cover, "",
                positionMs, durationMs, completed, now, album, null, null, 122880);
        historyStore.saveEntry(entry);
        String key = A.u_2.m("music:", trackId);
        String contentId = String.valueOf(trackId);
        // Percent is position × 100 / duration passed through a.a_2.k with bounds 0 and 100; for
        // example, 45 of 180 seconds gives 25. A duration of 0 gives 0 without dividing.
        int percent = duration > 0 ? a.a_2.k((int) (positionLong * 100L / durationLong), 0, 100) : 0;
        String timestamp = String.valueOf(now);
        List updated = G.e_2.r(new HomeContentItem(key, "music_track", contentId, title, position, duration, percent,
                coverUrl, null, categoryId, null, 0, timestamp, 7168));
        LocalStore database = this.database;
        ArrayList history = database.getMusicHistory(profile);
        ArrayList others = new ArrayList<>();
        // The old entry for this track is filtered out before the new one is handed, with the
        // rest, to O1.k_2.S, so each track appears once in the stored history.
        for (Object item : history) {
            if (!Objects.equals(((HomeContentItem) item).contentId, String.valueOf(trackId))) {
                others.add(item);
            }
        }
        database.saveMusicHistory(profile, O1.k_2.S(updated, others));
        // Recording the saved position here is what the 10 second throttle above compares against.
        positions.put(trackId, Integer.valueOf(position));
    }

    public final void search(String query, boolean fresh) {
        if (!searchMode) {
            return;
        }
        String trimmed = j2.e_2.a0(query).toString();
        // Queries shorter than 2 characters after trimming are never sent; resetSearch clears the
        // list instead.
        if (trimmed.length() < 2) {
            resetSearch();
            return;
        }
        // A continuation needs an idle search with more pages for the same trimmed query; a
        // changed query must come back as a fresh search.
        if (!fresh && (searchLoading || !searchHasMore || !trimmed.equals(searchQuery))) {
            return;
        }
        int page;
        if (fresh) {
            page = 1;
        } else {
            page = searchPage + 1;
        }
        // Only a fresh search raises trackRequestId. A continuation keeps the current id, so its
        // page is still accepted alongside the results it extends.
        int requestId = trackRequestId;
        if (fresh) {
            requestId++;
            trackRequestId = requestId;
        }
        searchLoading = true;
        // A fresh search clears the queue and redraws at once, so old results disappear before the
        // new request returns.
        if (fresh) {
            searchQuery = trimmed;
            searchPage = 0;
            searchHasMore = false;
            queue.clear();
            trackFocusIndex = 0;
            renderTracks(null);
            status.setText(activity.getString(2131624506));
        }
        a.a_2.B(A.u_2.k(page, "music-search-"), new ContentLoadJob(this, trimmed, page, requestId, 0), 23);
    }

    public final TextView sectionHeader(int textRes) {
        Activity activity = this.activity;
        String text = activity.getString(textRes);
        TextView header = ViewUtils.createLabelDefault(activity, text, isCompactLayout() ? 11.0F : 14.0F, -1, true, 16);
        header.setPadding(ViewUtils.dp(2, activity), 0, 0, ViewUtils.dp(9, activity));
        return header;
    }

    public final void resetTracks() {
        // Raising the id first makes any track job still running stale before the list is cleared.
        trackRequestId++;
        tracksLoading = false;
        tracksPage = 0;
        tracksHasMore = false;
        allTracksMode = true;
        selectedAlbum = null;
        noTracksRequested = true;
        queue.clear();
        trackFocusIndex = 0;
        renderTracks(null);
        status.setText(activity.getString(2131624298));
    }

    public final void resetSearch() {
        // Does nothing outside search mode. The query is taken from the trimmed input text, so the
        // list state matches what is typed while the results are cleared.
        if (!searchMode) {
            return;
        }
        trackRequestId++;
        searchLoading = false;
        searchPage = 0;
        searchHasMore = false;
        Editable text = searchInput.getText();
        String raw;
        String trimmed;
        if (text != null && (raw = text.toString()) != null) {
            trimmed = j2.e_2.a0(raw).toString();
        } else {
            trimmed = null;
        }
        searchQuery = trimmed == null ? "" : trimmed;
        queue.clear();
        trackFocusIndex = 0;
        renderTracks(null);
        status.setText(activity.getString(2131624140));
    }

    /** Stops the media notification (and with it the playback service's foreground state). */
    public final void stopPlaybackService() {
        hideMediaNotification();
    }

    public final void hideMediaNotification() {
        Activity activity = this.activity;
        // The notification is only ever hidden on TV, the only case in which
        // updateMediaNotification shows it.
        if (ViewUtils.isTv(activity)) {
            NotificationUpdater.hide(activity);
        }
    }

    /** Called name of cardColor(). */
    public final int unselectedColor() {
        return cardColor();
    }

    public final int cardColor() {
        int green;
        int blue;
        int alpha;
        int red;
        if (darkTheme) {
            green = 13;
            blue = 43;
            alpha = 148;
            red = 23;
        } else {
            green = 6;
            blue = 17;
            alpha = 140;
            red = 12;
        }
        // A semi-transparent fill, alpha 148 in the dark theme and 140 otherwise, used for cards,
        // rows and round buttons.
        return Color.argb(alpha, red, green, blue);
    }

    public final void updateMediaNotification(boolean playing) {
        if (!released) {
            Activity activity = this.activity;
            // The notification needs a live screen, a TV device, an enabled service, audio support
            // and a current track. Artist text for which j2.e_2.O holds is replaced by a resource
            // string.
            if (ViewUtils.isTv(activity) && serviceEnabled && canPlayAudio) {
                MusicTrack track = currentTrack;
                if (track == null) {
                    return;
                }
                String artistNames = O1.k_2.P((Iterable) track.artists, ", ", SortOrder.F, 30);
                if (j2.e_2.O(artistNames)) {
                    artistNames = activity.getString(2131624294);
                }
                PlaybackCommandHandler callback = new PlaybackCommandHandler(this, track, artistNames, 1);
                NotificationUpdater.show(activity, track.title, artistNames, playing, true, callback);
            }
        }
    }

    public final String categoryIdFor(MusicTrack track) {
        // Fallback order for the category: O1.k_2.L of the track's categoryIds, then of the
        // selected album's, then the category of the favorite with the same id, and "" when none
        // give one.
        Long categoryId = (Long) O1.k_2.L(track.categoryIds);
        if (categoryId != null) {
            return categoryId.toString();
        }
        MusicAlbum album = selectedAlbum;
        if (album != null) {
            Long albumCategoryId = (Long) O1.k_2.L(album.categoryIds);
            if (albumCategoryId != null) {
                return albumCategoryId.toString();
            }
        }
        Iterator iterator = libraryTracks.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((MusicFavoriteItem) found).contentId != track.id);
        MusicFavoriteItem favorite = (MusicFavoriteItem) found;
        String result;
        if (favorite != null) {
            result = favorite.categoryId;
        } else {
            result = null;
        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    public final void refreshFavoriteIcons(Long trackId) {
        if (trackColumn == null) {
            return;
        }
        Iterable trackIds;
        // With an id, only that track's button is updated; with null, every queued track is. Rows
        // that have not been drawn, and so have no tagged button, are skipped.
        if (trackId != null) {
            trackIds = G.e_2.r(trackId);
        } else {
            ArrayList tracks = queue;
            ArrayList ids = new ArrayList<>(O1.m_2.F(tracks));
            for (MusicTrack track : (ArrayList<MusicTrack>) tracks) {
                ids.add(Long.valueOf(track.id));
            }
            trackIds = ids;
        }
        for (Number number : (Iterable<Number>) trackIds) {
            long id = number.longValue();
            TextView icon = (TextView) trackColumn.findViewWithTag("music_favorite_" + id);
            if (icon == null) {
                continue;
            }
            icon.setText(favorites.containsKey(Long.valueOf(id)) ? "\u2665" : "\u2661");
        }
    }

    public final boolean isCompactLayout() {
        Activity activity = this.activity;
        // TV always counts as compact, so all TV layouts use the smaller text and sizes.
        return ViewUtils.isCompactScreen(activity) || ViewUtils.isTv(activity);
    }

    public final int selectedColor() {
        int green;
        int blue;
        if (darkTheme) {
            green = 39;
            blue = 91;
        } else {
            green = 23;
            blue = 37;
        }
        return Color.rgb(70, green, blue);
    }

    /** Formats a number; for Arabic it is wrapped in left-to-right isolate marks. */
    public final String formatNumber(Integer number) {
        // Locale.US keeps ASCII digits whatever the app language is; for example, 1234 is
        // formatted as "1234" before any Arabic wrapping.
        String text = String.format(Locale.US, "%d", Arrays.copyOf(new Object[]{Long.valueOf(number.longValue())}, 1));
        return database.getAppLanguage().equals("ar") ? A.u_2.B("\u2066", text, "\u2069") : text;
    }

    public final void toggleFavorite(MusicTrack track) {
        LinkedHashMap favoriteIds = this.favorites;
        String favoriteId = (String) favoriteIds.get(track.id);
        String categoryId = categoryIdFor(track);
        String coverUrl = coverUrlFor(track);
        boolean inFavorites = favoritesMode;
        ArrayList tracks = queue;
        long trackId = track.id;
        Integer removedIndex;
        // Only when removing from the favorites view is the track's row index found. It lets focus
        // stay at the same place after the row disappears.
        if (inFavorites && favoriteId != null) {
            Iterator iterator = tracks.iterator();
            int position = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    position = -1;
                    break;
                }
                if (((MusicTrack) iterator.next()).id == trackId) {
                    break;
                }
                position++;
            }
            removedIndex = position;
            if (position < 0) {
                removedIndex = null;
            }
        } else {
            removedIndex = null;
        }
        ArrayList library = libraryTracks;
        Context context = activity;
        LocalStore database = this.database;
        // Removal updates the map, libraryTracks, stored favorites and the catalog entry. In
        // favorites mode the track also leaves the queue, so the row disappears.
        if (favoriteId != null) {
            favoriteIds.remove(Long.valueOf(trackId));
            O1.q_2.H(library, new ItemIdMatcher(track, 0));
            Iterable stored = database.getMusicFavorites();
            ArrayList remaining = new ArrayList<>();
            for (Object item : stored) {
                if (((MusicFavoriteItem) item).contentId == trackId) {
                    continue;
                }
                remaining.add(item);
            }
            database.saveMusicFavorites(remaining);
            database.removeCatalogFavorite((int) trackId, "music_track", favoriteId);
            if (favoritesMode) {
                O1.q_2.H(tracks, new ItemIdMatcher(track, 1));
            }
        } else {
            // The map never grows beyond 200 entries; at that size, a new favorite is refused with
            // a toast and nothing else changes.
            if (favoriteIds.size() >= 200) {
                Toast.makeText(context, context.getString(2131624302, Integer.valueOf(200)), 0).show();
                return;
            }
            // A new favorite is stored at once under a "pending:" id. syncPendingFavorites later
            // swaps in the server id, and any existing entry for the track is removed before
            // insertion at position 0.
            String pendingId = A.u_2.m("pending:", trackId);
            String title = track.title;
            MusicFavoriteItem favorite = new MusicFavoriteItem(pendingId, trackId, title, coverUrl, categoryId, track, 64);
            favoriteIds.put(trackId, pendingId);
            O1.q_2.H(library, new ItemIdMatcher(track, 2));
            library.add(0, favorite);
            database.addMusicFavorite(favorite);
            int contentId = (int) trackId;
            // The pending action is queued only for a positive id after the cast to int; the local
            // favorite is kept either way.
            if (contentId > 0) {
                String actionId = LocalStore.buildActionId(contentId, "add", "music_track");
                String category = categoryId == null ? "" : categoryId;
                database.addPendingFavoriteAction(new PendingFavoriteAction(actionId, "add", "music_track", contentId, title, category,
                        coverUrl, null, null));
            }
            String threadName = A.u_2.m("music-favorite-stream-", trackId);
            a.a_2.B(threadName, new CoroutineTask(this, track, profileKey, 11), 23);
        }
        // After a removal in favorites mode the list is redrawn. Focus stays on the removed index
        // unless it exceeds O1.l_2.A(tracks), which is then used, and a negative value means no
        // focus. For example, removing row 4 of 5 focuses row 3. An emptied list posts a
        // TaskRunnable on the back button.
        if (favoritesMode && favoriteId != null) {
            Integer focus;
            if (removedIndex != null) {
                int value = removedIndex;
                int last = O1.l_2.A(tracks);
                if (value > last) {
                    value = last;
                }
                focus = value;
                if (value < 0) {
                    focus = null;
                }
            } else {
                focus = null;
            }
            renderTracks(focus);
            if (tracks.isEmpty()) {
                favoritesBackButton.post(new app.emoji.TaskRunnable(9, this));
            }
        } else {
            refreshFavoriteIcons(trackId);
        }
        // The toast says whether the track was removed or added, judged by whether it had a
        // favorite id before this call.
        Toast.makeText(context, favoriteId != null ? 2131624301 : 2131624300, 0).show();
        // The first toggle on this screen starts the sync job, which sends the action just queued
        // to the server.
        if (!favoritesSyncStarted) {
            favoritesSyncStarted = true;
            a.a_2.B("music-favorites-sync", new ScreenActionTask(this, 8), 23);
        }
    }

    public final void animatePanels(boolean collapse, b2.a_2 onSwitch, b2.a_2 onDone) {
        // Without the content layout there is nothing to animate, so both callbacks run at once,
        // in order.
        if (contentLayout == null) {
            onSwitch.d();
            onDone.d();
            return;
        }
        panelAnimating = true;
        Activity activity = this.activity;
        float shiftX = -(float) ViewUtils.dp(28, activity);
        float shiftY = ViewUtils.dp(14, activity);
        // Animations still running on the three panels are cancelled first, so a new switch starts
        // from wherever they stopped.
        Iterator iterator = O1.l_2.B(new LinearLayout[]{categoryPanelView, artistPanelView, libraryPanelView}).iterator();
        while (iterator.hasNext()) {
            ((LinearLayout) iterator.next()).animate().cancel();
        }
        Handler handler = this.mainHandler;
        // Collapsing slides the category and artist panels left while fading them, the artist
        // panel 35 ms later, and dims and lowers the library panel. The next step runs after 205
        // ms, once the 170 ms animations plus the delay are over. Expanding fades the library
        // panel for 160 ms and continues after 180 ms.
        if (collapse) {
            categoryPanelView.animate().alpha(0.0F).translationX(shiftX).setDuration(170L).start();
            artistPanelView.animate().alpha(0.0F).translationX(shiftX).setStartDelay(35L).setDuration(170L).start();
            libraryPanelView.animate().alpha(0.28F).translationY(shiftY).setDuration(170L).start();
            handler.postDelayed(new PanelAnimationRunnable(this, onSwitch, shiftY, onDone), 205L);
        } else {
            libraryPanelView.animate().alpha(0.0F).translationY(shiftY).setDuration(160L).start();
            handler.postDelayed(new PanelEnterAnimator(this, onSwitch, shiftX, shiftY, onDone), 180L);
        }
    }

    public final GradientDrawable pillBackground(boolean selected) {
        Activity activity = this.activity;
        boolean purple = this.darkTheme;
        GradientDrawable drawable;
        if (selected) {
            // A selected pill is filled and drawn with a 2 dp white stroke; an unselected one has
            // a dark fill and a faint 1 dp stroke.
            drawable = roundedBackground(purple ? Color.rgb(242, 126, 199) : -1, ViewUtils.dp(22, activity), -1, 2);
        } else {
            int green;
            int blue;
            int red;
            if (purple) {
                green = 39;
                blue = 78;
                red = 45;
            } else {
                green = 29;
                blue = 34;
                red = 27;
            }
            drawable = roundedBackground(Color.rgb(red, green, blue), ViewUtils.dp(22, activity),
                    purple ? Color.argb(130, 242, 126, 199) : Color.argb(90, 255, 255, 255), 1);
        }
        return drawable;
    }

    public final void playTrack(int index, int startPosition) {
        MusicTrack track = (MusicTrack) O1.k_2.M(queue, index);
        if (track == null) {
            return;
        }
        MusicTrack previous = currentTrack;
        long trackId = track.id;
        // Progress of the previous track is saved, forced, only when switching to a different
        // track; restarting the same track saves nothing here.
        if (previous != null) {
            if (previous.id == trackId) {
                previous = null;
            }
            if (previous != null) {
                StreamPlayer streamPlayer = player;
                saveProgress(previous, playbackFinished, true);
            }
        }
        currentTrack = track;
        currentTrackIndex = index;
        N1.b_2 prefetched = this.prefetchedCover;
        ArrayList library = this.libraryTracks;
        String coverUrl;
        // Cover order: a prefetched cover whose id matches, the track's album cover, the selected
        // album's cover, the cover of the matching album in the album list, and finally the
        // favorite's logo. Apart from the prefetched step, this is the same order coverUrlFor
        // uses.
        resolveCover: {
            if (prefetched != null) {
                if (((Number) prefetched.k).longValue() != trackId) {
                    prefetched = null;
                }
                if (prefetched != null) {
                    coverUrl = (String) prefetched.l;
                    if (coverUrl != null) {
                        break resolveCover;
                    }
                }
            }
            coverUrl = track.albumCoverUrl;
            if (coverUrl == null) {
                MusicAlbum album = selectedAlbum;
                if (album != null) {
                    coverUrl = album.coverUrl;
                } else {
                    coverUrl = null;
                }
                if (coverUrl == null) {
                    Number albumId = track.albumId;
                    if (albumId != null) {
                        long id = albumId.longValue();
                        Iterator iterator = this.albums.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((MusicAlbum) found).id != id);
                        MusicAlbum match = (MusicAlbum) found;
                        if (match != null) {
                            coverUrl = match.coverUrl;
                        } else {
                            coverUrl = null;
                        }
                    } else {
                        coverUrl = null;
                    }
                    if (coverUrl == null) {
                        Iterator iterator = library.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (((MusicFavoriteItem) found).contentId != trackId);
                        MusicFavoriteItem favorite = (MusicFavoriteItem) found;
                        if (favorite != null) {
                            coverUrl = favorite.logo;
                        } else {
                            coverUrl = null;
                        }
                    }
                }
            }
        }
        currentCoverUrl = coverUrl;
        this.prefetchedCover = null;
        // The player bar is reset to a loading state and the placeholder cover is shown; the cover
        // tag is cleared before CoverUpdateCallback receives the new image.
        playbackFinished = false;
        playerBar.setVisibility(0);
        playerTitle.setText(track.title);
        playerDetail.setText(activity.getString(2131624299));
        playPause.setText("\u2161");
        playerProgress.setProgress(0);
        playerEqualizer.setAnimating(false);
        playerCover.setTag(null);
        playerCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        playerCover.setImageResource(2131165204);
        String cover = currentCoverUrl;
        if (cover != null) {
            ViewUtils.loadImageWithCallback(cover, playerCover, new CoverUpdateCallback(this, track, 0));
        }
        // Redrawing with the played index highlights and focuses the new current row.
        renderTracks(index);
        int requestId = ++streamRequestId;
        Iterator iterator = library.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((MusicFavoriteItem) found).contentId != trackId);
        MusicFavoriteItem favorite = (MusicFavoriteItem) found;
        String streamUrl;
        // A stream URL cached on the favorite is passed to LoadTask; when there is none, or
        // j2.e_2.O holds for it, null is passed. The job receives the new streamRequestId.
        if (favorite == null || (streamUrl = favorite.streamUrl) == null || j2.e_2.O(streamUrl)) {
            streamUrl = null;
        }
        a.a_2.B(A.u_2.m("music-stream-", trackId),
                new LoadTask(streamUrl, this, track, requestId, startPosition, index), 23);
    }

    public final String coverUrlFor(MusicTrack track) {
        MusicTrack current = currentTrack;
        if (current != null) {
            // The current track returns currentCoverUrl, even when it is null, so history and
            // favorites store the same cover that the player bar shows.
            if (current.id == track.id) {
                return currentCoverUrl;
            }
        }
        String coverUrl = track.albumCoverUrl;
        if (coverUrl == null) {
            MusicAlbum album = selectedAlbum;
            if (album != null) {
                coverUrl = album.coverUrl;
            } else {
                coverUrl = null;
            }
            if (coverUrl == null) {
                Number albumId = track.albumId;
                if (albumId != null) {
                    long id = albumId.longValue();
                    Iterator iterator = albums.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (((MusicAlbum) found).id != id);
                    MusicAlbum match = (MusicAlbum) found;
                    if (match != null) {
                        coverUrl = match.coverUrl;
                    } else {
                        coverUrl = null;
                    }
                } else {
                    coverUrl = null;
                }
                if (coverUrl == null) {
                    Iterator iterator = libraryTracks.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (((MusicFavoriteItem) found).contentId != track.id);
                    MusicFavoriteItem favorite = (MusicFavoriteItem) found;
                    return favorite != null ? favorite.logo : null;
                }
            }
        }
        return coverUrl;
    }

    /** Called name of openSearch(). */
    public final void enterSearchMode() {
        openSearch();
    }

    public final void openSearch() {
        // Opening search needs the normal or favorites view to be built and idle. The current
        // list, paging, mode, album, focus, scroll offset and status text are saved for
        // closeSearch.
        if (!searchMode && !panelAnimating && this.trackScrollView != null) {
            List tracksSnapshot = O1.k_2.X(queue);
            int page = tracksPage;
            boolean hasMore = tracksHasMore;
            boolean allTracks = this.allTracksMode;
            boolean inFavorites = favoritesMode;
            MusicAlbum album = selectedAlbum;
            boolean idle = this.noTracksRequested;
            int focusIndex = trackFocusIndex;
            int scrollY = trackScrollView.getScrollY();
            String statusText = status.getText().toString();
            searchReturnState = new SearchReturnState(tracksSnapshot, page, hasMore, allTracks, inFavorites, album, idle,
                    focusIndex, scrollY, statusText);
            searchMode = true;
            favoritesMode = false;
            this.noTracksRequested = false;
            searchPage = 0;
            searchHasMore = false;
            searchLoading = false;
            searchQuery = "";
            // The request id is raised so a track page still loading cannot land in the search
            // list. resetSearch then raises it again and clears the queue.
            trackRequestId++;
            tracksLoading = false;
            this.allTracksMode = false;
            selectedAlbum = null;
            categoryPanelView.setVisibility(8);
            artistPanelView.setVisibility(8);
            favoritesBackButton.setVisibility(8);
            searchBackButton.setVisibility(0);
            continueSection.setVisibility(8);
            Context context = this.activity;
            screenTitle.setText(context.getString(2131624310));
            screenSubtitle.setText(context.getString(2131624309));
            contentLayout.requestLayout();
            resetSearch();
        }
    }

    public final void closeFavorites() {
        if (favoritesMode && !panelAnimating) {
            favoritesMode = false;
            trackRequestId++;
            // Leaving favorites raises the request id right away; the panels animate back, with
            // the two ScreenActionTask callbacks run by animatePanels.
            animatePanels(false, new ScreenActionTask(this, 0), new ScreenActionTask(this, 1));
        }
    }

    /** Leaves search mode and restores the list state saved when search was opened. */
    public final void closeSearch() {
        if (!searchMode) {
            return;
        }
        EditText input = searchInput;
        Activity activity = this.activity;
        // The keyboard is hidden and any delayed search is cancelled before searchMode is cleared,
        // so no search starts after leaving.
        ViewUtils.hideKeyboard(activity, input);
        DispatchRunnable2 pending = pendingSearch;
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
        }
        pendingSearch = null;
        searchMode = false;
        searchLoading = false;
        searchHasMore = false;
        searchQuery = "";
        trackRequestId++;
        searchInput.setText("");
        SearchReturnState saved = this.searchReturnState;
        this.searchReturnState = null;
        // Without a snapshot, the plain library view is shown and the track list is reset to its
        // idle state.
        if (saved == null) {
            categoryPanelView.setVisibility(0);
            artistPanelView.setVisibility(0);
            favoritesBackButton.setVisibility(8);
            searchBackButton.setVisibility(8);
            screenTitle.setText(activity.getString(2131624294));
            screenSubtitle.setText(activity.getString(2131624306));
            renderContinueRow();
            resetTracks();
            return;
        }
        favoritesMode = saved.showingFavorites;
        selectedAlbum = saved.selectedAlbum;
        noTracksRequested = saved.awaitingMusicSelection;
        tracksPage = saved.tracksPage;
        tracksHasMore = saved.tracksHasNext;
        allTracksMode = saved.allTracksMode;
        tracksLoading = false;
        ArrayList tracks = queue;
        tracks.clear();
        tracks.addAll(saved.tracks);
        // The current track may have changed during search, so its index is looked up again in the
        // restored list; -1 is stored when it is absent.
        int focusIndex = trackFocusIndex = saved.focusedTrackIndex;
        MusicTrack current = currentTrack;
        int currentIndex = -1;
        if (current != null) {
            int position = 0;
            for (MusicTrack track : (ArrayList<MusicTrack>) tracks) {
                if (track.id == current.id) {
                    currentIndex = position;
                    break;
                }
                position++;
            }
        }
        currentTrackIndex = currentIndex;
        searchBackButton.setVisibility(8);
        if (favoritesMode) {
            categoryPanelView.setVisibility(8);
            artistPanelView.setVisibility(8);
            favoritesBackButton.setVisibility(0);
            continueSection.setVisibility(8);
            screenTitle.setText(activity.getString(2131624159));
            screenSubtitle.setText(activity.getString(2131624303));
        } else {
            categoryPanelView.setVisibility(0);
            artistPanelView.setVisibility(0);
            favoritesBackButton.setVisibility(8);
            screenTitle.setText(activity.getString(2131624294));
            screenSubtitle.setText(activity.getString(2131624306));
            renderContinueRow();
        }
        status.setText(saved.statusText);
        contentLayout.requestLayout();
        Integer focus = focusIndex;
        if (tracks.isEmpty()) {
            focus = null;
        }
        // The saved focus index goes through a.a_2.k with bounds 0 and O1.l_2.A(tracks), and is
        // null for an empty list.
        renderTracks(focus != null ? Integer.valueOf(a.a_2.k(focus.intValue(), 0, O1.l_2.A(tracks))) : null);
        // An empty restored list sends focus to the favorites back button, or in the library view
        // to the first artist chip, the "all" chip. On TV a non-empty list posts a
        // DispatchRunnable2 that receives the snapshot.
        if (tracks.isEmpty()) {
            View target;
            if (favoritesMode) {
                target = favoritesBackButton;
            } else {
                target = artistRow.getChildAt(0);
            }
            if (target != null) {
                target.post(new FocusRunnable(target, 6));
            }
        } else if (ViewUtils.isTv(activity)) {
            trackScrollView.post(new DispatchRunnable2(26, this, saved));
        }
    }

    public final TextView filterChip(String label, boolean selected, b2.a_2 onFocus, b2.a_2 onClick) {
        int textColor;
        // Selected chips use white, bold text on the selected color; the others use gray, normal
        // text on a transparent fill.
        if (selected) {
            textColor = -1;
        } else {
            textColor = secondaryTextColor();
        }
        float textSize = isCompactLayout() ? 11.0F : 13.0F;
        TextView chip = ViewUtils.createLabelDefault(this.activity, label, textSize, textColor, selected, 16);
        chip.setFocusable(true);
        chip.setClickable(true);
        chip.setMaxLines(1);
        chip.setEllipsize(TextUtils.TruncateAt.END);
        chip.setGravity(16);
        Activity activity = this.activity;
        chip.setPadding(ViewUtils.dp(12, activity), 0, ViewUtils.dp(8, activity), 0);
        chip.setBackground(roundedBackground(selected ? selectedColor() : 0, ViewUtils.dp(9, activity), 0, 1));
        chip.setOnFocusChangeListener(new MenuItemFocusListener(this, selected, textColor, onFocus));
        // The click task is wrapped in a ClickTaskListener, while the focus task goes to
        // MenuItemFocusListener with the chip's selection state and text color.
        chip.setOnClickListener(new ClickTaskListener(onClick, 13));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ViewUtils.dp(isCompactLayout() ? 38 : 44, activity));
        params.bottomMargin = ViewUtils.dp(4, activity);
        chip.setLayoutParams(params);
        return chip;
    }

    public final TextView roundButton(String text, float textSize) {
        TextView button = ViewUtils.createLabel(activity, text, textSize, -1, true, 17);
        button.setFocusable(true);
        button.setClickable(true);
        // Round buttons start with the card color and a transparent 1 dp stroke;
        // FocusStyleListener2 with kind 1 handles their focus styling.
        button.setBackground(roundedBackground(cardColor(), ViewUtils.dp(24, activity), 0, 1));
        button.setOnFocusChangeListener(new FocusStyleListener2(this, 1));
        return button;
    }

    /** Formats seconds as m:ss; for Arabic it is wrapped in left-to-right isolate marks. */
    public final String formatDuration(long seconds) {
        long value = a.a_2.h(seconds, 0L);
        Locale locale = Locale.US;
        long sixty = 60;
        // Minutes are never split into hours; for a value of 3725 after a.a_2.h, the format gives
        // "62:05", and 125 gives "2:05".
        String text = String.format(locale, "%d:%02d",
                Arrays.copyOf(new Object[]{Long.valueOf(value / sixty), Long.valueOf(value % sixty)}, 2));
        return database.getAppLanguage().equals("ar") ? A.u_2.B("\u2066", text, "\u2069") : text;
    }

    public final void onBack() {
        // Back leaves search first, then favorites, and closes the screen only from the plain
        // library view.
        if (searchMode) {
            closeSearch();
        } else if (favoritesMode) {
            closeFavorites();
        } else {
            onClose.d();
        }
    }

    public final boolean isNearBottom(ScrollView scrollView, int scrollY) {
        View child = scrollView.getChildAt(0);
        // True when less than 140 dp of content lies below the visible part. For example, at a
        // density of 1, content 2000 px tall scrolled to 1300 px in a 600 px view leaves 100 px
        // and returns true. A scroll view without a child returns false.
        return child != null && child.getHeight() - scrollY - scrollView.getHeight() <= ViewUtils.dp(140, activity);
    }

    public final void loadAlbumTracks(MusicAlbum album, boolean fresh) {
        // A continuation is refused while loading or with no more pages. Unlike search and
        // loadArtists, every call here, continuation included, raises trackRequestId.
        if (!fresh && (tracksLoading || !tracksHasMore)) {
            return;
        }
        noTracksRequested = false;
        tracksLoading = true;
        allTracksMode = false;
        // The album is selected before renderAlbums, so its card is highlighted while the tracks
        // load.
        selectedAlbum = album;
        int page;
        if (!fresh && album != null) {
            page = tracksPage + 1;
        } else {
            page = 1;
        }
        int requestId = ++trackRequestId;
        if (fresh) {
            status.setText(activity.getString(2131624214));
        }
        renderAlbums();
        a.a_2.B(A.u_2.m("music-tracks-", album.id), new DataFetchFunction(this, album, page, requestId, fresh, 0), 23);
    }

    public final void loadAllTracks(boolean fresh, boolean focusFirst) {
        if (!fresh && (tracksLoading || !tracksHasMore)) {
            return;
        }
        noTracksRequested = false;
        tracksLoading = true;
        allTracksMode = true;
        selectedAlbum = null;
        // The category and artist filters are read now and handed to the job, so later changes to
        // the selection do not affect this request.
        int page = fresh ? 1 : tracksPage + 1;
        if (fresh) {
            status.setText(activity.getString(2131624214));
        }
        int requestId = ++trackRequestId;
        Long categoryId = selectedCategoryId;
        Long artistId = selectedArtistId;
        a.a_2.B("music-all-tracks", new LoadEpisodesAction(this, artistId, categoryId, page, requestId, fresh, focusFirst), 23);
    }

    public final void loadArtists(boolean fresh, Long scrollToId) {
        if (!fresh && (artistsLoading || !artistsHasMore)) {
            return;
        }
        Long categoryId = selectedCategoryId;
        int page;
        if (fresh) {
            page = 1;
        } else {
            page = artistPage + 1;
        }
        int requestId = artistRequestId;
        if (fresh) {
            requestId++;
            artistRequestId = requestId;
        }
        artistsLoading = true;
        // The job name carries the filter and page, for example "music-artists-all-1" without a
        // category or "music-artists-12-3" for page 3 of category 12.
        a.a_2.B("music-artists-" + String.valueOf(categoryId == null ? "all" : (Object) categoryId) + "-" + page,
                new ArtistPageLoader(this, categoryId, page, requestId, fresh, scrollToId), 23);
    }

    public final void loadCategories(boolean fresh, Long scrollToId) {
        if (!fresh && (categoriesLoading || !categoriesHasMore)) {
            return;
        }
        int page;
        if (fresh) {
            page = 1;
        } else {
            page = categoryPage + 1;
        }
        int requestId = this.categoryRequestId;
        if (fresh) {
            requestId++;
            this.categoryRequestId = requestId;
        }
        categoriesLoading = true;
        // As with artists, only a fresh load raises categoryRequestId, so continuation pages keep
        // the id of the list they extend.
        a.a_2.B(A.u_2.k(page, "music-categories-"), new DataFetchFunction(this, page, requestId, fresh, scrollToId), 23);
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased at run time, so the original
        // throwable is thrown as it is, without wrapping.
        throw (T) thrown;
    }
}
