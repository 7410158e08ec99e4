/*
 * Handles a submitted verification code for an AuthScreen, reporting progress through the status
 * callback passed with each call. A code of the wrong length gets an error message; a
 * six-character code marks the shared state, shows a progress message, and hands the code, email,
 * title and the captured callbacks to ActivationTask2 through MathUtils.launch. The result is
 * always Boolean.FALSE.
 */
package app.ui2;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import app.ui.login.AuthScreen;
import com.renmetor.tv.MainActivity;
import functions.ActionSink;
import functions.Callback;
import functions.ClickCallback;
import runtime.BusyState;
import runtime.Checks;
import runtime.Lambda;
import util.MathUtils;

public final class VerifyCodeHandler extends Lambda implements ClickCallback {
    public final c2.k_2 state;
    public final AuthScreen host;
    public final String title;
    public final String email;
    public final Lambda onVerified;
    public final FrameLayout container;
    public final b2.a_2 onResend;
    public final b2.l_2 onClose;
    public final b2.p_2 onStatus;

    public VerifyCodeHandler(c2.k_2 state, AuthScreen host, String title, String email, b2.p_2 onVerified, FrameLayout container, b2.a_2 onResend, b2.l_2 onClose, b2.p_2 onStatus) {
        super(2);
        this.state = state;
        this.host = host;
        this.title = title;
        this.email = email;
        this.onVerified = (Lambda) onVerified;
        this.container = container;
        this.onResend = onResend;
        this.onClose = onClose;
        this.onStatus = onStatus;
    }

    @Override
    public final Object invoke(Object codeArg, Object statusArg) {
        Boolean result = Boolean.FALSE;
        String code = (String) codeArg;
        b2.p_2 status = (b2.p_2) statusArg;
        Checks.checkParameter("code", code);
        Checks.checkParameter("status", status);
        c2.k_2 state = this.state;
        // Calls made while state.k is true return at once; a valid code sets it before the launch,
        // so a repeated submit does nothing while it stays set.
        if (!state.k) {
            int length = code.length();
            AuthScreen host = this.host;
            Context context = (MainActivity) host.context;
            // Verification codes are exactly six characters long
            if (length != 6) {
                String message = context.getString(2131624138);
                Checks.checkValue("getString(...)", message);
                // A five-character code such as 12345 gets the error text with FALSE, leaving
                // state.k unchanged so another code can be entered.
                status.invoke(message, result);
            } else {
                state.k = true;
                String message = context.getString(2131624588);
                Checks.checkValue("getString(...)", message);
                status.invoke(message, Boolean.TRUE);
                Log.i("STREAMER_EMAIL", "verify_code title=" + this.title + " email=" + this.email);
                // ActivationTask2 receives the same state object and this call's status callback.
                MathUtils.launch(null, new ActivationTask2((b2.p_2) this.onVerified, this.email, code, host, state, this.title, this.container, this.onResend, this.onClose, this.onStatus, status), 31);
            }
        }

        return result;
    }
}
