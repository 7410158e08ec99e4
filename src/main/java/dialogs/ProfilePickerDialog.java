package dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.model.PlaybackSegment;
import android.util.Log;

import app.ui2.MatchScreen;
import app.ui2.MessageDispatcher;
import app.ui2.SessionCleanupTask;
import app.ui2.StateUpdateTask;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App parts of a holder the shrinker merged with library code, reached under app.dialog,
 * app.screens and app.store too (those extend this class):
 * - with an activity, the back action of a mini-game screen (run by its back button and the Back
 *   key; the callers read it as action and as dialogAction);
 * - with kind 3 and a MatchScreen, the listener of the checkers WebSocket;
 * - with a context, the cache of playback segments (intro, outro, ...) in prefs.
 * (The media3 member notifyListeners that callers reach under this name is library code and is
 * not here.)
 */
public class ProfilePickerDialog extends WebSocketListener {
    public final int kind;
    public final Object owner;
    public final boolean kids;
    public final Object action;
    public final Object dialogAction;
    public final SharedPreferences prefs;

    public ProfilePickerDialog(Activity activity, boolean kids, Object backAction) {
        this.kind = 0;
        this.owner = activity;
        this.kids = kids;
        this.action = backAction;
        this.dialogAction = backAction;
        this.prefs = null;
    }

    public ProfilePickerDialog(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.kids = false;
        this.action = null;
        this.dialogAction = null;
        this.prefs = null;
    }

    public ProfilePickerDialog(Context context) {
        this.kind = 1;
        this.owner = context;
        this.kids = false;
        this.action = null;
        this.dialogAction = null;
        this.prefs = context.getApplicationContext().getSharedPreferences("playback_segments", Context.MODE_PRIVATE);
    }

    /** The prefs key of the segments of one content at one duration. */
    public static String cacheKey(String key, int contentId, Integer parentId, long duration) {
        return "segments:" + key + ":" + contentId + ":" + (parentId == null ? "" : parentId) + ":" + duration;
    }

    /** A segment as JSON, or JSONObject.NULL when there is none. */
    public static Object serializeSegment(PlaybackSegment segment) throws JSONException {
        if (segment == null) {
            return JSONObject.NULL;
        }
        return new JSONObject()
                .put("start_ms", segment.startMs)
                .put("end_ms", segment.endMs)
                .put("source", segment.source)
                .put("confidence", segment.confidence)
                .put("match", segment.match);
    }

    // ---- checkers WebSocket (kind 3): every event goes to the game screen on its main thread ----

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (kind == 3) {
            MatchScreen screen = (MatchScreen) owner;
            if (screen.debuggable) {
                Log.d("CHECKERS_WS", "OPEN http=" + response.code());
            }
            screen.mainHandler.post(new StateUpdateTask(screen, 1));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (kind != 3) {
            return;
        }
        JSONObject payload;
        try {
            payload = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        MatchScreen screen = (MatchScreen) owner;
        screen.mainHandler.post(new MessageDispatcher(0, screen, payload));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        connectionLost(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        connectionLost(webSocket);
    }

    /** The screen's socket is dropped and a reconnect scheduled, unless a newer socket replaced it. */
    private void connectionLost(WebSocket webSocket) {
        if (kind != 3) {
            return;
        }
        MatchScreen screen = (MatchScreen) owner;
        screen.mainHandler.post(new SessionCleanupTask(screen, webSocket, 0));
    }
}
