package androidx.work;

import data.JobSpec;

/**
 * Stand-in for androidx.work.OneTimeWorkRequest (WorkManager is not on Maven Central; see
 * scheduler.JobManager): from(workerClass) runs the worker once with no constraints.
 */
public final class OneTimeWorkRequest extends WorkRequest {
    public OneTimeWorkRequest(JobSpec spec) {
        super(spec);
    }

    public static OneTimeWorkRequest from(Class workerClass) {
        return new OneTimeWorkRequest(new JobSpec(workerClass));
    }
}
