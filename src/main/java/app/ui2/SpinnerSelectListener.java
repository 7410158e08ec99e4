/*
 * Forwards selections in the category list to BrowseScreen.applyFilters, passing every view,
 * filter, holder, list and map captured at construction. The listener keeps no state of its own,
 * and each selection re-runs applyFilters with the new position. Selections made while the
 * category list lacks focus, such as ones set in code while focus is elsewhere, are ignored.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.model.CatalogItem;
import runtime.ConfirmDialogHolder;
import runtime.Filter;

import java.util.List;
import java.util.TreeMap;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final CatalogItem selected;
    public final TrackListAdapter adapter;
    public final BrowseScreen owner;
    public final ImageView logoView;
    public final ListView categoryList;
    public final ListView stationList;
    public final TextView titleView;
    public final TextView countView;
    public final TextView subtitleView;
    public final TextView statusView;
    public final c2.l_2 firstFilter;
    public final c2.l_2 secondFilter;
    public final c2.l_2 thirdFilter;
    public final ConfirmDialogHolder sortOrder;
    public final ConfirmDialogHolder sortFlag;
    public final ConfirmDialogHolder sortMode;
    public final List items;
    public final TreeMap indexMap;

    /**
     * The constructor arguments come in a different order from the fields. The three
     * ConfirmDialogHolder arguments must also be c2.n_2 instances, or onItemSelected throws at the
     * cast.
     */
    public SpinnerSelectListener(CatalogItem catalogItem, TrackListAdapter trackListAdapter, BrowseScreen browseScreen, ImageView imageView, ListView listView, ListView listView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, c2.l_2 filter, c2.l_2 filter2, c2.l_2 filter3, ConfirmDialogHolder confirmDialogHolder, ConfirmDialogHolder confirmDialogHolder2, ConfirmDialogHolder confirmDialogHolder3, List list, TreeMap treeMap) {
        this.categoryList = listView;
        this.firstFilter = filter;
        this.items = list;
        this.sortOrder = confirmDialogHolder;
        this.indexMap = treeMap;
        this.titleView = textView;
        this.owner = browseScreen;
        this.secondFilter = filter2;
        this.thirdFilter = filter3;
        this.sortFlag = confirmDialogHolder2;
        this.adapter = trackListAdapter;
        this.stationList = listView2;
        this.countView = textView2;
        this.subtitleView = textView3;
        this.statusView = textView4;
        this.selected = catalogItem;
        this.logoView = imageView;
        this.sortMode = confirmDialogHolder3;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Only react to selection changes made while the category list has focus
        if (this.categoryList.hasFocus()) {
            // Passes the selected position i, then false and 0, as the last three arguments; the
            // three holders are cast because applyFilters takes them as c2.n_2.
            BrowseScreen.applyFilters(this.firstFilter, this.items, (c2.n_2) this.sortOrder, this.indexMap, this.titleView, this.owner, this.secondFilter, this.thirdFilter, (c2.n_2) this.sortFlag, this.adapter, this.categoryList, this.stationList, this.countView, this.subtitleView, this.statusView, this.selected, this.logoView, (c2.n_2) this.sortMode, i, false, 0);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
