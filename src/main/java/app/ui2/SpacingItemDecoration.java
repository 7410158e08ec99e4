/*
 * Adds even spacing around every RecyclerView item by giving each side half of the horizontal or
 * vertical gap.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public SpacingItemDecoration(int i, int i2) {
        this.horizontalSpacing = i;
        this.verticalSpacing = i2;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        c2.h_2.e("outRect", rect);
        c2.h_2.e("view", view);
        c2.h_2.e("parent", recyclerView);
        c2.h_2.e("state", state);
        // Neighbouring items each add half, forming one full gap. Odd values round down, so 15
        // gives 7 per side and 14 between items, and outer edges get only half.
        int i = this.horizontalSpacing;
        rect.left = i / 2;
        rect.right = i / 2;
        int i2 = this.verticalSpacing;
        rect.top = i2 / 2;
        rect.bottom = i2 / 2;
    }
}
