package F;

/**
 * Stand-in name: F.u_2 is the shrunk name of androidx.media3.common.MediaItem.ClippingConfiguration.Builder (a plain stand-in; media3
 * is not on Maven Central). The app only passes it on.
 */
public class u_2 {
}
