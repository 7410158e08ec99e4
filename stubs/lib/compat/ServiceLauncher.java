package compat;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in name: compat.ServiceLauncher is an invented name of androidx.core's
 * ContextCompat.startForegroundService; hands on to the framework Context.startForegroundService
 * (API 26+; the caller checks the SDK first).
 */
public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
