package M;

import android.content.Context;

/**
 * Stand-in name: M.q_2 is the shrunk name of androidx.media3.exoplayer.ExoPlayer.Builder, whose
 * setters and build() the app carries inlined (a plain stand-in; media3 is not on Maven Central):
 * c renderers factory, d media source factory, f load control (each an M.o_2 supplier),
 * r buildCalled.
 */
public class q_2 {
    public final Context context;
    public o_2 c;
    public o_2 d;
    public o_2 f;
    public boolean r;

    public q_2(Context context) {
        this.context = context;
    }
}
