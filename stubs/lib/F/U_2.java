package F;

/**
 * Stand-in name: F.U_2 is the shrunk name of androidx.media3.common.Timeline.Window (a plain
 * stand-in; media3 is not on Maven Central). m = durationUs (C.TIME_UNSET when unknown).
 */
public class U_2 {
    public long m = -9223372036854775807L;
}
