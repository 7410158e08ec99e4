/*
 * Caches bitmaps by string key and counts each one's size in kilobytes using integer division. The
 * capacity passed to the constructor is therefore a kilobyte budget, and a bitmap under 1024 bytes
 * counts as zero.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.util.LruCache;

import c2.Intrinsics;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int i) {
        super(i);
    }

    @Override // android.util.LruCache
    public final int sizeOf(String str, Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        Intrinsics.checkNotNullParameter("key", str);
        Intrinsics.checkNotNullParameter("value", bitmap2);
        return bitmap2.getByteCount() / 1024;
    }
}
