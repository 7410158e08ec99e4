/*
 * Performs the request half of the email setup or email change flow, then posts the outcome to a
 * UI-thread task. Mode 0 submits an address to ask for a verification code; any other mode submits
 * the code to confirm it. isEmailChange chooses between a raw POST through executeRequest and the
 * ApiClient setup calls. After a code request, ShowEmailDialogTask gets the result; after a
 * confirmation, UiTask does. A result is either a success value or a Failure.
 */
package app.ui;

import app.model.ApiClient;
import app.model.EmailSetupConfirmData;
import com.renmetor.tv.MainActivity;
import kotlin.Result.Failure;
import kotlin.Unit;
import functions.Function0;
import runtime.ConfirmDialogHolder;
import runtime.Intrinsics;
import runtime.Lambda;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.json.JSONObject;

public final class EmailRequestTask extends Lambda implements Function0 {
    /**
     * True routes both modes to the change endpoints; false uses requestEmailSetup and
     * confirmEmailSetup.
     */
    public final boolean isEmailChange;
    public final MainActivity activity;
    public final ConfirmDialogHolder holder;
    public final PopupWindow popup;
    public final TextView errorView;
    public final EditText inputView;
    public final String authToken;
    /**
     * Holds the address in mode 0 and the verification code in every other mode.
     */
    public final String email;
    public final int mode;

    public EmailRequestTask(boolean isEmailChange,
                            MainActivity activity,
                            String authToken,
                            String email,
                            ConfirmDialogHolder holder,
                            PopupWindow popup,
                            TextView errorView,
                            EditText inputView,
                            int mode) {
        super(0);
        this.mode = mode;
        this.isEmailChange = isEmailChange;
        this.activity = activity;
        this.authToken = authToken;
        this.email = email;
        this.holder = holder;
        this.popup = popup;
        this.errorView = errorView;
        this.inputView = inputView;
    }

    @Override // functions.Function0
    public final Object invoke() {
        try {
            Object result;
            switch (this.mode) {
                case 0: {
                    Unit unit = Unit.INSTANCE;
                    String authToken = this.authToken;
                    boolean isEmailChange = this.isEmailChange;
                    String email = this.email;
                    MainActivity activity = this.activity;
                    // For an email change, any non-Failure response is collapsed to Unit, so the
                    // UI task sees only Unit or the Failure with its exception.
                    if (isEmailChange) {
                        ApiClient client = activity.callbacks;
                        Intrinsics.checkNotNullParameter("email", email);
                        result = client.executeRequest("/api/accounts/email/change/request/", "POST", authToken, new JSONObject().put("email", email));
                        if (!(result instanceof Failure)) {
                            result = unit;
                        }
                    } else {
                        result = activity.callbacks.requestEmailSetup(authToken, email);
                    }
                    TextView errorView = this.errorView;
                    EditText inputView = this.inputView;
                    ConfirmDialogHolder holder = this.holder;
                    PopupWindow popup = this.popup;
                    boolean isChange = this.isEmailChange;
                    String emailAddress = this.email;
                    MainActivity uiActivity = this.activity;
                    // runOnUiThread is used because ShowEmailDialogTask touches views. It also
                    // receives authToken and isEmailChange so the code dialog it builds can start
                    // the confirm step with the same settings.
                    uiActivity.runOnUiThread(new ShowEmailDialogTask(holder, result, popup, uiActivity, authToken, isChange, emailAddress, errorView, inputView));
                    return unit;
                }
                default: {
                    String authToken = this.authToken;
                    boolean isEmailChange = this.isEmailChange;
                    String code = this.email;
                    MainActivity activity = this.activity;
                    if (isEmailChange) {
                        ApiClient client = activity.callbacks;
                        Intrinsics.checkNotNullParameter("code", code);
                        result = client.executeRequest("/api/accounts/email/change/confirm/", "POST", authToken, new JSONObject().put("code", code));
                        // On success the JSON response becomes EmailSetupConfirmData. It holds the
                        // email string, which optString gives as an empty string when the key is
                        // absent, plus three flags read with ApiClient.firstBoolean.
                        if (!(result instanceof Failure)) {
                            JSONObject response = (JSONObject) result;
                            String optString = response.optString("email");
                            Intrinsics.checkNotNullExpressionValue("optString(...)", optString);
                            boolean emailVerified = ApiClient.firstBoolean(response, "email_verified");
                            boolean recoveryAvailable = ApiClient.firstBoolean(response, "email_recovery_available");
                            result = new EmailSetupConfirmData(optString, emailVerified, recoveryAvailable, ApiClient.firstBoolean(response, "email_setup_suggested"));
                        }
                    } else {
                        result = activity.callbacks.confirmEmailSetup(authToken, code);
                    }
                    TextView errorView = this.errorView;
                    EditText inputView = this.inputView;
                    ConfirmDialogHolder holder = this.holder;
                    PopupWindow popup = this.popup;
                    MainActivity uiActivity = this.activity;
                    // The confirm result goes to UiTask on the UI thread, together with the popup,
                    // error view and input of the code dialog.
                    uiActivity.runOnUiThread(new UiTask((c2.n_2) holder, result, uiActivity, popup, errorView, inputView));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
