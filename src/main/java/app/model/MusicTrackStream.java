/*
 * Immutable stream value linking a track id to an asset id, a URL and a duration in seconds.
 * equals compares all four fields, and hashCode mixes the same four in the same order.
 */
package app.model;

import app.emoji.ViewHelpers;

public final class MusicTrackStream {
    public final long trackId;
    public final String assetId;
    public final String url;
    public final int durationSeconds;

    public MusicTrackStream(long j, String str, String str2, int i) {
        this.trackId = j;
        this.assetId = str;
        this.url = str2;
        this.durationSeconds = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MusicTrackStream) {
                MusicTrackStream other = (MusicTrackStream) obj;
                // trackId and durationSeconds compare with !=. assetId and url go through
                // c2.h_2.a.
                if (this.trackId != other.trackId) {
                    return false;
                } else if (!c2.h_2.a(this.assetId, other.assetId)) {
                    return false;
                } else if (!c2.h_2.a(this.url, other.url)) {
                    return false;
                } else if (this.durationSeconds != other.durationSeconds) {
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
        // Folds the long trackId by XOR-ing its high and low halves. For trackId = 10 the high
        // half is 0, so the fold gives 10.
        long l = this.trackId;
        // durationSeconds is added last, outside the calls to ViewHelpers.addHash, with no
        // multiply after it.
        return ViewHelpers.addHash(ViewHelpers.addHash(((int) (l ^ l >>> 32)) * 31, 31, this.assetId), 31, this.url) + this.durationSeconds;
    }

    @Override
    public final String toString() {
        return "MusicTrackStream(trackId=" + this.trackId + ", assetId=" + this.assetId + ", url=" + this.url + ", durationSeconds=" + this.durationSeconds + ")";
    }
}
