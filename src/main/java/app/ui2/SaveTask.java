/*
 * Carries out a profile-edit dialog's save in two steps, chosen by the constructor. Mode 1 reads
 * and trims the PIN and name inputs and shows a validation message in the status text if they are
 * incomplete. If they pass, it disables and dims the confirm view, shows a progress message and
 * starts a background thread running ShowResultAction. Mode 0 calls ProfileApi.updateProfile with
 * a name value and posts ApplyResultAction to the UI thread with the result. Both modes share the
 * same fields, and the confirm and dialog views are reached through holders that must be filled
 * before invoke runs.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import app.model.ProfileApi;
import app.model.ProfileInfo;

import functions.Callback;
import result.UnitValue;
import runtime.BaseLambda;
import runtime.NullChecks;
import runtime.ObjectHolder;
import strings.StringUtils;
import threads.Threads;

public final class SaveTask extends BaseLambda implements Callback {
    public final int mode;
    public final ProfileInfo profile;
    public final ActivityHost host;
    /**
     * In mode 0 this is the String value to send; in mode 1 it is the name EditText. invoke casts
     * it according to mode.
     */
    public final Object nameField;
    public final ObjectHolder confirmHolder;
    public final ObjectHolder dialogHolder;
    public final TextView statusText;
    /**
     * True when the dialog is deleting the profile. It changes the messages, skips the name check
     * and is passed on to the result action.
     */
    public final boolean deleting;
    public final EditText pinInput;

    public SaveTask(ProfileInfo profileInfo, ActivityHost activityHost, String value, ObjectHolder confirmHolder, ObjectHolder dialogHolder, TextView textView, boolean deleting, EditText editText) {
        super(0);
        this.mode = 0;
        this.profile = profileInfo;
        this.host = activityHost;
        this.nameField = value;
        this.confirmHolder = confirmHolder;
        this.dialogHolder = dialogHolder;
        this.statusText = textView;
        this.deleting = deleting;
        this.pinInput = editText;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    ProfileInfo profileInfo = this.profile;
                    boolean isKids = profileInfo.isKids;
                    String id = profileInfo.id;
                    ActivityHost activityHost = this.host;
                    // Kids profiles pass the value as the fifth argument with a null fourth and
                    // flag 4; other profiles pass it as the fourth with a null fifth and flag 8.
                    Object result = isKids ? ProfileApi.updateProfile(activityHost.api, activityHost.token, id, null, (String) this.nameField, 4)
                            : ProfileApi.updateProfile(activityHost.api, activityHost.token, id, (String) this.nameField, null, 8);
                    Activity activity = activityHost.activity;
                    EditText editText = this.pinInput;
                    ObjectHolder confirm = this.confirmHolder;
                    ObjectHolder dialog = this.dialogHolder;
                    TextView textView = statusText;
                    boolean deleting = this.deleting;
                    // The result is posted to the UI thread because this mode makes a blocking API
                    // call and does not touch views itself.
                    activity.runOnUiThread(new ApplyResultAction(confirm, result, dialog, activityHost, textView, deleting, editText));
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    EditText editText = this.pinInput;
                    Editable text;
                    String raw;
                    String pin;
                    // A missing input or text becomes an empty string, so a PIN field that is
                    // absent counts as blank in the checks below.
                    if (editText != null && (text = editText.getText()) != null && (raw = text.toString()) != null) {
                        pin = StringUtils.trim(raw).toString();
                    } else {
                        pin = null;
                    }
                    if (pin == null) {
                        pin = "";
                    }
                    EditText nameInput = (EditText) this.nameField;
                    Editable text2;
                    String raw2;
                    String name;
                    if (nameInput != null && (text2 = nameInput.getText()) != null && (raw2 = text2.toString()) != null) {
                        name = StringUtils.trim(raw2).toString();
                    } else {
                        name = null;
                    }
                    if (name == null) {
                        name = "";
                    }
                    // The status colour is set to red before validation, so both error messages
                    // appear in red; the success path replaces it with grey.
                    int rgb = Color.rgb(255, 91, 107);
                    TextView textView = statusText;
                    textView.setTextColor(rgb);
                    boolean hasPin = this.profile.hasPin;
                    boolean deleting = this.deleting;
                    ActivityHost activityHost = this.host;
                    // Checks run in order, and only the first that fails is shown. A blank PIN
                    // matters only when the profile has one; for example, "   " trims to "" and
                    // fails.
                    if (hasPin && StringUtils.isBlank(pin)) {
                        Context context;
                        int messageId;
                        if (deleting) {
                            context = activityHost.activity;
                            messageId = 2131624136;
                        } else {
                            context = activityHost.activity;
                            messageId = 2131624347;
                        }
                        textView.setText(context.getString(messageId));
                        textView.setVisibility(0);
                        if (editText != null) {
                            editText.requestFocus();
                        }
                    } else if (!deleting && StringUtils.isBlank(name)) {
                        // The name must be non-blank only when saving; when deleting, a blank name
                        // passes.
                        textView.setText(activityHost.activity.getString(2131624134));
                        textView.setVisibility(0);
                        if (nameInput != null) {
                            nameInput.requestFocus();
                        }
                    } else {
                        // The confirm holder must already hold its view; if it is empty, an
                        // uninitialized-property exception is thrown before any change is made.
                        ObjectHolder confirm = this.confirmHolder;
                        Object confirmView = confirm.l;
                        if (confirmView == null) {
                            NullChecks.throwUninitialized("confirm");
                            throw null;
                        }
                        ((TextView) confirmView).setEnabled(false);
                        // Disabling and dimming confirm before the thread starts stops a second
                        // press from starting another save while this one runs.
                        Object confirmView2 = confirm.l;
                        if (confirmView2 == null) {
                            NullChecks.throwUninitialized("confirm");
                            throw null;
                        }
                        ((TextView) confirmView2).setAlpha(0.55F);
                        // Grey replaces the red set earlier, so the progress message does not look
                        // like an error.
                        textView.setTextColor(Color.rgb(168, 179, 198));
                        textView.setText(activityHost.activity.getString(deleting ? 2131624465 : 2131624495));
                        textView.setVisibility(0);
                        ObjectHolder dialog = this.dialogHolder;
                        EditText pinInput = this.pinInput;
                        EditText nameInput2 = (EditText) this.nameField;
                        ActivityHost activityHost2 = this.host;
                        ProfileInfo profileInfo = this.profile;
                        boolean deleting2 = this.deleting;
                        // The trimmed PIN and name, the views and both holders are handed to
                        // ShowResultAction on a new thread; the holders are cast to c2.n_2 for it.
                        Threads.start(null, new ShowResultAction(activityHost2, profileInfo, pin, deleting2, name, (c2.n_2) confirm, (c2.n_2) dialog, textView, pinInput, nameInput2), 31);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * Selects mode 1, which validates the inputs on the calling thread before any background work
     * starts.
     */
    public SaveTask(EditText editText, EditText editText2, TextView textView, ProfileInfo profileInfo, boolean deleting, ActivityHost activityHost, ObjectHolder confirmHolder, ObjectHolder dialogHolder) {
        super(0);
        this.mode = 1;
        this.pinInput = editText;
        this.nameField = editText2;
        this.statusText = textView;
        this.profile = profileInfo;
        this.deleting = deleting;
        this.host = activityHost;
        this.confirmHolder = confirmHolder;
        this.dialogHolder = dialogHolder;
    }
}
