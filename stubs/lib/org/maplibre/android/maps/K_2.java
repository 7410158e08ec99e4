package org.maplibre.android.maps;

/**
 * Stand-in name: maps.K_2 is the shrunk name of org.maplibre.android.maps.UiSettings (a plain
 * stand-in; the MapLibre SDK needs native code). j, k, l, m_3, o, p are its gesture flags (all
 * cleared = setAllGesturesEnabled(false)); e, f and d are three boolean setters (likely compass,
 * logo and attribution; which is which is not known, the stand-in keeps the values).
 */
public final class K_2 {
    public boolean j = true;
    public boolean k = true;
    public boolean l = true;
    public boolean m_3 = true;
    public boolean o = true;
    public boolean p = true;
    public boolean compassEnabled = true;
    public boolean logoEnabled = true;
    public boolean attributionEnabled = true;

    public final void e(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public final void f(boolean enabled) {
        this.logoEnabled = enabled;
    }

    public final void d(boolean enabled) {
        this.attributionEnabled = enabled;
    }
}
