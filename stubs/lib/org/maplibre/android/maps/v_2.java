package org.maplibre.android.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.maplibre.android.annotations.Marker;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;

/**
 * Stand-in name: maps.v_2 is the shrunk name of org.maplibre.android.maps.MapLibreMap (a plain
 * stand-in; the MapLibre SDK needs native code). It keeps the camera and the markers: b =
 * getUiSettings(), a(options) = addMarker, b(update, ms) = animateCamera (the stand-in moves at
 * once), c() = clear (removes the markers), d() = getCameraPosition, g(callback) = getStyle (calls
 * back once the style is loaded).
 */
public final class v_2 {
    public final K_2 b = new K_2();
    private final ArrayList markers = new ArrayList();
    private final ArrayList styleCallbacks = new ArrayList();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 0.0, 0.0, 0.0);
    private H_2 style;

    public final Marker a(J2.j_2 options) {
        Marker marker = new Marker(options.k, options.m, options.l, options.n);
        this.markers.add(marker);
        return marker;
    }

    public final void b(CameraUpdate update, int durationMs) {
        this.camera = new CameraPosition(update.target, update.zoom, 0.0, 0.0);
    }

    public final void c() {
        this.markers.clear();
    }

    public final CameraPosition d() {
        return this.camera;
    }

    public final void g(H_2.OnStyleLoaded callback) {
        if (this.style != null) {
            callback.onMapReady(this.style);
        } else {
            this.styleCallbacks.add(callback);
        }
    }

    public final List getMarkers() {
        return Collections.unmodifiableList(this.markers);
    }

    final void setStyle(H_2 loaded) {
        this.style = loaded;
        ArrayList waiting = new ArrayList(this.styleCallbacks);
        this.styleCallbacks.clear();
        for (Object callback : waiting) {
            ((H_2.OnStyleLoaded) callback).onMapReady(loaded);
        }
    }
}
