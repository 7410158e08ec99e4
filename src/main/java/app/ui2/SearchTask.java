/*
 * Runs a catalog search for the screen's current section and hands the results to a
 * SearchResultsUpdater on the UI thread. Section ordinal 0 searches VOD streams, ordinal 1
 * searches series, and any other section throws I2.c. The views, flags, item list and request
 * counter the updater needs are captured at construction and passed through unchanged.
 */
package app.ui2;

import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.emoji.ViewHelpers;
import app.model.ApiClient;
import java.io.Serializable;
import java.util.List;
import java.util.Set;

public final class SearchTask extends c2.i_2 implements b2.a_2 {
    public final BrowseScreen owner;
    public final String query;
    public final FrameLayout overlay;
    public final int tabIndex;
    public final c2.l_2 requestCounter;
    public final LinearLayout container;
    public final List items;
    public final ListView resultList;
    public final TextView statusView;
    public final boolean showHeader;
    public final boolean showFooter;

    public SearchTask(int tabIndex, BrowseScreen browseScreen, FrameLayout overlay, LinearLayout container, ListView resultList, TextView statusView, c2.l_2 requestCounter, String query, List items, boolean showHeader, boolean showFooter) {
        super(0);
        this.owner = browseScreen;
        this.query = query;
        this.overlay = overlay;
        this.tabIndex = tabIndex;
        this.requestCounter = requestCounter;
        this.container = container;
        this.items = items;
        this.resultList = resultList;
        this.statusView = statusView;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
    }

    @Override
    public final Object d() {
        Serializable searchResults;
        BrowseScreen browseScreen = this.owner;
        int ordinal = browseScreen.section.ordinal();
        String searchText;
        String searchPath;
        if (ordinal == 0) {
            searchText = this.query;
            Set set = ApiClient.sessionEndCodes;
            browseScreen.api.getClass();
            // The query is URI-encoded before joining, so "tom & jerry" becomes tom%20%26%20jerry,
            // inside a path that ends with &limit=100&offset=0.
            searchPath = ViewHelpers.concatThree("/api/iptv/vod/streams/?search=", Uri.encode(searchText), "&limit=100&offset=0");
            searchResults = (Serializable) browseScreen.api.searchContent(browseScreen.profileId, searchPath, "vod");
        } else if (ordinal == 1) {
            searchText = this.query;
            Set set2 = ApiClient.sessionEndCodes;
            // Series search passes 100 and the raw query; no path is built in this branch.
            searchResults = (Serializable) browseScreen.api.searchSeries(100, browseScreen.profileId, searchText);
        } else {
            throw new I2.c(0);
        }
        // runOnUiThread lets the updater touch views whatever thread invoked d.
        browseScreen.activity.runOnUiThread(new SearchResultsUpdater(this.owner, this.overlay, this.tabIndex, this.requestCounter, this.container, searchResults, this.items, this.query, this.resultList, this.statusView, this.showHeader, this.showFooter));
        return N1.h_2.a;
    }
}
