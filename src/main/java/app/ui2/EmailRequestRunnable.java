/*
 * Finishes an emailed-code request on the UI side by first clearing the busy flag. On success it
 * records the email in the shared emailHolder, reports the code as sent, and 350 ms later posts an
 * AuthResultRunnable carrying the same holder and callbacks. On failure it logs and reports a
 * localized error. The shared emailHolder is how the later step learns which address the code went
 * to.
 */
package app.ui2;

import android.util.Log;
import android.widget.FrameLayout;

import app.ui.login.AuthScreen;
import kotlin.Unit;

/**
 * Completion step for an emailed code request. result is either a Result.Failure or a Unit.
 */
public final class EmailRequestRunnable implements Runnable {
    public final c2.k_2 holder;
    public final Object result;
    public final String title;
    public final c2.n_2 emailHolder;
    public final b2.l_2 onFailure;
    public final String email;
    public final b2.p_2 statusCallback;
    public final c2.i_2 successHandler;
    public final String code;
    public final c2.i_2 errorHandler;
    public final FrameLayout container;
    public final AuthScreen context;
    public final b2.a_2 onDone;
    public final String requestTitle;
    public final b2.a_2 onCancel;
    public final b2.p_2 onResult;

    /**
     * Positional mapping: str is the logged title, str2 the email, str3 the code, and str4 the
     * title handed on to AuthResultRunnable. actionSink and clickCallback2 must also be c2.i_2
     * instances, or the casts throw here.
     */
    public EmailRequestRunnable(c2.k_2 busyState, Object obj, String str, c2.n_2 confirmDialogHolder, String str2, b2.p_2 clickCallback, String str3, FrameLayout frameLayout, AuthScreen authScreen, String str4, b2.l_2 actionSink, b2.p_2 clickCallback2, b2.a_2 onDoneClick, b2.l_2 onRegisterClick, b2.a_2 onBackClick, b2.p_2 clickCallback3) {
        this.holder = busyState;
        this.result = obj;
        this.title = str;
        this.emailHolder = confirmDialogHolder;
        this.email = str2;
        this.statusCallback = clickCallback;
        this.code = str3;
        this.container = frameLayout;
        this.context = authScreen;
        this.requestTitle = str4;
        this.successHandler = (c2.i_2) actionSink;
        this.errorHandler = (c2.i_2) clickCallback2;
        this.onDone = onDoneClick;
        this.onFailure = onRegisterClick;
        this.onCancel = onBackClick;
        this.onResult = clickCallback3;
    }

    @Override
    public final void run() {
        // Cleared before either outcome is examined, so the k flag resets on success and on
        // failure alike.
        this.holder.k = false;
        Object obj = this.result;
        String str = this.title;
        c2.n_2 confirmDialogHolder = this.emailHolder;
        String str2 = this.email;
        b2.p_2 clickCallback = this.statusCallback;
        AuthScreen authScreen = this.context;
        // Anything that is not a Result.Failure counts as success and must be a Unit, or the cast throws.
        if (!(obj instanceof kotlin.Result.Failure)) {
            Unit unit3 = (Unit) obj;
            Log.i("APPTV_EMAIL", "request_code success title=".concat(str));
            confirmDialogHolder.l = str2;
            // TRUE marks success; the failure path below sends FALSE with an error message instead
            // of the code.
            clickCallback.j(this.code, Boolean.TRUE);
            this.container.postDelayed(new AuthResultRunnable(authScreen, this.container, this.requestTitle, confirmDialogHolder, (b2.l_2) this.successHandler, (b2.p_2) this.errorHandler, this.code, this.onDone, this.onFailure, this.onCancel, this.onResult), 350L);
        }
        // This check runs after the success branch, not in place of it. It depends only on what
        // N1.d_2.a extracts from the same result.
        Throwable exceptionOrNull = N1.d_2.a(obj);
        if (exceptionOrNull != null) {
            Log.e("APPTV_EMAIL", "request_code failed title=" + str + " message=" + exceptionOrNull.getMessage(), exceptionOrNull);
            clickCallback.j(AuthScreen.errorMessage(authScreen, exceptionOrNull, 2131623944), Boolean.FALSE);
        }
    }
}
