package F;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in name: F.Tracks is androidx.media3.common.Tracks (same class as F.c0_2, which holds
 * the members). A plain stand-in; media3 is not on Maven Central.
 */
public class Tracks extends c0_2 {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    public Tracks(List groups) {
        super(groups);
    }
}
