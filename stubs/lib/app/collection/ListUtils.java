// Stand-in name: app.collection.ListUtils is a shrunk name of kotlin.collections.CollectionsKt; hands on to it.
package app.collection;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class ListUtils extends collections.ListUtils {
    /** CollectionsKt.getOrNull(list, index). */
    public static <T> T findById(List<T> list, int index) { return CollectionsKt.getOrNull(list, index); }
    /** CollectionsKt.firstOrNull(list). */
    public static <T> T firstFocusable(List<T> list) { return CollectionsKt.firstOrNull(list); }
}
