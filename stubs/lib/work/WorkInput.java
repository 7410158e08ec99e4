package work;

import data.JobSpec;

/**
 * Stand-in name: work.WorkInput is an invented name of androidx.work.PeriodicWorkRequest
 * (WorkManager is not on Maven Central; see scheduler.JobManager).
 */
public final class WorkInput extends androidx.work.WorkRequest {
    public WorkInput(JobSpec spec) {
        super(spec);
    }
}
