/*
 * Key handling for the video player overlay: one class whose kind, fixed at construction, selects
 * the handler attached to a view. Kind 0 forwards key-down events to PlayerOverlay.handleKey, and
 * kind 1 drives the control bar with seeking, play/pause and focus moves. Kinds 2 and 3 close the
 * track and episode panels. Kind 4 gives handleKey the first chance, then focuses visible prompts,
 * seeks or steps through episodes, and on back builds an exit confirmation dialog. That dialog
 * carries a kind-5 listener, which takes the default branch. All handlers read and write shared
 * PlayerOverlay state such as exitDialog, episodeStrip, the prompts and the hide-controls
 * callback.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.ui.StreamPlayer;
import app.ui.FocusRunnable3;

import com.renmetor.tv.R;

public final class PlayerKeyListener2 implements View.OnKeyListener {
    /**
     * Selects the branch in onKey: 0 to 4 have their own cases, and every other value, such as the
     * 5 given to the exit dialog, takes the default branch.
     */
    public final int kind;
    public final PlayerOverlay player;

    public PlayerKeyListener2(PlayerOverlay playerOverlay, int i) {
        this.kind = i;
        this.player = playerOverlay;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                PlayerOverlay playerOverlay = this.player;
                c2.h_2.e("this$0", playerOverlay);
                // Only key-down events (action 0) are offered to handleKey, and its return value
                // decides whether the event is consumed; key-ups return false.
                return keyEvent.getAction() != 0 ? false : playerOverlay.handleKey(i);
            case 1:
                PlayerOverlay playerOverlay2 = this.player;
                c2.h_2.e("this$0", playerOverlay2);
                // On the control bar a back (4) key-up is consumed, while every other key-up
                // returns false.
                if (keyEvent.getAction() != 0) {
                    if (i != 4) {
                        return false;
                    }
                } else {
                    // scheduleHideControls runs on every key-down before the key code is
                    // inspected, so even keys that end up unconsumed reach it.
                    playerOverlay2.scheduleHideControls();
                    if (i != 4) {
                        StreamPlayer streamPlayer = playerOverlay2.playback;
                        if (i != 66) {
                            switch (i) {
                                // Up (19) is consumed with no action. Down (20) focuses
                                // defaultFocus, or playPauseButton when that is null, and throws a
                                // NullPointerException if both are null.
                                case 19:
                                    return true;
                                case 20:
                                    View view2 = playerOverlay2.defaultFocus;
                                    if (view2 == null) {
                                        view2 = playerOverlay2.playPauseButton;
                                        if (view2 == null) {
                                            c2.h_2.h("playPauseButton");
                                            throw null;
                                        }
                                    }
                                    view2.requestFocus();
                                    return true;
                                case 21:
                                    // Left (21) seeks back 10000 ms and right (22) forward 30000
                                    // ms, each followed by updateTimeline.
                                    streamPlayer.seekBy(-10000L);
                                    playerOverlay2.updateTimeline();
                                    return true;
                                case 22:
                                    streamPlayer.seekBy(30000L);
                                    playerOverlay2.updateTimeline();
                                    return true;
                                case 23:
                                    // Center (23) breaks out of the switch to join enter (66) at
                                    // the play/pause toggle below.
                                    break;
                                default:
                                    return false;
                            }
                        }
                        // The player state is toggled first and the icon updated after it.
                        streamPlayer.togglePlayPause();
                        playerOverlay2.updatePlayPauseIcon();
                    } else {
                        // Back on the control bar calls resetOverlays and consumes the key.
                        playerOverlay2.resetOverlays();
                    }
                }
                return true;
            case 2:
                PlayerOverlay playerOverlay3 = this.player;
                c2.h_2.e("this$0", playerOverlay3);
                // The track panel closes on back or left (21): hideTrackPanel, then resetOverlays,
                // and the key is consumed; all other keys and all key-ups return false.
                if (keyEvent.getAction() != 0 || (i != 4 && i != 21)) {
                    return false;
                }
                playerOverlay3.hideTrackPanel();
                playerOverlay3.resetOverlays();
                return true;
            case 3:
                PlayerOverlay playerOverlay4 = this.player;
                c2.h_2.e("this$0", playerOverlay4);
                // The episode panel closes the same way, but on back or down (20).
                if (keyEvent.getAction() != 0 || (i != 4 && i != 20)) {
                    return false;
                }
                playerOverlay4.hideEpisodePanel();
                playerOverlay4.resetOverlays();
                return true;
            case 4:
                PlayerOverlay playerOverlay5 = this.player;
                c2.h_2.e("this$0", playerOverlay5);
                if (keyEvent.getAction() == 0) {
                    // When handleKey returns true, nothing else runs and the key is consumed by
                    // the outer return.
                    if (!playerOverlay5.handleKey(i)) {
                        View view3 = playerOverlay5.skipSegmentPrompt;
                        // A visible skip prompt takes focus on up, center or enter. It is checked
                        // before the next-episode prompt, so when both are visible the skip prompt
                        // gets focus.
                        if (view3 != null && view3.getVisibility() == 0 && (i == 19 || i == 23 || i == 66)) {
                            View view4 = playerOverlay5.skipSegmentPrompt;
                            if (view4 != null) {
                                view4.requestFocus();
                            } else {
                                c2.h_2.h("skipSegmentPrompt");
                                throw null;
                            }
                        } else {
                            View view5 = playerOverlay5.nextEpisodePrompt;
                            if (view5 != null && view5.getVisibility() == 0 && (i == 19 || i == 23 || i == 66)) {
                                View view6 = playerOverlay5.nextEpisodePrompt;
                                if (view6 != null) {
                                    view6.requestFocus();
                                } else {
                                    c2.h_2.h("nextEpisodePrompt");
                                    throw null;
                                }
                            } else {
                                // Back performs the first step that applies. If exitDialog is set,
                                // hideSegmentPanel runs. Otherwise dismissPanels runs, and only
                                // when it returns false does the chain go on: hide the prompt if
                                // episodeStrip is set, reset a visible bottom overlay, or finally
                                // build the exit dialog.
                                if (i == 4) {
                                    if (playerOverlay5.exitDialog != null) {
                                        playerOverlay5.hideSegmentPanel();
                                    } else if (!playerOverlay5.dismissPanels()) {
                                        if (playerOverlay5.episodeStrip != null) {
                                            playerOverlay5.hideNextEpisodePrompt();
                                        } else {
                                            View view7 = playerOverlay5.bottomOverlay;
                                            if (view7 != null && view7.getVisibility() == 0) {
                                                playerOverlay5.resetOverlays();
                                            } else if (playerOverlay5.exitDialog == null) {
                                                // nothing else is open: ask before leaving playback
                                                playerOverlay5.handler.removeCallbacks(playerOverlay5.hideControlsRunnable);
                                                Activity activity = playerOverlay5.activity;
                                                boolean isSmallScreen = ViewUtils.isSmallScreen(activity);
                                                // Full-screen dim layer, focusable and clickable,
                                                // with a kind-11 click listener and a kind-5 key
                                                // listener that this class serves in its default
                                                // branch.
                                                FrameLayout frameLayout = new FrameLayout(activity);
                                                boolean z2 = playerOverlay5.accentTheme;
                                                frameLayout.setBackgroundColor(ViewUtils.overlayColor(188, z2));
                                                frameLayout.setFocusable(true);
                                                frameLayout.setFocusableInTouchMode(true);
                                                frameLayout.setClickable(true);
                                                frameLayout.setOnClickListener(new PlayerControlClickListener(playerOverlay5, 11));
                                                frameLayout.setOnKeyListener(new PlayerKeyListener2(playerOverlay5, 5));
                                                LinearLayout linearLayout = new LinearLayout(activity);
                                                linearLayout.setOrientation(1);
                                                linearLayout.setGravity(17);
                                                // Padding is 22 dp horizontal and 20 dp vertical on
                                                // small screens, 26 and 24 dp otherwise; the card
                                                // built here is 320 dp wide on small screens and 390
                                                // dp otherwise.
                                                linearLayout.setPadding(ViewUtils.dpToPx(isSmallScreen ? 22 : 26, activity), ViewUtils.dpToPx(isSmallScreen ? 20 : 24, activity), ViewUtils.dpToPx(isSmallScreen ? 22 : 26, activity), ViewUtils.dpToPx(isSmallScreen ? 20 : 24, activity));
                                                // The gradient colours and outline colour both
                                                // switch on accentTheme, and the corner size passed
                                                // is 22 dp; -16777216 is opaque black.
                                                linearLayout.setBackground(ViewUtils.createGradientDrawable(z2 ? new int[]{Color.rgb(18, 17, 52), Color.rgb(48, 20, 67), Color.rgb(10, 42, 57)} : new int[]{Color.rgb(18, 19, 23), Color.rgb(7, 7, 9), -16777216}, ViewUtils.dpToPx(22, activity), z2 ? Color.rgb(211, 139, 231) : Color.argb(78, 255, 255, 255), 1));
                                                // When ViewUtils.isAmazonDevice returns true,
                                                // elevation and translation Z are zeroed and a
                                                // software layer (type 1) is used; otherwise both
                                                // are set to 28 dp.
                                                if (ViewUtils.isAmazonDevice()) {
                                                    linearLayout.setElevation(0.0f);
                                                    linearLayout.setTranslationZ(0.0f);
                                                    linearLayout.setLayerType(1, null);
                                                } else {
                                                    linearLayout.setElevation(ViewUtils.dpToPx(28, activity));
                                                    linearLayout.setTranslationZ(ViewUtils.dpToPx(28, activity));
                                                }
                                                String string = activity.getString(R.string.exit_playback_question);
                                                c2.h_2.d("getString(...)", string);
                                                // Question text is size 18 or 21 depending on screen
                                                // class, white (-1), centered, and limited to two
                                                // lines ending in an ellipsis.
                                                TextView createTextView = ViewUtils.createTextView(activity, string, isSmallScreen ? 18.0f : 21.0f, -1, true, 17);
                                                createTextView.setMaxLines(2);
                                                createTextView.setEllipsize(TextUtils.TruncateAt.END);
                                                linearLayout.addView(createTextView, new LinearLayout.LayoutParams(-1, -2));
                                                String string2 = activity.getString(R.string.exit_playback_subtitle);
                                                c2.h_2.d("getString(...)", string2);
                                                TextView createTextView2 = ViewUtils.createTextView(activity, string2, isSmallScreen ? 12.0f : 13.0f, Color.rgb(160, 169, 184), true, 17);
                                                createTextView2.setIncludeFontPadding(false);
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                                ViewUtils.applyMargins(layoutParams, 0, ViewUtils.dpToPx(9, activity), 0, 0, 13);
                                                linearLayout.addView(createTextView2, layoutParams);
                                                LinearLayout linearLayout2 = new LinearLayout(activity);
                                                linearLayout2.setOrientation(0);
                                                linearLayout2.setGravity(17);
                                                // Yes and No buttons are stored in c2.n_2 holders,
                                                // and each gets a DialogKeyListener that receives
                                                // both holders in swapped order: Yes with kind 1, No
                                                // with kind 0.
                                                c2.n_2 confirmDialogHolder = new c2.n_2(false);
                                                c2.n_2 confirmDialogHolder2 = new c2.n_2(false);
                                                String string3 = activity.getString(R.string.exit_playback_yes);
                                                c2.h_2.d("getString(...)", string3);
                                                // Yes is built with OverlayDismissTask kind 0 and No
                                                // with kind 1.
                                                confirmDialogHolder.l = playerOverlay5.createMenuButton(string3, new OverlayDismissTask(playerOverlay5, 0));
                                                String string4 = activity.getString(R.string.exit_playback_no);
                                                c2.h_2.d("getString(...)", string4);
                                                confirmDialogHolder2.l = playerOverlay5.createMenuButton(string4, new OverlayDismissTask(playerOverlay5, 1));
                                                // Each holder is checked again before use; a null
                                                // button ends in throw null, a NullPointerException,
                                                // before the dialog is attached or stored.
                                                TextView textView = (TextView) confirmDialogHolder.l;
                                                if (textView != null) {
                                                    textView.setOnKeyListener(new DialogKeyListener(playerOverlay5, confirmDialogHolder2, confirmDialogHolder, 1));
                                                    TextView textView2 = (TextView) confirmDialogHolder2.l;
                                                    if (textView2 != null) {
                                                        textView2.setOnKeyListener(new DialogKeyListener(playerOverlay5, confirmDialogHolder, confirmDialogHolder2, 0));
                                                        TextView textView3 = (TextView) confirmDialogHolder.l;
                                                        if (textView3 != null) {
                                                            // Buttons are 96 by 38 dp on small screens and 108
                                                            // by 42 dp otherwise, with a 12 dp margin after Yes.
                                                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(isSmallScreen ? 96 : 108, activity), ViewUtils.dpToPx(isSmallScreen ? 38 : 42, activity));
                                                            ViewUtils.applyMargins(layoutParams2, 0, 0, ViewUtils.dpToPx(12, activity), 0, 11);
                                                            linearLayout2.addView(textView3, layoutParams2);
                                                            TextView textView4 = (TextView) confirmDialogHolder2.l;
                                                            if (textView4 != null) {
                                                                linearLayout2.addView(textView4, new LinearLayout.LayoutParams(ViewUtils.dpToPx(isSmallScreen ? 96 : 108, activity), ViewUtils.dpToPx(isSmallScreen ? 38 : 42, activity)));
                                                                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
                                                                ViewUtils.applyMargins(layoutParams3, 0, ViewUtils.dpToPx(isSmallScreen ? 18 : 22, activity), 0, 0, 13);
                                                                linearLayout.addView(linearLayout2, layoutParams3);
                                                                frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(ViewUtils.dpToPx(isSmallScreen ? 320 : 390, activity), -2, 17));
                                                                // The dialog is added to rootLayout at full size and
                                                                // only then stored in exitDialog; without a
                                                                // rootLayout the code throws and exitDialog stays
                                                                // null.
                                                                ViewGroup viewGroup = playerOverlay5.rootLayout;
                                                                if (viewGroup != null) {
                                                                    viewGroup.addView(frameLayout, new FrameLayout.LayoutParams(-1, -1));
                                                                    playerOverlay5.exitDialog = frameLayout;
                                                                    // Fade-in from alpha 0 to 1 over 160 ms.
                                                                    frameLayout.setAlpha(0.0f);
                                                                    frameLayout.animate().alpha(1.0f).setDuration(160L).start();
                                                                    TextView textView5 = (TextView) confirmDialogHolder2.l;
                                                                    if (textView5 != null) {
                                                                        // Focus on No is posted to the button's queue
                                                                        // instead of requested at once, so it runs after the
                                                                        // current key event, once the dialog is in the view
                                                                        // tree.
                                                                        textView5.post(new FocusRunnable3(confirmDialogHolder2, 1));
                                                                    } else {
                                                                        c2.h_2.h("noButton");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    c2.h_2.h("root");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                c2.h_2.h("noButton");
                                                                throw null;
                                                            }
                                                        } else {
                                                            c2.h_2.h("yesButton");
                                                            throw null;
                                                        }
                                                    } else {
                                                        c2.h_2.h("noButton");
                                                        throw null;
                                                    }
                                                } else {
                                                    c2.h_2.h("yesButton");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                } else if (i != 66) {
                                    // Apart from back and enter, up, down and center all hide the
                                    // next-episode prompt and call showControls(false, true), just
                                    // as enter does.
                                    StreamPlayer streamPlayer2 = playerOverlay5.playback;
                                    switch (i) {
                                        case 19:
                                        case 20:
                                            playerOverlay5.hideNextEpisodePrompt();
                                            playerOverlay5.showControls(false, true);
                                            break;
                                        case 21:
                                            // Left first tries showEpisodeStrip(-1). Only when
                                            // that returns false does it seek back 10000 ms and
                                            // call showControls(true, false). Right does the same
                                            // with 1 and a 30000 ms forward seek.
                                            if (!playerOverlay5.showEpisodeStrip(-1)) {
                                                streamPlayer2.seekBy(-10000L);
                                                playerOverlay5.showControls(true, false);
                                            }
                                            break;
                                        case 22:
                                            if (!playerOverlay5.showEpisodeStrip(1)) {
                                                streamPlayer2.seekBy(30000L);
                                                playerOverlay5.showControls(true, false);
                                            }
                                            break;
                                        case 23:
                                            playerOverlay5.hideNextEpisodePrompt();
                                            playerOverlay5.showControls(false, true);
                                            break;
                                        default:
                                            // Any other key is left unconsumed.
                                            return false;
                                    }
                                } else {
                                    playerOverlay5.hideNextEpisodePrompt();
                                    playerOverlay5.showControls(false, true);
                                }
                                return true;
                            }
                        }
                        return true;
                    }
                    return true;
                }
                // Key-up events in this branch are never consumed.
                return false;
            default:
                PlayerOverlay playerOverlay6 = this.player;
                c2.h_2.e("this$0", playerOverlay6);
                // Exit-dialog handler: on key-down, back calls hideSegmentPanel and the four
                // arrows (19 to 22) are consumed with no action. Every other key and every key-up
                // returns false.
                if (keyEvent.getAction() == 0) {
                    if (i != 4) {
                        switch (i) {
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                                break;
                            default:
                                return false;
                        }
                    } else {
                        playerOverlay6.hideSegmentPanel();
                    }
                    return true;
                }
                return false;
        }
    }
}
