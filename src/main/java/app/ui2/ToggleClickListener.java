/*
 * Click listener that passes the flag fixed at construction to SearchController.setSearchEnabled,
 * so each instance always sets the same state.
 */
package app.ui2;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final SearchController controller;
    public final boolean enabled;

    public ToggleClickListener(SearchController searchController, boolean enabled) {
        this.controller = searchController;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        SearchController searchController = this.controller;
        searchController.setSearchEnabled(this.enabled);
    }
}
