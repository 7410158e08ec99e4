/*
 * Runs one background job against the API for the main activity, picked by the integer mode given
 * to the constructor, and hands the results back through runOnUiThread. Modes 0 and 1 fetch
 * profiles. Mode 2 resets the settings on the server, mode 3 and the default branch fetch
 * settings, mode 4 sends a heartbeat, and mode 5 chains the account, heartbeat, settings and
 * profile lookups. Each API result is a plain Object that holds either a value or a kotlin
 * Result.Failure, and it is tested with instanceof before any cast. Settings from the server are
 * copied field by field into activity.store before any UI runnable is posted.
 */
package app.ui;

import app.model.ApiClient;
import app.model.ApiException;
import app.model.CurrentProfile;
import app.model.DeviceSettings;

import com.renmetor.tv.MainActivity;

import org.json.JSONObject;

import b2.Function0;
import c2.Lambda;
import kotlin.Result.Failure;
import N1.Result;
import kotlin.Unit;

/**
 * invoke calls the API synchronously and reaches the UI only through runOnUiThread, so an instance
 * can run on a background thread.
 */
public final class ApiTask extends Lambda implements Function0 {
    public final MainActivity activity;
    /**
     * Selects the branch in invoke; any value other than 0 to 5 takes the default branch, which
     * only refreshes the stored settings and posts nothing.
     */
    public final int mode;
    /**
     * Passed unchanged to every API call, and to the heartbeat task that mode 5 starts.
     */
    public final String token;

    /**
     * The arguments come in the order activity, token, mode; a caller that swaps token and mode
     * will not compile, but passing the wrong int silently runs another job.
     */
    public ApiTask(MainActivity activity, String token, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
        this.token = token;
    }

