package H;

import java.util.List;

/**
 * Stand-in name: H.CueGroup is androidx.media3.common.text.CueGroup (same class as H.c, which
 * holds the members). A plain stand-in; media3 is not on Maven Central.
 */
public class CueGroup extends c {
    public CueGroup(List cues) {
        super(cues);
    }
}
