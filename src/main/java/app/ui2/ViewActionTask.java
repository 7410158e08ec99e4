/*
 * Runs one of two RadioPanel actions: kind 0 puts focus on a country row, and other kinds act on a
 * search query. An empty query reloads stations for the selected country, a query of two or more
 * characters searches, and a single character only shows a message.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Iterator;

import app.model.RadioCountry;

public final class ViewActionTask implements Runnable {
    public final int switching;
    public final RadioPanel panel;
    public final String query;

    public ViewActionTask(RadioPanel radioPanel, String str, int i) {
        this.switching = i;
        this.panel = radioPanel;
        this.query = str;
    }

    @Override
    public final void run() {
        switch (this.switching) {
            case 0: {
                RadioPanel radioPanel = this.panel;
                c2.h_2.e("this$0", radioPanel);
                LinearLayout linearLayout = radioPanel.countriesList;
                View result = null;
                // Focus the country row tagged with the query, else the first row.
                found:
                {
                    // If no row tag matches or the list is null, the first child is chosen; an
                    // empty list leaves focus unchanged.
                    if (linearLayout != null) {
                        Iterator iterator = RadioPanel.childrenOf(linearLayout).iterator();
                        Object next;
                        do {
                            // Running out of rows sets next to null, which falls through to the
                            // first-row choice.
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!c2.h_2.a(((View) next).getTag(), this.query));
                        View match = (View) next;
                        if (match != null) {
                            result = match;
                            break found;
                        }
                    }
                    ViewGroup linearLayout2 = radioPanel.countriesList;
                    if (linearLayout2 != null) {
                        result = linearLayout2.getChildAt(0);
                    }
                }
                if (result != null) {
                    result.requestFocus();
                }
                return;
            }
            default: {
                RadioPanel radioPanel = this.panel;
                String query = this.query;
                c2.h_2.e("$query", query);
                // A released panel ignores the query.
                if (!radioPanel.released) {
                    if (query.length() == 0) {
                        // An empty query with no selected country does nothing.
                        RadioCountry radioCountry = radioPanel.selectedCountry;
                        if (radioCountry != null) {
                            radioPanel.loadStations(radioCountry, radioPanel.selectedRegion, true, null);
                        }
                    } else if (query.length() >= 2) {
                        radioPanel.searchStations(query);
                    } else {
                        // For example, the query a shows this resource message with no action,
                        // while ab starts searchStations.
                        String string = radioPanel.activity.getString(2131624140);
                        c2.h_2.d("getString(...)", string);
                        radioPanel.showMessage(string, false, null);
                    }
                }
                return;
            }
        }
    }
}
