// Stand-in name: holders.AudioHolder is a shrunk name of kotlin.collections.CollectionsKt (listOf of one element);
// hands on to it.
package holders;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class AudioHolder {
    /** CollectionsKt.listOf(element) */
    public static List singletonList(Object element) { return CollectionsKt.listOf(element); }
}
