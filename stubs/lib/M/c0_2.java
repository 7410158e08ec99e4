package M;

/**
 * Stand-in name: M.c0_2 is the shrunk name of media3's PlaybackInfo (a plain stand-in; media3 is
 * not on Maven Central): a timeline, b periodId, s positionUs, e playbackState (1 idle,
 * 2 buffering, 3 ready, 4 ended), error; f(error) = copyWithPlaybackError.
 */
public final class c0_2 {
    public static final Object PLACEHOLDER_UID = new Object();
    public final F.V a;
    public final W.D_2 b;
    public final long s;
    public final int e;
    public final F.PlaybackException error;

    public c0_2(F.V timeline, W.D_2 periodId, long positionUs, int playbackState, F.PlaybackException error) {
        this.a = timeline;
        this.b = periodId;
        this.s = positionUs;
        this.e = playbackState;
        this.error = error;
    }

    public static c0_2 initial() {
        return new c0_2(F.V.EMPTY, new W.D_2(PLACEHOLDER_UID), 0L, 1, null);
    }

    public final c0_2 f(F.PlaybackException playbackError) {
        return new c0_2(this.a, this.b, this.s, this.e, playbackError);
    }

    public final c0_2 withState(int playbackState) {
        return new c0_2(this.a, this.b, this.s, playbackState, this.error);
    }
}
