/*
 * Handles clicks on the live-channels screen, picking its behaviour from an action code fixed at
 * construction. Code 0 acts on the channel now playing, code 1 opens channel search, and every
 * other code stops the EPG source before calling selectionSource.d().
 */
package app.ui2;

import android.view.View;

import app.model.StreamItem;

import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LiveChannelsController owner;

    public ActionClickListener(LiveChannelsController liveChannelsController, int action) {
        this.action = action;
        this.owner = liveChannelsController;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LiveChannelsController controller = this.owner;
                // Linear search for the first visible channel whose id equals currentStreamId; an
                // empty list or no match leaves found null.
                Iterator it = controller.visibleChannels.iterator();
                Object found;
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (((StreamItem) found).id != controller.currentStreamId);
                StreamItem streamItem = (StreamItem) found;
                // With no match nothing is scheduled; otherwise a new EpgFetchCoroutine for the
                // matched channel is handed to k2.v_2.h along with controller.scope.
                if (streamItem != null) {
                    k2.v_2.h(controller.scope, k2.B_2.b, new EpgFetchCoroutine(controller, streamItem, null), 2);
                }
                return;
            }
            case 1: {
                LiveChannelsController controller = this.owner;
                c2.h_2.e("this$0", controller);
                controller.showChannelSearch();
                return;
            }
            default: {
                LiveChannelsController controller = this.owner;
                // Stops the preview player first, then runs the home action.
                controller.epgSource.stop();
                controller.selectionSource.d();
                return;
            }
        }
    }
}
