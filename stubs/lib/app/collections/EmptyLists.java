// Stand-in name: app.collections.EmptyLists is a shrunk name of kotlin.collections.EmptyList (its INSTANCE); hands on to it.
package app.collections;

import java.util.List;
import kotlin.collections.EmptyList;

public class EmptyLists {
    public static final List INSTANCE = EmptyList.INSTANCE;
}
