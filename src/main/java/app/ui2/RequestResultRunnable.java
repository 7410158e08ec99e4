package app.ui2;

import android.util.Log;
import android.widget.FrameLayout;

import app.ui.login.AuthScreen;

/**
 * UI step of a code verification (ActivationTask2 state 1): clears the busy flag, then hands a
 * success to the result handler, or reports the error through the submission's status callback.
 */
public final class RequestResultRunnable implements Runnable {
    public final c2.BooleanRef busy;
    public final Object result;
    public final String title;
    public final AuthScreen context;
    public final FrameLayout container;
    public final b2.a_2 onResend;
    public final b2.l_2 resultHandler;
    public final b2.p_2 onStatus;
    public final b2.p_2 status;

    public RequestResultRunnable(c2.BooleanRef busy, Object result, String title, AuthScreen context, FrameLayout container, b2.a_2 onResend, b2.l_2 resultHandler, b2.p_2 onStatus, b2.p_2 status) {
        this.busy = busy;
        this.result = result;
        this.title = title;
        this.context = context;
        this.container = container;
        this.onResend = onResend;
        this.resultHandler = resultHandler;
        this.onStatus = onStatus;
        this.status = status;
    }

    @Override
    public final void run() {
        // The busy flag is cleared first, so it is reset whichever way the request ended.
        this.busy.k = false;
        Object obj = this.result;
        Throwable error = N1.d_2.a(obj);
        if (error == null) {
            Log.i("APPTV_EMAIL", "verify_code success title=".concat(this.title));
            if (this.resultHandler != null) {
                this.resultHandler.b(obj);
            }
            return;
        }
        Log.e("APPTV_EMAIL", "verify_code failed title=" + this.title + " message=" + error.getMessage(), error);
        this.status.j(AuthScreen.errorMessage(this.context, error, 2131623944), Boolean.FALSE);
    }
}
