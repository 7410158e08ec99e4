/*
 * Handles keys on a radio station row: a long select press toggles the station as a favorite, and
 * D-pad up and down move focus between rows of stationsList. Press timing lives in the two holder
 * objects passed in, whose k fields keep the down time and whether the current press already
 * toggled.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.model.RadioStation;

public final class StationKeyListener implements View.OnKeyListener {
    public final c2.m_2 state;
    public final c2.k_2 flag;
    public final RadioPanel owner;
    public final RadioStation station;
    public final int index;
    public final String query;

    public StationKeyListener(c2.m_2 pressStart, c2.k_2 longPressFlag, RadioPanel radioPanel, RadioStation radioStation, int i, String str) {
        this.state = pressStart;
        this.flag = longPressFlag;
        this.owner = radioPanel;
        this.station = radioStation;
        this.index = i;
        this.query = str;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        c2.m_2 pressStart = this.state;
        c2.k_2 flag = this.flag;
        RadioPanel radioPanel = this.owner;
        c2.h_2.e("this$0", radioPanel);
        RadioStation station = this.station;
        c2.h_2.e("$station", station);
        boolean isSelect = ViewUtils.isSelectKey(i);
        boolean handled = false;
        // The first select ACTION_DOWN records the press time; repeats while the key is held are
        // ignored so the start time stays at the first event. Returns false so normal handling
        // continues.
        if (keyEvent.getAction() == 0 && isSelect && keyEvent.getRepeatCount() == 0) {
            pressStart.k = keyEvent.getEventTime();
            flag.k = false;
        } else if (keyEvent.getAction() == 1 && isSelect) {
            // A press held for at least 650 ms toggles the station as favorite.
            boolean longPress = pressStart.k > 0L && keyEvent.getEventTime() - pressStart.k >= 650L;
            // Reset so that an up without a new down fails the pressStart.k > 0 test. For example,
            // down at 1000 ms and up at 1700 ms gives 700 ms and toggles, while up at 1500 ms
            // gives 500 ms and does not.
            pressStart.k = 0L;
            if (longPress && !flag.k) {
                flag.k = true;
                radioPanel.toggleFavorite(station);
            }
            // The up event is consumed only when this press toggled the favorite, so a short press
            // is left to the normal click handling.
            handled = flag.k;
            flag.k = false;
        } else {
            int i2 = this.index;
            View linearLayout = null;
            // Key 19 is KEYCODE_DPAD_UP and 20 is KEYCODE_DPAD_DOWN; only ACTION_DOWN moves focus.
            if (keyEvent.getAction() == 0 && i == 19) {
                LinearLayout linearLayout2 = radioPanel.stationsList;
                if (linearLayout2 != null) {
                    // The live position in stationsList wins over the index given at construction;
                    // indexOfChild gives -1 for a view not in the list.
                    i2 = linearLayout2.indexOfChild(view);
                }
                if (i2 > 0) {
                    if (linearLayout2 != null) {
                        linearLayout = linearLayout2.getChildAt(i2 - 1);
                    }
                    if (linearLayout != null) {
                        linearLayout.requestFocus();
                    }
                    if (linearLayout != null) {
                        linearLayout.post(new ScrollToChildRunnable(radioPanel, linearLayout2, linearLayout, 0));
                    }
                } else {
                    // On the first row focus leaves the list for findFocusTarget; if there is none
                    // or it refuses focus, the key is not consumed.
                    View findFocusTarget = radioPanel.findFocusTarget();
                    if (findFocusTarget == null || !findFocusTarget.requestFocus()) {
                        return handled;
                    }
                }
            } else {
                if (keyEvent.getAction() != 0 || i != 20) {
                    return handled;
                }
                LinearLayout linearLayout3 = radioPanel.stationsList;
                if (linearLayout3 != null) {
                    i2 = linearLayout3.indexOfChild(view);
                }
                if (linearLayout3 != null) {
                    // Past the last row getChildAt returns null. If stations are loaded and no
                    // load is running, loadStations is then called with the current country,
                    // region and this row's query; a position of -1 here focuses the first row
                    // instead.
                    linearLayout = linearLayout3.getChildAt(i2 + 1);
                }
                if (linearLayout != null) {
                    linearLayout.requestFocus();
                    linearLayout.post(new ScrollToChildRunnable(radioPanel, linearLayout3, linearLayout, 1));
                } else if (radioPanel.stationsLoaded && !radioPanel.loadingStations) {
                    radioPanel.loadStations(radioPanel.selectedCountry, radioPanel.selectedRegion, false, this.query);
                }
            }
            // Up and down are consumed even when no row took focus, except in the top-row case
            // above.
            handled = true;
        }
        return handled;
    }
}
