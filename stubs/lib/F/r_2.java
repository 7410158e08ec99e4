package F;

/**
 * Stand-in name: F.r_2 is the shrunk name of androidx.media3.common.IllegalSeekPositionException
 * (a plain stand-in; media3 is not on Maven Central).
 */
public class r_2 extends IllegalStateException {
}
