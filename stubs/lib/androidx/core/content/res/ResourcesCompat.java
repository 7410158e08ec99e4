package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for androidx.core.content.res.ResourcesCompat (not on Maven Central): getFont and
 * getDrawable hand on to the framework (API 26+). n.ResourcesCompat and fonts.FontLoader are its
 * other names.
 */
public class ResourcesCompat {
    public static Typeface getFont(Context context, int id) throws Resources.NotFoundException {
        if (context.isRestricted()) {
            return null;
        }
        return context.getResources().getFont(id);
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) throws Resources.NotFoundException {
        return resources.getDrawable(id, theme);
    }
}
