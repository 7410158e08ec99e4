// Stand-in name: collections.IterableSequence is a shrunk name of kotlin.sequences.Sequence (through collections.LazySequence); hands on to it.
package collections;

public interface IterableSequence<T> extends LazySequence<T> {
}
