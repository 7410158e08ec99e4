/*
 * Runs one of five dialog actions, picked by which constructor was used; each constructor stores
 * its arguments in the same generic fields, and d casts them back according to mode. Mode 0 checks
 * a current and a new four-character PIN on the dialog and, when they pass, hands the change to
 * BackgroundTask2 through B. Modes 1, 2 and 4 call the API, either to verify the parental PIN or
 * to select a profile, and post the result to the UI thread in a runnable. Mode 3 calls b on a
 * stored action with the key and posts that result the same way. Every mode returns the same unit
 * value.
 */
package app.ui;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.model.ApiClient;
import app.model.ProfileInfo;
import app.ui.login.AuthScreen;
import app.ui2.ActivityHost;
import app.ui2.ResultUpdateRunnable;

import com.renmetor.tv.MainActivity;

/**
 * Work behind the PIN and profile dialogs; {@code mode} selects which one.
 * Results are handed back to the UI thread.
 */
public final class DialogActionTask extends c2.i_2 implements b2.a_2 {

    /**
     * The meaning of each field depends on mode, because each constructor fills them in a
     * different order; for example, input is an EditText in modes 0, 1, 2 and 4 but an AuthScreen
     * in mode 3.
     */
    public final int mode; public final Object input; public final Object source; public final Object view; public final Object target; public final Object payload; public final Object extra; public final Object secondary; public final String key;

    /**
     * Mode 0 changes the PIN; the confirm view is taken from confirmRef only when d runs, not at
     * construction.
     */
    public DialogActionTask(c2.n_2 confirmRef, EditText currentPinInput, EditText newPinInput, TextView statusView, MainActivity activity, String key, FrameLayout layout, PopupWindow popup) { super(0); this.mode = 0; this.payload = confirmRef; this.input = currentPinInput; this.source = newPinInput; this.view = statusView; this.target = activity; this.key = key; this.extra = layout; this.secondary = popup; }

    /**
     * Mode 1 verifies the parental PIN through the activity's callbacks.
     */
    public DialogActionTask(MainActivity activity, String key, String pin, TextView confirmView, PopupWindow popup, b2.a_2 callback, TextView statusView, EditText input) { super(0); this.mode = 1; this.target = activity; this.key = key; this.payload = pin; this.view = confirmView; this.secondary = popup; this.source = callback; this.extra = statusView; this.input = input; }

    /**
     * Mode 2 selects the given profile with the entered PIN through the activity's callbacks.
     */
    public DialogActionTask(MainActivity activity, String key, ProfileInfo profile, String pin, TextView confirmView, PopupWindow popup, TextView statusView, EditText input) { super(0); this.mode = 2; this.target = activity; this.key = key; this.payload = profile; this.source = pin; this.view = confirmView; this.secondary = popup; this.extra = statusView; this.input = input; }

    public DialogActionTask(b2.l_2 action, String key, AuthScreen screen, c2.k_2 flag, String text, kotlin.jvm.functions.Function0 callback, b2.p_2 handler, String message) { super(0); this.mode = 3; this.payload = action; this.key = key; this.input = screen; this.source = flag; this.view = text; this.target = callback; this.extra = handler; this.secondary = message; }

    /**
     * Mode 4 selects a profile through an ActivityHost's api and account rather than a
     * MainActivity.
     */
    public DialogActionTask(ActivityHost host, ProfileInfo profile, String pin, c2.n_2 firstRef, TextView firstView, c2.n_2 secondRef, TextView secondView, EditText input) { super(0); this.mode = 4; this.source = host; this.target = profile; this.key = pin; this.payload = firstRef; this.view = firstView; this.extra = secondRef; this.secondary = secondView; this.input = input; }

