/*
 * Forwards focus changes of a view to SearchController.updateFocusState, together with the state
 * captured at construction. When the view gains focus, the shared focusTarget ref's l is set to
 * sourceItem.k before the update runs, so the update sees the newly focused item. On focus loss
 * the ref is left as it is, and the update still runs.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public final class FocusChangeHandler2 implements View.OnFocusChangeListener {
    public final ArrayList items;
    public final c2.n_2 focusTarget;
    public final boolean enabled;
    public final TextView label;
    public final N1.b_2 sourceItem;
    public final EditText input;
    public final boolean hasHint;
    public final SearchController owner;
    public final boolean showOnFocus;
    public final boolean wrapAround;

    public FocusChangeHandler2(c2.n_2 focusTarget, N1.b_2 sourceItem, ArrayList items, SearchController owner, boolean enabled, TextView label, EditText input, boolean hasHint, boolean wrapAround, boolean showOnFocus) {
        this.items = items;
        this.focusTarget = focusTarget;
        this.sourceItem = sourceItem;
        this.owner = owner;
        this.enabled = enabled;
        this.label = label;
        this.input = input;
        this.hasHint = hasHint;
        this.wrapAround = wrapAround;
        this.showOnFocus = showOnFocus;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        N1.b_2 sourceItem2 = this.sourceItem;
        ArrayList items2 = this.items;
        c2.n_2 focusTarget2 = this.focusTarget;
        SearchController owner2 = this.owner;
        TextView label2 = this.label;
        EditText input2 = this.input;
        // Losing focus does not touch focusTarget, so updateFocusState still receives whatever
        // item last wrote to the shared ref.
        if (z) {
            focusTarget2.l = sourceItem2.k;
        }
        SearchController.updateFocusState(items2, focusTarget2, owner2, enabled, label2, input2, hasHint, wrapAround, showOnFocus);
    }
}
