package work;

/**
 * Stand-in name: work.NetworkRequirement is an invented name of androidx.work.NetworkType
 * (WorkManager is not on Maven Central; a small working stand-in, see scheduler.JobManager).
 */
public enum NetworkRequirement {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED
}
