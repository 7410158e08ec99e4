/*
 * Builds the overlays shown after a sign-in and the email recovery form, and turns request errors
 * into user-facing text. On success, onLoginSuccess resets per-account data when the account key
 * changes, saves the token, session and profiles, and then shows either an email prompt overlay or
 * hands control to MainScreenActions. Recovery screens are put together by buildRecoveryForm from
 * the shared builders createOverlay, createContainer and createButton, which all draw on the
 * activity held in context. createOverlay first removes a view tagged email_recovery_overlay, so
 * overlays built through it replace one another rather than stack. The static helpers take the
 * instance as their first argument and cast its untyped fields back to LocalStore, ContentDatabase
 * and MainScreenActions, so those fields must hold those types.
 */
package app.ui.login;

import app.catalog.ContentDatabase;

import app.emoji.ViewHelpers;

import app.model.ApiClient;
import app.model.ApiException;
import app.model.CauseWrappingException;
import app.model.ProfileInfo;
import app.model.SessionData;

import app.prefs.LocalStore;

import app.ui.ActionClickListener;
import app.ui.CoroutineTask;
import app.ui.DispatchRunnable2;
import app.ui.FocusBackgroundListener2;
import app.ui.MainScreenActions;
import app.ui.UpdateTask;

import app.ui2.ActionClickListener3;
import app.ui2.ActivationTask2;
import app.ui2.BackgroundTaskRunner;
import app.ui2.ClickHandler;
import app.ui2.CountdownDetachListener;
import app.ui2.DeferredViewAction;
import app.ui2.EditorActionListener3;
import app.ui2.EmailSubmitCallback;
import app.ui2.FocusHighlightListener2;
import app.ui2.HomeScreenBuilder;
import app.ui2.NoOpFunction;
import app.ui2.RecoveryRequestFunction;
import app.ui2.ScreenCallback;
import app.ui2.StatusSetter;
import app.ui2.ViewUtils;




import functions.ActionSink;
import functions.Callback;
import functions.ClickCallback;



import ranges.IntInterval;

import runtime.BusyState;
import runtime.ConfirmDialogHolder;
import runtime.NullChecks;
import runtime.RateLimitHolder;

import strings.StringUtils;




