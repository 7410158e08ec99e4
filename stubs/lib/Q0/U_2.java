package Q0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name: Q0.U_2 is the shrunk name of RecyclerView.OnScrollListener (not on Maven
 * Central): a(view, newState) = onScrollStateChanged, b(view, dx) = onScrolled (the shrunk build
 * dropped the unused dy).
 */
public abstract class U_2 extends RecyclerView.OnScrollListener {
    public void a(j0_2 recyclerView, int newState) {
    }

    public void b(j0_2 recyclerView, int dx) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (recyclerView instanceof j0_2) {
            a((j0_2) recyclerView, newState);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView instanceof j0_2) {
            b((j0_2) recyclerView, dx);
        }
    }
}
