/*
 * Handles remote-control keys on an item's detail controls inside BrowseFragment, in two layouts
 * chosen by which constructor ran. Both react only to key-down events. In both, BACK calls goBack,
 * D-pad UP focuses the stored button, and CENTER or ENTER calls openItem for the item. One
 * direction focuses the TextView held in favoriteButton's l: kind 0 uses DOWN for this and
 * consumes LEFT and RIGHT without acting. Kind 1 uses RIGHT and consumes every other key.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.model.CatalogItem;

public final class DetailKeyListener2 implements View.OnKeyListener {
    /**
     * kind is fixed by constructor argument order: the TextView before the holder gives 0, after
     * it gives 1.
     */
    public final int kind;
    public final BrowseFragment owner;
    public final CatalogItem item;
    public final TextView backButton;
    /**
     * The favourite view is read from l when the key arrives, so a view stored after construction
     * is still found; if l is null the key is consumed without moving focus.
     */
    public final c2.n_2 favoriteButton;

    public DetailKeyListener2(BrowseFragment browseFragment, CatalogItem catalogItem, TextView textView, c2.n_2 favoriteButtonHolder) {
        this.kind = 0;
        this.owner = browseFragment;
        this.item = catalogItem;
        this.backButton = textView;
        this.favoriteButton = favoriteButtonHolder;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                View backView = this.backButton;
                c2.n_2 favoriteHolder = this.favoriteButton;
                CatalogItem catalogItem = this.item;
                BrowseFragment browseFragment = this.owner;
                c2.h_2.e("this$0", browseFragment);
                c2.h_2.e("$item", catalogItem);
                c2.h_2.e("$detailBackButton", backView);
                c2.h_2.e("$favoriteButton", favoriteHolder);
                // Only ACTION_DOWN (0) is handled; returning false leaves up events unconsumed.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                switch (i) {
                    case 4:
                        browseFragment.goBack();
                        return true;
                    case 19:
                        backView.requestFocus();
                        return true;
                    case 20:
                        TextView textView = (TextView) favoriteHolder.l;
                        if (textView == null) {
                            return true;
                        }
                        textView.requestFocus();
                        return true;
                    // Horizontal moves are consumed but do nothing, so focus does not move left or
                    // right from here.
                    case 21:
                    case 22:
                        return true;
                    case 23:
                    case 66:
                        browseFragment.openItem(catalogItem);
                        return true;
                    // Other keys are left unconsumed in this kind, unlike kind 1.
                    default:
                        return false;
                }
            default:
                BrowseFragment browseFragment2 = this.owner;
                c2.h_2.e("this$0", browseFragment2);
                CatalogItem catalogItem2 = this.item;
                c2.h_2.e("$item", catalogItem2);
                c2.n_2 favoriteHolder2 = this.favoriteButton;
                c2.h_2.e("$favoriteButton", favoriteHolder2);
                View closeView = this.backButton;
                c2.h_2.e("$closeButton", closeView);
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                switch (i) {
                    case 4:
                        browseFragment2.goBack();
                        return true;
                    case 19:
                        closeView.requestFocus();
                        return true;
                    case 22:
                        TextView textView2 = (TextView) favoriteHolder2.l;
                        if (textView2 == null) {
                            return true;
                        }
                        textView2.requestFocus();
                        return true;
                    case 23:
                    case 66:
                        browseFragment2.openItem(catalogItem2);
                        return true;
                    // Any other key-down, DOWN and LEFT included, is consumed, so focus cannot
                    // leave by those keys.
                    default:
                        return true;
                }
        }
    }

    public DetailKeyListener2(BrowseFragment browseFragment, CatalogItem catalogItem, c2.n_2 favoriteButtonHolder, TextView textView) {
        this.kind = 1;
        this.owner = browseFragment;
        this.item = catalogItem;
        this.favoriteButton = favoriteButtonHolder;
        this.backButton = textView;
    }
}
