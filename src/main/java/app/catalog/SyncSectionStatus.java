package app.catalog;

/**
 * The catalog sync state of one section ("live", "vod" or "series") as the account screen lists
 * it: the section's label, its version and the time of its last sync.
 */
public final class SyncSectionStatus {
    public final String type;
    public final String name;
    public final String summary;
    public final String updatedAt;

    public SyncSectionStatus(String type, String name, String summary, String updatedAt) {
        this.type = type;
        this.name = name;
        this.summary = summary;
        this.updatedAt = updatedAt;
    }
}
