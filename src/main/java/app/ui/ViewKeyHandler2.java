/*
 * Key listener whose kind selects a captured target and its rules, using standard Android key
 * codes (4 back, 19 to 22 D-pad up/down/left/right, 23 center, 66 enter). The cases cover a send
 * field, a message overlay, a music track column, a live-channel overlay, a radio panel and a
 * profile picker dialog. Each case returns whether the event was consumed, so keys left unconsumed
 * reach the default focus handling. Most cases act only on ACTION_DOWN (0); the live-channel
 * overlay also consumes the release of back.
 */
package app.ui;

import app.ui2.LiveChannelOverlay;
import app.ui2.MessageOverlay;
import app.ui2.MusicLibraryView;
import app.ui2.RadioPanel;
import dialogs.ProfilePickerDialog;
import util.MathUtils;
import runtime.ConfirmDialogHolder;
import runtime.Intrinsics;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

/**
 * Shared key listener; {@code kind} selects which captured target it serves.
 */
public final class ViewKeyHandler2 implements View.OnKeyListener {

    public final int kind;

    public final Object target;

    public ViewKeyHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        View focusTarget = null;
        boolean z = false;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                int flags = MainActivity.defaultFlags;
                ConfirmDialogHolder holder = (ConfirmDialogHolder) obj;
                Intrinsics.checkNotNullParameter("$send", holder);
                // D-pad right moves focus to the send view. An unset send view throws instead of
                // being skipped.
                if (keyEvent.getAction() == 0 && keyCode == 22) {
                    Object send = holder.l;
                    if (send == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("send");
                        throw null;
                    }
                    ((TextView) send).requestFocus();
                    z = true;
                }
                return z;
            }
            case 1: {
                MessageOverlay d = (MessageOverlay) obj;
                Intrinsics.checkNotNullParameter("this$0", d);
                if (keyEvent.getAction() == 0) {
                    // The result starts as the overlay's locked state. When locked, every press is
                    // consumed, for example a number key returns true. When unlocked, unhandled
                    // keys pass through. Releases always return false.
                    z = d.locked;
                    handled: {
                        if (keyCode != 4) {
                            if (keyCode != 66) {
                                switch (keyCode) {
                                    // D-pad moves are consumed without action
                                    case 19:
                                    case 20:
                                    case 21:
                                    case 22:
                                        break handled;
                                    case 23:
                                        break;
                                    default:
                                        return z;
                                }
                            }
                            View primaryButton = d.primaryButton;
                            if (primaryButton != null) {
                                primaryButton.performClick();
                            }
                        } else if (!z) {
                            d.dismiss(d.isNotUpdate());
                        }
                    }
                    z = true;
                }
                return z;
            }
            case 2: {
                MusicLibraryView musicLibraryView = (MusicLibraryView) obj;
                Intrinsics.checkNotNullParameter("this$0", musicLibraryView);
                if (keyEvent.getAction() == 0 && keyCode == 19) {
                    ViewGroup column = musicLibraryView.trackColumn;
                    // The column must have children: with 0 children the clamp range [0, -1] would
                    // be empty. Up is still consumed when the column is empty.
                    if (column != null && column.getChildCount() != 0) {
                        int trackIndex = musicLibraryView.trackFocusIndex;
                        ViewGroup column1 = musicLibraryView.trackColumn;
                        if (column1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("trackColumn");
                            throw null;
                        }
                        // The remembered index is clamped to a valid child, for example index 7
                        // with 5 tracks focuses child 4.
                        int integer = MathUtils.clamp(trackIndex, 0, column1.getChildCount() - 1);
                        ViewGroup column2 = musicLibraryView.trackColumn;
                        if (column2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("trackColumn");
                            throw null;
                        }
                        View childAt = column2.getChildAt(integer);
                        if (childAt != null) {
                            childAt.requestFocus();
                        }
                    }
                    z = true;
                }
                return z;
            }
            case 3: {
                LiveChannelOverlay f = (LiveChannelOverlay) obj;
                Intrinsics.checkNotNullParameter("this$0", f);
                // On release only back is consumed, with no action; other releases return false.
                if (keyEvent.getAction() != 0) {
                    if (keyCode != 4) {
                        return z;
                    }
                } else if (keyCode != 4) {
                    if (keyCode != 66) {
                        switch (keyCode) {
                            case 19:
                            case 20:
                                // Down (20) steps to the next channel and up (19) to the previous
                                // one.
                                f.switchChannel(keyCode == 20 ? 1 : -1);
                                return true;
                            case 21: {
                                View rootView = f.rootView;
                                if (rootView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                    throw null;
                                }
                                rootView.requestFocus();
                                // Left returns focus to the root before hiding the bottom overlay.
                                // Right only hides the overlay.
                                f.hideBottomOverlay();
                                return true;
                            }
                            case 22:
                                f.hideBottomOverlay();
                                return true;
                            case 23:
                                break;
                            default:
                                return z;
                        }
                    }
                    // Center and Enter both reach this step and click the focus view.
                    View aspectButton = f.focusView;
                    if (aspectButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aspectButton");
                        throw null;
                    }
                    aspectButton.performClick();
                } else {
                    // Back hides the overlay first and then focuses the root, the reverse of the
                    // left-key order.
                    f.hideBottomOverlay();
                    View rootView = f.rootView;
                    if (rootView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    rootView.requestFocus();
                }
                return true;
            }
            case 4: {
                RadioPanel radioPanel = (RadioPanel) obj;
                if (keyEvent.getAction() == 0 && keyCode == 20) {
                    View regionsPanel = radioPanel.regionsPanel;
                    // A visible regions panel takes priority over the stations list. Visibility 0
                    // is View.VISIBLE.
                    if (regionsPanel != null && regionsPanel.getVisibility() == 0) {
                        ViewGroup regionsList = radioPanel.regionsList;
                        if (regionsList != null) {
                            focusTarget = regionsList.getChildAt(0);
                        }
                    } else {
                        ViewGroup stationsList = radioPanel.stationsList;
                        if (stationsList != null) {
                            focusTarget = stationsList.getChildAt(0);
                        }
                    }
                    // Consumed only if focus actually moved, so an empty list lets the default
                    // down navigation run.
                    if (focusTarget != null && focusTarget.requestFocus()) {
                        z = true;
                    }
                }
                return z;
            }
            default: {
                ProfilePickerDialog dialog = (ProfilePickerDialog) obj;
                // A back press runs the dialog's action and is consumed. Releases and other keys
                // pass through.
                if (keyEvent.getAction() == 0 && keyCode == 4) {
                    ((DialogAction) dialog.dialogAction).invoke();
                    z = true;
                }
                return z;
            }
        }
    }
}
