package M;

/**
 * Stand-in name: M.o_2 is the shrunk lambda class of ExoPlayer.Builder's suppliers (() -> value):
 * kind 0 load control, 1 media source factory, 2 renderers factory.
 */
public final class o_2 {
    public final int kind;
    public final Object value;

    public o_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public final Object get() {
        return this.value;
    }
}
