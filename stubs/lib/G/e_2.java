package G;

import java.util.List;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;

/**
 * Stand-in name: G.e_2 is a shrunk class that holds statics of several libraries:
 * s(target, zoom) = MapLibre's CameraUpdateFactory.newLatLngZoom (a plain stand-in: the MapLibre
 * SDK needs native code), and the kotlin-stdlib calls h() = CollectionsKt.createListBuilder() and
 * b(list) = CollectionsKt.build(list) (on the P1.c stand-in of kotlin's internal ListBuilder), and
 * r(element) = CollectionsKt.listOf(element), which hands on to kotlin-stdlib.
 */
public final class e_2 {
    private e_2() {
    }

    public static CameraUpdate s(LatLng target, double zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static P1.c h() {
        return new P1.c();
    }

    public static P1.c b(P1.c builder) {
        return builder.build();
    }

    public static List r(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
