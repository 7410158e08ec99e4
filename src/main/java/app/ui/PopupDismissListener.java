/*
 * Closes one PopupWindow, fixed when the listener is built, whenever a click reaches it, whatever
 * the clicked view or the kind value.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.renmetor.tv.MainActivity;

import c2.Intrinsics;

public final class PopupDismissListener implements View.OnClickListener
{
    /**
     * Read only by the switch in onClick, where every case, 0 through 8 and the default, runs the
     * same dismiss, so the value has no effect on what a click does.
     */
    public final int kind;
    /**
     * The one window this listener closes; a listener cannot be pointed at another popup after
     * construction.
     */
    public final PopupWindow popup;

    public PopupDismissListener(PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            case 1: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            case 2: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            case 3: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            case 4: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            case 5: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            case 6: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            case 7: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            case 8: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
            default: {
                final PopupWindow popup = this.popup;
                final int defaultFlags = MainActivity.defaultFlags;
                Intrinsics.e("$popup", popup);
                popup.dismiss();
                break; }
        }
    }
}
