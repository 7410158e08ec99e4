/*
 * Forwards each key event from a view to ActivityHost.handleKey, together with the left and right
 * text views and the input field, and returns its result. Under View.OnKeyListener, that result
 * tells the platform whether the key was consumed.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class KeyNavigationListener implements View.OnKeyListener {

    /**
     * Picks a branch in onKey, but both branches pass the same arguments to handleKey, so the
     * outcome does not depend on it.
     */
    public final int kind;
    public final ActivityHost owner;
    public final TextView left;
    public final TextView right;
    public final EditText input;

    /**
     * Left, right and input are kept as given and handed to handleKey on every key event.
     */
    public KeyNavigationListener(ActivityHost owner, TextView left, TextView right, EditText input, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.left = left;
        this.right = right;
        this.input = input;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                ActivityHost activityHost = this.owner;
                c2.h_2.e("this$0", activityHost);
                TextView textView = this.left;
                TextView textView2 = this.right;
                c2.h_2.e("$right", textView2);
                c2.h_2.b(view);
                c2.h_2.b(keyEvent);
                return ActivityHost.handleKey(view, keyCode, keyEvent, textView, textView2, this.input);
            default:
                ActivityHost activityHost2 = this.owner;
                c2.h_2.e("this$0", activityHost2);
                TextView textView3 = this.left;
                TextView textView4 = this.right;
                c2.h_2.e("$right", textView4);
                c2.h_2.b(view);
                c2.h_2.b(keyEvent);
                return ActivityHost.handleKey(view, keyCode, keyEvent, textView3, textView4, this.input);
        }
    }
}
