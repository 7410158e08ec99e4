/*
 * Immutable description of a region: code, name, the countryCode it belongs to, radioCount, map
 * centre, zoom and optional bounds. It has the same shape as RadioCountry plus countryCode.
 * Equality and hashing cover all eight fields.
 */
package app.model;

public final class RadioRegion {

    public final String code;

    public final String name;

    /**
     * Stored as a plain string; no RadioCountry object is referenced.
     */
    public final String countryCode;

    public final int radioCount;

    public final double latitude;

    public final double longitude;

    public final int zoom;

    /**
     * Nullable, unlike code, name and countryCode, which hashCode dereferences directly.
     */
    public final RadioMapBounds bounds;

    public RadioRegion(String code, String name, String countryCode, int radioCount, double latitude, double longitude, int zoom, RadioMapBounds bounds) {
        this.code = code;
        this.name = name;
        this.countryCode = countryCode;
        this.radioCount = radioCount;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    public java.lang.String toString() {
        return "RadioRegion(code=" + code + ", name=" + name + ", countryCode=" + countryCode + ", radioCount=" + radioCount + ", latitude=" + latitude + ", longitude=" + longitude + ", zoom=" + zoom + ", bounds=" + bounds + ")";
    }

    @java.lang.Override
    public int hashCode() {
        int result = code.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + countryCode.hashCode();
        result = result * 31 + java.lang.Integer.hashCode(radioCount);
        // Double.hashCode hashes the bit pattern, which matches the Double.compare checks in
        // equals.
        result = result * 31 + java.lang.Double.hashCode(latitude);
        result = result * 31 + java.lang.Double.hashCode(longitude);
        result = result * 31 + java.lang.Integer.hashCode(zoom);
        result = result * 31 + (bounds == null ? 0 : bounds.hashCode());
        return result;
    }

    /**
     * Compares the eight fields in hashCode's order and returns false at the first difference.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof RadioRegion)) return false;
        RadioRegion that = (RadioRegion) other;
        if (!c2.h_2.a(code, that.code)) return false;
        if (!c2.h_2.a(name, that.name)) return false;
        if (!c2.h_2.a(countryCode, that.countryCode)) return false;
        if (radioCount != that.radioCount) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (java.lang.Double.compare(latitude, that.latitude) != 0) return false;
        if (java.lang.Double.compare(longitude, that.longitude) != 0) return false;
        if (zoom != that.zoom) return false;
        if (!c2.h_2.a(bounds, that.bounds)) return false;
        return true;
    }
}
