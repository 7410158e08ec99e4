// Stand-in name: app.util.ListUtils is a shrunk name of kotlin.collections.CollectionsKt (the common members are in collections.ListUtils); hands on to it.
package app.util;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public class ListUtils extends collections.ListUtils {
    public static <T> List<T> toMutableList(Collection<T> collection) { return CollectionsKt.toMutableList(collection); }
    @SuppressWarnings("unchecked")
    public static <L extends List> L concatLists(Collection elements, Iterable others) {
        return (L) CollectionsKt.plus(elements, others);
    }
}
