// Stand-in name: g2.IntRange is another name of kotlin.ranges.IntRange (see g2.c).
package g2;

import kotlin.ranges.IntProgression;

public class IntRange extends c {
    public IntRange(IntProgression range) {
        super(range);
    }
}
