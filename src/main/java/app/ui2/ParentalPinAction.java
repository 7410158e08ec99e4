/*
 * Function applied to a pin string that runs parental-control requests through the host's api for
 * the host's accountId, wrapping the outcome in N1.d_2. Variant 2 posts the pin to the setup
 * endpoint and, unless that failed, verifies the same pin. Every other variant only verifies the
 * pin.
 */
package app.ui2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParentalPinAction extends c2.i_2 implements b2.l_2 {
    public final int variant;
    public final ActivityHost host;

    public ParentalPinAction(ActivityHost activityHost, int variant) {
        super(1);
        this.variant = variant;
        this.host = activityHost;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.variant) {
            case 0: {
                String pin = (String) obj;
                c2.h_2.e("pin", pin);
                ActivityHost activityHost = this.host;
                Object result = activityHost.api.verifyParentalPin(activityHost.accountId, pin);
                return new N1.d_2(result);
            }
            case 1: {
                String pin = (String) obj;
                c2.h_2.e("pin", pin);
                ActivityHost activityHost = this.host;
                Object result = activityHost.api.verifyParentalPin(activityHost.accountId, pin);
                return new N1.d_2(result);
            }
            case 2: {
                String pin = (String) obj;
                c2.h_2.e("pin", pin);
                ActivityHost activityHost = this.host;
                activityHost.api.getClass();
                String accountId = activityHost.accountId;
                JSONObject body;
                try {
                    // JSONObject.put declares JSONException, which is rethrown through sneakyThrow
                    // so b needs no throws clause.
                    body = new JSONObject().put("pin", pin);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                Object result = activityHost.api.executeRequest("/api/accounts/parental-control/setup/", "POST", accountId, body);
                // Any setup response that is not a kotlin.Result.Failure is replaced by N1.h_2.a,
                // so only a failure keeps its own value.
                Object outcome = N1.h_2.a;
                if (!(result instanceof kotlin.Result.Failure)) {
                    result = outcome;
                }
                // After a successful setup, verify the new pin right away
                if (!(result instanceof kotlin.Result.Failure)) {
                    // The verification result passes through b1.E_2.A. Any throwable is caught and
                    // the value from b1.E_2.k becomes the result; otherwise N1.h_2.a stays.
                    try {
                        b1.E_2.A(activityHost.api.verifyParentalPin(accountId, pin));
                    } catch (Throwable th) {
                        outcome = b1.E_2.k(th);
                    }
                    result = outcome;
                }
                return new N1.d_2(result);
            }
            default: {
                String pin = (String) obj;
                c2.h_2.e("pin", pin);
                ActivityHost activityHost = this.host;
                Object result = activityHost.api.verifyParentalPin(activityHost.accountId, pin);
                return new N1.d_2(result);
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception is thrown as-is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
