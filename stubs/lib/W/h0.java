package W;

/**
 * Stand-in name: W.h0 is the shrunk name of media3's ShuffleOrder (DefaultShuffleOrder) (a plain
 * stand-in; media3 is not on Maven Central). The stand-in keeps playlist order; a(count) is the
 * order with count more items.
 */
public final class h0 {
    public final int length;

    public h0(int length) {
        this.length = length;
    }

    public final h0 a(int insertionCount) {
        return new h0(this.length + insertionCount);
    }
}
