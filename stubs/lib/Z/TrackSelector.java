package Z;

/**
 * Stand-in for androidx.media3.exoplayer.trackselection.TrackSelector (a plain stand-in; media3
 * is not on Maven Central). Z.DefaultTrackSelector extends it.
 */
public abstract class TrackSelector {
}
