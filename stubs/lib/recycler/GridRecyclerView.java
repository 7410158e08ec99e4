package recycler;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name: recycler.GridRecyclerView is an invented name of androidx RecyclerView (not on
 * Maven Central); the members are in the RecyclerView stand-in. getAdapter() answers with the
 * GridAdapter type the callers declare; adapterPositionOf(holder) is the adapter position of the
 * holder's view (-1 when it has none). app.widget.GridRecyclerView extends it.
 */
public class GridRecyclerView extends Q0.j0_2 {
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GridAdapter getAdapter() {
        return (GridAdapter) super.getAdapter();
    }

    public final int adapterPositionOf(RecyclerView.ViewHolder holder) {
        return getChildAdapterPosition(holder.itemView);
    }
}
