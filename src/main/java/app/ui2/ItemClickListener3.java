/*
 * One click listener class serves both card actions, chosen by kind. Each click forwards the
 * captured item to the captured BrowseScreen, and the listener keeps no other state.
 */
package app.ui2;

import android.view.View;

import app.model.CatalogItem;
import app.util.NullChecks;

/** {@link android.view.View.OnClickListener} for a catalog item card: kind 0 opens the item's
 *  detail, the other kinds play it. */
public final class ItemClickListener3 implements View.OnClickListener {
    /** Selects which action runs on click. */
    public final int kind;
    /** Owning BrowseScreen; receiver of the actions. */
    public final BrowseScreen screen;
    /** Item backing the card. */
    public final CatalogItem item;

    /**
     * The kind is stored as given; any value other than 0 behaves like 1.
     */
    public ItemClickListener3(BrowseScreen browseScreen, CatalogItem catalogItem, int kind) {
        this.kind = kind;
        this.screen = browseScreen;
        this.item = catalogItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Screen and item are null-checked on every click before use, so a listener built with
        // nulls fails here rather than at construction.
        switch (this.kind) {
            case 0:
                BrowseScreen browseScreen = this.screen;
                NullChecks.checkParameter("this$0", browseScreen);
                CatalogItem catalogItem = this.item;
                NullChecks.checkParameter("$item", catalogItem);
                // The second argument of showDetail is passed as null.
                browseScreen.showDetail(catalogItem, null);
                break;
            // Case 1 and every other kind make the same playItem call.
            case 1:
                BrowseScreen browseScreen2 = this.screen;
                NullChecks.checkParameter("this$0", browseScreen2);
                CatalogItem catalogItem2 = this.item;
                NullChecks.checkParameter("$item", catalogItem2);
                browseScreen2.playItem(catalogItem2);
                break;
            default:
                BrowseScreen browseScreen3 = this.screen;
                NullChecks.checkParameter("this$0", browseScreen3);
                CatalogItem catalogItem3 = this.item;
                NullChecks.checkParameter("$item", catalogItem3);
                browseScreen3.playItem(catalogItem3);
                break;
        }
    }
}
