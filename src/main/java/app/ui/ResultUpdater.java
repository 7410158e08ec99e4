/*
 * Applies the outcome of three different requests on the UI thread, and the constructor used fixes
 * the stage. The untyped fields change roles per stage. buttonHolder holds a holder, the
 * AuthScreen or an expected key string, and activity holds the MainActivity, a ScreenCallback or a
 * CatalogItem. dialogHolder holds a holder, an overlay or a BrowseScreen. Each stage reads result
 * as a value or a kotlin.Result.Failure and uses N1.d_2.a for its error branch. Stage 0 finishes a
 * history reset, stage 1 stores a SessionData and stage 2 updates favorite state.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.HistoryStore;
import app.model.ApiActionResult;
import app.model.ApiException;
import app.model.CatalogItem;
import app.model.SessionData;
import app.prefs.LocalStore;
import app.ui.login.AuthScreen;
import app.ui2.BrowseScreen;
import app.ui2.ScreenCallback;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;

public final class ResultUpdater implements Runnable {
    public final Object result;
    public final Object buttonHolder;
    public final Object activity;
    public final Object dialogHolder;
    public final TextView messageView;
    public final int stage;

    /**
     * Stage 0 constructor, posted by DeleteHistoryAction once its DELETE request returns.
     */
    public ResultUpdater(c2.n_2 buttonHolder, Object result, MainActivity activity, c2.n_2 dialogHolder, TextView messageView) {
        this.stage = 0;
        this.buttonHolder = buttonHolder;
        this.result = result;
        this.activity = activity;
        this.dialogHolder = dialogHolder;
        this.messageView = messageView;
    }

    public ResultUpdater(Object result, AuthScreen authScreen, FrameLayout overlay, ScreenCallback callback, TextView messageView) {
        this.stage = 1;
        this.result = result;
        this.buttonHolder = authScreen;
        this.dialogHolder = overlay;
        this.activity = callback;
        this.messageView = messageView;
    }

    /**
     * Stage 2 constructor; a null expectedKey turns off the key check in run().
     */
    public ResultUpdater(String expectedKey, BrowseScreen screen, Object result, CatalogItem item, TextView button) {
        this.stage = 2;
        this.buttonHolder = expectedKey;
        this.dialogHolder = screen;
        this.result = result;
        this.activity = item;
        this.messageView = button;
    }

    @Override
    public final void run() {
        switch (this.stage) {
            case 0: {
                c2.n_2 buttonHolder = (c2.n_2) this.buttonHolder;
                Object result = this.result;
                MainActivity activity = (MainActivity) this.activity;
                c2.n_2 dialogHolder = (c2.n_2) this.dialogHolder;
                TextView messageView = this.messageView;
                String errorText = null;
                ((TextView) buttonHolder.l).setEnabled(true);
                ((TextView) buttonHolder.l).setAlpha(1.0F);
                // The button was re-enabled above for every outcome. Only the code
                // PROFILE_HISTORY_RESET counts as success; any other code leaves the dialog open
                // and shows the detail or a fallback string in messageView.
                if (!(result instanceof kotlin.Result.Failure)) {
                    ApiActionResult actionResult = (ApiActionResult) result;
                    if (actionResult.code.equals("PROFILE_HISTORY_RESET")) {
                        // The active profile id is read first; the progress prefix and the row
                        // delete below both depend on it.
                        String profileId = activity.store.getActiveProfileId();
                        LocalStore store = activity.store;
                        ((SharedPreferences) store.storage).edit().remove(store.getProfileScopedKey("recent_live_streams"))
                                .remove(store.getProfileScopedKey("recent_radio_stations")).remove(store.buildScopedKey("recent_catalog", "vod"))
                                .remove(store.buildScopedKey("recent_catalog", "series")).remove(store.getProfileScopedKey("home_continue_watching"))
                                .remove(store.getProfileScopedKey("home_music_history")).remove(store.getProfileScopedKey("home_podcast_history"))
                                .remove(store.getProfileScopedKey("home_audiobook_history")).apply();
                        // Playback progress sits in a separate preferences file. Its keys are
                        // matched against a prefix built as profile_7:: for id 7, or
                        // profile_none:: when no profile is active.
                        SharedPreferences progressPrefs = activity.getApplicationContext()
                                .getSharedPreferences("renmetor-playback-progress", 0);
                        String prefix = "profile_" + (profileId == null ? "none" : profileId) + "::";
                        SharedPreferences.Editor editor = progressPrefs.edit();
                        Iterable keys = progressPrefs.getAll().keySet();
                        ArrayList matchingKeys = new ArrayList<>();
                        // collect the playback progress entries of this profile
                        for (Object key : keys) {
                            String keyName = (String) key;
                            if (j2.l_2.C(keyName, prefix, false)) {
                                matchingKeys.add(key);
                            }
                        }
                        // All matching keys are removed through one editor and committed with a
                        // single apply.
                        for (String keyName : (ArrayList<String>) matchingKeys) {
                            editor.remove(keyName);
                        }
                        editor.apply();
                        HistoryStore historyStore = new HistoryStore(activity);
                        // The row delete holds HistoryStore.writeLock. A null profile id is bound as an
                        // empty string, so the query still gets one argument.
                        synchronized (HistoryStore.writeLock) {
                            historyStore.historyDb.getWritableDatabase()
                                    .delete("history_local", "profile_id = ?", new String[]{profileId == null ? "" : profileId});
                        }
                        ((AlertDialog) dialogHolder.l).dismiss();
                        // The dialog is dismissed only on this path. The toast shows the server
                        // detail, or a string resource when j2.e_2.O holds for it, and the
                        // settings screen is then rebuilt with the argument profile.
                        String message = actionResult.detail;
                        if (j2.e_2.O(message)) {
                            message = activity.getString(2131624409);
                        }
                        Toast.makeText(activity, message, 1).show();
                        MainActivity.buildSettingsScreen(activity, "profile", null, 0, 29);
                    } else {
                        String message = actionResult.detail;
                        if (j2.e_2.O(message)) {
                            message = activity.getString(2131624477);
                        }
                        messageView.setText(message);
                    }
                }
                // For a failure, an ApiException's error detail is used when j2.e_2.O does not
                // hold for it. Otherwise the throwable's message is shown, and a string resource
                // if that is null.
                Throwable error = N1.d_2.a(result);
                if (error != null) {
                    ApiException apiException;
                    if (error instanceof ApiException) {
                        apiException = (ApiException) error;
                    } else {
                        apiException = null;
                    }
                    resolve: {
                        if (apiException != null) {
                            String detail = apiException.getErrorDetail();
                            if (!j2.e_2.O(detail)) {
                                errorText = detail;
                            }
                            if (errorText != null) {
                                break resolve;
                            }
                        }
                        errorText = error.getMessage();
                        if (errorText == null) {
                            errorText = activity.getString(2131624477);
                        }
                    }
                    messageView.setText(errorText);
                }
                return;
            }

            case 1: {
                AuthScreen authScreen = (AuthScreen) this.buttonHolder;
                FrameLayout overlay = (FrameLayout) this.dialogHolder;
                ScreenCallback callback = (ScreenCallback) this.activity;
                TextView messageView = this.messageView;
                Object result = this.result;
                // On success the callback runs only after the recovery overlay is removed and
                // saveSession has been called with the session.
                if (!(result instanceof kotlin.Result.Failure)) {
                    SessionData session = (SessionData) result;
                    AuthScreen.removeRecoveryOverlay(overlay);
                    AuthScreen.saveSession(authScreen, session);
                    callback.invoke(session);
                }
                Throwable error = N1.d_2.a(result);
                if (error != null) {
                    // A failure shows the text from AuthScreen.errorMessage, which is given a
                    // string resource, in the colour rgb(255, 91, 107).
                    messageView.setText(AuthScreen.errorMessage(authScreen, error, 2131623944));
                    messageView.setTextColor(Color.rgb(255, 91, 107));
                }
                return;
            }

            default: {
                BrowseScreen screen = (BrowseScreen) this.dialogHolder;
                CatalogItem item = (CatalogItem) this.activity;
                TextView button = this.messageView;
                String expectedKey = (String) this.buttonHolder;
                // ignore results that belong to another key than the current one
                if (expectedKey == null || c2.h_2.a(screen.keyProvider.currentKey(), expectedKey)) {
                    Object result = this.result;
                    // A failure result changes nothing on the screen.
                    if (!(result instanceof kotlin.Result.Failure)) {
                        // A null favoriteId, or one for which j2.e_2.O holds, counts as not
                        // favorite. The same flag goes to checkedStates, the button and
                        // applyFavoriteState, while favoriteIds stores the id as received, null
                        // included.
                        String favoriteId = (String) result;
                        String key = BrowseScreen.keyFor(item);
                        screen.checkedStates.put(key, !(favoriteId == null || j2.e_2.O(favoriteId)));
                        screen.favoriteIds.put(key, favoriteId);
                        screen.updateButtonState(button, !(favoriteId == null || j2.e_2.O(favoriteId)));
                        screen.applyFavoriteState(item, !(favoriteId == null || j2.e_2.O(favoriteId)), favoriteId);
                    }
                }
                return;
            }
        }
    }
}
