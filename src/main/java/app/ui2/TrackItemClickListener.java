/*
 * Row-click listener for a track list. It holds the views, callbacks and data captured when it was
 * built and hands them, with the clicked position, to BrowseScreen.selectCatalogItem. It keeps no
 * state of its own, and the catalog item it carries is fixed at construction, so every click
 * reports that same item and only the index varies.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.model.CatalogItem;

import java.util.List;
import java.util.TreeMap;

public final class TrackItemClickListener implements AdapterView.OnItemClickListener {

    public final TrackListAdapter adapter;

    public final BrowseScreen owner;

    public final ListView listView;

    public final ListView secondListView;

    public final TextView countView;

    public final TextView durationView;

    public final TextView subtitleView;

    public final ImageView artView;

    /**
     * Fixed per listener: whichever row is clicked, this item is passed on.
     */
    public final CatalogItem selectedItem;

    public final c2.n_2 onChange;

    public final TextView titleView;

    /**
     * The caller's own TreeMap instance is stored and passed on, so changes made through it are
     * seen on both sides.
     */
    public final TreeMap sortedMap;

    public final c2.l_2 onSelect;

    public final c2.l_2 onLoad;

    public final c2.l_2 onError;

    public final c2.n_2 onDone;

    /**
     * Stored and passed on by reference, like sortedMap.
     */
    public final List items;

    public final c2.n_2 onPlay;

    /**
     * The parameter order differs from both the field order and the selectCatalogItem call; the
     * four text views map, in order, to titleView, countView, durationView and subtitleView.
     */
    public TrackItemClickListener(CatalogItem catalogItem, TrackListAdapter trackListAdapter, BrowseScreen browseScreen, ImageView imageView, ListView listView, ListView listView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, c2.l_2 onSelect, c2.l_2 onLoad, c2.l_2 onError, c2.n_2 onChange, c2.n_2 onDone, c2.n_2 onPlay, List list, TreeMap treeMap) {
        this.selectedItem = catalogItem;
        this.adapter = trackListAdapter;
        this.owner = browseScreen;
        this.artView = imageView;
        this.listView = listView;
        this.secondListView = listView2;
        this.titleView = textView;
        this.countView = textView2;
        this.durationView = textView3;
        this.subtitleView = textView4;
        this.onSelect = onSelect;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onChange = onChange;
        this.onDone = onDone;
        this.onPlay = onPlay;
        this.items = list;
        this.sortedMap = treeMap;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        c2.l_2 selectRef = this.onSelect;
        List list = this.items;
        c2.n_2 changeRef = this.onChange;
        TreeMap treeMap = this.sortedMap;
        TextView textView = this.titleView;
        BrowseScreen browseScreen = this.owner;
        c2.h_2.e("this$0", browseScreen);
        c2.l_2 loadRef = this.onLoad;
        c2.l_2 errorRef = this.onError;
        c2.n_2 doneRef = this.onDone;
        TrackListAdapter trackListAdapter = this.adapter;
        ListView listView = this.listView;
        ListView listView2 = this.secondListView;
        TextView textView2 = this.countView;
        TextView textView3 = this.durationView;
        TextView textView4 = this.subtitleView;
        CatalogItem catalogItem = this.selectedItem;
        c2.h_2.e("$item", catalogItem);
        // The arguments follow selectCatalogItem's order and end with the click index and the
        // fixed values true and 0.
        BrowseScreen.selectCatalogItem(selectRef, list, changeRef, treeMap, textView, browseScreen, loadRef, errorRef, doneRef, trackListAdapter, listView, listView2, textView2, textView3, textView4, catalogItem, this.artView, this.onPlay, index, true, 0);
    }
}
