package app.compat;

import android.widget.PopupWindow;

/** PopupWindow settings of API 29 and later, behind the caller's version check. */
public final class PopupCompat {
    private PopupCompat() {
    }

    /** Lets a full-screen popup extend past the screen's clipping area, as setClippingEnabled(false) asks. */
    public static void configurePopup(PopupWindow popup) {
        popup.setIsClippedToScreen(false);
    }
}
