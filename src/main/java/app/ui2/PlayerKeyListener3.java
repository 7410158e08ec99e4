/*
 * Key handler for two buttons on a BrowseScreen item detail, with behaviour chosen by which
 * constructor built it. Only key-down events are acted on. Back always calls handleBack, and
 * DPAD_CENTER or ENTER always calls handleItemClick on the item. The up, down and left keys move
 * focus between the captured buttons. Variant 0 passes unhandled keys on, while variant 1 consumes
 * them.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.model.CatalogItem;

import c2.Intrinsics;
import c2.ObjectRef;

public final class PlayerKeyListener3 implements View.OnKeyListener {
    /**
     * Set only by the constructors: 1 by the one taking the CatalogItem second, 0 by the one
     * taking a TextView second.
     */
    public final int variant;
    public final BrowseScreen screen;
    public final CatalogItem item;
    /**
     * The two TextViews swap roles between variants. Variant 0 moves up to firstButton and clicks
     * with secondButton. Variant 1 moves up to secondButton and clicks with firstButton.
     */
    public final TextView firstButton;
    /**
     * Holder read at key time, so it may be filled after construction. Variant 0 tolerates null,
     * but variant 1 throws if it is still null on DPAD_LEFT.
     */
    public final ObjectRef buttonRef;
    public final TextView secondButton;

    public PlayerKeyListener3(BrowseScreen browseScreen, CatalogItem catalogItem, TextView textView, ObjectRef objectRef, TextView textView2) {
        this.variant = 1;
        this.screen = browseScreen;
        this.item = catalogItem;
        this.firstButton = textView;
        this.buttonRef = objectRef;
        this.secondButton = textView2;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.variant) {
            case 0:
                BrowseScreen browseScreen = this.screen;
                Intrinsics.e("this$0", browseScreen);
                View view2 = this.firstButton;
                Intrinsics.e("$play", view2);
                CatalogItem catalogItem = this.item;
                Intrinsics.e("$item", catalogItem);
                TextView textView = this.secondButton;
                Intrinsics.e("$this_apply", textView);
                ObjectRef objectRef = this.buttonRef;
                Intrinsics.e("$infoButton", objectRef);
                // Only ACTION_DOWN (0) is handled. Key-up returns false, so the release is left to
                // normal handling.
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                switch (i) {
                    case 4:
                        browseScreen.handleBack();
                        return true;
                    // 19 is KEYCODE_DPAD_UP and 20 is KEYCODE_DPAD_DOWN. Down is consumed even
                    // when the holder is empty and no focus moves.
                    case 19:
                        view2.requestFocus();
                        return true;
                    case 20:
                        TextView textView2 = (TextView) objectRef.l;
                        if (textView2 != null) {
                            textView2.requestFocus();
                        }
                        return true;
                    // DPAD_LEFT (21) and DPAD_RIGHT (22) return true, which consumes them before
                    // default focus search can move focus sideways.
                    case 21:
                    case 22:
                        return true;
                    // DPAD_CENTER (23) and ENTER (66) both trigger the item click.
                    case 23:
                    case 66:
                        browseScreen.handleItemClick(catalogItem, textView);
                        return true;
                    // Any other key returns false so the view's normal key handling continues.
                    default:
                        return false;
                }
            default:
                BrowseScreen browseScreen2 = this.screen;
                Intrinsics.e("this$0", browseScreen2);
                CatalogItem catalogItem2 = this.item;
                Intrinsics.e("$item", catalogItem2);
                TextView textView3 = this.firstButton;
                Intrinsics.e("$this_apply", textView3);
                ObjectRef objectRef2 = this.buttonRef;
                Intrinsics.e("$playButton", objectRef2);
                TextView textView4 = this.secondButton;
                Intrinsics.e("$closeButton", textView4);
                if (keyEvent.getAction() != 0) {
                    return false;
                }
                // 4 is KEYCODE_BACK.
                if (i == 4) {
                    browseScreen2.handleBack();
                    return true;
                }
                if (i == 19) {
                    textView4.requestFocus();
                    return true;
                }
                // Unlike variant 0, this variant consumes every key-down that is not back, up,
                // left, center or enter, including DPAD_DOWN and DPAD_RIGHT, so focus cannot leave
                // by them.
                if (i != 21) {
                    if (i != 23 && i != 66) {
                        return true;
                    }
                    browseScreen2.handleItemClick(catalogItem2, textView3);
                    return true;
                }
                Object obj = objectRef2.l;
                if (obj != null) {
                    ((TextView) obj).requestFocus();
                    return true;
                }
                // Left needs the holder to contain the play button by now. A null value reaches
                // Intrinsics.h and an exception.
                Intrinsics.h("playButton");
                throw null;
        }
    }

    /**
     * The parameter order differs from the first constructor, with a TextView before the
     * CatalogItem, and that order is what selects variant 0.
     */
    public PlayerKeyListener3(BrowseScreen browseScreen, TextView textView, CatalogItem catalogItem, TextView textView2, ObjectRef objectRef) {
        this.variant = 0;
        this.screen = browseScreen;
        this.firstButton = textView;
        this.item = catalogItem;
        this.secondButton = textView2;
        this.buttonRef = objectRef;
    }
}
