// Stand-in name: collections.ListBuilder is a shrunk name of com.google.common.collect.ImmutableList.Builder (guava); the real class is final, so this class hands each call on to a real ImmutableList.Builder.
package collections;

import com.google.common.collect.ImmutableList;

public class ListBuilder<E> {
    private final ImmutableList.Builder<E> builder;

    public ListBuilder(ImmutableList.Builder<E> builder) {
        this.builder = builder;
    }

    public ListBuilder<E> add(E element) {
        builder.add(element);
        return this;
    }

    public ImmutableList<E> build() { return builder.build(); }
}
