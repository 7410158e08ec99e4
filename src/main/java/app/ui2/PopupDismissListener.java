/*
 * Handles a popup's dismissal for a BrowseScreen by either scheduling follow-up work on the
 * screen's content view or returning focus to a given text view, depending on state.k.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import runtime.BusyState;
import runtime.Checks;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final BusyState state;
    public final BrowseScreen owner;
    public final TextView focusTarget;

    public PopupDismissListener(BusyState state, BrowseScreen owner, TextView focusTarget) {
        this.state = state;
        this.owner = owner;
        this.focusTarget = focusTarget;
    }

    @Override // android.widget.PopupWindow$OnDismissListener
    public final void onDismiss() {
        BusyState state = this.state;
        BrowseScreen owner = this.owner;
        Checks.checkParameter("this$0", owner);
        View focusTarget = this.focusTarget;
        // When state.k is set the work is posted, so it runs after the dismissal finishes; with no
        // content view nothing happens, and focus is not restored.
        if (state.k) {
            View contentView = owner.contentView;
            if (contentView != null) {
                contentView.post(new ActionRunnable(owner, 2));
            }
        } else {
            focusTarget.requestFocus();
        }

    }
}
