package ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.ui2.ViewUtils;

/**
 * The app's view helpers (app/ui2/ViewUtils.kt) under the name MainActivity.15 writes; each member
 * hands on to ViewUtils.
 */
public final class ViewHelpers2 {

    public static int dpToPx(int dp, Activity activity) {
        return ViewUtils.dpToPx(dp, activity);
    }

    public static GradientDrawable createGradient(int[] colors, float radius, Integer strokeColor, int strokeWidth) {
        return ViewUtils.createGradient(colors, radius, strokeColor, strokeWidth);
    }

    public static TextView createLabel(Activity activity, String text, float size, int color, boolean bold, int gravityOrMask) {
        return ViewUtils.createLabel(activity, text, size, color, bold, gravityOrMask);
    }

    public static TextView createTextView(Activity activity, String text, float size, int color, boolean bold, int gravityOrMask) {
        return ViewUtils.createTextView(activity, text, size, color, bold, gravityOrMask);
    }

    public static boolean isAndroidTv(Activity activity) {
        return ViewUtils.isAndroidTv(activity);
    }

    public static boolean isSmallScreen(Activity activity) {
        return ViewUtils.isSmallScreen(activity);
    }
}
