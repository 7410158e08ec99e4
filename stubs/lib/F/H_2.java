package F;

/**
 * Stand-in name: F.H_2 is the shrunk name of androidx.media3.common.Metadata (a plain stand-in; media3
 * is not on Maven Central). The app only passes it on.
 */
public class H_2 {
}
