// Stand-in name: audio.AudioHolder is another shrunk name of kotlin.collections.CollectionsKt (createListBuilder, build,
// listOf); app.util.AudioHolder holds the builder members and this name hands on to them and to kotlin-stdlib.
package audio;

import java.util.List;

public class AudioHolder extends app.util.AudioHolder {
    /** CollectionsKt.createListBuilder(): the start of buildList {}. */
    public static List createList() { return createEntryList(); }
    /** CollectionsKt.build(list): the end of buildList {}. */
    public static List toQueryString(List builder) { return toParts(builder); }
    /** CollectionsKt.listOf(element): a one-item list. */
    public static List buildPlaylist(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
