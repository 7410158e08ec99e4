/*
 * Two screen values, Home and Player, with no further members.
 */
package app.ui2;

import kotlin.enums.EnumEntries;
import V1.EnumEntriesList;

public enum Screen {
    Home,
    Player;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
