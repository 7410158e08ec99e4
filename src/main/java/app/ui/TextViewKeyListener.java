/*
 * Key listener bound to one TextView, using standard Android key codes. Kind 0 sends D-pad left to
 * the target. Kind 1 blocks D-pad up and turns D-pad down into a focus move to the target. Any
 * other kind makes Enter or D-pad center click the target.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import runtime.Intrinsics;

/**
 * Key listener bound to one text view; {@code kind} selects the behaviour.
 */
public final class TextViewKeyListener implements View.OnKeyListener {

    public final int kind;

    public final TextView target;

    public TextViewKeyListener(TextView view, final int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                final int flags = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter("$cancel", this.target);
                // Action 0 is ACTION_DOWN and key 21 is DPAD_LEFT. Only the press is consumed; the
                // release and every other key fall through.
                if (keyEvent.getAction() == 0 && keyCode == 21) {
                    this.target.requestFocus();
                    return true;
                }
                else {
                    return false;
                }
            case 1:
                final int flags2 = MainActivity.defaultFlags;
                Intrinsics.checkNotNullParameter("$primaryButton", this.target);
                // Key 19 (DPAD_UP) is consumed with no effect. Key 20 (DPAD_DOWN) moves focus on
                // press and is consumed on press and release. Other keys return false.
                if (keyCode != 19) {
                    if (keyCode != 20) {
                        return false;
                    }
                    if (keyEvent.getAction() == 0) {
                        this.target.requestFocus();
                    }
                }
                return true;
            default:
                Intrinsics.checkNotNullParameter("$this_apply", this.target);
                // Only presses are handled. Releases always return false, even for Enter.
                if (keyEvent.getAction() == 0) {
                    switch (keyCode) {
                        // Key 66 (ENTER) and key 23 (DPAD_CENTER) both click the target. Key 19
                        // (DPAD_UP) is swallowed so focus cannot move up.
                        case 66:
                        case 23: {
                            this.target.performClick();
                            return true;
                        }
                        case 19: {
                            return true;
                        }
                        default: {
                            return false;
                        }
                    }
                }
                else {
                    return false;
                }
        }
    }
}
