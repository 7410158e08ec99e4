/*
 * Immutable value describing what to play: a key, stream url, title and optional subtitle, an
 * optional episode plus a list of episodes, and a start position in milliseconds. equals, hashCode
 * and toString cover all seven fields, so two payloads are equal only when every field matches.
 */
package app.ui2;

import app.emoji.ViewHelpers;
import app.model.CatalogEpisode;
import java.util.List;

public final class PlaybackPayload {
    public final String key;
    public final String url;
    public final String title;
    public final String subtitle;
    public final CatalogEpisode episode;
    public final List episodes;
    public final long startPositionMs;

    public PlaybackPayload(String key, String url, String title, String subtitle, CatalogEpisode episode, List episodes, long startPositionMs) {
        // key, url, title and episodes go through c2.h_2.e; subtitle and episode do not, and
        // hashCode below maps a null episode to 0.
        c2.h_2.e("key", key);
        c2.h_2.e("url", url);
        c2.h_2.e("title", title);
        c2.h_2.e("episodes", episodes);
        this.key = key;
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.episode = episode;
        this.episodes = episodes;
        this.startPositionMs = startPositionMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackPayload)) {
            return false;
        }
        PlaybackPayload playbackPayload = (PlaybackPayload) obj;
        if (!c2.h_2.a(this.key, playbackPayload.key)) {
            return false;
        }
        if (!c2.h_2.a(this.url, playbackPayload.url)) {
            return false;
        }
        if (!c2.h_2.a(this.title, playbackPayload.title)) {
            return false;
        }
        if (!c2.h_2.a(this.subtitle, playbackPayload.subtitle)) {
            return false;
        }
        if (!c2.h_2.a(this.episode, playbackPayload.episode)) {
            return false;
        }
        if (!c2.h_2.a(this.episodes, playbackPayload.episodes)) {
            return false;
        }
        // The start position is compared by value, so payloads that differ only in resume point
        // are unequal.
        return this.startPositionMs == playbackPayload.startPositionMs;
    }

    public final int hashCode() {
        // key, url, title and subtitle are chained through ViewHelpers.hashWithSeed with
        // multiplier 31 before episode and the episodes list are added.
        int iHashWithSeed = ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(ViewHelpers.hashWithSeed(this.key.hashCode() * 31, 31, this.url), 31, this.title), 31, this.subtitle);
        CatalogEpisode catalogEpisode = this.episode;
        int iHashCode = (((iHashWithSeed + (catalogEpisode == null ? 0 : catalogEpisode.hashCode())) * 31) + this.episodes.hashCode()) * 31;
        long startPosition = this.startPositionMs;
        // The long is folded by XORing its high and low 32 bits, e.g. 5000 ms hashes to 5000
        // because the high half is 0.
        return iHashCode + ((int) (startPosition ^ (startPosition >>> 32)));
    }

    public final String toString() {
        return "PlaybackPayload(key=" + this.key + ", url=" + this.url + ", title=" + this.title + ", subtitle=" + this.subtitle + ", episode=" + this.episode + ", episodes=" + this.episodes + ", startPositionMs=" + this.startPositionMs + ")";
    }
}
