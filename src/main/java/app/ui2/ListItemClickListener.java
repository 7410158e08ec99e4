/*
 * Click handler bound to one list position. It cancels the owner's pending work, then passes the
 * position and list to handleItemClick for kind 0 or to selectItem for any other kind. Clicks that
 * arrive while the owner is not attached are dropped.
 */
package app.ui2;

import android.view.View;
import android.widget.ListView;

public final class ListItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BrowseScreen owner;
    public final int position;
    public final ListView list;

    public ListItemClickListener(BrowseScreen browseScreen, int i, ListView listView, int kind) {
        this.kind = kind;
        this.owner = browseScreen;
        // The position is captured at construction, and a click reports that value even if the
        // list contents have changed since.
        this.position = i;
        this.list = listView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BrowseScreen browseScreen = this.owner;
                ListView listView = this.list;
                if (browseScreen.isAttached()) {
                    browseScreen.cancelPendingWork();
                    browseScreen.handleItemClick(this.position, listView);
                }
                return;
            }
            default: {
                BrowseScreen browseScreen = this.owner;
                ListView listView = this.list;
                if (browseScreen.isAttached()) {
                    browseScreen.cancelPendingWork();
                    browseScreen.selectItem(this.position, listView);
                }
                return;
            }
        }
    }
}
