package F;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in name: F.c0_2 is the shrunk name of androidx.media3.common.Tracks (a plain stand-in;
 * media3 is not on Maven Central). a = getGroups(), a list of F.b0_2. F.Tracks extends it.
 */
public class c0_2 {
    public final List a;

    public c0_2(List groups) {
        this.a = Collections.unmodifiableList(groups);
    }
}
