// Stand-in name: sequences.FilteringSequence is the shrunk name of kotlin.sequences.FilteringSequence (SequencesKt.filter/filterNot); hands on to it.
package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class FilteringSequence<T> implements Sequence<T> {
    private final Sequence<T> sequence;

    /** sendWhen true = SequencesKt.filter, false = filterNot. */
    public FilteringSequence(Sequence<T> sequence, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        this.sequence = sendWhen ? SequencesKt.filter(sequence, predicate) : SequencesKt.filterNot(sequence, predicate);
    }

    @Override
    public Iterator<T> iterator() { return sequence.iterator(); }
}
