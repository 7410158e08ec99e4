/*
 * Item-click listener for the live-channel search list that looks the clicked position up in the
 * controller's allChannels and passes that channel with the current search text to
 * showSearchResults.
 */
package app.ui2;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import app.model.StreamItem;

import kotlin.collections.CollectionsKt;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final LiveChannelsController controller;
    public final EditText searchInput;

    public SearchItemClickListener(LiveChannelsController liveChannelsController, EditText editText) {
        this.controller = liveChannelsController;
        this.searchInput = editText;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        LiveChannelsController controller = this.controller;
        EditText searchInput = this.searchInput;
        // Positions must line up with allChannels; an index outside it yields null and the click
        // is ignored.
        StreamItem streamItem = (StreamItem) CollectionsKt.getOrNull(controller.allChannels, i);
        if (streamItem != null) {
            Editable text = searchInput.getText();
            // A missing Editable becomes an empty query rather than null.
            String query = text == null ? null : text.toString();
            controller.showSearchResults(streamItem, query == null ? "" : query);
        }
    }
}
