/*
 * Item-selection listener with two behaviors picked by mode. Mode 0 refreshes the rows of a
 * ListView, and any other mode lets a LiveChannelOverlay react to the newly selected position.
 */
package app.ui2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    /**
     * A ListView in mode 0 and a LiveChannelOverlay otherwise. The casts in onItemSelected throw
     * ClassCastException if the pairing is wrong.
     */
    public final Object target;

    public SelectionListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    private final void ignoreFirst(AdapterView adapterView) {
    }

    private final void ignoreSecond(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                ListAdapter adapter = ((ListView) this.target).getAdapter();
                // Only an ArrayAdapter is notified. Any other adapter, or none, leaves the list
                // untouched.
                ArrayAdapter arrayAdapter = adapter instanceof ArrayAdapter ? (ArrayAdapter) adapter : null;
                if (arrayAdapter != null) {
                    arrayAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            default:
                LiveChannelOverlay overlay = (LiveChannelOverlay) this.target;
                // Neighbors of position are prefetched first, and then maybeLoadMore gets the same
                // position.
                overlay.prefetchNeighbors(position);
                LiveChannelOverlay.maybeLoadMore(overlay, position);
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.mode;
    }
}
