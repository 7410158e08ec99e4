/*
 * Focus listener that captures a large set of detail-panel views, layout params and holders for a
 * HomeScreen. When the view gains focus, it passes all of them to HomeScreen.animateCarouselTo. On
 * every focus change, whether gain or loss, it then calls HomeScreen.refreshFocusStyles with
 * loadingRef, refreshRef and the owner. The constructor only stores its arguments, and
 * onFocusChange reads them back without changing any field.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class DetailFocusListener2 implements View.OnFocusChangeListener {
    public final boolean expanded;
    public final c2.n_2 episodeAdapterRef;
    public final int selectedSeasonIndex;
    public final int selectedEpisodeIndex;
    public final c2.l_2 seasonIndexRef;
    public final FrameLayout.LayoutParams panelParams;
    public final c2.l_2 episodeIndexRef;
    public final FrameLayout detailPanel;
    public final FrameLayout.LayoutParams detailPanelParams;
    public final int detailFlags;
    public final ScrollView detailScroll;
    public final FrameLayout.LayoutParams scrollParams;
    public final LinearLayout seasonContainer;
    public final FrameLayout.LayoutParams seasonParams;
    public final int detailPadding;
    public final TextView detailTitle;
    public final FrameLayout.LayoutParams titleParams;
    public final LinearLayout metaContainer;
    public final FrameLayout.LayoutParams metaParams;
    public final LinearLayout plotContainer;
    public final c2.n_2 playBadgeRef;
    public final FrameLayout thumbFrame;
    public final c2.n_2 currentEpisodesRef;
    public final int detailState;
    public final c2.n_2 refreshRef;
    public final c2.n_2 loadingRef;
    public final c2.n_2 scrollRef;
    public final View detailView;
    public final int selectedIndex;
    public final boolean showPlayBadge;
    public final HomeScreen owner;

    /**
     * The argument order differs from the field order. z goes to expanded, i and i2 to the season
     * and episode indices, z2 to showPlayBadge and i3 to selectedIndex. The owner comes before z2,
     * and scrollRef, loadingRef and refreshRef arrive in the reverse of their field order, so a
     * swapped argument here would compile yet feed the wrong holder.
     */
    public DetailFocusListener2(boolean z, c2.n_2 episodeAdapterRef, int i, int i2, c2.l_2 seasonIndexRef, FrameLayout.LayoutParams panelParams, c2.l_2 episodeIndexRef, FrameLayout detailPanel, FrameLayout.LayoutParams detailPanelParams, int detailFlags, ScrollView detailScroll, FrameLayout.LayoutParams scrollParams, LinearLayout seasonContainer, FrameLayout.LayoutParams seasonParams, int detailPadding, TextView detailTitle, FrameLayout.LayoutParams titleParams, LinearLayout metaContainer, FrameLayout.LayoutParams metaParams, LinearLayout plotContainer, c2.n_2 playBadgeRef, FrameLayout thumbFrame, c2.n_2 currentEpisodesRef, int detailState, HomeScreen owner, boolean z2, int i3, View detailView, c2.n_2 scrollRef, c2.n_2 loadingRef, c2.n_2 refreshRef) {
        this.expanded = z;
        this.episodeAdapterRef = episodeAdapterRef;
        this.selectedSeasonIndex = i;
        this.selectedEpisodeIndex = i2;
        this.seasonIndexRef = seasonIndexRef;
        this.panelParams = panelParams;
        this.episodeIndexRef = episodeIndexRef;
        this.detailPanel = detailPanel;
        this.detailPanelParams = detailPanelParams;
        this.detailFlags = detailFlags;
        this.detailScroll = detailScroll;
        this.scrollParams = scrollParams;
        this.seasonContainer = seasonContainer;
        this.seasonParams = seasonParams;
        this.detailPadding = detailPadding;
        this.detailTitle = detailTitle;
        this.titleParams = titleParams;
        this.metaContainer = metaContainer;
        this.metaParams = metaParams;
        this.plotContainer = plotContainer;
        this.playBadgeRef = playBadgeRef;
        this.thumbFrame = thumbFrame;
        this.currentEpisodesRef = currentEpisodesRef;
        this.detailState = detailState;
        this.owner = owner;
        this.showPlayBadge = z2;
        this.selectedIndex = i3;
        this.detailView = detailView;
        this.scrollRef = scrollRef;
        this.loadingRef = loadingRef;
        this.refreshRef = refreshRef;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        // These locals only copy fields so they can be passed on in the order animateCarouselTo
        // expects.
        c2.n_2 confirmDialogHolder = this.episodeAdapterRef;
        c2.l_2 filter = this.seasonIndexRef;
        FrameLayout.LayoutParams layoutParams = this.panelParams;
        c2.l_2 filter2 = this.episodeIndexRef;
        FrameLayout frameLayout = this.detailPanel;
        FrameLayout.LayoutParams layoutParams2 = this.detailPanelParams;
        ScrollView scrollView = this.detailScroll;
        FrameLayout.LayoutParams layoutParams3 = this.scrollParams;
        LinearLayout linearLayout = this.seasonContainer;
        FrameLayout.LayoutParams layoutParams4 = this.seasonParams;
        TextView textView = this.detailTitle;
        FrameLayout.LayoutParams layoutParams5 = this.titleParams;
        LinearLayout linearLayout2 = this.metaContainer;
        FrameLayout.LayoutParams layoutParams6 = this.metaParams;
        LinearLayout linearLayout3 = this.plotContainer;
        c2.n_2 confirmDialogHolder2 = this.playBadgeRef;
        FrameLayout frameLayout2 = this.thumbFrame;
        c2.n_2 confirmDialogHolder3 = this.currentEpisodesRef;
        HomeScreen homeScreen = this.owner;
        c2.h_2.e("this$0", homeScreen);
        // Only gaining focus animates the carousel. Losing focus skips straight to the style
        // refresh.
        if (z) {
            // After the owner come showPlayBadge, selectedIndex, O1.s_2.k, detailView, scrollRef
            // and a fixed false. loadingRef and refreshRef are not passed here; they are used only
            // in the style refresh.
            HomeScreen.animateCarouselTo(this.expanded, confirmDialogHolder, this.selectedSeasonIndex, this.selectedEpisodeIndex, filter, layoutParams, filter2, frameLayout, layoutParams2, this.detailFlags, scrollView, layoutParams3, linearLayout, layoutParams4, this.detailPadding, textView, layoutParams5, linearLayout2, layoutParams6, linearLayout3, confirmDialogHolder2, frameLayout2, confirmDialogHolder3, this.detailState, homeScreen, this.showPlayBadge, this.selectedIndex, O1.s_2.k, this.detailView, this.scrollRef, false);
        }
        // This runs after the animation call on gain, and also on loss, so focus styling is
        // updated in both directions.
        HomeScreen.refreshFocusStyles(this.loadingRef, this.refreshRef, homeScreen);
    }
}
