package org.maplibre.android.maps;

/**
 * Stand-in for org.maplibre.android.maps.OnMapReadyCallback (a plain stand-in; the MapLibre SDK
 * needs native code). a(map) is the shrunk name the app calls it by.
 */
public interface OnMapReadyCallback {
    void onMapReady(v_2 map);

    default void a(v_2 map) {
        onMapReady(map);
    }
}
