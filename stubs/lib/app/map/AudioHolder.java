package app.map;

import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;

/**
 * Stand-in name: app.map.AudioHolder.cameraUpdate is an invented name of MapLibre's
 * CameraUpdateFactory.newLatLngZoom (a plain stand-in: the MapLibre SDK needs native code).
 */
public final class AudioHolder {
    private AudioHolder() {
    }

    public static CameraUpdate cameraUpdate(LatLng target, double zoom) {
        return G.e_2.s(target, zoom);
    }
}
