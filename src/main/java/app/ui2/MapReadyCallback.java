/*
 * When the MapLibre map becomes ready, stores it on the CountryMapView, sets a fixed group of its
 * UI settings and registers a PendingSelectionHandler, unless the view was already destroyed.
 */
package app.ui2;

import c2.Intrinsics;
import org.maplibre.android.maps.K_2;
import org.maplibre.android.maps.v_2;

public final class MapReadyCallback implements org.maplibre.android.maps.OnMapReadyCallback {
   public final CountryMapView settings;

   public MapReadyCallback(CountryMapView settings) {
      this.settings = settings;
   }

   public final void onMapReady(v_2 readyMap) {
      CountryMapView settings = this.settings;
      Intrinsics.e("$this_runCatching", settings);
      Intrinsics.e("readyMap", readyMap);
      // A map that arrives after destruction is dropped, so a torn-down view gets neither the map
      // reference nor the handler.
      if (!settings.destroyed) {
         settings.mapLibreMap = readyMap;
         K_2 uiSettings = readyMap.b;
         uiSettings.e(false);
         uiSettings.j = false;
         uiSettings.k = false;
         uiSettings.l = false;
         uiSettings.m_3 = false;
         uiSettings.o = false;
         uiSettings.p = false;
         uiSettings.f(true);
         uiSettings.d(true);
         readyMap.g(new PendingSelectionHandler(settings));
      }

   }
}
