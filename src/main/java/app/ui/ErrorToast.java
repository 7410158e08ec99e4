/*
 * Shows a throwable's message as a toast on the activity, falling back to a string resource; the
 * mode picks between two variants.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.renmetor.tv.MainActivity;

public final class ErrorToast implements Runnable {
    public final Throwable error;
    public final MainActivity activity;
    public final int mode;

    public ErrorToast(MainActivity activity, Throwable error, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Mode 0 shows a long toast. It swaps in the resource string when the message is null
            // and also when j2.e_2.O holds for it.
            case 0: {
                Context context = this.activity;
                String msg = this.error.getMessage();
                if (msg != null) {
                    if (j2.e_2.O(msg)) {
                        msg = null;
                    }
                    if (msg == null) {
                        msg = context.getString(2131624577);
                    }
                } else {
                    msg = context.getString(2131624577);
                }
                Toast.makeText(context, msg, 1).show();
                return;
            }
            // Any other mode uses a short toast and a different fallback resource, and checks only
            // for null, so a message for which j2.e_2.O holds is shown as is.
            default: {
                Context context = this.activity;
                String msg = this.error.getMessage();
                if (msg == null) {
                    msg = context.getString(2131624574);
                }
                Toast.makeText(context, msg, 0).show();
                return;
            }
        }
    }
}
