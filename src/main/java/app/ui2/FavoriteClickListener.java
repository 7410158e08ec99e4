/*
 * Click listener with two unrelated forms. The music form, built by the three-argument
 * constructor, only calls MusicLibraryView.toggleFavorite for its track. The home form carries
 * every view HomeScreen.updateSelection needs, and a click either runs the item's action or, when
 * isFavorite, toggles a selected position kept in favoriteState's l. Clicking the selected
 * position clears it and runs the action. Clicking another position selects it, redraws through
 * updateSelection, focuses container and scrolls to it.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import app.model.MusicTrack;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * isFavorite selects the toggle behaviour; when false, every home-form click just runs the
     * action.
     */
    public final boolean isFavorite;
    /**
     * Holder whose l stores the selected position as an Integer, or null when nothing is selected.
     */
    public final c2.n_2 favoriteState;
    /**
     * Position this listener stands for; compared with favoriteState's l and with playAction.k,
     * and passed to updateSelection.
     */
    public final int position;
    public final HomeItem episodeList;
    public final c2.l_2 playAction;
    /**
     * container is focused and scrolled to after a new selection.
     */
    public final FrameLayout container;
    /**
     * The fields from items to holderF are read only to be passed on to
     * HomeScreen.updateSelection.
     */
    public final java.util.List items;
    public final HomeScreen homeScreen;
    public final c2.l_2 filter;
    public final LinearLayout sectionLayout;
    public final ArrayList sectionItems;
    public final c2.n_2 labelA;
    public final c2.n_2 labelB;
    public final c2.n_2 labelC;
    public final c2.n_2 labelD;
    public final FrameLayout.LayoutParams layoutParams;
    public final boolean flagA;
    public final boolean flagB;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView sourceView;
    public final TextView timeView;
    public final c2.l_2 filter2;
    public final c2.n_2 holderA;
    public final c2.n_2 holderB;
    public final ImageView backdropView;
    public final ImageView logoView;
    public final c2.n_2 holderC;
    public final c2.n_2 holderD;
    public final c2.n_2 holderE;
    public final FrameLayout frame;
    public final View focusView;
    public final c2.n_2 holderF;
    /**
     * scrollView is passed with container to HomeScreen.scrollToView.
     */
    public final ScrollView scrollView;

    public FavoriteClickListener(
            boolean isFavorite,
            c2.n_2 favoriteState,
            int position,
            HomeItem episodeList,
            c2.l_2 playAction,
            FrameLayout container,
            java.util.List items,
            HomeScreen homeScreen,
            c2.l_2 filter,
            LinearLayout sectionLayout,
            ArrayList sectionItems,
            c2.n_2 labelA,
            c2.n_2 labelB,
            c2.n_2 labelC,
            c2.n_2 labelD,
            FrameLayout.LayoutParams layoutParams,
            boolean flagA,
            boolean flagB,
            TextView titleView,
            TextView subtitleView,
            TextView descriptionView,
            TextView sourceView,
            TextView timeView,
            c2.l_2 filter2,
            c2.n_2 holderA,
            c2.n_2 holderB,
            ImageView backdropView,
            ImageView logoView,
            c2.n_2 holderC,
            c2.n_2 holderD,
            c2.n_2 holderE,
            FrameLayout frame,
            View focusView,
            c2.n_2 holderF,
            ScrollView scrollView) {
        this.isFavorite = isFavorite;
        this.favoriteState = favoriteState;
        this.position = position;
        this.episodeList = episodeList;
        this.playAction = playAction;
        this.container = container;
        this.items = items;
        this.homeScreen = homeScreen;
        this.filter = filter;
        this.sectionLayout = sectionLayout;
        this.sectionItems = sectionItems;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.layoutParams = layoutParams;
        this.flagA = flagA;
        this.flagB = flagB;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.sourceView = sourceView;
        this.timeView = timeView;
        this.filter2 = filter2;
        this.holderA = holderA;
        this.holderB = holderB;
        this.backdropView = backdropView;
        this.logoView = logoView;
        this.holderC = holderC;
        this.holderD = holderD;
        this.holderE = holderE;
        this.frame = frame;
        this.focusView = focusView;
        this.holderF = holderF;
        this.scrollView = scrollView;
    }

    /** Set only by the music form below. */
    public MusicLibraryView libraryView;
    /**
     * track is set together with libraryView and read only on the music path.
     */
    public MusicTrack track;

    /** The music library's favourite button (MusicLibraryView): a click toggles the track's favourite. */
    public FavoriteClickListener(MusicLibraryView libraryView, MusicTrack track, int position) {
        // Every home-form field is null or false here; position is stored, though onClick does not
        // read it in this form.
        this(false, null, position, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.libraryView = libraryView;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        // This check must stay first: the music form leaves homeScreen, episodeList and the views
        // null, so the home path would fail on them.
        if (this.libraryView != null) {
            this.libraryView.toggleFavorite(this.track);
            return;
        }
        HomeScreen homeScreen = this.homeScreen;
        c2.h_2.e("this$0", homeScreen);

        Object action = this.episodeList.action;
        if (this.isFavorite) {
            c2.n_2 state = this.favoriteState;
            Integer current = (Integer) state.l;
            // Example: with l holding 3, a click at position 3 clears l and runs the action; with
            // l null or 5, the same click stores 3 and updates the selection instead.
            if (current != null && current.intValue() == this.position) {
                state.l = null;
                ((b2.a_2) action).d();
                return;
            }
            // The new position is stored before updateSelection runs, so anything reading
            // favoriteState's l during that call sees it.
            state.l = this.position;
            // The last argument is true only when playAction.k differs from position.
            HomeScreen.updateSelection(
                    this.playAction,
                    this.items,
                    homeScreen,
                    this.filter,
                    this.sectionLayout,
                    this.sectionItems,
                    this.labelA,
                    this.labelB,
                    this.labelC,
                    this.labelD,
                    this.layoutParams,
                    this.flagA,
                    this.flagB,
                    this.titleView,
                    this.subtitleView,
                    this.descriptionView,
                    this.sourceView,
                    this.timeView,
                    this.filter2,
                    this.holderA,
                    this.holderB,
                    this.backdropView,
                    this.logoView,
                    this.holderC,
                    this.holderD,
                    this.holderE,
                    this.frame,
                    this.focusView,
                    this.holderF,
                    this.position,
                    this.playAction.k != this.position
            );
            // Focus and scrolling come after updateSelection, both on the same container.
            this.container.requestFocus();
            HomeScreen.scrollToView(this.scrollView, this.container);
            return;
        }
        ((b2.a_2) action).d();
    }
}
