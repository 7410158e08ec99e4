package F;

import android.net.Uri;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in name: F.t_2 is the shrunk name of androidx.media3.common.MediaItem.Builder, whose
 * build() the app carries inlined (a plain stand-in; media3 is not on Maven Central). Fields:
 * a imageDurationMs, b uri, c mimeType, d clippingConfiguration builder, e drmConfiguration
 * builder, f streamKeys, g subtitleConfigurations, h liveConfiguration builder, i requestMetadata.
 */
public class t_2 {
    public long a = -9223372036854775807L;
    public Uri b;
    public String c;
    public u_2 d = new u_2();
    public d0_2 e = new d0_2();
    public List f = Collections.emptyList();
    public q1.H_2 g = q1.Z_2.o;
    public x_2 h = new x_2();
    public A_2 i = new A_2();
}
