package J2;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in name: J2.e_2 is the shrunk name of org.maplibre.android.annotations.IconFactory (a
 * plain stand-in; the MapLibre SDK needs native code): g(context) = getInstance, d(bitmap) =
 * fromBitmap.
 */
public final class e_2 {
    private static e_2 instance;

    private e_2() {
    }

    public static synchronized e_2 g(Context context) {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    public final d_2 d(Bitmap bitmap) {
        return new d_2(bitmap);
    }
}
