/*
 * Waits for a fixed delay, asks ApiClient for active notifications with the stored number,
 * language and extra, and records the check time in the store's SharedPreferences. From a
 * successful list it takes one notification picked by its campaign key and posts a DispatchTask
 * for it, with the given container, on the UI thread. The activity's checkInFlight flag is cleared
 * however the run ends.
 */
package app.ui;

import app.emoji.DispatchTask;
import app.model.ApiClient;
import app.model.AppNotification;
import app.prefs.LocalStore;

import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.renmetor.tv.MainActivity;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationCheckTask extends Lambda implements Function0
{
    public final long delayMs;
    public final MainActivity activity;
    public final String language;
    public final int number;
    public final String extra;
    public final FrameLayout container;

    public NotificationCheckTask(long delayMs, MainActivity activity, String language, int number,
                                 String extra, FrameLayout container) {
        super(0);
        this.delayMs = delayMs;
        this.activity = activity;
        this.language = language;
        this.number = number;
        this.extra = extra;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        try {
            final MainActivity activity = this.activity;
            try {
                // Blocks whatever thread runs the task for delayMs; an interrupt ends the run
                // here, before any fetch, with the flag still cleared.
                Thread.sleep(this.delayMs);
                final ApiClient callbacks = activity.callbacks;
                final Object result = callbacks.fetchActiveNotifications(this.number, this.language, this.extra);
                final LocalStore store = activity.store;
                Object match = null;
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                // The time is saved before the result is checked, so a failed fetch still counts
                // as the last check.
                final long currentTimeMillis = System.currentTimeMillis();
                ((SharedPreferences) store.storage).edit().putLong("last_notification_check_at", currentTimeMillis).apply();
                final FrameLayout container = this.container;
                if (!(result instanceof Result.Failure)) {
                    for (final Object next : (List) result) {
                        final AppNotification appNotification = (AppNotification) next;
                        final LocalStore seenStore = activity.store;
                        if (seenStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("store");
                            throw null;
                        }
                        if (seenStore.isNotificationSeen(appNotification.getCampaignKey())) {
                            match = next;
                            break;
                        }
                    }
                    final AppNotification found = (AppNotification) match;
                    if (found != null) {
                        // runOnUiThread moves the view work onto the UI thread; when no
                        // notification matched, nothing is shown.
                        activity.runOnUiThread(new DispatchTask(activity, container, found, 4));
                    }
                }
            } finally {
                // Placed in finally so the flag is reset even when the sleep is interrupted or the
                // fetch or a store lookup throws.
                activity.checkInFlight = false;
            }
            return Unit.INSTANCE;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
