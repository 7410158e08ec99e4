/*
 * A no-argument callback bound to a MainActivity whose kind number selects one of sixteen actions.
 * Some kinds read a value: the app language, live output format or token from the store, or the
 * version name or code from the activity. Others open the settings, start, home, station or PIN
 * screens, finish the task, or post an activity task to the UI thread. Reading kinds return the
 * value read and the rest return Unit; kinds that use the store throw if it is not yet
 * initialized.
 */
package app.ui;

import app.prefs.LocalStore;

import b2.Function0;

import c2.Intrinsics;
import c2.Lambda;

import com.renmetor.tv.MainActivity;

import kotlin.Unit;

/**
 * Arity 0 goes to Lambda; because kind is fixed per instance, each action needs its own instance.
 */
public final class MainActionFunction extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActionFunction(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // b2.Function0
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                LocalStore localStore = mainActivity.store;
                if (localStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                return localStore.getAppLanguage();
            case 1:
                LocalStore localStore2 = mainActivity.store;
                if (localStore2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                return localStore2.getLiveOutputFormat();
            case 2:
                int i = MainActivity.defaultFlags;
                return mainActivity.getVersionName();
            case 3:
                int i2 = MainActivity.defaultFlags;
                return mainActivity.getVersionCode();
            case 4:
                // ActivityTask kind 1 is posted to the UI thread only while cancelled is false;
                // otherwise this kind does nothing.
                if (!mainActivity.cancelled) {
                    mainActivity.runOnUiThread(new ActivityTask(mainActivity, 1));
                }
                return Unit.INSTANCE;
            case 5:
                LocalStore localStore3 = mainActivity.store;
                if (localStore3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                        throw null;
                }
                return localStore3.getToken();
            case 6:
                // Passes null for both leading arguments and 31 as the last one, while kinds 9 and
                // 10 pass "device" and 29.
                MainActivity.buildSettingsScreen(mainActivity, null, null, 0, 31);
                return Unit.INSTANCE;
            case 7:
                // Clearing cancelled before the start screen lets a later kind 4 call post its
                // task again.
                mainActivity.cancelled = false;
                mainActivity.showStartScreen();
                return Unit.INSTANCE;
            case 8:
                // finishAffinity closes this activity and the ones below it in the same task.
                mainActivity.finishAffinity();
                return Unit.INSTANCE;
            case 9:
                MainActivity.buildSettingsScreen(mainActivity, "device", null, 0, 29);
                return Unit.INSTANCE;
            case 10:
                MainActivity.buildSettingsScreen(mainActivity, "device", null, 0, 29);
                return Unit.INSTANCE;
            case 11:
                int i3 = MainActivity.defaultFlags;
                // Passes a null station, unlike ChannelSelectHandler kind 3, which passes the
                // selected station.
                mainActivity.buildScreen(null);
                return Unit.INSTANCE;
            case 12:
                int i4 = MainActivity.defaultFlags;
                // Views are reset before home is shown. The default branch does the same, so any
                // kind above 14 acts like 12.
                mainActivity.resetViews();
                mainActivity.showHomeScreen(false);
                return Unit.INSTANCE;
            case 13:
                // Kinds 13 and 14 differ only in the flag passed to showPinDialog, false here and
                // true below.
                MainActivity.showPinDialog(mainActivity, false);
                return Unit.INSTANCE;
            case 14:
                MainActivity.showPinDialog(mainActivity, true);
                return Unit.INSTANCE;
            default:
                int i5 = MainActivity.defaultFlags;
                mainActivity.resetViews();
                mainActivity.showHomeScreen(false);
                return Unit.INSTANCE;
        }
    }
}
