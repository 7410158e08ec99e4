/*
 * A two-argument callback bound to a MainActivity with four actions chosen by kind: report an
 * error code and detail, apply one setting change, cache a height and URL, or open the player for
 * a home item. The setting path snapshots the current stored values, writes the new value to the
 * store, then hands a SettingsApplyTask to a_2.B. That task carries the token, key, value and
 * snapshot. SettingsApplyTask sends the change through the activity's API client and, on failure,
 * SettingRevertTask restores the old value from the snapshot. The setting path does nothing when
 * no token is stored.
 */
package app.ui;

import android.content.SharedPreferences;

import app.emoji.DispatchTask;
import app.model.HomeContentItem;
import app.prefs.LocalStore;

import a.a_2;

import b2.Function2;

import c2.Intrinsics;
import c2.Lambda;

import com.renmetor.tv.MainActivity;

import kotlin.Unit;

/**
 * Arity 2; both arguments arrive as Object and are cast per kind, so callers must pass the types
 * each branch expects.
 */
public final class SettingChangeHandler extends Lambda implements Function2 {
    public final int kind;
    public final MainActivity activity;

    public SettingChangeHandler(MainActivity mainActivity, int i) {
        super(2);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // b2.Function2
    public final Object invoke(Object obj, Object obj2) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter("code", str);
                Intrinsics.checkNotNullParameter("detail", str2);
                // cancelled is set before posting. While it stays set, MainActionFunction kind 4
                // posts nothing; kind 7 clears it.
                mainActivity.cancelled = true;
                // DispatchTask kind 3 receives the code and detail and runs on the UI thread.
                mainActivity.runOnUiThread(new DispatchTask(mainActivity, str, str2, 3));
                return Unit.INSTANCE;
            case 1:
                // On the setting path, the first argument names the setting and the second is its
                // new value, whose expected type depends on the key.
                String str3 = (String) obj;
                Object obj3 = obj2;
                Intrinsics.checkNotNullParameter("key", str3);
                Intrinsics.checkNotNullParameter("value", obj3);
                MainActivity mainActivity2 = this.activity;
                LocalStore localStore = mainActivity2.store;
                if (localStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                }
                // With no token, the whole change is skipped: nothing is written locally and
                // nothing is sent.
                String token = localStore.getToken();
                if (token != null) {
                    LocalStore localStore2 = mainActivity2.store;
                    if (localStore2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // These reads take place before any write, so the snapshot holds the
                    // pre-change values a failed request restores; they must stay ahead of the key
                    // checks.
                    String appLanguage = localStore2.getAppLanguage();
                    LocalStore localStore3 = mainActivity2.store;
                    if (localStore3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // player_engine is forced to the same literal used as the getString default
                    // whenever it differs. The revert path writes that literal back, so the engine
                    // is not part of the snapshot.
                    SharedPreferences sharedPreferences = (SharedPreferences) localStore3.storage;
                    if (!Intrinsics.areEqual(sharedPreferences.getString("player_engine", "exo"), "exo")) {
                        sharedPreferences.edit().putString("player_engine", "exo").apply();
                    }
                    LocalStore localStore4 = mainActivity2.store;
                    if (localStore4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    String liveOutputFormat = localStore4.getLiveOutputFormat();
                    LocalStore localStore5 = mainActivity2.store;
                    if (localStore5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    boolean zIsHardwareAccelerationEnabled = localStore5.isHardwareAccelerationEnabled();
                    LocalStore localStore6 = mainActivity2.store;
                    if (localStore6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    // The three background flags and the notification flag are read directly from
                    // SharedPreferences with a default of true, so a missing key is snapshotted as
                    // enabled.
                    boolean z = ((SharedPreferences) localStore6.storage).getBoolean("background_audio_enabled", true);
                    LocalStore localStore7 = mainActivity2.store;
                    if (localStore7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    boolean z2 = ((SharedPreferences) localStore7.storage).getBoolean("background_music_enabled", true);
                    LocalStore localStore8 = mainActivity2.store;
                    if (localStore8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    boolean z3 = ((SharedPreferences) localStore8.storage).getBoolean("background_audiobook_enabled", true);
                    LocalStore localStore9 = mainActivity2.store;
                    if (localStore9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    boolean z4 = ((SharedPreferences) localStore9.storage).getBoolean("show_media_notification", true);
                    LocalStore localStore10 = mainActivity2.store;
                    if (localStore10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    boolean zIsShowChannelLogo = localStore10.isShowChannelLogo();
                    LocalStore localStore11 = mainActivity2.store;
                    if (localStore11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                    }
                    boolean zIsShowChannelNumber = localStore11.isShowChannelNumber();
                    // The key checks are separate ifs, but the keys are distinct, so at most one
                    // matches. An unknown key writes nothing locally yet is still sent to the
                    // server.
                    if (str3.equals("language")) {
                        LocalStore localStore12 = mainActivity2.store;
                        if (localStore12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        // The value is stored through toString, so any type is accepted. The
                        // locale is then applied from what the store returns, not from the raw
                        // value.
                        localStore12.setAppLanguage(obj3.toString());
                        LocalStore localStore13 = mainActivity2.store;
                        if (localStore13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        mainActivity2.applyLocale(localStore13.getAppLanguage());
                    }
                    if (str3.equals("buffer_size")) {
                        LocalStore localStore14 = mainActivity2.store;
                        if (localStore14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        // The value must be an Integer. It goes to a_2.k with 2 and 30, and the
                        // result is saved as the buffer size. SettingRevertTask has no buffer_size
                        // branch, so this write is not undone on failure.
                        localStore14.setDeviceBufferSizeSeconds(a_2.k((Integer) obj3, 2, 30));
                    }
                    if (str3.equals("player_engine")) {
                        LocalStore localStore15 = mainActivity2.store;
                        if (localStore15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        localStore15.setPlayerEngine(obj3.toString());
                    }
                    if (str3.equals("hardware_acceleration")) {
                        LocalStore localStore16 = mainActivity2.store;
                        if (localStore16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        // Boolean settings are cast from the value object, so a value of any other
                        // type throws ClassCastException here, before anything is sent.
                        localStore16.setHardwareAccelerationEnabled((Boolean) obj3);
                    }
                    if (str3.equals("background_audio_enabled")) {
                        LocalStore localStore17 = mainActivity2.store;
                        if (localStore17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        localStore17.setBackgroundAudioEnabled((Boolean) obj3);
                    }
                    if (str3.equals("background_music_enabled")) {
                        LocalStore localStore18 = mainActivity2.store;
                        if (localStore18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        localStore18.setBackgroundMusicEnabled((Boolean) obj3);
                    }
                    if (str3.equals("background_audiobook_enabled")) {
                        LocalStore localStore19 = mainActivity2.store;
                        if (localStore19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        localStore19.setBackgroundAudiobookEnabled((Boolean) obj3);
                    }
                    if (str3.equals("show_media_notification")) {
                        LocalStore localStore20 = mainActivity2.store;
                        if (localStore20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        localStore20.setShowMediaNotification((Boolean) obj3);
                    }
                    if (str3.equals("live_output_format")) {
                        LocalStore localStore21 = mainActivity2.store;
                        if (localStore21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        localStore21.setLiveOutputFormat(obj3.toString());
                    }
                    if (str3.equals("show_channel_logo")) {
                        LocalStore localStore22 = mainActivity2.store;
                        if (localStore22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        localStore22.setShowChannelLogo((Boolean) obj3);
                    }
                    if (str3.equals("show_channel_number")) {
                        LocalStore localStore23 = mainActivity2.store;
                        if (localStore23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                                throw null;
                        }
                        localStore23.setShowChannelNumber((Boolean) obj3);
                    }
                    // The token, key, new value and snapshot are passed in the order that
                    // SettingsApplyTask later forwards to SettingRevertTask. 31 is the last
                    // argument to a_2.B.
                    a_2.B(null, new SettingsApplyTask(mainActivity2, token, str3, obj3, appLanguage, liveOutputFormat, zIsHardwareAccelerationEnabled, z, z2, z3, z4, zIsShowChannelLogo, zIsShowChannelNumber), 31);
                }
                return Unit.INSTANCE;
            case 2:
                Integer num = (Integer) obj;
                String str5 = (String) obj2;
                // The height is always replaced, even with null. The URL is replaced only when
                // non-null, so a null keeps the earlier pending URL.
                mainActivity.cachedHeight = num;
                if (str5 != null) {
                    mainActivity.pendingUrl = str5;
                }
                return Unit.INSTANCE;
            default:
                HomeContentItem homeContentItem = (HomeContentItem) obj;
                // The second argument is unboxed to a primitive flag and passed with the item to
                // showPlayer3.
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter("item", homeContentItem);
                int i = MainActivity.defaultFlags;
                mainActivity.showPlayer3(homeContentItem, zBooleanValue);
                return Unit.INSTANCE;
        }
    }
}
