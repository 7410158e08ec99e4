/*
 * Runs the live-TV overlay for one category: it holds the channel list, the stream now playing and
 * the view references assigned after construction. playStream is the main path, reached from
 * switchChannel, onStreamSelected or directly: it records history, resets the on-screen info and
 * queues background jobs for the stream and its neighbours. The bottom info bar is shown by
 * showBottomOverlay and hidden 3 seconds later by hideRunnable on a main-looper handler.
 * toggleSidePanel opens the channel list on the current channel. The views must be set before
 * those methods run, because most of them throw on a null view.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import a.a_2;
import app.catalog.HistoryStore;
import app.catalog.PendingHistoryEntry;
import app.model.ApiClient;
import app.model.StreamItem;
import app.player.ui.StreamPlayer;
import app.prefs.LocalStore;
import app.ui.ActionTask;
import app.ui.ApiLambda;
import app.ui.adapters.StreamListAdapter;
import c2.h_2;
import com.renmetor.tv.MainActivity;
import O1.k_2;
import O1.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LiveChannelOverlay {

    public final MainActivity activity;
    public final ApiClient api;
    public final LocalStore store;
    public final String logoUrl;
    public final StreamPlayer cacheIndex;
    public final String categoryId;
    public final ApiLambda historyStore;
    public final ActionTask settingsStore;
    public final HistoryStore historyRecorder;
    /**
     * Matched against list items by id only, never by reference, in playStream, switchChannel,
     * onStreamSelected and toggleSidePanel.
     */
    public StreamItem currentStream;
    public final ArrayList streams;
    /**
     * Starts at the first list's size and is passed as the offset of the next page request.
     */
    public int totalCount;
    public boolean canLoadMore;
    /**
     * Set by maybeLoadMore just before it queues a page request; while it is true, no further
     * request is queued.
     */
    public boolean loadingMore;
    /**
     * Bound to the main looper, so hideRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Pixel top of the selected side-list row, or null. When set, toggleSidePanel uses it as the
     * scroll offset instead of centring the row.
     */
    public Integer savedListTop;

    public FrameLayout rootView;
    public ImageView logoView;
    public TextView titleView;
    public TextView epgView;
    public TextView nextEpgView;
    public ProgressBar progressBar;
    public LinearLayout bottomOverlay;
    public LinearLayout sidePanel;
    public ListView channelList;
    public TextView sideTitleView;
    public TextView sideEpgView;
    public ProgressBar sideProgressBar;
    public TextView focusView;
    public StreamListAdapter adapter;
    public final OverlayAnimator hideRunnable;
    public final OverlayAnimator refreshRunnable;
    public MessageDispatcher playbackInfo;
    public long lastSeenTime;

    public LiveChannelOverlay(MainActivity activity, ApiClient api,
                              LocalStore store, String logoUrl,
                              StreamPlayer cacheIndex, StreamItem firstStream,
                              List streamsList, String categoryName,
                              String categoryId, ApiLambda historyStore,
                              ActionTask settingsStore) {
        this.activity = activity;
        this.api = api;
        this.store = store;
        this.logoUrl = logoUrl;
        this.cacheIndex = cacheIndex;
        this.categoryId = categoryId;
        this.historyStore = historyStore;
        this.settingsStore = settingsStore;
        // Receives the PendingHistoryEntry built on each playStream call.
        this.historyRecorder = new HistoryStore(activity);

        this.currentStream = firstStream;
        this.streams = k_2.Y(streamsList);
        this.totalCount = streams.size();
        // Paging is enabled only when the categoryId test against "__" is false and the first list
        // held at least 100 items. For example, 100 items enable it and 99 do not.
        this.canLoadMore = !j2.l_2.C(categoryId, "__", false)
                && streams.size() >= 100;

        // The same hideRunnable instance is removed and re-posted by every show and hide call, so
        // at most one delayed hide stays pending.
        this.hideRunnable = new OverlayAnimator(this, 3);
        this.refreshRunnable = new OverlayAnimator(this, 4);
    }

    // Loads the next page once the selection gets close to the end of the list
    public static final void maybeLoadMore(LiveChannelOverlay overlay, int index) {
        // With 120 streams the threshold is 105: an index of 104 returns here and 105 starts a
        // request. The request's offset is totalCount, the number of items already known.
        if (!overlay.canLoadMore || overlay.loadingMore || index < overlay.streams.size() - 15) {
            return;
        }
        overlay.loadingMore = true;
        int offset = overlay.totalCount;
        a_2.B(null,
                new BackgroundTaskLambda(offset, 1, overlay), 31);
    }

    /**
     * Highlighted gives a white to pale blue-grey fill with a 2dp white stroke. Otherwise the fill
     * is a translucent dark gradient with a faint white stroke. Both use 8dp corners.
     */
    public final GradientDrawable buildBackground(boolean highlighted) {
        int[] colors;
        if (highlighted) {
            colors = new int[]{Color.WHITE, Color.rgb(234, 238, 246)};
        } else {
            colors = new int[]{Color.argb(190, 8, 9, 12), Color.argb(120, 22, 24, 30)};
        }
        int cornerRadius = ViewUtils.dpToPx(8, activity);
        int strokeColor;
        if (highlighted) {
            strokeColor = Color.WHITE;
        } else {
            strokeColor = Color.argb(55, 255, 255, 255);
        }
        // The unhighlighted stroke is 1 raw pixel, not converted from dp.
        int strokeWidth = highlighted ? ViewUtils.dpToPx(2, activity) : 1;
        return ViewUtils.createGradientDrawable(colors, cornerRadius, strokeColor, strokeWidth);
    }

    public final void hideBottomOverlay() {
        // Removes the pending hide and resets alpha so a fade cut short here does not leave the
        // bar half-transparent the next time it is shown. Unlike showBottomOverlay, this method
        // does nothing when bottomOverlay is null.
        handler.removeCallbacks(hideRunnable);
        if (bottomOverlay != null) {
            bottomOverlay.clearAnimation();
            bottomOverlay.setVisibility(View.GONE);
            bottomOverlay.setAlpha(1.0F);
        }
    }

    public final void playStream(StreamItem stream) {
        currentStream = stream;

        ApiLambda callback = historyStore;
        callback.b(stream);

        store.saveRecentLiveStream(stream);
        String profileId = store.getActiveProfileId();
        String profileKey = profileId != null ? profileId : "none";
        int streamId = stream.id;
        // Profile "p1" and stream 42 give "p1|live|42". With no profile the key is "none|live|42",
        // but the entry's profileId field stays null.
        String historyKey = profileKey + "|live|" + streamId;
        long id = streamId;
        String logo = stream.logo;
        String categoryId = stream.categoryId;
        PendingHistoryEntry entry = new PendingHistoryEntry(
                historyKey, profileId, "live", id,
                categoryId, stream.name,
                logo == null ? "" : logo, "", 0L, 0L, false,
                System.currentTimeMillis(), null, null, null,
                0x1F000
        );
        historyRecorder.saveEntry(entry);

        // Linear search by id. It yields -1 when the current stream is missing, and
        // prefetchNeighbors then receives -1.
        Iterator iterator = streams.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            StreamItem item = (StreamItem) iterator.next();
            if (item.id == currentStream.id) break;
            index++;
        }
        prefetchNeighbors(index);

        // From here each required view is checked in turn. A null view ends the call with an
        // exception, so the stream has already been saved to history while the later views are
        // left unchanged.
        TextView title = titleView;
        if (title == null) {
            h_2.h("title");
            throw null;
        }
        title.setText(stream.name);

        TextView epg = epgView;
        if (epg == null) {
            h_2.h("epg");
            throw null;
        }
        // The EPG texts and both progress bars go back to their loading state for the new stream.
        epg.setText("Chargement EPG...");

        TextView nextEpg = nextEpgView;
        if (nextEpg == null) {
            h_2.h("nextEpg");
            throw null;
        }
        nextEpg.setText("Ensuite: chargement...");

        TextView sideEpg = sideEpgView;
        if (sideEpg == null) {
            h_2.h("sideEpg");
            throw null;
        }
        sideEpg.setText("Chargement EPG...");

        ProgressBar progress = progressBar;
        if (progress == null) {
            h_2.h("progress");
            throw null;
        }
        progress.setProgress(0);

        ProgressBar sideProgress = sideProgressBar;
        if (sideProgress == null) {
            h_2.h("sideProgress");
            throw null;
        }
        sideProgress.setProgress(0);

        // The logo view is needed only when the channel-logo preference is on.
        if (store.isShowChannelLogo()) {
            ImageView logoView = this.logoView;
            if (logoView != null) {
                String logoUrl = stream.logo;
                ViewUtils.loadSingleImage(logoUrl, logoView);
            } else {
                h_2.h("logo");
                throw null;
            }
        }

        String keyStr = String.valueOf(streamId);
        // Job 0 is queued only when cacheIndex.isPlayingKey is false for the stream id as a
        // string. Job 1 is queued on every call.
        if (!cacheIndex.isPlayingKey(keyStr)) {
            a_2.B(null,
                    new BackgroundJob(this, stream, 0), 31);
        }
        a_2.B(null,
                new BackgroundJob(this, stream, 1), 31);
    }

    public final void switchChannel(int direction) {
        ArrayList list = streams;
        if (list.isEmpty()) return;

        Iterator iterator = list.iterator();
        int currentIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                currentIndex = -1;
                break;
            }
            StreamItem item = (StreamItem) iterator.next();
            if (item.id == currentStream.id) break;
            currentIndex++;
        }

        // A missing current stream falls back to index 0, so stepping starts from the first item.
        Integer index = Integer.valueOf(currentIndex);
        if (currentIndex < 0) {
            index = null;
        }

        int baseIndex = index != null ? index.intValue() : 0;
        int newIndex = baseIndex + direction;
        // Adding the size keeps a step of -1 from going negative before the modulo. With 10 items,
        // index 0 and direction -1 give (10 - 1) % 10 = 9; index 9 and direction 1 give 20 % 10 =
        // 0.
        StreamItem target = (StreamItem) k_2.M(list, (list.size() + newIndex) % list.size());
        if (target != null) {
            playStream(target);
            showBottomOverlay(false);
        }
    }

    public final void prefetchNeighbors(int center) {
        // The current item is queued first, then the next and the previous. Indexes outside the
        // list, such as -1, yield null and are skipped.
        List<Integer> range = l_2.B(
                new Integer[]{center, center + 1, center - 1});
        for (int index : range) {
            StreamItem stream = (StreamItem) k_2.M(streams, index);
            if (stream != null) {
                a_2.B(null,
                        new BackgroundJob(this, stream, 2), 31);
            }
        }
    }

    public final void saveListPosition(ListView listView) {
        View selectedView = listView.getSelectedView();
        // getTop is measured relative to the list, and the value is null when no row is selected.
        savedListTop = selectedView != null ? Integer.valueOf(selectedView.getTop()) : null;
    }

    public final void scheduleAutoHide() {
        // Removing the callback first means each call restarts the 3-second countdown rather than
        // adding a second hide.
        handler.removeCallbacks(hideRunnable);
        Handler handler = this.handler;
        OverlayAnimator runnable = hideRunnable;
        handler.postDelayed(runnable, 3000L);
    }

    /**
     * Picking the channel already playing only hides the info bar. Picking any other channel
     * switches to it and shows the bar without moving focus. The panel is closed and focus returns
     * to rootView in both cases.
     */
    public final void onStreamSelected(StreamItem stream) {
        if (channelList != null) {
            saveListPosition(channelList);
        }

        if (sidePanel != null) {
            sidePanel.setVisibility(View.GONE);
        } else {
            h_2.h("sidePanel");
            throw null;
        }

        if (rootView != null) {
            rootView.requestFocus();
        } else {
            h_2.h("rootView");
            throw null;
        }

        if (stream.id == currentStream.id) {
            hideBottomOverlay();
        } else {
            playStream(stream);
            showBottomOverlay(false);
        }
    }

    public final void showBottomOverlay(boolean shouldFocus) {
        handler.removeCallbacks(hideRunnable);
        if (bottomOverlay != null) {
            // Cancels any running fade before forcing the bar fully opaque and visible.
            bottomOverlay.clearAnimation();
            bottomOverlay.setAlpha(1.0F);
            bottomOverlay.setVisibility(View.VISIBLE);
        } else {
            h_2.h("bottomOverlay");
            throw null;
        }

        if (shouldFocus && focusView != null) {
            // Posted so the focus change runs after the current layout pass.
            focusView.post(new OverlayAnimator(this, 5));
        }
        scheduleAutoHide();
    }

    public final void toggleSidePanel(ListView listView) {
        hideBottomOverlay();

        LinearLayout panel = sidePanel;
        if (panel == null) {
            h_2.h("sidePanel");
            throw null;
        }

        int visibility = panel.getVisibility();
        // Visibility 0 is View.VISIBLE, so a visible panel is closed by this call. Its scroll
        // position is saved first.
        boolean isOpen = (visibility == 0);
        boolean openPanel = !isOpen;
        if (!openPanel) {
            saveListPosition(listView);
        }

        if (sidePanel != null) {
            sidePanel.setVisibility(openPanel ? View.VISIBLE : View.GONE);
        } else {
            h_2.h("sidePanel");
            throw null;
        }

        if (openPanel) {
            listView.requestFocus();

            Iterator iterator = streams.iterator();
            int currentIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    currentIndex = -1;
                    break;
                }
                StreamItem item = (StreamItem) iterator.next();
                if (item.id == currentStream.id) break;
                currentIndex++;
            }

            // A missing current stream selects row 0.
            Integer indexObj = currentIndex >= 0 ? currentIndex : null;
            int targetIndex = indexObj != null ? indexObj : 0;

            int itemHeight = ViewUtils.dpToPx(ViewUtils.isAndroidTv(activity) ? 34 : 42, activity);
            // This centres the row. For a list 500px high with 42px rows, the offset is (500 - 42)
            // / 2 = 229. A list not laid out yet has height 0, which gives a negative value that
            // is clamped to 0.
            int centerOffset = (listView.getHeight() - itemHeight) / 2;
            int offset = centerOffset >= 0 ? centerOffset : 0;

            Integer savedTop = savedListTop;
            int scrollPos = savedTop != null ? savedTop.intValue() : offset;
            listView.setSelectionFromTop(targetIndex, scrollPos);

            // Runs after layout with the same row and height, when the real list height is known.
            listView.post(new ScrollRestoreRunnable(listView, itemHeight, targetIndex, this));
        } else if (rootView != null) {
            rootView.requestFocus();
        } else {
            h_2.h("rootView");
            throw null;
        }
    }
}
