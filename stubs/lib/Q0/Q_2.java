package Q0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name: Q0.Q_2 is the shrunk name of androidx.recyclerview.widget.RecyclerView.LayoutManager
 * (not on Maven Central); the members are in the RecyclerView stand-in's LayoutManager.
 */
public abstract class Q_2 extends RecyclerView.LayoutManager {
}
