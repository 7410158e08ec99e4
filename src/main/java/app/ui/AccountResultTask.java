package app.ui;

import app.model.ApiActionResult;

import android.widget.Toast;

import com.renmetor.tv.MainActivity;

import kotlin.Result.Failure;

/**
 * Posted by AccountActionTask with the result of a profile PIN reset request. On success the code
 * entry dialog opens for the profile (the token is the account, the profile id the mode); on
 * failure a toast shows the error message.
 */
public final class AccountResultTask implements Runnable {
    public final Object result;
    public final MainActivity activity;
    public final String token;
    public final String profileId;
    public final int kind;

    public AccountResultTask(Object result, MainActivity activity, String token, String profileId, int kind) {
        this.result = result;
        this.activity = activity;
        this.token = token;
        this.profileId = profileId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object result = this.result;
        MainActivity activity = this.activity;
        if (!(result instanceof Failure)) {
            // detail carries where the code was sent; an e-mail address shows in the dialog.
            activity.showEmailConfirmDialog(this.token, ((ApiActionResult) result).detail, this.profileId);
        }
        Throwable error = N1.d_2.a(result);
        if (error != null) {
            String message = error.getMessage();
            if (message == null) {
                message = activity.getString(2131624520);
            }
            Toast.makeText(activity, message, 1).show();
        }
    }
}
