package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stand-in name: executor.OrderedExecutor is an invented name of WorkManager's SerialExecutorImpl
 * (not on Maven Central): runs the tasks one after another on the given executor.
 */
public final class OrderedExecutor implements Executor {
    private final Executor backing;
    private final ArrayDeque tasks = new ArrayDeque();
    private Runnable active;

    public OrderedExecutor(Executor backing) {
        this.backing = backing;
    }

    @Override
    public synchronized void execute(final Runnable command) {
        this.tasks.add(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (this.active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        this.active = (Runnable) this.tasks.poll();
        if (this.active != null) {
            this.backing.execute(this.active);
        }
    }
}
