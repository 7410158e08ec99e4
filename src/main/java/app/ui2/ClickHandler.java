/*
 * Handles clicks for many unrelated screen actions through one listener type, picking the action
 * by kind. The fields first and second hold whatever object and view or item that action needs.
 * Each case casts them to its own types, so the kind given at construction must match what was
 * stored, or a ClassCastException surfaces only when the view is clicked. The cases cover recovery
 * overlays, audiobook, browse, guide, live-channel, music, podcast and radio screens, and a
 * default case reports a card's adapter position. Cases 13 and 19 keep a last-click time on their
 * screen object to tell a single click from a double click.
 */
package app.ui2;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.catalog.AudiobookFavorite;
import app.catalog.AudiobookListItem;
import app.model.CatchUpChannel;
import app.model.HomeContentItem;
import app.model.MusicAlbum;
import app.model.PodcastEpisode;
import app.model.PodcastItem;
import app.model.RadioStation;
import app.model.StreamItem;
import app.player.ui.StreamPlayer;
import app.ui.BackgroundTask;
import app.ui.CoroutineTask;
import app.ui.adapters.StreamCardAdapter;
import app.ui.adapters.CardViewHolder;
import app.ui.login.AuthScreen;

import functions.ActionSink;
import functions.Callback;
import recycler.GridAdapter;
import recycler.GridRecyclerView;
import recycler.RowHolder;
import runtime.NullChecks;
import threads.Threads;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick; 0 to 25 have their own cases and every other value runs the
     * default card-click branch.
     */
    public final int kind;
    /**
     * Usually the owning screen or controller, but cases 0 to 2 store the content FrameLayout and
     * the default case stores a CardViewHolder.
     */
    public final Object first;
    /**
     * The view, item or callback the chosen case acts on, cast there to the type that case
     * expects.
     */
    public final Object second;

    public ClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Removes the recovery overlay from content before running the cancel callback; unlike
            // cases 1 and 2, this case null-checks its callback first.
            case 0:
                {
                    FrameLayout content = (FrameLayout) this.first;
                    kotlin.jvm.functions.Function0 onCancel = (kotlin.jvm.functions.Function0) this.second;
                    NullChecks.checkParameter("$onCancel", onCancel);
                    AuthScreen.removeRecoveryOverlay(content);
                    onCancel.invoke();
                    return;
                }
            case 1:
                {
                    FrameLayout content = (FrameLayout) this.first;
                    CoroutineTask task = (CoroutineTask) this.second;
                    AuthScreen.removeRecoveryOverlay(content);
                    task.invoke();
                    return;
                }
            case 2:
                {
                    FrameLayout content = (FrameLayout) this.first;
                    kotlin.jvm.functions.Function0 task = (kotlin.jvm.functions.Function0) this.second;
                    AuthScreen.removeRecoveryOverlay(content);
                    task.invoke();
                    return;
                }
            case 3:
                {
                    AuthScreen authScreen = (AuthScreen) this.first;
                    EditText input = (EditText) this.second;
                    ViewUtils.postFocusRequest((MainActivity) authScreen.context, input);
                    return;
                }
            case 4:
                {
                    // Picking a category also resets searchQuery to empty, so the category and an
                    // earlier query are not applied together; showBookDetail is then called with
                    // an empty string and true.
                    AudiobookBrowser presenter = (AudiobookBrowser) this.first;
                    NullChecks.checkParameter("this$0", presenter);
                    presenter.selectedCategoryId = ((CategoryOption) this.second).id;
                    presenter.searchQuery = "";
                    presenter.showBookDetail("", true);
                    return;
                }
            case 5:
                {
                    // Records the clicked id in lastFocusedId before opening the detail, with no
                    // resume position and autoplay off; case 6 does the same for a favorite entry.
                    AudiobookBrowser presenter = (AudiobookBrowser) this.first;
                    NullChecks.checkParameter("this$0", presenter);
                    long id = ((AudiobookListItem) this.second).id;
                    presenter.lastFocusedId = id;
                    presenter.openBookDetail(id, null, false);
                    return;
                }
            case 6:
                {
                    AudiobookBrowser presenter = (AudiobookBrowser) this.first;
                    NullChecks.checkParameter("this$0", presenter);
                    long id = ((AudiobookFavorite) this.second).id;
                    presenter.lastFocusedId = id;
                    presenter.openBookDetail(id, null, false);
                    return;
                }
            case 7:
                {
                    View textView = (TextView) this.first;
                    // The pending hideNextRunnable is removed from the view's handler first, so it
                    // cannot fire after the switch; selectAdjacentEpisode(1) then moves one
                    // episode forward.
                    PlayerOverlay playerOverlay = (PlayerOverlay) this.second;
                    NullChecks.checkParameter("this$0", playerOverlay);
                    textView.getHandler().removeCallbacks(playerOverlay.hideNextRunnable);
                    playerOverlay.selectAdjacentEpisode(1);
                    return;
                }
            case 8:
                {
                    BrowseScreen browseScreen = (BrowseScreen) this.first;
                    NullChecks.checkParameter("this$0", browseScreen);
                    BrowseScreen.setFocusOn(browseScreen, (View) this.second, true);
                    return;
                }
            // Hides the overlay and returns focus to the list only while the overlay is visible; a
            // click with the overlay hidden does nothing.
            case 9:
                {
                    BrowseScreen browseScreen = (BrowseScreen) this.first;
                    NullChecks.checkParameter("this$0", browseScreen);
                    View list = (ListView) this.second;
                    NullChecks.checkParameter("$list", list);
                    if (browseScreen.isOverlayVisible()) {
                        browseScreen.hideOverlay();
                        list.requestFocus();
                    }
                    return;
                }
            case 10:
                {
                    BrowseScreen browseScreen = (BrowseScreen) this.first;
                    NullChecks.checkParameter("this$0", browseScreen);
                    browseScreen.updateTitle((TextView) this.second);
                    return;
                }
            case 11:
                {
                    GuideScreen guideScreen = (GuideScreen) this.first;
                    NullChecks.checkParameter("this$0", guideScreen);
                    CatchUpChannel channel = (CatchUpChannel) this.second;
                    NullChecks.checkParameter("$channel", channel);
                    // Loads the schedule for the clicked channel with null as the second argument.
                    guideScreen.loadSchedule(channel, null);
                    return;
                }
            case 12:
                {
                    GuideScreen guideScreen = (GuideScreen) this.first;
                    NullChecks.checkParameter("this$0", guideScreen);
                    String key = (String) this.second;
                    NullChecks.checkParameter("$key", key);
                    // Shows the channels for the clicked key, passing true.
                    guideScreen.showChannels(key, true);
                    return;
                }
            case 13:
                {
                    LiveChannelsController controller = (LiveChannelsController) this.first;
                    NullChecks.checkParameter("this$0", controller);
                    AspectRatioFrameLayout frame = (AspectRatioFrameLayout) this.second;
                    NullChecks.checkParameter("$this_apply", frame);
                    // Example: lastSeenTime 1000 and a click at 1200 give 200 < 300, a double
                    // click; a click at 1400 gives 400, so it only stores 1400 and waits for the
                    // next click.
                    long currentTimeMillis = System.currentTimeMillis();
                    // A second click within 300 ms counts as a double click
                    if (currentTimeMillis - controller.lastSeenTime < 300L) {
                        // Resetting to 0 makes a third quick click start a new pair instead of
                        // counting as another double click.
                        controller.lastSeenTime = 0L;
                        // Linear search of visibleChannels for the entry whose id equals
                        // currentStreamId; if none matches, candidate ends as null.
                        Iterator iterator = controller.visibleChannels.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (((StreamItem) candidate).id != controller.currentStreamId);
                        StreamItem streamItem = (StreamItem) candidate;
                        // Playback starts only when the current stream is among the visible
                        // channels and epgLoaded is set; otherwise the double click is consumed
                        // with no effect.
                        if (streamItem != null && controller.epgLoaded) {
                            controller.playChannel(streamItem, frame);
                        }
                        return;
                    }
                    controller.lastSeenTime = currentTimeMillis;
                    return;
                }
            case 14:
                {
                    LiveChannelsController controller = (LiveChannelsController) this.first;
                    NullChecks.checkParameter("this$0", controller);
                    View categoryList = (ListView) this.second;
                    NullChecks.checkParameter("$categoryList", categoryList);
                    // The category overlay is hidden and focus moves back to the list only when
                    // isFocusReady returns true.
                    if (controller.isFocusReady()) {
                        controller.hideCategoryOverlay();
                        categoryList.requestFocus();
                    }
                    return;
                }
            case 15:
                {
                    MusicLibraryView musicLibraryView = (MusicLibraryView) this.first;
                    NullChecks.checkParameter("this$0", musicLibraryView);
                    HomeContentItem homeContentItem = (HomeContentItem) this.second;
                    NullChecks.checkParameter("$item", homeContentItem);
                    musicLibraryView.openHistoryItem(homeContentItem);
                    return;
                }
            case 16:
                {
                    MusicLibraryView musicLibraryView = (MusicLibraryView) this.first;
                    NullChecks.checkParameter("this$0", musicLibraryView);
                    TextView textView = (TextView) this.second;
                    NullChecks.checkParameter("$this_apply", textView);
                    // With no player, playing is false, so the button shows the play glyph and the
                    // equalizer stops even though nothing was toggled.
                    StreamPlayer mediaPlayer = musicLibraryView.player;
                    boolean playing;
                    if (mediaPlayer != null) {
                        playing = mediaPlayer.togglePlayPause();
                    } else {
                        playing = false;
                    }
                    // The button shows a pause-like glyph while playing and a play triangle
                    // otherwise.
                    textView.setText(playing ? "\u2161" : "\u25b6");
                    LoadingBarsView2 playerEqualizer = musicLibraryView.playerEqualizer;
                    // playerEqualizer must be set before this button is clicked; if it is null, an
                    // uninitialized-property exception is thrown.
                    if (playerEqualizer == null) {
                        NullChecks.throwUninitialized("playerEqualizer");
                        throw null;
                    }
                    playerEqualizer.setAnimating(playing);
                    // The media notification is updated with the same playing state as the button
                    // and the equalizer.
                    musicLibraryView.updateMediaNotification(playing);
                    return;
                }
            case 17:
                {
                    MusicLibraryView musicLibraryView = (MusicLibraryView) this.first;
                    NullChecks.checkParameter("this$0", musicLibraryView);
                    EditText editText = (EditText) this.second;
                    NullChecks.checkParameter("$this_apply", editText);
                    // Opens the search UI first, then posts a focus request for the input, so
                    // focus is asked for only after openSearch has run.
                    musicLibraryView.openSearch();
                    ViewUtils.postFocusRequest(musicLibraryView.activity, editText);
                    return;
                }
            case 18:
                {
                    MusicLibraryView musicLibraryView = (MusicLibraryView) this.first;
                    NullChecks.checkParameter("this$0", musicLibraryView);
                    MusicAlbum album = (MusicAlbum) this.second;
                    NullChecks.checkParameter("$album", album);
                    // Loads the clicked album's tracks, passing true.
                    musicLibraryView.loadAlbumTracks(album, true);
                    return;
                }
            case 19:
                {
                    LiveChannelOverlay liveChannelOverlay = (LiveChannelOverlay) this.first;
                    ListView listView = (ListView) this.second;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The pending single-click action, if any, is cancelled on every click before
                    // the time check, so at most one is ever queued.
                    MessageDispatcher messageDispatcher = liveChannelOverlay.playbackInfo;
                    Handler handler = liveChannelOverlay.handler;
                    if (messageDispatcher != null) {
                        handler.removeCallbacks(messageDispatcher);
                    }
                    // A second click within 280 ms closes the panel, otherwise the single click is delayed
                    if (currentTimeMillis - liveChannelOverlay.lastSeenTime < 280L) {
                        // Clearing playbackInfo drops the reference to the runnable that was just
                        // removed from the handler.
                        liveChannelOverlay.playbackInfo = null;
                        liveChannelOverlay.lastSeenTime = 0L;
                        ListView channelList = liveChannelOverlay.channelList;
                        if (channelList != null) {
                            // The list position is saved before the panel is hidden, and only if
                            // channelList exists.
                            liveChannelOverlay.saveListPosition(channelList);
                        }
                        View sidePanel = liveChannelOverlay.sidePanel;
                        if (sidePanel == null) {
                            NullChecks.throwUninitialized("sidePanel");
                            throw null;
                        }
                        // 8 is View.GONE, so the side panel also stops taking layout space.
                        sidePanel.setVisibility(8);
                        liveChannelOverlay.hideBottomOverlay();
                        View rootView = liveChannelOverlay.rootView;
                        if (rootView == null) {
                            NullChecks.throwUninitialized("rootView");
                            throw null;
                        }
                        // Shrinks the root view to 98.5% and fades it to 88% alpha over 320 ms;
                        // OverlayAnimator with mode 2 runs when the animation ends.
                        rootView.animate().scaleX(0.985F).scaleY(0.985F).alpha(0.88F).setDuration(320L)
                                .withEndAction(new OverlayAnimator(liveChannelOverlay, 2)).start();
                    } else {
                        // The single-click action runs 280 ms later unless another click cancels
                        // it first. The delay matches the double-click window, so a second click
                        // inside that window always finds the action still pending.
                        liveChannelOverlay.lastSeenTime = currentTimeMillis;
                        // The new MessageDispatcher is stored in playbackInfo so the next click
                        // can remove it before it runs.
                        handler.postDelayed(liveChannelOverlay.playbackInfo = new MessageDispatcher(1, liveChannelOverlay, listView), 280L);
                    }
                    return;
                }
            case 20:
                {
                    PodcastBrowser podcastBrowser = (PodcastBrowser) this.first;
                    EditText editText = (EditText) this.second;
                    ViewUtils.postFocusRequest(podcastBrowser.activity, editText);
                    return;
                }
            case 21:
                {
                    PodcastBrowser podcastBrowser = (PodcastBrowser) this.first;
                    NullChecks.checkParameter("this$0", podcastBrowser);
                    PodcastItem podcastItem = (PodcastItem) this.second;
                    // Setting the selected podcast also raises the scroll and focus-restore flags
                    // and clears sleepDurationMillis before the detail is shown.
                    podcastBrowser.selectedPodcast = podcastItem;
                    podcastBrowser.scrollPending = true;
                    podcastBrowser.focusRestorePending = true;
                    podcastBrowser.sleepDurationMillis = null;
                    podcastBrowser.showPodcastDetail(podcastItem);
                    ArrayList episodes = podcastBrowser.episodes;
                    // The episode list is rebuilt from the podcast's recent episodes; for example,
                    // recent ids 5, 7, 5 leave 5 and 7, in that order.
                    episodes.clear();
                    // Add the recent episodes, skipping duplicate ids
                    outer: for (PodcastEpisode podcastEpisode : (ArrayList<PodcastEpisode>) podcastItem.recentEpisodes) {
                        // Each new episode is compared with every episode already added, so the
                        // cost grows with the square of the list length.
                        if (!episodes.isEmpty()) {
                            for (PodcastEpisode existing : (ArrayList<PodcastEpisode>) episodes) {
                                if (existing.episodeId == podcastEpisode.episodeId) {
                                    continue outer;
                                }
                            }
                        }
                        episodes.add(podcastEpisode);
                    }
                    // The deduplicated recent episodes are rendered at once with null, then
                    // loadEpisodes(true) is requested.
                    podcastBrowser.renderEpisodes(null);
                    podcastBrowser.loadEpisodes(true);
                    return;
                }
            case 22:
                {
                    PodcastBrowser podcastBrowser = (PodcastBrowser) this.first;
                    NullChecks.checkParameter("this$0", podcastBrowser);
                    Long categoryId = (Long) this.second;
                    // A null categoryId is allowed and takes the ordinary loadPodcasts path below.
                    podcastBrowser.currentCategoryId = categoryId;
                    podcastBrowser.currentTitleText = "";
                    EditText searchInput = podcastBrowser.searchInput;
                    if (searchInput == null) {
                        NullChecks.throwUninitialized("searchInput");
                        throw null;
                    }
                    CharSequence text = searchInput.getText();
                    NullChecks.checkExpression("getText(...)", text);
                    // The search text is cleared only when it holds something, so an already empty
                    // field is not set again.
                    if (text.length() > 0) {
                        TextView searchInput1 = podcastBrowser.searchInput;
                        if (searchInput1 == null) {
                            NullChecks.throwUninitialized("searchInput");
                            throw null;
                        }
                        searchInput1.setText("");
                    }
                    // Current podcasts, the selected podcast and its episodes are all dropped
                    // before the new category is shown or loaded.
                    ArrayList podcasts = podcastBrowser.podcasts;
                    podcasts.clear();
                    podcastBrowser.selectedPodcast = null;
                    podcastBrowser.episodes.clear();
                    podcastBrowser.showPodcasts(false);
                    // Long.MIN_VALUE marks the favorites category
                    if (categoryId == null || categoryId.longValue() != Long.MIN_VALUE) {
                        // Every category other than favorites, including null, loads through
                        // loadPodcasts(true).
                        podcastBrowser.loadPodcasts(true);
                    } else {
                        // Favorites need languageName to be set; when it is null, the sign-in
                        // prompt is shown instead of loading.
                        String accountId = podcastBrowser.languageName;
                        if (accountId == null) {
                            podcastBrowser.showSignInRequired(true);
                        } else {
                            // podcastRequest is incremented and its new value is handed to the
                            // background task as generation, so each favorites load gets a number
                            // higher than any before it.
                            int generation = ++podcastBrowser.podcastRequest;
                            podcastBrowser.podcastsLoading = true;
                            // Paging restarts at page 0 with no further pages expected, and the
                            // grid is emptied before the load starts.
                            podcastBrowser.podcastPage = 0;
                            podcastBrowser.hasMorePodcasts = false;
                            podcasts.clear();
                            podcastBrowser.selectedPodcast = null;
                            ViewGroup podcastGrid = podcastBrowser.podcastColumn;
                            if (podcastGrid != null) {
                                podcastGrid.removeAllViews();
                            }
                            TextView statusLabel = podcastBrowser.podcastStatus;
                            if (statusLabel != null) {
                                statusLabel.setText(podcastBrowser.activity.getString(2131624207));
                            }
                            // The favorites fetch runs on a thread named "favorite-podcasts"
                            // through BackgroundTask mode 6, carrying languageCode and the
                            // generation number.
                            Threads.start("favorite-podcasts", new BackgroundTask(podcastBrowser, podcastBrowser.languageCode, generation, 6), 23);
                        }
                    }
                    return;
                }
            case 23:
                {
                    RadioPanel searchPanel = (RadioPanel) this.first;
                    NullChecks.checkParameter("this$0", searchPanel);
                    RadioStation radioStation = (RadioStation) this.second;
                    NullChecks.checkParameter("$station", radioStation);
                    searchPanel.playStation(radioStation);
                    return;
                }
            case 24:
                {
                    RadioPanel searchPanel = (RadioPanel) this.first;
                    EditText editText = (EditText) this.second;
                    ViewUtils.postFocusRequest(searchPanel.activity, editText);
                    return;
                }
            case 25:
                {
                    RadioPanel searchPanel = (RadioPanel) this.first;
                    NullChecks.checkParameter("this$0", searchPanel);
                    PlayerBarHolder playerBarHolder = (PlayerBarHolder) this.second;
                    NullChecks.checkParameter("$holder", playerBarHolder);
                    StreamPlayer playerSession = searchPanel.playerSession;
                    boolean playing;
                    // Like case 16, a missing player leaves playing false, so the button shows
                    // play and the equalizer stops.
                    if (playerSession != null) {
                        playing = playerSession.togglePlayPause();
                    } else {
                        playing = false;
                    }
                    String label = playing ? "\u2161" : "\u25b6";
                    playerBarHolder.button.setText(label);
                    playerBarHolder.equalizer.setAnimating(playing);
                    // The holder's button and equalizer are updated first, then onEvent receives
                    // the same playing state.
                    searchPanel.onEvent(playing);
                    return;
                }
            default:
                {
                    RowHolder rowHolder = (CardViewHolder) this.first;
                    StreamCardAdapter streamCardAdapter = (StreamCardAdapter) this.second;
                    NullChecks.checkParameter("this$0", streamCardAdapter);
                    int position;
                    GridRecyclerView ownerView;
                    GridAdapter adapter;
                    // The position is used only when the holder is bound to an adapter, has an
                    // owner view with an adapter, has a valid adapter position, and is bound to
                    // that same adapter; otherwise it is -1.
                    if (rowHolder.boundAdapter == null || (ownerView = rowHolder.ownerView) == null
                            || (adapter = ownerView.getAdapter()) == null
                            || (position = rowHolder.ownerView.adapterPositionOf(rowHolder)) == -1
                            || rowHolder.boundAdapter != adapter) {
                        position = -1;
                    }
                    // With position -1 the listener is not called, so clicks on detached or
                    // rebound holders are ignored.
                    if (position != -1) {
                        Integer boxed = position;
                        ((kotlin.jvm.functions.Function1) streamCardAdapter.listener).invoke(boxed);
                    }
                    return;
                }
        }
    }

    /**
     * Only layout and onCancel are kept, as first and second; the kind given here still selects
     * the case.
     */
    public ClickHandler(AuthScreen authScreen, FrameLayout layout, kotlin.jvm.functions.Function0 onCancel, int kind) {
        this.kind = kind;
        this.first = layout;
        this.second = onCancel;
    }
}
