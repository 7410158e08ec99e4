package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.maplibre.android.snapshotter.MapSnapshotter;

import app.model.ApiClient;
import app.model.ApiException;
import app.model.CheckersGame;
import app.model.HomeContentItem;
import app.model.LiveStreamsPage;
import app.model.PodcastEpisode;
import app.model.RadioStation;
import app.model.StreamItem;
import app.ui.RoundedForegroundDrawable;

/**
 * Runs one of several deferred actions chosen by kind. Each kind expects its own target and
 * argument types, and a mismatched pairing throws ClassCastException when run. Kinds 0 to 28 are
 * handled explicitly; any other kind treats the target as a MapSnapshotter.
 */
public final class MessageDispatcher implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public MessageDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Used by kind 22. The target must be a k1.l_2 and the argument an M.f_2, or the casts throw.
     */
    private final void sendDelayedNotice() {
        k1.l_2 dispatcher = (k1.l_2) this.target;
        M.f_2 counters = (M.f_2) this.argument;
        dispatcher.getClass();
        synchronized (counters) {
        }
        O.i_2 handlerListener = (O.i_2) dispatcher.l;
        int staticValue = I.A_2.a;
        N.e_2 collector = ((M.C_2) handlerListener).k.s;
        collector.I(collector.F((W.D_2) collector.d.e), 1013, new N.c(10));
    }

    @Override
    public final void run() {
        Object value = this.argument;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                MatchScreen matchScreen = (MatchScreen) receiver;
                c2.h_2.e("this$0", matchScreen);
                JSONObject payload = (JSONObject) value;
                String type = payload.optString("type");
                if (type == null) {
                    return;
                }
                ApiClient apiClient = matchScreen.apiClient;
                MoveUpdate move = null;
                // Switching on the hash picks the branch, and each branch repeats the equals check
                // so a different string with the same hash is ignored. Unknown or missing types
                // fall to the default branch and do nothing.
                switch (type.hashCode()) {
                    // Handled together with "game.finished" below the switch: both only re-read
                    // the game state.
                    case -432423019:
                        if (!type.equals("game.state")) {
                            return;
                        }
                        break;
                    case 96784904:
                        if (!type.equals("error")) {
                            return;
                        }
                        String errorDetail = payload.optString("detail");
                        c2.h_2.d("optString(...)", errorDetail);
                        matchScreen.handleError(new ApiException(errorDetail, payload, null));
                        return;
                    case 177148196:
                        if (!type.equals("move.accepted")) {
                            return;
                        }
                        // Parse failures are caught rather than thrown. The result is checked with
                        // instanceof before the cast, and a non-null N1.d_2.a result is shown as
                        // an error toast.
                        Object accepted;
                        try {
                            apiClient.getClass();
                            // The game may be nested under "game" or sent at the top level of the
                            // payload.
                            JSONObject acceptedGame = payload.optJSONObject("game");
                            CheckersGame checkersGame = ApiClient.parseGame(acceptedGame == null ? payload : acceptedGame, payload);
                            JSONObject moveJson = payload.optJSONObject("move");
                            if (moveJson != null) {
                                List path = MatchScreen.readList(moveJson, "path");
                                // A move needs at least a start and an end square. A shorter path
                                // leaves move null, and the state is still applied.
                                if (path.size() >= 2) {
                                    List captures = MatchScreen.readList(moveJson, "captures");
                                    boolean promoted = moveJson.optBoolean("promoted");
                                    move = new MoveUpdate(path, captures, promoted);
                                }
                            }
                            accepted = new N1.b_2(checkersGame, move);
                        } catch (Throwable e) {
                            accepted = b1.E_2.k(e);
                        }
                        if (!(accepted instanceof N1.c)) {
                            N1.b_2 pair = (N1.b_2) accepted;
                            matchScreen.onStateUpdate((CheckersGame) pair.k, (MoveUpdate) pair.l);
                        }
                        Throwable acceptError = N1.d_2.a(accepted);
                        if (acceptError != null) {
                            matchScreen.showErrorToast(acceptError);
                        }
                        return;
                    case 595965678:
                        if (!type.equals("game.finished")) {
                            return;
                        }
                        break;
                    case 1715176955:
                        if (!type.equals("move.rejected")) {
                            return;
                        }
                        // Clears the pending flag so the player can try another move.
                        matchScreen.awaitingMove = false;
                        String detail = payload.optString("detail");
                        boolean blank = j2.e_2.O(detail);
                        Context context = matchScreen.activity;
                        // A blank detail falls back to a string resource. The state is then
                        // reloaded so the board matches the server after the rejected move.
                        Toast.makeText(context, blank ? context.getString(2131624290) : detail, 0).show();
                        matchScreen.refreshState();
                        return;
                    default:
                        return;
                }
                Object stateResult;
                try {
                    apiClient.getClass();
                    JSONObject stateGame = payload.optJSONObject("game");
                    stateResult = ApiClient.parseGame(stateGame == null ? payload : stateGame, payload);
                } catch (Throwable e) {
                    stateResult = b1.E_2.k(e);
                }
                if (!(stateResult instanceof N1.c)) {
                    matchScreen.onStateUpdate((CheckersGame) stateResult, null);
                }
                Throwable stateError = N1.d_2.a(stateResult);
                if (stateError != null) {
                    matchScreen.showErrorToast(stateError);
                }
                return;
            case 1:
                LiveChannelOverlay channelOverlay = (LiveChannelOverlay) receiver;
                channelOverlay.toggleSidePanel((ListView) value);
                channelOverlay.playbackInfo = null;
                return;
            case 2:
                LiveChannelOverlay pagedOverlay = (LiveChannelOverlay) receiver;
                // Cleared whether or not the page loaded, so a later request can fetch more.
                pagedOverlay.loadingMore = false;
                if (!(value instanceof N1.c)) {
                    LiveStreamsPage liveStreamsPage = (LiveStreamsPage) value;
                    ArrayList streams = pagedOverlay.streams;
                    // Seeded with the ids already shown. HashSet.add returns false for an id
                    // already present, so repeats inside the page and against the existing list
                    // are both dropped. For example, with 20 streams shown and a page of 10 that
                    // holds 3 known ids, 7 are appended.
                    HashSet knownIds = new HashSet();
                    Iterator it = streams.iterator();
                    while (it.hasNext()) {
                        knownIds.add(((StreamItem) it.next()).id);
                    }
                    Iterable results = liveStreamsPage.results;
                    ArrayList normalized = new ArrayList(O1.m_2.F(results));
                    Iterator it2 = results.iterator();
                    while (it2.hasNext()) {
                        normalized.add(pagedOverlay.store.normalize((StreamItem) it2.next()));
                    }
                    ArrayList added = new ArrayList();
                    for (Object stream : normalized) {
                        if (knownIds.add(((StreamItem) stream).id)) {
                            added.add(stream);
                        }
                    }
                    O1.q_2.G(streams, added);
                    Integer nextOffset = liveStreamsPage.nextOffset;
                    // Without a next offset the count is the list size, 27 in the example above.
                    pagedOverlay.totalCount = nextOffset != null ? nextOffset.intValue() : streams.size();
                    pagedOverlay.canLoadMore = liveStreamsPage.hasNext;
                    BaseAdapter baseAdapter = pagedOverlay.epgLoader;
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                }
                N1.d_2.a(value);
                return;
            case 3:
                PlaybackScreen historyScreen = (PlaybackScreen) receiver;
                HomeContentItem item = (HomeContentItem) value;
                c2.h_2.e("$item", item);
                // Ignored while the episode cursor is busy.
                if (historyScreen.episodeCursorBusy) {
                    return;
                }
                // An item whose content id does not parse as a number is ignored. The series id is
                // optional.
                Long contentId = j2.l_2.E(item.contentId);
                if (contentId != null) {
                    long longValue = contentId.longValue();
                    String seriesId = item.seriesId;
                    Long seriesNumber = seriesId != null ? j2.l_2.E(seriesId) : null;
                    a.a_2.B(A.u_2.m("podcast-history-episode-", longValue), new PodcastHistoryCallback(historyScreen, longValue, seriesNumber, item), 23);
                    return;
                }
                return;
            case 4:
                PlaybackScreen revealScreen = (PlaybackScreen) receiver;
                c2.h_2.e("this$0", revealScreen);
                FrameLayout frameLayout = (FrameLayout) value;
                // Only animates if the view is still attached and nothing has become busy since
                // the post. The reveal takes 260 ms.
                if (!revealScreen.episodeCursorBusy && frameLayout.isAttachedToWindow()) {
                    frameLayout.animate().alpha(1.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(260L).setInterpolator(new DecelerateInterpolator()).start();
                    return;
                }
                return;
            case 5:
                PlaybackScreen focusScreen = (PlaybackScreen) receiver;
                c2.h_2.e("this$0", focusScreen);
                GridLayout gridLayout = focusScreen.categoryGrid;
                Object match = null;
                // The grid must be built before this runs.
                if (gridLayout == null) {
                    c2.h_2.h("categoryGrid");
                    throw null;
                }
                U1.a_2 childrenProducer = new ViewGroupChildVisitor(gridLayout, null);
                i2.j_2 children = new i2.j_2();
                children.n = childrenProducer.a(children, children);
                // Focuses the first child whose CategoryFocusTag id equals the requested id. If
                // nothing matches, focus stays where it was.
                while (children.hasNext()) {
                    Object child = children.next();
                    Object tag = ((View) child).getTag();
                    CategoryFocusTag focusTag = tag instanceof CategoryFocusTag ? (CategoryFocusTag) tag : null;
                    if (c2.h_2.a(focusTag != null ? focusTag.id : null, (Long) value)) {
                        match = child;
                        break;
                    }
                }
                View focusView = (View) match;
                if (focusView != null) {
                    focusView.requestFocus();
                    return;
                }
                return;
            case 6:
                PlaybackScreen historyListScreen = (PlaybackScreen) receiver;
                Iterable historyItems = (List) value;
                // Stale results are dropped: the screen is busy, or the session changed since the
                // request was made.
                if (historyListScreen.episodeCursorBusy) {
                    return;
                }
                if (!c2.h_2.a(historyListScreen.prefs.currentSessionId(), historyListScreen.sessionId)) {
                    return;
                }
                LinkedHashMap progressByEpisode = historyListScreen.progressByEpisode;
                // Rebuilt from scratch each time. Items without a numeric content id are skipped,
                // and a later item with the same id replaces the earlier one.
                progressByEpisode.clear();
                Iterator it4 = historyItems.iterator();
                while (it4.hasNext()) {
                    HomeContentItem homeContentItem = (HomeContentItem) it4.next();
                    Long episodeNumber = j2.l_2.E(homeContentItem.contentId);
                    if (episodeNumber != null) {
                        progressByEpisode.put(episodeNumber.longValue(), homeContentItem);
                    }
                }
                // Episodes are redrawn only when the detail screen is open for a target.
                if (historyListScreen.currentScreen == HomeSection.DETAIL && historyListScreen.detailTarget != null) {
                    historyListScreen.renderEpisodes(null);
                }
                return;
            case 7:
                PlaybackScreen episodeScreen = (PlaybackScreen) receiver;
                c2.h_2.e("this$0", episodeScreen);
                PodcastEpisode episode = (PodcastEpisode) value;
                c2.h_2.e("$episode", episode);
                if (episodeScreen.episodeCursorBusy) {
                    return;
                }
                PodcastEpisode currentEpisode = episodeScreen.currentEpisode;
                // Acts only if the episode that just started is still the current one, so a late
                // callback for a replaced episode changes nothing.
                if (currentEpisode != null && currentEpisode.episodeId == episode.episodeId) {
                    TextView playPauseButton = episodeScreen.playPauseButton;
                    if (playPauseButton == null) {
                        c2.h_2.h("playPauseButton");
                        throw null;
                    }
                    playPauseButton.setText("Ⅱ");
                    episodeScreen.bindPlayPauseClick();
                    episodeScreen.refreshEpisodeHighlights();
                    episodeScreen.saveProgress(episode, false, true);
                    episodeScreen.updatePlaybackNotification(true);
                    return;
                }
                return;
            case 8:
                TextView iconView = (TextView) receiver;
                ActivityHost iconHost = (ActivityHost) value;
                c2.h_2.e("this$0", iconHost);
                int width = iconView.getWidth();
                int height = iconView.getHeight();
                // The icon is 56% of the shorter side, but never below 24 dp. For a 100 x 80 px
                // view that is 44 px; if 24 dp is 48 px on that screen, 48 is used. Before layout
                // both sides are 0, so the minimum applies.
                int iconSize = (int) ((width > height ? height : width) * 0.56f);
                MainActivity hostActivity = iconHost.activity;
                int minSize = ViewUtils.dpToPx(24, hostActivity);
                if (iconSize < minSize) {
                    iconSize = minSize;
                }
                Drawable drawable = hostActivity.getDrawable(2131165214);
                if (drawable != null) {
                    // mutate() keeps the white tint from changing other users of the same
                    // drawable. Compound drawables are cleared because the icon is drawn by the
                    // foreground.
                    Drawable mutate = drawable.mutate();
                    if (mutate != null) {
                        mutate.setTint(-1);
                        iconView.setCompoundDrawables(null, null, null, null);
                        iconView.setForeground(new RoundedForegroundDrawable(iconSize, mutate, 2));
                        return;
                    }
                }
                return;
            case 9:
                EditText editText = (EditText) receiver;
                ActivityHost keyboardHost = (ActivityHost) value;
                c2.h_2.e("this$0", keyboardHost);
                editText.requestFocus();
                ViewUtils.focusAndShowKeyboard(keyboardHost.activity, editText);
                return;
            case 10:
                ArrayList options = (ArrayList) receiver;
                View anchor = (TextView) value;
                // Focuses the first option when there is one, otherwise the text view.
                LinearLayout firstOption = (LinearLayout) O1.k_2.L(options);
                if (firstOption != null) {
                    anchor = firstOption;
                }
                anchor.requestFocus();
                return;
            case 11:
                RadioPanel radioPanel = (RadioPanel) receiver;
                c2.h_2.e("this$0", radioPanel);
                View contextBar = (TextView) value;
                c2.h_2.e("$contextBar", contextBar);
                if (radioPanel.released) {
                    return;
                }
                ViewGroup stationsList = radioPanel.stationsList;
                // Only when the station list exists but is empty, so focus has somewhere to go.
                if (stationsList != null && stationsList.getChildCount() == 0) {
                    contextBar.requestFocus();
                    return;
                }
                return;
            case 12:
                RadioPanel ringPanel = (RadioPanel) receiver;
                c2.h_2.e("this$0", ringPanel);
                View ringTarget = (View) value;
                c2.h_2.b(ringTarget);
                ringPanel.positionFocusRing(ringTarget);
                return;
            case 13:
                RadioPanel stationPanel = (RadioPanel) receiver;
                RadioStation station = (RadioStation) value;
                c2.h_2.e("$station", station);
                // Skipped after the panel is released, so a late post selects nothing.
                if (stationPanel.released) {
                    return;
                }
                stationPanel.selectStation(station);
                return;
            case 14:
                EditText input = (EditText) receiver;
                c2.h_2.e("$input", input);
                Activity keyboardActivity = (Activity) value;
                c2.h_2.e("$this_openKeyboardForInput", keyboardActivity);
                CharSequence text = input.getText();
                // Puts the cursor at the end of the text; null text gives position 0.
                input.setSelection(text != null ? text.length() : 0);
                ViewUtils.focusAndShowKeyboard(keyboardActivity, input);
                return;
            case 15:
                M.F_2 player = (M.F_2) receiver;
                L0.w_2 update = (L0.w_2) value;
                // player.D is lowered by update.c, and the update is applied only once it reaches
                // zero. Until then the flag and value from update.d and update.e accumulate.
                int pending = player.D -= update.c;
                boolean positionDiscontinuity = true;
                if (update.d) {
                    player.E = update.e;
                    player.F_3 = true;
                }
                if (pending == 0) {
                    F.V timeline = ((M.c0_2) update.f).a;
                    // When the timeline has just become empty, the stored position is reset to -1
                    // and 0.
                    if (!player.W_3.a.p() && timeline.p()) {
                        player.X = -1;
                        player.Y = 0L;
                    }
                    if (!timeline.p()) {
                        List periods = Arrays.asList(((M.h0) timeline).h);
                        // The periods are copied into player.p by index, so both lists must be the
                        // same size.
                        I.a_2.h(periods.size() == player.p.size());
                        for (int index = 0; index < periods.size(); index++) {
                            ((M.E_2) player.p.get(index)).b = (F.V) periods.get(index);
                        }
                    }
                    // Long.MIN_VALUE + 1 stays in place unless a discontinuity position is
                    // computed below.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.F_3) {
                        // A flagged discontinuity is dropped when the period id and the position
                        // are unchanged.
                        if (((M.c0_2) update.f).b.equals(player.W_3.b) && ((M.c0_2) update.f).d == player.W_3.s) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.p() && !((M.c0_2) update.f).b.b()) {
                                M.c0_2 info = (M.c0_2) update.f;
                                W.D_2 periodId = info.b;
                                long positionUs = info.d;
                                Object uid = periodId.a;
                                F.T_2 period = player.o;
                                timeline.g(uid, period);
                                // Shifted by the period's e offset, read into the reused player.o.
                                // For example, a position of 5,000,000 with e = 1,000,000 gives
                                // 6,000,000.
                                discontinuityPositionUs = positionUs + period.e;
                            } else {
                                discontinuityPositionUs = ((M.c0_2) update.f).d;
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // Reset before dispatch, so the next update starts without a pending
                    // discontinuity.
                    player.F_3 = false;
                    player.D((M.c0_2) update.f, 1, positionDiscontinuity, player.E, discontinuityPositionUs, -1);
                    return;
                }
                return;
            case 16:
                M.f0_2 message = (M.f0_2) value;
                ((M.K_2) receiver).getClass();
                try {
                    synchronized (message) {
                    }
                    try {
                        // message.a(true) runs in finally, so the message is marked even when
                        // delivery throws. The error is logged and rethrown unchecked.
                        message.a.d(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                    return;
                } catch (M.n_2 error) {
                    I.a_2.m("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                    throw new RuntimeException(error);
                }
            case 17:
                // The android.media.metrics event types used in kinds 17 to 21 exist only on API
                // 31 and later, so these kinds must not be posted on older devices.
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) value;
                ((N.j_2) receiver).d.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 18:
                NetworkEvent networkEvent = (NetworkEvent) value;
                ((N.j_2) receiver).d.reportNetworkEvent(networkEvent);
                return;
            case 19:
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) value;
                ((N.j_2) receiver).d.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 20:
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) value;
                ((N.j_2) receiver).d.reportPlaybackMetrics(playbackMetrics);
                return;
            case 21:
                PlaybackStateEvent stateEvent = (PlaybackStateEvent) value;
                ((N.j_2) receiver).d.reportPlaybackStateEvent(stateEvent);
                return;
            case 22:
                sendDelayedNotice();
                return;
            case 23:
                F.d_2 rendererCallback = (F.d_2) receiver;
                O.j_2 audioEvent = (O.j_2) value;
                // Both branches post the event to the renderer's handler. If that handler is null,
                // the event is dropped.
                switch (rendererCallback.k) {
                    case 8: {
                        k1.l_2 ffmpegDispatcher = ((androidx.media3.decoder.ffmpeg.c) rendererCallback.l).B;
                        Handler ffmpegHandler = (Handler) ffmpegDispatcher.k;
                        if (ffmpegHandler != null) {
                            ffmpegHandler.post(new O.h_2(ffmpegDispatcher, audioEvent, 1));
                        }
                        break;
                    }
                    default: {
                        k1.l_2 rendererDispatcher = ((O.C_2) rendererCallback.l).O0;
                        Handler rendererHandler = (Handler) rendererDispatcher.k;
                        if (rendererHandler != null) {
                            rendererHandler.post(new O.h_2(rendererDispatcher, audioEvent, 1));
                        }
                        break;
                    }
                }
                return;
            case 24:
                ((ProfileInstallerInitializer) receiver).getClass();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = O0.j_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // The bound is always 1000, so the delay falls between 5000 and 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                Context installContext = (Context) value;
                handler.postDelayed(new O0.g_2(installContext, 0), nextInt + 5000);
                return;
            case 25:
                F.d_2 pickerSource = ((Q.r_2) receiver).m;
                Q.k_2 pickerRequest = (Q.k_2) value;
                ((R.b_2) ((Q.l_2) pickerSource.l).l.n.get(pickerRequest.m)).d(true);
                return;
            case 26:
                R.b_2 resolver = (R.b_2) receiver;
                // s is cleared before e runs with the URI.
                resolver.s = false;
                resolver.e((Uri) value);
                return;
            case 27:
                ((I.e_2) receiver).a(value);
                return;
            case 28:
                ((W.V) receiver).E((e0.y_2) value);
                return;
            default:
                ((MapSnapshotter) receiver).getClass();
                return;
        }
    }
}
