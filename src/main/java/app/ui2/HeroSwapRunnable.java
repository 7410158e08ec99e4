/*
 * Finishes a swap between two hero images, but only while no newer generation has been started. It
 * compares its captured generation with the shared counter's k field; on a match it stores
 * nextHero as the visible hero and previousHero as the hidden one, sets previousHero's alpha to 0,
 * records the new url and calls HomeScreen.startKenBurns on the now visible image. The holder
 * objects are shared with whoever scheduled the swap, so setting their l fields changes what later
 * swaps start from.
 */
package app.ui2;

import android.widget.ImageView;

public final class HeroSwapRunnable implements Runnable {
    public final int generation;
    public final c2.l_2 loadGeneration;
    public final c2.n_2 visibleHero;
    public final ImageView nextHero;
    public final c2.n_2 hiddenHero;
    public final ImageView previousHero;
    public final c2.n_2 currentHeroUrl;
    public final String url;
    public final HomeScreen owner;

    public HeroSwapRunnable(int generation, c2.l_2 loadGeneration, c2.n_2 visibleHero, ImageView nextHero, c2.n_2 hiddenHero, ImageView previousHero, c2.n_2 currentHeroUrl, String url, HomeScreen homeScreen) {
        this.generation = generation;
        this.loadGeneration = loadGeneration;
        this.visibleHero = visibleHero;
        this.nextHero = nextHero;
        this.hiddenHero = hiddenHero;
        this.previousHero = previousHero;
        this.currentHeroUrl = currentHeroUrl;
        this.url = url;
        this.owner = homeScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c2.l_2 loadGeneration = this.loadGeneration;
        c2.h_2.e("$heroLoadGeneration", loadGeneration);
        c2.n_2 visibleHero = this.visibleHero;
        c2.h_2.e("$visibleHero", visibleHero);
        ImageView nextHero = this.nextHero;
        c2.h_2.e("$nextHero", nextHero);
        c2.n_2 hiddenHero = this.hiddenHero;
        c2.h_2.e("$hiddenHero", hiddenHero);
        ImageView previousHero = this.previousHero;
        c2.h_2.e("$previousHero", previousHero);
        c2.n_2 currentHeroUrl = this.currentHeroUrl;
        c2.h_2.e("$currentHeroUrl", currentHeroUrl);
        HomeScreen homeScreen = this.owner;
        c2.h_2.e("this$0", homeScreen);
        // Example: a task captured with generation 3 while k is now 4 after a detach does nothing
        // at all.
        if (this.generation == loadGeneration.k) {
            visibleHero.l = nextHero;
            hiddenHero.l = previousHero;
            previousHero.setAlpha(0.0f);
            currentHeroUrl.l = this.url;
            HomeScreen.startKenBurns(homeScreen, (ImageView) visibleHero.l);
        }
    }
}
