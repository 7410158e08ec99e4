/*
 * Enum of the two library sections, each carrying a display title, a search-field hint and a
 * content-type string.
 */
package app.ui2;

import V1.EnumEntries;
import V1.EnumEntriesList;

public enum LibrarySection {
    VOD("Films", "Rechercher dans Films", "vod"),
    SERIES("Series", "Rechercher dans Series", "series");

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    private final String contentType;
    private final String searchHint;
    private final String title;

    /**
     * Arguments arrive as title, search hint and content type, in the same order as the constants
     * above.
     */
    LibrarySection(String str, String str2, String str3) {
        this.title = str;
        this.searchHint = str2;
        this.contentType = str3;
    }

    public final String getContentType() {
        return this.contentType;
    }

    // The browse screen's callers ask for the content type under these names too.
    public final String contentType() { return this.contentType; }
    /**
     * Every alias returns contentType, so VOD yields "vod" and SERIES yields "series" whichever
     * name is called.
     */
    public final String currentKey() { return this.contentType; }
    public final String id() { return this.contentType; }
    public final String currentId() { return this.contentType; }
    public final String getProfileKey() { return this.contentType; }
}
