/*
 * Resizes a card's accent view to a given fraction of its progress strip's width, with a floor of
 * 8 dp. The width is read only when the runnable executes, so before layout it is 0 and the accent
 * gets the minimum.
 */
package app.ui.adapters;

import app.ui2.ViewUtils;

import android.view.ViewGroup;

import c2.h_2;

public final class CardWidthUpdater implements Runnable {
    public final CardViewHolder holder;
    public final StreamCardAdapter adapter;
    public final float widthFraction;

    public CardWidthUpdater(CardViewHolder holder, float widthFraction, StreamCardAdapter adapter) {
        this.holder = holder;
        this.widthFraction = widthFraction;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        CardViewHolder holder = this.holder;
        StreamCardAdapter adapter = this.adapter;
        float fraction = this.widthFraction;
        h_2.e("this$0", adapter);
        ViewGroup.LayoutParams layoutParams = holder.accent.getLayoutParams();
        // The int cast truncates, e.g. width 300 px at fraction 0.25 gives 75 px; fraction 0.01
        // gives 3 px, which the next lines raise to 8 dp.
        int width = (int) (holder.progress.getWidth() * fraction);
        int minWidth = ViewUtils.dpToPx(8, adapter.activity);
        layoutParams.width = width < minWidth ? minWidth : width;
        holder.accent.setLayoutParams(layoutParams);
    }
}
