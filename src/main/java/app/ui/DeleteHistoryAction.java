/*
 * Deletes a profile's history on the server in two steps that share one button holder, one dialog
 * holder and one status view. The instance from the second constructor (mode 1) runs first. It
 * disables and dims the button, shows a status string and starts a mode-0 copy through a.a_2.B.
 * That copy sends DELETE /api/history/, reduces the JSON reply to an ApiActionResult and posts
 * ResultUpdater stage 0 with it.
 */
package app.ui;

import android.widget.TextView;

import app.model.ApiActionResult;
import app.model.ApiClient;

import com.renmetor.tv.MainActivity;

import org.json.JSONObject;

public final class DeleteHistoryAction extends c2.i_2 implements b2.a_2 {
    public final MainActivity activity;
    public final c2.n_2 buttonHolder;
    public final c2.n_2 dialogHolder;
    public final int mode;
    public final String profileId;
    public final TextView statusView;

    public DeleteHistoryAction(MainActivity activity, String profileId, c2.n_2 buttonHolder, c2.n_2 dialogHolder, TextView statusView) {
        super(0);
        this.mode = 0;
        this.activity = activity;
        this.profileId = profileId;
        this.buttonHolder = buttonHolder;
        this.dialogHolder = dialogHolder;
        this.statusView = statusView;
    }

    public DeleteHistoryAction(c2.n_2 buttonHolder, TextView statusView, MainActivity activity, String profileId, c2.n_2 dialogHolder) {
        super(0);
        this.mode = 1;
        this.buttonHolder = buttonHolder;
        this.statusView = statusView;
        this.activity = activity;
        this.profileId = profileId;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0: {
                ApiClient client = this.activity.callbacks;
                // profileId is passed as the request's token argument; a failure result skips the
                // JSON step and reaches ResultUpdater unchanged.
                Object result = client.executeRequest("/api/history/", "DELETE", this.profileId, null);
                if (!(result instanceof kotlin.Result.Failure)) {
                    JSONObject object = (JSONObject) result;
                    String code = object.optString("code");
                    String message = object.optString("detail");
                    // When j2.e_2.O holds for the detail field, the message field is used instead.
                    if (j2.e_2.O(message)) {
                        message = object.optString("message");
                    }
                    result = new ApiActionResult(code, message);
                }
                MainActivity activity = this.activity;
                activity.runOnUiThread(new ResultUpdater(this.buttonHolder, result, activity, this.dialogHolder, this.statusView));
                return N1.h_2.a;
            }

            // The button stays disabled at alpha 0.55 until ResultUpdater stage 0 re-enables it at
            // full alpha, whatever the reply was.
            default: {
                ((TextView) this.buttonHolder.l).setEnabled(false);
                ((TextView) this.buttonHolder.l).setAlpha(0.55F);
                this.statusView.setText(this.activity.getString(2131624207));
                // performs the delete request off the UI thread
                a.a_2.B(null, new DeleteHistoryAction(this.activity, this.profileId, this.buttonHolder, this.dialogHolder, this.statusView), 31);
                return N1.h_2.a;
            }
        }
    }
}
