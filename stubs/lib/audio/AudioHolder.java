// Stand-in name: audio.AudioHolder is another shrunk name of kotlin.collections.CollectionsKt (createListBuilder, build);
// app.util.AudioHolder holds the members and this name hands on to them.
package audio;

import java.util.List;

public class AudioHolder extends app.util.AudioHolder {
    /** CollectionsKt.createListBuilder(): the start of buildList {}. */
    public static List createList() { return createEntryList(); }
    /** CollectionsKt.build(list): the end of buildList {}. */
    public static List toQueryString(List builder) { return toParts(builder); }
}
