/*
 * Handles a click on an episode row. While the detail view is visible, the first click on a
 * different episode only arms it and the next click plays it; otherwise a click plays at once. The
 * armed position and the selected index sit in holders that are read and written at click time, so
 * the two-click state lasts between clicks. Playback goes through BrowseScreen.playEpisode with
 * the item and the episode found at selectedEpisodeIndex.k.
 */
package app.ui2;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.model.CatalogEpisode;
import app.model.CatalogItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import c2.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EpisodeClickListener implements View.OnClickListener {
    public final BrowseScreen browseScreen;
    /**
     * Its k value is the episode index armed by a first click in the detail view, or -1 after a
     * play.
     */
    public final c2.l_2 phoneEpisodeTouchArmedPosition;
    public final c2.l_2 selectedEpisodeIndex;
    public final ListView episodeList;
    public final c2.n_2 episodeAdapter;
    public final LinearLayout detailPanel;
    public final c2.n_2 currentEpisodes;
    public final CatalogItem item;

    public EpisodeClickListener(BrowseScreen browseScreen, c2.l_2 phoneEpisodeTouchArmedPosition, c2.l_2 selectedEpisodeIndex, ListView episodeList, c2.n_2 episodeAdapter, LinearLayout detailPanel, c2.n_2 currentEpisodes, CatalogItem item) {
        this.browseScreen = browseScreen;
        this.phoneEpisodeTouchArmedPosition = phoneEpisodeTouchArmedPosition;
        this.selectedEpisodeIndex = selectedEpisodeIndex;
        this.episodeList = episodeList;
        this.episodeAdapter = episodeAdapter;
        this.detailPanel = detailPanel;
        this.currentEpisodes = currentEpisodes;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        c2.n_2 currentEpisodes = this.currentEpisodes;
        c2.l_2 armedPosition = this.phoneEpisodeTouchArmedPosition;
        c2.n_2 episodeAdapter = this.episodeAdapter;
        BrowseScreen browseScreen = this.browseScreen;
        c2.l_2 selectedEpisodeIndex = this.selectedEpisodeIndex;
        ListView listView = this.episodeList;
        LinearLayout linearLayout = this.detailPanel;
        CatalogItem catalogItem = this.item;
        Intrinsics.checkNotNullParameter("this$0", browseScreen);
        Intrinsics.checkNotNullParameter("$phoneEpisodeTouchArmedPosition", armedPosition);
        Intrinsics.checkNotNullParameter("$selectedEpisodeIndex", selectedEpisodeIndex);
        Intrinsics.checkNotNullParameter("$episodeList", listView);
        Intrinsics.checkNotNullParameter("$episodeAdapter", episodeAdapter);
        Intrinsics.checkNotNullParameter("$detailPanel", linearLayout);
        Intrinsics.checkNotNullParameter("$currentEpisodes", currentEpisodes);
        Intrinsics.checkNotNullParameter("$item", catalogItem);
        // In the detail view the first tap on another episode only selects it; the next tap plays it.
        if (browseScreen.isDetailVisible() && armedPosition.k != selectedEpisodeIndex.k) {
            // Example: armed is -1 and selected is 2. The first tap sets armed to 2, reselects the
            // row, notifies the adapter so the rows are rebound, focuses the detail panel and
            // returns. A second tap with selected still 2 skips this branch and plays episode 2.
            armedPosition.k = selectedEpisodeIndex.k;
            listView.setSelection(selectedEpisodeIndex.k);
            Object adapter = episodeAdapter.l;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("episodeAdapter");
                throw null;
            }
            ((ArrayAdapter) adapter).notifyDataSetChanged();
            linearLayout.requestFocus();
            return;
        }
        // Resetting to -1 means that a later tap in the detail view, even on the same episode,
        // arms it again before it plays.
        armedPosition.k = -1;
        // An index outside currentEpisodes.l yields null, so nothing plays.
        CatalogEpisode catalogEpisode = (CatalogEpisode) CollectionsKt.getOrNull((List) currentEpisodes.l, selectedEpisodeIndex.k);
        if (catalogEpisode != null) {
            browseScreen.playEpisode(catalogItem, catalogEpisode);
        }
    }
}
