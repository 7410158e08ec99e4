/*
 * Handles D-pad keys for a pair of buttons, moving focus between them directly rather than relying
 * on the default focus search. Kind 0 treats the buttons as a horizontal pair: left focuses the
 * first, right focuses the second, and up and down are consumed. Every other kind treats them as a
 * vertical pair, consumes left and right, and turns the release of centre or Enter into a click.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import c2.h_2;

import com.renmetor.tv.MainActivity;

public final class DpadKeyListener implements View.OnKeyListener {
    public final int kind;
    public final TextView firstButton;
    public final TextView secondButton;

    public DpadKeyListener(TextView textView, TextView textView2, int i) {
        this.kind = i;
        this.firstButton = textView;
        this.secondButton = textView2;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int i2 = this.kind;
        TextView textView = this.firstButton;
        TextView textView2 = this.secondButton;
        boolean z = true;
        switch (i2) {
            case 0:
                int i3 = MainActivity.defaultFlags;
                h_2.e("$stayButton", textView);
                h_2.e("$quitButton", textView2);
                // Action 0 is ACTION_DOWN, and key codes 19 and 20 are DPAD_UP and DPAD_DOWN. A
                // key-down on either skips every branch and returns true, so vertical moves are
                // consumed without changing focus.
                if ((keyEvent.getAction() != 0 || i != 19) && (keyEvent.getAction() != 0 || i != 20)) {
                    if (keyEvent.getAction() == 0 && i == 21) {
                        textView.requestFocus();
                    } else if (keyEvent.getAction() != 0 || i != 22) {
                        // The key-up (action 1) of any of the four arrows is also consumed. Any
                        // other key or action returns false and keeps default handling.
                        if (!(keyEvent.getAction() == 1 && (i == 19 || i == 20 || i == 21 || i == 22))) {
                            z = false;
                        }
                    } else {
                        textView2.requestFocus();
                    }
                }
                return z;
            default:
                h_2.e("$up", textView);
                h_2.e("$down", textView2);
                // Only ACTION_DOWN and ACTION_UP are handled. Any other action, such as
                // ACTION_MULTIPLE, returns false.
                if (keyEvent.getAction() == 0 || keyEvent.getAction() == 1) {
                    if (i == 19) {
                        if (keyEvent.getAction() == 0) {
                            textView.requestFocus();
                        }
                    } else if (i == 20) {
                        if (keyEvent.getAction() == 0) {
                            textView2.requestFocus();
                        }
                    } else if (i != 21 && i != 22) {
                        if (i != 23 && i != 66) {
                            z = false;
                        } else if (keyEvent.getAction() == 1) {
                            view.performClick();
                        }
                    }
                } else {
                    z = false;
                }
                return z;
        }
    }
}
