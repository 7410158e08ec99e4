package work;

/**
 * Stand-in name: work.PeriodicBuilder is an invented name of androidx.work.PeriodicWorkRequest.Builder
 * (WorkManager is not on Maven Central; see scheduler.JobManager). The int is the shrunk build's
 * class selector; the caller sets the period on spec afterwards (WorkSpec.setPeriodic inlined).
 */
public final class PeriodicBuilder extends requests.RequestBuilder {
    public PeriodicBuilder(Class workerClass, int kind) {
        super(workerClass);
        this.spec.intervalDuration = 900000L;
        this.spec.flexDuration = 900000L;
    }

    @Override
    public androidx.work.WorkRequest build() {
        return new WorkInput(this.spec);
    }
}
