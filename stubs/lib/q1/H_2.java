package q1;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in name: q1.H_2 is the shrunk name of guava's com.google.common.collect.ImmutableList as
 * media3 carries it (only media3 code inlined into StreamPlayer uses it): o(element) = of(element).
 * q1.Z_2 (RegularImmutableList) extends it.
 */
public abstract class H_2 extends AbstractList {
    final List items;

    H_2(List items) {
        this.items = Collections.unmodifiableList(items);
    }

    public static Z_2 o(Object element) {
        return new Z_2(Arrays.asList(element));
    }

    @Override
    public Object get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }
}
