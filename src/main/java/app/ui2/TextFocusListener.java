/*
 * Restyles a match screen text control on focus change. When focused it gets black text on a
 * white-to-light-grey gradient; when unfocused, white text on a dark gradient with a translucent
 * white colour argument. Mode 0 passes 24 dp to createGradientDrawable, and other modes pass 14 dp
 * with slightly different shades.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class TextFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final TextView label;
    /**
     * Supplies the activity used for the dp-to-pixel conversions.
     */
    public final MatchScreen screen;

    public TextFocusListener(TextView label, MatchScreen screen, int mode) {
        this.mode = mode;
        this.label = label;
        this.screen = screen;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
                TextView textView = this.label;
                c2.h_2.e("$this_apply", textView);
                MatchScreen matchScreen = this.screen;
                c2.h_2.e("this$0", matchScreen);
                textView.setTextColor(hasFocus ? -16777216 : -1);
                Activity activity = matchScreen.activity;
                // The stored label is styled, not the view passed in, so the listener can be
                // attached to a different view from the one it restyles.
                textView.setBackground(hasFocus ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(228, 232, 240)}, ViewUtils.dpToPx(24, activity), -1, 2) : ViewUtils.createGradientDrawable(new int[]{Color.rgb(35, 38, 45), Color.rgb(13, 15, 20)}, ViewUtils.dpToPx(24, activity), Integer.valueOf(Color.argb(100, 255, 255, 255)), 1));
                return;
            default:
                TextView textView2 = this.label;
                c2.h_2.e("$this_apply", textView2);
                MatchScreen matchScreen2 = this.screen;
                c2.h_2.e("this$0", matchScreen2);
                textView2.setTextColor(hasFocus ? -16777216 : -1);
                Activity activity2 = matchScreen2.activity;
                // Same as mode 0 but with 14 dp, a slightly lighter unfocused gradient, and alpha
                // 90 instead of 100 in the colour argument.
                textView2.setBackground(hasFocus ? ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(225, 230, 238)}, ViewUtils.dpToPx(14, activity2), -1, 2) : ViewUtils.createGradientDrawable(new int[]{Color.rgb(46, 50, 59), Color.rgb(15, 18, 24)}, ViewUtils.dpToPx(14, activity2), Integer.valueOf(Color.argb(90, 255, 255, 255)), 1));
                return;
        }
    }
}
