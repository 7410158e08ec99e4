/*
 * Runnable that resizes a TextureView through its owning StreamPlayer: kind 0 calls applyZoom, and
 * 1 or any other value calls applyFitScale.
 */
package app.player.ui;

import android.view.TextureView;

public final class TextureAction implements Runnable {
    public final int kind;
    public final StreamPlayer owner;
    public final TextureView texture;

    public TextureAction(StreamPlayer streamPlayer, TextureView textureView, int i) {
        this.kind = i;
        this.owner = streamPlayer;
        this.texture = textureView;
    }

    @Override
    public final void run() {
        // The view captured at construction is the one adjusted when run is called, even when the
        // run is posted and happens later.
        switch (this.kind) {
            case 0:
                StreamPlayer streamPlayer = this.owner;
                c2.Intrinsics.e("this$0", streamPlayer);
                TextureView textureView = this.texture;
                c2.Intrinsics.e("$texture", textureView);
                streamPlayer.applyZoom(textureView);
                return;
            default:
                StreamPlayer streamPlayer2 = this.owner;
                c2.Intrinsics.e("this$0", streamPlayer2);
                TextureView textureView2 = this.texture;
                c2.Intrinsics.e("$texture", textureView2);
                streamPlayer2.applyFitScale(textureView2);
                return;
        }
    }
}
