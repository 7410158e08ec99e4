package app.ui2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import app.model.ApiException;
import com.renmetor.tv.R;
import runtime.ObjectHolder;

/**
 * UI step of a profile save (SaveTask mode 0): success closes the dialog and refreshes the host;
 * failure re-enables the confirm button and shows the error under the field.
 */
public final class ApplyResultAction implements Runnable {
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
        Object result = this.result;
        Throwable error = N1.d_2.a(result);
        if (error == null) {
            ((AlertDialog) this.dialogHolder.l).dismiss();
            ActivityHost.refresh(host);
            return;
        }
        TextView confirm = (TextView) this.confirmHolder.l;
        if (confirm != null) {
            confirm.setEnabled(true);
            confirm.setAlpha(1.0f);
        }
        String message = null;
        if (error instanceof ApiException) {
            message = ((ApiException) error).getErrorDetail();
            if (j2.e_2.O(message)) {
                message = null;
            }
        }
        if (message == null) {
            message = error.getMessage();
            if (message == null) {
                message = host.activity.getString(R.string.profile_save_failed);
            }
        }
        TextView statusText = this.statusText;
        statusText.setTextColor(Color.rgb(255, 91, 107));
        statusText.setText(message);
        statusText.setVisibility(0);
        this.input.requestFocus();
    }
}
