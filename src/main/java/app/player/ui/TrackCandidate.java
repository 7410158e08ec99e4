/*
 * Value pair naming one track by its group and its index, with equality and hashing over both
 * parts.
 */
package app.player.ui;

public final class TrackCandidate {
    public final F.b0_2 group;
    public final int trackIndex;

    public TrackCandidate(F.b0_2 trackGroup, int i) {
        this.group = trackGroup;
        this.trackIndex = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackCandidate)) {
            return false;
        }
        TrackCandidate trackCandidate = (TrackCandidate) obj;
        if (!c2.Intrinsics.a(this.group, trackCandidate.group)) {
            return false;
        }
        return this.trackIndex == trackCandidate.trackIndex;
    }

    public final int hashCode() {
        // The group hash is multiplied by 31 and the index added: a group hash of 10 with
        // trackIndex 2 gives 312.
        return (this.group.hashCode() * 31) + this.trackIndex;
    }

    public final String toString() {
        return "TrackCandidate(group=" + this.group + ", trackIndex=" + this.trackIndex + ")";
    }
}
