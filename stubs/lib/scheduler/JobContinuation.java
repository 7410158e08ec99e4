package scheduler;

import androidx.work.Operation;
import java.util.List;
import work.ExistingPolicy;

/**
 * Stand-in name: scheduler.JobContinuation is an invented name of WorkManager's WorkContinuationImpl
 * (not on Maven Central): (manager, unique name, policy, requests).enqueue() hands the requests to
 * the scheduler under that name and policy.
 */
public final class JobContinuation {
    private final JobManager manager;
    private final String name;
    private final ExistingPolicy policy;
    private final List requests;

    public JobContinuation(JobManager manager, String name, ExistingPolicy policy, List requests) {
        this.manager = manager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public final Operation enqueue() {
        this.manager.enqueueUnique(this.name, this.policy, this.requests);
        return Operation.SUCCESS;
    }
}
