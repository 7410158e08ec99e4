/*
 * Two code-submission callbacks share one class, selected by kind. Both call the AuthScreen's
 * ApiClient, held in its url field, synchronously and wrap what comes back in an Outcome. Results
 * travel as values: a kotlin Result.Failure is passed through unchanged, while a success is first
 * persisted through the screen's LocalStore or through saveSession. Any throwable escaping the
 * body is rethrown as is rather than wrapped.
 */
package app.ui2;

import app.model.ApiClient;
import app.model.EmailSetupConfirmData;
import app.model.SessionData;
import app.prefs.LocalStore;
import app.ui.login.AuthScreen;
import app.util.ClickCallback;
import app.util.Done;
import app.util.ErrorMapper;
import app.util.LambdaBase;
import app.util.NullChecks;
import app.util.Outcome;
import kotlin.Result.Failure;

import org.json.JSONObject;

/** Code-submission callbacks taking (email, code): kind 0 confirms the email setup with the stored
 *  token, any other kind verifies an account recovery and saves the returned session. */
public final class PinSendKeyAction extends LambdaBase implements ClickCallback {
    public final int kind;
    public final AuthScreen host;

    public PinSendKeyAction(AuthScreen host, int kind) {
        super(2);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            switch (this.kind) {
                case 0:
                    // The email argument is ignored in this kind but must still be non-null.
                    String unused = (String) first;
                    String setupCode = (String) second;
                    NullChecks.checkParameter("<anonymous parameter 0>", unused);
                    NullChecks.checkParameter("code", setupCode);
                    AuthScreen authScreen = this.host;
                    LocalStore localStore = (LocalStore) authScreen.store;
                    String token = localStore.getToken();
                    // Without a stored token, an empty string is sent instead of null.
                    if (token == null) {
                        token = "";
                    }
                    Object confirmResult = ((ApiClient) authScreen.url).confirmEmailSetup(token, setupCode);
                    // On success the account data is saved and the result is replaced by
                    // Done.INSTANCE, so callers learn only that setup finished.
                    if (!(confirmResult instanceof Failure)) {
                        localStore.saveAccount((EmailSetupConfirmData) confirmResult);
                        confirmResult = Done.INSTANCE;
                    }
                    return new Outcome(confirmResult);
                default:
                    String email = (String) first;
                    String code = (String) second;
                    NullChecks.checkParameter("email", email);
                    NullChecks.checkParameter("code", code);
                    AuthScreen authScreen2 = this.host;
                    // The same device id is also sent below as mac_address.
                    String deviceId = ((LocalStore) authScreen2.store).getDeviceId();
                    String deviceName = ViewUtils.getDeviceName();
                    ApiClient apiClient = (ApiClient) authScreen2.url;
                    // getClass() is called only so that a null client throws NullPointerException
                    // here.
                    apiClient.getClass();
                    Object response = apiClient.executeRequest("/api/accounts/recovery/verify/", "POST", null, new JSONObject().put("email", email).put("code", code).put("device_id", deviceId).put("device_name", deviceName).put("platform", "android_tv").put("mac_address", deviceId).put("app_version", apiClient.getAppVersion()).put("app_version_code", apiClient.getMaxConnections()));
                    if (!(response instanceof Failure)) {
                        try {
                            // Only a successful response is parsed; a parse exception becomes the
                            // result value through ErrorMapper.fromThrowable instead of leaving
                            // invoke.
                            response = ApiClient.parseLoginResult((JSONObject) response);
                        } catch (Throwable th) {
                            response = ErrorMapper.fromThrowable(th);
                        }
                    }
                    // The session is saved before the Outcome is returned, so a caller reacting to
                    // success finds it already stored.
                    if (!(response instanceof Failure)) {
                        SessionData sessionData = (SessionData) response;
                        response = sessionData;
                        AuthScreen.saveSession(authScreen2, sessionData);
                    }
                    return new Outcome(response);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler's
            // return checks.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and checked
        // throwables leave without a throws clause.
        throw (T) thrown;
    }
}
