package androidx.work;

import android.content.Context;

/**
 * Stand-in for androidx.work.WorkManager (not on Maven Central; a small working scheduler, see
 * scheduler.JobManager, which is WorkManagerImpl under an invented name and holds the work).
 */
public abstract class WorkManager {
    public static WorkManager getInstance(Context context) {
        return scheduler.JobManager.getInstance(context);
    }

    public abstract Operation enqueueUniquePeriodicWork(String uniqueWorkName, work.UpdatePolicy policy, work.WorkInput request);

    public abstract Operation enqueueUniqueWork(String uniqueWorkName, work.ExistingPolicy policy, OneTimeWorkRequest request);

    public abstract Operation cancelUniqueWork(String uniqueWorkName);
}
