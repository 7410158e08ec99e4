package app.ui2;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

/**
 * Posted on the live toast to run 1800 ms after it appears: takes that toast off the screen,
 * unless a newer toast has already replaced it.
 */
public final class ToastDismissTask implements Runnable {
    public final LiveChannelsController controller;
    public final LinearLayout toast;
    public final int kind;

    public ToastDismissTask(LiveChannelsController controller, LinearLayout toast, int kind) {
        this.controller = controller;
        this.toast = toast;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.controller.toastView != this.toast) {
            return;
        }
        ViewParent parent = this.toast.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.toast);
        }
        this.controller.toastView = null;
    }
}
