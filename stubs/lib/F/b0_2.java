package F;

/**
 * Stand-in name: F.b0_2 is the shrunk name of androidx.media3.common.Tracks.Group (a plain
 * stand-in; media3 is not on Maven Central). a = length, b = mediaTrackGroup (whose c is the
 * type), d[i] = track support (4 = C.FORMAT_HANDLED), e[i] = isTrackSelected(i), a(i) =
 * getTrackFormat(i).
 */
public class b0_2 {
    public final int a;
    public final TrackGroup b;
    public final TrackGroup mediaTrackGroup;
    public final int[] d;
    public final boolean[] e;

    public b0_2(TrackGroup group, int[] support, boolean[] selected) {
        this.a = group.formats.length;
        this.b = group;
        this.mediaTrackGroup = group;
        this.d = support;
        this.e = selected;
    }

    public final Format a(int index) {
        return this.b.formats[index];
    }

    public final Format getTrackFormat(int index) {
        return a(index);
    }
}
