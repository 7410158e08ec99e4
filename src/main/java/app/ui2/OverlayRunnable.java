/*
 * Performs one deferred PlayerOverlay action chosen by kind. The actions are sliding out the top
 * and bottom overlays, fading or hiding the center toast, closing the episode panel, moving focus,
 * refreshing the episode focus frame, dismissing the next-episode prompt and hiding the loading
 * panel. Two actions chain into others through animation end actions: kind 0 ends in kind 2, and
 * kind 3 ends in kind 1, so each reset waits for its fade to finish. Views are read from the
 * owner's fields, and a null view at a checked read ends in an exception.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;

import app.model.CatalogEpisode;

public final class OverlayRunnable implements Runnable {
    /**
     * Selects the branch in run. Kinds 5 and 9 do the same thing, and so do kind 11 and every
     * unlisted value, including negatives.
     */
    public final int kind;
    public final PlayerOverlay owner;

    public OverlayRunnable(PlayerOverlay owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerOverlay this$0 = this.owner;
                c2.h_2.e("this$0", this$0);
                // Slide both overlays out only when no side panel is open
                if (this$0.bottomOverlay == null || this$0.trackMenuView != null || this$0.episodePanel != null || this$0.exitDialog != null) {
                    return;
                }
                FrameLayout frameLayout = this$0.topOverlay;
                if (frameLayout == null) {
                    c2.h_2.h("topOverlay");
                    throw null;
                }
                // getOverlayHeight is given 90 for the top bar and 100 for the bottom bar. The
                // results set how far each bar slides: the top bar moves up and the bottom bar
                // moves down.
                float overlayHeight = this$0.getOverlayHeight(frameLayout, 90);
                FrameLayout frameLayout2 = this$0.bottomOverlay;
                if (frameLayout2 == null) {
                    c2.h_2.h("bottomOverlay");
                    throw null;
                }
                float overlayHeight2 = this$0.getOverlayHeight(frameLayout2, 100);
                FrameLayout frameLayout3 = this$0.topOverlay;
                if (frameLayout3 == null) {
                    c2.h_2.h("topOverlay");
                    throw null;
                }
                frameLayout3.animate().alpha(0.0f).translationY(-overlayHeight).setDuration(190L).start();
                FrameLayout frameLayout4 = this$0.bottomOverlay;
                if (frameLayout4 != null) {
                    // The end action is attached to the bottom animation. Its 210 ms outlasts the
                    // top's 190 ms, so kind 2 resets both bars only after both animations have
                    // finished.
                    frameLayout4.animate().alpha(0.0f).translationY(overlayHeight2).setDuration(210L).withEndAction(new OverlayRunnable(this$0, 2)).start();
                    return;
                } else {
                    c2.h_2.h("bottomOverlay");
                    throw null;
                }
            case 1:
                PlayerOverlay this$02 = this.owner;
                c2.h_2.e("this$0", this$02);
                View textView = this$02.centerToast;
                if (textView == null) {
                    c2.h_2.h("aspectFeedbackLabel");
                    throw null;
                }
                textView.setVisibility(8);
                View textView2 = this$02.centerToast;
                if (textView2 != null) {
                    // Restoring alpha to 1 after hiding undoes the fade from kind 3, so the toast
                    // is opaque the next time it is made visible.
                    textView2.setAlpha(1.0f);
                    return;
                } else {
                    c2.h_2.h("aspectFeedbackLabel");
                    throw null;
                }
            case 2:
                PlayerOverlay this$03 = this.owner;
                c2.h_2.e("this$0", this$03);
                FrameLayout frameLayout5 = this$03.topOverlay;
                if (frameLayout5 == null) {
                    c2.h_2.h("topOverlay");
                    throw null;
                }
                // Both bars are made GONE, and their alpha and translation return to their resting
                // values, so they are back in place and opaque when next shown.
                frameLayout5.setVisibility(8);
                FrameLayout frameLayout6 = this$03.bottomOverlay;
                if (frameLayout6 == null) {
                    c2.h_2.h("bottomOverlay");
                    throw null;
                }
                frameLayout6.setVisibility(8);
                FrameLayout frameLayout7 = this$03.topOverlay;
                if (frameLayout7 == null) {
                    c2.h_2.h("topOverlay");
                    throw null;
                }
                frameLayout7.setAlpha(1.0f);
                FrameLayout frameLayout8 = this$03.bottomOverlay;
                if (frameLayout8 == null) {
                    c2.h_2.h("bottomOverlay");
                    throw null;
                }
                frameLayout8.setAlpha(1.0f);
                FrameLayout frameLayout9 = this$03.topOverlay;
                if (frameLayout9 == null) {
                    c2.h_2.h("topOverlay");
                    throw null;
                }
                frameLayout9.setTranslationY(0.0f);
                FrameLayout frameLayout10 = this$03.bottomOverlay;
                if (frameLayout10 == null) {
                    c2.h_2.h("bottomOverlay");
                    throw null;
                }
                frameLayout10.setTranslationY(0.0f);
                // GONE views cannot hold focus, so focus is handed to rootLayout after the bars
                // disappear.
                View frameLayout11 = this$03.rootLayout;
                if (frameLayout11 != null) {
                    frameLayout11.requestFocus();
                    return;
                } else {
                    c2.h_2.h("root");
                    throw null;
                }
            case 3:
                PlayerOverlay this$04 = this.owner;
                c2.h_2.e("this$0", this$04);
                View textView3 = this$04.centerToast;
                // The fade runs only when the toast is VISIBLE (0); a null or hidden toast makes
                // this a no-op.
                if (textView3 == null || textView3.getVisibility() != 0) {
                    return;
                }
                View textView4 = this$04.centerToast;
                if (textView4 != null) {
                    textView4.animate().alpha(0.0f).setDuration(180L).withEndAction(new OverlayRunnable(this$04, 1)).start();
                    return;
                } else {
                    c2.h_2.h("aspectFeedbackLabel");
                    throw null;
                }
            case 4:
                PlayerOverlay this$05 = this.owner;
                c2.h_2.e("this$0", this$05);
                // Nothing happens without an open episode panel. Otherwise the panel is hidden
                // before resetOverlays runs.
                if (this$05.episodePanel != null) {
                    this$05.hideEpisodePanel();
                    this$05.resetOverlays();
                    return;
                }
                return;
            case 5:
                PlayerOverlay this$06 = this.owner;
                c2.h_2.e("this$0", this$06);
                this$06.updateEpisodeFocusFrame();
                return;
            case 6:
                PlayerOverlay this$07 = this.owner;
                c2.h_2.e("this$0", this$07);
                View textView5 = this$07.playPauseButton;
                if (textView5 != null) {
                    // Kind 6 requests focus unconditionally, unlike kind 7, which checks
                    // visibility first.
                    textView5.requestFocus();
                    return;
                } else {
                    c2.h_2.h("playPauseButton");
                    throw null;
                }
            case 7:
                PlayerOverlay this$08 = this.owner;
                c2.h_2.e("this$0", this$08);
                FrameLayout frameLayout12 = this$08.bottomOverlay;
                if (frameLayout12 == null) {
                    c2.h_2.h("bottomOverlay");
                    throw null;
                }
                // Focus goes to the play/pause button only when the bottom overlay is VISIBLE and
                // the button isShown. isShown also requires every ancestor to be visible, so a
                // hidden bar never receives focus.
                if (frameLayout12.getVisibility() == 0) {
                    View textView6 = this$08.playPauseButton;
                    if (textView6 == null) {
                        c2.h_2.h("playPauseButton");
                        throw null;
                    }
                    if (textView6.isShown()) {
                        View textView7 = this$08.playPauseButton;
                        if (textView7 != null) {
                            textView7.requestFocus();
                            return;
                        } else {
                            c2.h_2.h("playPauseButton");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 8:
                PlayerOverlay this$09 = this.owner;
                c2.h_2.e("this$0", this$09);
                this$09.animateEpisodeStripOut();
                return;
            case 9:
                PlayerOverlay this$010 = this.owner;
                c2.h_2.e("this$0", this$010);
                this$010.updateEpisodeFocusFrame();
                return;
            case 10:
                PlayerOverlay this$011 = this.owner;
                c2.h_2.e("this$0", this$011);
                PlaybackPayload playbackPayload = this$011.currentItem;
                // lastEpisodeId is updated only when both currentItem and its episode are set;
                // hideNextEpisodePrompt runs either way.
                if (playbackPayload != null) {
                    CatalogEpisode catalogEpisode = playbackPayload.episode;
                    if (catalogEpisode != null) {
                        this$011.lastEpisodeId = catalogEpisode.episodeId;
                    }
                }
                this$011.hideNextEpisodePrompt();
                return;
            case 11:
                PlayerOverlay this$012 = this.owner;
                c2.h_2.e("this$0", this$012);
                View view = this$012.loadingPanel;
                if (view != null) {
                    // GONE (8) removes the panel from layout as well as from sight.
                    view.setVisibility(8);
                    return;
                } else {
                    c2.h_2.h("loadingPanel");
                    throw null;
                }
            default:
                PlayerOverlay this$013 = this.owner;
                c2.h_2.e("this$0", this$013);
                View view2 = this$013.loadingPanel;
                if (view2 != null) {
                    view2.setVisibility(8);
                    return;
                } else {
                    c2.h_2.h("loadingPanel");
                    throw null;
                }
        }
    }
}
