package Z;

import F.TrackSelectionOverride;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DefaultTrackSelector.Parameters (a TrackSelectionParameters; a plain stand-in,
 * media3 is not on Maven Central). new Parameters(builder) is builder.build(): whether the text
 * track type is off, and one override per track type.
 */
public class Parameters extends F.a0_2 {
    public final boolean textDisabled;
    public final Map overrides;

    public Parameters(ParametersBuilder builder) {
        this.textDisabled = builder != null && builder.textDisabled;
        this.overrides = builder == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(builder.overrides));
    }

    public final TrackSelectionOverride overrideFor(int trackType) {
        return (TrackSelectionOverride) this.overrides.get(trackType);
    }
}
