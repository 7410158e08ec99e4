package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two uses share this holder. Built with a context, it keeps the playback positions of films and
 * episodes (keys such as "vod:12" or "episode:34") in prefs. Built without arguments, it carries a
 * game screen's activity (store) and the action its back button runs (state).
 * (The library kind built as new PlaybackState(11) on the WorkManager update path is not here.)
 */
public final class PlaybackState {
    public final SharedPreferences prefs;
    public Object store;
    public Object state;

    public PlaybackState() {
        this.prefs = null;
    }

    public PlaybackState(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("playback_positions", Context.MODE_PRIVATE);
    }

    /** Stores where playback of key stopped, in milliseconds, with the duration and the completed flag. */
    public void saveProgress(String key, long positionMs, long durationMs, boolean completed) {
        try {
            JSONObject entry = new JSONObject()
                    .put("position_ms", Math.max(0L, positionMs))
                    .put("duration_ms", Math.max(0L, durationMs))
                    .put("completed", completed)
                    .put("updated_at", System.currentTimeMillis());
            prefs.edit().putString(key, entry.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored position of key in milliseconds, or null when none is stored. */
    public Long getPosition(String key) {
        JSONObject entry = read(key);
        return entry == null ? null : entry.optLong("position_ms");
    }

    /** The watched share of key between 0 and 1 (1 when completed), or null when unknown. */
    public Float getProgress(String key) {
        JSONObject entry = read(key);
        if (entry == null) {
            return null;
        }
        if (entry.optBoolean("completed")) {
            return 1f;
        }
        long duration = entry.optLong("duration_ms");
        if (duration <= 0L) {
            return null;
        }
        return Math.min(1f, entry.optLong("position_ms") / (float) duration);
    }

    private JSONObject read(String key) {
        String raw = prefs.getString(key, null);
        if (raw == null) {
            return null;
        }
        try {
            return new JSONObject(raw);
        } catch (JSONException e) {
            return null;
        }
    }
}
