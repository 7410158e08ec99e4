// Stand-in name: g2.c is the shrunk name of kotlin.ranges.IntRange; it hands on to a real one. The constructor's third
// argument is the step, always 1. g2.IntRange extends it.
package g2;

import kotlin.ranges.IntProgression;

public class c extends a_2 {
    public c(int first, int last, int step) {
        this(IntProgression.Companion.fromClosedRange(first, last, step));
    }

    public c(IntProgression range) {
        super(range);
    }
}
