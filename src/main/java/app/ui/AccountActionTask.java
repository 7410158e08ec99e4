/*
 * Runs one of two account actions chosen by mode, using the activity's ApiClient. Mode 0 marks a
 * notification read for the given key and value and posts nothing back. Any other mode requests a
 * PIN reset and hands the raw result to an AccountResultTask, which is posted with runOnUiThread.
 */
package app.ui;

import app.model.ApiClient;
import com.renmetor.tv.MainActivity;
import kotlin.Unit;
import functions.Function0;
import runtime.Lambda;

public final class AccountActionTask extends Lambda implements Function0 {
    public final String value;
    public final MainActivity activity;
    public final String key;
    public final int mode;

    public AccountActionTask(MainActivity activity, String key, String value, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Only 0 is matched, so every other mode value, not just 1, takes the PIN-reset branch.
        switch (this.mode) {
            case 0:
                this.activity.callbacks.markNotificationRead(this.key, this.value);
                return Unit.INSTANCE;
            default: {
                MainActivity activity = this.activity;
                ApiClient client = activity.callbacks;
                String key = this.key;
                String value = this.value;
                Object result = client.requestPinReset(key, value);
                activity.runOnUiThread(new AccountResultTask(result, activity, key, value, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
