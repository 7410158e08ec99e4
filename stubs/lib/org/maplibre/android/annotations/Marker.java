package org.maplibre.android.annotations;

import org.maplibre.android.geometry.LatLng;

/**
 * Stand-in for org.maplibre.android.annotations.Marker (a plain stand-in; the MapLibre SDK needs
 * native code): position, title, snippet and icon of one marker on the map.
 */
public class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Icon icon;

    public Marker(LatLng position, String title, String snippet, Icon icon) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSnippet() {
        return this.snippet;
    }

    public Icon getIcon() {
        return this.icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }
}
