package app.ui.adapters;

import android.view.View;

/** Focus animation of grid cells. */
public final class BasicAdapter {
    private BasicAdapter() {
    }

    /** Scales a cell up to 108 % when it takes focus and back to 100 % when it loses it; a null view is skipped. */
    public static void animateScale(View view, boolean focused) {
        if (view == null) {
            return;
        }
        float scale = focused ? 1.08f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
    }
}
