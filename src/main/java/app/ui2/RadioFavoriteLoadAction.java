/*
 * Two deferred actions for RadioPanel, chosen by mode. Mode 0 reopens the selected country's
 * station list, and any other mode reloads the favourites view. The favourites path resets the
 * station list, then either shows an empty message or fetches details on a background thread named
 * radio-favorite-details.
 */
package app.ui2;

import com.renmetor.tv.R;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import O1.CollectionsKt;
import a.ThreadsKt;
import app.model.RadioCountry;
import app.ui.BackgroundTask;
import b2.Function0;
import c2.Intrinsics;
import c2.Lambda;

public final class RadioFavoriteLoadAction extends Lambda implements Function0 {
    public final int mode;
    public final RadioPanel this$0;

    public RadioFavoriteLoadAction(RadioPanel radioPanel, int i) {
        super(0);
        this.mode = i;
        this.this$0 = radioPanel;
    }

    @Override // b2.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                RadioPanel radioPanel = this.this$0;
                RadioCountry radioCountry = radioPanel.selectedCountry;
                // Nothing happens without a selected country. The region is cleared and the region
                // list rebuilt before stations load, and the map is updated only when it exists.
                if (radioCountry != null) {
                    radioPanel.selectedRegion = null;
                    radioPanel.rebuildRegionsList();
                    CountryMapView countryMapView = radioPanel.mapController;
                    if (countryMapView != null) {
                        countryMapView.selectCountry(radioCountry);
                    }
                    radioPanel.showStations(radioCountry.name);
                    radioPanel.loadStations(radioCountry, null, true, null);
                }
                return Unit.INSTANCE;
            default:
                RadioPanel radioPanel2 = this.this$0;
                View view = radioPanel2.countriesList;
                if (view != null) {
                    // A focus task is posted to the country list whether or not favourites are
                    // then reloaded.
                    view.post(new RadioFocusTask(radioPanel2, 3));
                }
                if (!radioPanel2.released && radioPanel2.showingFavorites) {
                    // The favourite keys are copied into a list, so the background task gets a
                    // snapshot rather than the live key set.
                    List listKeys = CollectionsKt.toList(radioPanel2.favorites.keySet());
                    // requestToken is incremented, and its new value is handed to the task along
                    // with the keys and the panel.
                    int i = ++radioPanel2.requestToken;
                    radioPanel2.loadingStations = true;
                    radioPanel2.stationsLoaded = false;
                    radioPanel2.pageIndex = 0;
                    radioPanel2.stations.clear();
                    // With no favourites, loading ends at once, the empty message is shown and the
                    // count reads 0, without starting a thread.
                    if (listKeys.isEmpty()) {
                        radioPanel2.loadingStations = false;
                        String string = radioPanel2.activity.getString(R.string.ui2_radio_favorites_empty);
                        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                        radioPanel2.showMessage(string, false, null);
                        TextView textView = radioPanel2.stationCountView;
                        if (textView != null) {
                            textView.setText("0");
                        }
                    } else {
                        ThreadsKt.thread("radio-favorite-details", new BackgroundTask(listKeys, radioPanel2, i, 7), 23);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
