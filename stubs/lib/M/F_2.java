package M;

/**
 * Stand-in name: M.F_2 is the shrunk name of androidx.media3.exoplayer.ExoPlayerImpl; every member
 * is in M.ExoPlayerImpl. new F_2(builder) is what ExoPlayer.Builder.build() does.
 */
public class F_2 extends ExoPlayerImpl {
    public F_2(q_2 builder) {
        super(builder);
    }
}
