/*
 * Sets the background of the view it listens to from RadioPanel each time focus changes, passing
 * the focus state so the panel can build the focused or plain variant.
 */
package app.ui2;

import android.view.View;

public final class FocusBackgroundListener3 implements View.OnFocusChangeListener {
    public final int switching_field;
    public final RadioPanel panel;

    public FocusBackgroundListener3(RadioPanel radioPanel, int i) {
        this.switching_field = i;
        this.panel = radioPanel;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // The mode is fixed at construction: 0 and 1 both use the action background, and any other
        // value uses the card background.
        switch (this.switching_field) {
            case 0:
                RadioPanel radioPanel = this.panel;
                view.setBackground(radioPanel.buildActionBackground(z));
                return;
            case 1:
                RadioPanel radioPanel2 = this.panel;
                view.setBackground(radioPanel2.buildActionBackground(z));
                return;
            default:
                RadioPanel radioPanel3 = this.panel;
                view.setBackground(radioPanel3.buildCardBackground(z));
                return;
        }
    }
}
