package work;

import android.util.Log;

/**
 * Stand-in name: work.WorkLog is an invented name of androidx.work.Logger (WorkManager is not on
 * Maven Central): get() = Logger.get(), warn(tag, message) = warning(tag, message), to logcat.
 */
public final class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();

    private WorkLog() {
    }

    public static WorkLog get() {
        return INSTANCE;
    }

    public final void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
