// Stand-in name: collections.EmptySets is a shrunk name of kotlin.collections.EmptySet (its INSTANCE); hands on to it.
package collections;

import java.util.Set;
import kotlin.collections.EmptySet;

public class EmptySets {
    public static final Set EMPTY = EmptySet.INSTANCE;
    public static final Set INSTANCE = EmptySet.INSTANCE;
}
