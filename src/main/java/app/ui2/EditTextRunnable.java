/*
 * Runnable that acts on one EditText according to kind. Kind 2 gives the field focus; every other
 * kind, including values above 3 through default, moves the cursor to the end of its text.
 */
package app.ui2;

import android.widget.EditText;

import c2.Intrinsics;

public final class EditTextRunnable implements Runnable {
    public final int kind;
    public final EditText editText;

    public EditTextRunnable(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EditText editText = this.editText;
                Intrinsics.e("$codeInput", editText);
                CharSequence charSequence = editText.getText();
                // Setting a single index collapses the selection to a cursor. For the text "abc"
                // it lands at 3, after the last character; a null text gives 0.
                editText.setSelection(charSequence != null ? charSequence.length() : 0);
                return;
            case 1:
                EditText editText2 = this.editText;
                Intrinsics.e("$this_apply", editText2);
                CharSequence text = editText2.getText();
                editText2.setSelection(text != null ? text.length() : 0);
                return;
            case 2:
                EditText editText3 = this.editText;
                Intrinsics.e("$codeInput", editText3);
                // Only focus is requested here; the cursor position is left as it is.
                editText3.requestFocus();
                return;
            case 3:
                EditText editText4 = this.editText;
                Intrinsics.e("$this_apply", editText4);
                CharSequence text2 = editText4.getText();
                editText4.setSelection(text2 != null ? text2.length() : 0);
                return;
            default:
                EditText editText5 = this.editText;
                Intrinsics.e("$this_apply", editText5);
                CharSequence charSequence2 = editText5.getText();
                editText5.setSelection(charSequence2 != null ? charSequence2.length() : 0);
        }
    }
}
