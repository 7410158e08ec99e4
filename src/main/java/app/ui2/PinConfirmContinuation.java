/*
 * Two-step PIN confirmation. A state-1 instance validates the PIN typed into pinInput, disables
 * the confirm button, shows successMessage as a status and hands a state-0 copy to a.a_2.B. The
 * state-0 copy is built with the PIN in the successMessage slot. It calls onConfirm with that PIN
 * and posts a PinResultTask carrying the result's k to the UI thread. Both paths return N1.h_2.a.
 */
package app.ui2;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;
import app.ui.PinResultTask;
import b2.a_2;
import b2.l_2;
import c2.h_2;
import c2.i_2;
import c2.n_2;
import j2.e_2;

public final class PinConfirmContinuation extends i_2 implements a_2 {

    public final EditText pinInput;

    public final TextView messageView;

    public final PinDialogController owner;

    public final n_2 confirmHolder;

    public final n_2 dialogHolder;

    public final i_2 onSuccess;

    public final String successMessage;

    public final i_2 onConfirm;

    public final int state;

    /** State 0: passes the entered PIN to onConfirm and shows the result on the UI thread. */
    public PinConfirmContinuation(l_2 onConfirm, String successMessage, PinDialogController owner, n_2 confirmHolder,
                                  n_2 dialogHolder, l_2 onSuccess, TextView messageView, EditText pinInput) {
        // In this state successMessage holds the entered PIN, not a message, and d passes it to
        // onConfirm.
        super(0);
        // These casts from l_2 to i_2 throw ClassCastException if a callback is not also an i_2.
        this.onConfirm = (i_2) onConfirm;
        this.successMessage = successMessage;
        this.owner = owner;
        this.confirmHolder = confirmHolder;
        this.dialogHolder = dialogHolder;
        this.onSuccess = (i_2) onSuccess;
        this.messageView = messageView;
        this.pinInput = pinInput;
        this.state = 0;
    }

    /** State 1: checks the entered PIN and hands it on to a state-0 instance. */
    public PinConfirmContinuation(EditText pinInput, TextView messageView, PinDialogController owner, n_2 confirmHolder,
                                  String successMessage, l_2 onConfirm, n_2 dialogHolder, l_2 onSuccess) {
        super(0);
        this.pinInput = pinInput;
        this.messageView = messageView;
        this.owner = owner;
        this.confirmHolder = confirmHolder;
        this.successMessage = successMessage;
        this.onConfirm = (i_2) onConfirm;
        this.dialogHolder = dialogHolder;
        this.onSuccess = (i_2) onSuccess;
        this.state = 1;
    }

    @Override
    public Object d() {
        if (this.state == 0) {
            Object result = ((l_2) onConfirm).b(successMessage);
            // The result is cast to N1.d_2, and only its k field is forwarded, together with the
            // PIN and the same views and holders.
            owner.activity.runOnUiThread(new PinResultTask(confirmHolder, ((N1.d_2) result).k, dialogHolder, (l_2) onSuccess, successMessage, messageView, (ActivityHost) owner, pinInput));
            return N1.h_2.a;
        }
        String pin = e_2.a0(pinInput.getText().toString()).toString();
        // Example: a typed "12" gives length 2, so the error string is shown and the input is
        // focused again; "1234" passes.
        if (pin.length() < 4) {
            messageView.setText(owner.activity.getString(2131624133));
            messageView.setVisibility(0);
            pinInput.requestFocus();
        } else {
            Object confirm = confirmHolder.l;
            if (confirm == null) {
                h_2.h("confirm");
                throw null;
            }
            ((TextView) confirm).setEnabled(false);
            confirm = confirmHolder.l;
            if (confirm == null) {
                h_2.h("confirm");
                throw null;
            }
            ((TextView) confirm).setAlpha(0.55f);
            messageView.setTextColor(Color.rgb(0xa8, 0xb3, 0xc6));
            messageView.setText(successMessage);
            messageView.setVisibility(0);
            // This call uses the state-0 constructor, whose parameters come in a different order;
            // the PIN takes successMessage's place.
            a_2 sendCallback = new PinConfirmContinuation(
                    (l_2) onConfirm, pin, owner, confirmHolder, dialogHolder,
                    (l_2) onSuccess, messageView, pinInput);
            a.a_2.B(null, sendCallback, 31);
        }
        return N1.h_2.a;
    }
}
