package app.ui2;

import android.os.CountDownTimer;
import android.view.View;

import app.util.ConfirmDialogHolder;
import app.util.NullChecks;

/** Cancels the held countdown timer, if any, when the view is detached from its window. */
public final class CountdownDetachListener implements View.OnAttachStateChangeListener {
    /** Holds the countdown timer to cancel. */
    public final ConfirmDialogHolder holder;

    public CountdownDetachListener(ConfirmDialogHolder confirmDialogHolder) {
        this.holder = confirmDialogHolder;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        // Attaching does nothing beyond the null check.
        NullChecks.checkParameter("v", v);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        NullChecks.checkParameter("v", v);
        // The timer is read at detach time, so whichever timer the holder holds then is the one
        // cancelled. A null timer means none is running and nothing happens.
        CountDownTimer countDownTimer = (CountDownTimer) this.holder.l;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
