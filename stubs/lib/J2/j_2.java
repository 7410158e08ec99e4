package J2;

import org.maplibre.android.geometry.LatLng;

/**
 * Stand-in name: J2.j_2 is the shrunk name of org.maplibre.android.annotations.MarkerOptions (a
 * plain stand-in; the MapLibre SDK needs native code): k position, m title, l snippet, n icon.
 */
public final class j_2 {
    public LatLng k;
    public String m;
    public String l;
    public d_2 n;
}
