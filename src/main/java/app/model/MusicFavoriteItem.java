/*
 * Immutable favorite entry holding a required favorite id, a content id, a title, an optional logo
 * and category, an optional track and an optional stream URL. The bitmask constructor and the
 * static copy each build a new instance from a flags value, where a set bit keeps a default or
 * existing value in place of an argument. equals and hashCode cover all seven fields.
 */
package app.model;

public final class MusicFavoriteItem {
    public final String favoriteId;
    public final long contentId;
    public final String title;
    public final String logo;
    public final String categoryId;
    /**
     * Null when the entry has no track, for example when the bitmask constructor is given bit 32.
     */
    public final MusicTrack track;
    public final String streamUrl;

    public MusicFavoriteItem(String favoriteId, long contentId, String title, String logo, String categoryId, MusicTrack track, String streamUrl) {
        c2.h_2.e("favoriteId", favoriteId);
        this.favoriteId = favoriteId;
        this.contentId = contentId;
        this.title = title;
        this.logo = logo;
        this.categoryId = categoryId;
        this.track = track;
        this.streamUrl = streamUrl;
    }

    /**
     * When bit 32 of flags is set, the track argument is replaced by null. streamUrl is always
     * null through this constructor. Example: flags=32 with a track argument stores a null track.
     */
    public MusicFavoriteItem(String favoriteId, long contentId, String title, String logo, String categoryId, MusicTrack track, int flags) {
        this(favoriteId, contentId, title, logo, categoryId, (flags & 32) != 0 ? null : track, (String) null);
    }

    /**
     * Builds a new item from model. For each field, a set bit keeps model's value and a clear bit
     * takes the argument: 1 favoriteId, 4 title, 8 logo, 16 categoryId, 32 track, 64 streamUrl.
     * contentId is always taken from model. Example: flags=5 keeps model's favoriteId and title
     * and takes logo, categoryId, track and streamUrl from the arguments.
     */
    public static MusicFavoriteItem copy(MusicFavoriteItem model, String newFavoriteId, String title, String logo, String categoryId, MusicTrack track, String streamUrl, int flags) {
        String favoriteId = (flags & 1) != 0 ? model.favoriteId : newFavoriteId;
        String title2 = (flags & 4) != 0 ? model.title : title;
        String logo2 = (flags & 8) != 0 ? model.logo : logo;
        String categoryId2 = (flags & 16) != 0 ? model.categoryId : categoryId;
        MusicTrack track2 = (flags & 32) != 0 ? model.track : track;
        String streamUrl2 = (flags & 64) != 0 ? model.streamUrl : streamUrl;
        // The c2.h_2.e calls run on the chosen values, so a null argument is harmless when its bit
        // selects model's value.
        c2.h_2.e("favoriteId", favoriteId);
        c2.h_2.e("title", title2);
        return new MusicFavoriteItem(favoriteId, model.contentId, title2, logo2, categoryId2, track2, streamUrl2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MusicFavoriteItem) {
                MusicFavoriteItem other = (MusicFavoriteItem) obj;
                // Every field except the primitive contentId goes through c2.h_2.a.
                if (!c2.h_2.a(this.favoriteId, other.favoriteId)) {
                    return false;
                } else if (this.contentId != other.contentId) {
                    return false;
                } else if (!c2.h_2.a(this.title, other.title)) {
                    return false;
                } else if (!c2.h_2.a(this.logo, other.logo)) {
                    return false;
                } else if (!c2.h_2.a(this.categoryId, other.categoryId)) {
                    return false;
                } else if (!c2.h_2.a(this.track, other.track)) {
                    return false;
                } else if (!c2.h_2.a(this.streamUrl, other.streamUrl)) {
                    return false;
                }
            } else {
                return false;
            }

            return true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // favoriteId and title are hashed directly, so they must not be null. The other reference
        // fields add 0 when null.
        int result = this.favoriteId.hashCode();
        long bits = this.contentId;
        // Folds the long contentId by XOR-ing its high and low halves, then multiplies the running
        // result by 31 before each field.
        result = (result * 31) + (int) (bits ^ bits >>> 32);
        result = (result * 31) + this.title.hashCode();
        result = (result * 31) + (this.logo == null ? 0 : this.logo.hashCode());
        result = (result * 31) + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        result = (result * 31) + (this.track == null ? 0 : this.track.hashCode());
        result = (result * 31) + (this.streamUrl == null ? 0 : this.streamUrl.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "MusicFavoriteItem(favoriteId=" + this.favoriteId + ", contentId=" + this.contentId + ", title=" + this.title + ", logo=" + this.logo + ", categoryId=" + this.categoryId + ", track=" + this.track + ", streamUrl=" + this.streamUrl + ")";
    }
}
