// Stand-in name: factory.ListFactory is a shrunk name of kotlin.collections.CollectionsKt.listOf(element); hands on to it.
package factory;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class ListFactory {
    public static <T> List<T> listOf(T element) { return CollectionsKt.listOf(element); }
}
