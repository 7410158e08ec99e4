/*
 * Toggles a catalog item's favorite state through the BrowseScreen api, off the UI thread, and
 * posts the outcome to the UI thread as an ItemUpdateTask2. When cacheEnabled is true, it removes
 * the favorite, using the cached id or looking one up with findFavoriteId. Otherwise, it calls
 * addFavorite. The posted task also carries the flags, item, title and view so the screen can
 * update.
 */
package app.ui2;

import android.widget.TextView;

import app.model.CatalogItem;
import b2.Function0;
import c2.Intrinsics;
import c2.Lambda;
import N1.Result;
import kotlin.Result.Failure;
import kotlin.Unit;
import b1.E_2;
import j2.e_2;

public final class LoadItemTask extends Lambda implements Function0 {
    public final /* synthetic */ boolean autoPlay;
    public final /* synthetic */ boolean cacheEnabled;
    public final /* synthetic */ String cached;
    public final /* synthetic */ CatalogItem item;
    public final /* synthetic */ String key;
    public final /* synthetic */ BrowseScreen owner;
    public final /* synthetic */ String title;
    public final /* synthetic */ TextView view;

    public LoadItemTask(String str, BrowseScreen browseScreen, boolean z, String str2, CatalogItem catalogItem, boolean z2, String str3, TextView textView) {
        super(0);
        this.key = str;
        this.owner = browseScreen;
        this.cacheEnabled = z;
        this.cached = str2;
        this.item = catalogItem;
        this.autoPlay = z2;
        this.title = str3;
        this.view = textView;
    }

    @Override // b2.Function0
    public final Object invoke() {
        String item_id = this.key;
        BrowseScreen browseScreen = this.owner;
        // A null key always proceeds. A non-null key proceeds only while it still equals the
        // store's active profile id, so after a profile switch nothing is called or posted.
        if (item_id == null || Intrinsics.areEqual(browseScreen.store.getActiveProfileId(), item_id)) {
            boolean bookmarked = this.cacheEnabled;
            CatalogItem item = this.item;
            boolean play_now = this.autoPlay;
            String returnType = this.title;
            TextView title = this.view;
            Object result;
            if (bookmarked) {
                Object favoriteId = this.cached;
                // With no cached id, the lookup runs here, on the same thread as the removal.
                if (favoriteId == null) {
                    favoriteId = browseScreen.api.findFavoriteId(item.id, browseScreen.profileId, item.contentType, item_id);
                }
                // A non-null Throwable from Result.a skips the removal and posts E_2.k of that
                // error instead.
                Throwable error = Result.a(favoriteId);
                if (error == null) {
                    String id = (String) favoriteId;
                    // The result stays the empty string when the id is null, when e_2.O accepts
                    // it, or when removeFavorite returns anything but a Failure. Only a Failure
                    // replaces it.
                    result = "";
                    if (id != null && !e_2.O(id)) {
                        Object removed = browseScreen.api.removeFavorite(browseScreen.profileId, id);
                        if (!(removed instanceof Failure)) {
                            Unit unit = (Unit) removed;
                        } else {
                            result = removed;
                        }
                    }
                } else {
                    result = E_2.k(error);
                }
            } else {
                // addFavorite's return value is posted as is, success or failure.
                result = browseScreen.api.addFavorite(browseScreen.profileId, item, item_id);
            }
            browseScreen.activity.runOnUiThread(new ItemUpdateTask2(item_id, browseScreen, result, bookmarked, item, play_now, returnType, title));
        }
        return Unit.INSTANCE;
    }
}
