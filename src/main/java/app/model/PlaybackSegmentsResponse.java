/*
 * Immutable response describing the segment data for one title. It holds availability and pending
 * flags, a status, a content type, two external ids, titles, optional season and episode numbers,
 * a duration in seconds, the PlaybackSegments, and an optional intro-length estimate in
 * milliseconds. The constructor stores all fifteen values without checks. equals compares every
 * field in declaration order, and hashCode mixes the same fields in the same order.
 */
package app.model;

import app.emoji.ViewHelpers;

public final class PlaybackSegmentsResponse {
    public final String id;
    public final boolean available;
    public final boolean pending;
    public final String status;
    public final String contentType;
    /**
     * tmdbId, seasonNumber, episodeNumber and introLengthEstimateMs are boxed so they can be null.
     * hashCode counts a null as 0 for each.
     */
    public final Long tmdbId;
    public final String imdbId;
    public final String title;
    public final String seriesTitle;
    public final String episodeTitle;
    public final Integer seasonNumber;
    public final Integer episodeNumber;
    /**
     * Given in seconds, while introLengthEstimateMs is in milliseconds.
     */
    public final long durationSeconds;
    /**
     * Must not be null, because hashCode calls segments.hashCode() directly, although equals
     * compares it through c2.h_2.a.
     */
    public final PlaybackSegments segments;
    public final Long introLengthEstimateMs;

    /**
     * id must also be non-null, because hashCode starts from id.hashCode().
     */
    public PlaybackSegmentsResponse(String id, boolean available, boolean pending, String status, String contentType, Long tmdbId, String imdbId, String title, String seriesTitle, String episodeTitle, Integer seasonNumber, Integer episodeNumber, long durationSeconds, PlaybackSegments segments, Long introLengthEstimateMs) {
        this.id = id;
        this.available = available;
        this.pending = pending;
        this.status = status;
        this.contentType = contentType;
        this.tmdbId = tmdbId;
        this.imdbId = imdbId;
        this.title = title;
        this.seriesTitle = seriesTitle;
        this.episodeTitle = episodeTitle;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.durationSeconds = durationSeconds;
        this.segments = segments;
        this.introLengthEstimateMs = introLengthEstimateMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaybackSegmentsResponse) {
                PlaybackSegmentsResponse other = (PlaybackSegmentsResponse) obj;
                // Only available, pending and durationSeconds compare with !=. Every reference
                // field goes through c2.h_2.a, returning false at the first mismatch.
                if (!c2.h_2.a(this.id, other.id)) {
                    return false;
                } else if (this.available != other.available) {
                    return false;
                } else if (this.pending != other.pending) {
                    return false;
                } else if (!c2.h_2.a(this.status, other.status)) {
                    return false;
                } else if (!c2.h_2.a(this.contentType, other.contentType)) {
                    return false;
                } else if (!c2.h_2.a(this.tmdbId, other.tmdbId)) {
                    return false;
                } else if (!c2.h_2.a(this.imdbId, other.imdbId)) {
                    return false;
                } else if (!c2.h_2.a(this.title, other.title)) {
                    return false;
                } else if (!c2.h_2.a(this.seriesTitle, other.seriesTitle)) {
                    return false;
                } else if (!c2.h_2.a(this.episodeTitle, other.episodeTitle)) {
                    return false;
                } else if (!c2.h_2.a(this.seasonNumber, other.seasonNumber)) {
                    return false;
                } else if (!c2.h_2.a(this.episodeNumber, other.episodeNumber)) {
                    return false;
                } else if (this.durationSeconds != other.durationSeconds) {
                    return false;
                } else if (!c2.h_2.a(this.segments, other.segments)) {
                    return false;
                } else if (!c2.h_2.a(this.introLengthEstimateMs, other.introLengthEstimateMs)) {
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
        // Starts from the id hash, adds each boolean as 1231 for true or 1237 for false, then
        // mixes status and contentType through ViewHelpers.addHash. With available=true and
        // pending=false the first steps are id*31+1231, then that times 31 plus 1237.
        int hash = ViewHelpers.addHash(ViewHelpers.addHash(((this.id.hashCode() * 31 + (this.available ? 1231 : 1237)) * 31 + (this.pending ? 1231 : 1237)) * 31, 31, this.status), 31, this.contentType);
        // A null tmdbId adds 0 before the next multiply by 31.
        hash = (hash + (this.tmdbId == null ? 0 : this.tmdbId.hashCode())) * 31;
        // A null imdbId adds 0. The three titles then go through ViewHelpers.addHash in
        // declaration order.
        hash = ViewHelpers.addHash(ViewHelpers.addHash(ViewHelpers.addHash((hash + (this.imdbId == null ? 0 : this.imdbId.hashCode())) * 31, 31, this.title), 31, this.seriesTitle), 31, this.episodeTitle);
        hash = (hash + (this.seasonNumber == null ? 0 : this.seasonNumber.hashCode())) * 31;
        hash = (hash + (this.episodeNumber == null ? 0 : this.episodeNumber.hashCode())) * 31;
        // The long duration is folded by XOR-ing its high and low halves. For 3600 seconds the
        // high half is 0, so it contributes 3600.
        long duration = this.durationSeconds;
        hash = (this.segments.hashCode() + (hash + (int) (duration ^ duration >>> 32)) * 31) * 31;
        // The intro estimate is added last with no final multiply, and a null estimate adds 0.
        return hash + (this.introLengthEstimateMs != null ? this.introLengthEstimateMs.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlaybackSegmentsResponse(id=" + this.id + ", available=" + this.available + ", pending=" + this.pending + ", status=" + this.status + ", contentType=" + this.contentType + ", tmdbId=" + this.tmdbId + ", imdbId=" + this.imdbId + ", title=" + this.title + ", seriesTitle=" + this.seriesTitle + ", episodeTitle=" + this.episodeTitle + ", seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber + ", durationSeconds=" + this.durationSeconds + ", segments=" + this.segments + ", introLengthEstimateMs=" + this.introLengthEstimateMs + ")";
    }
}
