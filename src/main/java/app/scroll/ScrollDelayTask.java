package app.scroll;

/**
 * The name PodcastBrowser holds its pending app.tasks.ScrollDelayTask under (sleepTimer). It extends
 * app.task.ScrollDelayTask, and app.tasks.ScrollDelayTask extends it and holds the work.
 */
public abstract class ScrollDelayTask extends app.task.ScrollDelayTask {
}
