/*
 * Focus listener for an episode row in BrowseScreen. On every focus change it redraws the episode
 * list and calls refreshDetailPanel with false. When the row gains focus, it then shows that
 * episode's detail, using the season list, the selected season and the episode index held in the
 * shared index holder.
 */
package app.ui2;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.CatalogItem;

import java.util.List;

public final class EpisodeFocusListener implements View.OnFocusChangeListener {
    public final c2.n_2 episodeAdapter;
    public final c2.l_2 selectedEpisodeIndex;
    public final LinearLayout detailPanel;
    public final BrowseScreen owner;
    public final c2.n_2 detailPlayBadge;
    public final TextView detailTitle;
    public final TextView detailMeta;
    public final TextView detailPlot;
    public final c2.n_2 currentEpisodes;
    public final List seasonNumbers;
    public final c2.l_2 selectedSeasonIndex;
    public final CatalogItem item;
    public final ImageView detailThumb;
    public final c2.n_2 detailScroll;

    /**
     * The confirmDialogView argument is stored as detailTitle.
     */
    public EpisodeFocusListener(c2.n_2 episodeAdapter, c2.l_2 selectedEpisodeIndex, LinearLayout detailPanel, BrowseScreen browseScreen, c2.n_2 detailPlayBadge, TextView confirmDialogView, TextView detailMeta, TextView detailPlot, c2.n_2 currentEpisodes, List seasonNumbers, c2.l_2 selectedSeasonIndex, CatalogItem item, ImageView detailThumb, c2.n_2 detailScroll) {
        this.episodeAdapter = episodeAdapter;
        this.selectedEpisodeIndex = selectedEpisodeIndex;
        this.detailPanel = detailPanel;
        this.owner = browseScreen;
        this.detailPlayBadge = detailPlayBadge;
        this.detailTitle = confirmDialogView;
        this.detailMeta = detailMeta;
        this.detailPlot = detailPlot;
        this.currentEpisodes = currentEpisodes;
        this.seasonNumbers = seasonNumbers;
        this.selectedSeasonIndex = selectedSeasonIndex;
        this.item = item;
        this.detailThumb = detailThumb;
        this.detailScroll = detailScroll;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        c2.n_2 confirmDialogHolder = this.episodeAdapter;
        c2.h_2.e("$episodeAdapter", confirmDialogHolder);
        c2.l_2 filter = this.selectedEpisodeIndex;
        c2.h_2.e("$selectedEpisodeIndex", filter);
        LinearLayout linearLayout = this.detailPanel;
        c2.h_2.e("$detailPanel", linearLayout);
        BrowseScreen browseScreen = this.owner;
        c2.h_2.e("this$0", browseScreen);
        c2.n_2 confirmDialogHolder2 = this.detailPlayBadge;
        c2.h_2.e("$detailPlayBadge", confirmDialogHolder2);
        TextView textView = this.detailTitle;
        c2.h_2.e("$detailTitle", textView);
        TextView textView2 = this.detailMeta;
        c2.h_2.e("$detailMeta", textView2);
        TextView textView3 = this.detailPlot;
        c2.h_2.e("$detailPlot", textView3);
        c2.n_2 confirmDialogHolder3 = this.currentEpisodes;
        c2.h_2.e("$currentEpisodes", confirmDialogHolder3);
        List list = this.seasonNumbers;
        c2.h_2.e("$seasonNumbers", list);
        c2.l_2 filter2 = this.selectedSeasonIndex;
        c2.h_2.e("$selectedSeasonIndex", filter2);
        CatalogItem catalogItem = this.item;
        c2.h_2.e("$item", catalogItem);
        ImageView imageView = this.detailThumb;
        c2.h_2.e("$detailThumb", imageView);
        c2.n_2 confirmDialogHolder4 = this.detailScroll;
        c2.h_2.e("$detailScroll", confirmDialogHolder4);
        // The adapter is read from field l of the holder when focus changes. If it is still null,
        // c2.h_2.h is called with the name and, if that returns, "throw null" raises a
        // NullPointerException, so the panel is never touched.
        ArrayAdapter arrayAdapter = (ArrayAdapter) confirmDialogHolder.l;
        if (arrayAdapter == null) {
            c2.h_2.h("episodeAdapter");
            throw null;
        }
        // The list is redrawn on both gain and loss, before the detail panel is changed.
        arrayAdapter.notifyDataSetChanged();
        BrowseScreen.refreshDetailPanel(linearLayout, browseScreen, confirmDialogHolder2, textView, textView2, textView3, false);
        if (z) {
            // filter.k is read at focus time, so the episode index reflects changes made after
            // this listener was created.
            BrowseScreen.showEpisodeDetail(confirmDialogHolder3, list, filter2, browseScreen, textView, textView2, textView3, catalogItem, imageView, confirmDialogHolder4, filter.k);
        }
    }
}
