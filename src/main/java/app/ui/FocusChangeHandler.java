/*
 * Adds no behaviour of its own; every focus change is styled by FocusHighlightListener, which
 * receives all four constructor arguments in the same order.
 */
package app.ui;

import android.widget.TextView;

import com.renmetor.tv.MainActivity;

/** FocusHighlightListener under the name MainActivity.2 (createChipView) writes. */
public class FocusChangeHandler extends FocusHighlightListener {
    public FocusChangeHandler(boolean selected, MainActivity activity, TextView button, int kind) {
        super(selected, activity, button, kind);
    }
}
