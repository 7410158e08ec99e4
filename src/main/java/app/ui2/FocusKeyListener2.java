/*
 * Key handler for D-pad navigation on browse screens, with three behaviours that the constructor
 * selects through kind. Kind 0 serves the hero area of a catalog item, kind 1 moves between a row
 * of frames and the list below it, and kind 2 walks a vertical list of buttons looked up by string
 * key. Every branch acts only on key-down events (action 0) and returns false for all others, so
 * the matching key-up goes to default handling. Some views are read from holder objects when a key
 * arrives, not when the listener is built.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.model.CatalogItem;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public final class FocusKeyListener2 implements View.OnKeyListener {
    /**
     * Fixed by the constructor used: 0, 1 or 2; onKey treats any value other than 0 and 1 as kind
     * 2.
     */
    public final int kind;
    public final Object item;
    public final Object value;
    public final c2.n_2 button;
    public final Serializable extra;
    public final Object list;

    public FocusKeyListener2(BrowseScreen browseScreen, CatalogItem catalogItem, c2.n_2 confirmDialogHolder, c2.n_2 confirmDialogHolder2, ListView listView) {
        this.kind = 0;
        this.item = browseScreen;
        this.value = catalogItem;
        this.button = confirmDialogHolder;
        this.extra = confirmDialogHolder2;
        this.list = listView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                BrowseScreen browseScreen = (BrowseScreen) this.item;
                // c2.h_2.e is called on each of the five captured values, labelled with the name
                // it was captured under, on every event and before the action is checked.
                c2.h_2.e("this$0", browseScreen);
                CatalogItem catalogItem = (CatalogItem) this.value;
                c2.h_2.e("$item", catalogItem);
                c2.n_2 confirmDialogHolder = this.button;
                c2.h_2.e("$heroFavoriteButton", confirmDialogHolder);
                c2.n_2 confirmDialogHolder2 = (c2.n_2) this.extra;
                c2.h_2.e("$heroPlayButton", confirmDialogHolder2);
                ListView listView = (ListView) this.list;
                c2.h_2.e("$seasonList", listView);
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // every other key is consumed as well
                if (i != 4) {
                    // Android key codes in use here: 4 back, 19 up, 20 down, 21 left, 23 D-pad
                    // center, 66 enter. Center or enter toggles the favorite, using the view in
                    // the first holder.
                    if (i == 23 || i == 66) {
                        Object obj = confirmDialogHolder.l;
                        if (obj != null) {
                            browseScreen.toggleFavorite(catalogItem, (TextView) obj);
                        } else {
                            // A holder whose view is still null ends in throw null, a
                            // NullPointerException, so the hero buttons must already be in their
                            // holders when keys arrive.
                            c2.h_2.h("heroFavoriteButton");
                            throw null;
                        }
                    } else if (i != 19) {
                        if (i == 20) {
                            listView.requestFocus();
                        } else if (i == 21) {
                            Object obj2 = confirmDialogHolder2.l;
                            if (obj2 != null) {
                                ((TextView) obj2).requestFocus();
                            } else {
                                c2.h_2.h("heroPlayButton");
                                throw null;
                            }
                        }
                    } else {
                        Object obj3 = confirmDialogHolder2.l;
                        if (obj3 != null) {
                            ((TextView) obj3).requestFocus();
                        } else {
                            c2.h_2.h("heroPlayButton");
                            throw null;
                        }
                    }
                } else {
                    browseScreen.onBack();
                }
                return true;
            case 1:
                c2.n_2 confirmDialogHolder3 = this.button;
                c2.l_2 filter = (c2.l_2) this.item;
                c2.n_2 confirmDialogHolder4 = (c2.n_2) this.extra;
                TextView textView2 = (TextView) this.value;
                c2.n_2 confirmDialogHolder5 = (c2.n_2) this.list;
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // Up or left passes the first holder's list and filter.k to O1.k_2.M and focuses
                // the returned frame; a null return leaves focus where it is, but the key is still
                // consumed.
                if (i == 19 || i == 21) {
                    FrameLayout frameLayout = (FrameLayout) O1.k_2.M((List) confirmDialogHolder3.l, filter.k);
                    if (frameLayout != null) {
                        frameLayout.requestFocus();
                    }
                } else {
                    if (i == 20) {
                        // Down passes the second holder's list to O1.k_2.L. If a frame comes back,
                        // textView is saved in the third holder before focus moves, and a
                        // FocusRunnable2 is then posted on that frame to run after this event.
                        FrameLayout frameLayout2 = (FrameLayout) O1.k_2.L((List) confirmDialogHolder4.l);
                        if (frameLayout2 != null) {
                            confirmDialogHolder5.l = textView2;
                            frameLayout2.requestFocus();
                            frameLayout2.post(new FocusRunnable2(frameLayout2, 1));
                        }
                    } else if (i != 23 && i != 66) {
                        return false;
                    } else {
                        // Center or enter clicks textView; any other key, including right and
                        // back, returns false.
                        textView2.performClick();
                    }
                }
                return true;
            default:
                List list = (List) this.item;
                String str = (String) this.value;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.extra;
                c2.n_2 confirmDialogHolder6 = this.button;
                View view2 = (Button) this.list;
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // indexOf returns -1 when str is not in the list, which rules out both up and down
                // moves. Example: list [a, b, c] with str b gives 1, so up focuses the button
                // mapped to a and down the one mapped to c.
                int indexOf = list.indexOf(str);
                if (i != 66) {
                    switch (i) {
                        case 19:
                            if (indexOf > 0) {
                                View view4 = (Button) linkedHashMap.get(list.get(indexOf - 1));
                                if (view4 != null) {
                                    view4.requestFocus();
                                }
                            }
                            break;
                        case 20:
                            // Down also requires indexOf to be below O1.l_2.A(list). When the map
                            // has no button for the neighbouring key, the key is still consumed
                            // and focus stays put.
                            if (indexOf >= 0 && indexOf < O1.l_2.A(list)) {
                                View view5 = (Button) linkedHashMap.get(list.get(indexOf + 1));
                                if (view5 != null) {
                                    view5.requestFocus();
                                }
                            }
                            break;
                        case 21:
                            // Left is consumed with no action.
                            break;
                        case 22: {
                            // Right focuses the view held in the holder; when that is null the key
                            // is left unconsumed.
                            View view3 = (View) confirmDialogHolder6.l;
                            if (view3 == null) {
                                return false;
                            }
                            view3.requestFocus();
                            break;
                        }
                        case 23:
                            view2.performClick();
                            break;
                        default:
                            return false;
                    }
                } else {
                    // Enter (66), like center (23), clicks the captured button.
                    view2.performClick();
                }
                return true;
        }
    }

    public FocusKeyListener2(c2.n_2 confirmDialogHolder, c2.l_2 filter, c2.n_2 confirmDialogHolder2, TextView textView, c2.n_2 confirmDialogHolder3) {
        this.kind = 1;
        this.button = confirmDialogHolder;
        this.item = filter;
        this.extra = confirmDialogHolder2;
        this.value = textView;
        this.list = confirmDialogHolder3;
    }

    public FocusKeyListener2(List list, String str, LinkedHashMap linkedHashMap, c2.n_2 confirmDialogHolder, Button button) {
        this.kind = 2;
        this.item = list;
        this.value = str;
        this.extra = linkedHashMap;
        this.button = confirmDialogHolder;
        this.list = button;
    }
}
