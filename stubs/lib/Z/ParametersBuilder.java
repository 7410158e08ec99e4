package Z;

import F.TrackSelectionOverride;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for DefaultTrackSelector.Parameters.Builder (a plain stand-in; media3 is not on Maven
 * Central). new ParametersBuilder(p) = p.buildUpon(); clearOverrides(type) =
 * clearOverridesOfType; setRendererDisabled(b) = setTrackTypeDisabled(C.TRACK_TYPE_TEXT, b) (the
 * shrunk build dropped the constant type); setOverride(o) = addOverride.
 */
public class ParametersBuilder {
    boolean textDisabled;
    final Map overrides = new HashMap();

    public ParametersBuilder(Parameters parameters) {
        this.textDisabled = parameters.textDisabled;
        for (Iterator it = parameters.overrides.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            this.overrides.put(entry.getKey(), entry.getValue());
        }
    }

    public final ParametersBuilder clearOverrides(int trackType) {
        this.overrides.remove(trackType);
        return this;
    }

    public final ParametersBuilder setRendererDisabled(boolean disabled) {
        this.textDisabled = disabled;
        return this;
    }

    public final ParametersBuilder setOverride(TrackSelectionOverride override) {
        this.overrides.put(override.mediaTrackGroup.c, override);
        return this;
    }
}
