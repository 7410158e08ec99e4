/*
 * Immutable description of a playable stream for one episode, holding the episode id, an asset id,
 * a URL and an optional duration, with equals, hashCode and toString over all four fields.
 */
package app.model;

import app.emoji.ViewHelpers;
import c2.h_2;

public final class PodcastEpisodeStream {
    public final long episodeId;
    public final String assetId;
    public final String url;
    public final Integer durationSeconds;

    public PodcastEpisodeStream(long episodeId, String assetId, String url, Integer durationSeconds) {
        this.episodeId = episodeId;
        this.assetId = assetId;
        this.url = url;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastEpisodeStream)) {
            return false;
        }
        PodcastEpisodeStream other = (PodcastEpisodeStream) obj;
        if (this.episodeId != other.episodeId) {
            return false;
        }
        if (!h_2.a(this.assetId, other.assetId)) {
            return false;
        }
        if (!h_2.a(this.url, other.url)) {
            return false;
        }
        if (!h_2.a(this.durationSeconds, other.durationSeconds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds Long.hashCode(episodeId) * 31 with assetId and then url through
        // ViewHelpers.hashWithSeed; for episodeId 7 the seed is 7 * 31 = 217.
        int result = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(Long.hashCode(this.episodeId) * 31, 31, this.assetId), 31, this.url);
        Integer durationSeconds = this.durationSeconds;
        // Adds the duration's hash, or 0 when null, with no trailing *31, so durationSeconds 120
        // contributes 120.
        return result + (durationSeconds == null ? 0 : durationSeconds.hashCode());
    }

    @Override
    public final String toString() {
        return "PodcastEpisodeStream(episodeId=" + this.episodeId + ", assetId=" + this.assetId + ", url=" + this.url + ", durationSeconds=" + this.durationSeconds + ")";
    }
}
