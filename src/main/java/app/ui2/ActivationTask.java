/*
 * Kotlin zero-argument lambda that creates a profile through the screen's ApiClient and delivers
 * the outcome on the UI thread. invoke reads the api and session token from the LoginScreen when
 * it runs, calls createProfile, and when the live-TV flag is set also selects the new profile.
 * Errors stay as kotlin Result failures instead of being thrown, and the final value, a
 * ProfileInfo or a failure, goes with the original flags and ids to ProfileErrorRunnable.
 */
package app.ui2;

import app.model.ApiClient;
import app.model.ProfileInfo;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivationTask extends Lambda implements Function0 {
    public final LoginScreen screen;
    public final String accountId;
    public final String deviceId;
    public final boolean force;
    public final String password;
    public final boolean liveTvLinked;
    public final boolean keepSession;

    /**
     * Argument order is account id, device id, password, then the force, live-TV and keep-session
     * flags.
     */
    public ActivationTask(LoginScreen loginScreen, String str, String str2, String str3, boolean z, boolean z2, boolean z3) {
        super(0);
        this.screen = loginScreen;
        this.accountId = str;
        this.deviceId = str2;
        this.force = z;
        this.password = str3;
        this.liveTvLinked = z2;
        this.keepSession = z3;
    }

    @Override
    public final Object invoke() {
        LoginScreen screen = this.screen;
        ApiClient api = screen.api;
        String accountId = this.accountId;
        String sessionToken = screen.sessionToken;
        boolean force = this.force;
        String password = this.password;
        // The value is either a ProfileInfo or a kotlin Result.Failure wrapper, so it is tested
        // with instanceof before any cast.
        Object result = api.createProfile(sessionToken, accountId, this.deviceId, password, force);
        if (!(result instanceof Result.Failure)) {
            try {
                ProfileInfo profileInfo = (ProfileInfo) result;
                result = profileInfo;
                if (this.liveTvLinked) {
                    // Keep the created profile when selecting it fails.
                    Object selected = screen.api.selectProfile(sessionToken, profileInfo.id, null);
                    if (!(selected instanceof Result.Failure)) {
                        result = selected;
                    }
                    // If selectProfile succeeds with something other than a ProfileInfo, this cast
                    // throws and the catch turns it into a failure.
                    result = (ProfileInfo) result;
                }
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
        }
        final String deviceId2 = this.deviceId;
        final boolean liveTvLinked2 = this.liveTvLinked;
        final boolean force2 = this.force;
        final boolean keepSession2 = this.keepSession;
        ProfileErrorRunnable task = new ProfileErrorRunnable((ActivityHost) screen, result, liveTvLinked2, force2, keepSession2, accountId, deviceId2);
        screen.activity.runOnUiThread(task);
        return Unit.INSTANCE;
    }
}
