/*
 * Runs enqueued requests in memory on daemon threads, with names mapped to job lists in unique and
 * all run state guarded by this object's lock.
 */
package scheduler;

import android.content.Context;
import android.util.Log;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import executor.OrderedExecutor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import work.ExistingPolicy;
import work.UpdatePolicy;
import work.WorkInput;

/**
 * Stand-in name: scheduler.JobManager is an invented name of WorkManager's WorkManagerImpl
 * (WorkManager is not on Maven Central): a small working scheduler, kept in memory for the life
 * of the process. Work is enqueued under a unique name (JobContinuation.enqueue, or the
 * WorkManager methods). A run waits until the request's constraints are met (checked again every
 * CONSTRAINT_CHECK_MS), then makes the worker through its (Context, WorkerParameters) constructor
 * and calls Worker.doWork() on a background thread. Success or failure ends one-time work;
 * periodic work runs again after its interval. Retry runs the work again after an exponential
 * back-off (30 s, doubling, at most 5 h). executors.serialExecutor is the serial task executor.
 */
public final class JobManager extends WorkManager {
    public static final long CONSTRAINT_CHECK_MS = 60000L;
    public static final long BACKOFF_MS = 30000L;
    public static final long MAX_BACKOFF_MS = 5L * 60L * 60L * 1000L;
    private static final String TAG = "WM-JobManager";
    private static JobManager instance;

    public final TaskExecutors executors;
    private final Context appContext;
    private final ScheduledExecutorService timer;
    private final ExecutorService workerThreads;
    private final Map unique = new HashMap();

    /** The task executors: serialExecutor runs its tasks one at a time in the background. */
    public static final class TaskExecutors {
        public final OrderedExecutor serialExecutor;

        TaskExecutors(OrderedExecutor serialExecutor) {
            this.serialExecutor = serialExecutor;
        }
    }

    /** One enqueued request and its run state. */
    final class Job implements Runnable {
        final WorkRequest request;
        final List followers = new ArrayList();
        int runAttempt;
        boolean waiting;
        boolean finished;
        boolean cancelled;
        ScheduledFuture pending;
        ListenableWorker running;

        Job(WorkRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            attempt(this);
        }
    }

