package app.widget;

import android.content.Context;

/**
 * The card grid of the browse screen: a RecyclerView under the app's own name, with the adapter,
 * layout manager and position helpers of recycler.GridRecyclerView.
 */
public class GridRecyclerView extends recycler.GridRecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
    }
}
