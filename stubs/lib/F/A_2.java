package F;

/**
 * Stand-in name: F.A_2 is the shrunk name of androidx.media3.common.MediaItem.RequestMetadata (a plain stand-in; media3
 * is not on Maven Central). The app only passes it on.
 */
public class A_2 {
}
