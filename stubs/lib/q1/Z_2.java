package q1;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in name: q1.Z_2 is the shrunk name of guava's RegularImmutableList as media3 carries it:
 * o = the empty list (ImmutableList.of()), n = size.
 */
public final class Z_2 extends H_2 {
    public static final Z_2 o = new Z_2(Collections.emptyList());
    public final int n;

    Z_2(List items) {
        super(items);
        this.n = items.size();
    }
}
