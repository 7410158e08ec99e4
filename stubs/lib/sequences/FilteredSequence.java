// Stand-in name: sequences.FilteredSequence is a shrunk name of kotlin.sequences.TransformingSequence (SequencesKt.map, see sequences.MappedSequence); hands on to it.
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class FilteredSequence<T, R> extends MappedSequence<T, R> {
    /** A map, not a filter: SequencesKt.map(sequence, transform). */
    public FilteredSequence(Sequence<T> sequence, Function1<? super T, ? extends R> transform, int unused) {
        super(sequence, transform, unused);
    }
}