import util.MathUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;
import com.renmetor.tv.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class AuthScreen {
    // Selects which of the merged roles this instance plays
    public final int variant;
    /**
     * Holds the MainActivity passed to the constructor; every view builder and every string lookup
     * here casts it back to the activity.
     */
    public final Object context;
    /**
     * Holds the LocalStore; onLoginSuccess and saveSession cast it back and write both through its
     * methods and directly to its SharedPreferences storage.
     */
    public Object store;
    /**
     * Holds the MainScreenActions that onLoginSuccess invokes when no email prompt is needed.
     */
    public Object extra;
    /**
     * Holds the ContentDatabase whose content tables onLoginSuccess empties when a different
     * account signs in.
     */
    public final Object tags;
    /**
     * Holds the ApiClient passed to the constructor.
     */
    public final Object url;

    /**
     * Runs the parameter checks on api, cache and store before any field is assigned, then stores
     * each dependency in its untyped field for the static helpers to cast back later.
     */
    public AuthScreen(MainActivity mainActivity, ApiClient apiClient, ContentDatabase contentDatabase, LocalStore localStore, MainScreenActions mainScreenActions) {
        this.variant = 2;
        NullChecks.checkParameter("api", apiClient);
        NullChecks.checkParameter("cache", contentDatabase);
        NullChecks.checkParameter("store", localStore);
        this.context = mainActivity;
        this.url = apiClient;
        this.tags = contentDatabase;
        this.store = localStore;
        this.extra = mainScreenActions;
    }

    /**
     * Picks the message to show for a failed request, in this order: a wrapped cause gives the
     * load-failed text, a server status gives the temporarily-unavailable text, then the
     * server-sent text, then the throwable's own message, and fallbackRes when nothing usable
     * remains. For example, an ApiException with status 404 and blank message, detail and
     * getMessage ends with context.getString(fallbackRes).
     */
    public static final String errorMessage(AuthScreen authScreen, Throwable error, int fallbackRes) {
        authScreen.getClass();
        // CauseWrappingException is tested before anything else, so it always gets the load-failed
        // text whatever its cause says.
        boolean wrapped = error instanceof CauseWrappingException;
        Context context = (MainActivity) authScreen.context;
        String string;
        if (wrapped) {
            string = context.getString(R.string.playback_load_failed);
            NullChecks.checkValue("getString(...)", string);
        } else {
            string = null;
            ApiException apiException;
            if (error instanceof ApiException) {
                apiException = (ApiException) error;
            } else {
                apiException = null;
            }
            // Only the upper bound of this interval is read below; the lower bound of 500 is
            // written out again in the test.
            IntInterval serverErrors = new IntInterval(500, 599, 1);
            Integer statusCode;
            if (apiException != null) {
                statusCode = apiException.statusCode;
            } else {
                statusCode = null;
            }
            if (statusCode != null) {
                int intValue = statusCode;
                // A status from 500 up to serverErrors.last returns at once, so any server-sent
                // message on such a response is never shown.
                if (500 <= intValue && intValue <= serverErrors.last) {
                    string = context.getString(R.string.playback_temporarily_unavailable);
                    NullChecks.checkValue("getString(...)", string);
                    return string;
                }
            }
            // For an ApiException the text is taken from the first non-blank of getErrorMessage,
            // getErrorDetail and getMessage; a null getMessage becomes an empty string so the
            // blank test below catches it.
            if (apiException != null) {
                string = apiException.getErrorMessage();
                if (StringUtils.isBlank(string)) {
                    string = apiException.getErrorDetail();
                }
                if (StringUtils.isBlank(string)) {
                    string = apiException.getMessage();
                    if (string == null) {
                        string = "";
                    }
                }
                // The code's value has no effect on the result, since every listed case falls
                // through to default and the same blank test.
                String code = apiException.getErrorCode();
                // Known and unknown server codes alike fall back to the given message when none was sent
                switch (code) {
                    case "INVALID_CREDENTIAL":
                    case "EMAIL_NOT_VERIFIED":
                    case "EMAIL_ALREADY_USED":
                    case "DEVICE_LIMIT_REACHED":
                    case "RATE_LIMITED":
                    case "INCATIVE_ACCONT":
                    case "BLOQUED_DEVICE":
                    case "PARENTAL_RESET_CODE_INVALID":
                    default:
                        if (StringUtils.isBlank(string)) {
                            string = context.getString(fallbackRes);
                            NullChecks.checkValue("getString(...)", string);
                        }
                        break;
                }
            } else {
                // For any other throwable a non-blank message is returned as it is; a null or
                // blank one skips to the fallback resource.
                String message = error.getMessage();
                if (message != null) {
                    if (!StringUtils.isBlank(message)) {
                        string = message;
                    }
                    if (string != null) {
                        return string;
                    }
                }
                string = context.getString(fallbackRes);
                NullChecks.checkValue("getString(...)", string);
            }
        }
        return string;
    }

    /** The name ScreenCallback (kind 3, after a device activation) calls; hands on to onLoginSuccess. */
    public static final void continueAfterActivation(AuthScreen authScreen, FrameLayout frameLayout, SessionData sessionData) {
        onLoginSuccess(authScreen, frameLayout, sessionData);
    }

    /**
     * Runs after a sign-in or, through continueAfterActivation, after a device activation. The
     * account key is the trimmed username; a blank key skips the whole account-switch block, and
     * the token and session are saved in every case.
     */
    public static final void onLoginSuccess(AuthScreen authScreen, FrameLayout frameLayout, SessionData sessionData) {
        LocalStore localStore = (LocalStore) authScreen.store;
        String username = sessionData.username;
        localStore.getClass();
        NullChecks.checkParameter("username", username);
        // Trimming makes "alice " and "alice" the same account, so a stray space does not count as
        // a switch and does not wipe data.
        String accountKey = StringUtils.trim(username).toString();
        if (!StringUtils.isBlank(accountKey)) {
            // A stored key that is blank is treated as no key at all, so the first sign-in on a
            // device only records the key and keeps all data.
            String previousKey = ((SharedPreferences) localStore.storage).getString("account_key", null);
            if (previousKey == null || StringUtils.isBlank(previousKey)) {
                previousKey = null;
            }
            // Nothing is reset when the same account signs in again; the reset below runs only
            // when a non-blank previous key differs from the new one.
            if (!NullChecks.areEqual(previousKey, accountKey)) {
                SharedPreferences sharedPreferences = (SharedPreferences) localStore.storage;
                if (previousKey != null && !StringUtils.isBlank(previousKey)) {
                    // Another account signed in: keep only device-wide settings and drop cached content
                    String fallbackDeviceId = sharedPreferences.getString("fallback_device_id", null);
                    // The version code, language and fallback device id are read before clear()
                    // because clear() erases them; reading them afterwards would return the
                    // defaults.
                    int versionCode = sharedPreferences.getInt("last_seen_version_code", 0);
                    String language = localStore.getAppLanguage();
                    // Two separate apply() calls are queued in order, so the cleared file is
                    // written first and then refilled with the kept keys and the new account key.
                    sharedPreferences.edit().clear().apply();
                    sharedPreferences.edit().putString("account_key", accountKey).putInt("last_seen_version_code", versionCode).putString("app_language", language).apply();
                    // The fallback device id is written back only if it was non-blank; otherwise
                    // the key stays absent after the clear.
                    if (fallbackDeviceId != null && !StringUtils.isBlank(fallbackDeviceId)) {
                        sharedPreferences.edit().putString("fallback_device_id", fallbackDeviceId).apply();
                    }
                    ContentDatabase contentDatabase = (ContentDatabase) authScreen.tags;
                    // Locking on the database object keeps this wipe from interleaving with other
                    // code that synchronizes on the same instance.
                    synchronized (contentDatabase) {
                        // When openOrRecreate returns false the tables are left alone, though the
                        // preferences and image cache are still cleared.
                        if (contentDatabase.openOrRecreate()) {
                            SQLiteDatabase writableDatabase = contentDatabase.getWritableDatabase();
                            NullChecks.checkValue("getWritableDatabase(...)", writableDatabase);
                            // All seven deletes share one transaction, so a failure midway leaves
                            // the content tables as they were instead of partly emptied.
                            writableDatabase.beginTransaction();
                            try {
                                writableDatabase.delete("live_streams", null, null);
                                writableDatabase.delete("live_categories", null, null);
                                writableDatabase.delete("catalog_items", null, null);
                                writableDatabase.delete("catalog_categories", null, null);
                                writableDatabase.delete("global_catalog_items", null, null);
                                writableDatabase.delete("global_catalog_state", null, null);
                                writableDatabase.delete("sync_state", null, null);
                                writableDatabase.setTransactionSuccessful();
                            } finally {
                                writableDatabase.endTransaction();
                            }
                        }
                    }
                    Context activity = (MainActivity) authScreen.context;
                    // Clears the in-memory image cache and then the on-disk files, so images
                    // cached for the previous account are not shown to the new one.
                    ViewUtils.imageCache.evictAll();
                    Context applicationContext = activity.getApplicationContext();
                    NullChecks.checkValue("getApplicationContext(...)", applicationContext);
                    File[] listFiles = ViewUtils.getImageCacheDir(applicationContext).listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            // Only plain files in the cache directory are deleted; subdirectories
                            // and their contents stay.
                            if (file.isFile()) {
                                file.delete();
                            }
                        }
                    }
                } else {
                    // First sign-in on this device: the key is recorded without clearing anything.
                    sharedPreferences.edit().putString("account_key", accountKey).apply();
                }
            }
        }
        // Performs the same token, session, profile and active-profile writes as saveSession,
        // after any account reset so they are not wiped by clear().
        LocalStore localStore2 = (LocalStore) authScreen.store;
        String token = sessionData.token;
        ((SharedPreferences) localStore2.storage).edit().putString("token", token).apply();
        ((LocalStore) authScreen.store).saveSession(sessionData);
        if (!sessionData.profiles.isEmpty()) {
            ((LocalStore) authScreen.store).saveProfiles(sessionData.profiles);
        }
        ProfileInfo profileInfo = sessionData.activeProfile;
        if (profileInfo != null) {
            ((LocalStore) authScreen.store).saveActiveProfile(profileInfo);
        }
        // The email prompt is shown only for an unverified email that the session either suggests
        // setting up or has left blank; a verified email always goes straight to
        // MainScreenActions.
        if (!sessionData.emailVerified && (sessionData.emailSetupSuggested || StringUtils.isBlank(sessionData.email))) {
            // This runner serves as the skip action and is also handed to the send task, which
            // receives the same frame so it can act on the overlay.
            BackgroundTaskRunner runner = new BackgroundTaskRunner(1, authScreen);
            MainActivity mainActivity = (MainActivity) authScreen.context;
            String title = mainActivity.getString(R.string.login_email_recovery_title);
            String message = ViewHelpers.getStringResource(title, "getString(...)", mainActivity, R.string.login_verification_prompt, "getString(...)");
            String sendLabel = mainActivity.getString(R.string.login_recovery_send_email);
            String skipLabel = ViewHelpers.getStringResource(sendLabel, "getString(...)", mainActivity, R.string.login_skip, "getString(...)");
            CoroutineTask sendTask = new CoroutineTask(authScreen, frameLayout, runner, 5);
            // createOverlay removes any existing recovery overlay first, so this prompt replaces
            // an open form instead of stacking on it.
            ViewGroup layout = authScreen.createOverlay(frameLayout);
            ViewGroup createContainer = authScreen.createContainer();
            TextView button = authScreen.createButton(sendLabel, true);
            button.setId(View.generateViewId());
            View skipButton = authScreen.createButton(skipLabel, false);
            skipButton.setId(View.generateViewId());
            // Each button names itself for the directions that lead out of the dialog, so D-pad
            // focus can move only between send and skip while the overlay is up.
            button.setNextFocusUpId(button.getId());
            button.setNextFocusDownId(skipButton.getId());
            button.setNextFocusLeftId(button.getId());
            button.setNextFocusRightId(button.getId());
            skipButton.setNextFocusUpId(button.getId());
            skipButton.setNextFocusDownId(skipButton.getId());
            skipButton.setNextFocusLeftId(skipButton.getId());
            skipButton.setNextFocusRightId(skipButton.getId());
            // Send runs sendTask and skip runs the runner; both ClickHandlers get the root frame,
            // and the trailing number selects how each one handles the click.
            button.setOnClickListener(new ClickHandler(authScreen, frameLayout, sendTask, 1));
            skipButton.setOnClickListener(new ClickHandler(authScreen, frameLayout, runner, 2));
            createContainer.addView(ViewUtils.createTextView((MainActivity) authScreen.context, title, 22.0f, -1, true, 17));
            int rgb = Color.rgb(188, 198, 214);
            TextView messageView = ViewUtils.createTextView((MainActivity) authScreen.context, message, 14.0f, rgb, true, 17);
            messageView.setMaxLines(4);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(330, mainActivity), -2);
            ViewUtils.applyMargins(layoutParams2, 0, ViewUtils.dpToPx(12, mainActivity), 0, ViewUtils.dpToPx(18, mainActivity), 5);
            createContainer.addView(messageView, layoutParams2);
            createContainer.addView(button, new LinearLayout.LayoutParams(ViewUtils.dpToPx(220, mainActivity), ViewUtils.dpToPx(42, mainActivity)));
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(180, mainActivity), ViewUtils.dpToPx(38, mainActivity));
            ViewUtils.applyMargins(layoutParams3, 0, ViewUtils.dpToPx(10, mainActivity), 0, 0, 13);
            createContainer.addView(skipButton, layoutParams3);
            layout.addView(createContainer, new FrameLayout.LayoutParams(-2, -2, 17));
            frameLayout.addView(layout);
            // Posting to the send button defers the action until the overlay has been added to the
            // frame on the line above.
            button.post(new DeferredViewAction(button, 0));
        } else {
            ((MainScreenActions) authScreen.extra).invoke();
        }
    }

    /**
     * Splits the milliseconds into whole minutes and seconds and formats them after the label, for
     * example 125000 ms as "label 02:05". Minutes are not capped, so 3725000 ms gives "label
     * 62:05".
     */
    public static final String formatTime(AuthScreen authScreen, String label, long millis) {
        authScreen.getClass();
        // The division truncates toward zero before MathUtils.atLeast is applied with a bound of
        // 0; the Locale.US format keeps the digits in ASCII whatever the device language.
        long seconds = MathUtils.atLeast(millis / 1000L, 0L);
        return String.format(Locale.US, "%s %02d:%02d", Arrays.copyOf(new Object[]{label, Long.valueOf(seconds / 60L), Long.valueOf(seconds % 60L)}, 3));
    }

    /**
     * Writes the token straight to the preferences and then hands the session to LocalStore.
     * Profiles are saved only when the list is non-empty, and the active profile only when it is
     * non-null, so earlier stored values are kept in those cases.
     */
    public static final void saveSession(AuthScreen authScreen, SessionData sessionData) {
        LocalStore localStore = (LocalStore) authScreen.store;
        ((SharedPreferences) localStore.storage).edit().putString("token", sessionData.token).apply();
        localStore.saveSession(sessionData);
        List list = sessionData.profiles;
        if (!list.isEmpty()) {
            localStore.saveProfiles(list);
        }
        ProfileInfo profileInfo = sessionData.activeProfile;
        if (profileInfo != null) {
            localStore.saveActiveProfile(profileInfo);
        }
    }

    /**
     * Handles one press of submit on the email form. It returns without doing anything while
     * busyState.k is set or the current time is earlier than rateLimitHolder.k, so repeated
     * presses during a request or a wait start no second request.
     */
    public static final void submitEmail(AuthScreen authScreen, EditText editText, FrameLayout submitButton, FrameLayout overlay, ProgressBar progressBar, TextView errorView, TextView submitLabel, TextView infoView, c2.k_2 busyState, c2.m_2 rateLimitHolder) {
        if (busyState.k || System.currentTimeMillis() < rateLimitHolder.k) {
            return;
        }
        // Trimming first means an input of only spaces counts as blank and shows the
        // required-email error.
        String email = StringUtils.trim(editText.getText().toString()).toString();
        boolean blank = StringUtils.isBlank(email);
        MainActivity mainActivity = (MainActivity) authScreen.context;
        // A blank email shows the error, moves focus back to the field and leaves the button
        // enabled, without touching busyState.
        if (blank) {
            errorView.setText(mainActivity.getString(R.string.login_recovery_toast_email_required));
            errorView.setVisibility(0);
            editText.requestFocus();
            return;
        }
        ViewUtils.hideKeyboard(mainActivity, editText);
        submitButton.setEnabled(false);
        submitButton.setFocusable(false);
        submitButton.clearFocus();
        // The label is hidden and the progress bar shown in its place, and the error goes
        // invisible rather than gone so the layout does not shift.
        submitLabel.setVisibility(8);
        progressBar.setVisibility(0);
        errorView.setVisibility(4);
        // busyState.k is set before the task launches, so a second press that lands before the
        // task starts is already rejected by the guard above.
        busyState.k = true;
        // All the views and both state holders go to ActivationTask2, which receives everything
        // needed to restore the button, show errors and update rateLimitHolder when the request
        // ends.
        MathUtils.launch(null, new ActivationTask2(authScreen, email, progressBar, submitLabel, submitButton, busyState, overlay, errorView, rateLimitHolder, infoView, editText), 31);
    }

    /**
     * findViewWithTag returns just one match, so a single tagged overlay is removed per call; a
     * missing one is ignored.
     */
    public static void removeRecoveryOverlay(FrameLayout frameLayout) {
        View findViewWithTag = frameLayout.findViewWithTag("email_recovery_overlay");
        if (findViewWithTag != null) {
            frameLayout.removeView(findViewWithTag);
        }
    }

    /**
     * Each bit of mask swaps one argument for its default: 128 gives a no-op onDone, 256 drops
     * screenCallback, 512 gives a no-op onBack and 1024 drops homeScreenBuilder. For example, a
     * mask of 384 keeps callback2 and homeScreenBuilder but no-ops onDone and drops
     * screenCallback.
     */
    public static void showRecoveryScreen(AuthScreen authScreen, FrameLayout frameLayout, String title, String subtitle, String extraText, kotlin.jvm.functions.Function1 actionSink, kotlin.jvm.functions.Function2 clickCallback, String cancelAction, BackgroundTaskRunner callback, ScreenCallback screenCallback, BackgroundTaskRunner callback2, HomeScreenBuilder homeScreenBuilder, int mask) {
        kotlin.jvm.functions.Function0 onDone;
        if ((mask & 128) != 0) {
            onDone = NoOpFunction.noOp0;
        } else {
            onDone = callback;
        }
        ScreenCallback onCancelCallback = (mask & 256) != 0 ? null : screenCallback;
        kotlin.jvm.functions.Function0 onBack;
        if ((mask & 512) != 0) {
            onBack = NoOpFunction.noOp1;
        } else {
            onBack = callback2;
        }
        HomeScreenBuilder screenBuilder = (mask & 1024) != 0 ? null : homeScreenBuilder;
        // A fresh holder is made on every call and given an empty string before being passed to
        // EmailSubmitCallback, so nothing carries over from an earlier recovery screen.
        c2.n_2 confirmDialogHolder = new c2.n_2(false);
        confirmDialogHolder.l = "";
        BusyState busyState = new BusyState();
        String string = ((MainActivity) authScreen.context).getString(R.string.forgot_password);
        NullChecks.checkValue("getString(...)", string);
        // Mask 3904 sets bits 64, 256, 512 and 2048, so buildRecoveryForm puts no length limit on
        // the email field and adds no footer button, cooldown label or resend action; the null
        // arguments given for those are discarded anyway.
        buildRecoveryForm(authScreen, frameLayout, title, subtitle, "client@example.com", 33, string, onBack, null, null, null, new EmailSubmitCallback(busyState, authScreen, title, actionSink, confirmDialogHolder, cancelAction, frameLayout, extraText, clickCallback, onDone, onCancelCallback, onBack, screenBuilder), 3904);
    }

    /**
     * Builds the form overlay: accent bar, badge, title, subtitle, optional cooldown label, input
     * field, error label, primary and back buttons, and an optional footer button. Bits of mask
     * reset arguments: 64 drops the six-character limit, 256 the footer, 512 the cooldown text and
     * 2048 the resend action.
     */
    public static void buildRecoveryForm(AuthScreen authScreen, FrameLayout frameLayout, String title, String subtitle, String hint, int inputType, String submitLabel, kotlin.jvm.functions.Function0 onBack, String footerLabel, String cooldownText, kotlin.jvm.functions.Function2 resendCodeAction, kotlin.jvm.functions.Function2 onSubmit, int mask) {
        // Without bit 64 the field gets a LengthFilter of 6, so a caller that wants free-length
        // input such as an email must set that bit.
        Integer num = 6;
        if ((mask & 64) != 0) {
            num = null;
        }
        String footerText;
        if ((mask & 256) != 0) {
            footerText = null;
        } else {
            footerText = footerLabel;
        }
        String cooldown = (mask & 512) != 0 ? null : cooldownText;
        kotlin.jvm.functions.Function2 resendAction = (mask & 2048) != 0 ? null : resendCodeAction;
        FrameLayout mainLayout = authScreen.createOverlay(frameLayout);
        ViewGroup container = authScreen.createContainer();
        // The function held in countdownJob starts as a no-op and is replaced by an UpdateTask
        // only when cooldown text is given; it is invoked once at the end, so forms without a
        // cooldown run the no-op.
        c2.n_2 countdownState = new c2.n_2(false);
        c2.n_2 countdownJob = new c2.n_2(false);
        countdownJob.l = NoOpFunction.noOp2;
        MainActivity context = (MainActivity) authScreen.context;
        EditText field = new EditText(context);
        field.setId(View.generateViewId());
        field.setHint(hint);
        field.setHintTextColor(Color.rgb(135, 146, 164));
        field.setTextColor(-1);
        field.setTextSize(16.0f);
        field.setTypeface(Typeface.DEFAULT_BOLD);
        field.setInputType(inputType);
        field.setImeOptions(268435462);
        field.setSingleLine(true);
        field.setPadding(ViewUtils.dpToPx(18, context), 0, ViewUtils.dpToPx(18, context), 0);
        field.setBackground(authScreen.createInputBackground(false));
        // Applied with setFilters, the filter cuts off input past the limit as it is typed, for
        // example the seventh character when the limit is 6.
        if (num != null) {
            int intValue = num.intValue();
            field.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(intValue)});
        }
        field.setOnFocusChangeListener(new FocusHighlightListener2(authScreen, field, 1));
        // The error label starts gone and is shown later through setMessage, which makes it
        // visible and colours it.
        TextView label = ViewUtils.createTextView(context, "", 13.0f, Color.rgb(255, 91, 107), true, 17);
        label.setVisibility(8);
        label.setMaxLines(2);
        View primaryButton = authScreen.createButton(submitLabel, true);
        primaryButton.setId(View.generateViewId());
        String string = context.getString(R.string.permissions_back);
        NullChecks.checkValue("getString(...)", string);
        View secondaryButton = authScreen.createButton(string, false);
        secondaryButton.setId(View.generateViewId());
        View footerAction;
        // The footer button exists only when footer text survived the mask, and every later step
        // that uses it checks for null first.
        if (footerText != null) {
            footerAction = authScreen.createButton(footerText, false);
            footerAction.setId(View.generateViewId());
        } else {
            footerAction = null;
        }
        // The button click and the keyboard action set further down both pass the same field,
        // onSubmit and error label, so the two submit paths behave the same.
        primaryButton.setOnClickListener(new ActionClickListener(field, authScreen, onSubmit, label));
        // Back runs onBack through a ClickHandler given the root frame; the no-op default from bit
        // 512 still lets the handler act on the frame.
        secondaryButton.setOnClickListener(new ClickHandler(authScreen, frameLayout, onBack, 0));
        if (footerAction != null) {
            // The footer click gets the resend action together with countdownJob, so the handler
            // can reach the countdown that the form started.
            footerAction.setOnClickListener(new ActionClickListener3(resendAction, countdownJob, label, 0));
        }
        // The field and each button name themselves for directions that leave the dialog, so D-pad
        // focus stays inside the overlay; down from the buttons reaches the footer only when it
        // exists.
        field.setNextFocusUpId(field.getId());
        field.setNextFocusDownId(primaryButton.getId());
        field.setNextFocusLeftId(field.getId());
        field.setNextFocusRightId(field.getId());
        primaryButton.setNextFocusUpId(field.getId());
        primaryButton.setNextFocusDownId(footerAction != null ? footerAction.getId() : primaryButton.getId());
        primaryButton.setNextFocusLeftId(primaryButton.getId());
        primaryButton.setNextFocusRightId(secondaryButton.getId());
        secondaryButton.setNextFocusUpId(field.getId());
        secondaryButton.setNextFocusDownId(footerAction != null ? footerAction.getId() : secondaryButton.getId());
        secondaryButton.setNextFocusLeftId(primaryButton.getId());
        secondaryButton.setNextFocusRightId(secondaryButton.getId());
        if (footerAction != null) {
            footerAction.setNextFocusUpId(primaryButton.getId());
            footerAction.setNextFocusDownId(footerAction.getId());
            footerAction.setNextFocusLeftId(footerAction.getId());
            footerAction.setNextFocusRightId(footerAction.getId());
        }
        field.setOnEditorActionListener(new EditorActionListener3(field, authScreen, onSubmit, label));
        View view = new View(context);
        view.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.rgb(255, 74, 101), Color.rgb(214, 23, 55)}, ViewUtils.dpToPx(999, context), null, 1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(54, context), ViewUtils.dpToPx(4, context));
        ViewUtils.applyMargins(params, 0, 0, 0, ViewUtils.dpToPx(13, context), 7);
        container.addView(view, params);
        String string2 = context.getString(R.string.main_catalog_action_login);
        NullChecks.checkValue("getString(...)", string2);
        TextView badge = ViewUtils.createTextView(context, string2, 10.0f, Color.rgb(255, 91, 116), true, 17);
        badge.setLetterSpacing(0.14f);
        badge.setIncludeFontPadding(false);
        container.addView(badge);
        TextView titleView = ViewUtils.createTextView(context, title, 23.0f, -1, true, 17);
        titleView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
        ViewUtils.applyMargins(params2, 0, ViewUtils.dpToPx(6, context), 0, 0, 13);
        container.addView(titleView, params2);
        TextView subtitleView = ViewUtils.createTextView(context, subtitle, 13.0f, Color.rgb(188, 198, 214), true, 17);
        subtitleView.setMaxLines(3);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -2);
        // The subtitle's bottom margin shrinks from 14 dp to 6 dp when a cooldown label follows,
        // since that label adds its own 12 dp margin below.
        ViewUtils.applyMargins(params3, 0, ViewUtils.dpToPx(10, context), 0, ViewUtils.dpToPx(cooldown == null ? 14 : 6, context), 5);
        container.addView(subtitleView, params3);
        if (cooldown != null) {
            TextView cooldownLabel = ViewUtils.createTextView(context, "", 12.0f, Color.rgb(255, 196, 96), true, 17);
            // The UpdateTask gets countdownState, the empty cooldown label and the cooldown text,
            // so the label has no text until the task fills it.
            countdownJob.l = new UpdateTask(countdownState, authScreen, cooldownLabel, cooldown, 4);
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(params4, 0, 0, 0, ViewUtils.dpToPx(12, context), 7);
            container.addView(cooldownLabel, params4);
        }
        container.addView(field, new LinearLayout.LayoutParams(ViewUtils.dpToPx(310, context), ViewUtils.dpToPx(46, context)));
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(310, context), ViewUtils.dpToPx(38, context));
        ViewUtils.applyMargins(params5, 0, ViewUtils.dpToPx(10, context), 0, 0, 13);
        container.addView(label, params5);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(17);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(148, context), ViewUtils.dpToPx(40, context));
        ViewUtils.applyMargins(params6, 0, 0, ViewUtils.dpToPx(10, context), 0, 11);
        linearLayout.addView(primaryButton, params6);
        linearLayout.addView(secondaryButton, new LinearLayout.LayoutParams(ViewUtils.dpToPx(124, context), ViewUtils.dpToPx(40, context)));
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(-2, -2);
        ViewUtils.applyMargins(params7, 0, ViewUtils.dpToPx(6, context), 0, 0, 13);
        container.addView(linearLayout, params7);
        if (footerAction != null) {
            LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(ViewUtils.dpToPx(180, context), ViewUtils.dpToPx(38, context));
            ViewUtils.applyMargins(params8, 0, ViewUtils.dpToPx(10, context), 0, 0, 13);
            container.addView(footerAction, params8);
        }
        mainLayout.addView(container, new FrameLayout.LayoutParams(-2, -2, 17));
        // countdownState is registered with a detach listener before the overlay is attached, so
        // it is in place before the countdown starts below.
        mainLayout.addOnAttachStateChangeListener(new CountdownDetachListener(countdownState));
        // The overlay is added before the countdown function is invoked and before focus work is
        // posted, so both act on views already in the frame.
        frameLayout.addView(mainLayout);
        ((kotlin.jvm.functions.Function0) countdownJob.l).invoke();
        // Posting to the field defers the DispatchRunnable2 until after the overlay has been added
        // to the frame.
        field.post(new DispatchRunnable2(10, field, authScreen));
    }

    /**
     * Colours the text green for success and red otherwise and always makes it visible, so a label
     * that started hidden appears on its first message.
     */
    public static final void setMessage(TextView textView, String message, boolean success) {
        textView.setText(message);
        textView.setTextColor(success ? Color.rgb(145, 236, 185) : Color.rgb(255, 91, 107));
        textView.setVisibility(0);
    }

    /**
     * Reads and trims the field, and on a blank value shows the invalid-email message in red and
     * refocuses the field. Otherwise it hides the keyboard and passes the email with a
     * StatusSetter bound to the error label, through which the callback receives that label.
     */
    public static final void submitRecovery(EditText editText, AuthScreen authScreen, kotlin.jvm.functions.Function2 clickCallback, TextView textView) {
        String email = StringUtils.trim(editText.getText().toString()).toString();
        boolean blank = StringUtils.isBlank(email);
        MainActivity mainActivity = (MainActivity) authScreen.context;
        if (blank) {
            String string = mainActivity.getString(R.string.login_recovery_toast_email_invalid);
            NullChecks.checkValue("getString(...)", string);
            setMessage(textView, string, false);
            editText.requestFocus();
            return;
        }
        ViewUtils.hideKeyboard(mainActivity, editText);
        clickCallback.invoke(email, new StatusSetter(textView, 1));
    }

    /**
     * Focused state uses a light pair of colours with a white border, unfocused a red pair with a
     * pink border; the final argument also differs between the two.
     */
    public GradientDrawable createButtonBackground(boolean focused) {
        MainActivity mainActivity = (MainActivity) this.context;
        return ViewUtils.createGradientDrawable(focused ? new int[]{-1, Color.rgb(255, 218, 226)} : new int[]{Color.rgb(255, 65, 91), Color.rgb(214, 23, 55)}, ViewUtils.dpToPx(14, mainActivity), focused ? -1 : Color.rgb(255, 91, 115), focused ? 2 : 1);
    }

    /**
     * Same pattern as the button background but with a dark grey pair and a translucent white
     * border when unfocused.
     */
    public GradientDrawable createCardBackground(boolean focused) {
        MainActivity mainActivity = (MainActivity) this.context;
        return ViewUtils.createGradientDrawable(focused ? new int[]{-1, Color.rgb(235, 238, 244)} : new int[]{Color.rgb(40, 41, 47), Color.rgb(17, 18, 23)}, ViewUtils.dpToPx(14, mainActivity), focused ? -1 : Color.argb(82, 255, 255, 255), focused ? 2 : 1);
    }

    /**
     * The focused input keeps a near-black fill and shows a red border; unfocused it uses a
     * lighter dark pair with a translucent white border. buildRecoveryForm starts the field with
     * the unfocused form.
     */
    public GradientDrawable createInputBackground(boolean focused) {
        MainActivity mainActivity = (MainActivity) this.context;
        return ViewUtils.createGradientDrawable(focused ? new int[]{Color.rgb(8, 9, 13), Color.rgb(18, 8, 13)} : new int[]{Color.rgb(28, 29, 34), Color.rgb(11, 12, 16)}, ViewUtils.dpToPx(14, mainActivity), focused ? Color.rgb(255, 72, 101) : Color.argb(76, 255, 255, 255), focused ? 2 : 1);
    }

    /**
     * Every overlay built here carries the same tag, which is what removeRecoveryOverlay looks
     * for.
     */
    public FrameLayout createOverlay(FrameLayout container) {
        removeRecoveryOverlay(container);
        MainActivity mainActivity = (MainActivity) this.context;
        FrameLayout frameLayout = new FrameLayout(mainActivity);
        frameLayout.setTag("email_recovery_overlay");
        frameLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(238, 2, 3, 6), Color.argb(232, 20, 5, 12), Color.argb(240, 2, 3, 6)}, 0.0f, null, 1));
        // Making the full-screen overlay focusable and clickable lets it take touches and focus
        // itself, so views beneath it do not receive clicks.
        frameLayout.setFocusable(true);
        frameLayout.setClickable(true);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return frameLayout;
    }

    /**
     * Returns the vertical card that holds a form's content, padded 28 dp at the sides and 24 dp
     * at the top and bottom.
     */
    public LinearLayout createContainer() {
        MainActivity mainActivity = (MainActivity) this.context;
        LinearLayout linearLayout = new LinearLayout(mainActivity);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.setPadding(ViewUtils.dpToPx(28, mainActivity), ViewUtils.dpToPx(24, mainActivity), ViewUtils.dpToPx(28, mainActivity), ViewUtils.dpToPx(24, mainActivity));
        linearLayout.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(252, 40, 41, 47), Color.argb(252, 15, 16, 21), Color.argb(252, 4, 5, 8)}, ViewUtils.dpToPx(26, mainActivity), Color.argb(108, 255, 255, 255), 1));
        // Elevation and translationZ both add 48 dp, raising the card along the Z axis above other
        // children of the overlay.
        linearLayout.setElevation(ViewUtils.dpToPx(48, mainActivity));
        linearLayout.setTranslationZ(ViewUtils.dpToPx(48, mainActivity));
        return linearLayout;
    }

    /**
     * Chooses one of four drawables from the two flags; primary and focused gets a white border,
     * and a focused secondary button turns light with a white border.
     */
    public GradientDrawable createButtonDrawable(boolean primary, boolean focused) {
        Integer white = -1;
        MainActivity mainActivity = (MainActivity) this.context;
        if (primary && focused) {
            return ViewUtils.createGradientDrawable(new int[]{Color.rgb(255, 91, 116), Color.rgb(224, 28, 60)}, ViewUtils.dpToPx(14, mainActivity), white, 2);
        } else if (primary) {
            return ViewUtils.createGradientDrawable(new int[]{Color.rgb(255, 59, 88), Color.rgb(210, 20, 51)}, ViewUtils.dpToPx(14, mainActivity), Integer.valueOf(Color.rgb(255, 91, 116)), 1);
        } else if (focused) {
            return ViewUtils.createGradientDrawable(new int[]{-1, Color.rgb(235, 238, 244)}, ViewUtils.dpToPx(14, mainActivity), white, 2);
        } else {
            return ViewUtils.createGradientDrawable(new int[]{Color.rgb(42, 43, 49), Color.rgb(18, 19, 24)}, ViewUtils.dpToPx(14, mainActivity), Integer.valueOf(Color.argb(78, 255, 255, 255)), 1);
        }
    }

    /**
     * Every button starts in its unfocused drawable; the focus listener receives primary and this
     * instance for use when focus changes.
     */
    public TextView createButton(String text, boolean primary) {
        TextView button = new TextView((MainActivity) this.context);
        button.setText(text);
        button.setTextSize(14.0f);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(17);
        button.setTextColor(-1);
        button.setFocusable(true);
        button.setClickable(true);
        button.setBackground(createButtonDrawable(primary, false));
        button.setOnFocusChangeListener(new FocusBackgroundListener2(primary, this));
        return button;
    }
}
