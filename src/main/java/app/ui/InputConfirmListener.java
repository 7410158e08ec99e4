/*
 * On a confirm click, checks the PIN typed into a dialog input and, if it passes, starts a
 * DialogActionTask through B. The constructor taking a callback sets mode 0, which runs the
 * parental PIN check (DialogActionTask mode 1) and shows a progress message. The constructor
 * taking a ProfileInfo sets mode 1, handled by the default branch, which selects that profile with
 * the PIN (DialogActionTask mode 2). On failure the status line shows an error and focus returns
 * to the input.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.model.ProfileInfo;
import com.renmetor.tv.MainActivity;

/**
 * Confirm button of the PIN dialogs: checks the entered PIN and starts the
 * background request. {@code mode} selects the dialog.
 */
public final class InputConfirmListener implements View.OnClickListener {

    /**
     * payload holds the callback in mode 0 and the ProfileInfo in mode 1; onClick casts it
     * accordingly.
     */
    public final int mode; public final EditText input; public final TextView statusView; public final MainActivity activity; public final TextView confirmView; public final String key; public final Object payload; public final PopupWindow popup;

    public InputConfirmListener(EditText input, TextView statusView, MainActivity activity, TextView confirmView, String key, ProfileInfo profile, PopupWindow popup) { this.mode = 1; this.input = input; this.statusView = statusView; this.activity = activity; this.confirmView = confirmView; this.key = key; this.payload = profile; this.popup = popup; }

    public InputConfirmListener(EditText input, TextView statusView, MainActivity activity, TextView confirmView, String key, PopupWindow popup, b2.a_2 callback) { this.mode = 0; this.input = input; this.statusView = statusView; this.activity = activity; this.confirmView = confirmView; this.key = key; this.popup = popup; this.payload = callback; }

    @Override
    public final void onClick(View v) {
        String pin;
        String oldPin;
        switch (mode) {
            case 0: {
                oldPin = input.getText() != null ? input.getText().toString() : null;
                // A null Editable is treated as an empty string.
                String pin0 = oldPin != null ? oldPin : "";
                // The entered PIN counts as valid only when O returns false for it; otherwise the
                // error below is shown.
                boolean valid = !j2.e_2.O(pin0);
                if (!valid) {
                    statusView.setText(activity.getString(2131624135));
                    statusView.setVisibility(android.view.View.VISIBLE);
                    input.requestFocus();
                } else {
                    // Confirm is disabled before the task starts, so further clicks do nothing
                    // while it runs.
                    confirmView.setEnabled(false);
                    statusView.setTextColor(android.graphics.Color.rgb((int) 168.0, (int) 179.0, (int) 198.0));
                    statusView.setText(activity.getString(2131624060));
                    statusView.setVisibility(android.view.View.VISIBLE);
                    a.a_2.B(null, new DialogActionTask(activity, key, pin0, confirmView, popup, (b2.a_2) payload, statusView, input), 31);
                }
                break;
            }
            default: {
                pin = input.getText() != null ? input.getText().toString() : null;
                String pin1 = pin != null ? pin : "";
                boolean valid = !j2.e_2.O(pin1);
                if (!valid) {
                    statusView.setText(activity.getString(2131624136));
                    statusView.setVisibility(android.view.View.VISIBLE);
                    input.requestFocus();
                } else {
                    confirmView.setEnabled(false);
                    // Unlike mode 0, no progress text is shown; the status line is hidden instead.
                    statusView.setVisibility(android.view.View.GONE);
                    a.a_2.B(null, new DialogActionTask(activity, key, (ProfileInfo) payload, pin1, confirmView, popup, statusView, input), 31);
                }
                break;
            }
        }
    }

}
