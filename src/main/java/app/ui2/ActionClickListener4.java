/*
 * Turns a click on one BrowseScreen control into a call on that screen. The integer fixed at
 * construction picks the action: 0 primary, 1 secondary, 2 refresh, 3 close, 4 the dismiss
 * callback, 5 options, 6 info. Any other value also closes.
 */
package app.ui2;

import android.view.View;
import c2.Intrinsics;

/** Click listener for the browse screen; {@code kind} selects which screen action runs. */
public final class ActionClickListener4 implements View.OnClickListener {

    /**
     * Set once in the constructor, so a given listener instance runs the same action on every
     * click. A separate instance is created per control.
     */
    public final int kind;
    public final BrowseScreen owner;

    public ActionClickListener4(BrowseScreen screen, int kind) {
        this.kind = kind;
        this.owner = screen;
    }

    /**
     * Every branch reads owner into a local and passes it to Intrinsics.e before calling it. The
     * branch then returns, so no case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                screen.onPrimaryAction();
                return;
            }
            case 1: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                screen.onSecondaryAction();
                return;
            }
            case 2: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                // Refresh is requested with true on every click, so this control never asks for
                // the other refresh variant.
                screen.refresh(true);
                return;
            }
            case 3: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                screen.onCloseAction();
                return;
            }
            case 4: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                ((b2.a_2) screen.dismissCallback).d();
                return;
            }
            case 5: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                screen.onOptionsAction();
                return;
            }
            case 6: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                screen.onInfoAction();
                return;
            }
            // Values outside 0–6 end here and behave exactly like case 3.
            default: {
                BrowseScreen screen = this.owner;
                Intrinsics.e("this$0", screen);
                screen.onCloseAction();
                return;
            }
        }
    }
}
