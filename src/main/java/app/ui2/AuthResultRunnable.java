/*
 * Runnable that finishes one of two sign-in steps on the UI, chosen by the mode its constructor
 * fixes. Mode 0 takes the outcome of a login call and resets the busy form. It then either passes
 * a SessionData to AuthScreen.onLoginSuccess or shows an error, and a rate limit locks the overlay
 * for a time the server gives. Mode 1 rebuilds the password recovery form on the overlay, with
 * listeners that receive the captured callbacks. The same Object fields hold differently typed
 * values in each mode, so each branch casts them back to what its own constructor stored.
 */
package app.ui2;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.ApiException;
import app.model.SessionData;
import app.ui.DispatchRunnable2;
import app.ui.login.AuthScreen;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import org.json.JSONObject;

public final class AuthResultRunnable implements Runnable {
    /**
     * Set only by the constructors: 0 by the login-result one, 1 by the recovery one; run() sends
     * any value other than 0 to the recovery branch.
     */
    public final int mode;
    public final Object result;
    public final Object message;
    public final Object progress;
    public final Object state;
    public final Object container;
    public final FrameLayout overlay;
    /**
     * In mode 0 this holds the object whose k receives the cooldown deadline in milliseconds; in
     * mode 1 it holds the b2.a_2 handed to buildRecoveryForm.
     */
    public final Object cooldown;
    public final Object errorText;
    public final Object focusTarget;
    public final Object inputField;
    public final AuthScreen owner;

