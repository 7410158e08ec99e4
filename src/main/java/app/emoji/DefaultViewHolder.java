/*
 * DismissAction that hands its ActionOwner to the superclass and shares one Configuration2
 * constant.
 */
package app.emoji;

public final class DefaultViewHolder extends DismissAction {
    public static final Configuration2 DEFAULT = new Configuration2(2);

    public DefaultViewHolder(ActionOwner listener) {
        super(listener);
    }
}
