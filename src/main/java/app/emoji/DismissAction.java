package app.emoji;

/**
 * Base of view holders that keep the owner of the action they dismiss with.
 */
public abstract class DismissAction {
    public final ActionOwner listener;

    public DismissAction(ActionOwner listener) {
        this.listener = listener;
    }
}
