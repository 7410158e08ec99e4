/*
 * Reacts to a selection in an episode list. It bounds the chosen position and stores it in the
 * shared selection holder, then lets BrowseScreen.applySelection refresh the title, subtitle,
 * duration and artwork views from it, and finally redraws the episode adapter. The holders are
 * shared with whoever built this listener, so the list and adapter used are whatever they hold
 * when the selection happens.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.model.CatalogItem;

public final class EpisodeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final c2.l_2 selection;
    public final c2.n_2 listHolder;
    public final c2.n_2 episodeHolder;
    public final List episodes;
    public final c2.l_2 contextHolder;
    public final BrowseScreen adapterOwner;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView durationView;
    public final CatalogItem details;
    public final ImageView artworkView;
    public final c2.n_2 stateHolder;

    public EpisodeSelectionListener(c2.l_2 selection, c2.n_2 listHolder, c2.n_2 episodeHolder, List list, c2.l_2 contextHolder, BrowseScreen browseScreen, TextView textView, TextView textView2, TextView textView3, CatalogItem catalogItem, ImageView imageView, c2.n_2 stateHolder) {
        this.selection = selection;
        this.listHolder = listHolder;
        this.episodeHolder = episodeHolder;
        this.episodes = list;
        this.contextHolder = contextHolder;
        this.adapterOwner = browseScreen;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.durationView = textView3;
        this.details = catalogItem;
        this.artworkView = imageView;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long rowId) {
        // The upper bound is the last index of the list in listHolder, floored at 0: for five
        // items the bounds are 0 and 4, and for an empty list both are 0.
        this.selection.k = a.a_2.k(position, 0, Math.max(0, ((List) this.listHolder.l).size() - 1));
        BrowseScreen.applySelection(this.listHolder, this.episodes, this.contextHolder, this.adapterOwner, this.titleView, this.subtitleView, this.durationView, this.details, this.artworkView, this.stateHolder, this.selection.k);
        Object adapter = this.episodeHolder.l;
        // The episode adapter must be stored in episodeHolder before any selection arrives; while
        // it is still null the method throws instead of redrawing.
        if (adapter == null) {
            c2.h_2.h("episodeAdapter");
            throw null;
        }
        ((ArrayAdapter) adapter).notifyDataSetChanged();
    }

    /**
     * Leaves the previous selection and its views as they are.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
