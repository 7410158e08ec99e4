package M;

import android.content.Context;

/**
 * Stand-in name: M.l_2 is the shrunk name of androidx.media3.exoplayer.DefaultRenderersFactory (a
 * plain stand-in; media3 is not on Maven Central): d enableDecoderFallback, c_2
 * extensionRendererMode (1 on, 2 prefer), e mediaCodecSelector.
 */
public class l_2 {
    public final Context context;
    public boolean d;
    public int c_2;
    public B0.a_2 e;

    public l_2(Context context) {
        this.context = context;
    }
}
