package Z;

/**
 * Stand-in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector (a plain stand-in;
 * media3 is not on Maven Central): holds the current Parameters.
 */
public class DefaultTrackSelector extends TrackSelector {
    private Parameters parameters = new Parameters(null);

    public final synchronized Parameters getParameters() {
        return this.parameters;
    }

    public final synchronized void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }
}
