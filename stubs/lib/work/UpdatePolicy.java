package work;

/**
 * Stand-in name: work.UpdatePolicy is an invented name of androidx.work.ExistingPeriodicWorkPolicy
 * (WorkManager is not on Maven Central; see scheduler.JobManager).
 */
public enum UpdatePolicy {
    REPLACE,
    KEEP,
    UPDATE,
    CANCEL_AND_REENQUEUE
}
