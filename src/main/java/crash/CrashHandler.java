package crash;

import app.prefs.ButtonHolder;
import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

/**
 * The process-wide handler of uncaught exceptions: it stores the crash with the client logger, so
 * the next start sends it, then hands the exception to the handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final ButtonHolder logger;
    private final Thread.UncaughtExceptionHandler previous;
    private final Function0<String> tokenProvider;

    public CrashHandler(ButtonHolder logger, Thread.UncaughtExceptionHandler previous, Function0<String> tokenProvider) {
        this.logger = logger;
        this.previous = previous;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            StringWriter trace = new StringWriter();
            error.printStackTrace(new PrintWriter(trace));
            String token = tokenProvider.invoke();
            logger.record(new JSONObject()
                    .put("event", "crash")
                    .put("exception", error.getClass().getName())
                    .put("message", String.valueOf(error.getMessage()))
                    .put("thread", thread.getName())
                    .put("stack_trace", trace.toString())
                    .put("signed_in", token != null)
                    .put("time_ms", System.currentTimeMillis()));
        } catch (Throwable ignored) {
            // Recording must never hide the original crash.
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
