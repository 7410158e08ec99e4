/*
 * Restores the local value of the one setting named by key after a failed update, then shows a
 * toast with the error's message. SettingsApplyTask builds it and posts it with runOnUiThread. Its
 * fields hold the values SettingChangeHandler read before writing the change. Only the branch
 * matching key restores anything; an unknown key restores nothing but still shows the toast.
 */
package app.ui;

import android.widget.Toast;

import app.prefs.LocalStore;

import c2.Intrinsics;

import com.renmetor.tv.MainActivity;

public final class SettingRevertTask implements Runnable {
    /**
     * Compared against fixed setting names to choose which value to restore.
     */
    public final String key;
    public final MainActivity activity;
    /**
     * The language before the change, written back to the store and reapplied as the locale.
     */
    public final String previousLanguage;
    public final String previousLiveOutputFormat;
    /**
     * Each of these snapshot flags is used only when key names its own setting.
     */
    public final boolean hardwareAcceleration;
    public final boolean backgroundAudioEnabled;
    public final boolean backgroundMusicEnabled;
    public final boolean backgroundAudiobookEnabled;
    public final boolean showMediaNotification;
    public final boolean showChannelLogo;
    public final boolean showChannelNumber;
    /**
     * The failure from the update call, which supplies the toast text.
     */
    public final Throwable error;

    public SettingRevertTask(String str, MainActivity mainActivity, String str2, String str3, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, Throwable th) {
        this.key = str;
        this.activity = mainActivity;
        this.previousLanguage = str2;
        this.previousLiveOutputFormat = str3;
        this.hardwareAcceleration = z;
        this.backgroundAudioEnabled = z2;
        this.backgroundMusicEnabled = z3;
        this.backgroundAudiobookEnabled = z4;
        this.showMediaNotification = z5;
        this.showChannelLogo = z6;
        this.showChannelNumber = z7;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.key;
        // These checks reject null captured values before anything is restored.
        Intrinsics.checkNotNullParameter("$key", str);
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", mainActivity);
        String str2 = this.previousLanguage;
        Intrinsics.checkNotNullParameter("$previousLanguage", str2);
        String str3 = this.previousLiveOutputFormat;
        Intrinsics.checkNotNullParameter("$previousLiveOutputFormat", str3);
        Throwable th = this.error;
        Intrinsics.checkNotNullParameter("$it", th);
        if (str.equals("language")) {
            LocalStore localStore = mainActivity.store;
            if (localStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore.setAppLanguage(str2);
            // The locale is reapplied from the restored value so the display matches the store
            // again.
            mainActivity.applyLocale(str2);
        }
        if (str.equals("live_output_format")) {
            LocalStore localStore2 = mainActivity.store;
            if (localStore2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore2.setLiveOutputFormat(str3);
        }
        if (str.equals("player_engine")) {
            LocalStore localStore3 = mainActivity.store;
            if (localStore3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            // The engine is restored to a fixed literal rather than a snapshot, the same value
            // SettingChangeHandler forces before every change.
            localStore3.setPlayerEngine("exo");
        }
        if (str.equals("hardware_acceleration")) {
            LocalStore localStore4 = mainActivity.store;
            if (localStore4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore4.setHardwareAccelerationEnabled(this.hardwareAcceleration);
        }
        if (str.equals("background_audio_enabled")) {
            LocalStore localStore5 = mainActivity.store;
            if (localStore5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore5.setBackgroundAudioEnabled(this.backgroundAudioEnabled);
        }
        if (str.equals("background_music_enabled")) {
            LocalStore localStore6 = mainActivity.store;
            if (localStore6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore6.setBackgroundMusicEnabled(this.backgroundMusicEnabled);
        }
        if (str.equals("background_audiobook_enabled")) {
            LocalStore localStore7 = mainActivity.store;
            if (localStore7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore7.setBackgroundAudiobookEnabled(this.backgroundAudiobookEnabled);
        }
        if (str.equals("show_media_notification")) {
            LocalStore localStore8 = mainActivity.store;
            if (localStore8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore8.setShowMediaNotification(this.showMediaNotification);
        }
        if (str.equals("show_channel_logo")) {
            LocalStore localStore9 = mainActivity.store;
            if (localStore9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore9.setShowChannelLogo(this.showChannelLogo);
        }
        if (str.equals("show_channel_number")) {
            LocalStore localStore10 = mainActivity.store;
            if (localStore10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
            }
            localStore10.setShowChannelNumber(this.showChannelNumber);
        }
        // When the error has no message, a string resource is used instead, so the toast always
        // has text.
        String message = th.getMessage();
        if (message == null) {
            message = mainActivity.getString(2131624533);
            Intrinsics.checkNotNullExpressionValue("getString(...)", message);
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(mainActivity, message, 0).show();
    }
}
