/*
 * Handles D-pad and remote keys for a two-button confirmation overlay. Back detaches the dialog
 * and returns focus, one horizontal arrow moves focus to the other button, and centre or Enter
 * clicks the continue button. kind picks one of two mirrored layouts. Both holders are read on
 * every key press, so their views can be filled in after the listener is attached.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener2 implements View.OnKeyListener {
    /**
     * 0 means the focus target lies to the right, reached with key 22; any other value means it
     * lies to the left, reached with key 21.
     */
    public final int kind;
    public final c2.n_2 restartHolder;
    public final FrameLayout dialog;
    public final FrameLayout root;
    public final FrameLayout fallbackFocus;
    public final c2.n_2 continueHolder;

    /**
     * Arguments arrive in the order root, dialog, fallbackFocus. The first holder becomes
     * restartHolder, whose view gets focus, and the second becomes continueHolder, whose view gets
     * clicked.
     */
    public DialogKeyListener2(FrameLayout root, FrameLayout dialog, FrameLayout fallbackFocus, c2.n_2 confirmDialogHolder, c2.n_2 confirmDialogHolder2, int i2) {
        this.kind = i2;
        this.root = root;
        this.dialog = dialog;
        this.fallbackFocus = fallbackFocus;
        this.restartHolder = confirmDialogHolder;
        this.continueHolder = confirmDialogHolder2;
    }

    @Override
    public final boolean onKey(View v2, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 0:
                ViewGroup $root = this.root;
                FrameLayout frameLayout = this.dialog;
                FrameLayout frameLayout2 = this.fallbackFocus;
                c2.n_2 confirmDialogHolder = this.restartHolder;
                c2.n_2 confirmDialogHolder2 = this.continueHolder;
                // Only ACTION_DOWN (0) acts; the matching key-up returns false, so each press
                // triggers once.
                if (event.getAction() != 0) {
                    return false;
                }
                switch (keyCode) {
                    // KEYCODE_BACK removes the dialog from root and sends focus to fallbackFocus,
                    // so focus is not left on a detached view.
                    case 4:
                        $root.removeView(frameLayout);
                        frameLayout2.requestFocus();
                        break;
                    // Up, down and left are consumed with no action, so focus cannot leave the
                    // dialog in those directions.
                    case 19:
                    case 20:
                    case 21:
                        break;
                    case 22:
                        // The holder's l must hold a TextView by now. If it is still null, an
                        // uninitialized-property exception is thrown instead of moving focus.
                        Object obj = confirmDialogHolder.l;
                        if (obj != null) {
                            ((TextView) obj).requestFocus();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("restartButton");
                            throw null;
                        }
                    case 23:
                    // DPAD_CENTER (23) and ENTER (66) click the continue holder's view, whichever
                    // button currently has focus.
                    case 66:
                        Object obj2 = confirmDialogHolder2.l;
                        if (obj2 != null) {
                            ((TextView) obj2).performClick();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("continueButton");
                            throw null;
                        }
                    default:
                        // Unhandled keys return false so they propagate to other handlers.
                        return false;
                }
                return true;
            default:
                ViewGroup $root2 = this.root;
                FrameLayout frameLayout3 = this.dialog;
                FrameLayout frameLayout4 = this.fallbackFocus;
                c2.n_2 confirmDialogHolder3 = this.restartHolder;
                c2.n_2 confirmDialogHolder4 = this.continueHolder;
                if (event.getAction() != 0) {
                    return false;
                }
                switch (keyCode) {
                    case 4:
                        $root2.removeView(frameLayout3);
                        frameLayout4.requestFocus();
                        break;
                    case 19:
                    case 20:
                    case 22:
                        break;
                    case 21:
                        Object obj3 = confirmDialogHolder3.l;
                        if (obj3 != null) {
                            ((TextView) obj3).requestFocus();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("continueButton");
                            throw null;
                        }
                    case 23:
                    case 66:
                        Object obj4 = confirmDialogHolder4.l;
                        if (obj4 != null) {
                            ((TextView) obj4).performClick();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("restartButton");
                            throw null;
                        }
                    default:
                        return false;
                }
                return true;
        }
    }
}
