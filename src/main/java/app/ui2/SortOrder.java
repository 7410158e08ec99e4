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

    // The artist-name transform MusicLibraryView joins artist lists with (a MusicCreator gives its name).
    public static final kotlin.jvm.functions.Function1 D = creator -> ((app.model.MusicCreator) creator).name, F = D, G = D;
    // The track-id key ShowContentTask builds the set of queued ids with.
    public static final kotlin.jvm.functions.Function1 TRACK_ID = track -> ((app.model.MusicTrack) track).id;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    SortOrder() {
    }
}
