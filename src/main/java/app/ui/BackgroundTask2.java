/*
 * Runs one of three PIN steps as a no-argument function, chosen by the mode each constructor
 * fixes; the fields take different meanings per mode. Mode 2 reads and checks the current, new and
 * confirmation PIN fields and shows any error in the message view. When the input is valid it
 * disables both buttons, shows a processing text and schedules a mode-1 instance through
 * BackgroundRunner.runInBackground. Mode 1 sends the reset confirmation through the host's
 * ApiClient and mode 0 posts a parental-control PIN change; each hands its result to a runnable
 * via runOnUiThread, which updates the views.
 */
package app.ui;

import app.model.ApiClient;
import app.model.ProfileInfo;
import app.task.BackgroundRunner;
import app.ui2.ActivityHost;
import app.ui2.ResultUpdateRunnable;
import app.util.StringUtils;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class BackgroundTask2 extends Lambda implements Function0 {
    public final int mode;
    public final Object source;
    public final Object state;
    public final Object pin;
    public final Object key;
    public final TextView messageView;
    public final Object container;
    public final TextView button;
    public final EditText input;
    public final Object dialogRef;

    /**
     * Mode 2: the new and confirmation inputs sit in source and pin, the host in key, the confirm
     * holder in state, and the profile in container.
     */
    public BackgroundTask2(EditText currentInput, EditText newInput, EditText confirmInput, TextView messageView, ActivityHost host, c2.n_2 confirmRef, TextView button, ProfileInfo profile, c2.n_2 dialogRef) {
        super(0);
        this.mode = 2;
        input = currentInput;
        source = newInput;
        pin = confirmInput;
        this.messageView = messageView;
        key = host;
        state = confirmRef;
        this.button = button;
        container = profile;
        this.dialogRef = dialogRef;
    }

    /**
     * Mode 0: pin carries the request token, key the old PIN and state the new PIN, as invoke
     * reads them.
     */
    public BackgroundTask2(MainActivity source, String pin, String key, String state, TextView messageView, TextView button, FrameLayout container, PopupWindow dialogRef, EditText input) {
        super(0);
        this.mode = 0;
        this.source = source;
        this.pin = pin;
        this.key = key;
        this.state = state;
        this.messageView = messageView;
        this.button = button;
        this.container = container;
        this.dialogRef = dialogRef;
        this.input = input;
    }

    /**
     * Mode 1: pin holds the current PIN and key the new one; mode 2 builds this instance with the
     * already trimmed values.
     */
    public BackgroundTask2(ActivityHost source, ProfileInfo state, String pin, String key, c2.n_2 container, TextView messageView, c2.n_2 dialogRef, TextView button, EditText input) {
        super(0);
        this.mode = 1;
        this.source = source;
        this.state = state;
        this.pin = pin;
        this.key = key;
        this.container = container;
        this.messageView = messageView;
        this.dialogRef = dialogRef;
        this.button = button;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.mode) {
                case 0: {
                    ApiClient apiClient = ((MainActivity) this.source).callbacks;
                    apiClient.getClass();
                    String token = (String) this.pin;
                    String oldPin = (String) this.key;
                    String newPin = (String) this.state;
                    // Posts old_pin and new_pin as a JSON body; failure comes back as a
                    // Result.Failure value, which the check below tests for.
                    Object result = apiClient.executeRequest("/api/accounts/parental-control/change/", "POST", token, new JSONObject().put("old_pin", oldPin).put("new_pin", newPin));
                    boolean failed = result instanceof Result.Failure;
                    // A successful result is replaced by Unit because MainUiRunnable mode 0 casts
                    // any non-failure result to Unit.
                    if (!failed) {
                        result = unit;
                    }
                    ((MainActivity) this.source).runOnUiThread(new MainUiRunnable(this.messageView, result, this.button, (MainActivity) this.source, this.container, this.dialogRef, this.input, 0));
                    return unit;
                }
                case 1: {
                    ActivityHost host = (ActivityHost) this.source;
                    ApiClient apiClient = host.apiClient;
                    String profileId = ((ProfileInfo) this.state).id;
                    String newPin = (String) this.key;
                    // The token and profile id come first, then the current PIN and the new PIN.
                    Object result = apiClient.confirmPinReset(host.token, profileId, (String) this.pin, newPin);
                    host.activity.runOnUiThread(new ResultUpdateRunnable((c2.n_2) this.container, this.messageView, result, (c2.n_2) this.dialogRef, host, this.button, this.input, 0));
                    return Unit.INSTANCE;
                }
                default: {
                    EditText currentInput = this.input;
                    String currentPin = StringUtils.trim(currentInput.getText().toString()).toString();
                    EditText newInput = (EditText) this.source;
                    String newPin = StringUtils.trim(newInput.getText().toString()).toString();
                    EditText confirmInput = (EditText) this.pin;
                    String confirmPin = StringUtils.trim(confirmInput.getText().toString()).toString();
                    int i = 0;
                    // The error colour is set first so every validation message below shows in it;
                    // it changes only when the input passes.
                    int errorColor = Color.rgb(255, 91, 107);
                    TextView message = this.messageView;
                    message.setTextColor(errorColor);
                    boolean isEmpty = StringUtils.isEmpty(currentPin);
                    ActivityHost host = (ActivityHost) this.key;
                    // Checks stop at the first failure: an empty current PIN, then a new PIN that
                    // is not four characters or contains a non-digit, then a mismatch with the
                    // confirmation. Each failure shows its message and focuses the field
                    // concerned.
                    if (isEmpty) {
                        message.setText(host.activity.getString(R.string.current_pin_required));
                        message.setVisibility(0);
                        currentInput.requestFocus();
                    } else if (newPin.length() == 4) {
                        // The new PIN must be exactly four digits.
                        while (true) {
                            // Walks all four characters; a non-digit breaks out to the
                            // new_pin_required message after the loop, e.g. "12a4" stops at index
                            // 2. Character.isDigit also accepts non-ASCII decimal digits.
                            if (i < newPin.length()) {
                                if (!Character.isDigit(newPin.charAt(i))) {
                                    break;
                                }
                                i++;
                            } else if (!newPin.equals(confirmPin)) {
                                message.setText(host.activity.getString(R.string.pin_mismatch));
                                message.setVisibility(0);
                                confirmInput.requestFocus();
                                return unit;
                            } else {
                                c2.n_2 confirmRef = (c2.n_2) this.state;
                                Object confirm = confirmRef.l;
                                // confirmRef.l must be set, or an uninitialized-property exception
                                // is thrown before any button is disabled.
                                if (confirm != null) {
                                    ((TextView) confirm).setEnabled(false);
                                    TextView button = this.button;
                                    button.setEnabled(false);
                                    message.setTextColor(Color.rgb(168, 179, 198));
                                    message.setText(host.activity.getString(R.string.processing));
                                    message.setVisibility(0);
                                    // The mode-1 task receives the trimmed PINs as strings, so
                                    // later edits to the fields do not change the request.
                                    BackgroundRunner.runInBackground(null, new BackgroundTask2(host, (ProfileInfo) this.container, currentPin, newPin, confirmRef, button, (c2.n_2) this.dialogRef, message, currentInput), 31);
                                    return unit;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("confirm");
                                throw null;
                            }
                        }
                        message.setText(host.activity.getString(R.string.new_pin_required));
                        message.setVisibility(0);
                        newInput.requestFocus();
                    } else {
                        message.setText(host.activity.getString(R.string.new_pin_required));
                        message.setVisibility(0);
                        newInput.requestFocus();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrown unchanged through rethrow, so checked exceptions are not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
