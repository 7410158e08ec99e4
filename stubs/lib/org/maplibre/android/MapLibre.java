package org.maplibre.android;

import android.content.Context;

/**
 * Stand-in for org.maplibre.android.MapLibre (the MapLibre SDK is an AAR with native code that
 * cannot run on a plain JVM; a plain stand-in): getInstance(Context) keeps one instance.
 */
public final class MapLibre {
    private static MapLibre instance;
    public final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) {
            instance = new MapLibre(context);
        }
        return instance;
    }
}
