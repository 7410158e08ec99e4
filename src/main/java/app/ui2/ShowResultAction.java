/*
 * Sends a profile PIN change to the API, then hands the result to a runnable on the UI thread.
 * That runnable also gets the progress holder, dialog holder, message view and both PIN inputs, so
 * it can update them.
 */
package app.ui2;

import android.widget.EditText;
import android.widget.TextView;

import app.model.ProfileInfo;
import app.ui.MainUiRunnable;

public final class ShowResultAction extends c2.i_2 implements b2.a_2 {
    public final ActivityHost host;
    public final ProfileInfo item;
    public final String name;
    /**
     * When this is true, the stored newPin is ignored and an empty string is sent in its place.
     */
    public final boolean isClearRequest;
    public final String newPin;
    public final c2.n_2 progressHolder;
    public final c2.n_2 dialogHolder;
    public final TextView messageView;
    public final EditText newPinInput;
    public final EditText confirmPinInput;

    public ShowResultAction(
            ActivityHost host, ProfileInfo item, String name, boolean isClearRequest, String newPin,
            c2.n_2 progressHolder, c2.n_2 dialogHolder,
            TextView messageView, EditText newPinInput, EditText confirmPinInput) {
        super(0);
        this.host = host;
        this.item = item;
        this.name = name;
        this.isClearRequest = isClearRequest;
        this.newPin = newPin;
        this.progressHolder = progressHolder;
        this.dialogHolder = dialogHolder;
        this.messageView = messageView;
        this.newPinInput = newPinInput;
        this.confirmPinInput = confirmPinInput;
    }

    @Override
    public final Object d() {
        String pin = this.newPin;
        if (this.isClearRequest) {
            pin = "";
        }
        // changeProfilePin runs on whichever thread calls d(), and runs before the post. Only the
        // MainUiRunnable carrying its result is moved to the UI thread.
        this.host.activity.runOnUiThread(new MainUiRunnable(this.progressHolder,
                this.host.api.changeProfilePin(this.host.sessionId, this.item.id, this.name, pin), this.dialogHolder, this.host,
                this.messageView, this.newPinInput, this.confirmPinInput));
        return N1.h_2.a;
    }
}
