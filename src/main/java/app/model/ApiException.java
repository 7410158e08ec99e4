/*
 * Unchecked exception that carries an optional JSON error body and a nullable status code. Its
 * three getters read the "message", "code" and "detail" keys from that body, and callers get an
 * empty string instead of null.
 */
package app.model;

import org.json.JSONObject;

public final class ApiException extends IllegalStateException {
    public final JSONObject json;
    /**
     * Boxed, so a missing status can be null; none of the getters here read it.
     */
    public final Integer statusCode;

    public ApiException(String message, JSONObject json, Integer statusCode) {
        super(message);
        this.json = json;
        this.statusCode = statusCode;
    }

    public final String getErrorMessage() {
        String optString;
        JSONObject json = this.json;
        if (json != null) {
            optString = json.optString("message");
        } else {
            optString = null;
        }
        // A null body gives "" here, and org.json's optString already returns "" for an absent
        // key, so callers see both cases the same way.
        return optString == null ? "" : optString;
    }

    public final String getErrorCode() {
        String optString;
        JSONObject json = this.json;
        if (json != null) {
            optString = json.optString("code");
        } else {
            optString = null;
        }
        return optString == null ? "" : optString;
    }

    public final String getErrorDetail() {
        String optString;
        JSONObject json = this.json;
        if (json != null) {
            optString = json.optString("detail");
        } else {
            optString = null;
        }
        return optString == null ? "" : optString;
    }
}
