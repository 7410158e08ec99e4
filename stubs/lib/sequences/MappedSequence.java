// Stand-in name: sequences.MappedSequence is the shrunk name of kotlin.sequences.TransformingSequence (SequencesKt.map); hands on to it.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class MappedSequence<T, R> implements Sequence<R> {
    private final Sequence<R> sequence;

    /** The trailing int is a merged-class id of the shrunk build; SequencesKt.map(sequence, transform). */
    public MappedSequence(Sequence<T> sequence, Function1<? super T, ? extends R> transform, int unused) {
        this.sequence = SequencesKt.map(sequence, transform);
    }

    @Override
    public Iterator<R> iterator() { return sequence.iterator(); }
}
