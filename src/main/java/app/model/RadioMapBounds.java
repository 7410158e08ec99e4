/*
 * Immutable box given by four edge values, south, west, north and east, each of which may be null.
 * It is compared and hashed by value.
 */
package app.model;

public final class RadioMapBounds {

    /**
     * Boxed Double, so an unknown edge can be absent. Nothing checks that south is below north or
     * that west is below east.
     */
    public final java.lang.Double south;

    public final java.lang.Double west;

    public final java.lang.Double north;

    public final java.lang.Double east;

    public RadioMapBounds(java.lang.Double south, java.lang.Double west, java.lang.Double north, java.lang.Double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    public java.lang.String toString() {
        return "RadioMapBounds(south=" + south + ", west=" + west + ", north=" + north + ", east=" + east + ")";
    }

    @java.lang.Override
    public int hashCode() {
        // Null edges add 0, so a box with all four edges null hashes to 0.
        int result = south == null ? 0 : south.hashCode();
        result = result * 31 + (west == null ? 0 : west.hashCode());
        result = result * 31 + (north == null ? 0 : north.hashCode());
        result = result * 31 + (east == null ? 0 : east.hashCode());
        return result;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof RadioMapBounds)) return false;
        RadioMapBounds that = (RadioMapBounds) other;
        // Boxed values go through c2.h_2.a rather than ==, which on Double objects would only test
        // identity.
        if (!c2.h_2.a(south, that.south)) return false;
        if (!c2.h_2.a(west, that.west)) return false;
        if (!c2.h_2.a(north, that.north)) return false;
        if (!c2.h_2.a(east, that.east)) return false;
        return true;
    }
}
