package Q0;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in name: Q0.j0_2 is the shrunk name of androidx.recyclerview.widget.RecyclerView (not on
 * Maven Central); the members are in the RecyclerView stand-in. getLayoutManager() answers with
 * the shrunk LayoutManager type the callers declare.
 */
public class j0_2 extends RecyclerView {
    public j0_2(Context context) {
        super(context);
    }

    public j0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Q_2 getLayoutManager() {
        return (Q_2) super.getLayoutManager();
    }
}
