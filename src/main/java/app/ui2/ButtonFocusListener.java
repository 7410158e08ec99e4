/*
 * Focus listener that restyles one settings button whenever it gains or loses focus, handing the
 * work to a static style helper on SettingsViewBuilder.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;

import c2.Intrinsics;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final int mode;

    public final Button button;
    public final SettingsViewBuilder owner;

    public ButtonFocusListener(Button button, SettingsViewBuilder owner, int mode) {
        this.mode = mode;
        this.button = button;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Mode 0 applies the secondary-button style and every other mode applies the tab style;
        // both helpers receive the button, its builder and the new focus flag.
        switch (this.mode) {
            case 0: {
                Button button = this.button;
                SettingsViewBuilder this$0 = this.owner;
                Intrinsics.e("$this_apply", button);
                Intrinsics.e("this$0", this$0);
                SettingsViewBuilder.applySecondaryButtonStyle(button, this$0, hasFocus);
                break;
            }
            default: {
                Button button = this.button;
                SettingsViewBuilder this$02 = this.owner;
                Intrinsics.e("$this_apply", button);
                Intrinsics.e("this$0", this$02);
                SettingsViewBuilder.applyTabStyle(button, this$02, hasFocus);
                break;
            }
        }
    }
}
