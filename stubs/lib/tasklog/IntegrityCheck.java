package tasklog;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in name: tasklog.IntegrityCheck is a shrunk class that merged the app's integrity flag (it extends
 * app.security.IntegrityCheck, one flag) with okhttp's task logging (okhttp3.internal.concurrent.TaskLogger
 * log(task, queue, message) and formatDuration(ns)). Only app/ui2/TaskRunnable's merged okhttp task-runner branch
 * calls these; simple versions: formatNanos hands on to okhttp's formatDuration, log writes one FINE line.
 */
public class IntegrityCheck extends app.security.IntegrityCheck {
    private static final Logger LOGGER = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner");

    public static void log(Object task, Object queue, String message) {
        LOGGER.log(Level.FINE, queue + " " + message + ": " + task);
    }

    public static String formatNanos(long ns) {
        return okhttp3.internal.concurrent.TaskLoggerKt.formatDuration(ns);
    }
}
