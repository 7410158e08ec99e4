/*
 * Runs one of two account calls for an AuthScreen from an email string and wraps the outcome in
 * N1.d_2. Kind 0 sends the email with the stored token, using an empty string when no token is
 * stored. Other kinds post the email to the recovery endpoint and turn a reply carrying a listed
 * error code into a failure. The holder's store and url fields are cast to LocalStore and
 * ApiClient.
 */
package app.ui2;

import org.json.JSONObject;

import app.model.ApiClient;
import app.model.ApiException;
import app.prefs.LocalStore;
import app.ui.login.AuthScreen;

public final class RecoveryRequestFunction extends c2.i_2 implements b2.l_2 {
    public final int switching;
    public final AuthScreen holder;

    public RecoveryRequestFunction(AuthScreen authScreen, int i) {
        super(1);
        this.switching = i;
        this.holder = authScreen;
    }

    @Override
    public final Object b(Object obj) {
        try {
            switch (this.switching) {
                case 0: {
                    String email = (String) obj;
                    c2.h_2.e("email", email);
                    AuthScreen authScreen = this.holder;
                    String token = ((LocalStore) authScreen.store).getToken();
                    String str = token == null ? "" : token;
                    Object response = ((ApiClient) authScreen.url).requestEmailSetup(str, email);
                    return new N1.d_2(response);
                }
                default: {
                    String email2 = (String) obj;
                    c2.h_2.e("email", email2);
                    ApiClient apiClient = (ApiClient) this.holder.url;
                    Object k = apiClient.executeRequest("/api/accounts/recovery/request/", "POST", null,
                            new JSONObject().put("email", email2));
                    // Only a response that is not a Result.Failure is inspected. That value is passed
                    // through as is.
                    if (!(k instanceof kotlin.Result.Failure)) {
                        try {
                            JSONObject jSONObject = (JSONObject) k;
                            // code is read first; error_code is used instead when j2.e_2.O accepts
                            // the code value.
                            String optString = jSONObject.optString("code");
                            if (j2.e_2.O(optString)) {
                                optString = jSONObject.optString("error_code");
                            }
                            // A code in ApiClient.forceLogoutCodes counts as an error even though
                            // the request returned a body; the ApiException carries status 200 and
                            // the catch below turns it into a failure value.
                            if (ApiClient.forceLogoutCodes.contains(optString)) {
                                String str2 = apiClient.extractErrorDetail(jSONObject);
                                if (str2 == null) {
                                    str2 = "";
                                }
                                // A null detail becomes an empty string, and a detail that
                                // j2.e_2.O accepts is replaced by a fixed message before
                                // extractErrorMessage builds the exception text.
                                if (j2.e_2.O(str2)) {
                                    str2 = "R\u00e9cup\u00e9ration indisponible pour ce compte.";
                                }
                                throw new ApiException(ApiClient.extractErrorMessage(str2), jSONObject, 200);
                            }
                            // Any other code, including none, counts as success and the reply body
                            // is dropped.
                            k = N1.h_2.a;
                        } catch (Throwable th2) {
                            k = b1.E_2.k(th2);
                        }
                    }
                    return new N1.d_2(k);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
