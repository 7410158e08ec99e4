package app.task;

/**
 * The name MainActivity holds a pending app.tasks.ScrollDelayTask under (it only removes it from the
 * handler). app.scroll.ScrollDelayTask extends it, and app.tasks.ScrollDelayTask holds the work.
 */
public abstract class ScrollDelayTask implements Runnable {
}
