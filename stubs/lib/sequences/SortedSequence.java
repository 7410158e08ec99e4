// Stand-in name: sequences.SortedSequence is the shrunk name of the sequence SequencesKt.sortedWith returns; hands on to it.
package sequences;

import java.util.Comparator;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class SortedSequence<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    public SortedSequence(Sequence<T> sequence, Comparator<? super T> comparator) {
        this.sequence = SequencesKt.sortedWith(sequence, comparator);
    }

    @Override
    public Iterator<T> iterator() { return sequence.iterator(); }
}
