/*
 * Turns a three-argument callback into a call to MainActivity.showPlayer for the chosen item and
 * episode.
 */
package app.ui;

import app.model.CatalogEpisode;
import app.model.CatalogItem;

import com.renmetor.tv.MainActivity;

import java.io.Serializable;

public final class ItemClickAction extends c2.i_2 implements b2.q_2 {
    public final MainActivity activity;
    public final CatalogEpisode profile;

    public ItemClickAction(MainActivity activity, CatalogEpisode profile) {
        super(3);
        this.activity = activity;
        this.profile = profile;
    }

    /**
     * extraObj must be a non-null Boolean because it is unboxed. The stored profile is only tested
     * for null, and that flag goes to showPlayer along with the constant 8.
     */
    @Override
    public final Object c(Object itemObj, Object episodeObj, Serializable extraObj) {
        CatalogItem item = (CatalogItem) itemObj;
        CatalogEpisode episode = (CatalogEpisode) episodeObj;
        boolean flag = (Boolean) extraObj;
        boolean noProfile = this.profile == null;
        MainActivity.showPlayer(this.activity, item, episode, flag, noProfile, 8);
        return N1.h_2.a;
    }
}
