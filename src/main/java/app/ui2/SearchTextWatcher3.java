/*
 * Live-channel search that rebuilds the list on every text change. The query comes from the typed
 * text through e_2.a0. Under 2 characters the results are empty. Otherwise in-memory matches from
 * visibleChannels are combined with up to 80 rows from the live_streams table and reduced to one
 * item per id. The result replaces the controller's allChannels and gets a new adapter, a status
 * line and a selection of the first row.
 */
package app.ui2;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;
import android.widget.TextView;

import app.catalog.ContentDatabase;
import app.model.StreamItem;
import app.prefs.LocalStore;
import c2.Intrinsics;
import app.ui.adapters.StreamListAdapter;

import a.a_2;

import j2.e_2;

import O1.EmptyList;
import O1.k_2;
import O1.m_2;

import com.renmetor.tv.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SearchTextWatcher3 implements TextWatcher {
    public final LiveChannelsController controller;
    public final ListView listView;
    public final TextView statusView;

    public SearchTextWatcher3(LiveChannelsController liveChannelsController, ListView listView, TextView textView) {
        this.controller = liveChannelsController;
        this.listView = listView;
        this.statusView = textView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        List searchResults;
        LiveChannelsController liveChannelsController = this.controller;
        ListView listView = this.listView;
        TextView textView = this.statusView;
        String charSequence2 = charSequence != null ? charSequence.toString() : null;
        String string = e_2.a0(charSequence2 != null ? charSequence2 : "").toString();
        // Queries shorter than 2 characters skip the store and the database entirely. For example,
        // one typed letter yields an empty list and the hint string below.
        if (string.length() < 2) {
            searchResults = EmptyList.k;
        } else {
            LocalStore localStore = liveChannelsController.store;
            Iterable list = liveChannelsController.visibleChannels;
            ArrayList arrayList = new ArrayList();
            // First source: the controller's visibleChannels, keeping each item for which
            // e_2.F(name, query, true) holds.
            for (Object obj : list) {
                if (e_2.F(((StreamItem) obj).name, string, true)) {
                    arrayList.add(obj);
                }
            }
            PropertySelector propertySelector = PropertySelector.SELECTOR_13;
            localStore.getClass();
            // The in-memory matches pass through validateItems with SELECTOR_13 before any
            // database work.
            LocalStore.validateItems("live", arrayList, propertySelector);
            LocalStore localStore2 = liveChannelsController.store;
            ContentDatabase contentDatabase = liveChannelsController.cache;
            List searchItems;
            // Database access is serialized on the ContentDatabase instance and covers the open
            // check and the full cursor read, so concurrent searches cannot interleave on it.
            synchronized (contentDatabase) {
                String query = e_2.a0(string).toString();
                if (e_2.O(query)) {
                    searchItems = EmptyList.k;
                } else if (!contentDatabase.openOrRecreate()) {
                    searchItems = EmptyList.k;
                } else {
                    ArrayList found = new ArrayList();
                    // The text is bound as a parameter, wrapped in % on both sides and matched
                    // case-insensitively. Rows are ordered by display_order then id and capped at
                    // 80.
                    Cursor cursor = contentDatabase.getReadableDatabase()
                            .rawQuery("SELECT id, name, category_id, logo, favorite, favorite_id, display_order\nFROM live_streams\nWHERE name LIKE ? COLLATE NOCASE\nORDER BY display_order ASC, id ASC\nLIMIT ?",
                            new String[]{"%" + query + "%", String.valueOf(80)});
                    // The cursor is closed on both the normal and the failing path.
                    try {
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(0);
                            String name = cursor.getString(1);
                            Intrinsics.d("getString(...)", name);
                            String categoryId = cursor.getString(2);
                            Intrinsics.d("getString(...)", categoryId);
                            String logo = cursor.getString(3);
                            // The favorite column is an integer, and only the value 1 counts as
                            // true.
                            boolean favorite = cursor.getInt(4) == 1;
                            String favoriteId = cursor.getString(5);
                            int displayOrder = cursor.getInt(6);
                            found.add(new StreamItem(id, displayOrder, name, categoryId, logo, favoriteId, favorite));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            a_2.g(cursor, th);
                        }
                    }
                    a_2.g(cursor, null);
                    searchItems = found;
                }
            }
            PropertySelector propertySelector2 = PropertySelector.SELECTOR_12;
            localStore2.getClass();
            // Database rows are checked with SELECTOR_12, not the in-memory selector.
            LocalStore.validateItems("live", searchItems, propertySelector2);
            ArrayList arrayList2 = new ArrayList(m_2.F(searchItems));
            Iterator it = searchItems.iterator();
            while (it.hasNext()) {
                // Each database row is replaced by what the store's resolveLiveStreamFavorite
                // returns for it.
                arrayList2.add(liveChannelsController.store.resolveLiveStreamFavorite((StreamItem) it.next()));
            }
            // In-memory matches are passed first and database matches second.
            ArrayList merged = k_2.S(arrayList, arrayList2);
            HashSet hashSet = new HashSet();
            ArrayList arrayList3 = new ArrayList();
            // Duplicates are removed by id, keeping the first item met in merged. For example, ids
            // 7, 3, 7 yield the items for 7 and 3.
            for (Object obj2 : merged) {
                if (hashSet.add(((StreamItem) obj2).id)) {
                    arrayList3.add(obj2);
                }
            }
            // 80 is the same number used as the SQL LIMIT.
            searchResults = k_2.U(80, arrayList3);
        }
        // allChannels is replaced on every keystroke, and a fresh StreamListAdapter is built with
        // the store's logo and channel-number display settings.
        liveChannelsController.allChannels = searchResults;
        listView.setAdapter(new StreamListAdapter(liveChannelsController.activity, liveChannelsController.allChannels, liveChannelsController.store.isShowChannelLogo(), liveChannelsController.store.isShowChannelNumber(), false));
        // A short query shows the addon_uninstall_success string, no matches shows
        // search_no_results, and otherwise the count is shown, for example "12 resultat(s)".
        textView.setText(string.length() < 2 ? liveChannelsController.activity.getString(R.string.addon_uninstall_success) : liveChannelsController.allChannels.isEmpty() ? liveChannelsController.activity.getString(R.string.search_no_results) : liveChannelsController.allChannels.size() + " resultat(s)");
        // The selection moves to row 0 only when at least one result exists.
        if (!liveChannelsController.allChannels.isEmpty()) {
            listView.setSelection(0);
        }
    }
}
