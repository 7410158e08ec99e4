/*
 * One-argument lambda that takes a PIN string and retries LoginScreen.createProfile with the
 * stored user id, session token and keep-session flag.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileRetryAction extends Lambda implements Function1 {
    public final LoginScreen screen;
    public final String userId;
    public final String sessionToken;
    public final boolean keepSession;

    public ProfileRetryAction(LoginScreen loginScreen, String str, String str2, boolean z) {
        super(1);
        this.screen = loginScreen;
        this.userId = str;
        this.sessionToken = str2;
        this.keepSession = z;
    }

    @Override
    public final Object invoke(Object obj) {
        String pin = (String) obj;
        String userId = this.userId;
        boolean keepSession = this.keepSession;
        // The PIN is the fifth argument; the third is fixed at true and the last at false for
        // every retry.
        this.screen.createProfile(userId, this.sessionToken, true, keepSession, pin, false);
        return Unit.INSTANCE;
    }
}
