// Stand-in name: collections.LazySequence is a shrunk name of kotlin.sequences.Sequence (it extends the real interface); hands on to it.
package collections;

import kotlin.sequences.Sequence;

public interface LazySequence<T> extends Sequence<T> {
}
