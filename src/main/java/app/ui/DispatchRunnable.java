/*
 * Applies the results of earlier requests to UI objects, but only while they still match the
 * current state. Each kind is a separate job: opening a series or the home screen once per claimed
 * flag, preparing a stream player again at a saved position, scrolling a sidebar frame into view
 * under the focus overlay, installing a loaded podcast list, starting a radio stream, or showing a
 * radio error. Kinds 1, 3, 4 and 5 compare index with the owner's current request number. When a
 * newer request has started they return, so a late result never overwrites a newer one.
 */
package app.ui;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.emoji.ViewHelpers;
import app.model.ApiErrorException;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.model.HomeContentItem;
import app.model.PodcastItem;
import app.model.RadioStation;
import app.model.RadioStreamResolution;
import app.player.ui.StreamPlayer;
import app.ui2.ActionClickListener3;
import app.ui2.FocusRequestRunnable;
import app.ui2.HomeScreen;
import app.ui2.PlaybackCommandHandler;
import app.ui2.PlayerBarHolder;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import c2.Intrinsics;
import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several UI-thread jobs, chosen by kind. The four Object slots have no fixed type.
 * Each branch of run() casts them in its own order, so the constructor that sets a kind must fill
 * the slots in the same order that branch reads them. The generic constructor accepts any kind;
 * a kind not listed does nothing.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Meaning depends on kind. Kinds 1, 3, 4 and 5 check it against the owner's current request
     * number, kind 2 uses it as a list position, and kind 0 passes it as the first CatalogEpisode
     * argument.
     */
    public final int index;
    // Selects which branch of run() is executed.
    public final int kind;
    /**
     * Object the branch works on, always read first: the AtomicBoolean, StreamPlayer, c2.n_2
     * holder, PodcastBrowser or RadioPanel.
     */
    public final Object target;
    /**
     * value, extra and payload are cast per kind. For example, kind 0 expects a nullable
     * CatalogItem in value, the MainActivity in extra and the HomeContentItem in payload.
     */
    public final Object value;
    public final Object extra;
    public final Object payload;

    /**
     * Builds kind 1: it prepares streamPlayer for key str and url str2 again, valid only while i
     * still equals the player's requestGeneration.
     */
    public DispatchRunnable(int i, StreamPlayer streamPlayer, String str, String str2, M.F_2 playbackController) {
        this.kind = 1;
        this.target = streamPlayer;
        this.index = i;
        this.value = str;
        this.extra = str2;
        this.payload = playbackController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Long l = null;
        int i = this.index;
        Object obj = this.payload;
        Object obj2 = this.extra;
        Object obj3 = this.value;
        Object obj4 = this.target;
        switch (this.kind) {
            case 0:
                AtomicBoolean atomicBoolean = (AtomicBoolean) obj4;
                MainActivity mainActivity = (MainActivity) obj2;
                Intrinsics.e("this$0", mainActivity);
                HomeContentItem homeContentItem = (HomeContentItem) obj;
                Intrinsics.e("$item", homeContentItem);
                // Only the runnable that flips the shared flag from false to true acts. Any other
                // holder of the same flag returns with no effect, so the series or the home screen
                // opens at most once.
                if (atomicBoolean.compareAndSet(false, true)) {
                    int i2 = MainActivity.defaultFlags;
                    CatalogItem catalogItem = (CatalogItem) obj3;
                    String str = homeContentItem.title;
                    // A resolved item opens that series on an episode built from index and the
                    // item's season number, episode number and title. A null item, which
                    // LoadSeriesTask posts when every lookup fails, shows the home screen instead.
                    if (catalogItem != null) {
                        mainActivity.openSeries(catalogItem, new CatalogEpisode(i, homeContentItem.seasonNumber, homeContentItem.episodeNumber, str));
                        return;
                    } else {
                        mainActivity.showHomeScreen(false);
                        return;
                    }
                }
                return;
            case 1:
                StreamPlayer streamPlayer = (StreamPlayer) obj4;
                Intrinsics.e("this$0", streamPlayer);
                String str2 = (String) obj3;
                String str3 = (String) obj2;
                M.F_2 playbackController = (M.F_2) obj;
                Intrinsics.e("$player", playbackController);
                // All three must still hold: index equals requestGeneration, and both key and url
                // are still the active ones. Any mismatch means another request replaced this one.
                if (i != streamPlayer.requestGeneration || !Intrinsics.a(streamPlayer.activeKey, str2) || !Intrinsics.a(streamPlayer.activeUrl, str3)) {
                    return;
                }
                long h = a.a_2.h(playbackController.i(), 0L);
                // A positive value replaces lastPositionMs, while zero or less keeps the old one.
                // For example, with 90000 stored, 0 keeps 90000 and 45000 becomes the new
                // position.
                if (h > 0L) {
                    l = h;
                }
                streamPlayer.lastPositionMs = l != null ? l.longValue() : streamPlayer.lastPositionMs;
                // The player is prepared from that stored position rather than from the start.
                streamPlayer.preparePlayer(playbackController, str2, str3, streamPlayer.lastPositionMs);
                return;
            case 2:
                c2.n_2 confirmDialogHolder = (c2.n_2) obj4;
                Intrinsics.e("$menuViews", confirmDialogHolder);
                FrameLayout frameLayout = (FrameLayout) obj3;
                Intrinsics.e("$sidebar", frameLayout);
                View view = (View) obj2;
                Intrinsics.e("$menuSelector", view);
                c2.n_2 confirmDialogHolder2 = (c2.n_2) obj;
                Intrinsics.e("$menuSelectorAnimator", confirmDialogHolder2);
                // Frame at position index in the holder's list. A null result makes the branch do
                // nothing.
                FrameLayout frameLayout2 = (FrameLayout) O1.k_2.M((List) confirmDialogHolder.l, i);
                if (frameLayout2 != null) {
                    int width = frameLayout2.getWidth();
                    int height = frameLayout2.getHeight();
                    // The rectangle spans the whole frame in its own coordinates, and true asks
                    // for an immediate scroll, so the frame is brought on screen before the
                    // overlay moves to it.
                    frameLayout2.requestRectangleOnScreen(new Rect(0, 0, width, height), true);
                    HomeScreen.moveFocusOverlay(frameLayout, view, confirmDialogHolder2, frameLayout2, true);
                    return;
                }
                return;
            case 3:
                PodcastBrowser podcastBrowser = (PodcastBrowser) obj4;
                Intrinsics.e("this$0", podcastBrowser);
                String str4 = (String) obj3;
                Intrinsics.e("$language", str4);
                Map map = (Map) obj2;
                ArrayList arrayList = (ArrayList) obj;
                // Results apply only when no episode cursor is busy, index equals podcastRequest
                // and the language is unchanged. Otherwise they are dropped without touching the
                // screen.
                if (!podcastBrowser.episodeCursorBusy && i == podcastBrowser.podcastRequest && Intrinsics.a(podcastBrowser.languageCode, str4)) {
                    LinkedHashMap linkedHashMap = podcastBrowser.favoritePodcastIds;
                    // Favorites are replaced, not merged, so ids missing from the new map
                    // disappear.
                    linkedHashMap.clear();
                    linkedHashMap.putAll(map);
                    List list = podcastBrowser.podcasts;
                    list.clear();
                    // Removes repeated ids while keeping first-seen order: ids [5, 7, 5, 9] become
                    // [5, 7, 9].
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (hashSet.add(((PodcastItem) next).id)) {
                            arrayList2.add(next);
                        }
                    }
                    list.addAll(arrayList2);
                    podcastBrowser.podcastsLoading = false;
                    TextView textView = podcastBrowser.podcastStatus;
                    // podcastStatus must already be set up; a null view ends in a throw.
                    if (textView == null) {
                        Intrinsics.h("podcastStatus");
                        throw null;
                    }
                    Object[] objArr = {PodcastBrowser.formatNumber(list.size())};
                    textView.setText(podcastBrowser.activity.getString(R.string.podcast_count, objArr));
                    podcastBrowser.renderPodcasts(null);
                    View view2 = podcastBrowser.podcastColumn;
                    if (view2 == null) {
                        Intrinsics.h("podcastColumn");
                        throw null;
                    }
                    // Focus is posted to the column's queue, so it is requested after the render
                    // call above has returned.
                    view2.post(new FocusRequestRunnable(podcastBrowser, 3));
                    return;
                }
                return;
            case 4:
                RadioPanel radioPanel = (RadioPanel) obj4;
                Intrinsics.e("this$0", radioPanel);
                RadioStation radioStation = (RadioStation) obj3;
                Intrinsics.e("$station", radioStation);
                RadioStreamResolution radioStreamResolution = (RadioStreamResolution) obj2;
                PlayerBarHolder playerBarHolder = (PlayerBarHolder) obj;
                Intrinsics.e("$holder", playerBarHolder);
                // A stale request number or a change of current station drops the resolved stream.
                if (!RadioPanel.isCurrentRequest(radioPanel, i)) {
                    return;
                }
                RadioStation radioStation2 = radioPanel.currentStation;
                if (radioStation2 == null || radioStation2.stationId != radioStation.stationId) {
                    return;
                }
                StreamPlayer streamPlayer2 = radioPanel.playerSession;
                // The player is created once and stored on the panel, so later stations reuse it,
                // and its container is attached only at creation. Its Authorization header value
                // is "Token " followed by the panel's title field.
                if (streamPlayer2 == null) {
                    Object map2 = StreamPlayer.SCALE_MODE_LABELS;
                    String str5 = radioPanel.title;
                    Map map3 = I2.b_2.t(new N1.b_2("Authorization", "Token ".concat(str5)));
                    boolean z = radioPanel.showMap;
                    streamPlayer2 = new StreamPlayer(radioPanel.maxResults, z, map3, 8);
                    radioPanel.playerSession = streamPlayer2;
                    streamPlayer2.attachContainer(playerBarHolder.surface);
                }
                long j = radioStation.stationId;
                UpdateTask updateTask = new UpdateTask(radioPanel, radioStation, radioStreamResolution, playerBarHolder, 10);
                PlaybackCommandHandler playbackCommandHandler = new PlaybackCommandHandler(radioPanel, radioStation, playerBarHolder, 4);
                // Both callbacks are replaced on every play, so they refer to this station and
                // holder.
                streamPlayer2.sessionCallback = updateTask;
                streamPlayer2.pendingCallback = playbackCommandHandler;
                // The play key is built from "radio:" and the station id.
                streamPlayer2.play(ViewHelpers.concatLong("radio:", j), radioStreamResolution.url);
                return;
            case 5:
                RadioPanel radioPanel2 = (RadioPanel) obj4;
                Intrinsics.e("this$0", radioPanel2);
                RadioStation radioStation3 = (RadioStation) obj3;
                Intrinsics.e("$station", radioStation3);
                Throwable th = (Throwable) obj2;
                PlayerBarHolder playerBarHolder2 = (PlayerBarHolder) obj;
                Intrinsics.e("$holder", playerBarHolder2);
                if (RadioPanel.isCurrentRequest(radioPanel2, i)) {
                    RadioStation radioStation4 = radioPanel2.currentStation;
                    // Besides the request and station checks, a released panel also ignores the
                    // error.
                    if (radioStation4 == null || radioStation4.stationId != radioStation3.stationId || radioPanel2.released) {
                        return;
                    }
                    // A 401 status calls the panel's dismissListener instead of showing the error,
                    // and the row is left unchanged.
                    if ((th instanceof ApiErrorException) && ((ApiErrorException) th).status == 401) {
                        radioPanel2.dismissListener.d();
                        return;
                    }
                    // Otherwise the row shows the message, its button shows ↻, the equalizer stops
                    // and playback is refreshed. The new click listener is built from the same
                    // panel, station and holder.
                    playerBarHolder2.detail.setText(RadioPanel.errorMessage(radioPanel2, th));
                    TextView textView2 = playerBarHolder2.button;
                    textView2.setText("↻");
                    playerBarHolder2.equalizer.setAnimating(false);
                    radioPanel2.refreshPlayback();
                    textView2.setOnClickListener(new ActionClickListener3(radioPanel2, radioStation3, playerBarHolder2, 11));
                    return;
                }
                return;
        }
    }

    /**
     * Arguments go to target, index, value, extra and payload in that order. i2 picks the kind
     * with no check that the slot types fit that kind.
     */
    public DispatchRunnable(Object obj, int i, Object obj2, Object obj3, Object obj4, int i2) {
        this.kind = i2;
        this.target = obj;
        this.index = i;
        this.value = obj2;
        this.extra = obj3;
        this.payload = obj4;
    }

    /**
     * Builds kind 0; LoadSeriesTask posts its lookup result through it, together with its claimed
     * flag.
     */
    public DispatchRunnable(AtomicBoolean atomicBoolean, CatalogItem catalogItem, MainActivity mainActivity, int i, HomeContentItem homeContentItem) {
        this.kind = 0;
        this.target = atomicBoolean;
        this.value = catalogItem;
        this.extra = mainActivity;
        this.index = i;
        this.payload = homeContentItem;
    }
}
