/*
 * Applies one finished search to the browse screen. It drops out if the screen moved on, hides the
 * loading view, resolves favorites on the remote items, merges them with local results and removes
 * duplicates, then hands the list to BrowseScreen.showSearchResults. Its requestId is compared
 * with the shared latestRequestId holder, so only the newest search updates the views.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.model.CatalogItem;
import app.prefs.LocalStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SearchResultsUpdater implements Runnable {
    public final BrowseScreen screen;
    public final FrameLayout container;
    public final int requestId;
    /**
     * Shared holder whose k field is the newest request id. It is read when run executes, not at
     * construction.
     */
    public final c2.l_2 latestRequestId;
    public final LinearLayout loadingView;
    public final Serializable remoteResult;
    public final List localResults;
    public final String query;
    public final ListView listView;
    public final TextView statusText;
    public final boolean focusFirst;
    public final boolean preserveScroll;

    public SearchResultsUpdater(BrowseScreen browseScreen, FrameLayout frameLayout, int requestId, c2.l_2 latestRequestId, LinearLayout loadingView, Serializable remoteResult, List localResults, String query, ListView listView, TextView statusText, boolean focusFirst, boolean preserveScroll) {
        this.screen = browseScreen;
        this.container = frameLayout;
        this.requestId = requestId;
        this.latestRequestId = latestRequestId;
        this.loadingView = loadingView;
        this.remoteResult = remoteResult;
        this.localResults = localResults;
        this.query = query;
        this.listView = listView;
        this.statusText = statusText;
        this.focusFirst = focusFirst;
        this.preserveScroll = preserveScroll;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BrowseScreen browseScreen = this.screen;
        c2.h_2.e("this$0", browseScreen);
        FrameLayout frameLayout = this.container;
        c2.l_2 latest = this.latestRequestId;
        View view = this.loadingView;
        List list = this.localResults;
        c2.h_2.e("$localResults", list);
        String queryText = this.query;
        ListView resultList = this.listView;
        TextView textView = this.statusText;
        // Ignore results of a stale search
        if (browseScreen.activeContainer != frameLayout || this.requestId != latest.k) {
            return;
        }
        // 8 is View.GONE, which hides the loading view.
        view.setVisibility(8);
        String profileId = browseScreen.profile.currentId();
        Serializable result = this.remoteResult;
        // When N1.d_2.a gives null for remoteResult, that value is used as the remote item list;
        // otherwise O1.s_2.k is used instead.
        List remoteItems = (List) (N1.d_2.a(result) == null ? result : O1.s_2.k);
        PropertySelector propertySelector = PropertySelector.INSTANCE;
        LocalStore localStore = browseScreen.store;
        localStore.getClass();
        // validateItems receives the profile id, the remote items and PropertySelector.INSTANCE.
        // Each remote item is then passed through resolveCatalogItemFavorite.
        LocalStore.validateItems(profileId, remoteItems, propertySelector);
        ArrayList resolved = new ArrayList(O1.m_2.F(remoteItems));
        Iterator it = remoteItems.iterator();
        while (it.hasNext()) {
            resolved.add(localStore.resolveCatalogItemFavorite((CatalogItem) it.next()));
        }
        // Duplicates are detected by a categoryId:id key, and the first occurrence in merged order
        // is kept. For example, two items both keyed 12:345 leave only the earlier one.
        ArrayList merged = O1.k_2.S(list, resolved);
        HashSet hashSet = new HashSet();
        ArrayList unique = new ArrayList();
        for (Object obj : merged) {
            CatalogItem catalogItem = (CatalogItem) obj;
            if (hashSet.add(catalogItem.categoryId + ":" + catalogItem.id)) {
                unique.add(catalogItem);
            }
        }
        // The unique list passes through O1.k_2.U with 80 before it is stored as searchResults. It
        // is then shown with the focusFirst and preserveScroll flags.
        browseScreen.searchResults = O1.k_2.U(80, unique);
        BrowseScreen.showSearchResults(resultList, browseScreen, textView, this.focusFirst, this.preserveScroll, queryText);
    }
}
