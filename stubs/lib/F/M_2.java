package F;

/**
 * Stand-in name: F.M_2 is the shrunk name of androidx.media3.common.PlaybackParameters (a plain stand-in; media3
 * is not on Maven Central). The app only passes it on.
 */
public class M_2 {
}
