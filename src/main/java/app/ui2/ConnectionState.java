/*
 * Connection phases for a match; StateUpdateTask sets CONNECTED in its non-zero mode.
 */
package app.ui2;

import kotlin.enums.EnumEntries;
import V1.EnumEntriesList;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    RECONNECTING;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}
