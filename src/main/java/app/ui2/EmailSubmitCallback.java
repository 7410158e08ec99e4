/*
 * Handles an email submission on the auth screen. j takes the typed email and a status callback.
 * Input that fails the "@" and "." checks gets a localized invalid message. Otherwise j reports a
 * sending message and hands the email, with every stored callback, view and label, to a new
 * UiLaunchTask started through a.a_2.B. The shared handled object gates the whole method, so once
 * a submission is accepted, later calls change nothing.
 */
package app.ui2;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import app.ui.login.AuthScreen;

public final class EmailSubmitCallback extends c2.i_2 implements b2.p_2 {
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Shared with the UiLaunchTask. j sets it before launching and skips all work while it is set,
     * so one accepted email blocks further submissions through this callback.
     */
    public final c2.k_2 handled;
    public final c2.i_2 onDone;
    public final kotlin.jvm.functions.Function1 onResult;
    public final String source;
    public final FrameLayout container;
    public final c2.n_2 onError;
    public final String requestTitle;
    public final String label;
    public final kotlin.jvm.functions.Function2 onStatus;
    public final c2.i_2 onSuccess;
    public final AuthScreen activityHolder;

    public EmailSubmitCallback(c2.k_2 handled, AuthScreen authScreen, String str, kotlin.jvm.functions.Function1 onSuccess, c2.n_2 onError, String str2, FrameLayout frameLayout, String str3, kotlin.jvm.functions.Function2 onDone, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function1 onResult, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function2 onStatus) {
        super(2);
        this.handled = handled;
        this.activityHolder = authScreen;
        this.requestTitle = str;
        this.onSuccess = (c2.i_2) onSuccess;
        this.onError = onError;
        this.source = str2;
        this.container = frameLayout;
        this.label = str3;
        this.onDone = (c2.i_2) onDone;
        this.onCancel = onCancel;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
        this.onStatus = onStatus;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        Boolean bool = Boolean.FALSE;
        String str = (String) obj;
        b2.p_2 status = (b2.p_2) obj2;
        c2.h_2.e("email", str);
        c2.h_2.e("status", status);
        c2.k_2 handled = this.handled;
        if (!handled.k) {
            boolean hasAt = j2.e_2.F(str, "@", false);
            AuthScreen authScreen = this.activityHolder;
            Context context = (MainActivity) authScreen.context;
            if (hasAt && j2.e_2.F(str, ".", false)) {
                // Marked before the launch, so a second call that arrives while the request runs
                // is stopped by the check above.
                handled.k = true;
                String string = context.getString(R.string.auth_email_sending);
                c2.h_2.d("getString(...)", string);
                status.j(string, Boolean.TRUE);
                String requestTitle = this.requestTitle;
                Log.i("ACME_EMAIL", "request_code title=" + requestTitle + " email=" + str);
                // onResult and onStatus are passed on as null when they are null instead of being
                // wrapped. The other function fields are adapted with method references.
                a.a_2.B(null, new UiLaunchTask((b2.l_2) this.onSuccess, str, authScreen, handled, requestTitle, this.onError, status, this.source, this.container, this.label, (b2.p_2) this.onDone, (b2.a_2) this.onCancel::invoke, this.onResult == null ? null : (b2.l_2) this.onResult::invoke, (b2.a_2) this.onDismiss::invoke, this.onStatus == null ? null : (b2.p_2) this.onStatus::invoke), 31);
            } else {
                // Input missing either character gets the invalid message and leaves handled
                // unset, so another attempt can go through.
                String string2 = context.getString(R.string.auth_email_invalid);
                c2.h_2.d("getString(...)", string2);
                status.j(string2, bool);
            }
        }
        return bool;
    }
}
