package F;

/**
 * Stand-in name: F.F_2 is the shrunk name of androidx.media3.common.MediaMetadata (a plain
 * stand-in; media3 is not on Maven Central). B = MediaMetadata.EMPTY.
 */
public class F_2 {
    public static final F_2 B = new F_2();
}
