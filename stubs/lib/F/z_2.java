package F;

import android.net.Uri;
import java.util.List;

/**
 * Stand-in name: F.z_2 is the shrunk name of androidx.media3.common.MediaItem.LocalConfiguration
 * (uri, mimeType, drm, streamKeys, subtitleConfigurations, imageDurationMs). A plain stand-in;
 * media3 is not on Maven Central.
 */
public class z_2 {
    public final Uri a;
    public final String b;

    public z_2(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, q1.H_2 subtitleConfigurations, long imageDurationMs) {
        this.a = uri;
        this.b = mimeType;
    }
}
