/*
 * Runs one of two background jobs, chosen by which constructor built the object. The activation
 * job posts the entered code to the login endpoint with device details, turns the reply into a
 * SessionData or a failure, and hands that outcome to an AuthResultRunnable on the UI thread. The
 * verification job calls j on a supplied request object and hands its result to a
 * VerifyCodeRunnable on the UI thread. Several fields hold different things in each mode, so each
 * branch casts them back to what its own constructor stored.
 */
package app.ui2;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.model.ApiClient;
import app.model.ApiException;
import app.model.SessionData;
import app.prefs.LocalStore;
import app.ui.login.AuthScreen;

import com.renmetor.tv.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivationTask2 extends c2.i_2 implements b2.a_2 {
    /**
     * Is 0 for the activation constructor and 1 for the verification constructor. d() treats any
     * value other than 0 as verification.
     */
    public final int state;
    /**
     * The Object fields below hold views in state 0 but strings or handlers in state 1. They must
     * only be cast the way the matching branch does.
     */
    public final Object statusView;
    public final Object inputHolder;
    public final Object titleView;
    public final Object messageView;
    public final AuthScreen context;
    public final String code;
    public final Object editField;
    public final FrameLayout frame;
    public final c2.k_2 callback;
    public final Object progressBar;
    public final Object contentFrame;

    public ActivationTask2(AuthScreen context, String code, ProgressBar progressBar, TextView titleView, FrameLayout frame, c2.k_2 callback, FrameLayout contentFrame, TextView inputHolder, c2.m_2 messageView, TextView statusView, EditText editField) {
        super(0);
        this.state = 0;
        this.context = context;
        this.code = code;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.frame = frame;
        this.callback = callback;
        this.contentFrame = contentFrame;
        this.inputHolder = inputHolder;
        this.messageView = messageView;
        this.statusView = statusView;
        this.editField = editField;
    }

    /**
     * Stores request in progressBar, argument in titleView, text in inputHolder, action in
     * statusView, resultHandler in contentFrame, firstHandler in messageView and secondHandler in
     * editField. The cast on request needs it to also be a c2.i_2, or construction fails with
     * ClassCastException.
     */
    public ActivationTask2(b2.p_2 request, String code, String argument, AuthScreen context, c2.k_2 callback, String text, FrameLayout frame, b2.a_2 action, b2.l_2 resultHandler, b2.p_2 firstHandler, b2.p_2 secondHandler) {
        super(0);
        this.state = 1;
        this.progressBar = (c2.i_2) request;
        this.code = code;
        this.titleView = argument;
        this.context = context;
        this.callback = callback;
        this.inputHolder = text;
        this.frame = frame;
        this.statusView = action;
        this.contentFrame = resultHandler;
        this.messageView = firstHandler;
        this.editField = secondHandler;
    }

    @Override
    public final Object d() {
        try {
            switch (this.state) {
                case 0:
                    return activate();
                default:
                    return verifyClicked();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the login body, parses the reply, and always posts the outcome (a session or a
     * failure) to the UI thread rather than throwing it. It returns N1.h_2.a once that post is
     * queued.
     */
    private Object activate() throws JSONException {
        AuthScreen screen = this.context;
        String deviceId = ((LocalStore) screen.store).getDeviceId();
        String deviceName = ViewUtils.getDeviceName();
        ApiClient apiClient = (ApiClient) screen.url;
        // Dereferences the client, so a null screen.url fails here before any request body is
        // built.
        apiClient.getClass();
        String code = this.code;
        // The entered code is sent as both username and password, and the device id is sent a
        // second time as mac_address.
        Object k = apiClient.executeRequest("/api/accounts/login/", "POST", null,
                new JSONObject().put("username", code).put("password", code).put("device_id", deviceId)
                        .put("device_name", deviceName).put("platform", "android_tv").put("mac_address", deviceId)
                        .put("app_version", apiClient.getAppVersion()).put("app_version_code", apiClient.getMaxConnections()));
        // A Result.Failure skips parsing and goes straight to the error handling below.
        if (!(k instanceof kotlin.Result.Failure)) {
            try {
                JSONObject jSONObject = (JSONObject) k;
                String optString = jSONObject.optString("token");
                // If the value under "token" makes j2.e_2.O true, the "access" key is read
                // instead.
                if (j2.e_2.O(optString)) {
                    optString = jSONObject.optString("access");
                }
                c2.h_2.b(optString);
                if (j2.e_2.O(optString)) {
                    // This exception is caught below and stored in k as a failure, so a reply
                    // without a token ends up on the failure path.
                    throw new IllegalArgumentException("Token absent dans la reponse backend.");
                }
                JSONObject optJSONObject = jSONObject.optJSONObject("account");
                // A missing "account" object is replaced by an empty one, so the later lookups on
                // it fall through to the top-level reply instead of dereferencing null.
                if (optJSONObject == null) {
                    optJSONObject = new JSONObject();
                }
                // The username is tried in the order account-or-top-level lookup, then top-level
                // "username", "active_code" and "code", and finally the entered code itself. For
                // example, a reply with none of these keys yields the code the user typed.
                String str = ApiClient.firstString(jSONObject, (JSONObject) optJSONObject, "username", "active_code", "code");
                if (j2.e_2.O(str)) {
                    str = jSONObject.optString("username");
                }
                if (j2.e_2.O(str)) {
                    str = jSONObject.optString("active_code");
                }
                if (j2.e_2.O(str)) {
                    str = jSONObject.optString("code");
                }
                if (j2.e_2.O(str)) {
                    str = code;
                }
                String optString2 = optJSONObject.optString("email");
                if (j2.e_2.O(optString2)) {
                    optString2 = jSONObject.optString("email");
                }
                c2.h_2.d("ifBlank(...)", optString2);
                // Each flag is true if either the account object or the top-level reply marks it
                // true.
                boolean firstBoolean = ApiClient.firstBoolean((JSONObject) optJSONObject, "email_verified")
                        || ApiClient.firstBoolean(jSONObject, "email_verified");
                boolean firstBoolean2 = ApiClient.firstBoolean((JSONObject) optJSONObject, "email_recovery_available")
                        || ApiClient.firstBoolean(jSONObject, "email_recovery_available");
                boolean firstBoolean3 = ApiClient.firstBoolean((JSONObject) optJSONObject, "email_setup_suggested")
                        || ApiClient.firstBoolean(jSONObject, "email_setup_suggested");
                k = new SessionData(optString, str, optString2, firstBoolean, firstBoolean2, firstBoolean3, O1.s_2.k, null);
            } catch (Throwable th) {
                k = b1.E_2.k(th);
            }
        }
        Throwable a = N1.d_2.a(k);
        if (a != null) {
            try {
                // A non-ApiException is rethrown as an IllegalStateException that keeps its
                // message, or uses the fixed French text when the message is null. An ApiException
                // is rethrown unchanged. In both cases the catch below stores the result in k, so
                // nothing escapes this method.
                if (!(a instanceof ApiException)) {
                    String message = a.getMessage();
                    if (message == null) {
                        message = "Activation impossible pour le moment.";
                    }
                    throw new IllegalStateException(message);
                }
                throw a;
            } catch (Throwable th2) {
                k = b1.E_2.k(th2);
            }
        }
        // The cast requires screen.context to be the MainActivity.
        Activity activity = (MainActivity) screen.context;
        activity.runOnUiThread(new AuthResultRunnable((ProgressBar) this.progressBar, (TextView) this.titleView,
                this.frame, this.callback, k, screen, (FrameLayout) this.contentFrame, (TextView) this.inputHolder,
                (c2.m_2) this.messageView, (TextView) this.statusView, (EditText) this.editField));
        return N1.h_2.a;
    }

    /**
     * Calls j with the code and the argument string, then reads field k of the returned N1.d_2.
     * The two constructor arguments are passed in that order.
     */
    private Object verifyClicked() {
        Object k = ((N1.d_2) ((b2.p_2) (c2.i_2) this.progressBar).j(this.code, (String) this.titleView)).k;
        AuthScreen screen = this.context;
        Activity activity = (MainActivity) screen.context;
        activity.runOnUiThread(new VerifyCodeRunnable(this.callback, k, (String) this.inputHolder, screen, this.frame,
                (b2.a_2) this.statusView, (b2.l_2) this.contentFrame, (b2.p_2) this.messageView, (b2.p_2) this.editField));
        return N1.h_2.a;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
