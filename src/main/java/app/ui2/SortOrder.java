package app.ui2;

import V1.EnumEntries;
import V1.EnumEntriesList;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
 */
public enum SortOrder {
    ORIGINAL,
    A_Z,
    RATING,
    DATE;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    SortOrder() {
    }
}
