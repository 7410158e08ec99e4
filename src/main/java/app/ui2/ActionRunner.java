/*
 * Turns a stored click action into a Runnable. When run, it casts the owner's action field to
 * ClickAction and calls perform, whatever the variant number is.
 */
package app.ui2;

import app.ui.ClickAction;
import app.emoji.ActionOwner;

public final class ActionRunner implements Runnable {
    public final int variant;
    public final ActionOwner owner;

    public ActionRunner(ActionOwner owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case, default included, does the same cast and call. If the owner's action is not
        // a ClickAction, this throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((ClickAction) this.owner.action).perform();
                break;
            case 1:
                ((ClickAction) this.owner.action).perform();
                break;
            case 2:
                ((ClickAction) this.owner.action).perform();
                break;
            case 3:
                ((ClickAction) this.owner.action).perform();
                break;
            default:
                ((ClickAction) this.owner.action).perform();
                break;
        }
    }
}
