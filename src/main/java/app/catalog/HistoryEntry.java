/*
 * Gives a second name to the mask-defaulting constructor of PendingHistoryEntry, adding no fields
 * or behaviour.
 */
package app.catalog;

/**
 * HistoryEntry is the name MusicLibraryView gives a {@link PendingHistoryEntry}.
 */
public final class HistoryEntry extends PendingHistoryEntry {
    public HistoryEntry(String key, String profileId, String contentType, long contentId, String categoryId,
            String title, String logo, String backdrop, long positionMs, long durationMs, boolean completed,
            long updatedAt, String parentContentId, Integer seasonNumber, Integer episodeNumber, int mask) {
        // Passes every argument on unchanged. For example, mask 0x6000 keeps parentContentId but
        // stores null season and episode numbers, and the entry starts dirty with zero attempts.
        super(key, profileId, contentType, contentId, categoryId, title, logo, backdrop, positionMs, durationMs,
                completed, updatedAt, parentContentId, seasonNumber, episodeNumber, mask);
    }
}
