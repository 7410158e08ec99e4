package androidx.work;

import java.util.UUID;

/**
 * Stand-in for androidx.work.WorkerParameters (WorkManager is not on Maven Central): what the
 * scheduler hands a worker it makes.
 */
public final class WorkerParameters {
    private final UUID id;
    private final Data inputData;
    private final int runAttemptCount;

    public WorkerParameters(UUID id, Data inputData, int runAttemptCount) {
        this.id = id;
        this.inputData = inputData;
        this.runAttemptCount = runAttemptCount;
    }

    public UUID getId() {
        return this.id;
    }

    public Data getInputData() {
        return this.inputData;
    }

    public int getRunAttemptCount() {
        return this.runAttemptCount;
    }
}
