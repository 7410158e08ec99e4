package F;

/**
 * Stand-in for androidx.media3.common.TrackGroup (its shrunk name is never written in the app;
 * the app reaches it as Tracks.Group.b / mediaTrackGroup). c is the track type (1 audio, 2 video,
 * 3 text). A plain stand-in; media3 is not on Maven Central.
 */
public final class TrackGroup {
    public final int c;
    public final Format[] formats;

    public TrackGroup(int type, Format... formats) {
        this.c = type;
        this.formats = formats;
    }
}
