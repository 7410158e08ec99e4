/*
 * A single click listener that handles many screens. It uses mode to choose how the untyped target
 * is cast and what runs when the view is clicked. Most modes cast the target, or an object it
 * holds, to an action type and call its d(). Other modes dismiss a dialog, tear down a match
 * screen, or remove an authentication overlay. Mode 11 cycles the stream player's scale mode and
 * briefly shows the new mode's label.
 */
package app.ui2;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import app.dialog.ProfilePickerDialog;
import app.player.ui.StreamPlayer;
import app.prefs.ButtonHolder;
import app.prefs.LocalStore;
import app.prefs.PlaybackState;
import app.ui.ActionTask;
import app.ui.ClickAction;
import app.ui.DialogAction;
import app.ui.MainScreenAction;
import app.ui.login.AuthScreen;

public final class MultiClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * Builds a mode-0 listener that removes the recovery overlay from the given frame. The
     * AuthScreen argument is not stored.
     */
    public MultiClickListener(AuthScreen authScreen, FrameLayout frameLayout) {
        this.mode = 0;
        this.target = frameLayout;
    }

    public MultiClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final void onClick(View view) {
        // Each case assumes that target has the type its cast names. A mismatch between mode and
        // target fails with a ClassCastException at click time.
        switch (mode) {
            case 0:
                AuthScreen.removeRecoveryOverlay((FrameLayout) target);
                return;
            case 1:
                 ((SetNameAction) target).d();
                 return;
            case 2:
                 ((GuideScreen) target).listener.invoke();
                 return;
            case 3:
                ((ClickAction) ((ButtonHolder) target).action).d();
                return;
            case 4:
                HomeScreen home = (HomeScreen) target;
                c2.h_2.e("this$0", home);
                home.vodAction.d();
                return;
            case 5:
                ((ClickAction) target).d();
                return;
            case 6:
                ((ClickAction) target).d();
                return;
            case 7:
                // The dialog is read from the l slot of the holder, and the click throws if that
                // slot was never filled.
                Object dialog = ((c2.n_2) target).l;
                if (dialog != null) {
                    ((AlertDialog) dialog).dismiss();
                    return;
                } else {
                    c2.h_2.h("dialog");
                    throw null;
                }
            case 8:
                ((ActionTask) ((PlaybackState) target).state).d();
                return;
            case 9:
                ((ActionTask) ((LocalStore) target).storage).d();
                return;
            case 10:
                MatchScreen screen = (MatchScreen) target;
                c2.h_2.e("this$0", screen);
                // The screen is destroyed before playerInfo's action runs.
                screen.destroy();
                screen.playerInfo.d();
                return;
            case 11:
                LiveChannelOverlay overlay = (LiveChannelOverlay) target;
                StreamPlayer streamPlayer = overlay.cacheIndex;
                // This steps through the scale modes 0 to 3 in a loop, with 3 wrapping to 0. The
                // extra +4 and %4 keep the index non-negative even if scaleMode starts out
                // negative: for example, -2 becomes (-1 + 4) % 4 = 3.
                streamPlayer.scaleMode = ((streamPlayer.scaleMode + 1) % 4 + 4) % 4;
                // The player is attached again so the new scale mode is applied to the current
                // player.
                streamPlayer.attachPlayer(streamPlayer.player);
                // The label is looked up with the updated index, so it names the mode that was
                // just chosen.
                String label = StreamPlayer.SCALE_MODE_LABELS[streamPlayer.scaleMode];
                if (overlay.sideTitleView != null) {
                    Handler handler = overlay.handler;
                    OverlayAnimator refresh = overlay.refreshRunnable;
                    // Any pending refresh post is cancelled first, so repeated presses restart the
                    // 900 ms delay instead of stacking up more posts.
                    handler.removeCallbacks(refresh);
                    View view2 = overlay.sideTitleView;
                    if (view2 != null) {
                        view2.clearAnimation();
                        TextView textView = overlay.sideTitleView;
                        if (textView != null) {
                            // Locale.ROOT makes the uppercasing independent of the device
                            // language, which avoids locale-specific letter mappings.
                            String upperLabel = ViewUtils.localizeAspectLabel(overlay.activity, label).toUpperCase(Locale.ROOT);
                            c2.h_2.d("toUpperCase(...)", upperLabel);
                            textView.setText(upperLabel);
                            View view3 = overlay.sideTitleView;
                            if (view3 != null) {
                                view3.setVisibility(View.VISIBLE);
                                View view4 = overlay.sideTitleView;
                                if (view4 != null) {
                                    view4.setAlpha(0.0f);
                                    View view5 = overlay.sideTitleView;
                                    if (view5 != null) {
                                        // The label fades in from alpha 0 to 1 over 120 ms, and
                                        // the refresh runnable is posted to run 900 ms later.
                                        view5.animate().alpha(1.0f).setDuration(120L).start();
                                        handler.postDelayed(refresh, 900L);
                                    } else {
                                        c2.h_2.h("aspectFeedbackLabel");
                                        throw null;
                                    }
                                } else {
                                    c2.h_2.h("aspectFeedbackLabel");
                                    throw null;
                                }
                            } else {
                                c2.h_2.h("aspectFeedbackLabel");
                                throw null;
                            }
                        } else {
                            c2.h_2.h("aspectFeedbackLabel");
                            throw null;
                        }
                    } else {
                        c2.h_2.h("aspectFeedbackLabel");
                        throw null;
                    }
                }
                // The bottom overlay is shown even when sideTitleView is null and the label step
                // above was skipped.
                overlay.showBottomOverlay(true);
                return;
            case 12:
                ((MainScreenAction) target).d();
                return;
            case 13:
                ((ControllerTask) target).d();
                return;
            case 14:
                ((MainScreenAction) target).d();
                return;
            case 15:
                b2.a_2 action = (b2.a_2) target;
                c2.h_2.e("$action", action);
                action.d();
                return;
            case 16:
                ((StreamLoadTask) target).invoke();
                return;
            case 17:
                ((DialogAction) ((ProfilePickerDialog) target).action).d();
                return;
            case 18:
                ((DialogAction) ((ButtonHolder) target).action).d();
                return;
            default:
                ((DialogAction) ((ProfilePickerDialog) target).action).d();
        }
    }
}
