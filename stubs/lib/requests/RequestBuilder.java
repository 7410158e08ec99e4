package requests;

import data.JobSpec;

/**
 * Stand-in name: requests.RequestBuilder is an invented name of androidx.work.WorkRequest.Builder
 * (WorkManager is not on Maven Central; see scheduler.JobManager): spec is the WorkSpec being
 * built, build() makes the request.
 */
public abstract class RequestBuilder {
    public final JobSpec spec;

    protected RequestBuilder(Class workerClass) {
        this.spec = new JobSpec(workerClass);
    }

    public abstract androidx.work.WorkRequest build();
}
