/*
 * Holds constraint values and tests them by reading battery, power, storage and connectivity state
 * directly from Android services.
 */
package work;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import java.util.Set;

/**
 * Stand-in name: work.JobConstraints is an invented name of androidx.work.Constraints (WorkManager
 * is not on Maven Central; see scheduler.JobManager). The constructor takes the values in the
 * library's order: network type, requires charging, requires device idle, requires battery not
 * low, requires storage not low, two content-trigger delays, content triggers. areMet(context)
 * checks them against the device now (content triggers are not watched).
 */
public final class JobConstraints {
    public final NetworkRequirement requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    public final Set contentUriTriggers;

    public JobConstraints(NetworkRequirement requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle,
            boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis,
            long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    public static final JobConstraints NONE = new JobConstraints(NetworkRequirement.NOT_REQUIRED, false, false, false, false, -1L, -1L,
            java.util.Collections.emptySet());

    public boolean areMet(Context context) {
        if (this.requiredNetworkType != NetworkRequirement.NOT_REQUIRED && !networkMet(context)) {
            return false;
        }
        if (this.requiresCharging || this.requiresBatteryNotLow) {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery != null) {
                int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                if (this.requiresCharging && plugged == 0) {
                    return false;
                }
                if (this.requiresBatteryNotLow && plugged == 0 && level >= 0 && scale > 0 && level * 100 / scale <= 15) {
                    return false;
                }
            }
        }
        if (this.requiresDeviceIdle) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // This tests Doze mode through PowerManager.isDeviceIdleMode, whereas the library
            // hands requiresDeviceIdle to JobScheduler's own idle state.
            if (power != null && !power.isDeviceIdleMode()) {
                return false;
            }
        }
        if (this.requiresStorageNotLow) {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            if (stat.getAvailableBytes() < 50L * 1024L * 1024L) {
                return false;
            }
        }
        return true;
    }

    private boolean networkMet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        android.net.NetworkInfo info = connectivity.getActiveNetworkInfo();
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = network != null ? connectivity.getNetworkCapabilities(network) : null;
        boolean connected = (info != null && info.isConnected())
                || (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        if (!connected) {
            return false;
        }
        switch (this.requiredNetworkType) {
            case UNMETERED:
                return !connectivity.isActiveNetworkMetered();
            case METERED:
                return connectivity.isActiveNetworkMetered();
            case NOT_ROAMING:
                return info == null || !info.isRoaming();
            default:
                return true;
        }
    }
}
