package app.ui2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import app.model.ApiException;
import com.renmetor.tv.R;
import runtime.ObjectHolder;

/**
 * UI step of a profile delete (SaveTask mode 0): the confirm button is enabled again; success closes
 * the dialog and reloads the host's list; failure shows the error under the field.
 */
public final class ApplyResultAction implements Runnable {
    /**
     * Holder whose l field is read as the confirm button when run executes; a null there skips the
     * re-enable step.
     */
    public final ObjectHolder confirmHolder;
    public final Object result;
    public final ObjectHolder dialogHolder;
    public final ActivityHost host;
    public final TextView statusText;
    public final boolean deleting;
    public final EditText input;

    public ApplyResultAction(ObjectHolder confirmHolder, Object result, ObjectHolder dialogHolder, ActivityHost host, TextView statusText, boolean deleting, EditText input) {
        this.confirmHolder = confirmHolder;
        this.result = result;
        this.dialogHolder = dialogHolder;
        this.host = host;
        this.statusText = statusText;
        this.deleting = deleting;
        this.input = input;
    }

    @Override
    public final void run() {
        ActivityHost host = this.host;
        TextView confirm = (TextView) this.confirmHolder.l;
        // The button is re-enabled and restored to full opacity before the result is looked at, so
        // it comes back whether the delete succeeded or failed.
        if (confirm != null) {
            confirm.setEnabled(true);
            confirm.setAlpha(1.0f);
        }
        Object result = this.result;
        // The delete answers no profile (Unit): the dialog is closed and the host reloads the list.
        if (!(result instanceof kotlin.Result.Failure)) {
            ((AlertDialog) this.dialogHolder.l).dismiss();
            ActivityHost.refresh(host);
        }
        // The message block below runs only when this call gives a non-null Throwable.
        Throwable error = N1.d_2.a(result);
        if (error != null) {
            TextView statusText = this.statusText;
            statusText.setTextColor(Color.rgb(255, 91, 107));
            String fallback = host.activity.getString(R.string.profile_save_failed);
            String message = "";
            // For an ApiException the text is chosen in order: errorDetail; errorMessage when O
            // holds for the detail; then getMessage when O also holds for that. Any other error
            // goes straight to getMessage.
            if (error instanceof ApiException) {
                String detail = ((ApiException) error).getErrorDetail();
                if (j2.e_2.O(detail)) {
                    detail = ((ApiException) error).getErrorMessage();
                }
                if (!j2.e_2.O(detail)) {
                    message = detail;
                } else if (error.getMessage() != null) {
                    message = error.getMessage();
                }
            } else if (error.getMessage() != null) {
                message = error.getMessage();
            }
            // When O holds for the chosen message, the localized profile_save_failed string is
            // shown instead, and either text goes through host.formatMessage.
            statusText.setText(host.formatMessage(!j2.e_2.O(message) ? message : fallback));
            // 0 is View.VISIBLE, which reveals the status line.
            statusText.setVisibility(0);
            // Selecting the whole text and focusing the field lets the user type over the rejected
            // value straight away.
            this.input.selectAll();
            this.input.requestFocus();
        }
    }
}
