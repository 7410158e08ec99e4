package app.ui2;

import b2.Callback;
import c2.Lambda;
import kotlin.Unit;

/**
 * Action for the message overlay's secondary button (kind 4): the overlay is dismissed with the
 * isNotUpdate() flag, as the primary button does when the message has no action.
 */
public final class IndexedAction extends Lambda implements Callback {

    public final int kind;

    public final MessageOverlay this$0;

    public IndexedAction(int kind, MessageOverlay this$0) {
        super(0);
        this.kind = kind;
        this.this$0 = this$0;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            default:
                this.this$0.dismiss(this.this$0.isNotUpdate());
                return Unit.INSTANCE;
        }
    }
}
