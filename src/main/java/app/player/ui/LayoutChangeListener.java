/*
 * Layout-change listener that attaches the owning StreamPlayer's current player again whenever the
 * observed view is laid out.
 */
package app.player.ui;

public final class LayoutChangeListener implements android.view.View.OnLayoutChangeListener {
    public final int kind;
    public final StreamPlayer owner;

    public LayoutChangeListener(StreamPlayer streamPlayer, int i) {
        this.kind = i;
        this.owner = streamPlayer;
    }

    @Override
    public final void onLayoutChange(android.view.View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Kind 0 and every other kind make the same call, so the kind given to the constructor
        // does not change behavior.
        switch (this.kind) {
            case 0:
                StreamPlayer streamPlayer = this.owner;
                c2.Intrinsics.e("this$0", streamPlayer);
                // player is read when the layout event fires, not captured at construction.
                streamPlayer.attachPlayer(streamPlayer.player);
                return;
            default:
                StreamPlayer streamPlayer2 = this.owner;
                c2.Intrinsics.e("this$0", streamPlayer2);
                streamPlayer2.attachPlayer(streamPlayer2.player);
                return;
        }
    }
}
