// Stand-in name: app.util.AudioHolder is a shrunk name of kotlin.collections.CollectionsKt (createListBuilder, build); hands on to it.
package app.util;

import java.util.List;
import kotlin.collections.CollectionsKt;

public class AudioHolder {
    /** CollectionsKt.createListBuilder(): the start of buildList {}. */
    public static List createEntryList() { return CollectionsKt.createListBuilder(); }
    /** CollectionsKt.build(list): the end of buildList {}. */
    public static List toParts(List builder) { return CollectionsKt.build(builder); }
}
