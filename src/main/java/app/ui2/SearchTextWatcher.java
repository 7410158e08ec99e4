/*
 * Drives live search on a browse screen from text changes. Each change bumps a generation counter
 * in searchState and cancels the update still pending in debounce. For queries of two or more
 * characters, it immediately shows merged matches from the in-memory item list and the catalog
 * database, then posts a ResultsUpdater 260 ms later that carries the generation, the query and a
 * snapshot. The watcher shares host.currentResults, the host's handler and the two state holders
 * with the rest of the screen.
 */
package app.ui2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.catalog.ContentDatabase;
import app.model.CatalogItem;
import app.prefs.LocalStore;
import c2.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SearchTextWatcher implements TextWatcher {
    public final c2.l_2 searchState;
    public final c2.n_2 debounce;
    public final LinearLayout resultsContainer;
    public final BrowseScreen host;
    public final TextView statusView;
    public final ListView listView;
    public final boolean keepFocus;
    public final boolean keepOpen;
    public final FrameLayout overlay;

    public SearchTextWatcher(c2.l_2 searchState, c2.n_2 debounce, LinearLayout resultsContainer, BrowseScreen host, TextView statusView, ListView listView, boolean keepFocus, boolean keepOpen, FrameLayout overlay) {
        this.searchState = searchState;
        this.debounce = debounce;
        this.resultsContainer = resultsContainer;
        this.host = host;
        this.statusView = statusView;
        this.listView = listView;
        this.keepFocus = keepFocus;
        this.keepOpen = keepOpen;
        this.overlay = overlay;
    }

    /**
     * Only onTextChanged does any work; the other two TextWatcher hooks are left empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        c2.l_2 state = searchState;
        c2.n_2 debounce = this.debounce;
        LinearLayout resultsContainer = this.resultsContainer;
        BrowseScreen host = this.host;
        TextView statusView = this.statusView;
        ListView listView = this.listView;
        boolean keepFocus = this.keepFocus;
        boolean keepOpen = this.keepOpen;
        FrameLayout overlay = this.overlay;
        String rawText = null;
        if (s != null) {
            rawText = s.toString();
        }

        String query = j2.e_2.a0(rawText == null ? "" : rawText).toString();
        // Every change takes the next generation and stores it back at once. For example, a
        // counter at 4 gives 5 for "ab" and 6 for "abc", and the updater for "abc" carries 6.
        int generation = state.k + 1;
        state.k = generation;
        Runnable pendingRun = (Runnable) debounce.l;
        // A still-pending updater is removed from the handler and the slot is cleared, so each
        // change leaves at most one delayed update queued through this debounce holder.
        if (pendingRun != null) {
            host.handler.removeCallbacks(pendingRun);
        }

        debounce.l = null;
        resultsContainer.setVisibility(View.GONE);
        List results;
        // Queries under two characters skip both searches, and the same length test at the end
        // means no updater is posted for them; "a" is one example.
        if (query.length() < 2) {
            results = O1.s_2.k;
        } else {
            LocalStore store = host.store;
            String profileKey = host.keyProvider.contentType();
            Object source = host.allItems;
            ArrayList matches = new ArrayList();
            Iterator iterator = ((Iterable) source).iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (j2.e_2.F(((CatalogItem) item).name, query, true)) {
                    matches.add(item);
                }
            }

            PropertySelector sortSelector = PropertySelector.LOCAL_MATCHES;
            store.getClass();
            LocalStore.validateItems(profileKey, matches, sortSelector);
            LocalStore store2 = host.store;
            String catalogKey = host.keyProvider.contentType();
            ContentDatabase catalog = host.database;
            String contentType = host.keyProvider.contentType();
            List dbResults;
            // The whole database step runs while holding the catalog object's monitor, so other
            // code that synchronizes on the same ContentDatabase cannot interleave with it.
            synchronized (catalog) {
                Intrinsics.e("contentType", contentType);
                String sanitizedQuery = j2.e_2.a0(query).toString();
                if (j2.e_2.O(sanitizedQuery)) {
                    dbResults = O1.s_2.k;
                } else if (!catalog.openOrRecreate()) {
                    dbResults = O1.s_2.k;
                } else {
                    ArrayList catalogItems = new ArrayList();
                    SQLiteDatabase sqLiteDatabase = catalog.getReadableDatabase();
                    // The term is bound as a parameter and wrapped in %, so "mat" becomes "%mat%",
                    // a substring match. Rows are ordered by display_order and then id and are
                    // capped at 80.
                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT id, name, category_id, poster, backdrop, plot, rating, year, favorite, favorite_id, genre\nFROM catalog_items\nWHERE content_type = ? AND name LIKE ? COLLATE NOCASE\nORDER BY display_order ASC, id ASC\nLIMIT ?", new String[]{contentType, "%" + sanitizedQuery + "%", String.valueOf(80)});
                    try {
                        while (cursor.moveToNext()) {
                            // Column indexes follow the SELECT list. Columns 8 and 9 (favorite,
                            // favorite_id) are not read; every item is built with false and null
                            // there, and resolveCatalogItemFavorite is applied to each one
                            // afterwards.
                            int id = cursor.getInt(0);
                            String name = cursor.getString(1);
                            Intrinsics.d("getString(...)", name);
                            String categoryId = cursor.getString(2);
                            Intrinsics.d("getString(...)", categoryId);
                            String poster = cursor.getString(3);
                            String backdrop = cursor.getString(4);
                            String plot = cursor.getString(5);
                            Intrinsics.d("getString(...)", plot);
                            String rating = cursor.getString(6);
                            Intrinsics.d("getString(...)", rating);
                            String year = cursor.getString(7);
                            Intrinsics.d("getString(...)", year);
                            String genre = cursor.getString(10);
                            Intrinsics.d("getString(...)", genre);
                            catalogItems.add(new CatalogItem(id, name, categoryId, poster, backdrop, plot, rating, year, contentType, genre, false, null));
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            a.a_2.g(cursor, error);
                        }
                    }

                    a.a_2.g(cursor, null);
                    dbResults = catalogItems;
                }
            }

            PropertySelector catalogSelector = PropertySelector.DATABASE_MATCHES;
            store2.getClass();
            LocalStore.validateItems(catalogKey, dbResults, catalogSelector);
            int size = O1.m_2.F(dbResults);
            ArrayList enriched = new ArrayList(size);
            for (CatalogItem catalogItem : (List<CatalogItem>) dbResults) {
                enriched.add(host.store.resolveCatalogItemFavorite(catalogItem));
            }

            // Merge in-memory and database matches, dropping duplicates by category and id
            ArrayList merged = O1.k_2.S(matches, enriched);
            HashSet seen = new HashSet();
            ArrayList unique = new ArrayList();
            for (Object item : merged) {
                Object element;
                Object elementCopy = element = item;
                CatalogItem catalogItem = (CatalogItem) element;
                // The key joins category and id with a colon, for example "12:345". HashSet.add
                // returns false for a key already seen, so only the first item with each key is
                // kept.
                if (seen.add(catalogItem.categoryId + ":" + catalogItem.id)) {
                    unique.add(elementCopy);
                }
            }

            results = O1.k_2.U(80, unique);
        }

        // currentResults is replaced before rendering, so renderResults and the snapshot below
        // both see this keystroke's matches.
        host.currentResults = results;
        BrowseScreen.renderResults(listView, host, statusView, keepFocus, keepOpen, query);
        if (query.length() >= 2) {
            if (host.currentResults.isEmpty()) {
                // When no local match exists, the status shows a searching message until the
                // delayed update arrives.
                statusView.setText("Recherche...");
            }

            List snapshot = host.currentResults;
            ResultsUpdater updater = new ResultsUpdater(generation, host, overlay, resultsContainer, listView, statusView, state, query, snapshot, keepFocus, keepOpen);
            // The updater is posted 260 ms later and kept in debounce.l, so the next keystroke can
            // remove it before it runs.
            host.handler.postDelayed(updater, 260L);
            debounce.l = updater;
        }
    }
}
