/*
 * Restyles a RadioPanel chip or pill and its label when focus changes. The constructor's argument
 * order selects the style. Kind 0 always applies the focused chip background with white text, then
 * moves the panel's focus ring. Kind 1 makes the background follow focus. Its text stays white
 * except for a focused pill in the light theme, which turns near-black.
 */
package app.ui2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import c2.Intrinsics;

public final class FocusStyler implements View.OnFocusChangeListener {

    public final int kind;
    public final RadioPanel owner;
    public final TextView label;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                RadioPanel panel = this.owner;
                TextView label = this.label;
                view.setBackground(panel.buildChipBackground(true));
                // -1 is 0xFFFFFFFF, opaque white.
                label.setTextColor(-1);
                panel.moveFocusRing(view, hasFocus);
                return;
            }
            default: {
                TextView label = this.label;
                Intrinsics.e("$this_apply", label);
                RadioPanel panel = this.owner;
                Intrinsics.e("this$0", panel);
                // For example, light theme and focused gives rgb(16,18,22); dark theme and focused
                // gives white; unfocused is white in either theme.
                label.setTextColor((!hasFocus || panel.darkTheme) ? -1 : Color.rgb(16, 18, 22));
                view.setBackground(panel.buildPillBackground(hasFocus));
                return;
            }
        }
    }

    /**
     * Label-first argument order builds the pill styler (kind 1).
     */
    public FocusStyler(TextView textView, RadioPanel radioPanel) {
        this.kind = 1;
        this.label = textView;
        this.owner = radioPanel;
    }

    /**
     * Panel-first argument order builds the chip styler (kind 0).
     */
    public FocusStyler(RadioPanel radioPanel, TextView textView) {
        this.kind = 0;
        this.owner = radioPanel;
        this.label = textView;
    }
}
