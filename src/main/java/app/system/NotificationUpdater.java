package app.system;

/**
 * The media-notification helpers under the name this package's callers use; the members are in
 * {@link app.player.NotificationUpdater}.
 */
public final class NotificationUpdater extends app.player.NotificationUpdater {
    private NotificationUpdater() {
    }
}
