/*
 * Carries one deferred UI action as a kind, a target and an argument; on run it casts both to the
 * types that kind expects and acts on the target. The actions apply match messages parsed from
 * JSON, merge a page of live streams, restore podcast history and playback state, place focus,
 * size an icon and open the keyboard. Several kinds first check a busy or released flag, or
 * whether the item is still current, so work queued before the screen changed is dropped.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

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
 * argument types, and a mismatched pairing throws ClassCastException when run. Kinds 0 to 14 are
 * handled; any other kind does nothing.
 */
public final class MessageDispatcher implements Runnable {

    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int kind;

    /**
     * The receiver cast in run: a screen for most kinds, and a view or a list for kinds 8, 9, 10
     * and 14.
     */
    public final Object target;

    /**
     * The data for the action, such as a JSON message, list, item, view, host or activity; in kind
     * 2 it may also be a kotlin.Result.Failure.
     */
    public final Object argument;

    public MessageDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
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
                // A missing type matches no case below, so the message is ignored.
                String type = payload.optString("type");
                if (type == null) {
                    return;
                }
                ApiClient apiClient = matchScreen.api;
                MoveUpdate move = null;
                // Dispatches on the string's hash and then confirms with equals, so text that
                // merely shares a hash returns without action; game.state and game.finished both
                // break out to the shared parse further down.
                switch (type.hashCode()) {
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
                        // Wraps the server's detail text and the whole payload in an ApiException
                        // for the screen's error handling.
                        matchScreen.handleError(new ApiException(errorDetail, payload, null));
                        return;
                    case 177148196:
                        if (!type.equals("move.accepted")) {
                            return;
                        }
                        Object accepted;
                        try {
                            apiClient.getClass();
                            JSONObject acceptedGame = payload.optJSONObject("game");
                            // The game may be nested under a game key or be the payload itself;
                            // the full payload is passed as the second argument either way.
                            CheckersGame checkersGame = ApiClient.parseGame(acceptedGame == null ? payload : acceptedGame, payload);
                            JSONObject moveJson = payload.optJSONObject("move");
                            if (moveJson != null) {
                                List path = MatchScreen.readList(moveJson, "path");
                                // A move is built only when its path has at least two points; a
                                // shorter path leaves move null, and the state is applied without
                                // one.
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
                        if (!(accepted instanceof kotlin.Result.Failure)) {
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
                        // Clears awaitingMove, shows the detail text (or a string resource when
                        // the detail is blank), then calls refreshState.
                        matchScreen.awaitingMove = false;
                        String detail = payload.optString("detail");
                        boolean blank = j2.e_2.O(detail);
                        Context context = matchScreen.activity;
                        Toast.makeText(context, blank ? context.getString(2131624290) : detail, 0).show();
                        matchScreen.refreshState();
                        return;
                    default:
                        return;
                }
                // Shared by game.state and game.finished: the parsed game is applied with no move
                // attached.
                Object stateResult;
                try {
                    apiClient.getClass();
                    JSONObject stateGame = payload.optJSONObject("game");
                    stateResult = ApiClient.parseGame(stateGame == null ? payload : stateGame, payload);
                } catch (Throwable e) {
                    stateResult = b1.E_2.k(e);
                }
                if (!(stateResult instanceof kotlin.Result.Failure)) {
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
                // Cleared before the outcome is checked, so it is reset on failure as well as on
                // success.
                pagedOverlay.loadingMore = false;
                if (!(value instanceof kotlin.Result.Failure)) {
                    LiveStreamsPage liveStreamsPage = (LiveStreamsPage) value;
                    ArrayList streams = pagedOverlay.streams;
                    // Ids already listed seed the set, and add returns false for any id seen
                    // before, so the filter drops both streams already shown and repeats within
                    // the page: with listed ids 1 and 2 and a page of 2, 3, 3, only one stream
                    // with id 3 is kept.
                    HashSet knownIds = new HashSet();
                    Iterator it = streams.iterator();
                    while (it.hasNext()) {
                        knownIds.add(((StreamItem) it.next()).id);
                    }
                    Iterable results = liveStreamsPage.results;
                    ArrayList normalized = new ArrayList(O1.m_2.F(results));
                    Iterator it2 = results.iterator();
                    while (it2.hasNext()) {
                        // Each page result passes through the store's resolveLiveStreamFavorite
                        // before the duplicate check, and the stream it returns is the one kept.
                        normalized.add(pagedOverlay.store.resolveLiveStreamFavorite((StreamItem) it2.next()));
                    }
                    ArrayList added = new ArrayList();
                    for (Object stream : normalized) {
                        if (knownIds.add(((StreamItem) stream).id)) {
                            added.add(stream);
                        }
                    }
                    O1.q_2.G(streams, added);
                    Integer nextOffset = liveStreamsPage.nextOffset;
                    // Takes the page's nextOffset when present, otherwise the current size of
                    // streams.
                    pagedOverlay.totalCount = nextOffset != null ? nextOffset.intValue() : streams.size();
                    pagedOverlay.canLoadMore = liveStreamsPage.hasNext;
                    BaseAdapter baseAdapter = pagedOverlay.adapter;
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                }
                N1.d_2.a(value);
                return;
            case 3:
                PodcastBrowser historyScreen = (PodcastBrowser) receiver;
                HomeContentItem item = (HomeContentItem) value;
                c2.h_2.e("$item", item);
                if (historyScreen.episodeCursorBusy) {
                    return;
                }
                // Only an item whose content id yields a Long starts a fetch; the series id goes
                // through the same call and may end up null.
                Long contentId = j2.l_2.E(item.contentId);
                if (contentId != null) {
                    long longValue = contentId.longValue();
                    String seriesId = item.seriesId;
                    Long seriesNumber = seriesId != null ? j2.l_2.E(seriesId) : null;
                    a.a_2.B(A.u_2.m("podcast-history-episode-", longValue), new FetchEpisodeJob(historyScreen, longValue, seriesNumber, item), 23);
                    return;
                }
                return;
            case 4:
                PodcastBrowser revealScreen = (PodcastBrowser) receiver;
                c2.h_2.e("this$0", revealScreen);
                FrameLayout frameLayout = (FrameLayout) value;
                // Plays the reveal only while the screen is not busy and the frame is still
                // attached, so a frame removed before this ran is not animated; it settles at full
                // opacity, no offset and scale 1 over 260 ms with deceleration.
                if (!revealScreen.episodeCursorBusy && frameLayout.isAttachedToWindow()) {
                    frameLayout.animate().alpha(1.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(260L).setInterpolator(new DecelerateInterpolator()).start();
                    return;
                }
                return;
            case 5:
                PodcastBrowser focusScreen = (PodcastBrowser) receiver;
                c2.h_2.e("this$0", focusScreen);
                GridLayout gridLayout = focusScreen.categoryGrid;
                Object match = null;
                // categoryGrid must be built before this runs; when it is null the branch throws
                // instead of skipping.
                if (gridLayout == null) {
                    c2.h_2.h("categoryGrid");
                    throw null;
                }
                java.util.Iterator children = ViewGroupChildVisitorKt.childViews(gridLayout).iterator();
                while (children.hasNext()) {
                    Object child = children.next();
                    Object tag = ((View) child).getTag();
                    CategoryFocusTag focusTag = tag instanceof CategoryFocusTag ? (CategoryFocusTag) tag : null;
                    // Picks the first grid child whose tag is a CategoryFocusTag with the given
                    // id; children with other tags or none never match, and when nothing matches,
                    // focus stays where it is.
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
                PodcastBrowser historyListScreen = (PodcastBrowser) receiver;
                Iterable historyItems = (List) value;
                if (historyListScreen.episodeCursorBusy) {
                    return;
                }
                // History delivered for a profile other than the active one is dropped, so it
                // cannot replace the current profile's progress.
                if (!c2.h_2.a(historyListScreen.prefs.getActiveProfileId(), historyListScreen.sessionId)) {
                    return;
                }
                LinkedHashMap progressByEpisode = historyListScreen.progressByEpisode;
                // The map is rebuilt from scratch on each delivery; items whose content id yields
                // no number are skipped, and a later item with the same number replaces an earlier
                // one.
                progressByEpisode.clear();
                Iterator it4 = historyItems.iterator();
                while (it4.hasNext()) {
                    HomeContentItem homeContentItem = (HomeContentItem) it4.next();
                    Long episodeNumber = j2.l_2.E(homeContentItem.contentId);
                    if (episodeNumber != null) {
                        progressByEpisode.put(episodeNumber.longValue(), homeContentItem);
                    }
                }
                // Episodes are re-rendered only while the detail screen is open on a selected
                // podcast; otherwise only the map changes.
                if (historyListScreen.currentScreen == HomeSection.DETAIL && historyListScreen.selectedPodcast != null) {
                    historyListScreen.renderEpisodes(null);
                }
                return;
            case 7:
                PodcastBrowser episodeScreen = (PodcastBrowser) receiver;
                c2.h_2.e("this$0", episodeScreen);
                PodcastEpisode episode = (PodcastEpisode) value;
                c2.h_2.e("$episode", episode);
                if (episodeScreen.episodeCursorBusy) {
                    return;
                }
                PodcastEpisode currentEpisode = episodeScreen.currentEpisode;
                // Acts only if this is still the current episode by episodeId, so a callback for
                // an episode that has since been replaced does nothing.
                if (currentEpisode != null && currentEpisode.episodeId == episode.episodeId) {
                    TextView playPauseButton = episodeScreen.playPauseButton;
                    // playPauseButton must exist by now; a null one throws rather than skipping
                    // the updates below.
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
                // The icon takes 56 percent of the view's shorter side, truncated and then raised
                // to at least 24dp: a 100 by 80 pixel view gives 80 times 0.56, so 44 pixels,
                // unless 24dp is larger.
                int iconSize = (int) ((width > height ? height : width) * 0.56f);
                MainActivity hostActivity = iconHost.activity;
                int minSize = ViewUtils.dpToPx(24, hostActivity);
                if (iconSize < minSize) {
                    iconSize = minSize;
                }
                Drawable drawable = hostActivity.getDrawable(2131165214);
                if (drawable != null) {
                    // mutate gives this view its own drawable state, so the tint does not change
                    // other users of the same resource; compound drawables are cleared so the icon
                    // is drawn only as the foreground.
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
                // Focus goes to the LinearLayout that O1.k_2.L returns from options when it
                // returns one, and falls back to the TextView argument otherwise.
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
                // Does nothing once the panel is released; otherwise focus moves to the context
                // bar only when the station list exists and has no children.
                if (radioPanel.released) {
                    return;
                }
                ViewGroup stationsList = radioPanel.stationsList;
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
                // A station chosen before the panel was released is not applied afterwards.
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
                // Places the caret after the last character, or at 0 when there is no text, before
                // focusing and showing the keyboard.
                input.setSelection(text != null ? text.length() : 0);
                ViewUtils.focusAndShowKeyboard(keyboardActivity, input);
                return;
        }
    }
}
