package Q0;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name: Q0.I_2 is the shrunk name of RecyclerView.Adapter (not on Maven Central); the
 * members are in the RecyclerView stand-in's Adapter. a(parent) is onCreateViewHolder with the
 * view type the shrunk build dropped.
 */
public abstract class I_2<VH extends RecyclerView.ViewHolder> extends recycler.GridAdapter<VH> {
    public abstract VH a(ViewGroup parent);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent);
    }
}