    private JobManager(Context appContext) {
        this.appContext = appContext;
        ThreadFactory daemon = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "WorkManager-stand-in");
                thread.setDaemon(true);
                return thread;
            }
        };
        this.timer = Executors.newSingleThreadScheduledExecutor(daemon);
        this.workerThreads = Executors.newCachedThreadPool(daemon);
        this.executors = new TaskExecutors(new OrderedExecutor(this.workerThreads));
    }

    public static synchronized JobManager getInstance(Context context) {
        if (instance == null) {
            instance = new JobManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public Operation enqueueUniquePeriodicWork(String uniqueWorkName, UpdatePolicy policy, WorkInput request) {
        ExistingPolicy existing = policy == UpdatePolicy.KEEP ? ExistingPolicy.KEEP : ExistingPolicy.REPLACE;
        enqueueUnique(uniqueWorkName, existing, Collections.singletonList(request));
        return Operation.SUCCESS;
    }

    @Override
    public Operation enqueueUniqueWork(String uniqueWorkName, ExistingPolicy policy, OneTimeWorkRequest request) {
        enqueueUnique(uniqueWorkName, policy, Collections.singletonList(request));
        return Operation.SUCCESS;
    }

    @Override
    public synchronized Operation cancelUniqueWork(String uniqueWorkName) {
        List jobs = (List) this.unique.remove(uniqueWorkName);
        if (jobs != null) {
            for (Iterator it = jobs.iterator(); it.hasNext();) {
                cancel((Job) it.next());
            }
        }
        return Operation.SUCCESS;
    }

    /** Whether unfinished work is held under this name. */
    public synchronized boolean hasUnfinishedWork(String uniqueWorkName) {
        return unfinished((List) this.unique.get(uniqueWorkName)) != null;
    }

    synchronized void enqueueUnique(String name, ExistingPolicy policy, List requests) {
        List jobs = (List) this.unique.get(name);
        Job last = unfinished(jobs);
        if (last != null && policy == ExistingPolicy.KEEP) {
            return;
        }
        if (last != null && policy == ExistingPolicy.REPLACE) {
            for (Iterator it = jobs.iterator(); it.hasNext();) {
                cancel((Job) it.next());
            }
            last = null;
        }
        if (jobs == null || last == null) {
            jobs = new ArrayList();
            this.unique.put(name, jobs);
        }
        for (Iterator it = requests.iterator(); it.hasNext();) {
            Job job = new Job((WorkRequest) it.next());
            jobs.add(job);
            // APPEND and APPEND_OR_REPLACE take the same path here: new work follows only the last
            // job that is neither finished nor cancelled, and starts at once if none is left or
            // that job is periodic, so it never inherits a cancelled or failed predecessor's state
            // as ExistingWorkPolicy.APPEND does in WorkManager.
            if (last != null && !last.request.spec.isPeriodic()) {
                last.followers.add(job);
            } else {
                schedule(job, Math.max(0L, job.request.spec.initialDelay));
            }
        }
    }

    private Job unfinished(List jobs) {
        if (jobs == null) {
            return null;
        }
        Job last = null;
        for (Iterator it = jobs.iterator(); it.hasNext();) {
            Job job = (Job) it.next();
            if (!job.finished && !job.cancelled) {
                last = job;
            }
        }
        return last;
    }

    private void cancel(Job job) {
        job.cancelled = true;
        if (job.pending != null) {
            job.pending.cancel(false);
        }
        if (job.running != null) {
            job.running.stop();
        }
        for (Iterator it = job.followers.iterator(); it.hasNext();) {
            cancel((Job) it.next());
        }
    }

    private synchronized void schedule(Job job, long delayMs) {
        if (!job.cancelled) {
            job.pending = this.timer.schedule(job, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    private void attempt(final Job job) {
        synchronized (this) {
            if (job.cancelled || job.finished) {
                return;
            }
        }
        boolean met;
        try {
            met = job.request.spec.constraints.areMet(this.appContext);
        } catch (RuntimeException error) {
            Log.e(TAG, "Constraints of work " + job.request.id + " could not be checked", error);
            met = false;
        }
        if (!met) {
            schedule(job, CONSTRAINT_CHECK_MS);
            return;
        }
        this.workerThreads.execute(new Runnable() {
            @Override
            public void run() {
                runWorker(job);
            }
        });
    }

    private void runWorker(Job job) {
        ListenableWorker.Result result;
        try {
            WorkerParameters params = new WorkerParameters(job.request.id, job.request.spec.input, job.runAttempt);
            ListenableWorker worker = (ListenableWorker) job.request.spec.workerClass
                    .getConstructor(android.content.Context.class, WorkerParameters.class).newInstance(this.appContext, params);
            synchronized (this) {
                job.running = worker;
            }
            // Only Worker subclasses run: doWork() is called directly, so any other
            // ListenableWorker fails with a ClassCastException caught below, where WorkManager
            // would call startWork().
            result = ((Worker) worker).doWork();
        } catch (Throwable error) {
            Log.e(TAG, "Work " + job.request.id + " failed", error);
            result = ListenableWorker.Result.failure();
        }
        synchronized (this) {
            job.running = null;
            if (job.cancelled) {
                return;
            }
            if (result instanceof ListenableWorker.Result.Retry) {
                job.runAttempt++;
                long backoff = Math.min(MAX_BACKOFF_MS, BACKOFF_MS << Math.min(20, job.runAttempt - 1));
                schedule(job, backoff);
            } else if (job.request.spec.isPeriodic()) {
                job.runAttempt = 0;
                schedule(job, job.request.spec.intervalDuration);
            } else {
                // A failure result also marks the job finished and starts its followers, whereas
                // WorkManager fails the work that depends on a failed request.
                job.finished = true;
                for (Iterator it = job.followers.iterator(); it.hasNext();) {
                    schedule((Job) it.next(), 0L);
                }
            }
        }
    }
}
