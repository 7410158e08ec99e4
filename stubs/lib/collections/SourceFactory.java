// Stand-in name: collections.SourceFactory is a shrunk name of com.google.common.collect.ImmutableList.builder (guava); hands on to it.
package collections;

import com.google.common.collect.ImmutableList;

public class SourceFactory {
    /** ImmutableList.builder(). */
    public static <E> ListBuilder<E> builder() { return new ListBuilder<>(ImmutableList.builder()); }
}
