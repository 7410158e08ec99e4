/*
 * Runnable that turns a browse screen's loading label into a focusable retry control, but only
 * while the request it was created for is still the current one. It compares the screen's current
 * overlay and the k value of the shared requestGeneration holder with the values captured at
 * construction. It then wires click and Enter-key listeners that receive the same item, category,
 * overlay and counter.
 */
package app.ui2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.model.CatalogEpisode;
import app.model.CatalogItem;

public final class RetryButtonSetup implements Runnable {
    public final BrowseScreen owner;
    public final FrameLayout overlay;
    public final int generation;
    public final c2.l_2 requestCounter;
    public final TextView loadingView;
    public final CatalogItem item;
    public final CatalogEpisode category;

    public RetryButtonSetup(int generation, CatalogEpisode category, CatalogItem item, BrowseScreen browseScreen, FrameLayout overlay, TextView loadingView, c2.l_2 requestCounter) {
        this.owner = browseScreen;
        this.overlay = overlay;
        this.generation = generation;
        this.requestCounter = requestCounter;
        this.loadingView = loadingView;
        this.item = item;
        this.category = category;
    }

    @Override
    public final void run() {
        BrowseScreen screen = this.owner;
        c2.h_2.e("this$0", screen);
        FrameLayout overlay = this.overlay;
        c2.h_2.e("$overlay", overlay);
        c2.l_2 requestGeneration = this.requestCounter;
        c2.h_2.e("$requestGeneration", requestGeneration);
        TextView loading = this.loadingView;
        c2.h_2.e("$loading", loading);
        CatalogItem item = this.item;
        c2.h_2.e("$item", item);
        // turn the loading label into a retry button if this request is still the current one
        if (screen.currentOverlay == overlay && this.generation == requestGeneration.k) {
            // The focusable check means a label that has already been converted is left alone.
            if (!loading.isFocusable()) {
                // Incrementing k makes any other runnable still holding the old generation fail
                // the check above.
                requestGeneration.k++;
                Context context = screen.activity;
                // The label text joins two string resources with a newline between them.
                loading.setText(context.getString(2131624527) + "\n" + context.getString(2131624494));
                loading.setFocusable(true);
                loading.setFocusableInTouchMode(true);
                loading.setClickable(true);
                loading.setOnClickListener(new ActionClickListener2(requestGeneration, loading, screen, item, overlay, this.category, 0));
                loading.setOnKeyListener(new EnterKeyListener4(0, this.category, item, screen, overlay, loading, requestGeneration));
                loading.requestFocus();
            }
        }
    }
}
