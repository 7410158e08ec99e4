// Stand-in name: builders.SetBuilder is the shrunk name of kotlin.collections.builders.SetBuilder (buildSet {}: SetsKt.createSetBuilder / add / SetsKt.build); the real class is final, so this set hands each call on to the real one.
package builders;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.SetsKt;

public class SetBuilder<E> extends AbstractSet<E> {
    /** The set being built: SetsKt.createSetBuilder() until MathUtils.dedupe (SetsKt.build) ends it. */
    public Set<E> backing = SetsKt.createSetBuilder();

    @Override
    public boolean add(E element) { return backing.add(element); }

    @Override
    public Iterator<E> iterator() { return backing.iterator(); }

    @Override
    public int size() { return backing.size(); }
}
