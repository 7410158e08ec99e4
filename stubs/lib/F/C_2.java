package F;

/**
 * Stand-in name: F.C_2 is the shrunk name of androidx.media3.common.MediaItem (a plain stand-in;
 * media3 is not on Maven Central). b = localConfiguration (uri and MIME type), or null.
 */
public class C_2 {
    public final String a;
    public final z_2 b;

    public C_2(String mediaId, w_2 clipping, z_2 localConfiguration, y_2 liveConfiguration, F_2 mediaMetadata, A_2 requestMetadata) {
        this.a = mediaId;
        this.b = localConfiguration;
    }
}
