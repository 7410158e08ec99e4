package app.catalog;

/**
 * One playback-history row kept on the device until the server has it: what was played, where it
 * stopped, and the sync state (syncAttempts, dirty). key is unique per profile and content, for
 * example "profile|music_track|42".
 */
public class PendingHistoryEntry {
    public final String key;
    public final String profileId;
    public final String contentType;
    public final long contentId;
    public final String categoryId;
    public final String title;
    public final String logo;
    public final String backdrop;
    public final long positionMs;
    public final long durationMs;
    public final boolean completed;
    public final long updatedAt;
    public final String parentContentId;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    public final int syncAttempts;
    public final boolean dirty;

    public PendingHistoryEntry(String key, String profileId, String contentType, long contentId, String categoryId,
            String title, String logo, String backdrop, long positionMs, long durationMs, boolean completed,
            long updatedAt, String parentContentId, Integer seasonNumber, Integer episodeNumber, int syncAttempts,
            boolean dirty) {
        this.key = key;
        this.profileId = profileId;
        this.contentType = contentType;
        this.contentId = contentId;
        this.categoryId = categoryId;
        this.title = title;
        this.logo = logo;
        this.backdrop = backdrop;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.completed = completed;
        this.updatedAt = updatedAt;
        this.parentContentId = parentContentId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.syncAttempts = syncAttempts;
        this.dirty = dirty;
    }

    /**
     * A new, unsynced entry (no attempts yet, dirty). Bits of mask give the defaults of the last
     * three values: 0x1000 parentContentId "", 0x2000 seasonNumber null, 0x4000 episodeNumber null.
     */
    public PendingHistoryEntry(String key, String profileId, String contentType, long contentId, String categoryId,
            String title, String logo, String backdrop, long positionMs, long durationMs, boolean completed,
            long updatedAt, String parentContentId, Integer seasonNumber, Integer episodeNumber, int mask) {
        this(key, profileId, contentType, contentId, categoryId, title, logo, backdrop, positionMs, durationMs,
                completed, updatedAt, (mask & 0x1000) != 0 ? "" : parentContentId,
                (mask & 0x2000) != 0 ? null : seasonNumber, (mask & 0x4000) != 0 ? null : episodeNumber, 0, true);
    }
}
