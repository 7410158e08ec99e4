/*
 * Applies the outcome of an account request to its dialog. Kind 0 expects an ApiActionResult, and
 * any other kind expects a ProfileInfo. Both paths first re-enable the confirm and save buttons.
 * On success they dismiss the dialog and act on the value; on failure they keep the dialog open,
 * show an error message in red, and select the input text. The result is either the success value
 * or a kotlin.Result.Failure, and the holders for the confirm button and dialog must have their l
 * values set before this runs.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.model.ApiActionResult;
import app.model.ApiException;
import app.model.ProfileInfo;

import com.renmetor.tv.R;

import kotlin.jvm.functions.Function0;
import c2.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResultUpdateRunnable implements Runnable {
    public final int kind;
    /**
     * Its l value is cast to the confirm TextView. If it is unset,
     * throwUninitializedPropertyAccessException is reached.
     */
    public final c2.n_2 confirm;
    public final TextView save;
    public final Object result;
    /**
     * Its l value is cast to the AlertDialog that is dismissed on success.
     */
    public final c2.n_2 dialog;
    public final ActivityHost activityHost;
    public final TextView error;
    public final EditText input;

    public ResultUpdateRunnable(c2.n_2 confirm, TextView save, Object result, c2.n_2 dialog, ActivityHost activityHost, TextView error, EditText input, int i) {
        this.kind = i;
        this.confirm = confirm;
        this.save = save;
        this.result = result;
        this.dialog = dialog;
        this.activityHost = activityHost;
        this.error = error;
        this.input = input;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TextView textView = this.error;
        c2.n_2 confirmRef = this.confirm;
        TextView textView2 = this.save;
        c2.n_2 dialogRef = this.dialog;
        ActivityHost activityHost = this.activityHost;
        EditText editText = this.input;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter("this$0", activityHost);
                // The buttons are re-enabled for success and failure alike, before the result is
                // examined.
                Object confirmButton = confirmRef.l;
                if (confirmButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirm");
                    throw null;
                }
                ((TextView) confirmButton).setEnabled(true);
                textView2.setEnabled(true);
                Object obj = this.result;
                // Any result that is not a Result.Failure is cast to ApiActionResult. A different type
                // throws ClassCastException.
                boolean z = obj instanceof kotlin.Result.Failure;
                Context context = activityHost.activity;
                if (!z) {
                    ApiActionResult apiActionResult = (ApiActionResult) obj;
                    Object alertDialog = dialogRef.l;
                    if (alertDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    ((AlertDialog) alertDialog).dismiss();
                    // Toasts the server's detail text. If j2.e_2.O is true for that text, the
                    // password_changed string is toasted instead. The host is refreshed after the
                    // toast.
                    String str = apiActionResult.detail;
                    if (j2.e_2.O(str)) {
                        str = context.getString(R.string.password_changed);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", str);
                    }
                    Toast.makeText(context, str, 0).show();
                    ActivityHost.refresh(activityHost);
                }
                // The error branch runs only when N1.d_2.a returns a non-null Throwable for the
                // result.
                Throwable exception = N1.d_2.a(obj);
                if (exception != null) {
                    // Error text is drawn in rgb(255, 91, 107).
                    textView.setTextColor(Color.rgb(255, 91, 107));
                    // The message is chosen in this order: the ApiException error detail when
                    // j2.e_2.O is false for it, then the exception's message, then the
                    // password_reset_failed string.
                    ApiException apiException = exception instanceof ApiException ? (ApiException) exception : null;
                    String errorDetail = null;
                    if (apiException != null) {
                        String detail = apiException.getErrorDetail();
                        if (!j2.e_2.O(detail)) {
                            errorDetail = detail;
                        }
                    }
                    if (errorDetail == null) {
                        errorDetail = exception.getMessage();
                        if (errorDetail == null) {
                            errorDetail = context.getString(R.string.password_reset_failed);
                            Intrinsics.checkNotNullExpressionValue("getString(...)", errorDetail);
                        }
                    }
                    // The chosen text passes through formatMessage, and the error view is then
                    // made visible (0).
                    textView.setText(activityHost.formatMessage(errorDetail));
                    textView.setVisibility(0);
                    // Selecting the whole input and focusing it lets the next keystrokes replace
                    // the rejected entry.
                    editText.selectAll();
                    editText.requestFocus();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter("this$0", activityHost);
                Object confirmButton2 = confirmRef.l;
                if (confirmButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirm");
                    throw null;
                }
                ((TextView) confirmButton2).setEnabled(true);
                textView2.setEnabled(true);
                Object obj2 = this.result;
                // On profile success, the dialog is dismissed, profileStore saves the profile as
                // the active one, and then the host callback is invoked, so the callback runs
                // after the profile is stored.
                if (!(obj2 instanceof kotlin.Result.Failure)) {
                    ProfileInfo profileInfo = (ProfileInfo) obj2;
                    Object alertDialog2 = dialogRef.l;
                    if (alertDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    ((AlertDialog) alertDialog2).dismiss();
                    activityHost.profileStore.saveActiveProfile(profileInfo);
                    ((Function0) activityHost.callback).invoke();
                }
                Throwable exception2 = N1.d_2.a(obj2);
                if (exception2 != null) {
                    textView.setTextColor(Color.rgb(255, 91, 107));
                    String string = activityHost.activity.getString(R.string.profile_save_failed);
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                    // m starts as an empty string. For an ApiException it takes the error detail;
                    // if j2.e_2.O is true for the detail it takes the error message instead, and
                    // if that is also rejected it takes the exception's message. Any other
                    // exception contributes only its message.
                    String m = "";
                    if (exception2 instanceof ApiException) {
                        ApiException apiException2 = (ApiException) exception2;
                        String detail2 = apiException2.getErrorDetail();
                        if (j2.e_2.O(detail2)) {
                            detail2 = apiException2.getErrorMessage();
                        }
                        if (!j2.e_2.O(detail2)) {
                            m = detail2;
                        } else {
                            String message = exception2.getMessage();
                            if (message != null) {
                                m = message;
                            }
                        }
                    } else {
                        String message = exception2.getMessage();
                        if (message != null) {
                            m = message;
                        }
                    }
                    // If j2.e_2.O is true for m, the profile_save_failed string is shown instead.
                    textView.setText(activityHost.formatMessage(!j2.e_2.O(m) ? m : string));
                    textView.setVisibility(0);
                    editText.selectAll();
                    editText.requestFocus();
                    return;
                }
                return;
        }
    }
}
