package app.player;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renmetor.tv.player.BackgroundAudioService;
import kotlin.jvm.functions.Function1;

/**
 * Shows, updates and removes the media notification of {@link BackgroundAudioService}. The
 * screens call these statics under several names (show, showNotification, showPlayback,
 * startPlayback; clear, stopNotification, hide, dismiss) and through the same class in other
 * packages, which extend this one. The command handler of the screen that is playing receives
 * the notification's ACTION_ strings.
 */
public class NotificationUpdater {
    /** The handler of the screen whose playback the notification shows. */
    static Function1<? super String, ?> commandHandler;

    protected NotificationUpdater() {
    }

    /**
     * Starts the service (or updates its notification) for the given playback. canSkip shows
     * previous/next; without it the notification offers a restart. From Android 13 a missing
     * notification permission is asked first (request code 8043); the start then waits in
     * BackgroundAudioService.pendingIntent for the answer.
     */
    public static void show(Activity activity, String title, String subtitle, boolean playing, boolean canSkip,
            Function1<? super String, ?> onCommand) {
        commandHandler = onCommand;
        Intent intent = startIntent(activity, title, subtitle, playing, canSkip);
        if (Build.VERSION.SDK_INT >= 33
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            BackgroundAudioService.pendingIntent = intent;
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 8043);
            return;
        }
        start(activity, intent);
    }

    public static void showNotification(Activity activity, String title, String subtitle, boolean playing, boolean canSkip,
            Function1<? super String, ?> onCommand) {
        show(activity, title, subtitle, playing, canSkip, onCommand);
    }

    public static void showPlayback(Activity activity, String title, String subtitle, boolean playing, boolean canSkip,
            Function1<? super String, ?> onCommand) {
        show(activity, title, subtitle, playing, canSkip, onCommand);
    }

    /** A null playing flag counts as playing. */
    public static void startPlayback(Activity activity, String title, String subtitle, Boolean playing, boolean canSkip,
            Function1<? super String, ?> onCommand) {
        show(activity, title, subtitle, playing == null || playing, canSkip, onCommand);
    }

    /**
     * Updates the notification that is shown, keeping its command handler. Nothing happens when
     * no notification is shown.
     */
    public static void showOngoingSafe(Context context, String title, String subtitle, boolean playing, boolean canSkip) {
        if (BackgroundAudioService.activeIntent == null) {
            return;
        }
        start(context, startIntent(context, title, subtitle, playing, canSkip));
    }

    /** Shows the current notification again. */
    public static void refresh(Context context) {
        Intent intent = BackgroundAudioService.activeIntent;
        if (intent != null) {
            start(context, intent);
        }
    }

    /** Stops the service, which removes the notification, and forgets the command handler. */
    public static void clear(Context context) {
        commandHandler = null;
        BackgroundAudioService.pendingIntent = null;
        BackgroundAudioService.activeIntent = null;
        context.stopService(new Intent(context, BackgroundAudioService.class));
    }

    public static void stopNotification(Context context) {
        clear(context);
    }

    public static void hide(Context context) {
        clear(context);
    }

    public static void dismiss(Context context) {
        clear(context);
    }

    public static boolean isLowRamDevice(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }

    /** A low-RAM device, or one whose apps get 128 MB or less. */
    public static boolean isLowEndDevice(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && (manager.isLowRamDevice() || manager.getMemoryClass() <= 128);
    }

    /** Hands a notification command to the playing screen; called on the main thread. */
    public static void dispatch(String action) {
        Function1<? super String, ?> handler = commandHandler;
        if (handler != null) {
            handler.invoke(action);
        }
    }

    private static Intent startIntent(Context context, String title, String subtitle, boolean playing, boolean canSkip) {
        return new Intent(context, BackgroundAudioService.class)
                .putExtra(BackgroundAudioService.EXTRA_TITLE, title)
                .putExtra(BackgroundAudioService.EXTRA_SUBTITLE, subtitle)
                .putExtra(BackgroundAudioService.EXTRA_PLAYING, playing)
                .putExtra(BackgroundAudioService.EXTRA_CAN_SKIP, canSkip);
    }

    private static void start(Context context, Intent intent) {
        BackgroundAudioService.activeIntent = intent;
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
