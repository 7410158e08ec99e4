package org.maplibre.android.maps.renderer;

/**
 * Stand-in for org.maplibre.android.maps.renderer.MapRenderer (a plain stand-in; the MapLibre SDK
 * needs native code): it draws nothing and only keeps whether it is resumed.
 */
public class MapRenderer {
    private boolean resumed;

    public void onResume() {
        this.resumed = true;
    }

    public void onPause() {
        this.resumed = false;
    }

    public boolean isResumed() {
        return this.resumed;
    }
}