    @Override
    public final Object d() {
        switch (mode) {
            case 0: {
                TextView confirm = (TextView) ((c2.n_2) payload).l;
                EditText currentPin = (EditText) input;
                // A null Editable becomes an empty string, which then fails the length check.
                String currentStr = currentPin.getText() != null ? currentPin.getText().toString() : null;
                if (currentStr == null) {
                    currentStr = "";
                }
                EditText newPin = (EditText) source;
                String newStr = newPin.getText() != null ? newPin.getText().toString() : null;
                if (newStr == null) {
                    newStr = "";
                }
                TextView status = (TextView) view;
                MainActivity mainActivity = (MainActivity) target;
                // The checks run in order: current PIN of exactly 4 characters, new PIN of exactly
                // 4, and the two differ. The first failure shows its message and focuses the field
                // at fault. For example, "1234" then "1234" passes both lengths but stops at the
                // equality check. Only the length is checked, not the characters.
                if (currentStr.length() != 4) {
                    status.setText(mainActivity.getString(2131624347));
                    status.setVisibility(android.view.View.VISIBLE);
                    currentPin.requestFocus();
                } else if (newStr.length() != 4) {
                    status.setText(mainActivity.getString(2131624318));
                    status.setVisibility(android.view.View.VISIBLE);
                    newPin.requestFocus();
                } else if (currentStr.equals(newStr)) {
                    status.setText(mainActivity.getString(2131624319));
                    status.setVisibility(android.view.View.VISIBLE);
                    newPin.requestFocus();
                } else {
                    // Confirm is disabled before the request starts, so it takes no further clicks
                    // meanwhile.
                    confirm.setEnabled(false);
                    // Grey-blue (168, 179, 198) for the in-progress message, replacing any colour
                    // set earlier.
                    status.setTextColor(android.graphics.Color.rgb((int) 168.0, (int) 179.0, (int) 198.0));
                    status.setText(mainActivity.getString(2131624581));
                    status.setVisibility(android.view.View.VISIBLE);
                    a.a_2.B(null, new BackgroundTask2(mainActivity, key, currentStr, newStr, confirm, status, (FrameLayout) extra, (PopupWindow) secondary, currentPin), 31);
                }
                return N1.h_2.a;
            }
            case 1: {
                // The API call runs on whatever thread calls d; the views are touched only inside
                // the runnable posted to the UI thread.
                Object verifyResult = ((MainActivity) target).callbacks.verifyParentalPin(key, (String) payload);
                EditText text = (EditText) input;
                TextView confirm = (TextView) view;
                PopupWindow window = (PopupWindow) secondary;
                b2.a_2 callback = (b2.a_2) source;
                TextView status = (TextView) extra;
                MainActivity activity = (MainActivity) target;
                activity.runOnUiThread(new MainUiRunnable(confirm, verifyResult, window, callback, status, activity, text));
                return N1.h_2.a;
            }
            case 2: {
                // The profile is chosen by its id together with the entered PIN.
                Object selectResult = ((MainActivity) target).callbacks.selectProfile(key, ((ProfileInfo) payload).id, (String) source);
                TextView status = (TextView) extra;
                EditText text = (EditText) input;
                TextView confirm = (TextView) view;
                PopupWindow window = (PopupWindow) secondary;
                MainActivity activity = (MainActivity) target;
                activity.runOnUiThread(new UiTask(confirm, selectResult, window, activity, status, text));
                return N1.h_2.a;
            }
            case 3: {
                Object resultValue = ((N1.d_2) ((b2.l_2) payload).b(key)).k;
                AuthScreen screen = (AuthScreen) input;
                // The AuthScreen's context must be a MainActivity; its UI thread receives the
                // result.
                Activity host = (MainActivity) screen.context;
                String message = (String) secondary;
                c2.k_2 flag = (c2.k_2) source;
                String text = (String) view;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) target;
                b2.p_2 handler = (b2.p_2) extra;
                host.runOnUiThread(new MainUiRunnable(flag, resultValue, text, callback, handler, message, screen, 2));
                return N1.h_2.a;
            }
            default: {
                ActivityHost host = (ActivityHost) source;
                ApiClient api = host.api;
                String profileId = ((ProfileInfo) target).id;
                // Uses the host's own api and account id in place of a MainActivity's callbacks.
                Object selectResult = api.selectProfile(host.accountId, profileId, key);
                TextView secondView = (TextView) secondary;
                EditText text = (EditText) input;
                c2.n_2 firstRef = (c2.n_2) payload;
                TextView firstView = (TextView) view;
                c2.n_2 secondRef = (c2.n_2) extra;
                ResultUpdateRunnable update = new ResultUpdateRunnable(firstRef, firstView, selectResult, secondRef, host, secondView, text, 1);
                host.activity.runOnUiThread(update);
                return N1.h_2.a;
            }
        }
    }




}
