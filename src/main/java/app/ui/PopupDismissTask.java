/*
 * Wraps a PopupWindow in a no-argument callback whose d() dismisses it and returns N1.h_2.a. Kinds
 * 0 to 4 and every other value perform that same dismissal, so kind changes only which branch
 * runs.
 */
package app.ui;

import android.widget.PopupWindow;

import b2.a_2;

import c2.i_2;

import N1.h_2;

public final class PopupDismissTask extends i_2 implements a_2 {
    public final int kind;
    public final PopupWindow popup;

    public PopupDismissTask(PopupWindow popupWindow, int i) {
        super(0);
        this.kind = i;
        this.popup = popupWindow;
    }

    @Override
    public final Object d() {
        // A kind outside 0 to 4 reaches default, which dismisses in the same way.
        switch (this.kind) {
            case 0:
                this.popup.dismiss();
                return h_2.a;
            case 1:
                this.popup.dismiss();
                return h_2.a;
            case 2:
                this.popup.dismiss();
                return h_2.a;
            case 3:
                this.popup.dismiss();
                return h_2.a;
            case 4:
                this.popup.dismiss();
                return h_2.a;
            default:
                this.popup.dismiss();
                return h_2.a;
        }
    }
}
