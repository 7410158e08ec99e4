/*
 * Switches the settings view to another hidden-category section when its tab is clicked. The
 * section's key is written into the shared callback holder first, so that refreshButtons and
 * populateOptions both see the new selection. The options are then rebuilt into tabGroup, and
 * focus moves to the button held in index.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.SearchSubmitHandler;

import java.util.LinkedHashMap;
import java.util.List;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Shared holder whose l field carries the key of the active section; any code holding the same
     * object sees the change.
     */
    public final c2.n_2 callback;
    public final SettingsViewBuilder focusedTab;
    public final c2.n_2 index;
    public final int nextTab;
    public final c2.n_2 selectedTab;
    public final HiddenCategorySection tabAdapter;
    public final LinkedHashMap tabData;
    public final LinearLayout tabGroup;
    public final List tabList;
    public final SearchSubmitHandler tabMap;

    public TabClickListener(c2.n_2 callback, HiddenCategorySection tabAdapter, c2.n_2 index, LinkedHashMap tabData, SettingsViewBuilder focusedTab, List tabList, LinearLayout tabGroup, c2.n_2 selectedTab, int nextTab, SearchSubmitHandler tabMap) {
        this.callback = callback;
        this.tabAdapter = tabAdapter;
        this.index = index;
        this.tabData = tabData;
        this.focusedTab = focusedTab;
        this.tabList = tabList;
        this.tabGroup = tabGroup;
        this.selectedTab = selectedTab;
        this.nextTab = nextTab;
        this.tabMap = tabMap;
    }

    @Override
    public final void onClick(View view) {
        c2.n_2 callback = this.callback;
        HiddenCategorySection tabAdapter = this.tabAdapter;
        c2.n_2 index = this.index;
        LinkedHashMap tabData = this.tabData;
        SettingsViewBuilder focusedTab = this.focusedTab;
        List tabList = this.tabList;
        LinearLayout tabGroup = this.tabGroup;
        c2.n_2 selectedTab = this.selectedTab;
        int nextTab = this.nextTab;
        SearchSubmitHandler tabMap = this.tabMap;
        callback.l = tabAdapter.key;
        SettingsViewBuilder.refreshButtons(tabData, focusedTab, callback, tabList);
        SettingsViewBuilder.populateOptions(tabGroup, index, selectedTab, tabList, focusedTab, nextTab, callback, tabMap);
        // index.l is read only after populateOptions has run, so it holds whatever that call left
        // there; when it is null, no focus is requested.
        View button = (Button) index.l;
        if (button != null) {
            button.requestFocus();
        }
    }
}
