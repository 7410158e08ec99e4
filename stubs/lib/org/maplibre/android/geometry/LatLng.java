package org.maplibre.android.geometry;

/**
 * Stand-in for org.maplibre.android.geometry.LatLng (a plain stand-in; the MapLibre SDK needs
 * native code).
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Accepts any latitude, unlike MapLibre's LatLng, which throws for a latitude outside -90 to
     * 90.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + this.latitude + ", longitude=" + this.longitude + "]";
    }
}
