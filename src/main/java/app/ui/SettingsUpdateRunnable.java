/*
 * A Runnable that applies device settings to MainActivity, with kind choosing how much is
 * refreshed. Kinds 0, 2, 3 and all other values apply the settings' language through applyLocale.
 * Kinds 0, 1 and the default rebuild the settings screen from the given settings, while kind 2
 * rebuilds it through the static overload with "device". Only kind 0 also shows a toast.
 */
package app.ui;

import android.widget.Toast;

import c2.h_2;

import app.model.DeviceSettings;

import com.renmetor.tv.MainActivity;

public final class SettingsUpdateRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final DeviceSettings state;

    public SettingsUpdateRunnable(MainActivity mainActivity, DeviceSettings deviceSettings, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.state = deviceSettings;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceSettings deviceSettings = this.state;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                h_2.e("this$0", mainActivity);
                h_2.e("$defaults", deviceSettings);
                int i = MainActivity.defaultFlags;
                mainActivity.applyLocale(deviceSettings.language);
                // Duration 0 is Toast.LENGTH_SHORT. The toast is shown after the locale is applied
                // and before the screen is rebuilt.
                Toast.makeText(mainActivity, mainActivity.getString(2131624531), 0).show();
                mainActivity.buildSettingsScreen(deviceSettings);
                return;
            case 1:
                h_2.e("this$0", mainActivity);
                h_2.e("$loaded", deviceSettings);
                int i2 = MainActivity.defaultFlags;
                mainActivity.buildSettingsScreen(deviceSettings);
                return;
            // Kind 2 reads only the language from state. The screen is rebuilt from the "device"
            // argument, not from the settings object.
            case 2:
                h_2.e("this$0", mainActivity);
                int i3 = MainActivity.defaultFlags;
                mainActivity.applyLocale(deviceSettings.language);
                MainActivity.buildSettingsScreen(mainActivity, "device", null, 0, 13);
                return;
            // Kind 3 changes only the locale and leaves the current screen as it is.
            case 3:
                h_2.e("this$0", mainActivity);
                h_2.e("$settings", deviceSettings);
                int i4 = MainActivity.defaultFlags;
                mainActivity.applyLocale(deviceSettings.language);
                return;
            default:
                h_2.e("this$0", mainActivity);
                h_2.e("$updated", deviceSettings);
                int i5 = MainActivity.defaultFlags;
                mainActivity.applyLocale(deviceSettings.language);
                mainActivity.buildSettingsScreen(deviceSettings);
                return;
        }
    }
}
