// Stand-in name: g2.a_2 is the shrunk name of kotlin.ranges.IntProgression; it hands on to a real one. k and l are
// getFirst() and getLast(); iterator() gives a g2.b_2 over the real IntIterator. g2.c (IntRange) extends it.
package g2;

import kotlin.ranges.IntProgression;

public class a_2 implements Iterable<Integer> {
    public final IntProgression progression;
    public final int k;
    public final int l;

    public a_2(IntProgression progression) {
        this.progression = progression;
        this.k = progression.getFirst();
        this.l = progression.getLast();
    }

    @Override
    public b_2 iterator() {
        return new b_2(progression.iterator());
    }

    @Override
    public String toString() {
        return progression.toString();
    }
}
