package fonts;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in name: fonts.FontLoader.load is an invented name of androidx.core's
 * ResourcesCompat.getFont(Context, int); hands on to androidx.core.content.res.ResourcesCompat.
 */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, int fontRes) {
        return androidx.core.content.res.ResourcesCompat.getFont(context, fontRes);
    }
}
