/*
 * Opens a profile, with an optional PIN check first. Which constructor builds the action sets its
 * mode: profile first gives mode 1, and host first gives mode 0. Mode 0 opens the profile dialog
 * directly. Mode 1 opens it directly only for profiles without a PIN; otherwise it shows a PIN
 * prompt and gives that prompt a mode-0 action.
 */
package app.ui2;

import android.widget.TextView;

import app.model.MultiMapper;
import app.model.ProfileInfo;
import app.ui.ApiLambda;

public final class PinPromptAction extends c2.i_2 implements b2.a_2 {
    public final int mode;
    public final ProfileInfo item;
    public final ActivityHost host;
    public final TextView label;

    /**
     * Putting the profile first selects mode 1, the path that checks hasPin before anything is
     * opened.
     */
    public PinPromptAction(ProfileInfo profileInfo, ActivityHost activityHost, TextView textView) {
        super(0);
        this.mode = 1;
        this.item = profileInfo;
        this.host = activityHost;
        this.label = textView;
    }

    @Override
    public final Object d() {
        switch (mode) {
            case 0:
                ActivityHost.showProfileDialog(this.item, this.host, this.label);
                return N1.h_2.a;
            default:
                // Only profiles with hasPin set go through the prompt. All others open the dialog
                // straight away.
                if (this.item.hasPin) {
                    ActivityHost host = this.host;
                    String string = host.activity.getString(2131624587);
                    c2.h_2.d("getString(...)", string);
                    String string2 = host.activity.getString(2131624060);
                    c2.h_2.d("getString(...)", string2);
                    ProfileInfo profile = this.item;
                    // This builds the mode-0 action, using the host-first argument order, and
                    // wraps it in MultiMapper for the prompt. The prompt title is "PIN " followed
                    // by the profile name.
                    PinPromptAction otherAction = new PinPromptAction(host, profile, this.label);
                    host.showPinPrompt("PIN ".concat(profile.name), string, string2, new ApiLambda(6, host, profile), new MultiMapper(5, otherAction));
                } else {
                    ActivityHost.showProfileDialog(this.item, this.host, this.label);
                }
                return N1.h_2.a;
        }
    }

    /**
     * Putting the host first selects mode 0, which calls showProfileDialog with no PIN check.
     */
    public PinPromptAction(ActivityHost activityHost, ProfileInfo profileInfo, TextView textView) {
        super(0);
        this.mode = 0;
        this.host = activityHost;
        this.item = profileInfo;
        this.label = textView;
    }
}
