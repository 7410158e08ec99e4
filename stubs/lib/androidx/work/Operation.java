package androidx.work;

/**
 * Stand-in for androidx.work.Operation (WorkManager is not on Maven Central): what an enqueue
 * answers; the stand-in enqueues at once, so it is always done.
 */
public interface Operation {
    Operation SUCCESS = new Operation() {
    };
}
