package Q0;

import android.view.View;

/**
 * Stand-in name: Q0.i0 is the shrunk name of RecyclerView.ViewHolder (not on Maven Central); the
 * members are in the RecyclerView stand-in's ViewHolder and recycler.RowHolder.
 */
public class i0 extends recycler.RowHolder {
    public i0(View itemView) {
        super(itemView);
    }
}
