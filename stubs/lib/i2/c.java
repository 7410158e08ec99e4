// Stand-in name: i2.c is a class the shrinker merged from kotlin.sequences.TransformingSequence (kind 1, what
// SequencesKt.map gives) and kotlin.sequences.DistinctSequence (kind 0, what SequencesKt.distinctBy gives); the last
// constructor argument picks the kind. It is a real Sequence that hands on to the one SequencesKt makes.
package i2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class c implements Sequence {
    private final Sequence sequence;

    public c(Sequence source, Function1 function, int kind) {
        this.sequence = kind == 1 ? SequencesKt.map(source, function) : SequencesKt.distinctBy(source, function);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
