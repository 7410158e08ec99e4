package F;

/**
 * Stand-in name: F.a0_2 is the shrunk name of androidx.media3.common.TrackSelectionParameters (a
 * plain stand-in; media3 is not on Maven Central). Z.Parameters extends it.
 */
public class a0_2 {
}
