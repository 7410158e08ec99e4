/*
 * Deferred action on a BrowseScreen list that acts only when isReady() returns true. It calls
 * resetState, then scrolls to position for kind 0 or selects the item at position for any other
 * kind. It returns Unit to satisfy Function0.
 */
package app.ui2;

import android.widget.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListScrollTask extends Lambda implements Function0 {

    public final int kind;
    public final BrowseScreen host;
    public final int position;
    public final ListView list;

    public ListScrollTask(BrowseScreen browseScreen, int i, ListView listView, int i2) {
        super(0);
        this.kind = i2;
        this.host = browseScreen;
        this.position = i;
        this.list = listView;
    }

    @Override
    public final Object invoke() {
        // isReady is checked when the task runs rather than when it is built, so a queued task
        // whose screen is not ready does nothing.
        switch (this.kind) {
            case 0:
                BrowseScreen browseScreen = this.host;
                if (browseScreen.isReady()) {
                    browseScreen.resetState();
                    browseScreen.scrollToPosition(this.position, this.list);
                }
                return Unit.INSTANCE;
            default:
                BrowseScreen browseScreen2 = this.host;
                if (browseScreen2.isReady()) {
                    browseScreen2.resetState();
                    browseScreen2.selectItem(this.position, this.list);
                }
                return Unit.INSTANCE;
        }
    }
}
