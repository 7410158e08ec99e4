/*
 * Sends one setting change through the activity's API client and brings the local store in line
 * with the result. The result is either a DeviceSettings or a Failure wrapper. On success, every
 * stored device setting is replaced from the returned object, and UI follow-up is posted for
 * engine, acceleration or language changes. On failure, a SettingRevertTask is posted to the UI
 * thread with the values captured before the change. SettingChangeHandler creates this task after
 * it has already written the new value locally.
 */
package app.ui;

import app.model.ApiClient;
import app.model.DeviceSettings;
import app.prefs.LocalStore;

import b2.Function0;

import c2.Intrinsics;
import c2.Lambda;

import com.renmetor.tv.MainActivity;

import kotlin.Result.Failure;
import N1.Result;
import kotlin.Unit;

/**
 * Arity 0 goes to Lambda; every input is captured at construction, so the task can run later
 * without the store's pre-change values.
 */
public final class SettingsApplyTask extends Lambda implements Function0 {
    public final MainActivity activity;
    /**
     * Passed first to updateSetting; SettingChangeHandler fills it with the stored token.
     */
    public final String source;
    public final String key;
    /**
     * The new value as the caller gave it; its type depends on key.
     */
    public final Object value;
    /**
     * Not read on success; on failure these snapshot fields are forwarded unchanged to
     * SettingRevertTask.
     */
    public final String previousLanguage;
    public final String previousLiveOutputFormat;
    public final boolean hardwareAcceleration;
    public final boolean backgroundAudioEnabled;
    public final boolean backgroundMusicEnabled;
    public final boolean backgroundAudiobookEnabled;
    public final boolean showMediaNotification;
    public final boolean showChannelLogo;
    public final boolean showChannelNumber;

    public SettingsApplyTask(MainActivity mainActivity, String str, String str2, Object obj, String str3, String str4, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7) {
        super(0);
        this.activity = mainActivity;
        this.source = str;
        this.key = str2;
        this.value = obj;
        this.previousLanguage = str3;
        this.previousLiveOutputFormat = str4;
        this.hardwareAcceleration = z;
        this.backgroundAudioEnabled = z2;
        this.backgroundMusicEnabled = z3;
        this.backgroundAudiobookEnabled = z4;
        this.showMediaNotification = z5;
        this.showChannelLogo = z6;
        this.showChannelNumber = z7;
    }

    @Override // b2.Function0
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        ApiClient apiClient = mainActivity.callbacks;
        String str = this.source;
        Object obj = this.value;
        String str2 = this.key;
        // The outcome is told apart with instanceof Failure below, rather than by a thrown
        // exception.
        Object objUpdateSetting = apiClient.updateSetting(str, str2, obj);
        if (!(objUpdateSetting instanceof Failure)) {
            // The server accepted the change: store the settings it returned
            DeviceSettings deviceSettings = (DeviceSettings) objUpdateSetting;
            LocalStore localStore = mainActivity.store;
            if (localStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Every stored setting is overwritten, including ones other than key and the buffer
            // size SettingChangeHandler passed through a_2.k, so the local state ends up matching
            // the server's reply.
            localStore.setDeviceBufferSizeSeconds(deviceSettings.bufferSize);
            LocalStore localStore2 = mainActivity.store;
            if (localStore2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore2.setPlayerEngine(deviceSettings.playerEngine);
            LocalStore localStore3 = mainActivity.store;
            if (localStore3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore3.setHardwareAccelerationEnabled(deviceSettings.hardwareAcceleration);
            LocalStore localStore4 = mainActivity.store;
            if (localStore4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore4.setBackgroundAudioEnabled(deviceSettings.backgroundAudioEnabled);
            LocalStore localStore5 = mainActivity.store;
            if (localStore5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore5.setBackgroundMusicEnabled(deviceSettings.backgroundMusicEnabled);
            LocalStore localStore6 = mainActivity.store;
            if (localStore6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore6.setBackgroundAudiobookEnabled(deviceSettings.backgroundAudiobookEnabled);
            LocalStore localStore7 = mainActivity.store;
            if (localStore7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore7.setShowMediaNotification(deviceSettings.showMediaNotification);
            LocalStore localStore8 = mainActivity.store;
            if (localStore8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore8.setLiveOutputFormat(deviceSettings.liveOutputFormat);
            LocalStore localStore9 = mainActivity.store;
            if (localStore9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore9.setShowChannelLogo(deviceSettings.showChannelLogo);
            LocalStore localStore10 = mainActivity.store;
            if (localStore10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            localStore10.setShowChannelNumber(deviceSettings.showChannelNumber);
            LocalStore localStore11 = mainActivity.store;
            if (localStore11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // The language is stored here, but the locale is reapplied, through
            // SettingsUpdateRunnable, only when key is language.
            localStore11.setAppLanguage(deviceSettings.language);
            // An engine or acceleration change posts ActivityTask kind 5 to the UI thread; other
            // keys post nothing here.
            if (str2.equals("hardware_acceleration") || str2.equals("player_engine")) {
                mainActivity.runOnUiThread(new ActivityTask(mainActivity, 5));
            }
            if (str2.equals("language")) {
                // SettingsUpdateRunnable kind 4 receives the returned settings, so it uses the
                // server's language rather than the requested one.
                mainActivity.runOnUiThread(new SettingsUpdateRunnable(mainActivity, deviceSettings, 4));
            }
        }
        // exceptionOrNull is null on success, so for any one result only one of the two branches
        // acts.
        Throwable thExceptionOrNull = Result.exceptionOrNull(objUpdateSetting);
        if (thExceptionOrNull != null) {
            // The update failed: restore the previous local values
            mainActivity.runOnUiThread(new SettingRevertTask(this.key, mainActivity, this.previousLanguage, this.previousLiveOutputFormat, this.hardwareAcceleration, this.backgroundAudioEnabled, this.backgroundMusicEnabled, this.backgroundAudiobookEnabled, this.showMediaNotification, this.showChannelLogo, this.showChannelNumber, thExceptionOrNull));
        }
        // Returns Unit for both outcomes; a failure reaches the user only through the posted
        // toast.
        return Unit.INSTANCE;
    }
}
