package ui;

import android.widget.TextView;

import app.ui.FocusHighlightListener;

import com.renmetor.tv.MainActivity;

/** app.ui.FocusHighlightListener under the name MainActivity (createButtonView, createChipView) writes. */
public class ButtonFocusListener extends FocusHighlightListener {
    public ButtonFocusListener(boolean selected, MainActivity activity, TextView button, int kind) {
        super(selected, activity, button, kind);
    }
}
