/*
 * Runnable that fills a detail panel through BrowseScreen.populateDetail, with kind choosing its
 * role. A kind-0 instance with a non-null state does the first populate and then schedules three
 * follow-up instances (kinds 1, 2 and 3) that populate again with the same views. One follow-up is
 * posted on the season list and two on screen.mainHandler. With a null state, a kind-0 instance
 * only moves focus to the episode list. The follow-ups share the same view, adapter and index
 * objects, so each repeat works on whatever those hold when it runs.
 */
package app.ui2;

import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.model.CatalogEpisode;
import c2.Intrinsics;

public final class DetailPanelUpdater implements Runnable {
    /**
     * 0 marks the initial pass that schedules the repeats; any other value, including 3, which
     * falls to default, only repopulates.
     */
    public final int kind;
    public final CatalogEpisode state;
    public final ListView seasonList;
    public final BrowseScreen screen;
    public final ListView episodeList;
    public final FrameLayout overlay;
    public final LinearLayout detailPanel;
    public final c2.n_2 heroPlayButton;
    public final c2.n_2 heroFavoriteButton;
    public final c2.l_2 selectedEpisodeIndex;
    public final c2.n_2 episodeAdapter;

    /**
     * Used for the follow-up passes. Its fourth parameter is stored as seasonList and its eighth
     * as episodeList, an order the kind-0 caller relies on.
     */
    public DetailPanelUpdater(BrowseScreen screen, FrameLayout overlay, CatalogEpisode state, ListView seasonList,
                              LinearLayout detailPanel, c2.n_2 heroPlayButton, c2.n_2 heroFavoriteButton,
                              ListView episodeList, c2.l_2 selectedEpisodeIndex, c2.n_2 episodeAdapter, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.overlay = overlay;
        this.state = state;
        this.seasonList = seasonList;
        this.detailPanel = detailPanel;
        this.heroPlayButton = heroPlayButton;
        this.heroFavoriteButton = heroFavoriteButton;
        this.episodeList = episodeList;
        this.selectedEpisodeIndex = selectedEpisodeIndex;
        this.episodeAdapter = episodeAdapter;
    }

