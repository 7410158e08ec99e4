// Stand-in name: builders.SetBuilder is the shrunk name of kotlin.collections.builders.SetBuilder (buildSet {}: SetsKt.createSetBuilder / add / SetsKt.build); hands on to it.
package builders;

import java.util.Set;
import kotlin.collections.SetsKt;

public class SetBuilder {
    /** The set being built: SetsKt.createSetBuilder() until MathUtils.dedupe (SetsKt.build) ends it. */
    public Set backing = SetsKt.createSetBuilder();

    public boolean add(Object element) { return backing.add(element); }
}
