/*
 * No-argument callback that cancels the owner screen's pending work and then gives focus to the
 * list. Kind 2 does both only while owner.isAttached() is true. Kinds 0, 1 and any other value do
 * them unconditionally.
 */
package app.ui2;

import android.widget.ListView;

public final class ListFocusLambda extends c2.i_2 implements b2.a_2 {
    public final int kind;
    public final BrowseScreen owner;
    public final ListView list;

    public ListFocusLambda(BrowseScreen browseScreen, ListView listView, int i) {
        super(0);
        this.kind = i;
        this.owner = browseScreen;
        this.list = listView;
    }

    @Override // b2.a_2
    public final Object d() {
        switch (this.kind) {
            case 0:
                this.owner.cancelPendingWork();
                this.list.requestFocus();
                return N1.h_2.a;
            case 1:
                this.owner.cancelPendingWork();
                this.list.requestFocus();
                return N1.h_2.a;
            case 2: {
                BrowseScreen browseScreen = this.owner;
                // With this check, a callback that fires after the screen has detached neither
                // cancels work nor moves focus.
                if (browseScreen.isAttached()) {
                    browseScreen.cancelPendingWork();
                    this.list.requestFocus();
                }
                return N1.h_2.a;
            }
            default:
                this.owner.cancelPendingWork();
                this.list.requestFocus();
                return N1.h_2.a;
        }
    }
}
