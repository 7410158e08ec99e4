/*
 * Immutable record of a podcast show: id, title, slug, host and category lists, optional cover
 * URL, description, language, author, optional episode count, a list of recent episodes and an
 * optional publish date. Equality and hashing cover all twelve fields, and the three lists compare
 * element by element in order through ArrayList.equals. Eight fields are dereferenced directly in
 * equals, so only coverUrl, episodeCount and publishedAt may be null there.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;
import java.util.ArrayList;

public final class PodcastItem {
    public final long id;
    public final String title;
    public final String slug;
    /**
     * Raw ArrayList with no element type; the constructor keeps the reference it is given, so
     * later changes to that list show up in equals, hashCode and toString.
     */
    public final ArrayList hosts;
    public final ArrayList categoryIds;
    public final String coverUrl;
    public final String description;
    public final String language;
    public final String author;
    public final Integer episodeCount;
    public final ArrayList recentEpisodes;
    public final String publishedAt;

    public PodcastItem(long id, String title, String slug, ArrayList hosts, ArrayList categoryIds, String coverUrl, String description, String language, String author, Integer episodeCount, ArrayList recentEpisodes, String publishedAt) {
        this.id = id;
        this.title = title;
        this.slug = slug;
        this.hosts = hosts;
        this.categoryIds = categoryIds;
        this.coverUrl = coverUrl;
        this.description = description;
        this.language = language;
        this.author = author;
        this.episodeCount = episodeCount;
        this.recentEpisodes = recentEpisodes;
        this.publishedAt = publishedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastItem)) {
            return false;
        }
        PodcastItem other = (PodcastItem) obj;
        if (this.id != other.id) {
            return false;
        }
        // title, slug, hosts, categoryIds, description, language, author and recentEpisodes are
        // compared with this instance's own equals, so they must be non-null on this side;
        // coverUrl, episodeCount and publishedAt go through h_2.a.
        if (!this.title.equals(other.title)) {
            return false;
        }
        if (!this.slug.equals(other.slug)) {
            return false;
        }
        if (!this.hosts.equals(other.hosts)) {
            return false;
        }
        if (!this.categoryIds.equals(other.categoryIds)) {
            return false;
        }
        if (!h_2.a(this.coverUrl, other.coverUrl)) {
            return false;
        }
        if (!this.description.equals(other.description)) {
            return false;
        }
        if (!this.language.equals(other.language)) {
            return false;
        }
        if (!this.author.equals(other.author)) {
            return false;
        }
        if (!h_2.a(this.episodeCount, other.episodeCount)) {
            return false;
        }
        if (!this.recentEpisodes.equals(other.recentEpisodes)) {
            return false;
        }
        if (!h_2.a(this.publishedAt, other.publishedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(Long.hashCode(this.id) * 31, 31, this.title), 31, this.slug);
        // Adds each list's hashCode before the next *31; under the List.hashCode contract an empty
        // hosts list adds 1.
        result = (this.hosts.hashCode() + result) * 31;
        result = (this.categoryIds.hashCode() + result) * 31;
        String coverUrl = this.coverUrl;
        // coverUrl adds 0 when null, then description, language and author are folded through
        // ViewHelpers.hashWithSeed.
        result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed((result + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31, 31, this.description), 31, this.language), 31, this.author);
        Integer episodeCount = this.episodeCount;
        result = (result + (episodeCount == null ? 0 : episodeCount.hashCode())) * 31;
        result = (this.recentEpisodes.hashCode() + result) * 31;
        String publishedAt = this.publishedAt;
        // publishedAt ends the chain with no trailing *31 and adds 0 when null.
        return result + (publishedAt != null ? publishedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints each list through its own toString, so every element's toString, such as each
        // host and recent episode, is expanded inline.
        return ViewHelpers.appendTwo(new StringBuilder("PodcastItem(id=").append(this.id).append(", title=").append(this.title).append(", slug=")
                .append(this.slug).append(", hosts=").append(this.hosts).append(", categoryIds=").append(this.categoryIds).append(", coverUrl=")
                .append(this.coverUrl).append(", description=").append(this.description).append(", language=").append(this.language).append(", author=")
                .append(this.author).append(", episodeCount=").append(this.episodeCount).append(", recentEpisodes=").append(this.recentEpisodes)
                .append(", publishedAt="), this.publishedAt, ")");
    }
}
