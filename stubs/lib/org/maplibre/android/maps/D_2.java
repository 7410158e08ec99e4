package org.maplibre.android.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import org.maplibre.android.maps.renderer.MapRenderer;

/**
 * Stand-in name: maps.D_2 is the shrunk name of org.maplibre.android.maps.MapView (a plain
 * stand-in; the MapLibre SDK needs native code and a GL surface). It draws nothing. Right after
 * it is made it posts the creation of its map (o, null until then); when that runs it calls every
 * OnMapReadyCallback waiting in l.a, and on the next turn it loads a blank style and calls the
 * map's style callbacks. b() = onStart, c() = onStop, a() = onDestroy, s = its renderer
 * (onResume/onPause).
 */
public class D_2 extends FrameLayout {
    public final MapRenderer s = new MapRenderer();
    public v_2 o;
    public final Callbacks l = new Callbacks();
    public final w_2 options;
    public boolean started;
    public boolean destroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The callbacks waiting for the map: a. */
    public static final class Callbacks {
        public final ArrayList a = new ArrayList();
    }

    public D_2(Context context, w_2 options) {
        super(context);
        this.options = options;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                createMap();
            }
        });
    }

    void createMap() {
        if (this.destroyed || this.o != null) {
            return;
        }
        final v_2 map = new v_2();
        this.o = map;
        ArrayList waiting = new ArrayList(this.l.a);
        this.l.a.clear();
        for (Object callback : waiting) {
            ((OnMapReadyCallback) callback).onMapReady(map);
        }
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (!D_2.this.destroyed) {
                    map.setStyle(new H_2("asset://style.json"));
                }
            }
        });
    }

    public final void b() {
        this.started = true;
    }

    public final void c() {
        this.started = false;
    }

    public final void a() {
        this.destroyed = true;
        this.started = false;
        this.s.onPause();
        this.l.a.clear();
    }
}
