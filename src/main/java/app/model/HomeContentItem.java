/*
 * Represents one home-screen content entry: its identity, title, playback position and progress,
 * optional artwork and category, series placement and an update stamp. Instances are immutable.
 * The copy helpers build a new instance that replaces only contentType and seriesId, and the
 * second constructor uses bit flags to put defaults in seriesId, episodeNumber and updatedAt.
 * equals and hashCode use all fourteen fields.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class HomeContentItem {

    public final String id;

    public final String contentType;

    public final String contentId;

    public final String title;

    /**
     * position, duration and progress are independent ints; nothing here derives progress from the
     * other two or checks their ranges.
     */
    public final int position;

    public final int duration;

    public final int progress;

    /**
     * logo, backdrop, categoryId and seriesId may be null; hashCode maps each null to 0.
     */
    public final String logo;

    public final String backdrop;

    public final String categoryId;

    public final String seriesId;

    public final int seasonNumber;

    public final int episodeNumber;

    public final String updatedAt;

    /**
     * The five Strings passed to h_2.e are id, contentType, contentId and title, then updatedAt;
     * the others are stored as given.
     */
    public HomeContentItem(String id, String contentType, String contentId, String title, int position, int duration, int progress, String logo, String backdrop, String categoryId, String seriesId, int seasonNumber, int episodeNumber, String updatedAt) {
        h_2.e("id", id);
        h_2.e("contentType", contentType);
        h_2.e("contentId", contentId);
        h_2.e("title", title);
        h_2.e("updatedAt", updatedAt);
        this.id = id;
        this.contentType = contentType;
        this.contentId = contentId;
        this.title = title;
        this.position = position;
        this.duration = duration;
        this.progress = progress;
        this.logo = logo;
        this.backdrop = backdrop;
        this.categoryId = categoryId;
        this.seriesId = seriesId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.updatedAt = updatedAt;
    }

    /** The name the callers give copy$default. */
    public static HomeContentItem copy(HomeContentItem homeContentItem, String newContentType, String newSeriesId, int mask) {
        // Forwards all four arguments unchanged, so mask means the same here as in copy$default.
        return copy$default(homeContentItem, newContentType, newSeriesId, mask);
    }

    // A set bit in mask keeps the original's value instead of the given argument
    public static HomeContentItem copy$default(HomeContentItem homeContentItem, String newContentType, String newSeriesId, int mask) {
        // Only contentType (bit 2) and seriesId (bit 1024) can change; every other field is read
        // straight from homeContentItem. For example, mask 2 keeps the old contentType and takes
        // newSeriesId, while mask 1026 keeps both and yields an item equal to the original.
        String id = homeContentItem.id;
        String contentType = (mask & 2) != 0 ? homeContentItem.contentType : newContentType;
        String contentId = homeContentItem.contentId;
        String title = homeContentItem.title;
        int position = homeContentItem.position;
        int duration = homeContentItem.duration;
        int progress = homeContentItem.progress;
        String logo = homeContentItem.logo;
        String backdrop = homeContentItem.backdrop;
        String categoryId = homeContentItem.categoryId;
        String seriesId = (mask & 1024) != 0 ? homeContentItem.seriesId : newSeriesId;
        int seasonNumber = homeContentItem.seasonNumber;
        int episodeNumber = homeContentItem.episodeNumber;
        String updatedAt = homeContentItem.updatedAt;
        // Repeats the constructor's h_2.e calls on the chosen values before building the copy, so
        // each of these Strings passes through h_2.e twice.
        h_2.e("id", id);
        h_2.e("contentType", contentType);
        h_2.e("contentId", contentId);
        h_2.e("title", title);
        h_2.e("updatedAt", updatedAt);
        return new HomeContentItem(id, contentType, contentId, title, position, duration, progress, logo, backdrop, categoryId, seriesId, seasonNumber, episodeNumber, updatedAt);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HomeContentItem)) return false;

        return h_2.a(this.id, ((HomeContentItem) obj).id) && h_2.a(this.contentType, ((HomeContentItem) obj).contentType) && h_2.a(this.contentId, ((HomeContentItem) obj).contentId) && h_2.a(this.title, ((HomeContentItem) obj).title) && this.position == ((HomeContentItem) obj).position && this.duration == ((HomeContentItem) obj).duration && this.progress == ((HomeContentItem) obj).progress && h_2.a(this.logo, ((HomeContentItem) obj).logo) && h_2.a(this.backdrop, ((HomeContentItem) obj).backdrop) && h_2.a(this.categoryId, ((HomeContentItem) obj).categoryId) && h_2.a(this.seriesId, ((HomeContentItem) obj).seriesId) && this.seasonNumber == ((HomeContentItem) obj).seasonNumber && this.episodeNumber == ((HomeContentItem) obj).episodeNumber && h_2.a(this.updatedAt, ((HomeContentItem) obj).updatedAt);
    }

    /**
     * id.hashCode() seeds the chain and contentType, contentId and title go through
     * ViewHelpers.hashWithSeed, so those four and updatedAt must be non-null to hash.
     * updatedAt.hashCode() is added last without a further *31.
     */
    @Override
    public int hashCode() {
        int result = (((ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(this.id.hashCode() * 31, 31, this.contentType), 31, this.contentId), 31, this.title) + this.position) * 31 + this.duration) * 31 + this.progress) * 31;
        String logo = this.logo;
        int withLogo = (result + (logo == null ? 0 : logo.hashCode())) * 31;
        String backdrop = this.backdrop;
        int withBackdrop = (withLogo + (backdrop == null ? 0 : backdrop.hashCode())) * 31;
        String categoryId = this.categoryId;
        int withCategory = (withBackdrop + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        String str = this.seriesId;
        int withSeries = (((withCategory + (str != null ? str.hashCode() : 0)) * 31 + this.seasonNumber) * 31 + this.episodeNumber) * 31;
        return this.updatedAt.hashCode() + withSeries;
    }

    @Override
    public String toString() {
        return "HomeContentItem(id=" + this.id + ", contentType=" + this.contentType + ", contentId=" + this.contentId + ", title=" + this.title + ", position=" + this.position + ", duration=" + this.duration + ", progress=" + this.progress + ", logo=" + this.logo + ", backdrop=" + this.backdrop + ", categoryId=" + this.categoryId + ", seriesId=" + this.seriesId + ", seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber + ", updatedAt=" + this.updatedAt + ")";
    }

    // Set bits in defaultsMask replace seriesId with null, episodeNumber with 0 and updatedAt with ""; seasonNumber is always 0
    public HomeContentItem(String id, String contentType, String contentId, String title, int position, int duration, int progress, String logo, String backdrop, String categoryId,
            String seriesId, int episodeNumber, String updatedAt, int defaultsMask) {
        // Bit 0x400 is the same 1024 that copy$default uses for seriesId. For example,
        // defaultsMask 0x3000 keeps seriesId but stores episodeNumber 0 and updatedAt "", while
        // defaultsMask 0 keeps all three arguments.
        this(id, contentType, contentId, title, position, duration, progress, logo, backdrop, categoryId, (defaultsMask & 0x400) != 0 ? null : seriesId, 0, (defaultsMask & 0x1000) != 0 ? 0 : episodeNumber,
                (defaultsMask & 0x2000) != 0 ? "" : updatedAt);
    }
}
