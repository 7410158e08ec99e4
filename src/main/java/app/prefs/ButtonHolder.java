package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.ApiClient;
import kotlin.ResultKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two uses share this holder. Built with a context, it is the client logger: log events (JSON
 * objects with an "event", such as "crash") wait in prefs under "pending_client_logs" until the
 * next start sends them. Built without arguments, it carries a game screen's activity and the
 * action its back button runs.
 */
public final class ButtonHolder {
    public static final String PENDING_LOGS_KEY = "pending_client_logs";

    public final SharedPreferences prefs;
    public Object activity;
    public Object action;

    public ButtonHolder() {
        this.prefs = null;
    }

    public ButtonHolder(Context context, int kind) {
        this.prefs = context.getApplicationContext().getSharedPreferences("client_logs", Context.MODE_PRIVATE);
    }

    /** The stored events, oldest first; an unreadable list reads as empty. */
    public JSONArray readPendingLogs() {
        String raw = prefs.getString(PENDING_LOGS_KEY, "[]");
        try {
            return new JSONArray(raw == null ? "[]" : raw);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Adds an event to the stored list. commit() rather than apply(), so the write is done before
     * a crashing process goes away.
     */
    public synchronized void record(JSONObject event) {
        JSONArray logs = readPendingLogs();
        logs.put(event);
        prefs.edit().putString(PENDING_LOGS_KEY, logs.toString()).commit();
    }

    /** An event that could not be sent is stored again for the next start. */
    public void onFailure(JSONObject event) {
        record(event);
    }

    /** Sends one stored event with the session token; throws when the server does not take it. */
    public static void applyButton(JSONObject event, String token) {
        ResultKt.throwOnFailure(new ApiClient().executeRequest("/api/client-logs/", "POST", token, event));
    }
}
