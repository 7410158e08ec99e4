package androidx.work;

import data.JobSpec;
import java.util.UUID;

/**
 * Stand-in for androidx.work.WorkRequest (WorkManager is not on Maven Central; see
 * scheduler.JobManager): an id and the work spec. work.WorkInput (PeriodicWorkRequest) and
 * OneTimeWorkRequest extend it.
 */
public abstract class WorkRequest {
    public final UUID id = UUID.randomUUID();
    public final JobSpec spec;

    protected WorkRequest(JobSpec spec) {
        this.spec = spec;
    }

    public UUID getId() {
        return this.id;
    }
}
