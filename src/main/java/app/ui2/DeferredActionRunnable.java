/*
 * Runs one of two deferred follow-ups on a BrowseScreen, chosen by which constructor built it.
 * Kind 0 hides the loading view and, if refresh is set, reloads content. Kind 1 removes a
 * profile-scoped stored category order when refresh is set, and always clears reloadPending.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;

import app.prefs.LocalStore;

public final class DeferredActionRunnable implements Runnable {

    /**
     * Set only by the constructors: (owner, refresh) gives 0 and (refresh, owner) gives 1, so
     * swapping the argument order changes the behaviour.
     */
    public final int kind;
    public final BrowseScreen indef;
    public final boolean refresh;

    public DeferredActionRunnable(final BrowseScreen owner, final boolean refresh) {
        this.kind = 0;
        this.indef = owner;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BrowseScreen browseScreen = indef;
                View view = browseScreen.loadingView;
                if (view != null) {
                    // 8 is View.GONE, which removes the loading view from layout.
                    view.setVisibility(8);
                }
                if (refresh) {
                    browseScreen.reloadContent();
                }
                return;
            default:
                BrowseScreen browseScreen2 = indef;
                if (refresh) {
                    String catTypeStr = browseScreen2.contentTypeSource.contentType();
                    final LocalStore store = browseScreen2.store;
                    SharedPreferences sharedPreferences = (SharedPreferences) store.storage;
                    // The key embeds the current content type as
                    // pending_catalog_<type>_category_order and is scoped to the profile by
                    // LocalStore.
                    String scopedKey = store.getProfileScopedKey("pending_catalog_" + catTypeStr + "_category_order");
                    sharedPreferences.edit().remove(scopedKey).apply();
                }
                // Cleared whether or not refresh is set.
                browseScreen2.reloadPending = false;
        }
    }

    public DeferredActionRunnable(boolean refresh, BrowseScreen owner) {
        this.kind = 1;
        this.refresh = refresh;
        this.indef = owner;
    }
}
