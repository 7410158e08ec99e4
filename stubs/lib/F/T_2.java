package F;

/**
 * Stand-in name: F.T_2 is the shrunk name of androidx.media3.common.Timeline.Period (a plain
 * stand-in; media3 is not on Maven Central). The stand-in player plays no ads, so a(group, index)
 * (getAdDurationUs) is always C.TIME_UNSET.
 */
public class T_2 {
    public Object uid;

    public final long a(int adGroupIndex, int adIndexInAdGroup) {
        return -9223372036854775807L;
    }
}
