package app.ui2;

import app.catalog.ContentDatabase;
import app.model.ApiClient;
import app.model.CatalogEpisode;
import app.model.CatalogItem;
import app.prefs.LocalStore;

import com.renmetor.tv.MainActivity;

/**
 * The films and series catalogue screen, under the name MainActivity builds. Its members live in
 * BrowseFragment, the other name the screen goes by: callers hand one name where the other is
 * declared, so this class adds only the constructor form MainActivity calls.
 */
public final class BrowseScreen extends BrowseFragment {
    /**
     * The trailing int is the default-argument mask of the constructor: bit 8 leaves the initial
     * episode out, bit 9 the flag and bit 10 the close action.
     */
    public BrowseScreen(MainActivity activity, ApiClient api, ContentDatabase database, LocalStore store, String token,
            LibrarySection section, kotlin.jvm.functions.Function3 openCallback, CatalogItem initialItem,
            CatalogEpisode initialEpisode, boolean startWithDetail, kotlin.jvm.functions.Function0 closeAction, int mask) {
        super(activity, api, database, store, token, section, openCallback, initialItem,
                (mask & 256) != 0 ? null : initialEpisode, (mask & 512) == 0 && startWithDetail,
                (mask & 1024) != 0 ? null : closeAction);
    }
}
