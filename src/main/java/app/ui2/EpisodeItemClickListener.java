/*
 * Handles a tap on an episode row for one catalog item using a two-step rule while
 * BrowseFragment.isActive() is true. The first tap on a row arms it, moves the list selection
 * there and fills the detail views through BrowseFragment.showEpisodeDetail; a tap on the row that
 * is already armed opens the episode. The armed row and the selected index are kept in the k field
 * of the passed holders, and the episode list and adapter in the l field of others, so this state
 * carries over between clicks. When the fragment is not active, every tap opens its episode at
 * once.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.model.CatalogEpisode;
import app.model.CatalogItem;
import c2.Intrinsics;

public final class EpisodeItemClickListener implements AdapterView.OnItemClickListener {
    public final BrowseFragment screen;
    /**
     * Holds the row armed by the previous tap. It is set to -1 once an episode is opened, so the
     * next tap on any row arms again.
     */
    public final c2.l_2 armedPosition;
    public final c2.l_2 selectedEpisodeIndex;
    public final c2.n_2 currentEpisodes;
    public final ListView episodeList;
    public final c2.n_2 episodeAdapter;
    public final List seasonNumbers;
    public final c2.l_2 selectedSeasonIndex;
    public final TextView detailTitle;
    public final TextView detailMeta;
    public final TextView detailPlot;
    public final CatalogItem item;
    public final ImageView detailThumb;
    public final c2.n_2 detailScroll;

    public EpisodeItemClickListener(final BrowseFragment screen, final c2.l_2 armedPosition, final c2.l_2 selectedEpisodeIndex, final c2.n_2 currentEpisodes, final ListView episodeList, final c2.n_2 episodeAdapter, final List seasonNumbers, final c2.l_2 selectedSeasonIndex, final TextView detailTitle, final TextView detailMeta, final TextView detailPlot, final CatalogItem item, final ImageView detailThumb, final c2.n_2 detailScroll) {
        this.screen = screen;
        this.armedPosition = armedPosition;
        this.selectedEpisodeIndex = selectedEpisodeIndex;
        this.currentEpisodes = currentEpisodes;
        this.episodeList = episodeList;
        this.episodeAdapter = episodeAdapter;
        this.seasonNumbers = seasonNumbers;
        this.selectedSeasonIndex = selectedSeasonIndex;
        this.detailTitle = detailTitle;
        this.detailMeta = detailMeta;
        this.detailPlot = detailPlot;
        this.item = item;
        this.detailThumb = detailThumb;
        this.detailScroll = detailScroll;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

        Intrinsics.e("this$0", this.screen);
        Intrinsics.e("$phoneEpisodeTouchArmedPosition", this.armedPosition);
        Intrinsics.e("$selectedEpisodeIndex", this.selectedEpisodeIndex);
        Intrinsics.e("$currentEpisodes", this.currentEpisodes);
        Intrinsics.e("$episodeList", this.episodeList);
        Intrinsics.e("$episodeAdapter", this.episodeAdapter);
        Intrinsics.e("$seasonNumbers", this.seasonNumbers);
        Intrinsics.e("$selectedSeasonIndex", this.selectedSeasonIndex);
        Intrinsics.e("$detailTitle", this.detailTitle);
        Intrinsics.e("$detailMeta", this.detailMeta);
        Intrinsics.e("$detailPlot", this.detailPlot);
        Intrinsics.e("$item", this.item);
        Intrinsics.e("$detailThumb", this.detailThumb);
        Intrinsics.e("$detailScroll", this.detailScroll);

        final BrowseFragment owner = screen;
        final c2.l_2 armed = armedPosition;
        // the first touch on an episode only selects it, a second touch on it opens it
        if (owner.isActive() && armed.k != position) {
            armed.k = position;
            final c2.l_2 episodeIndex = selectedEpisodeIndex;
            int lastIndex;
            // The upper bound is floored at 0 so that an empty episode list still gives a valid
            // range. For example, 12 episodes give 0..11.
            if ((lastIndex = ((List) currentEpisodes.l).size() - 1) < 0) {
                lastIndex = 0;
            }
            final int index = a.a_2.k(position, 0, lastIndex);
            episodeIndex.k = index;
            episodeList.setSelection(index);
            // The detail views show the index that was just stored, not the raw row position.
            BrowseFragment.showEpisodeDetail(currentEpisodes, seasonNumbers, selectedSeasonIndex, screen, this.detailTitle, this.detailMeta, this.detailPlot, item, detailThumb, detailScroll, episodeIndex.k);

            // The adapter holder must be filled before the first arming tap; if it is empty, this
            // throws.
            final Object adapter = episodeAdapter.l;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("episodeAdapter");
                throw null;
            }
            ((ArrayAdapter) adapter).notifyDataSetChanged();
            return;
        }
        // Disarming before the lookup means that even a position with no episode leaves the next
        // tap as an arming tap.
        armed.k = -1;
        final CatalogEpisode episode = (CatalogEpisode) O1.k_2.M((List) currentEpisodes.l, position);
        // A position with no episode opens nothing.
        if (episode != null) {
            owner.openEpisode(this.item, episode);
        }

    }
}
