/*
 * Applies the result of a background load to a screen, after checking that the result is still
 * wanted. The stored generation is compared with the owner's latest request counter, so results
 * from superseded requests are dropped. Mode 0 starts playback of a music track, mode 1 merges a
 * search results page into the track queue, and mode 2 starts a podcast episode. Every other mode
 * replaces the radio favorites. Playback modes create the owner's StreamPlayer on first use,
 * attach it to a view, install fresh callbacks and then call playAt.
 */
package app.ui2;

import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.emoji.ViewHelpers;
import app.ui.ApiLambda;
import app.ui.ClickAction;
import app.model.MusicTrack;
import app.model.PodcastEpisode;
import app.model.PodcastEpisodeStream;
import app.model.RadioPage;
import app.player.ui.StreamPlayer;
import c2.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ShowContentTask implements Runnable {

    /**
     * Fixed by the constructor. The search constructor sets 1, the radio-favorites constructor
     * sets 3, and the general constructor takes any value.
     */
    public final int mode;
    public final Object target;
    /**
     * This is the request token captured when the load began. Each mode checks it against the
     * owner's current counter before touching state.
     */
    public final int generation;
    /**
     * The data, extra and value fields change meaning by mode. Mode 0 uses track, stream URL and
     * start seconds. Mode 1 uses page, query and page number. Mode 2 uses episode, stream state
     * and start seconds. Radio mode uses favorites map, optional callback and toggle count.
     */
    public final Object data;
    public final Object extra;
    public final int value;

    /**
     * The task reads only its own final fields and the owner's state. It has no return value;
     * dropped results simply return without side effects.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MusicLibraryView libraryView = (MusicLibraryView) this.target;
                Intrinsics.e("this$0", libraryView);
                MusicTrack track = (MusicTrack) this.data;
                String streamUrl = (String) this.extra;
                Intrinsics.e("$streamUrl", streamUrl);
                // Only play if this is still the latest request for the same track.
                boolean current;
                // A released view never plays. Otherwise both the request id and the current track
                // id must still match this task's.
                if (!libraryView.released) {
                    int requestId = libraryView.streamRequestId;
                    current = false;
                    if (generation == requestId) {
                        MusicTrack musicTrack = libraryView.currentTrack;
                        if (musicTrack != null) {
                            if (musicTrack.id == track.id) {
                                current = true;
                            }
                        }
                    }
                } else {
                    current = false;
                }
                if (current) {
                    StreamPlayer streamPlayer = libraryView.player;
                    // The player is created once per view and kept in libraryView.player. Later
                    // tasks reuse it and only replace its callbacks.
                    if (streamPlayer == null) {
                        // Requests carry an Authorization header whose value is "Token " followed
                        // by accountId.
                        Map headers = I2.b_2.t(new N1.b_2("Authorization", "Token ".concat(libraryView.accountId)));
                        int pageSize = libraryView.loadLimit;
                        boolean compactLayout = libraryView.hasAudioService;
                        streamPlayer = new StreamPlayer(pageSize, compactLayout, headers, 8);
                        libraryView.player = streamPlayer;
                        FrameLayout frameLayout = libraryView.focusAnchor;
                        // The error names playerSurface although the field is focusAnchor. The
                        // player cannot be attached until that layout exists.
                        if (frameLayout == null) {
                            Intrinsics.h("playerSurface");
                            throw null;
                        }
                        streamPlayer.attachContainer(frameLayout);
                    }
                    ClickAction clickAction = new ClickAction(6, libraryView, track);
                    CoverUpdateCallback pendingCallback = new CoverUpdateCallback(libraryView, track, 1);
                    // Both callbacks are installed before playAt, so events from this playback
                    // reach handlers bound to this track rather than a previous one.
                    streamPlayer.sessionCallback = clickAction;
                    streamPlayer.pendingCallback = pendingCallback;
                    String trackKey = ViewHelpers.concatLong("music:", track.id);
                    int startSeconds = value;
                    // Negative offsets are clamped. For example, -5 becomes 0 and starts at 0 ms,
                    // while 90 starts at 90000 ms.
                    if (startSeconds < 0) {
                        startSeconds = 0;
                    }
                    streamPlayer.playAt(trackKey, streamUrl, startSeconds * 1000L);
                    return;
                }
                return;
            }
            case 1: {
                MusicLibraryView libraryView = (MusicLibraryView) this.target;
                Intrinsics.e("this$0", libraryView);
                String requestQuery = (String) this.extra;
                RadioPage page = (RadioPage) this.data;
                // The page is applied only for the current request and while the view is still in
                // search mode. The searchQuery and requestQuery check must also pass, so a late
                // page for an earlier query is ignored.
                if (MusicLibraryView.isCurrentRequest(libraryView, generation) && libraryView.searchMode && Intrinsics.a(libraryView.searchQuery, requestQuery)) {
                    libraryView.searchLoading = false;
                    ArrayList<MusicTrack> arrayList = libraryView.queue;
                    // Ids already queued, so the new page adds no duplicates.
                    HashSet knownIds = i2.k_2.H(new i2.c(O1.k_2.I(arrayList), SortOrder.TRACK_ID, 1));
                    ArrayList newTracks = new ArrayList();
                    for (Object item : page.results) {
                        // HashSet.add returns false for an id already present, which also drops
                        // repeats inside the page itself. For example, queued ids {1,2} and page
                        // ids {2,3,3} append only 3.
                        if (knownIds.add(((MusicTrack) item).id)) {
                            newTracks.add(item);
                        }
                    }
                    arrayList.addAll(newTracks);
                    // searchPage records the page number loaded, and more results exist only when
                    // page.next is non-null. Setting tracksHasMore to false stops the non-search
                    // paging while results are shown.
                    libraryView.searchPage = value;
                    libraryView.searchHasMore = page.next != null;
                    libraryView.tracksHasMore = false;
                    libraryView.renderTracks(null);
                    TextView textView = libraryView.status;
                    if (textView != null) {
                        // The status shows page.count, the count the page reports, not the number
                        // of tracks just appended.
                        textView.setText(libraryView.trackCountText(page.count));
                        return;
                    } else {
                        Intrinsics.h("status");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                PodcastBrowser podcastBrowser = (PodcastBrowser) this.target;
                Intrinsics.e("this$0", podcastBrowser);
                PodcastEpisode episode = (PodcastEpisode) this.data;
                Intrinsics.e("$episode", episode);
                PodcastEpisodeStream playState = (PodcastEpisodeStream) this.extra;
                // Playback starts only if no episode cursor work is in progress, the generation
                // matches streamRequest and the same episode is still selected.
                if (!podcastBrowser.episodeCursorBusy && generation == podcastBrowser.streamRequest) {
                    PodcastEpisode podcastEpisode = podcastBrowser.currentEpisode;
                    if (podcastEpisode != null && podcastEpisode.episodeId == episode.episodeId) {
                        StreamPlayer streamPlayer = podcastBrowser.player;
                        if (streamPlayer == null) {
                            Map headers = I2.b_2.t(new N1.b_2("Authorization", "Token ".concat(podcastBrowser.languageName)));
                            int pageSize = podcastBrowser.pageSize;
                            boolean compactLayout = podcastBrowser.compactLayout;
                            streamPlayer = new StreamPlayer(pageSize, compactLayout, headers, 8);
                            podcastBrowser.player = streamPlayer;
                            TextureView textureView = podcastBrowser.videoTexture;
                            if (textureView == null) {
                                Intrinsics.h("playerSurface");
                                throw null;
                            }
                            // The podcast player renders into a TextureView, whereas the music
                            // player attaches to a FrameLayout.
                            streamPlayer.attachVideoView(textureView);
                        }
                        ClickAction clickAction = new ClickAction(11, podcastBrowser, episode);
                        ApiLambda apiLambda = new ApiLambda(5, podcastBrowser, episode);
                        streamPlayer.sessionCallback = clickAction;
                        streamPlayer.pendingCallback = apiLambda;
                        String episodeKey = ViewHelpers.concatLong("podcast:", episode.episodeId);
                        // The multiplication is done in long, so large offsets do not overflow
                        // int. For example, 3600 becomes 3,600,000 ms. The offset is used as
                        // given.
                        long startMs = value * 1000L;
                        streamPlayer.playAt(episodeKey, playState.url, startMs);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                RadioPanel radioPanel = (RadioPanel) this.target;
                Intrinsics.e("this$0", radioPanel);
                Map favoriteMap = (Map) this.data;
                // The result is dropped if the request is stale or more favorite toggles have
                // happened since it was issued. Value must equal pendingToggles.
                if (RadioPanel.isCurrentRequest(radioPanel, generation) && value == radioPanel.pendingToggles) {
                    // Clearing and refilling keeps the same LinkedHashMap instance and replaces
                    // its whole contents with the loaded map.
                    radioPanel.favorites.clear();
                    java.util.LinkedHashMap linkedHashMap = radioPanel.favorites;
                    linkedHashMap.putAll(favoriteMap);
                    radioPanel.refreshFavoriteList();
                    // Every id keyed in favoriteViews gets its icon redrawn from the new
                    // favorites. The keys are read as Number and passed as long.
                    Iterator it = O1.k_2.X(radioPanel.favoriteViews.keySet()).iterator();
                    while (it.hasNext()) {
                        radioPanel.refreshFavoriteIcon(((Number) it.next()).longValue());
                    }
                    // The follow-up action is optional; with null, the update ends after the icons
                    // are refreshed.
                    RadioFavoriteLoadAction radioFavoriteLoadAction = (RadioFavoriteLoadAction) this.extra;
                    if (radioFavoriteLoadAction != null) {
                        radioFavoriteLoadAction.invoke();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * The argument order here is generation first, then the toggle count stored as value.
     */
    public ShowContentTask(RadioPanel radioPanel, int i, int i2, Map map, RadioFavoriteLoadAction radioFavoriteLoadAction) {
        this.mode = 3;
        this.target = radioPanel;
        this.generation = i;
        this.value = i2;
        this.data = map;
        this.extra = radioFavoriteLoadAction;
    }

    /**
     * The general constructor, used for playback modes; the caller supplies the mode.
     */
    public ShowContentTask(Object target, int generation, Object data, Object extra, int value, int mode) {
        this.mode = mode;
        this.target = target;
        this.generation = generation;
        this.data = data;
        this.extra = extra;
        this.value = value;
    }

    /**
     * The query goes into extra and the page into data, matching how mode 1 reads them.
     */
    public ShowContentTask(MusicLibraryView target, int generation, String query, RadioPage radioPage, int value) {
        this.mode = 1;
        this.target = target;
        this.generation = generation;
        this.extra = query;
        this.data = radioPage;
        this.value = value;
    }
}
