package H;

/**
 * Stand-in name: H.Cue is androidx.media3.common.text.Cue (a plain stand-in; media3 is not on
 * Maven Central). a = text.
 */
public class Cue {
    public final CharSequence a;

    public Cue(CharSequence text) {
        this.a = text;
    }
}
