package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name: recycler.GridAdapter is an invented name of RecyclerView.Adapter (not on Maven
 * Central); the members are in the RecyclerView stand-in. Q0.I_2 extends it.
 */
public abstract class GridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
