/*
 * Immutable record of one podcast episode: two numeric ids, descriptive text, an audio id,
 * optional duration and numbering, a stream URL, timestamps and an image URL. Equality, hashing
 * and the text form all cover the thirteen fields, comparing the ids as primitives and everything
 * else through h_2.a. The boxed Integer fields and the trailing String fields contribute 0 to the
 * hash when null.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class PodcastEpisode {
    /**
     * episodeId and podcastId are primitive longs, so they cannot be absent and compare by value.
     */
    public final long episodeId;
    public final long podcastId;
    public final String title;
    public final String slug;
    public final String description;
    public final String audioId;
    /**
     * Boxed, so a missing duration can be null; episodeNumber and seasonNumber are boxed the same
     * way.
     */
    public final Integer durationSeconds;
    public final String streamUrl;
    public final Integer episodeNumber;
    public final Integer seasonNumber;
    public final String sourcePublishedAt;
    public final String imageUrl;
    public final String publishedAt;

    /**
     * Stores every argument as given, in the same order as the fields, with no checks.
     */
    public PodcastEpisode(long episodeId, long podcastId, String title, String slug, String description, String audioId, Integer durationSeconds, String streamUrl, Integer episodeNumber, Integer seasonNumber, String sourcePublishedAt, String imageUrl, String publishedAt) {
        this.episodeId = episodeId;
        this.podcastId = podcastId;
        this.title = title;
        this.slug = slug;
        this.description = description;
        this.audioId = audioId;
        this.durationSeconds = durationSeconds;
        this.streamUrl = streamUrl;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.sourcePublishedAt = sourcePublishedAt;
        this.imageUrl = imageUrl;
        this.publishedAt = publishedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastEpisode)) {
            return false;
        }
        PodcastEpisode other = (PodcastEpisode) obj;
        // Compares the two primitive ids first, then every remaining field through h_2.a in
        // declaration order, stopping at the first mismatch.
        if (this.episodeId != other.episodeId) {
            return false;
        }
        if (this.podcastId != other.podcastId) {
            return false;
        }
        if (!h_2.a(this.title, other.title)) {
            return false;
        }
        if (!h_2.a(this.slug, other.slug)) {
            return false;
        }
        if (!h_2.a(this.description, other.description)) {
            return false;
        }
        if (!h_2.a(this.audioId, other.audioId)) {
            return false;
        }
        if (!h_2.a(this.durationSeconds, other.durationSeconds)) {
            return false;
        }
        if (!h_2.a(this.streamUrl, other.streamUrl)) {
            return false;
        }
        if (!h_2.a(this.episodeNumber, other.episodeNumber)) {
            return false;
        }
        if (!h_2.a(this.seasonNumber, other.seasonNumber)) {
            return false;
        }
        if (!h_2.a(this.sourcePublishedAt, other.sourcePublishedAt)) {
            return false;
        }
        if (!h_2.a(this.imageUrl, other.imageUrl)) {
            return false;
        }
        if (!h_2.a(this.publishedAt, other.publishedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with (Long.hashCode(episodeId) * 31 + Long.hashCode(podcastId)) * 31, so episodeId
        // 1 and podcastId 2 give (31 + 2) * 31 = 1023, then folds title, slug, description and
        // audioId through ViewHelpers.hashWithSeed with multiplier 31.
        int result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed((Long.hashCode(this.episodeId) * 31 + Long.hashCode(this.podcastId)) * 31, 31, this.title), 31, this.slug), 31, this.description), 31, this.audioId);
        Integer durationSeconds = this.durationSeconds;
        // From here each nullable field adds its hash or 0 before the next *31, so a null
        // durationSeconds and a duration of 0, whose Integer hash is 0, hash alike while equals
        // still tells them apart.
        result = ViewHelpers.hashWithSeed((result + (durationSeconds == null ? 0 : durationSeconds.hashCode())) * 31, 31, this.streamUrl);
        Integer episodeNumber = this.episodeNumber;
        result = (result + (episodeNumber == null ? 0 : episodeNumber.hashCode())) * 31;
        Integer seasonNumber = this.seasonNumber;
        result = (result + (seasonNumber == null ? 0 : seasonNumber.hashCode())) * 31;
        String sourcePublishedAt = this.sourcePublishedAt;
        result = (result + (sourcePublishedAt == null ? 0 : sourcePublishedAt.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String publishedAt = this.publishedAt;
        // The last field is added without a trailing *31, ending the chain.
        return result + (publishedAt != null ? publishedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels episodeId as id= in the output; the final publishedAt value and the closing
        // parenthesis go through ViewHelpers.appendTwo.
        return ViewHelpers.appendTwo(new StringBuilder("PodcastEpisode(id=").append(this.episodeId).append(", podcastId=").append(this.podcastId)
                .append(", title=").append(this.title).append(", slug=").append(this.slug).append(", description=").append(this.description)
                .append(", audioId=").append(this.audioId).append(", durationSeconds=").append(this.durationSeconds).append(", streamUrl=").append(this.streamUrl)
                .append(", episodeNumber=").append(this.episodeNumber).append(", seasonNumber=").append(this.seasonNumber).append(", sourcePublishedAt=")
                .append(this.sourcePublishedAt).append(", imageUrl=").append(this.imageUrl).append(", publishedAt="), this.publishedAt, ")");
    }
}
