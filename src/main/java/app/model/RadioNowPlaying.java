/*
 * Immutable record of a title, an artist and an optional update time, compared and hashed by
 * value.
 */
package app.model;

public final class RadioNowPlaying {

    public final String title;

    public final String artist;

    /**
     * The only nullable field: hashCode maps null to 0, whereas title and artist are dereferenced
     * and must be non-null.
     */
    public final String updatedAt;

    public RadioNowPlaying(String title, String artist, String updatedAt) {
        this.title = title;
        this.artist = artist;
        this.updatedAt = updatedAt;
    }

    public java.lang.String toString() {
        return "RadioNowPlaying(title=" + title + ", artist=" + artist + ", updatedAt=" + updatedAt + ")";
    }

    @java.lang.Override
    public int hashCode() {
        int result = title.hashCode();
        result = result * 31 + artist.hashCode();
        result = result * 31 + (updatedAt == null ? 0 : updatedAt.hashCode());
        return result;
    }

    /**
     * Checks title, then artist, then updatedAt, and returns false at the first mismatch.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof RadioNowPlaying)) return false;
        RadioNowPlaying that = (RadioNowPlaying) other;
        if (!c2.h_2.a(title, that.title)) return false;
        if (!c2.h_2.a(artist, that.artist)) return false;
        if (!c2.h_2.a(updatedAt, that.updatedAt)) return false;
        return true;
    }
}
