package F;

/**
 * Stand-in for androidx.media3.common.TrackSelectionOverride(TrackGroup, int trackIndex) (a
 * plain stand-in; media3 is not on Maven Central).
 */
public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final int trackIndex;

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, int trackIndex) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndex = trackIndex;
    }
}
