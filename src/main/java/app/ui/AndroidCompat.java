/*
 * Groups static one-line wrappers around Android framework calls for window insets, media route
 * discovery and process exit history.
 */
package app.ui;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.view.Window;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class AndroidCompat {
    public static void noOp() {
    }

    /**
     * Builds a route discovery preference for the given features with active scanning turned off.
     */
    public static RouteDiscoveryPreference.Builder newDiscoveryPreferenceBuilder(q1.H_2 preferredFeatures) {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, false);
    }

    public static void disableDecorFit(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }

    /**
     * A null package, pid 0 and maximum 0 ask for every recorded exit reason of the calling
     * package.
     */
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
