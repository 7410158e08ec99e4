/*
 * Click listener that calls d() on its stored b2.a_2 callback whenever its view is clicked.
 */
package app.ui2;

import android.view.View;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int kind;
    public final Object action;

    public ActionClickListener5(b2.a_2 callback, int i) {
        this.kind = i;
        this.action = callback;
    }

    @Override
    public final void onClick(View view) {
        // Every kind ends in the same d() call. Only kind 0 skips the call when the callback is
        // null.
        switch (this.kind) {
            case 0:
                Object obj = this.action;
                if (obj != null) {
                    ((b2.a_2) obj).d();
                    break;
                }
                break;
            case 1:
                ((b2.a_2) this.action).d();
                break;
            case 2:
                ((b2.a_2) this.action).d();
                break;
            default:
                ((b2.a_2) this.action).d();
                break;
        }
    }
}
