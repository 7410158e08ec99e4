package J2;

import android.graphics.Bitmap;

/**
 * Stand-in name: J2.d_2 is the shrunk name of org.maplibre.android.annotations.Icon; the members
 * are in that stand-in.
 */
public class d_2 extends org.maplibre.android.annotations.Icon {
    public d_2(Bitmap bitmap) {
        super(bitmap);
    }
}
