/*
 * Runs one profile action for MainActivity. Kind 0 calls ApiClient.selectProfile with the query
 * string and the profile's id, then posts the result to the UI thread as a kind 0 MainResultTask.
 * Any other kind opens the PIN dialog for the same string and profile.
 */
package app.ui;

import com.renmetor.tv.MainActivity;

import java.util.Set;

import app.model.ApiClient;
import app.model.ProfileInfo;

public final class StoreLoadTask extends c2.i_2 implements b2.a_2 {
    public final int kind;
    public final MainActivity activity;
    public final String query;
    public final ProfileInfo profile;

    public StoreLoadTask(MainActivity mainActivity, String str, ProfileInfo profileInfo, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
        this.query = str;
        this.profile = profileInfo;
    }

    @Override
    public final Object d() {
        kotlin.Unit unit = N1.h_2.a;
        MainActivity mainActivity = this.activity;
        ProfileInfo profileInfo = this.profile;
        String str = this.query;
        switch (this.kind) {
            case 0:
                ApiClient apiClient = mainActivity.callbacks;
                // Requires a non-null profile, since its id is read before the request.
                String profileId = profileInfo.id;
                Set ids = ApiClient.ids;
                Object result = apiClient.selectProfile(str, profileId, null);
                // Posted through runOnUiThread so that MainResultTask saves the profile and
                // changes screens on the UI thread, whether the result is a success or a failure.
                mainActivity.runOnUiThread(new MainResultTask(0, mainActivity, result));
                return unit;
            default:
                int flags = MainActivity.defaultFlags;
                mainActivity.showPinDialog(str, profileInfo);
                return unit;
        }
    }
}
