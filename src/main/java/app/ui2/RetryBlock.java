/*
 * Callback for a MessageOverlay's button: when retry is enabled it runs the overlay's primary
 * action with the overlay as its argument; otherwise it dismisses the overlay, passing
 * isNotUpdate() as the flag.
 */
package app.ui2;

import b2.ActionSink;
import b2.Callback;
import c2.Lambda;
import kotlin.Unit;

public final class RetryBlock extends Lambda implements Callback {

    public final boolean $retryEnabled;

    public final MessageOverlay this$0;

    public RetryBlock(boolean retryEnabled, MessageOverlay this$0) {
        super(0);
        this.$retryEnabled = retryEnabled;
        this.this$0 = this$0;
    }

    @Override
    public final Object d() {
        if (this.$retryEnabled) {
            ((b2.l_2) this.this$0.primaryAction).b(this.this$0);
        } else {
            this.this$0.dismiss(this.this$0.isNotUpdate());
        }
        return Unit.INSTANCE;
    }
}
