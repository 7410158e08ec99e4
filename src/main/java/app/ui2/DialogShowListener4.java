package app.ui2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import app.util.ListUtils;

import java.util.ArrayList;

/** When the dialog is shown, clears its window background, sets the dim amount and the window
 *  width, and moves focus to the first item, or to the fallback view when there is none. */
public final class DialogShowListener4 implements DialogInterface.OnShowListener {

    /** The dialog whose window is configured. */
    public final android.app.AlertDialog dialog;
    /** When true the content behind the dialog is not dimmed; otherwise it is dimmed to 0.72. */
    public final boolean dimBackground;
    /** Dialog window width in pixels; height stays WRAP_CONTENT. */
    public final int width;
    /** Dialog items; the first one takes focus on show. */
    public final ArrayList items;
    /** Takes focus when there is no first item. */
    public final TextView fallbackView;

    /** Captures the dialog and its configuration; the list is stored, not copied. */
    public DialogShowListener4(android.app.AlertDialog dialog, boolean dimBackground, int width, ArrayList items, TextView fallbackView) {
        this.dialog = dialog;
        this.dimBackground = dimBackground;
        this.width = width;
        this.items = items;
        this.fallbackView = fallbackView;
    }

    /** Paints the transparent backdrop, sets the dim amount, resizes the window, and focuses the
     *  first item; falls back to {@code fallbackView} when there is none. */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The window is re-read before each step, and each step is skipped if it is null. Focus is
        // requested even when there is no window.
        android.app.Dialog dialog = this.dialog;
        android.view.Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        android.view.Window w2 = dialog.getWindow();
        if (w2 != null) {
            w2.setDimAmount(dimBackground ? 0.0f : 0.72f);
        }
        android.view.Window w3 = dialog.getWindow();
        if (w3 != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            w3.setLayout(width, -2);
        }
        // Assumes every item is a TextView; any other type fails the cast. An empty list falls
        // back to fallbackView.
        TextView first = (TextView) ListUtils.firstOrNull(items);
        if (first == null) {
            first = fallbackView;
        }
        // If the list is empty and fallbackView is null, this throws a NullPointerException.
        first.requestFocus();
    }
}
