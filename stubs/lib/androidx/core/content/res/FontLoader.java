package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in name: fonts.FontLoader.load is an invented name of androidx.core's
 * ResourcesCompat.getFont(Context, int); hands on to androidx.core.content.res.ResourcesCompat. It stands in this
 * package, and its two callers import it from here, because a package named fonts would put a fonts/ folder on the
 * class path ahead of the one Robolectric's native runtime loads the system fonts from.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
