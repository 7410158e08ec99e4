package D;

import F.U_2;

/**
 * Stand-in name: D.b_2 is the shrunk name of androidx.media3.common.BasePlayer (a plain stand-in;
 * media3 is not on Maven Central): a() clearMediaItems, b() isPlaying, field a = the window it
 * reuses. M.ExoPlayerImpl extends it.
 */
public abstract class b_2 {
    public final U_2 a = new U_2();

    public abstract void a();

    public abstract boolean b();
}
