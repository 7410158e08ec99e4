/*
 * Click action that validates a name typed into input and, if the name is accepted, creates a new
 * entry on ActivityHost. The checks run in a fixed order: entry limit first, then a blank name,
 * then the save; only the save path hides errorView. When launchAsync is set, the save is shown as
 * loading and run through a CoroutineTask; otherwise ActivityHost.saveItem runs directly.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.CoroutineTask;

public final class SubmitValidationAction extends c2.i_2 implements b2.a_2 {

    public final EditText input;

    public final ActivityHost host;

    public final TextView errorView;

    /**
     * Its l is read as a String only when the save happens, so the value current at click time is
     * used.
     */
    public final c2.n_2 selectedValueRef;

    // When set, the entry is saved in the background while a loader is shown
    public final boolean launchAsync;

    public SubmitValidationAction(EditText editText, ActivityHost activityHost, TextView textView, c2.n_2 valueHolder, boolean z) {
        super(0);
        this.input = editText;
        this.host = activityHost;
        this.errorView = textView;
        this.selectedValueRef = valueHolder;
        this.launchAsync = z;
    }

    @Override
    public final Object d() {
        EditText editText = this.input;
        String string = j2.e_2.a0(editText.getText().toString()).toString();
        ActivityHost activityHost = this.host;
        int size = activityHost.entries.size();
        TextView textView = this.errorView;
        Context context = activityHost.activity;
        int i = activityHost.maxCount;
        // The limit is checked before the text: with maxCount 5 and 5 entries, even a valid name
        // is refused and the message is formatted with 5.
        if (size >= i) {
            textView.setText(context.getString(2131624410, Integer.valueOf(i)));
            textView.setVisibility(0);
        } else if (j2.e_2.O(string)) {
            textView.setText(context.getString(2131624137));
            textView.setVisibility(0);
            editText.requestFocus();
        } else {
            textView.setVisibility(8);
            // The entry name is derived from the cleaned text and the selected value before either
            // save path runs.
            String entryName = activityHost.createName(string, (String) this.selectedValueRef.l);
            if (this.launchAsync) {
                // loader and status must already exist; a missing one ends in an exception after
                // errorView has been hidden.
                View view = activityHost.loader;
                if (view == null) {
                    c2.h_2.h("loader");
                    throw null;
                }
                view.setVisibility(0);
                TextView textView2 = activityHost.status;
                if (textView2 == null) {
                    c2.h_2.h("status");
                    throw null;
                }
                textView2.setText(context.getString(2131624059));
                View view2 = activityHost.status;
                if (view2 != null) {
                    view2.setVisibility(0);
                    // The task receives both the cleaned text and the derived name, and starts
                    // only after the loading text is on screen.
                    a.a_2.B(null, new CoroutineTask((Object) activityHost, (Object) string, (Object) entryName, 14), 31);
                } else {
                    c2.h_2.h("status");
                    throw null;
                }
            } else {
                // Synchronous path: loader and status are left unchanged.
                ActivityHost.saveItem(activityHost, string, entryName, 240);
            }
        }
        return N1.h_2.a;
    }
}
