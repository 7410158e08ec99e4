package F;

/**
 * Stand-in name: F.w_2 is the shrunk name of androidx.media3.common.MediaItem.ClippingProperties,
 * built from its builder F.u_2 (a plain stand-in; media3 is not on Maven Central).
 */
public class w_2 {
    public w_2(u_2 builder) {
    }
}
