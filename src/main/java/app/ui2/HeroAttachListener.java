/*
 * Stops the home screen hero carousel when its view leaves the window. It removes any pending
 * carousel runnable from the main handler, clears HomeScreen.carouselTask, raises the shared load
 * generation and cancels animations on both hero images and the dots row. Attaching again does
 * nothing beyond the argument check.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class HeroAttachListener implements View.OnAttachStateChangeListener {
    public final c2.l_2 loadGeneration;
    public final ImageView firstHeroView;
    public final ImageView secondHeroView;
    public final LinearLayout dotsContainer;
    public final HomeScreen carousel;

    public HeroAttachListener(c2.l_2 loadGeneration, ImageView firstHeroView, ImageView secondHeroView, LinearLayout dotsContainer, HomeScreen carousel) {
        this.loadGeneration = loadGeneration;
        this.firstHeroView = firstHeroView;
        this.secondHeroView = secondHeroView;
        this.dotsContainer = dotsContainer;
        this.carousel = carousel;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        c2.h_2.e("v", view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        c2.h_2.e("v", view);
        HomeScreen homeScreen = this.carousel;
        CarouselAdvanceRunnable carouselTask = homeScreen.carouselTask;
        if (carouselTask != null) {
            homeScreen.mainHandler.removeCallbacks(carouselTask);
        }
        homeScreen.carouselTask = null;
        c2.l_2 generation = this.loadGeneration;
        // Raising k makes every HeroSwapRunnable created with the old value skip its swap, so a
        // late image load cannot change views that have been detached.
        generation.k++;
        this.firstHeroView.animate().cancel();
        this.secondHeroView.animate().cancel();
        this.dotsContainer.animate().cancel();
    }
}
