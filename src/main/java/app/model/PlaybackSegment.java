/*
 * Immutable span in milliseconds, from startMs to endMs, with a source label, a numeric confidence
 * and a match label. equals and hashCode cover all five fields.
 */
package app.model;

import app.emoji.ViewHelpers;

public final class PlaybackSegment {
    public final long startMs;
    public final long endMs;
    public final String source;
    /**
     * Compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 count as different.
     */
    public final double confidence;
    public final String match;

    public PlaybackSegment(long startMs, long endMs, String source, double confidence, String match) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.source = source;
        this.confidence = confidence;
        this.match = match;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaybackSegment) {
                PlaybackSegment other = (PlaybackSegment) obj;
                if (this.startMs != other.startMs) {
                    return false;
                } else if (this.endMs != other.endMs) {
                    return false;
                } else if (!c2.h_2.a(this.source, other.source)) {
                    return false;
                } else if (Double.compare(this.confidence, other.confidence) != 0) {
                    return false;
                } else if (!c2.h_2.a(this.match, other.match)) {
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
        // Folds each long with an XOR of its high and low halves, then combines start and end with
        // multiplier 31. For startMs=0 and endMs=1000: 0*31+1000=1000, and that sum is multiplied
        // by 31.
        long start = this.startMs;
        long end = this.endMs;
        int hash = ViewHelpers.addHash(((int) (start ^ start >>> 32) * 31 + (int) (end ^ end >>> 32)) * 31, 31, this.source);
        // doubleToLongBits gives equal bits for values Double.compare treats as equal, so equal
        // segments get equal hashes.
        long bits = Double.doubleToLongBits(this.confidence);
        // match is hashed directly and must not be null, even though equals compares it through
        // c2.h_2.a.
        return this.match.hashCode() + (hash + (int) (bits ^ bits >>> 32)) * 31;
    }

    @Override
    public final String toString() {
        return "PlaybackSegment(startMs=" + this.startMs + ", endMs=" + this.endMs + ", source=" + this.source + ", confidence=" + this.confidence + ", match=" + this.match + ")";
    }
}
