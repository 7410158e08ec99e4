/*
 * Wraps six actions on the main activity as a Runnable, picked by kind: start a content load,
 * reset state unless cancelled, show one of two short toasts (the second also rebuilds the device
 * settings screen), show the home screen, or clear the player. The activity is held by reference,
 * so run acts on its state at the moment the task runs, not when it was built.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.renmetor.tv.MainActivity;

/**
 * Runnable bound to the main activity; {@code kind} selects the action.
 */
public final class ActivityTask implements Runnable {
    /**
     * Values 0 to 4 select fixed actions; any other value falls to the default branch and clears
     * the player.
     */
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
                int i = MainActivity.defaultFlags;
                MainActivity activity = this.activity;
                c2.h_2.e("this$0", activity);
                MainActivity.startContentLoad(activity, null, 2);
                return;
            case 1:
                // The retry is skipped while the activity is marked cancelled.
                if (!this.activity.cancelled) {
                    MainActivity.resetState(this.activity);
                    return;
                }
                return;
            case 2:
                Context context = this.activity;
                c2.h_2.e("this$0", context);
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(2131624532), 0).show();
                return;
            case 3:
                MainActivity activity3 = this.activity;
                c2.h_2.e("this$0", activity3);
                Toast.makeText(activity3, activity3.getString(2131624530), 0).show();
                // The toast is shown first, then the settings screen is rebuilt on its device
                // section.
                MainActivity.buildSettingsScreen(activity3, "device", null, 0, 29);
                return;
            case 4:
                MainActivity activity4 = this.activity;
                c2.h_2.e("this$0", activity4);
                int i2 = MainActivity.defaultFlags;
                // The cached catalog is usable: home opens on it.
                activity4.showHomeScreen(false);
                return;
            default:
                MainActivity activity5 = this.activity;
                c2.h_2.e("this$0", activity5);
                int i3 = MainActivity.defaultFlags;
                activity5.clearPlayer();
                return;
        }
    }
}
