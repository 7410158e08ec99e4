package app.media;

import app.player.ui.StreamPlayer;

/**
 * Holds a player for the browse screen (BrowseFragment.playerHolder); PlaybackReturnAction releases
 * it when the screen comes back needing a reload.
 */
public final class MediaPlayerHolder {
    public final StreamPlayer player;

    public MediaPlayerHolder(StreamPlayer player) {
        this.player = player;
    }
}
