/*
 * Drives the parental-control PIN reset dialog in two steps that share one class. The kind 1
 * instance, built by the first constructor, reads the code, new PIN and confirmation fields. If a
 * check fails, it shows an error and refocuses the field at fault; if all pass, it disables the
 * confirm button and starts a kind 0 copy through Threads.start. The kind 0 instance sends the
 * reset, through ApiClient.request when no token is held and through confirmPinReset otherwise. It
 * then hands the result to a PinResultTask on the UI thread, which re-enables the button and shows
 * the outcome.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import org.json.JSONObject;

import concurrent.Threads;
import app.model.ApiActionResult;
import app.model.ApiClient;
import functions.Callback;
import runtime.ConfirmDialogHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import kotlin.Result.Failure;
import kotlin.Unit;
import text.StringUtils;

public final class PinResetTask extends Lambda implements Callback {
    // 1 validates the dialog input, 0 sends the reset request off the UI thread.
    public final int kind;
    /**
     * Both kinds share these fields but fill them differently. For kind 1, inputView, codeText and
     * newPin are the code, new-PIN and confirmation EditTexts. For kind 0, codeText and newPin
     * hold the trimmed code and PIN strings, and inputView is the code field to refocus on error.
     */
    public final EditText inputView;
    public final Object codeText;
    public final Object newPin;
    public final TextView messageView;
    public final MainActivity activity;
    public final ConfirmDialogHolder confirmHolder;
    /**
     * May be null. In kind 0 a null token selects the plain POST request over confirmPinReset, and
     * either way the token is passed on as PinResultTask's third argument.
     */
    public final String token;
    public final String authHeader;
    public final FrameLayout layout;
    public final PopupWindow popup;

    public PinResetTask(EditText editText, EditText editText2, EditText editText3, TextView tView, MainActivity mainActivity, ConfirmDialogHolder confirmHolder, String str, String str2, FrameLayout frameLayout, PopupWindow popupWindow) {
        // The superclass is given arity 0, which matches the no-argument invoke.
        super(0);
        this.kind = 1;
        this.inputView = editText;
        this.codeText = editText2;
        this.newPin = editText3;
        this.messageView = tView;
        this.activity = mainActivity;
        this.confirmHolder = confirmHolder;
        this.token = str;
        this.authHeader = str2;
        this.layout = frameLayout;
        this.popup = popupWindow;
    }

    public PinResetTask(String str, MainActivity mainActivity, String str2, String str3, String str4, ConfirmDialogHolder confirmHolder, TextView tView, FrameLayout frameLayout, PopupWindow popupWindow, EditText editText) {
        super(0);
        this.kind = 0;
        this.token = str;
        this.activity = mainActivity;
        this.authHeader = str2;
        this.codeText = str3;
        this.newPin = str4;
        this.confirmHolder = confirmHolder;
        this.messageView = tView;
        this.layout = frameLayout;
        this.popup = popupWindow;
        this.inputView = editText;
    }

    @Override // functions.Callback
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    Unit unit = Unit.INSTANCE;
                    String newPin = (String) this.newPin;
                    String authHeader = this.authHeader;
                    String code = (String) this.codeText;
                    MainActivity activity = this.activity;
                    String token = this.token;
                    Object result;
                    // With no token, the code and the new PIN are sent as a JSON body to the
                    // reset-confirm endpoint, together with authHeader.
                    if (token == null) {
                        ApiClient apiClient = activity.callbacks;
                        Intrinsics.checkNotNullParameter("code", code);
                        result = apiClient.request("/api/accounts/parental-control/reset/confirm/", "POST", authHeader,
                                new JSONObject().put("code", code).put("new_pin", newPin));
                        // A successful response carries no data; report it as a fixed result.
                        if (!(result instanceof Failure)) {
                            result = unit;
                        }
                        // Together these two steps turn any non-failure into
                        // ApiActionResult("PARENTAL_PIN_RESET", ""). Its empty detail makes
                        // PinResultTask fall back to a localized message, while a Failure passes
                        // through unchanged.
                        if (!(result instanceof Failure)) {
                            result = new ApiActionResult("PARENTAL_PIN_RESET", "");
                        }
                    } else {
                        result = activity.callbacks.confirmPinReset(authHeader, token, code, newPin);
                    }
                    PopupWindow popup = this.popup;
                    EditText inputView = this.inputView;
                    ConfirmDialogHolder confirmHolder = this.confirmHolder;
                    TextView statusView = this.messageView;
                    FrameLayout layout = this.layout;
                    // The dialog views may only be changed on the main thread, so the result is
                    // posted there together with the same views and the token.
                    activity.runOnUiThread(new PinResultTask(confirmHolder, result, this.token, activity, statusView, layout, popup, inputView));
                    return unit;
                }
                default: {
                    EditText inputView = this.inputView;
                    Editable text = inputView.getText();
                    // A null Editable is read as "", so a missing text and an empty field both
                    // become the blank code caught below.
                    String codeRaw = text != null ? text.toString() : null;
                    String code = StringUtils.trim(codeRaw == null ? "" : codeRaw).toString();
                    EditText pinInput = (EditText) this.codeText;
                    Editable text2 = pinInput.getText();
                    String pinRaw = text2 != null ? text2.toString() : null;
                    String pin = StringUtils.trim(pinRaw == null ? "" : pinRaw).toString();
                    EditText confirmInput = (EditText) this.newPin;
                    Editable text3 = confirmInput.getText();
                    String confirmRaw = text3 != null ? text3.toString() : null;
                    String confirmPin = StringUtils.trim(confirmRaw != null ? confirmRaw : "").toString();
                    TextView messageView = this.messageView;
                    Context context = this.activity;
                    // Checks run in the order code, then PIN format, then PIN match. Only the
                    // first failure is shown, and its field gets focus.
                    if (StringUtils.isBlank(code)) {
                        messageView.setText(context.getString(2131624132));
                        messageView.setVisibility(0);
                        inputView.requestFocus();
                    } else {
                        // The new PIN must be at least four digits and match its confirmation.
                        if (pin.length() >= 4) {
                            int i = 0;
                            // The loop ends in one of two ways: a non-digit breaks out to the
                            // invalid-PIN message, or reaching the end shows every character is a
                            // digit. Example: "12a4" breaks at index 2, while "1234" with
                            // confirmation "1243" passes the loop but fails the match.
                            while (true) {
                                if (i >= pin.length()) {
                                    if (!pin.equals(confirmPin)) {
                                        messageView.setText(context.getString(2131624365));
                                        messageView.setVisibility(0);
                                        confirmInput.requestFocus();
                                        return Unit.INSTANCE;
                                    }
                                    ConfirmDialogHolder confirmHolder = this.confirmHolder;
                                    Object confirmButton = confirmHolder.l;
                                    if (confirmButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
                                        throw null;
                                    }
                                    ((TextView) confirmButton).setEnabled(false);
                                    Object confirmButton2 = confirmHolder.l;
                                    if (confirmButton2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("confirmButton");
                                        throw null;
                                    }
                                    ((TextView) confirmButton2).setAlpha(0.55f);
                                    // A neutral colour and progress text are shown while the
                                    // request runs, and the result handler replaces both.
                                    messageView.setTextColor(Color.rgb(168, 179, 198));
                                    messageView.setText(context.getString(2131624481));
                                    messageView.setVisibility(0);
                                    FrameLayout layout = this.layout;
                                    String authHeader = this.authHeader;
                                    PopupWindow popup = this.popup;
                                    String token = this.token;
                                    MainActivity activity = this.activity;
                                    // The kind 0 task gets the trimmed code and PIN strings
                                    // instead of the fields, so later edits in the dialog do not
                                    // change what is sent.
                                    Threads.start(null, new PinResetTask(token, activity, authHeader, code, pin, confirmHolder, messageView, layout, popup, inputView), 31);
                                    return Unit.INSTANCE;
                                }
                                if (!Character.isDigit(pin.charAt(i))) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // Reached when the PIN is shorter than four characters or the loop found a
                        // non-digit.
                        messageView.setText(context.getString(2131624364));
                        messageView.setVisibility(0);
                        pinInput.requestFocus();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown, including the checked JSONException from JSONObject.put, is
            // rethrown unchanged to whatever ran invoke, because invoke cannot declare it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
