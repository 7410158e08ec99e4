package app.ui;

import app.ui2.ViewUtils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

/**
 * Focus styling of the round pill buttons and chips MainActivity builds (createButtonView,
 * createChipView, createPillButton and their variants). Focused gives a solid white pill with a
 * 2 dp white border and black text. Unfocused gives back the look the button was built with: a
 * dark fill when selected, a faint white fill otherwise, a 1 px border at alpha 70 and white
 * text. The kind only tells which builder attached the listener; every kind styles the same way.
 */
public class FocusHighlightListener implements View.OnFocusChangeListener {
    public final boolean selected;
    public final MainActivity activity;
    public final TextView button;
    public final int kind;

    public FocusHighlightListener(boolean selected, MainActivity activity, TextView button, int kind) {
        this.selected = selected;
        this.activity = activity;
        this.button = button;
        this.kind = kind;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int[] colors = hasFocus
                ? new int[]{-1, -1}
                : selected
                        ? new int[]{Color.rgb(42, 43, 48), Color.rgb(24, 25, 30)}
                        : new int[]{Color.argb(38, 255, 255, 255), Color.argb(14, 255, 255, 255)};
        view.setBackground(ViewUtils.createGradientDrawable(colors, ViewUtils.dpToPx(999, activity),
                hasFocus ? -1 : Color.argb(70, 255, 255, 255), hasFocus ? ViewUtils.dpToPx(2, activity) : 1));
        button.setTextColor(hasFocus ? -16777216 : -1);
    }
}
