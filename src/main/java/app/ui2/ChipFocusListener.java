/*
 * Restyles a chip and its label on focus change. A focused chip gets a solid white gradient with
 * black text, and an unfocused one a faint translucent white gradient with white text.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class ChipFocusListener implements View.OnFocusChangeListener {
    /**
     * In mode 0, createGradientDrawable gets 999 dp and a last argument of 1. In any other mode it
     * gets 12 dp, and 2 dp instead of 1 while focused.
     */
    public final int mode;
    public final ActivityHost owner;
    public final TextView label;

    public ChipFocusListener(ActivityHost owner, TextView label, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                ActivityHost host = this.owner;
                c2.h_2.e("this$0", host);
                TextView textView = this.label;
                view.setBackground(ViewUtils.createGradientDrawable(hasFocus ? new int[]{-1, -1} : new int[]{Color.argb(44, 255, 255, 255), Color.argb(20, 255, 255, 255)}, ViewUtils.dpToPx(999, host.activity), hasFocus ? -1 : Color.argb(45, 255, 255, 255), 1));
                // -16777216 and -1 are opaque black and opaque white as Android ARGB colour ints.
                textView.setTextColor(hasFocus ? -16777216 : -1);
                return;
            default:
                ActivityHost host2 = this.owner;
                c2.h_2.e("this$0", host2);
                TextView textView2 = this.label;
                view.setBackground(ViewUtils.createGradientDrawable(hasFocus ? new int[]{-1, -1} : new int[]{Color.argb(46, 255, 255, 255), Color.argb(18, 255, 255, 255)}, ViewUtils.dpToPx(12, host2.activity), hasFocus ? -1 : Color.argb(62, 255, 255, 255), hasFocus ? ViewUtils.dpToPx(2, host2.activity) : 1));
                textView2.setTextColor(hasFocus ? -16777216 : -1);
                return;
        }
    }
}
