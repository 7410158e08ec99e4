/*
 * Sends list item clicks to one of three screens, chosen by mode; target holds the matching screen
 * object. Each case looks up the item at the clicked position in that screen's list and does
 * nothing when the lookup returns null.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.model.CatalogItem;
import app.model.StreamItem;
import c2.Intrinsics;
import O1.ListUtils;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    /**
     * A BrowseScreen for mode 0, a LiveChannelsController for mode 1, and a LiveChannelOverlay
     * otherwise; onItemClick casts it to match.
     */
    public final Object target;

    public ItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                BrowseScreen browseScreen = (BrowseScreen) this.target;
                Intrinsics.e("this$0", browseScreen);
                CatalogItem catalogItem = (CatalogItem) ListUtils.getOrNull(browseScreen.items, position);
                if (catalogItem != null) {
                    browseScreen.selectItem(catalogItem);
                    break;
                }
                break;
            }
            case 1: {
                LiveChannelsController liveChannelsController = (LiveChannelsController) this.target;
                Intrinsics.e("this$0", liveChannelsController);
                StreamItem streamItem2 = (StreamItem) ListUtils.getOrNull(liveChannelsController.visibleChannels, position);
                if (streamItem2 != null) {
                    // Clicking the channel that is already current plays it, but only once EPG
                    // data is loaded; any other click shows that channel's now-playing info
                    // instead.
                    if (liveChannelsController.epgLoaded && liveChannelsController.currentStreamId == streamItem2.id) {
                        liveChannelsController.playChannel(streamItem2, null);
                    } else {
                        liveChannelsController.showNowPlaying(streamItem2);
                    }
                }
                break;
            }
            default: {
                LiveChannelOverlay liveChannelOverlay = (LiveChannelOverlay) this.target;
                // Positions index the overlay's own streams list, not the controller's
                // visibleChannels.
                StreamItem streamItem = (StreamItem) ListUtils.getOrNull(liveChannelOverlay.streams, position);
                if (streamItem != null) {
                    liveChannelOverlay.onStreamSelected(streamItem);
                    break;
                }
                break;
            }
        }
    }
}
