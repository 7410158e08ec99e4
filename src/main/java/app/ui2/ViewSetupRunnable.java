package app.ui2;

import android.view.View;

import c2.Intrinsics;
import org.maplibre.android.maps.D_2;

/**
 * Mode 0 makes the map view ignore focus, clicks and long clicks, including focus on its children.
 * Other modes do nothing.
 */
public final class ViewSetupRunnable implements Runnable {
   public final int mode;
   public final D_2 view;

   public ViewSetupRunnable(D_2 view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            D_2 mapView = this.view;
            Intrinsics.e("$view", mapView);
            mapView.setFocusable(false);
            mapView.setFocusableInTouchMode(false);
            mapView.setClickable(false);
            mapView.setLongClickable(false);
            mapView.setDescendantFocusability(393216);
            break;
      }
   }
}
