/*
 * Handles remote-control keys on the item detail view. Back closes the view, Enter or center plays
 * the selected episode, up and down scroll the detail text or move focus, and left sends focus
 * back to the episode list. The selected index, the episode list, the scroll view and the favorite
 * button are read from the holders passed in each time a key arrives, not at construction, so
 * later changes to those holders take effect. Only key-down events are acted on.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.CatalogEpisode;
import app.model.CatalogItem;

import com.renmetor.tv.MainActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import c2.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DetailKeyListener implements View.OnKeyListener {
    public final BrowseScreen browseScreen;
    public final ListView episodeList;
    /**
     * Its k value is the index into the list in currentEpisodes.l that both Enter and left use.
     */
    public final c2.l_2 selectedEpisodeIndex;
    public final c2.n_2 detailScroll;
    /**
     * If either this flag or compactLayout is set, the scroll step is 72 dp instead of 96 dp.
     */
    public final boolean phoneLayout;
    public final boolean compactLayout;
    public final c2.n_2 heroFavoriteButton;
    public final c2.n_2 currentEpisodes;
    public final CatalogItem item;

    public DetailKeyListener(BrowseScreen browseScreen, ListView listView, c2.l_2 selectedEpisodeIndex, c2.n_2 detailScroll, boolean z, boolean z2, c2.n_2 heroFavoriteButton, c2.n_2 currentEpisodes, CatalogItem catalogItem) {
        this.browseScreen = browseScreen;
        this.episodeList = listView;
        this.selectedEpisodeIndex = selectedEpisodeIndex;
        this.detailScroll = detailScroll;
        this.phoneLayout = z;
        this.compactLayout = z2;
        this.heroFavoriteButton = heroFavoriteButton;
        this.currentEpisodes = currentEpisodes;
        this.item = catalogItem;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean z;
        BrowseScreen browseScreen = this.browseScreen;
        ListView listView = this.episodeList;
        c2.l_2 selectedEpisodeIndex = this.selectedEpisodeIndex;
        c2.n_2 detailScroll = this.detailScroll;
        c2.n_2 heroFavoriteButton = this.heroFavoriteButton;
        c2.n_2 currentEpisodes = this.currentEpisodes;
        CatalogItem catalogItem = this.item;
        Intrinsics.checkNotNullParameter("this$0", browseScreen);
        Intrinsics.checkNotNullParameter("$item", catalogItem);
        // Any action other than ACTION_DOWN (0) returns false, so the key-up half of each press is
        // left to other handlers.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        // KEYCODE_BACK closes the detail view and consumes the key.
        if (i == 4) {
            browseScreen.closeDetail();
            return true;
        } else if (i == 66 || i == 23) {
            // Handles Enter (66) or center (23). getOrNull returns null for an index outside the
            // list, for example index 5 in a three-episode list. In that case nothing plays, but
            // the key is still consumed.
            CatalogEpisode catalogEpisode = (CatalogEpisode) CollectionsKt.getOrNull((List) currentEpisodes.l, selectedEpisodeIndex.k);
            if (catalogEpisode != null) {
                browseScreen.playEpisode(catalogItem, catalogEpisode);
            }
            return true;
        } else if (i == 19) {
            // Handles up (19). While the scroll view can still move up, it scrolls by one step. At
            // the top, focus moves to the hero favorite button instead.
            Object obj = detailScroll.l;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailScroll");
                throw null;
            } else if (((ScrollView) obj).canScrollVertically(-1)) {
                MainActivity mainActivity = browseScreen.activity;
                // The step is 72 dp on phone or compact layouts and 96 dp otherwise, converted to
                // pixels by ViewUtils.dpToPx. It is negated below so the scroll goes upward.
                if (!this.phoneLayout && !this.compactLayout) {
                    z = false;
                } else {
                    z = true;
                }
                Object obj2 = detailScroll.l;
                if (obj2 != null) {
                    ((ScrollView) obj2).smoothScrollBy(0, -ViewUtils.dpToPx(z ? 72 : 96, mainActivity));
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("detailScroll");
                throw null;
            } else {
                Object obj3 = heroFavoriteButton.l;
                if (obj3 != null) {
                    ((TextView) obj3).requestFocus();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("heroFavoriteButton");
                throw null;
            }
        } else if (i == 20) {
            // Handles down (20), which mirrors up with a positive step. At the bottom there is no
            // other target, so the key is simply consumed.
            Object obj4 = detailScroll.l;
            if (obj4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailScroll");
                throw null;
            } else if (((ScrollView) obj4).canScrollVertically(1)) {
                MainActivity mainActivity2 = browseScreen.activity;
                if (!this.phoneLayout && !this.compactLayout) {
                    z = false;
                } else {
                    z = true;
                }
                Object obj5 = detailScroll.l;
                if (obj5 != null) {
                    ((ScrollView) obj5).smoothScrollBy(0, ViewUtils.dpToPx(z ? 72 : 96, mainActivity2));
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("detailScroll");
                throw null;
            } else {
                return true;
            }
        } else if (i != 21) {
            // Right (22) is consumed with no action, and any other key code returns false.
            return i == 22;
        } else {
            // Handles left (21). Focus moves to the episode list, and the row at
            // selectedEpisodeIndex.k is selected so the list opens on the current episode.
            listView.requestFocus();
            listView.setSelection(selectedEpisodeIndex.k);
            return true;
        }
    }
}
