/*
 * Toggles a RadioPanel station as favorite on the first long press and ignores later ones while
 * longPressHandled stays set. The flag object is passed in, so listeners built with the same
 * object share it.
 */
package app.ui2;

import android.view.View;

import app.model.RadioStation;

public final class StationLongClickListener implements View.OnLongClickListener {
    public final RadioPanel fragment;
    public final c2.k_2 longPressHandled;
    public final RadioStation station;

    public StationLongClickListener(c2.k_2 longPressHandled, RadioPanel radioPanel, RadioStation radioStation) {
        this.longPressHandled = longPressHandled;
        this.fragment = radioPanel;
        this.station = radioStation;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        c2.k_2 longPressHandled = this.longPressHandled;
        c2.h_2.e("$longPressHandled", longPressHandled);
        RadioPanel radioPanel = this.fragment;
        c2.h_2.e("this$0", radioPanel);
        RadioStation radioStation = this.station;
        c2.h_2.e("$station", radioStation);
        if (!longPressHandled.k) {
            longPressHandled.k = true;
            radioPanel.toggleFavorite(radioStation);
        }
        // Returns true even when the toggle is skipped, so the long press is always reported as
        // consumed.
        return true;
    }
}
