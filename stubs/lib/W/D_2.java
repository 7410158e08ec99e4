package W;

/**
 * Stand-in name: W.D_2 is the shrunk name of media3's MediaSource.MediaPeriodId (a plain
 * stand-in; media3 is not on Maven Central): a periodUid, b adGroupIndex, c adIndexInAdGroup
 * (-1 and -1: the stand-in player plays no ads).
 */
public final class D_2 {
    public final Object a;
    public final int b = -1;
    public final int c = -1;

    public D_2(Object periodUid) {
        this.a = periodUid;
    }
}
