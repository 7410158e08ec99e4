package app.emoji;

import android.view.WindowManager;

/** Display-cutout setting of API 28 and later, behind the caller's version check. */
public final class DisplayCutoutCompat {
    private DisplayCutoutCompat() {
    }

    /** Lets the window draw into the cutout area along the short edges. */
    public static void setCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
