/*
 * Forwards a click to the owning RadioPanel's onBack handler. Every branch of the kind switch (0,
 * 1 or any other value) passes owner to Intrinsics.e and then calls onBack. So the kind given at
 * construction never changes what a click does.
 */
package app.ui2;

import android.view.View;

import c2.Intrinsics;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final RadioPanel owner;

    public DialogCloseClickListener(RadioPanel radioPanel, int i2) {
        this.kind = i2;
        this.owner = radioPanel;
    }

    @Override
    public final void onClick(View v2) {
        switch (this.kind) {
            case 0:
                RadioPanel this$0 = this.owner;
                Intrinsics.e("this$0", this$0);
                this$0.onBack();
                return;
            case 1:
                RadioPanel this$02 = this.owner;
                Intrinsics.e("this$0", this$02);
                this$02.onBack();
                return;
            default:
                RadioPanel this$03 = this.owner;
                Intrinsics.e("this$0", this$03);
                this$03.onBack();
                return;
        }
    }
}
