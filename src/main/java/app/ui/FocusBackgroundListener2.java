package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.ui.login.AuthScreen;
import app.ui2.MessageOverlay;

import com.renmetor.tv.MainActivity;

/**
 * Swaps a button's background for the one matching its focus state. The owner picks the
 * drawable: kind 0 the MainActivity panel background (language rows, selected or not), kind 1
 * the AuthScreen button drawable (primary or not; its focused drawable is light, so the text
 * turns near-black while focused), kind 2 the MessageOverlay button background.
 */
public final class FocusBackgroundListener2 implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    public FocusBackgroundListener2(MainActivity activity, boolean selected, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.flag = selected;
    }

    public FocusBackgroundListener2(boolean primary, AuthScreen screen) {
        this.kind = 1;
        this.owner = screen;
        this.flag = primary;
    }

    public FocusBackgroundListener2(MessageOverlay overlay, boolean primary, int kind) {
        this.kind = kind;
        this.owner = overlay;
        this.flag = primary;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                view.setBackground(((MainActivity) this.owner).panelBackground(this.flag, hasFocus));
                return;
            case 1:
                view.setBackground(((AuthScreen) this.owner).createButtonDrawable(this.flag, hasFocus));
                ((TextView) view).setTextColor(hasFocus ? Color.rgb(12, 13, 16) : -1);
                return;
            default:
                view.setBackground(((MessageOverlay) this.owner).createButtonBackground(this.flag, hasFocus));
                return;
        }
    }
}
