package recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name: recycler.RowHolder is an invented name of RecyclerView.ViewHolder (not on Maven
 * Central): boundAdapter = the adapter that bound it (mBindingAdapter), ownerView = the view
 * showing it (mOwnerRecyclerView); the RecyclerView stand-in sets both on bind and clears them
 * when it lets the holder go. Q0.i0 extends it.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    public GridAdapter boundAdapter;
    public GridRecyclerView ownerView;

    public RowHolder(View itemView) {
        super(itemView);
    }
}
