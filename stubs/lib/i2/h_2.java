// Stand-in name: i2.h_2 is the shrunk name of kotlin.sequences.FilteringSequence (final in the real jar). It is a real
// Sequence that hands on to a real FilteringSequence. i2.FilteringSequence extends it.
package i2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class h_2 implements Sequence {
    private final kotlin.sequences.FilteringSequence sequence;

    public h_2(Sequence source, boolean sendWhen, Function1 predicate) {
        this.sequence = new kotlin.sequences.FilteringSequence(source, sendWhen, predicate);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
