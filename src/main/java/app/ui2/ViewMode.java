/*
 * Three view modes; LevelSwitchMap keys its table on their ordinals, so COUNTRIES is 0, REGIONS 1
 * and STATIONS 2.
 */
package app.ui2;

import V1.EnumEntries;
import V1.EnumEntriesList;

public enum ViewMode {
    COUNTRIES,
    REGIONS,
    STATIONS;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
