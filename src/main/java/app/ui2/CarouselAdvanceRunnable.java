/*
 * Keeps a home-screen backdrop cycling. Each run looks up the title list for the current row,
 * steps to that list's next title and crossfades the backdrop to it through
 * HomeScreen.crossfadeBackdrop, then posts itself again on the screen's main handler. The IntRef
 * and ObjectRef boxes are shared with HomeScreen, so an index change made there is picked up on
 * the next tick.
 */
package app.ui2;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import c2.IntRef;
import c2.ObjectRef;

public final class CarouselAdvanceRunnable implements Runnable {
    public final ObjectRef $imageA;
    public final ObjectRef $imageB;
    public final ArrayList $items;
    public final ImageView $primary;
    public final ImageView $secondary;
    public final IntRef $index;
    public final IntRef $titleIndex;
    public final IntRef $titleRef;
    public final ObjectRef $titleView;
    public final ObjectRef $topPill;
    public final HomeScreen this$0;

    public CarouselAdvanceRunnable(ArrayList arrayList, IntRef index, IntRef titleIndex, HomeScreen homeScreen, IntRef titleRef, ObjectRef titleView, ObjectRef topPill, ImageView imageView, ImageView imageView2, ObjectRef imageA, ObjectRef imageB) {
        this.$items = arrayList;
        this.$index = index;
        this.$titleIndex = titleIndex;
        this.this$0 = homeScreen;
        this.$titleRef = titleRef;
        this.$titleView = titleView;
        this.$topPill = topPill;
        this.$primary = imageView;
        this.$secondary = imageView2;
        this.$imageA = imageA;
        this.$imageB = imageB;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IntRef indexRef = this.$index;
        List list = (List) this.$items.get(indexRef.element);
        if (list.size() > 1) {
            IntRef titleIndexRef = this.$titleIndex;
            // Wraps with modulo: with 3 titles and titleIndex 2, the next index is 0. A list of 0
            // or 1 titles skips the crossfade.
            titleIndexRef.element = (titleIndexRef.element + 1) % list.size();
            HomeScreen.crossfadeBackdrop(this.$titleRef, this.$titleView, this.$topPill, this.$primary, this.$secondary, this.$imageA, this.$imageB, this.this$0, (String) list.get(this.$titleIndex.element), true);
        }
        // Rescheduled whether or not anything crossfaded, so the loop keeps ticking every 6.2 s.
        this.this$0.mainHandler.postDelayed(this, 6200L);
    }
}
