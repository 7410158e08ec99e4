package M;

import java.util.ArrayList;

/**
 * Stand-in name: M.H_2 is the shrunk name of ExoPlayerImplInternal.MediaSourceListUpdateMessage
 * (a plain stand-in; media3 is not on Maven Central): the holders to play, the shuffle order, the
 * window to start in and the start position in us.
 */
public final class H_2 {
    public final ArrayList holders;
    public final W.h0 shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public H_2(ArrayList holders, W.h0 shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