    /**
     * Returns Unit.INSTANCE after the selected branch finishes; any Throwable, checked or not,
     * leaves through sneakyThrow without being wrapped.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                // Modes 0 and 1 make the same fetch and differ only in the first argument given to
                // MainResultTask (1 or 2).
                case 0: {
                    MainActivity activity = this.activity;
                    // A Failure is passed on to MainResultTask unchecked, so that runnable
                    // receives both successes and errors.
                    Object profiles = activity.callbacks.fetchProfiles(this.token);
                    activity.runOnUiThread(new MainResultTask(1, activity, profiles));
                    break;
                }
                case 1: {
                    MainActivity activity = this.activity;
                    Object profiles = activity.callbacks.fetchProfiles(this.token);
                    activity.runOnUiThread(new MainResultTask(2, activity, profiles));
                    break;
                }
                case 2: {
                    MainActivity activity = this.activity;
                    ApiClient client = activity.callbacks;
                    // Sends an empty JSON body; the result is a JSONObject on success or a
                    // Failure.
                    Object result = client.executeRequest("/api/settings/reset/", "POST", this.token, new JSONObject());
                    // Parsing runs only on success, so a request Failure passes straight through
                    // and the one check below covers both request errors and the parse result.
                    if (!(result instanceof Failure)) {
                        result = ApiClient.parseDeviceSettings((JSONObject) result);
                    }
                    if (!(result instanceof Failure)) {
                        DeviceSettings settings = (DeviceSettings) result;
                        activity.store.setDeviceBufferSizeSeconds(settings.bufferSize);
                        activity.store.setPlayerEngine(settings.playerEngine);
                        activity.store.setHardwareAccelerationEnabled(settings.hardwareAcceleration);
                        activity.store.setBackgroundAudioEnabled(settings.backgroundAudioEnabled);
                        activity.store.setBackgroundMusicEnabled(settings.backgroundMusicEnabled);
                        activity.store.setBackgroundAudiobookEnabled(settings.backgroundAudiobookEnabled);
                        activity.store.setShowMediaNotification(settings.showMediaNotification);
                        activity.store.setLiveOutputFormat(settings.liveOutputFormat);
                        activity.store.setShowChannelLogo(settings.showChannelLogo);
                        activity.store.setShowChannelNumber(settings.showChannelNumber);
                        activity.store.setAppLanguage(settings.language);
                        // The last constructor argument differs by caller: 0 after a reset, 1
                        // after a plain fetch, 3 after a language change in mode 5.
                        activity.runOnUiThread(new SettingsUpdateRunnable(activity, settings, 0));
                    }
                    if (Result.a(result) != null) {
                        activity.runOnUiThread(new ActivityTask(activity, 2));
                    }
                    break;
                }
                case 3: {
                    MainActivity activity = this.activity;
                    // Same as mode 2 without the reset request: the settings are read, stored and
                    // then announced with code 1.
                    Object result = activity.callbacks.fetchSettings(this.token);
                    if (!(result instanceof Failure)) {
                        DeviceSettings settings = (DeviceSettings) result;
                        activity.store.setDeviceBufferSizeSeconds(settings.bufferSize);
                        activity.store.setPlayerEngine(settings.playerEngine);
                        activity.store.setHardwareAccelerationEnabled(settings.hardwareAcceleration);
                        activity.store.setBackgroundAudioEnabled(settings.backgroundAudioEnabled);
                        activity.store.setBackgroundMusicEnabled(settings.backgroundMusicEnabled);
                        activity.store.setBackgroundAudiobookEnabled(settings.backgroundAudiobookEnabled);
                        activity.store.setShowMediaNotification(settings.showMediaNotification);
                        activity.store.setLiveOutputFormat(settings.liveOutputFormat);
                        activity.store.setShowChannelLogo(settings.showChannelLogo);
                        activity.store.setShowChannelNumber(settings.showChannelNumber);
                        activity.store.setAppLanguage(settings.language);
                        activity.runOnUiThread(new SettingsUpdateRunnable(activity, settings, 1));
                    }
                    if (Result.a(result) != null) {
                        activity.runOnUiThread(new ActivityTask(activity, 3));
                    }
                    break;
                }
                case 4: {
                    ApiClient client = this.activity.callbacks;
                    // JSONObject.put declares the checked JSONException; if it is thrown, it
                    // reaches the caller through the catch and sneakyThrow.
                    String token = this.token;
                    // Device heartbeat; the response is not used
                    client.executeRequest("/api/accounts/device/heartbeat/", "POST", token,
                            new JSONObject().put("app_version", client.getAppVersionName()).put("app_version_code", client.getAppVersionCode()));
                    break;
                }
                case 5: {
                    // activity.cancelled is checked again before the profile fetch and before the
                    // profile-list fallback, so a cancellation during a slow call skips the later
                    // steps.
                    Object account = this.activity.callbacks.fetchAccount(this.token);
                    if (!this.activity.cancelled) {
                        Throwable error = Result.a(account);
                        // Only an ApiException supplies an error code; a success or any other
                        // error gives "", so for example a network IOException still lets the
                        // refresh go on.
                        ApiException apiException = error instanceof ApiException ? (ApiException) error : null;
                        String errorCode = apiException != null ? apiException.getErrorCode() : null;
                        if (errorCode == null) {
                            errorCode = "";
                        }
                        // An invalid session or a replaced device stops the refresh
                        if (!errorCode.equals("SESSION_INVALID") && !errorCode.equals("DEVICE_REPLACED")) {
                            if (!(account instanceof Failure)) {
                                // The heartbeat is queued as a new mode-4 ApiTask only after a
                                // successful account fetch; a non-stopping error skips it but
                                // still runs the steps below.
                                a.a_2.B(null, new ApiTask(this.activity, this.token, 4), 31);
                            }
                            Object settingsResult = this.activity.callbacks.fetchSettings(this.token);
                            MainActivity activity = this.activity;
                            if (!(settingsResult instanceof Failure)) {
                                DeviceSettings settings = (DeviceSettings) settingsResult;
                                // The comparison must come before setAppLanguage overwrites the
                                // stored value; for example, stored "en" and server "de" give
                                // false, so the code-3 update is posted.
                                boolean languageUnchanged = activity.store.getAppLanguage().equals(settings.language);
                                activity.store.setAppLanguage(settings.language);
                                activity.store.setDeviceBufferSizeSeconds(settings.bufferSize);
                                activity.store.setPlayerEngine(settings.playerEngine);
                                activity.store.setHardwareAccelerationEnabled(settings.hardwareAcceleration);
                                activity.store.setBackgroundAudioEnabled(settings.backgroundAudioEnabled);
                                activity.store.setBackgroundMusicEnabled(settings.backgroundMusicEnabled);
                                activity.store.setBackgroundAudiobookEnabled(settings.backgroundAudiobookEnabled);
                                activity.store.setShowMediaNotification(settings.showMediaNotification);
                                activity.store.setLiveOutputFormat(settings.liveOutputFormat);
                                activity.store.setShowChannelLogo(settings.showChannelLogo);
                                activity.store.setShowChannelNumber(settings.showChannelNumber);
                                if (!languageUnchanged) {
                                    activity.runOnUiThread(new SettingsUpdateRunnable(activity, settings, 3));
                                }
                            }
                            if (!this.activity.cancelled) {
                                Object profileResult = this.activity.callbacks.fetchCurrentProfile(this.token);
                                MainActivity current = this.activity;
                                CurrentProfile currentProfile;
                                // A profile is dispatched directly only when the fetch succeeded,
                                // hasProfile is true and profile is non-null; in every other case,
                                // unless cancelled meanwhile, the profile list is fetched instead.
                                if (!(profileResult instanceof Failure)
                                        && (currentProfile = (CurrentProfile) profileResult).hasProfile
                                        && currentProfile.profile != null) {
                                    current.runOnUiThread(new DispatchRunnable2(4, current, currentProfile));
                                } else if (!current.cancelled) {
                                    Object profiles = this.activity.callbacks.fetchProfiles(this.token);
                                    MainActivity target = this.activity;
                                    // Uses the two-argument MainResultTask constructor, unlike
                                    // modes 0 and 1.
                                    target.runOnUiThread(new MainResultTask(target, profiles));
                                }
                            }
                        }
                    }
                    break;
                }
                // Stores the fetched settings like mode 3 but posts no UI update, and a Failure is
                // ignored.
                default: {
                    MainActivity activity = this.activity;
                    Object result = activity.callbacks.fetchSettings(this.token);
                    if (!(result instanceof Failure)) {
                        DeviceSettings settings = (DeviceSettings) result;
                        activity.store.setDeviceBufferSizeSeconds(settings.bufferSize);
                        activity.store.setPlayerEngine(settings.playerEngine);
                        activity.store.setHardwareAccelerationEnabled(settings.hardwareAcceleration);
                        activity.store.setBackgroundAudioEnabled(settings.backgroundAudioEnabled);
                        activity.store.setBackgroundMusicEnabled(settings.backgroundMusicEnabled);
                        activity.store.setBackgroundAudiobookEnabled(settings.backgroundAudiobookEnabled);
                        activity.store.setShowMediaNotification(settings.showMediaNotification);
                        activity.store.setLiveOutputFormat(settings.liveOutputFormat);
                        activity.store.setShowChannelLogo(settings.showChannelLogo);
                        activity.store.setShowChannelNumber(settings.showChannelNumber);
                        activity.store.setAppLanguage(settings.language);
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is, whatever its type.
        throw (T) thrown;
    }
}
