/*
 * Gives focus to one view of a BrowseScreen, meant to be posted and run later. It acts only while
 * the screen's contentView is set and the view is attached to a window and shown. Mode 0 then
 * always requests focus; any other mode also skips the request when the view already has focus.
 */
package app.ui2;

import android.view.View;

public final class FocusRequestTask implements Runnable {
    public final int mode;
    public final BrowseScreen owner;
    public final View target;

    public FocusRequestTask(BrowseScreen baseTabScreen, View view, int i) {
        this.mode = i;
        this.owner = baseTabScreen;
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                BrowseScreen baseTabScreen = this.owner;
                c2.h_2.e("this$0", baseTabScreen);
                if (baseTabScreen.contentView != null) {
                    View view = this.target;
                    // A detached view has a null window token, so a run that arrives after the
                    // view leaves the window does nothing.
                    if (view.getWindowToken() != null && view.isShown()) {
                        view.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                BrowseScreen baseTabScreen2 = this.owner;
                c2.h_2.e("this$0", baseTabScreen2);
                if (baseTabScreen2.contentView != null) {
                    View view2 = this.target;
                    if (view2.getWindowToken() != null && view2.isShown() && !view2.hasFocus()) {
                        view2.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
