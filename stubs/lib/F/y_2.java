package F;

/**
 * Stand-in name: F.y_2 is the shrunk name of androidx.media3.common.MediaItem.LiveConfiguration,
 * built from its builder F.x_2 (a plain stand-in; media3 is not on Maven Central).
 */
public class y_2 {
    public y_2(x_2 builder) {
    }
}
