/*
 * Click handler for three dialog buttons, selected by mode: sending an email address (0),
 * confirming a verification code (1), and a third step, set only by the second constructor, that
 * launches SaveTask for a ProfileInfo. Each branch reads and trims the input field and validates
 * it locally. On failure it shows a message in errorView and refocuses the input. On success it
 * disables the dialog's button, shows a progress message in a muted grey, and starts
 * EmailRequestTask or SaveTask through MathUtils.launch. The fields context, payload and popup
 * hold different types per constructor and are cast back in each branch.
 */
package app.ui;

import app.model.ProfileInfo;
import app.ui2.ActivityHost;
import app.ui2.SaveTask;
import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;
import concurrent.MathUtils;
import kotlin.Unit;
import functions.Function0;
import runtime.ConfirmDialogHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import text.StringUtils;

import android.graphics.Color;
import android.text.Editable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class EmailSubmitAction extends Lambda implements Function0 {
    public final int mode;
    public final EditText inputField;
    public final TextView errorView;
    /**
     * MainActivity for modes 0 and 1; ProfileInfo for mode 2.
     */
    public final Object context;
    public final ConfirmDialogHolder holder;
    /**
     * In modes 0 and 1 it selects email change over setup; in mode 2 it decides whether non-blank
     * input is required before saving.
     */
    public final boolean isEmailChange;
    /**
     * The auth token String for modes 0 and 1; the ActivityHost for mode 2.
     */
    public final Object payload;
    /**
     * A PopupWindow for modes 0 and 1; a second ConfirmDialogHolder, passed on to SaveTask, for
     * mode 2.
     */
    public final Object popup;

    public EmailSubmitAction(EditText inputField,
                             TextView errorView,
                             MainActivity activity,
                             ConfirmDialogHolder holder,
                             boolean isEmailChange,
                             String authToken,
                             PopupWindow popup,
                             int mode) {
        super(0);
        this.mode = mode;
        this.inputField = inputField;
        this.errorView = errorView;
        this.context = activity;
        this.holder = holder;
        this.isEmailChange = isEmailChange;
        this.payload = authToken;
        this.popup = popup;
    }

    /**
     * Always builds a mode 2 instance, storing the profile, host and result holder in the shared
     * fields.
     */
    public EmailSubmitAction(EditText inputField, TextView errorView, boolean isEmailChange, ProfileInfo profileInfo, ActivityHost activityHost, ConfirmDialogHolder holder, ConfirmDialogHolder resultHolder) {
        super(0);
        this.mode = 2;
        this.inputField = inputField;
        this.errorView = errorView;
        this.isEmailChange = isEmailChange;
        this.context = profileInfo;
        this.payload = activityHost;
        this.holder = holder;
        this.popup = resultHolder;
    }

    @Override // functions.Function0
    public final Object invoke() {
        String raw;
        switch (this.mode) {
            case 0: {
                EditText inputView = this.inputField;
                Editable text = inputView.getText();
                // A null Editable or a null string falls back to an empty string, so an empty
                // field fails validation instead of throwing.
                if (text == null || (raw = text.toString()) == null) {
                    raw = "";
                }
                String trimmed = StringUtils.trim(raw).toString();
                boolean isValid = true;
                boolean missingAt = !StringUtils.contains(trimmed, "@", false);
                TextView errorView = this.errorView;
                MainActivity activity = (MainActivity) this.context;
                if (missingAt || !StringUtils.contains(trimmed, ".", false)) {
                    isValid = false;
                }
                if (!isValid) {
                    // The message keeps the view's current text color; only mode 2 sets red before
                    // validating.
                    errorView.setText(activity.getString(R.string.is2));
                    errorView.setVisibility(0);
                    inputView.requestFocus();
                } else {
                    ConfirmDialogHolder holder = this.holder;
                    // The send button is disabled and dimmed to 0.55 alpha before the request
                    // starts, so a second press cannot launch a duplicate. ShowEmailDialogTask
                    // restores it to enabled and alpha 1.0 when the result arrives.
                    TextView sendButton = (TextView) holder.l;
                    if (sendButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("send");
                        throw null;
                    }
                    sendButton.setEnabled(false);
                    TextView sendButtonAgain = (TextView) holder.l;
                    if (sendButtonAgain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("send");
                        throw null;
                    }
                    sendButtonAgain.setAlpha(0.55f);
                    // Grey marks this as a progress note rather than an error. errorView and
                    // inputView are passed on so the result task can reuse them.
                    errorView.setTextColor(Color.rgb(168, 179, 198));
                    errorView.setText(activity.getString(R.string.ks2));
                    errorView.setVisibility(0);
                    PopupWindow confirmDialog = (PopupWindow) this.popup;
                    String authToken = (String) this.payload;
                    boolean isChange = this.isEmailChange;
                    MainActivity requestActivity = (MainActivity) this.context;
                    // Mode 0 makes EmailRequestTask request a code for the trimmed address.
                    MathUtils.launch(null, new EmailRequestTask(isChange, requestActivity, authToken, trimmed, holder, confirmDialog, errorView, inputView, 0), 31);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EditText inputView = this.inputField;
                Editable text = inputView.getText();
                if (text == null || (raw = text.toString()) == null) {
                    raw = "";
                }
                // The code is only checked for being blank; its format is left to the server.
                String code = StringUtils.trim(raw).toString();
                boolean isBlank = StringUtils.isBlank(code);
                TextView errorView = this.errorView;
                MainActivity activity = (MainActivity) this.context;
                if (isBlank) {
                    errorView.setText(activity.getString(R.string.ms2));
                    errorView.setVisibility(0);
                    inputView.requestFocus();
                } else {
                    ConfirmDialogHolder holder = this.holder;
                    // Unlike mode 0, the confirm button is only disabled, not dimmed.
                    TextView confirmButton = (TextView) holder.l;
                    if (confirmButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("confirm");
                        throw null;
                    }
                    confirmButton.setEnabled(false);
                    errorView.setTextColor(Color.rgb(168, 179, 198));
                    errorView.setText(activity.getString(R.string.n2));
                    errorView.setVisibility(0);
                    PopupWindow confirmDialog = (PopupWindow) this.popup;
                    String authToken = (String) this.payload;
                    boolean isChange = this.isEmailChange;
                    MainActivity requestActivity = (MainActivity) this.context;
                    // Mode 1 makes EmailRequestTask confirm the code, which it receives in its
                    // email parameter.
                    MathUtils.launch(null, new EmailRequestTask(isChange, requestActivity, authToken, code, holder, confirmDialog, errorView, inputView, 1), 31);
                }
                return Unit.INSTANCE;
            }
            default: {
                EditText input = this.inputField;
                String entered = StringUtils.trim(input.getText().toString()).toString();
                // Red is set before validation and replaced with grey when the input passes, so
                // the failure message below appears in red.
                int danger = Color.rgb(255, 91, 107);
                TextView errorView = this.errorView;
                errorView.setTextColor(danger);
                boolean requireInput = this.isEmailChange;
                ActivityHost host = (ActivityHost) this.payload;
                // Proceeds when input is not required, or when it is required and non-blank. For
                // example, with requireInput false and an empty field, SaveTask still starts with
                // an empty string.
                if (!requireInput || !StringUtils.isBlank(entered)) {
                    ConfirmDialogHolder holder = this.holder;
                    TextView deleteConfirm = (TextView) holder.l;
                    if (deleteConfirm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteConfirm");
                        throw null;
                    }
                    deleteConfirm.setEnabled(false);
                    TextView deleteConfirmAgain = (TextView) holder.l;
                    if (deleteConfirmAgain == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deleteConfirm");
                        throw null;
                    }
                    deleteConfirmAgain.setAlpha(0.55f);
                    errorView.setTextColor(Color.rgb(168, 179, 198));
                    errorView.setText(host.context.getString(R.string.a2));
                    errorView.setVisibility(0);
                    ConfirmDialogHolder resultHolder = (ConfirmDialogHolder) this.popup;
                    boolean requireInputAgain = this.isEmailChange;
                    ProfileInfo profileInfo = (ProfileInfo) this.context;
                    ActivityHost activityHost = (ActivityHost) this.payload;
                    MathUtils.launch(null, new SaveTask(profileInfo, activityHost, entered, holder, resultHolder, errorView, requireInputAgain, input), 31);
                } else {
                    // The failure message depends on whether the profile is a kids profile.
                    errorView.setText(host.context.getString(((ProfileInfo) this.context).isKids ? R.string.o2 : R.string.ls2));
                    errorView.setVisibility(0);
                    input.requestFocus();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
