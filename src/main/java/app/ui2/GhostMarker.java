/*
 * An immutable value that pairs a Position with a color int; equals, hashCode and toString all use
 * both fields.
 */
package app.ui2;

import runtime.Checks;

public final class GhostMarker {
    public final int color;
    public final Position position;

    public GhostMarker(Position position, int i) {
        this.position = position;
        this.color = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GhostMarker)) {
            return false;
        }
        GhostMarker ghostMarker = (GhostMarker) obj;
        if (Checks.areEqual(this.position, ghostMarker.position)) {
            return this.color == ghostMarker.color;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // position must be non-null here because hashCode is called on it directly, while equals
        // compares positions through Checks.areEqual.
        return (this.position.hashCode() * 31) + this.color;
    }

    @Override
    public final String toString() {
        return "Ghost(pos=" + this.position + ", color=" + this.color + ")";
    }
}
