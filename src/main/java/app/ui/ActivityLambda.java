/*
 * Adapts three notification callbacks on the main activity to a one-argument function, chosen by
 * kind. Kinds 0 and 1 take a MessageOverlay and hand it, with the bound notification, to
 * MainActivity.handleNotificationAction. Any other kind takes a Boolean: it clears the activity's
 * attaching flag, and on true it marks the notification's campaign seen in the activity's
 * LocalStore and may start a CoroutineTask with the stored token.
 */
package app.ui;

import app.ui2.MessageOverlay;

import com.renmetor.tv.MainActivity;

import app.model.AppNotification;
import app.prefs.LocalStore;
import app.util.MathUtils;

/**
 * Callback bound to an activity and a notification; {@code kind} selects the action.
 */
public final class ActivityLambda extends c2.i_2 implements b2.l_2 {
    /**
     * Values 0 and 1 expect a MessageOverlay argument and every other value expects a Boolean, so
     * a wrong argument type fails with ClassCastException.
     */
    public final int kind;
    public final MainActivity activity;
    public final AppNotification item;

    public ActivityLambda(MainActivity mainActivity, AppNotification appNotification, int i) {
        super(1);
        this.kind = i;
        this.activity = mainActivity;
        this.item = appNotification;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                MessageOverlay it = (MessageOverlay) obj;
                c2.h_2.e("it", it);
                MainActivity.handleNotificationAction(this.activity, it, this.item);
                return N1.h_2.a;
            case 1:
                MessageOverlay it2 = (MessageOverlay) obj;
                c2.h_2.e("it", it2);
                MainActivity.handleNotificationAction(this.activity, it2, this.item);
                return N1.h_2.a;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                final MainActivity mainActivity = this.activity;
                // Cleared before the result is checked, so the flag is reset for both true and
                // false.
                mainActivity.attaching = false;
                if (booleanValue) {
                    LocalStore localStore = mainActivity.store;
                    if (localStore == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    final AppNotification appNotification = this.item;
                    // The seen mark is written before the token is read, so it is stored even when
                    // no token exists.
                    localStore.markNotificationSeen(appNotification.getCampaignKey());
                    LocalStore localStore2 = mainActivity.store;
                    if (localStore2 == null) {
                        c2.h_2.h("store");
                        throw null;
                    }
                    String token = localStore2.getToken();
                    if (token != null) {
                        // A token that j2.e_2.O accepts is treated like a missing one, and no
                        // read-marking task is launched.
                        if (j2.e_2.O(token)) {
                            token = null;
                        }
                        if (token != null) {
                            // CoroutineTask kind 0 receives the activity, the token and the
                            // notification.
                            MathUtils.launch(null, new CoroutineTask(mainActivity, token, appNotification, 0), 31);
                        }
                    }
                }
                return N1.h_2.a;
        }
    }
}
