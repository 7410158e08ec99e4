package androidx.work;

import android.content.Context;

/**
 * Stand-in for androidx.work.Worker (WorkManager is not on Maven Central): doWork() runs on the
 * stand-in scheduler's background thread (see scheduler.JobManager).
 */
public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract ListenableWorker.Result doWork();
}
