package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.renmetor.tv.MainActivity;

/**
 * Runnable bound to the main activity; {@code kind} selects the action.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityTask(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = MainActivity.initState;
                MainActivity activity = this.activity;
                c2.h_2.e("this$0", activity);
                MainActivity.dispatchAsync$default(activity, null, 2);
                return;
            case 1:
                // The retry is skipped while the activity is marked cancelled; kind 4 clears that
                // flag again.
                if (!this.activity.cancelled) {
                    MainActivity.onRetry(this.activity);
                    return;
                }
                return;
            case 2:
                Context context = this.activity;
                c2.h_2.e("this$0", context);
                // Short toast (duration 0) with text from a string resource.
                Toast.makeText(context, context.getString(2131624532), 0).show();
                return;
            case 3:
                MainActivity activity3 = this.activity;
                c2.h_2.e("this$0", activity3);
                Toast.makeText(activity3, activity3.getString(2131624530), 0).show();
                // After the toast, the settings screen is rebuilt with "device" as its first
                // argument.
                MainActivity.buildSettingsScreen$default(activity3, "device", null, 0, 29);
                return;
            case 4:
                MainActivity activity4 = this.activity;
                c2.h_2.e("this$0", activity4);
                int i2 = MainActivity.initState;
                // Clears the cancelled flag, which lets kind 1 retry again.
                activity4.setCancelled(false);
                return;
            default:
                MainActivity activity5 = this.activity;
                c2.h_2.e("this$0", activity5);
                int i3 = MainActivity.initState;
                activity5.clearPlayer();
                return;
        }
    }
}