    /**
     * Used for the initial pass; it always sets kind to 0, and here the season list comes before
     * the episode list.
     */
    public DetailPanelUpdater(CatalogEpisode state, BrowseScreen screen, FrameLayout overlay, LinearLayout detailPanel, ListView seasonList, ListView episodeList,
                              c2.l_2 selectedEpisodeIndex, c2.n_2 heroPlayButton, c2.n_2 heroFavoriteButton,
                              c2.n_2 episodeAdapter) {
        this.kind = 0;
        this.state = state;
        this.seasonList = seasonList;
        this.screen = screen;
        this.episodeList = episodeList;
        this.overlay = overlay;
        this.detailPanel = detailPanel;
        this.heroPlayButton = heroPlayButton;
        this.heroFavoriteButton = heroFavoriteButton;
        this.selectedEpisodeIndex = selectedEpisodeIndex;
        this.episodeAdapter = episodeAdapter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListView seasonList = this.seasonList;
                BrowseScreen screen = this.screen;
                Intrinsics.e("this$0", screen);
                ListView episodeList = this.episodeList;
                FrameLayout overlay = this.overlay;
                Intrinsics.e("$overlay", overlay);
                LinearLayout detailPanel = this.detailPanel;
                c2.n_2 heroPlayButton = this.heroPlayButton;
                c2.n_2 heroFavoriteButton = this.heroFavoriteButton;
                c2.l_2 selectedEpisodeIndex = this.selectedEpisodeIndex;
                c2.n_2 episodeAdapter = this.episodeAdapter;

                // With a state, the panel is filled right away and then three more times, for four
                // populateDetail calls in all. The first repeat is queued on seasonList through
                // View.post, so it runs after the work already queued for that view.
                if (state != null) {
                    BrowseScreen.populateDetail(
                            state, screen, overlay, detailPanel, episodeList, seasonList, selectedEpisodeIndex, heroPlayButton, heroFavoriteButton, episodeAdapter
                    );
                    // Populate again once posted and after 90 ms and 240 ms
                    seasonList.post(new DetailPanelUpdater(
                            screen, overlay, state, episodeList, detailPanel, heroPlayButton, heroFavoriteButton, seasonList, selectedEpisodeIndex, episodeAdapter, 1
                    ));
                    // The two delayed passes run 90 ms and 240 ms after this point on
                    // screen.mainHandler, independent of when the seasonList post runs.
                    Handler handler = screen.mainHandler;
                    handler.postDelayed(new DetailPanelUpdater(
                            screen, overlay, state, episodeList, detailPanel, heroPlayButton, heroFavoriteButton, seasonList, selectedEpisodeIndex, episodeAdapter, 2
                    ), 90L);
                    handler.postDelayed(new DetailPanelUpdater(
                            screen, overlay, state, episodeList, detailPanel, heroPlayButton, heroFavoriteButton, seasonList, selectedEpisodeIndex, episodeAdapter, 3
                    ), 240L);
                } else {
                    // Without a state, nothing is populated and no follow-ups are scheduled; only
                    // focus moves to the episode list.
                    episodeList.requestFocus();
                }
                return;
            // Cases 1, 2 and default have identical bodies, and kind only tells the three
            // scheduled passes apart. They receive the same state that case 0 just checked as
            // non-null.
            case 1:
                screen = this.screen;
                Intrinsics.e("this$0", screen);
                overlay = this.overlay;
                Intrinsics.e("$overlay", overlay);
                seasonList = this.seasonList;
                Intrinsics.e("$seasonList", seasonList);
                detailPanel = this.detailPanel;
                Intrinsics.e("$detailPanel", detailPanel);
                heroPlayButton = this.heroPlayButton;
                Intrinsics.e("$heroPlayButton", heroPlayButton);
                heroFavoriteButton = this.heroFavoriteButton;
                Intrinsics.e("$heroFavoriteButton", heroFavoriteButton);
                episodeList = this.episodeList;
                Intrinsics.e("$episodeList", episodeList);
                selectedEpisodeIndex = this.selectedEpisodeIndex;
                Intrinsics.e("$selectedEpisodeIndex", selectedEpisodeIndex);
                episodeAdapter = this.episodeAdapter;
                Intrinsics.e("$episodeAdapter", episodeAdapter);
                // The lists reach this call in the same positions as in the kind-0 call. The
                // follow-ups were built with episodeList in the seasonList slot and seasonList in
                // the episodeList slot, and this call reads them back in swapped order, so the two
                // swaps cancel out. Changing only one side would hand populateDetail the lists the
                // other way round.
                BrowseScreen.populateDetail(
                        state, screen, overlay, detailPanel, seasonList, episodeList, selectedEpisodeIndex, heroPlayButton, heroFavoriteButton, episodeAdapter
                );
                return;
            // Same body as case 1; this is the pass scheduled 90 ms after the first populate.
            case 2:
                screen = this.screen;
                Intrinsics.e("this$0", screen);
                overlay = this.overlay;
                Intrinsics.e("$overlay", overlay);
                seasonList = this.seasonList;
                Intrinsics.e("$seasonList", seasonList);
                detailPanel = this.detailPanel;
                Intrinsics.e("$detailPanel", detailPanel);
                heroPlayButton = this.heroPlayButton;
                Intrinsics.e("$heroPlayButton", heroPlayButton);
                heroFavoriteButton = this.heroFavoriteButton;
                Intrinsics.e("$heroFavoriteButton", heroFavoriteButton);
                episodeList = this.episodeList;
                Intrinsics.e("$episodeList", episodeList);
                selectedEpisodeIndex = this.selectedEpisodeIndex;
                Intrinsics.e("$selectedEpisodeIndex", selectedEpisodeIndex);
                episodeAdapter = this.episodeAdapter;
                Intrinsics.e("$episodeAdapter", episodeAdapter);
                BrowseScreen.populateDetail(
                        state, screen, overlay, detailPanel, seasonList, episodeList, selectedEpisodeIndex, heroPlayButton, heroFavoriteButton, episodeAdapter
                );
                return;
            // Reached by kind 3, the pass scheduled 240 ms after the first populate.
            default:
                screen = this.screen;
                Intrinsics.e("this$0", screen);
                overlay = this.overlay;
                Intrinsics.e("$overlay", overlay);
                seasonList = this.seasonList;
                Intrinsics.e("$seasonList", seasonList);
                detailPanel = this.detailPanel;
                Intrinsics.e("$detailPanel", detailPanel);
                heroPlayButton = this.heroPlayButton;
                Intrinsics.e("$heroPlayButton", heroPlayButton);
                heroFavoriteButton = this.heroFavoriteButton;
                Intrinsics.e("$heroFavoriteButton", heroFavoriteButton);
                episodeList = this.episodeList;
                Intrinsics.e("$episodeList", episodeList);
                selectedEpisodeIndex = this.selectedEpisodeIndex;
                Intrinsics.e("$selectedEpisodeIndex", selectedEpisodeIndex);
                episodeAdapter = this.episodeAdapter;
                Intrinsics.e("$episodeAdapter", episodeAdapter);
                BrowseScreen.populateDetail(
                        state, screen, overlay, detailPanel, seasonList, episodeList, selectedEpisodeIndex, heroPlayButton, heroFavoriteButton, episodeAdapter
                );
        }
    }
}
