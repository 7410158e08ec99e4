/*
 * Moves focus into one of the player overlay's option groups. Mode 0 uses holder.l as the subtitle
 * background group together with the overlay's pageCount. Other modes use it as the size group
 * with visibleCount. Each path hands the pair to PlayerOverlay.focusChild and returns Unit.
 */
package app.ui2;

import android.widget.LinearLayout;

public final class GroupUpdateAction extends c2.i_2 implements b2.a_2 {
    public final c2.n_2 holder;
    public final PlayerOverlay owner;
    public final int mode;

    public GroupUpdateAction(PlayerOverlay owner, c2.n_2 holder, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                // holder.l is read when d() runs, not when the action is built, so a group
                // assigned later is still found; a null group never reaches focusChild.
                LinearLayout linearLayout = (LinearLayout) this.holder.l;
                if (linearLayout == null) {
                    c2.h_2.h("subtitleBackgroundGroup");
                    throw null;
                }
                PlayerOverlay playerOverlay = this.owner;
                PlayerOverlay.focusChild(playerOverlay, linearLayout, playerOverlay.pageCount);
                return N1.h_2.a;
            default:
                LinearLayout linearLayout2 = (LinearLayout) this.holder.l;
                if (linearLayout2 == null) {
                    c2.h_2.h("sizeGroup");
                    throw null;
                }
                PlayerOverlay playerOverlay2 = this.owner;
                PlayerOverlay.focusChild(playerOverlay2, linearLayout2, playerOverlay2.visibleCount);
                return N1.h_2.a;
        }
    }
}
