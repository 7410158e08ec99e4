package app.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.model.ApiClient;
import app.model.ApiException;
import app.prefs.LocalStore;
import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

/**
 * Confirm of the active profile's PIN dialog (MainActivity.showPinDialog): sets a PIN (no PIN yet),
 * changes it (current, new and repeated PIN) or, in remove mode, clears it (current PIN only).
 * The fields that the dialog left out are null. The inputs are checked first; the request then runs
 * off the UI thread and its outcome comes back to the dialog.
 */
public final class PinConfirmAction extends c2.i_2 implements b2.a_2 {
    public final EditText currentInput;
    public final EditText newInput;
    public final EditText repeatInput;
    public final boolean hasPin;
    public final TextView messageView;
    public final MainActivity activity;
    public final boolean remove;
    public final c2.n_2 confirmHolder;
    public final String token;
    public final String profileId;
    public final PopupWindow popup;

    public PinConfirmAction(EditText currentInput, EditText newInput, EditText repeatInput, boolean hasPin, TextView messageView, MainActivity activity, boolean remove, c2.n_2 confirmHolder, String token, String profileId, PopupWindow popup) {
        super(0);
        this.currentInput = currentInput;
        this.newInput = newInput;
        this.repeatInput = repeatInput;
        this.hasPin = hasPin;
        this.messageView = messageView;
        this.activity = activity;
        this.remove = remove;
        this.confirmHolder = confirmHolder;
        this.token = token;
        this.profileId = profileId;
        this.popup = popup;
    }

    private static String textOf(EditText input) {
        return input != null && input.getText() != null ? input.getText().toString() : "";
    }

    private void showMessage(int messageRes, EditText focus) {
        TextView messageView = this.messageView;
        messageView.setTextColor(Color.rgb(255, 100, 120));
        messageView.setText(this.activity.getString(messageRes));
        messageView.setVisibility(0);
        if (focus != null) {
            focus.requestFocus();
        }
    }

    @Override
    public final Object d() {
        String currentPin = textOf(this.currentInput);
        String newPin = textOf(this.newInput);
        String repeatPin = textOf(this.repeatInput);
        // The checks run in order (current, new, repeat), and focus goes to the field at fault.
        if (this.hasPin && currentPin.length() != 4) {
            showMessage(R.string.pin_current_four_digits, this.currentInput);
        } else if (!this.remove && newPin.length() != 4) {
            showMessage(R.string.pin_new_four_digits, this.newInput);
        } else if (!this.remove && !newPin.equals(repeatPin)) {
            showMessage(R.string.pin_confirm_mismatch, this.repeatInput);
        } else if (!this.remove && this.hasPin && currentPin.equals(newPin)) {
            showMessage(R.string.pin_same_as_current, this.newInput);
        } else {
            // Confirm is disabled before the request starts, so it cannot be sent twice.
            TextView confirm = (TextView) this.confirmHolder.l;
            confirm.setEnabled(false);
            confirm.setAlpha(0.55f);
            TextView messageView = this.messageView;
            messageView.setTextColor(Color.rgb(168, 179, 198));
            messageView.setText(this.activity.getString(R.string.pin_saving));
            messageView.setVisibility(0);
            a.a_2.B(null, () -> {
                save(currentPin, newPin);
                return N1.h_2.a;
            }, 31);
        }
        return N1.h_2.a;
    }

    /** Off the UI thread: the PIN is changed with the current one, or set (cleared: empty) by a profile update. */
    private void save(String currentPin, String newPin) {
        MainActivity activity = this.activity;
        ApiClient api = activity.callbacks;
        Object result;
        if (this.hasPin && !this.remove) {
            result = api.confirmPinReset(this.token, this.profileId, currentPin, newPin);
        } else {
            result = api.changeProfilePin(this.token, this.profileId, currentPin, this.remove ? "" : newPin);
        }
        activity.runOnUiThread(() -> applyResult(result));
    }

    private void applyResult(Object result) {
        MainActivity activity = this.activity;
        TextView confirm = (TextView) this.confirmHolder.l;
        confirm.setEnabled(true);
        confirm.setAlpha(1.0f);
        Throwable error = N1.d_2.a(result);
        if (error == null) {
            LocalStore store = activity.store;
            ((SharedPreferences) store.storage).edit().putBoolean("active_profile_has_pin", !this.remove).apply();
            this.popup.dismiss();
            MainActivity.buildSettingsScreen(activity, "profile", null, 0, 29);
            if (!this.remove) {
                Toast.makeText(activity, activity.getString(R.string.pin_changed_enabled), 0).show();
            }
            return;
        }
        String message = error instanceof ApiException ? ((ApiException) error).getErrorDetail() : null;
        if (message == null || j2.e_2.O(message)) {
            message = error.getMessage();
        }
        if (message == null || j2.e_2.O(message)) {
            message = activity.getString(R.string.pin_save_failed);
        }
        TextView messageView = this.messageView;
        messageView.setTextColor(Color.rgb(255, 100, 120));
        messageView.setText(message);
        messageView.setVisibility(0);
    }
}
