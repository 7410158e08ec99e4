/*
 * Restyles buttons as they gain or lose focus, with kind choosing one of four looks. Each branch
 * builds the background for the current focus state and sets a matching text colour. Kind 1 and
 * the default show a solid white background and black text when focused, and a faint translucent
 * background with white text otherwise. Kind 2 keeps the translucent fill in both states and
 * changes only the last two gradient arguments. Kind 0 takes its background from
 * MainActivity.buttonBackground. The first constructor always gives kind 0; the second accepts any
 * kind.
 */
package app.ui;

import app.ui2.ViewUtils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import c2.h_2;

import com.renmetor.tv.MainActivity;

public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final int kind;
    public final TextView button;
    public final MainActivity activity;

    /**
     * For kind 0 the text colour is set on the focused view, while the background is set on the
     * button passed here.
     */
    public FocusStyleListener(TextView textView, MainActivity mainActivity) {
        this.kind = 0;
        this.button = textView;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        TextView textView = this.button;
        MainActivity mainActivity = this.activity;
        boolean z2 = false;
        switch (i) {
            case 0:
                int i2 = MainActivity.defaultFlags;
                h_2.e("$this_apply", textView);
                h_2.e("this$0", mainActivity);
                // Cancelling any running animation and resetting the scale to 1 means a focus
                // change never leaves the button enlarged or part-way through an animation.
                view.animate().cancel();
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                TextView textView2 = (TextView) view;
                if (z) {
                    z2 = true;
                }
                // -16777216 is opaque black (0xFF000000). The text is black when focused and the
                // light grey-blue rgb(218, 224, 235) otherwise.
                textView2.setTextColor(z2 ? -16777216 : Color.rgb(218, 224, 235));
                textView.setBackground(mainActivity.buttonBackground(z));
                return;
            case 1:
                int i3 = MainActivity.defaultFlags;
                h_2.e("this$0", mainActivity);
                h_2.e("$this_apply", textView);
                int[] iArr = new int[2];
                // When focused, both gradient stops are -1 (opaque white), which gives a solid
                // fill. When unfocused, the fill is white at alpha 38, fading to alpha 14 out of
                // 255.
                iArr[0] = z ? -1 : Color.argb(38, 255, 255, 255);
                iArr[1] = z ? -1 : Color.argb(14, 255, 255, 255);
                // Focused and unfocused calls differ only in the last two arguments. Focused
                // passes white and dpToPx(2); unfocused passes white at alpha 70 and a plain 1
                // that is not converted.
                view.setBackground(ViewUtils.createGradientDrawable(iArr, ViewUtils.dpToPx(999, mainActivity), z ? -1 : Color.argb(70, 255, 255, 255), z ? ViewUtils.dpToPx(2, mainActivity) : 1));
                textView.setTextColor(z ? -16777216 : -1);
                return;
            case 2:
                int i4 = MainActivity.defaultFlags;
                h_2.e("this$0", mainActivity);
                h_2.e("$this_apply", textView);
                // Kind 2 uses the same translucent stops in both states and passes 10 dp where the
                // other branches pass 999 dp.
                view.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)}, ViewUtils.dpToPx(10, mainActivity), z ? -1 : Color.argb(70, 255, 255, 255), z ? ViewUtils.dpToPx(2, mainActivity) : 1));
                textView.setTextColor(-1);
                // A zero-duration animation to scale 1 immediately clears any scale that other
                // code left on the view.
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(0).start();
                return;
            // The same as kind 1. Every kind other than 0, 1 and 2 lands here.
            default:
                int i5 = MainActivity.defaultFlags;
                h_2.e("this$0", mainActivity);
                h_2.e("$this_apply", textView);
                int[] iArr2 = new int[2];
                iArr2[0] = z ? -1 : Color.argb(38, 255, 255, 255);
                iArr2[1] = z ? -1 : Color.argb(14, 255, 255, 255);
                view.setBackground(ViewUtils.createGradientDrawable(iArr2, ViewUtils.dpToPx(999, mainActivity), z ? -1 : Color.argb(70, 255, 255, 255), z ? ViewUtils.dpToPx(2, mainActivity) : 1));
                textView.setTextColor(z ? -16777216 : -1);
                return;
        }
    }

    public FocusStyleListener(MainActivity mainActivity, TextView textView, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.button = textView;
    }
}
