package F;

/**
 * Stand-in name: F.x_2 is the shrunk name of androidx.media3.common.MediaItem.LiveConfiguration.Builder (a plain stand-in; media3
 * is not on Maven Central). The app only passes it on.
 */
public class x_2 {
}
