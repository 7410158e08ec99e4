package F;

/**
 * Stand-in name: F.d0_2 is the shrunk name of androidx.media3.common.MediaItem.DrmConfiguration.Builder (a plain stand-in; media3
 * is not on Maven Central). The app only passes it on.
 */
public class d0_2 {
}
