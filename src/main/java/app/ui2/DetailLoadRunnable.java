/*
 * Applies the outcome of a playback lookup to PlayerOverlay, and mode picks one of two flows. On
 * success, both flows clear the previous item's segment, skip and next-episode state, refresh
 * titles and nav buttons, and call playAt with the payload's key, url and start position. They
 * then restart the update and strip-hide timers and post a delayed OverlayRunnable. On failure,
 * both hide the spinner and show the error text. Mode 0 also moves focus to the root view, and the
 * other flow also takes the episode list and can remember the key in the cache.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import kotlin.Result.Failure;
import N1.Result;
import c2.Intrinsics;

public final class DetailLoadRunnable implements Runnable {
    /**
     * 0 selects the first flow; any other value falls to the default branch.
     */
    public final int mode;
    /**
     * Either a PlaybackPayload or a kotlin Result.Failure; run casts it only after ruling out
     * Failure.
     */
    public final Object result;
    public final PlayerOverlay overlay;

    public DetailLoadRunnable(Object result, PlayerOverlay overlay, int mode) {
        this.mode = mode;
        this.result = result;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        View view;
        TextView textView;
        View view2;
        switch (this.mode) {
            case 0:
                PlayerOverlay overlay = this.overlay;
                Intrinsics.checkNotNullParameter("this$0", overlay);
                Object obj = this.result;
                if (!(obj instanceof Failure)) {
                    PlaybackPayload playbackPayload = (PlaybackPayload) obj;
                    overlay.currentItem = playbackPayload;
                    // Segment and request keys are cleared before playback starts, so state left
                    // by the previous item, such as a dismissed segment or a pending request key,
                    // cannot carry over to the new one.
                    overlay.segmentData = null;
                    overlay.lastPlaybackKey = null;
                    overlay.lastRequestKey = null;
                    overlay.pendingRequestKey = null;
                    overlay.activeSegment = null;
                    overlay.dismissedSegments.clear();
                    overlay.hideSkipPrompt();
                    overlay.resumeKey = playbackPayload.key;
                    overlay.updateTitles(playbackPayload);
                    PlayerOverlay.updateNavButtons(overlay);
                    overlay.hideNextEpisodePrompt();
                    overlay.autoNextFired = false;
                    overlay.introSkipScheduled = false;
                    overlay.lastEpisodeId = null;
                    overlay.playback.playAt(playbackPayload.key, playbackPayload.url, playbackPayload.startPositionMs);
                    // Each timer is removed before it is posted again, so afterwards exactly one
                    // updateRunnable and one hideStripRunnable are queued, both counting 15 s from
                    // this item.
                    overlay.handler.removeCallbacks(overlay.updateRunnable);
                    overlay.handler.postDelayed(overlay.updateRunnable, 15000L);
                    overlay.handler.removeCallbacks(overlay.hideStripRunnable);
                    overlay.handler.postDelayed(overlay.hideStripRunnable, 15000L);
                    // OverlayRunnable with code 11 runs 420 ms later; the other flow posts code 12
                    // after 650 ms instead.
                    overlay.handler.postDelayed(new OverlayRunnable(overlay, 11), 420L);
                    view2 = overlay.rootLayout;
                    // rootLayout is initialised late; reaching here before it is set throws an
                    // uninitialised-property exception naming root.
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("root");
                        throw null;
                    }
                    view2.requestFocus();
                }
                // The failure path is keyed off Result.exceptionOrNull rather than the instanceof
                // test, so the success block and this block are checked independently.
                Throwable error = Result.exceptionOrNull(obj);
                if (error != null) {
                    view = overlay.loadingSpinner;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingSpinner");
                        throw null;
                    }
                    // The spinner is removed from layout (GONE) and the status line is made
                    // VISIBLE before its text is set.
                    view.setVisibility(8);
                    textView = overlay.statusText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("status");
                        throw null;
                    }
                    textView.setVisibility(0);
                    TextView textView2 = overlay.statusText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("status");
                        throw null;
                    }
                    String message = error.getMessage();
                    // A throwable without a message falls back to the fixed text rather than
                    // leaving the status empty.
                    if (message == null) {
                        message = "Lecture indisponible.";
                    }
                    textView2.setText(message);
                    view2 = overlay.rootLayout;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("root");
                        throw null;
                    }
                    view2.requestFocus();
                }
                break;
            default:
                PlayerOverlay overlay2 = this.overlay;
                Intrinsics.checkNotNullParameter("this$0", overlay2);
                Object obj2 = this.result;
                if (!(obj2 instanceof Failure)) {
                    PlaybackPayload playbackPayload2 = (PlaybackPayload) obj2;
                    overlay2.currentItem = playbackPayload2;
                    overlay2.segmentData = null;
                    overlay2.lastPlaybackKey = null;
                    overlay2.lastRequestKey = null;
                    overlay2.pendingRequestKey = null;
                    overlay2.activeSegment = null;
                    overlay2.dismissedSegments.clear();
                    overlay2.hideSkipPrompt();
                    overlay2.autoNextFired = false;
                    overlay2.introSkipScheduled = false;
                    overlay2.lastEpisodeId = null;
                    // Unlike mode 0, this flow replaces the episode list from the payload before
                    // titles and nav buttons are refreshed, so both run after the new list is in
                    // place.
                    overlay2.episodes = playbackPayload2.episodes;
                    overlay2.updateTitles(playbackPayload2);
                    PlayerOverlay.updateNavButtons(overlay2);
                    overlay2.hideNextEpisodePrompt();
                    // When noResume is set, the key goes to cache.remember before resumeKey and
                    // playAt take it.
                    if (overlay2.noResume) {
                        overlay2.cache.remember(playbackPayload2.key);
                    }
                    overlay2.resumeKey = playbackPayload2.key;
                    overlay2.playback.playAt(playbackPayload2.key, playbackPayload2.url, playbackPayload2.startPositionMs);
                    overlay2.handler.removeCallbacks(overlay2.updateRunnable);
                    overlay2.handler.postDelayed(overlay2.updateRunnable, 15000L);
                    overlay2.handler.removeCallbacks(overlay2.hideStripRunnable);
                    overlay2.handler.postDelayed(overlay2.hideStripRunnable, 15000L);
                    overlay2.handler.postDelayed(new OverlayRunnable(overlay2, 12), 650L);
                }
                Throwable error2 = Result.exceptionOrNull(obj2);
                if (error2 != null) {
                    view = overlay2.loadingSpinner;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingSpinner");
                        throw null;
                    }
                    view.setVisibility(8);
                    textView = overlay2.statusText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("status");
                        throw null;
                    }
                    textView.setVisibility(0);
                    TextView textView3 = overlay2.statusText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("status");
                        throw null;
                    }
                    String message2 = error2.getMessage();
                    if (message2 == null) {
                        message2 = "Lecture indisponible.";
                    }
                    textView3.setText(message2);
                    // In this flow a failure shows the controls instead of moving focus to root.
                    overlay2.showControls(false, false);
                }
                break;
        }
    }
}
