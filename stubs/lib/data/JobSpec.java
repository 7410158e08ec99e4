package data;

import work.JobConstraints;

/**
 * Stand-in name: data.JobSpec is an invented name of androidx.work.impl.model.WorkSpec (WorkManager
 * is not on Maven Central; see scheduler.JobManager): the worker class, the period
 * (intervalDuration, flexDuration; 0 for one-time work), the constraints and the input data.
 */
public final class JobSpec {
    public static final String TAG = "WM-WorkSpec";
    public final Class workerClass;
    public long intervalDuration;
    public long flexDuration;
    public long initialDelay;
    public JobConstraints constraints = JobConstraints.NONE;
    public androidx.work.Data input = androidx.work.Data.EMPTY;

    public JobSpec(Class workerClass) {
        this.workerClass = workerClass;
    }

    public boolean isPeriodic() {
        return this.intervalDuration != 0L;
    }
}
