/*
 * Runs one of several MusicLibraryView actions when d() is called, chosen by mode. Modes 0 and 7
 * switch the header and panels between the library layout and the favorites layout. Modes 1, 3 and
 * 4 reset category or artist choices and reload, 5 enters favorites mode, and 6 goes back. Mode 2
 * and every mode not listed fetch favorites from the server inside d() and reach the views only
 * through runOnUiThread, while the other modes change views directly. Mode 5 passes a mode 7 task
 * to animatePanels, so one task creates another.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.DispatchRunnable2;

import java.util.List;

public final class ScreenActionTask extends c2.i_2 implements b2.a_2 {
    /**
     * Screen whose views, flags and data every mode reads or changes.
     */
    public final MusicLibraryView screen;
    /**
     * Picks the branch in d(); values other than 0 to 7 take the favorites fetch path.
     */
    public final int mode;

    public ScreenActionTask(MusicLibraryView musicLibraryView, int i) {
        super(0);
        this.mode = i;
        this.screen = musicLibraryView;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                MusicLibraryView musicLibraryView = this.screen;
                View view = musicLibraryView.categoryPanelView;
                // Each view field is checked for null before use, and the mode ends with a throw
                // at the first unset one.
                if (view == null) {
                    c2.h_2.h("categoryPanelView");
                    throw null;
                }
                // Undoes mode 7: the category and artist panels become visible (0) and the
                // favorites back button is removed (8).
                view.setVisibility(0);
                View view2 = musicLibraryView.artistPanelView;
                if (view2 == null) {
                    c2.h_2.h("artistPanelView");
                    throw null;
                }
                view2.setVisibility(0);
                View view4 = musicLibraryView.favoritesBackButton;
                if (view4 == null) {
                    c2.h_2.h("favoritesBackButton");
                    throw null;
                }
                view4.setVisibility(8);
                TextView textView = musicLibraryView.screenTitle;
                if (textView == null) {
                    c2.h_2.h("screenTitle");
                    throw null;
                }
                Context context = musicLibraryView.activity;
                textView.setText(context.getString(2131624294));
                TextView textView2 = musicLibraryView.screenSubtitle;
                if (textView2 == null) {
                    c2.h_2.h("screenSubtitle");
                    throw null;
                }
                textView2.setText(context.getString(2131624306));
                // Rebuilds the continue row that mode 7 hides.
                musicLibraryView.renderContinueRow();
                TextView textView3 = musicLibraryView.status;
                if (textView3 == null) {
                    c2.h_2.h("status");
                    throw null;
                }
                textView3.setText(context.getString(2131624214));
                return N1.h_2.a;
            case 1:
                MusicLibraryView musicLibraryView2 = this.screen;
                boolean z = musicLibraryView2.selectedArtistId != null;
                // With no artist chosen the category row gets the true flag; once an artist is
                // chosen, the artist row gets it.
                MusicLibraryView.renderCategoryRow(musicLibraryView2, !z, null, 2);
                MusicLibraryView.renderArtistRow(musicLibraryView2, z, null, 2);
                // A pending auto focus resets the search instead of loading all tracks.
                if (musicLibraryView2.autoFocusPending) {
                    musicLibraryView2.resetSearch();
                } else {
                    musicLibraryView2.loadAllTracks(true, false);
                }
                return N1.h_2.a;
            case 2:
                MusicLibraryView musicLibraryView3 = this.screen;
                // Pending favorites are synced before the fetch, and mergePendingFavorites folds
                // them into the fetched list before it is saved.
                MusicLibraryView.syncPendingFavorites(musicLibraryView3);
                Object result = musicLibraryView3.officialApi.fetchFavorites(musicLibraryView3.accountId);
                Throwable error = N1.d_2.a(result);
                Activity activity2 = musicLibraryView3.activity;
                if (error == null) {
                    List buildFavoriteList = MusicLibraryView.mergePendingFavorites(musicLibraryView3, (List) result);
                    musicLibraryView3.database.saveMusicFavorites(buildFavoriteList);
                    activity2.runOnUiThread(new PlaylistUpdater(musicLibraryView3, buildFavoriteList, 0));
                } else {
                    // On error nothing is saved, and the error goes to the UI thread through
                    // DispatchRunnable2 mode 29.
                    activity2.runOnUiThread(new DispatchRunnable2(29, musicLibraryView3, error));
                }
                return N1.h_2.a;
            case 3:
                MusicLibraryView musicLibraryView4 = this.screen;
                musicLibraryView4.selectedArtistId = null;
                MusicLibraryView.renderArtistRow(musicLibraryView4, true, null, 2);
                MusicLibraryView.reloadAllTracks(musicLibraryView4, 3);
                return N1.h_2.a;
            case 4:
                MusicLibraryView musicLibraryView5 = this.screen;
                // Full reset: leaves favorites mode, clears the category, the artist and the
                // loaded artists, then reloads both artists and tracks.
                musicLibraryView5.favoritesMode = false;
                musicLibraryView5.selectedCategoryId = null;
                musicLibraryView5.selectedArtistId = null;
                musicLibraryView5.artists.clear();
                MusicLibraryView.renderCategoryRow(musicLibraryView5, true, null, 2);
                MusicLibraryView.renderArtistRow(musicLibraryView5, false, null, 3);
                MusicLibraryView.reloadArtists(musicLibraryView5, false, 3);
                MusicLibraryView.reloadAllTracks(musicLibraryView5, 3);
                return N1.h_2.a;
            case 5:
                final MusicLibraryView musicLibraryView6 = this.screen;
                // Ignored while favorites are already shown or the panels are animating, so
                // repeated presses do not stack animations.
                if (!musicLibraryView6.favoritesMode && !musicLibraryView6.panelAnimating) {
                    // noTracksRequested is moved into autoFocusPending and then cleared, so it
                    // affects only the next switch.
                    musicLibraryView6.autoFocusPending = musicLibraryView6.noTracksRequested;
                    musicLibraryView6.noTracksRequested = false;
                    musicLibraryView6.favoritesMode = true;
                    MusicLibraryView.renderCategoryRow(musicLibraryView6, false, null, 3);
                    // The mode 7 task given here hides the panels and changes the header for
                    // favorites; when it runs is up to animatePanels.
                    musicLibraryView6.animatePanels(true, new ScreenActionTask(musicLibraryView6, 7), NoOpFunction.noOp3);
                    musicLibraryView6.allTracksMode = false;
                    // With allTracksMode and tracksHasMore false, the mode 1 focus listener in
                    // FocusStyleListener4 stops paging all tracks or album tracks while favorites
                    // are shown.
                    musicLibraryView6.tracksHasMore = false;
                    musicLibraryView6.tracksLoading = false;
                    musicLibraryView6.trackRequestId++;
                    musicLibraryView6.showFavoriteTracks(0);
                }
                return N1.h_2.a;
            case 6:
                this.screen.onBack();
                return N1.h_2.a;
            case 7:
                MusicLibraryView musicLibraryView7 = this.screen;
                // Opposite of mode 0: both panels and the continue section are removed (8) and the
                // favorites back button is shown.
                View view5 = musicLibraryView7.categoryPanelView;
                if (view5 == null) {
                    c2.h_2.h("categoryPanelView");
                    throw null;
                }
                view5.setVisibility(8);
                View view6 = musicLibraryView7.artistPanelView;
                if (view6 == null) {
                    c2.h_2.h("artistPanelView");
                    throw null;
                }
                view6.setVisibility(8);
                View view7 = musicLibraryView7.continueSection;
                if (view7 == null) {
                    c2.h_2.h("continueSection");
                    throw null;
                }
                view7.setVisibility(8);
                View view8 = musicLibraryView7.favoritesBackButton;
                if (view8 == null) {
                    c2.h_2.h("favoritesBackButton");
                    throw null;
                }
                view8.setVisibility(0);
                TextView textView4 = musicLibraryView7.screenTitle;
                if (textView4 == null) {
                    c2.h_2.h("screenTitle");
                    throw null;
                }
                Context context3 = musicLibraryView7.activity;
                textView4.setText(context3.getString(2131624159));
                TextView textView5 = musicLibraryView7.screenSubtitle;
                if (textView5 == null) {
                    c2.h_2.h("screenSubtitle");
                    throw null;
                }
                textView5.setText(context3.getString(2131624303));
                return N1.h_2.a;
            // Any mode above 7 does the same fetch as mode 2, but a result that is a Result.Failure counts
            // as no list. Nothing is saved then, and PlaylistUpdater still runs with a null list.
            default:
                MusicLibraryView musicLibraryView8 = this.screen;
                MusicLibraryView.syncPendingFavorites(musicLibraryView8);
                Object result2 = musicLibraryView8.officialApi.fetchFavorites(musicLibraryView8.accountId);
                List buildFavoriteList2 = null;
                List favorites = (List) (result2 instanceof kotlin.Result.Failure ? null : result2);
                if (favorites != null) {
                    buildFavoriteList2 = MusicLibraryView.mergePendingFavorites(musicLibraryView8, favorites);
                }
                if (buildFavoriteList2 != null) {
                    musicLibraryView8.database.saveMusicFavorites(buildFavoriteList2);
                }
                // PlaylistUpdater mode 1 always runs, and gets the merged list or null.
                PlaylistUpdater update = new PlaylistUpdater(musicLibraryView8, buildFavoriteList2, 1);
                musicLibraryView8.activity.runOnUiThread(update);
                return N1.h_2.a;
        }
    }
}
