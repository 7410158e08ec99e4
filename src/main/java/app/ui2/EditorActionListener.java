/*
 * Lets the editor's action or Enter key confirm a dialog. On a device matched by
 * ViewUtils.isAmazonDevice it hides the keyboard and moves focus to the confirm view; elsewhere it
 * clicks that view directly. The confirm view comes from a holder that must be filled before a key
 * arrives.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int index;
    public final ActivityHost host;
    public final EditText input;
    public final c2.n_2 confirmHolder;

    /**
     * The index only selects a switch branch; both branches behave the same.
     */
    public EditorActionListener(int index, ActivityHost host, EditText input, c2.n_2 confirmHolder) {
        this.index = index;
        this.host = host;
        this.input = input;
        this.confirmHolder = confirmHolder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled;
        switch (this.index) {
            case 0: {
                ActivityHost activityHost = this.host;
                EditText editText = this.input;
                c2.n_2 confirmRef = this.confirmHolder;
                // Triggers when the action id is 6 or the key event's code is 66 or 160; with a
                // null event only the action id counts.
                if (i != 6 && (keyEvent == null || keyEvent.getKeyCode() != 66)
                        && (keyEvent == null || keyEvent.getKeyCode() != 160)) {
                    // Returning false leaves the key to the default editor handling.
                    handled = false;
                } else {
                    if (ViewUtils.isAmazonDevice()) {
                        // Only focus moves here; the user must still press the confirm view.
                        ViewUtils.hideKeyboard(activityHost.activity, editText);
                        Object objValue = confirmRef.l;
                        if (objValue == null) {
                            c2.h_2.h("confirm");
                            throw null;
                        }
                        ((TextView) objValue).requestFocus();
                    } else {
                        Object objValue2 = confirmRef.l;
                        if (objValue2 == null) {
                            c2.h_2.h("confirm");
                            throw null;
                        }
                        ((TextView) objValue2).performClick();
                    }
                    // Returning true consumes the event so the editor does not handle it again.
                    handled = true;
                }
                break;
            }
            default: {
                ActivityHost activityHost2 = this.host;
                EditText editText2 = this.input;
                c2.n_2 confirmRef2 = this.confirmHolder;
                if (i != 6 && (keyEvent == null || keyEvent.getKeyCode() != 66)
                        && (keyEvent == null || keyEvent.getKeyCode() != 160)) {
                    handled = false;
                } else {
                    if (ViewUtils.isAmazonDevice()) {
                        ViewUtils.hideKeyboard(activityHost2.activity, editText2);
                        Object objValue3 = confirmRef2.l;
                        if (objValue3 == null) {
                            c2.h_2.h("confirm");
                            throw null;
                        }
                        ((TextView) objValue3).requestFocus();
                    } else {
                        Object objValue4 = confirmRef2.l;
                        if (objValue4 == null) {
                            c2.h_2.h("confirm");
                            throw null;
                        }
                        ((TextView) objValue4).performClick();
                    }
                    handled = true;
                }
                break;
            }
        }
        return handled;
    }
}
