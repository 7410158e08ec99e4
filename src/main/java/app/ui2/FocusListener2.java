/*
 * Two-argument callback that starts a resend-code action on the auth screen and takes a status
 * setter and a restartCountdown function. A shared BooleanRef guards it, so only the first call
 * while the flag is clear does any work. That call sets the flag, writes a status string, logs the
 * title and email, and gives a DialogActionTask to a_2.B. The task captures the flag, the
 * callback, the countdown and the status object.
 */
package app.ui2;

import android.util.Log;

import app.ui.DialogActionTask;
import app.ui.login.AuthScreen;

import a.a_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import b2.Function2;

import c2.BooleanRef;
import c2.Intrinsics;
import c2.Lambda;

import N1.Unit;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

public final class FocusListener2 extends Lambda implements Function2 {
    public final BooleanRef busy;
    public final AuthScreen screen;
    public final String title;
    public final String email;
    public final Lambda callback;
    public final String label;

    public FocusListener2(BooleanRef busyState, AuthScreen authScreen, String str, String str2, Function1 function1, String str3) {
        super(2);
        this.busy = busyState;
        this.screen = authScreen;
        this.title = str;
        this.email = str2;
        this.callback = (Lambda) function1;
        this.label = str3;
    }

    @Override // b2.Function2
    public final Object j(Object obj, Object obj2) {
        b2.p_2 status = (b2.p_2) obj;
        Function0 restartCountdown = (Function0) obj2;
        Intrinsics.e("status", status);
        Intrinsics.e("restartCountdown", restartCountdown);
        BooleanRef busyState = this.busy;
        // A call made while the shared flag is set returns Unit at once, so repeated triggers
        // cannot start a second task. The same BooleanRef is passed on to DialogActionTask.
        if (!busyState.k) {
            busyState.k = true;
            AuthScreen authScreen = this.screen;
            String string = ((MainActivity) authScreen.context).getString(R.string.app_select_all);
            Intrinsics.d("getString(...)", string);
            // The status is updated before the task is built, with the app_select_all string and
            // Boolean.TRUE.
            status.j(string, Boolean.TRUE);
            String str = this.title;
            Log.i("ACMETV_EMAIL", "resend_code title=" + str + " email=" + this.email);
            // Everything the task needs is captured into DialogActionTask, including
            // restartCountdown and status, and that task is handed to a_2.B together with null and
            // 31.
            a_2.B(null, new DialogActionTask((b2.l_2) this.callback, this.email, authScreen, (c2.k_2) busyState, this.title, restartCountdown, status, this.label), 31);
        }
        return Unit.a;
    }
}
