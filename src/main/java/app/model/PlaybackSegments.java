/*
 * Groups up to four optional segments: recap, intro, outro and preview. Any of them may be null.
 * Equality and hashing go field by field in that order.
 */
package app.model;

public final class PlaybackSegments {
    /**
     * Null means that segment is absent.
     */
    public final PlaybackSegment recap;
    public final PlaybackSegment intro;
    public final PlaybackSegment outro;
    public final PlaybackSegment preview;

    public PlaybackSegments(PlaybackSegment recap, PlaybackSegment intro, PlaybackSegment outro, PlaybackSegment preview) {
        this.recap = recap;
        this.intro = intro;
        this.outro = outro;
        this.preview = preview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PlaybackSegments) {
                PlaybackSegments other = (PlaybackSegments) obj;
                // Each slot goes through c2.h_2.a, so absent segments on both sides are compared
                // as a pair.
                if (!c2.h_2.a(this.recap, other.recap)) {
                    return false;
                } else if (!c2.h_2.a(this.intro, other.intro)) {
                    return false;
                } else if (!c2.h_2.a(this.outro, other.outro)) {
                    return false;
                } else if (!c2.h_2.a(this.preview, other.preview)) {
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
        // A null slot adds 0. With only preview set, the first three terms are all 0, so the hash
        // equals preview.hashCode(). With all four null, the hash is 0.
        return (((this.recap == null ? 0 : this.recap.hashCode()) * 31 + (this.intro == null ? 0 : this.intro.hashCode())) * 31 + (this.outro == null ? 0 : this.outro.hashCode())) * 31 + (this.preview == null ? 0 : this.preview.hashCode());
    }

    @Override
    public final String toString() {
        return "PlaybackSegments(recap=" + this.recap + ", intro=" + this.intro + ", outro=" + this.outro + ", preview=" + this.preview + ")";
    }
}
