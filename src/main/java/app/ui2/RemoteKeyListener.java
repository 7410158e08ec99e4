/*
 * Key listener for the browse screen's ListView that turns remote-control key presses into calls
 * on BrowseScreen. BACK goes to handleBack, while UP, DOWN and the open keys move or open items
 * through the static BrowseScreen.selectItem, with a target position and an open flag. The
 * constructor captures the views, holders, item list and state objects that selectItem needs, and
 * every field except heroFavoriteHolder is forwarded to it on each call. The listener changes none
 * of its own fields.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.TreeMap;

import app.model.CatalogItem;
import c2.h_2;
import c2.l_2;
import c2.n_2;

/**
 * Remote-control keys for the browse list: BACK closes, UP/DOWN move the
 * selection, RIGHT/CENTER/ENTER open the selected item.
 */
public final class RemoteKeyListener implements View.OnKeyListener {
    public final BrowseScreen owner;
    public final ListView listView;
    /**
     * state.k serves as the current position whenever the list reports no selection.
     */
    public final l_2 state;
    /**
     * Holds the hero favorite button in its l field. It is the only field not passed to
     * selectItem, and it is used only when UP is pressed at the top.
     */
    public final n_2 heroFavoriteHolder;
    public final List items;
    public final n_2 favoriteHolder;
    public final TreeMap sortedIndex;
    public final TextView titleView;
    public final l_2 prevState;
    public final l_2 nextState;
    public final n_2 actionHolder;
    public final TrackListAdapter detailPanel;
    public final ListView secondListView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final CatalogItem selectedItem;
    public final ImageView thumbnailView;
    public final n_2 actionHolderS;

    /**
     * selectItem takes these values in a different order from this constructor. Adding or
     * reordering a field therefore means updating all three selectItem calls to match.
     */
    public RemoteKeyListener(BrowseScreen owner,
                             ListView listView,
                             l_2 state,
                             n_2 heroFavoriteHolder,
                             List items,
                             n_2 favoriteHolder,
                             TreeMap sortedIndex,
                             TextView titleView,
                             l_2 prevState,
                             l_2 nextState,
                             n_2 actionHolder,
                             TrackListAdapter detailPanel,
                             ListView secondListView,
                             TextView primaryText,
                             TextView secondaryText,
                             TextView tertiaryText,
                             CatalogItem selectedItem,
                             ImageView thumbnailView,
                             n_2 actionHolderS) {
        this.owner = owner;
        this.listView = listView;
        this.state = state;
        this.heroFavoriteHolder = heroFavoriteHolder;
        this.items = items;
        this.favoriteHolder = favoriteHolder;
        this.sortedIndex = sortedIndex;
        this.titleView = titleView;
        this.prevState = prevState;
        this.nextState = nextState;
        this.actionHolder = actionHolder;
        this.detailPanel = detailPanel;
        this.secondListView = secondListView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.selectedItem = selectedItem;
        this.thumbnailView = thumbnailView;
        this.actionHolderS = actionHolderS;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        h_2.e("this$0", owner);
        h_2.e("$item", selectedItem);
        // Action 0 is KeyEvent.ACTION_DOWN. Returning false for key-up and other actions keeps
        // each press from being handled twice, and lets those events continue to other handlers.
        if (event.getAction() != 0) {
            return false;
        }
        // BACK is checked before the switch and is consumed once handleBack returns.
        if (keyCode == 4 /* KEYCODE_BACK */) {
            owner.handleBack();
            return true;
        }
        switch (keyCode) {
            case 19: {
                /* KEYCODE_DPAD_UP — previous item; at the top the
                 * hero favorite button takes the focus.
                 */
                Integer selected = Integer.valueOf(listView.getSelectedItemPosition());
                // getSelectedItemPosition is negative (ListView.INVALID_POSITION, -1) when nothing
                // is selected; that case is mapped to null so that state.k is used instead.
                if (selected.intValue() < 0) {
                    selected = null;
                }
                int currentPos = selected != null
                        ? selected.intValue() : state.k;
                // Example: with selection 3, position 2 is selected with the open flag false. With
                // no selection and state.k at 0, the focus moves to the hero favorite button
                // instead.
                if (currentPos > 0) {
                    BrowseScreen.selectItem(
                            state, items, favoriteHolder,
                            sortedIndex, titleView, owner,
                            prevState, nextState, actionHolder,
                            detailPanel, listView, secondListView,
                            primaryText, secondaryText,
                            tertiaryText, selectedItem,
                            thumbnailView, actionHolderS,
                            currentPos - 1, false, 0);
                    return true;
                }
                // An empty holder ends in h_2.h and throw null, a NullPointerException.
                Object heroFavoriteButton = heroFavoriteHolder.l;
                if (heroFavoriteButton == null) {
                    h_2.h("heroFavoriteButton");
                    throw null;
                }
                ((TextView) heroFavoriteButton).requestFocus();
                return true;
            }
            case 20: {
                /* KEYCODE_DPAD_DOWN — next item, if there is one. */
                Integer selected = Integer.valueOf(listView.getSelectedItemPosition());
                if (selected.intValue() < 0) {
                    selected = null;
                }
                int currentPos = selected != null
                        ? selected.intValue() : state.k;
                // The selection moves only while currentPos is below O1.l_2.A(items). At that
                // bound the key is still consumed, so the list's default DOWN handling does not
                // run.
                if (currentPos < O1.l_2.A(items)) {
                    BrowseScreen.selectItem(
                            state, items, favoriteHolder,
                            sortedIndex, titleView, owner,
                            prevState, nextState, actionHolder,
                            detailPanel, listView, secondListView,
                            primaryText, secondaryText,
                            tertiaryText, selectedItem,
                            thumbnailView, actionHolderS,
                            currentPos + 1, false, 0);
                }
                return true;
            }
            case 21:
                /* KEYCODE_DPAD_LEFT — consumed without action. */
                return true;
            case 22:
            case 23:
            case 66: {
                /* KEYCODE_DPAD_RIGHT/CENTER/ENTER — open the selected item. */
                int selected = listView.getSelectedItemPosition();
                BrowseScreen.selectItem(
                        state, items, favoriteHolder,
                        sortedIndex, titleView, owner,
                        prevState, nextState, actionHolder,
                        detailPanel, listView, secondListView,
                        primaryText, secondaryText,
                        tertiaryText, selectedItem,
                        thumbnailView, actionHolderS,
                        selected >= 0 ? selected : 0,
                        true, 0);
                return true;
            }
            // Returning false lets any other key reach the view's default handling.
            default:
                return false;
        }
    }
}
