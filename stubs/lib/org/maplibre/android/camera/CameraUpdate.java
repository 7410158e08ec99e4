package org.maplibre.android.camera;

import org.maplibre.android.geometry.LatLng;

/**
 * Stand-in for org.maplibre.android.camera.CameraUpdate (a plain stand-in; the MapLibre SDK needs
 * native code): the target and zoom a camera move goes to.
 */
public final class CameraUpdate {
    public final LatLng target;
    public final double zoom;

    public CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
