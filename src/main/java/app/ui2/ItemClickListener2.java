/*
 * Forwards a click on a catalog entry to BrowseScreen.onItemClicked. It passes along the stored
 * item and the TextView the listener was built with, so the screen knows both what was picked and
 * which label showed it.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.model.CatalogItem;

public final class ItemClickListener2 implements View.OnClickListener {
    public final CatalogItem item;
    public final int mode;
    public final BrowseScreen owner;
    /**
     * This is the label the click came from. It is passed to onItemClicked as the second argument,
     * apart from the clicked View parameter, which is never read.
     */
    public final TextView label;

    public ItemClickListener2(BrowseScreen owner, CatalogItem item, TextView label, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        // Each mode branch passes the same item and label to onItemClicked, so the mode value does
        // not change the result.
        switch (mode) {
            case 0:
                BrowseScreen owner = this.owner;
                c2.h_2.e("this$0", owner);
                CatalogItem item = this.item;
                c2.h_2.e("$item", item);
                TextView label = this.label;
                c2.h_2.e("$this_apply", label);
                owner.onItemClicked(item, label);
                return;
            case 1:
                BrowseScreen owner1 = this.owner;
                c2.h_2.e("this$0", owner1);
                CatalogItem item1 = this.item;
                c2.h_2.e("$item", item1);
                TextView label1 = this.label;
                c2.h_2.e("$this_apply", label1);
                owner1.onItemClicked(item1, label1);
                return;
            default:
                BrowseScreen owner2 = this.owner;
                c2.h_2.e("this$0", owner2);
                CatalogItem item2 = this.item;
                c2.h_2.e("$item", item2);
                TextView label2 = this.label;
                c2.h_2.e("$this_apply", label2);
                owner2.onItemClicked(item2, label2);
                return;
        }
    }
}
