/*
 * UI-thread step for a failed audiobook request: it shows the error through
 * AudiobookBrowser.showError, with a DelayedReloadTask for the same timestamp as the retry action.
 */
package app.ui2;

import c2.Intrinsics;

public final class ErrorRetryRunnable implements Runnable {
    public final /* synthetic */ Throwable error;
    public final /* synthetic */ AudiobookBrowser owner;
    public final /* synthetic */ int requestId;
    public final /* synthetic */ long timestamp;

    public /* synthetic */ ErrorRetryRunnable(AudiobookBrowser audiobookBrowser, int i, Throwable th, long j) {
        this.owner = audiobookBrowser;
        this.requestId = i;
        this.error = th;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        AudiobookBrowser owner = this.owner;
        Intrinsics.e("this$0", owner);
        Throwable th = this.error;
        // Stale results are dropped. Example: a runnable built with requestId 4 does nothing once
        // requestSerial has reached 5 or the browser is released.
        if (!owner.released && this.requestId == owner.requestSerial) {
            AudiobookBrowser.showError(owner, th, new DelayedReloadTask(owner, this.timestamp));
        }
    }
}
