// Stand-in name: app.util.EmptyLists is a shrunk name of kotlin.collections.EmptyList (its INSTANCE); hands on to it.
package app.util;

import java.util.List;
import kotlin.collections.EmptyList;

public class EmptyLists {
    public static final List INSTANCE = EmptyList.INSTANCE;
}
