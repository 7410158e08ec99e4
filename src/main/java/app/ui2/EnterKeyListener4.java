/*
 * Key listener that opens a catalog item through BrowseScreen.openItem when the D-pad centre key
 * (23) or Enter (66) goes down. Both kind branches run the same checks and the same call with the
 * captured loading view, screen, item, overlay and episode. Keys that do not match return false,
 * so the view's normal key handling still applies to them. A handled press returns true and
 * consumes the event.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.model.CatalogEpisode;
import app.model.CatalogItem;
import c2.Intrinsics;
import c2.l_2;

public final class EnterKeyListener4 implements View.OnKeyListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CatalogEpisode extra;
    public final /* synthetic */ CatalogItem item;
    public final /* synthetic */ TextView loading;
    public final /* synthetic */ BrowseScreen owner;
    public final /* synthetic */ FrameLayout overlay;
    /**
     * Its k value is read when the key is pressed, not when the listener is built, so openItem
     * gets whatever value it holds at that moment.
     */
    public final /* synthetic */ l_2 requestGeneration;

    public /* synthetic */ EnterKeyListener4(int i, CatalogEpisode catalogEpisode, CatalogItem catalogItem, BrowseScreen browseScreen, FrameLayout frameLayout, TextView textView, l_2 generation) {
        this.kind = i;
        this.requestGeneration = generation;
        this.loading = textView;
        this.owner = browseScreen;
        this.item = catalogItem;
        this.overlay = frameLayout;
        this.extra = catalogEpisode;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                l_2 requestGeneration = this.requestGeneration;
                Intrinsics.e("$requestGeneration", requestGeneration);
                TextView loading = this.loading;
                Intrinsics.e("$loading", loading);
                BrowseScreen owner = this.owner;
                Intrinsics.e("this$0", owner);
                CatalogItem item = this.item;
                Intrinsics.e("$item", item);
                FrameLayout overlay = this.overlay;
                Intrinsics.e("$overlay", overlay);
                // Only ACTION_DOWN (0) counts. The matching key-up returns false, so one press
                // opens the item once rather than on both down and up.
                if (keyEvent.getAction() != 0 || (i != 23 && i != 66)) {
                    return false;
                }
                // The captured episode and true are passed along unchanged.
                BrowseScreen.openItem(requestGeneration.k, loading, owner, item, overlay, this.extra, true);
                return true;
            default:
                l_2 requestGeneration2 = this.requestGeneration;
                Intrinsics.e("$requestGeneration", requestGeneration2);
                TextView loading2 = this.loading;
                Intrinsics.e("$loading", loading2);
                BrowseScreen owner2 = this.owner;
                Intrinsics.e("this$0", owner2);
                CatalogItem item2 = this.item;
                Intrinsics.e("$item", item2);
                FrameLayout overlay2 = this.overlay;
                Intrinsics.e("$overlay", overlay2);
                // Same down-only filter on keys 23 and 66 as the first branch.
                if (keyEvent.getAction() != 0 || (i != 23 && i != 66)) {
                    return false;
                }
                BrowseScreen.openItem(requestGeneration2.k, loading2, owner2, item2, overlay2, this.extra, true);
                return true;
        }
    }
}
