/*
 * Holds direct references to the views of one card built in StreamCardAdapter, so binding and
 * focus styling reach them without lookups. The root frame is also passed to the superclass
 * constructor as the item view.
 */
package app.ui.adapters;

import Q0.i0;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardViewHolder extends i0 {
    public final FrameLayout root;
    public final ImageView poster;
    public final TextView badge;
    public final TextView star;
    public final View overlay;
    public final TextView title;
    /**
     * The 4 dp strip along the card's bottom whose current width CardWidthUpdater scales to size
     * the accent.
     */
    public final FrameLayout progress;
    /**
     * Red fill inside the progress strip, created 1 px wide and later resized by CardWidthUpdater.
     */
    public final View accent;

    public CardViewHolder(FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2,
                          View view, TextView textView3, FrameLayout frameLayout2, View view2) {
        super(frameLayout);
        this.root = frameLayout;
        this.poster = imageView;
        this.badge = textView;
        this.star = textView2;
        this.overlay = view;
        this.title = textView3;
        this.progress = frameLayout2;
        this.accent = view2;
    }
}
