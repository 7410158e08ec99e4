/*
 * Counts down and writes the remaining time into a TextView, formatting each value through
 * AuthScreen.formatTime with a fixed target time string; nothing is shown until the caller starts
 * the timer.
 */
package app.ui2;

import android.os.CountDownTimer;
import android.widget.TextView;
import app.ui.login.AuthScreen;

public final class CountdownTextTimer extends CountDownTimer {
    public final TextView view;
    public final AuthScreen formatter;
    public final String targetTime;

    public CountdownTextTimer(TextView textView, AuthScreen authScreen, String targetTime) {
        // 600000 ms in total with a 1000 ms interval, so onTick fires about once a second for ten
        // minutes.
        super(600000L, 1000L);
        this.view = textView;
        this.formatter = authScreen;
        this.targetTime = targetTime;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.view.setText(AuthScreen.formatTime(this.formatter, this.targetTime, 0L));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        this.view.setText(AuthScreen.formatTime(this.formatter, this.targetTime, millisUntilFinished));
    }
}
