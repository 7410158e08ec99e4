package work;

/**
 * Stand-in name: work.ExistingPolicy is an invented name of androidx.work.ExistingWorkPolicy
 * (WorkManager is not on Maven Central; see scheduler.JobManager). KEEP leaves unfinished work of
 * the same name alone, REPLACE cancels it, APPEND and APPEND_OR_REPLACE run the new work after it.
 */
public enum ExistingPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
