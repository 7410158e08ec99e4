package app.ui;

import android.view.View;

/**
 * Posted after a list rebuild: gives focus to the view held in ref, if any. The kind only tells
 * which list posted it (6 and 8 a scroll target, 7 and 9 the selected chip).
 */
public final class FocusRefRunnable implements Runnable {
    public final c2.n_2 ref;
    public final int kind;

    public FocusRefRunnable(c2.n_2 ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View view = (View) this.ref.l;
        if (view != null) {
            view.requestFocus();
        }
    }
}
