/*
 * Dispatches the player overlay's control clicks, with the mode fixed at construction choosing the
 * action. Actions: track side menu (0), text size and background bar (8), play/pause (1, 3),
 * seeking (2, 4), previous or next episode (5, 6), scale mode cycling (7), skipping the active
 * segment (9), a layered dismiss-or-show toggle (10), and hiding the segment panel (any other
 * value). The two panel modes close the other panel first and build their own only when it is not
 * already stored.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import a.a_2;
import app.emoji.ViewHelpers;
import app.player.ui.StreamPlayer;
import app.model.PlaybackSegment;
import app.ui.DispatchRunnable2;
import c2.Intrinsics;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 to 10 are distinct actions, and every other value hides the
     * segment panel.
     */
    public final int mode;
    public final PlayerOverlay owner;

    public PlayerControlClickListener(PlayerOverlay owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v2) {
        switch (this.mode) {
            case 0:
                PlayerOverlay this$0 = this.owner;
                Intrinsics.e("this$0", this$0);
                // Opening the track menu always closes the episode panel first. If the track menu
                // is already showing, nothing more happens.
                this$0.hideEpisodePanel();
                if (this$0.trackMenuView == null) {
                    this$0.resetControlsState();
                    Activity activity = this$0.activity;
                    boolean small = ViewUtils.isSmallScreen(activity);
                    LinearLayout $this$apply = new LinearLayout(activity);
                    $this$apply.setOrientation(1);
                    // Padding in dp is left, top, right, bottom: 16/18/16/18 on small screens
                    // versus 22/28/22/24 otherwise.
                    $this$apply.setPadding(ViewUtils.dpToPx(small ? 16 : 22, activity), ViewUtils.dpToPx(small ? 18 : 28, activity), ViewUtils.dpToPx(small ? 16 : 22, activity), ViewUtils.dpToPx(small ? 18 : 24, activity));
                    // accentTheme picks a three-colour purple-to-teal gradient; otherwise a dark
                    // two-colour one is used.
                    $this$apply.setBackground(ViewUtils.createGradientDrawable(this$0.accentTheme ? new int[]{Color.rgb(79, 35, 102), Color.rgb(43, 29, 78), Color.rgb(14, 45, 65)} : new int[]{-16777216, Color.rgb(5, 5, 8)}, 0.0f, null, 1));
                    $this$apply.setFocusable(true);
                    $this$apply.setFocusableInTouchMode(true);
                    $this$apply.setOnKeyListener(new PlayerKeyListener2(this$0, 2));
                    // trackMenuLayout keeps the inner LinearLayout, while trackMenuView below
                    // keeps the ScrollView attached to root. Only trackMenuView is checked to
                    // decide whether the menu is open.
                    this$0.trackMenuLayout = $this$apply;
                    LinearLayout linearLayout = $this$apply;
                    this$0.populateTrackMenu(linearLayout, small, null, null);
                    ScrollView $this$apply2 = new ScrollView(activity);
                    $this$apply2.setFillViewport(true);
                    $this$apply2.setClipChildren(false);
                    $this$apply2.setClipToPadding(false);
                    // The ScrollView lets a tall menu scroll. Fill viewport plus disabled clipping
                    // let the content take the full height and draw into padding.
                    $this$apply2.addView(linearLayout, new ViewGroup.LayoutParams(-1, -2));
                    ViewGroup viewGroup = this$0.rootLayout;
                    if (viewGroup != null) {
                        // Gravity 5 (RIGHT) with full height makes a right-hand side sheet 280 or
                        // 340 dp wide.
                        viewGroup.addView($this$apply2, new FrameLayout.LayoutParams(ViewUtils.dpToPx(small ? 280 : 340, activity), -1, 5));
                        this$0.trackMenuView = $this$apply2;
                        $this$apply2.bringToFront();
                        $this$apply2.setAlpha(0.0f);
                        // Starts 42 dp to the right and transparent, then slides and fades in over
                        // 190 ms.
                        $this$apply2.setTranslationX(ViewUtils.dpToPx(42, activity));
                        $this$apply2.animate().alpha(1.0f).translationX(0.0f).setDuration(190L).start();
                        return;
                    }
                    // Reached only when rootLayout is null; the exception names the property root.
                    Intrinsics.throwUninitializedPropertyAccessException("root");
                    throw null;
                }
                return;
            case 1:
                PlayerOverlay this$02 = this.owner;
                Intrinsics.e("this$0", this$02);
                // Unlike mode 3, this mode does not call showControls(true, false) after toggling.
                this$02.playback.togglePlayPause();
                this$02.updatePlayPauseIcon();
                return;
            case 2:
                PlayerOverlay this$03 = this.owner;
                Intrinsics.e("this$0", this$03);
                // -10000 ms is 10 seconds back; mode 4 goes 30 seconds forward.
                this$03.playback.seekBy(-10000L);
                this$03.showControls(true, false);
                return;
            case 3:
                PlayerOverlay this$04 = this.owner;
                Intrinsics.e("this$0", this$04);
                this$04.playback.togglePlayPause();
                this$04.updatePlayPauseIcon();
                this$04.showControls(true, false);
                return;
            case 4:
                PlayerOverlay this$05 = this.owner;
                Intrinsics.e("this$0", this$05);
                this$05.playback.seekBy(30000L);
                this$05.showControls(true, false);
                return;
            case 5:
                PlayerOverlay this$06 = this.owner;
                Intrinsics.e("this$0", this$06);
                this$06.selectAdjacentEpisode(-1);
                this$06.showControls(true, false);
                return;
            case 6:
                PlayerOverlay this$07 = this.owner;
                Intrinsics.e("this$0", this$07);
                this$07.selectAdjacentEpisode(1);
                this$07.showControls(true, false);
                return;
            case 7:
                PlayerOverlay this$08 = this.owner;
                Intrinsics.e("this$0", this$08);
                StreamPlayer playback = this$08.playback;
                // step to the next of the four scale modes and apply it
                playback.scaleMode = ((playback.scaleMode + 1) % 4 + 4) % 4;
                // The double modulo keeps scaleMode in 0 to 3 even if it were negative: 3 becomes
                // 4 % 4 = 0, and -2 becomes (-1 + 4) % 4 = 3. attachPlayer with the existing
                // player is what makes the new mode take effect.
                playback.attachPlayer(playback.player);
                String label = StreamPlayer.SCALE_MODE_LABELS[playback.scaleMode];
                // Feedback shows only when centerToast exists. Each later access re-reads the
                // field and throws, naming aspectFeedbackLabel, if it is null by then.
                if (this$08.centerToast != null) {
                    Handler handler = this$08.handler;
                    Runnable runnable = this$08.showSkipRunnable;
                    // The pending showSkipRunnable is cancelled here and reposted 1100 ms out, so
                    // rapid presses restart the delay instead of stacking callbacks.
                    handler.removeCallbacks(runnable);
                    View view = this$08.centerToast;
                    if (view != null) {
                        view.clearAnimation();
                        View view2 = this$08.centerToast;
                        if (view2 != null) {
                            String string = ViewUtils.localizeAspectLabel(this$08.activity, label);
                            // Locale.ROOT makes the upper-casing independent of the device
                            // language.
                            Locale locale = Locale.ROOT;
                            String upperCase = string.toUpperCase(locale);
                            Intrinsics.d("toUpperCase(...)", upperCase);
                            ((TextView) view2).setText(upperCase);
                            View view3 = this$08.centerToast;
                            if (view3 != null) {
                                view3.setVisibility(0);
                                View view4 = this$08.centerToast;
                                if (view4 != null) {
                                    view4.setAlpha(0.0f);
                                    View view5 = this$08.centerToast;
                                    if (view5 != null) {
                                        view5.animate().alpha(1.0f).setDuration(120L).start();
                                        handler.postDelayed(runnable, 1100L);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("aspectFeedbackLabel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("aspectFeedbackLabel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("aspectFeedbackLabel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("aspectFeedbackLabel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("aspectFeedbackLabel");
                        throw null;
                    }
                }
                this$08.showControls(true, false);
                return;
            case 8:
                PlayerOverlay this$09 = this.owner;
                Intrinsics.e("this$0", this$09);
                this$09.hideTrackPanel();
                // Mirrors mode 0: the track panel is hidden first, and the bar is built only when
                // episodePanel is not already set.
                if (this$09.episodePanel == null) {
                    this$09.resetControlsState();
                    Activity activity2 = this$09.activity;
                    boolean small2 = ViewUtils.isSmallScreen(activity2);
                    LinearLayout $this$apply3 = new LinearLayout(activity2);
                    $this$apply3.setOrientation(0);
                    $this$apply3.setGravity(17);
                    $this$apply3.setPadding(ViewUtils.dpToPx(26, activity2), ViewUtils.dpToPx(14, activity2), ViewUtils.dpToPx(26, activity2), ViewUtils.dpToPx(14, activity2));
                    // Without accentTheme the bar gets a fully transparent ColorDrawable(0).
                    $this$apply3.setBackground(this$09.accentTheme ? ViewUtils.createGradientDrawable(new int[]{Color.argb(238, 79, 35, 102), Color.argb(228, 43, 29, 78), Color.argb(212, 14, 45, 65)}, 0.0f, null, 1) : new ColorDrawable(0));
                    $this$apply3.setFocusable(true);
                    $this$apply3.setFocusableInTouchMode(true);
                    $this$apply3.setOnKeyListener(new PlayerKeyListener2(this$09, 3));
                    // visibleCount indexes the three size names directly, so it must be 0 to 2 or
                    // the lookup throws. The background name's index goes through a_2.k with 0 and
                    // 3 instead.
                    String[] option_sets = {"Petite", "Moyenne", "Grande"};
                    // The two refs let each group's GroupUpdateAction reach the other group. The
                    // size group is given backgroundGroupRef before the background group exists,
                    // and the background group is given sizeGroupRef. Both refs are filled in
                    // within this handler, before the bar can receive any input.
                    c2.n_2 sizeGroupRef = new c2.n_2(false);
                    c2.n_2 backgroundGroupRef = new c2.n_2(false);
                    String str = option_sets[this$09.visibleCount];
                    String option2 = ViewHelpers.concatTwo("Taille : ", str);
                    List option_labels = O1.l_2.B(new String[]{"Aa", "Aa", "Aa"});
                    int selected_index = this$09.visibleCount;
                    LabelFormatter tone_label2 = new LabelFormatter(0, option_sets);
                    GroupUpdateAction group_action = new GroupUpdateAction(this$09, backgroundGroupRef, 0);
                    // Each list gets the current selection index, a LabelFormatter over its names,
                    // and a TextSizeSettingLambda: 0 for the size group, 1 for the background
                    // group.
                    sizeGroupRef.l = PlayerOverlay.buildOptionList(this$09, option2, option_labels, selected_index, small2, tone_label2, null, group_action, new TextSizeSettingLambda(this$09, 0), 80);
                    String[] option_sets2 = {"Transparent / blanc", "Noir / blanc", "Blanc / noir", "Noir / jaune"};
                    backgroundGroupRef.l = PlayerOverlay.buildOptionList(this$09, ViewHelpers.concatTwo("Fond : ", option_sets2[a_2.k(this$09.pageCount, 0, 3)]), O1.l_2.B(new String[]{"Aa", "Aa", "Aa", "Aa"}), this$09.pageCount, small2, new LabelFormatter(1, option_sets2), new GroupUpdateAction(this$09, sizeGroupRef, 1), null, new TextSizeSettingLambda(this$09, 1), 128);
                    Object obj = sizeGroupRef.l;
                    if (obj != null) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(small2 ? 250 : 360, activity2), -2);
                        ViewUtils.applyMargins(layoutParams, 0, 0, ViewUtils.dpToPx(small2 ? 70 : 160, activity2), 0, 11);
                        $this$apply3.addView((LinearLayout) obj, layoutParams);
                        Object obj2 = backgroundGroupRef.l;
                        if (obj2 != null) {
                            $this$apply3.addView((LinearLayout) obj2, new LinearLayout.LayoutParams(ViewUtils.dpToPx(small2 ? 250 : 360, activity2), -2));
                            ViewGroup viewGroup2 = this$09.rootLayout;
                            if (viewGroup2 != null) {
                                // Gravity 80 (BOTTOM) with full width anchors a 108 or 132 dp bar
                                // at the bottom of root.
                                viewGroup2.addView($this$apply3, new FrameLayout.LayoutParams(-1, ViewUtils.dpToPx(small2 ? 108 : 132, activity2), 80));
                                this$09.episodePanel = $this$apply3;
                                this$09.scheduleHideEpisodeStrip();
                                $this$apply3.setAlpha(0.0f);
                                $this$apply3.animate().alpha(1.0f).setDuration(170L).start();
                                // Posted rather than run now, so it executes on a later
                                // main-thread pass, after this click handler returns and the bar
                                // is attached.
                                $this$apply3.post(new DispatchRunnable2(13, sizeGroupRef, this$09));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("root");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("subtitleBackgroundGroup");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("sizeGroup");
                    throw null;
                }
                return;
            case 9:
                PlayerOverlay this$010 = this.owner;
                Intrinsics.e("this$0", this$010);
                N1.b_2 active = this$010.activeSegment;
                if (active != null) {
                    // activeSegment's k and l must hold the segment id String and its
                    // PlaybackSegment, as the casts require.
                    String id = (String) active.k;
                    PlaybackSegment segment = (PlaybackSegment) active.l;
                    // The id goes into dismissedSegments, playback jumps to the segment's endMs,
                    // the prompt is hidden, and root takes focus. With no active segment the click
                    // does nothing.
                    this$010.dismissedSegments.add(id);
                    this$010.playback.seekTo(segment.endMs);
                    this$010.hideSkipPrompt();
                    ViewGroup viewGroup3 = this$010.rootLayout;
                    if (viewGroup3 != null) {
                        viewGroup3.requestFocus();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("root");
                    throw null;
                }
                return;
            case 10:
                PlayerOverlay this$011 = this.owner;
                Intrinsics.e("this$0", this$011);
                // Priority order: any open panel is dismissed first; otherwise an episode strip is
                // removed; otherwise a visible bottom overlay (0 is VISIBLE) is reset. The
                // controls are shown only when none of these apply.
                if (this$011.trackMenuView == null && this$011.episodePanel == null) {
                    if (this$011.episodeStrip != null) {
                        this$011.removeEpisodeStrip();
                        return;
                    }
                    View view6 = this$011.bottomOverlay;
                    if (view6 != null && view6.getVisibility() == 0) {
                        this$011.resetOverlays();
                        return;
                    } else {
                        this$011.showControls(true, false);
                        return;
                    }
                }
                this$011.dismissPanels();
                return;
            default:
                PlayerOverlay this$012 = this.owner;
                Intrinsics.e("this$0", this$012);
                this$012.hideSegmentPanel();
                return;
        }
    }
}
