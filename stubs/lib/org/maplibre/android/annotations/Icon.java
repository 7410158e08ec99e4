package org.maplibre.android.annotations;

import android.graphics.Bitmap;

/**
 * Stand-in for org.maplibre.android.annotations.Icon (a plain stand-in; the MapLibre SDK needs
 * native code): the marker bitmap. J2.d_2 (its shrunk name) extends it.
 */
public class Icon {
    private final Bitmap bitmap;

    public Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
