/*
 * Handles the outcome of a code-verification request on an AuthScreen, after first resetting
 * busy.k to false. A success removes the recovery overlay and hands a SessionData to onVerified.
 * When there is no session or no callback, onDone is called instead. A failure is logged and its
 * ApiException JSON body, if any, is read for a recovery_token and a devices array. When onDevices
 * exists, the token passes j2.e_2.O's check and at least one device parsed, onDevices receives
 * both; otherwise onStatus gets an error message and false.
 */
package app.ui2;

import android.util.Log;
import android.widget.FrameLayout;

import app.model.ApiException;
import app.model.RecoveryDevice;
import app.model.SessionData;
import app.ui.login.AuthScreen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VerifyCodeRunnable implements Runnable {

    /**
     * Its k member is set to false at the start of run, whatever the outcome.
     */
    public final c2.k_2 busy;

    /**
     * Either a success value or a kotlin.Result.Failure; run branches on which.
     */
    public final Object result;

    public final String title;

    public final AuthScreen ui;

    public final FrameLayout progressContainer;

    public final b2.a_2 onDone;

    public final b2.l_2 onVerified;

    public final b2.p_2 onDevices;

    public final b2.p_2 onStatus;

    public VerifyCodeRunnable(
            final c2.k_2 busy, final Object result, final String title,
            final AuthScreen ui, final FrameLayout progressContainer, final b2.a_2 onDone,
            final b2.l_2 onVerified, final b2.p_2 onDevices, final b2.p_2 onStatus
    ) {
        this.busy = busy;
        this.result = result;
        this.title = title;
        this.ui = ui;
        this.progressContainer = progressContainer;
        this.onDone = onDone;
        this.onVerified = onVerified;
        this.onDevices = onDevices;
        this.onStatus = onStatus;
    }

    @Override
    public final void run() {
        c2.k_2 busy = this.busy;
        String title = this.title;
        AuthScreen ui = this.ui;
        FrameLayout progressContainer = this.progressContainer;
        b2.a_2 onDone = this.onDone;
        b2.p_2 onStatus = this.onStatus;
        // Reset before anything else, so it is false on success, on failure and on the early
        // return to onDevices.
        busy.k = false;
        Object result = this.result;

        if (!(result instanceof kotlin.Result.Failure)) {
            Log.i("TVBOX_EMAIL", "verify_code success title=".concat(title));
            AuthScreen.removeRecoveryOverlay(progressContainer);
            SessionData sessionData;
            // A success value that is not a SessionData is treated like a missing callback and
            // ends in onDone.
            if (result instanceof SessionData) {
                sessionData = (SessionData) result;
            } else {
                sessionData = null;
            }
            b2.l_2 onVerified;
            kotlin.Unit handled;
            if (sessionData != null && (onVerified = this.onVerified) != null) {
                onVerified.b(sessionData);
                handled = N1.h_2.a;
            } else {
                handled = null;
            }
            if (handled == null) {
                onDone.d();
            }
        }
        // Failure details come from N1.d_2.a. When it returns null, run ends here.
        Throwable exception = N1.d_2.a(result);
        if (exception != null) {
            Log.e("TVBOX_EMAIL", "verify_code failed title=" + title + " message=" + exception.getMessage(), exception);
            boolean isApiException = exception instanceof ApiException;
            ApiException apiException;
            if (isApiException) {
                apiException = (ApiException) exception;
            } else {
                apiException = null;
            }
            JSONObject json;
            String recoveryToken;
            if (apiException == null || (json = apiException.json) == null
                    || (recoveryToken = json.optString("recovery_token")) == null || j2.e_2.O(recoveryToken)) {
                // The token is dropped when the exception is not an ApiException, has no JSON
                // body, or j2.e_2.O rejects the string.
                recoveryToken = null;
            }
            ApiException devicesException;
            if (isApiException) {
                devicesException = (ApiException) exception;
            } else {
                devicesException = null;
            }
            JSONObject devicesJson;
            JSONArray optJSONArray;
            if (devicesException != null && (devicesJson = devicesException.json) != null) {
                optJSONArray = devicesJson.optJSONArray("devices");
            } else {
                optJSONArray = null;
            }
            Collection devices;
            if (optJSONArray == null) {
                devices = O1.s_2.k;
            } else {
                // Indices come from a.a_2.C(0, length). Entries that are not JSON objects, or
                // whose id j2.e_2.O rejects, are skipped rather than failing the whole list.
                g2.a_2 range = a.a_2.C(0, optJSONArray.length());
                ArrayList list = new ArrayList<>();
                Iterator iterator = range.iterator();
                while (((g2.b_2) iterator).m) {
                    JSONObject item = optJSONArray.optJSONObject(((g2.b_2) iterator).a());
                    RecoveryDevice device;
                    String id;
                    if (item != null && !j2.e_2.O(id = item.optString("id"))) {
                        String deviceId = item.optString("device_id");
                        String deviceName = item.optString("device_name");
                        if (j2.e_2.O(deviceName)) {
                            // The name falls back to "Appareil" when j2.e_2.O flags device_name.
                            deviceName = "Appareil";
                        }
                        String platform = item.optString("platform");
                        String appVersion = item.optString("app_version");
                        String country = item.optString("country");
                        String lastSeenAt = item.optString("last_seen_at");
                        // is_active defaults to true when the key is absent.
                        boolean isActive = item.optBoolean("is_active", true);
                        device = new RecoveryDevice(id, deviceId, deviceName, platform, appVersion, country, lastSeenAt, isActive);
                    } else {
                        device = null;
                    }
                    if (device != null) {
                        list.add(device);
                    }
                }
                devices = list;
            }
            // With a recovery token and known devices, let the user pick a device instead of showing an error
            if (recoveryToken != null && !j2.e_2.O(recoveryToken) && !devices.isEmpty()) {
                // Without an onDevices callback, the code falls through to the error message even
                // when a token and devices exist.
                b2.p_2 onDevices = this.onDevices;
                if (onDevices != null) {
                    AuthScreen.removeRecoveryOverlay(progressContainer);
                    onDevices.j(recoveryToken, devices);
                    return;
                }
            }

            // The error text comes from AuthScreen.errorMessage with the exception and a fixed
            // resource id, and Boolean.FALSE is sent with it.
            onStatus.j(AuthScreen.errorMessage(ui, exception, 2131624181), Boolean.FALSE);
        }
    }
}
