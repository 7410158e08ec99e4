/*
 * Focus-change handler for one item row in the player overlay. On every focus gain or loss it
 * repaints the row's background and text colour through PlayerOverlay. On a gain it also passes
 * the item's index to the stored ApiLambda and then calls the overlay's onItemFocused.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.ui.ApiLambda;

import c2.Intrinsics;

public final class ChannelFocusListener implements View.OnFocusChangeListener {
    public final PlayerOverlay overlay;
    public final boolean enabled;
    public final boolean current;
    public final int index;
    public final ApiLambda listener;

    public ChannelFocusListener(PlayerOverlay playerOverlay, boolean z, boolean z2, int i, ApiLambda apiLambda) {
        this.overlay = playerOverlay;
        this.enabled = z;
        this.current = z2;
        this.index = i;
        this.listener = apiLambda;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        PlayerOverlay playerOverlay = this.overlay;
        Intrinsics.e("this$0", playerOverlay);
        boolean z2 = this.current;
        int i = this.index;
        // Only the current item passes its index to itemBackground; every other row passes null.
        Integer valueOf = z2 ? Integer.valueOf(i) : null;
        boolean z3 = this.enabled;
        view.setBackground(playerOverlay.itemBackground(z3, z, valueOf));
        ((TextView) view).setTextColor(PlayerOverlay.itemTextColor(i, z3, z, z2));
        // Losing focus only restyles the row, while the callback and onItemFocused run on gain
        // alone and in that order.
        if (z) {
            this.listener.b(Integer.valueOf(i));
            playerOverlay.onItemFocused();
        }
    }
}
