package androidx.work;

import android.content.Context;
import java.util.UUID;

/**
 * Stand-in for androidx.work.ListenableWorker (WorkManager is not on Maven Central; see
 * scheduler.JobManager). The stand-in scheduler makes workers through the (Context,
 * WorkerParameters) constructor and runs Worker.doWork() on its own thread. Result.success(),
 * retry() and failure() are the three outcomes.
 */
public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;
    private volatile boolean stopped;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return this.appContext;
    }

    public final UUID getId() {
        return this.workerParams.getId();
    }

    public final Data getInputData() {
        return this.workerParams.getInputData();
    }

    public final int getRunAttemptCount() {
        return this.workerParams.getRunAttemptCount();
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    public void onStopped() {
    }

    public final void stop() {
        this.stopped = true;
        onStopped();
    }

    /** The outcome of one run. */
    public abstract static class Result {
        Result() {
        }

        public static Result success() {
            return new Success();
        }

        public static Result retry() {
            return new Retry();
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Success extends Result {
        }

        public static final class Retry extends Result {
        }

        public static final class Failure extends Result {
        }
    }
}