    /**
     * Mode 0 constructor: keeps the login form's views and the result value; run() later casts
     * each Object field back to the view type passed here, so the arguments must match those
     * casts.
     */
    public AuthResultRunnable(ProgressBar progress, TextView message, FrameLayout overlay, c2.k_2 state, Object result, AuthScreen owner, FrameLayout container, TextView errorText, c2.m_2 cooldown, TextView focusTarget, EditText inputField) {
        this.mode = 0;
        this.progress = progress;
        this.message = message;
        this.overlay = overlay;
        this.state = state;
        this.result = result;
        this.owner = owner;
        this.container = container;
        this.errorText = errorText;
        this.cooldown = cooldown;
        this.focusTarget = focusTarget;
        this.inputField = inputField;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // mode 0 applies a login result, otherwise the password recovery form is opened
        switch (this.mode) {
            case 0:
                ProgressBar progressBar = (ProgressBar) this.progress;
                TextView textView = (TextView) this.message;
                FrameLayout frameLayout = this.overlay;
                c2.k_2 busyState = (c2.k_2) this.state;
                // The spinner goes GONE (8) and the message VISIBLE (0), the overlay becomes
                // enabled and focusable, and the shared object's k is cleared, all before the
                // outcome is inspected, so success and error paths both start from an idle form.
                progressBar.setVisibility(8);
                textView.setVisibility(0);
                frameLayout.setEnabled(true);
                frameLayout.setFocusable(true);
                busyState.k = false;
                Object obj = this.result;
                FrameLayout frameLayout2 = (FrameLayout) this.container;
                AuthScreen authScreen = this.owner;
                // Any result that is not a Result.Failure is cast to SessionData, so a value of any other
                // type fails here.
                if (!(obj instanceof kotlin.Result.Failure)) {
                    AuthScreen.onLoginSuccess(authScreen, frameLayout2, (SessionData) obj);
                }
                // The same result is passed to N1.d_2.a, and only a non-null return enters the
                // error path, so a successful result skips the rest of this case.
                Throwable exceptionOrNull = N1.d_2.a(obj);
                if (exceptionOrNull != null) {
                    ((TextView) this.errorText).setText(AuthScreen.errorMessage(authScreen, exceptionOrNull, R.string.login_failed));
                    ((TextView) this.errorText).setVisibility(0);
                    // Only an ApiException carries an error code; any other throwable leaves
                    // apiException null, and both code checks below then fall through to focusing
                    // the input field.
                    ApiException apiException = exceptionOrNull instanceof ApiException ? (ApiException) exceptionOrNull : null;
                    boolean areEqual = c2.h_2.a(apiException != null ? apiException.getErrorCode() : null, "RATE_LIMITED");
                    c2.m_2 longHolder = (c2.m_2) this.cooldown;
                    if (areEqual) {
                        JSONObject jSONObject = apiException.json;
                        // Worked values: wait 45 gives 45 s; wait -5 is raised to 0 and then
                        // replaced by 30; wait 900 is capped at 300, so j2 below becomes 300000
                        // ms.
                        int optInt = jSONObject != null ? jSONObject.optInt("wait", 0) : 0;
                        if (optInt < 0) {
                            optInt = 0;
                        }
                        // wait time from the server, 30 s if missing, at most 300 s
                        long j = (optInt > 0 ? Integer.valueOf(optInt) : null) != null ? optInt : 30;
                        if (j > 300) {
                            j = 300;
                        }
                        long j2 = j * 1000;
                        // The holder keeps an absolute deadline, now plus j2, while the overlay is
                        // disabled and made non-focusable. A DispatchRunnable2 receiving the
                        // holder and the overlay is posted on the activity's decor view with the
                        // same j2 delay.
                        longHolder.k = System.currentTimeMillis() + j2;
                        frameLayout.setEnabled(false);
                        frameLayout.setFocusable(false);
                        ((MainActivity) authScreen.context).getWindow().getDecorView().postDelayed(new DispatchRunnable2(12, longHolder, frameLayout), j2);
                        return;
                    }
                    Object errorCode = apiException != null ? apiException.getErrorCode() : null;
                    // A device-limit error moves focus to focusTarget; every other error,
                    // including those that are not ApiException, returns focus to inputField.
                    if (c2.h_2.a(errorCode, "DEVICE_LIMIT_REACHED")) {
                        ((TextView) this.focusTarget).requestFocus();
                        return;
                    } else {
                        ((EditText) this.inputField).requestFocus();
                        return;
                    }
                }
                return;
            default:
                // Mode 1: the recovery overlay is removed first, then the form is built again on
                // that same overlay. The string taken from the holder's l and the email string
                // kept in progress are passed to both listeners.
                AuthScreen.removeRecoveryOverlay(this.overlay);
                String str2 = (String) ((c2.n_2) this.message).l;
                String str = (String) this.progress;
                AuthScreen authScreen2 = this.owner;
                // Two separate k_2 objects are made, one for the FocusListener2 and one for the
                // VerifyCodeHandler, so the two handlers never share that object.
                c2.k_2 busyState2 = new c2.k_2();
                c2.k_2 busyState3 = new c2.k_2();
                MainActivity mainActivity = (MainActivity) authScreen2.context;
                // Title, help text and button labels are read from resources through the owner's
                // context, which must be a MainActivity for the cast above to succeed.
                String string = mainActivity.getString(R.string.forgot_password);
                String string2 = mainActivity.getString(R.string.recover_password_help);
                String string3 = mainActivity.getString(R.string.cancel);
                String string4 = mainActivity.getString(R.string.send_code);
                AuthScreen.buildRecoveryForm(authScreen2, this.overlay, str, string, "123456", 2, string2, (b2.a_2) this.cooldown, string4, string3, new FocusListener2(busyState3, authScreen2, str, str2, (b2.l_2) this.errorText, (String) this.container), new VerifyCodeHandler(busyState2, authScreen2, str, str2, (b2.p_2) this.focusTarget, this.overlay, (b2.a_2) this.state, (b2.l_2) this.result, (b2.p_2) this.inputField), 1024);
                return;
        }
    }

    public AuthResultRunnable(AuthScreen owner, FrameLayout overlay, String email, c2.n_2 remainingSeconds, b2.l_2 onExpired, b2.p_2 requestNewResetMail, String submitLabel, b2.a_2 callback, b2.l_2 callback2, b2.a_2 cancelLabel, b2.p_2 backLabel) {
        this.mode = 1;
        this.owner = owner;
        this.overlay = overlay;
        this.progress = email;
        this.message = remainingSeconds;
        this.errorText = onExpired;
        this.focusTarget = requestNewResetMail;
        this.container = submitLabel;
        this.state = callback;
        this.result = callback2;
        this.cooldown = cancelLabel;
        this.inputField = backLabel;
    }
}
