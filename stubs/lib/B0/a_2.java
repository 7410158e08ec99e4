package B0;

/**
 * Stand-in name: B0.a_2 is the shrunk lambda class that holds the app's media3 MediaCodecSelector
 * (kind 4: the one set when hardware decoding is not allowed or on the rebuild after retries).
 * Its body is not in the tree; in the stand-in player (no real decoders) it only marks the
 * choice.
 */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
