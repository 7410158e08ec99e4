/*
 * Map callback that marks the CountryMapView as ready, then applies any country code recorded in
 * selectedCode before that point, or resets the view.
 */
package app.ui2;

import app.model.RadioCountry;
import java.util.Iterator;

public final class PendingSelectionHandler implements org.maplibre.android.maps.H_2.OnStyleLoaded {
    public final CountryMapView mapView;

    public PendingSelectionHandler(CountryMapView mapView) {
        this.mapView = mapView;
    }

    public final void onMapReady(org.maplibre.android.maps.H_2 map) {
        CountryMapView countryMapView = this.mapView;
        c2.h_2.e("$this_runCatching", countryMapView);
        c2.h_2.e("it", map);
        countryMapView.mapReady = true;
        String code = countryMapView.selectedCode;
        kotlin.Unit unit = null;
        if (code != null) {
            // The pending code is matched case-insensitively against the countries, and the first
            // match wins. For example, "fr" matches a country whose code is "FR".
            Iterator it = countryMapView.countries.iterator();
            Object match;
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                if (((RadioCountry) match).code.equalsIgnoreCase(code)) {
                    break;
                }
            }
            RadioCountry radioCountry = (RadioCountry) match;
            // unit is set only after a match is selected, so both a null code and an unknown code
            // reach resetView.
            if (radioCountry != null) {
                countryMapView.selectCountry(radioCountry);
                unit = N1.h_2.a;
            }
        }
        // No pending country could be selected, so fall back to the default view
        if (unit == null) {
            countryMapView.resetView();
        }
    }
}
