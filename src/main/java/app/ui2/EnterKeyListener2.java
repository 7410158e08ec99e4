/*
 * Key listener for an input field that submits on release of the D-pad centre or Enter key. On
 * that release it copies result.k into holder.l and calls ActivityHost.submit with the list,
 * owner, views and flags captured at construction. Every other event, including the key-down half
 * of those same keys, returns false, so the view's normal handling still runs.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public final class EnterKeyListener2 implements View.OnKeyListener {

    public final c2.n_2 holder;
    public final N1.b_2 result;
    public final ArrayList items;
    public final ActivityHost owner;
    public final boolean isSecret;
    public final TextView textView;
    public final EditText editText;
    public final boolean isFirstField;
    public final boolean isLast;
    public final boolean isSubmit;

    public EnterKeyListener2(c2.n_2 holder, N1.b_2 result, ArrayList items,
                           ActivityHost owner, boolean isSecret, TextView textView, EditText editText,
                           boolean isFirstField, boolean isLast, boolean isSubmit) {
        this.holder = holder;
        this.result = result;
        this.items = items;
        this.owner = owner;
        this.isSecret = isSecret;
        this.textView = textView;
        this.editText = editText;
        this.isFirstField = isFirstField;
        this.isLast = isLast;
        this.isSubmit = isSubmit;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        c2.n_2 holder = this.holder;
        N1.b_2 entry = result;
        ArrayList items = this.items;
        ActivityHost owner = this.owner;
        TextView textView = this.textView;
        EditText editText = this.editText;

        boolean z = true;

        // Action 1 is ACTION_UP, and codes 23 and 66 are KEYCODE_DPAD_CENTER and KEYCODE_ENTER.
        // For example, a key-up of 66 submits, while a key-down of 66 falls to z = false and is
        // not consumed.
        if (keyEvent.getAction() != 1 || !(i == 23 || i == 66)) {
            z = false;
        } else {
            // holder.l is set before the call so that submit receives the current value of
            // result.k through the holder.
            holder.l = entry.k;
            ActivityHost.submit(items, holder, owner, isSecret, textView, editText,
                    isFirstField, isLast, isSubmit);
        }
        return z;
    }
}
