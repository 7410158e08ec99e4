// Stand-in name: ranges.IntInterval is a shrunk name of kotlin.ranges.IntRange (it extends IntRange's real superclass IntProgression); IntRange itself is final.
package ranges;

import kotlin.ranges.IntProgression;

public class IntInterval extends IntProgression {
    /** IntRange.last (getLast()); the range never changes. */
    public final int last;

    /** first..last with the given step (always 1 here, as IntRange). */
    public IntInterval(int first, int last, int step) {
        super(first, last, step);
        this.last = getLast();
    }
}
