/*
 * Turns a no-argument callback into a view click listener, so each click calls the stored
 * callback's d() and drops the value it returns. The kind number only chooses a branch of the
 * switch. Every branch, default included, makes the same call, so a click behaves the same
 * whatever kind was passed.
 */
package app.ui;

import android.view.View;

import b2.a_2;

import com.renmetor.tv.MainActivity;

public final class ClickTaskListener implements View.OnClickListener {
    public final int kind;
    public final a_2 task;

    /**
     * Both arguments are stored as given. A null callback is accepted here and only fails, with a
     * NullPointerException, when the first click arrives.
     */
    public ClickTaskListener(a_2 callback, int i) {
        this.kind = i;
        this.task = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        a_2 lambda = this.task;
        // A kind outside 0 to 17, negative values included, falls to the default branch and still
        // calls d(). A new kind therefore needs its own case only if it must act differently.
        switch (i) {
            case 0:
                int i2 = MainActivity.defaultFlags;
                ((a_2) lambda).d();
                return;
            case 1:
                int i3 = MainActivity.defaultFlags;
                ((a_2) lambda).d();
                return;
            case 2:
                int i4 = MainActivity.defaultFlags;
                ((a_2) lambda).d();
                return;
            case 3:
                int i5 = MainActivity.defaultFlags;
                ((a_2) lambda).d();
                return;
            case 4:
                int i6 = MainActivity.defaultFlags;
                ((a_2) lambda).d();
                return;
            case 5:
                int i7 = MainActivity.defaultFlags;
                ((a_2) lambda).d();
                return;
            case 6:
                ((a_2) lambda).d();
                return;
            case 7:
                ((a_2) lambda).d();
                return;
            case 8:
                ((a_2) lambda).d();
                return;
            case 9:
                ((a_2) lambda).d();
                return;
            case 10:
                ((a_2) lambda).d();
                return;
            case 11:
                ((a_2) lambda).d();
                return;
            case 12:
                ((a_2) lambda).d();
                return;
            case 13:
                ((a_2) lambda).d();
                return;
            case 14:
                ((a_2) lambda).d();
                return;
            case 15:
                ((a_2) lambda).d();
                return;
            case 16:
                ((a_2) lambda).d();
                return;
            case 17:
                ((a_2) lambda).d();
                return;
            default:
                ((a_2) lambda).d();
                return;
        }
    }
}
