package org.maplibre.android.maps;

import android.content.Context;

/**
 * Stand-in name: maps.w_2 is the shrunk name of org.maplibre.android.maps.MapLibreMapOptions (a
 * plain stand-in; the MapLibre SDK needs native code): a(context) = createFromAttributes; Q is
 * one boolean option the app turns off (which one is not known; the stand-in only keeps it).
 */
public final class w_2 {
    public boolean Q = true;

    public static w_2 a(Context context) {
        return new w_2();
    }
}
