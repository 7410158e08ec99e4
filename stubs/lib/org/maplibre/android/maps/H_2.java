package org.maplibre.android.maps;

/**
 * Stand-in name: maps.H_2 is the shrunk name of org.maplibre.android.maps.Style (a plain
 * stand-in; the MapLibre SDK needs native code). OnStyleLoaded is Style.OnStyleLoaded; its method
 * has the name the app's handler (PendingSelectionHandler) gives it.
 */
public final class H_2 {
    public final String uri;

    public H_2(String uri) {
        this.uri = uri;
    }

    public interface OnStyleLoaded {
        void onMapReady(H_2 style);
    }
}
