package H;

import java.util.List;

/**
 * Stand-in name: H.c is the shrunk name of androidx.media3.common.text.CueGroup (a plain
 * stand-in; media3 is not on Maven Central). a = cues (a list of H.Cue). H.CueGroup extends it.
 */
public class c {
    public final List a;

    public c(List cues) {
        this.a = cues;
    }
}
