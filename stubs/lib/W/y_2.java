package W;

/**
 * Stand-in name: W.y_2 is the shrunk name of media3's MaskingMediaSource (a plain stand-in;
 * media3 is not on Maven Central): wraps a source and holds the window duration once the source
 * is loaded (C.TIME_UNSET until then, and for live streams).
 */
public final class y_2 {
    public final a_2 source;
    public volatile long durationUs = -9223372036854775807L;

    public y_2(a_2 source) {
        this.source = source;
    }
}
