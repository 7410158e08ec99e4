/*
 * Focus listener that restyles a tile and its label in one of two looks chosen by mode, taking
 * into account both the focus change and a fixed selected flag. The gradient background is rebuilt
 * as a new drawable on every focus change.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import c2.Intrinsics;
import com.renmetor.tv.MainActivity;

public final class TextFocusListener2 implements View.OnFocusChangeListener {
    public final int mode;


    public final boolean selected;
    public final ActivityHost owner;
    public final TextView label;

    public TextFocusListener2(boolean selected, ActivityHost owner, TextView label, int mode) {
        this.mode = mode;
        this.selected = selected;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                ActivityHost this$0 = this.owner;
                TextView textView = this.label;
                boolean z = this.selected;
                Intrinsics.e("this$0", this$0);
                // There are three looks: focused is a white-to-grey gradient, unfocused and
                // selected is a dark purple three-stop gradient, and unfocused and unselected is a
                // dark grey one.
                int[] iArr = hasFocus
                        ? new int[]{-1, Color.rgb(231, 233, 239)}
                        : z
                        ? new int[]{Color.rgb(62, 35, 85), Color.rgb(27, 31, 48), Color.rgb(10, 13, 20)}
                        : new int[]{Color.rgb(45, 46, 51), Color.rgb(24, 25, 29), Color.rgb(9, 10, 13)};
                MainActivity mainActivity = this$0.activity;
                // Focus also switches the colour argument to white and the size argument to 3 dp;
                // otherwise the size stays at a raw 1, with a magenta colour for selected tiles
                // and a faint white one for the rest.
                view.setBackground(ViewUtils.createGradientDrawable(
                        iArr,
                        ViewUtils.dpToPx(18, mainActivity),
                        hasFocus ? -1 : z ? Color.rgb(208, 73, 176) : Color.argb(72, 255, 255, 255),
                        hasFocus ? ViewUtils.dpToPx(3, mainActivity) : 1
                ));
                textView.setTextColor(hasFocus ? -16777216 : -1);
                // A focused tile grows its label by 3.5 percent over 130 ms, and the label shrinks
                // back to 1.0 when focus leaves.
                textView.animate()
                        .scaleX(hasFocus ? 1.035f : 1.0f)
                        .scaleY(hasFocus ? 1.035f : 1.0f)
                        .setDuration(130L)
                        .start();
                break;
            }
            default: {
                ActivityHost this$02 = this.owner;
                TextView textView = this.label;
                boolean z2 = this.selected;
                Intrinsics.e("this$0", this$02);

                // The base colour is red for the selected tile and dark slate otherwise; the
                // unfocused gradient runs from the base lightened by 22 to the base darkened by 8.
                int n = z2 ? Color.rgb(170, 34, 48) : Color.rgb(33, 36, 45);

                int[] iArr;
                if (hasFocus) {
                    // A focused unselected tile is plain white and gets black text below; a
                    // focused selected tile gets a brighter red gradient and keeps white text.
                    iArr = z2 ? new int[]{Color.rgb(255, 92, 108), Color.rgb(170, 34, 48)} : new int[]{-1, -1};
                } else {
                    iArr = new int[]{ActivityHost.lighten(n, 22), ActivityHost.darken(n, 8)};
                }

                MainActivity mainActivity2 = this$02.activity;
                view.setBackground(ViewUtils.createGradientDrawable(
                        iArr,
                        ViewUtils.dpToPx(10, mainActivity2),
                        hasFocus ? -1 : Color.argb(62, 255, 255, 255),
                        hasFocus ? ViewUtils.dpToPx(2, mainActivity2) : 1
                ));

                // Black text appears only on the white background, which means focused and not
                // selected.
                textView.setTextColor((!hasFocus || z2) ? -1 : -16777216);
                break;
            }
        }
    }
}
