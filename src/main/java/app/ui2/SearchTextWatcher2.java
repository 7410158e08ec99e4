/*
 * Reruns the search each time the input text changes by forwarding the eight values captured at
 * construction to ActivityHost.applySearch. The before and after callbacks do nothing. Every
 * keystroke calls applySearch with the same arguments: the new text is not passed, only the input
 * field itself.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class SearchTextWatcher2 implements TextWatcher {

    public final c2.n_2 screen;

    public final boolean enabled;

    public final ActivityHost controller;

    public final TextView hintView;

    public final EditText inputField;

    public final boolean trimmed;

    public final boolean caseSensitive;

    public final boolean visible;

    public SearchTextWatcher2(c2.n_2 ref, boolean z, ActivityHost activityHost, TextView textView, EditText editText, boolean z2, boolean z3, boolean z4) {
        this.screen = ref;
        this.enabled = z;
        this.controller = activityHost;
        this.hintView = textView;
        this.inputField = editText;
        this.trimmed = z2;
        this.caseSensitive = z3;
        this.visible = z4;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs for every change, including deletions and pastes, so applySearch is called once per
        // edit.
        ActivityHost.applySearch(this.screen, this.enabled, this.controller, this.hintView, this.inputField, this.trimmed, this.caseSensitive, this.visible);
    }
}
