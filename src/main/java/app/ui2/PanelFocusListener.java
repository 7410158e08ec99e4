/*
 * Focus listener for one item in the HomeScreen panel, built with about fifty captured views,
 * layout params and shared IntRef or ObjectRef holders. On a focus gain it animates the carousel
 * through HomeScreen.animateCarouselTo and posts a DispatchRunnable to the scroll view. It then
 * either rebuilds the selection with updateSelection, when this item is not the recorded one, or
 * refreshes menu focus. On a loss it only refreshes menu focus. The holders are shared mutable
 * objects, so every call reads the values current at focus time, not those at construction.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.DispatchRunnable;

import c2.IntRef;
import c2.Intrinsics;
import c2.ObjectRef;

import O1.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class PanelFocusListener implements View.OnFocusChangeListener {
    public final ScrollView scrollView;
    /**
     * Shared selection index, compared with index to decide whether a focus gain changes the
     * selection; updateSelection and refreshMenuFocus also receive it.
     */
    public final IntRef selectedIndex;
    /**
     * This item's position, also passed to the posted DispatchRunnable and to updateSelection.
     */
    public final int index;
    public final boolean expanded;
    /**
     * The ObjectRef and IntRef fields are holders, not values, so anything HomeScreen or sibling
     * listeners store in them later is seen here.
     */
    public final ObjectRef carouselRef;
    public final int itemWidth;
    public final int itemGap;
    public final IntRef offsetRef;
    public final FrameLayout.LayoutParams carouselParams;
    public final IntRef targetOffset;
    public final FrameLayout container;
    public final FrameLayout.LayoutParams containerParams;
    public final int containerHeight;
    public final FrameLayout.LayoutParams scrollParams;
    public final LinearLayout menuLayout;
    public final FrameLayout.LayoutParams menuParams;
    public final int menuHeight;
    public final TextView titleView;
    public final FrameLayout.LayoutParams titleParams;
    public final LinearLayout infoLayout;
    public final FrameLayout.LayoutParams infoParams;
    public final LinearLayout detailLayout;
    public final ObjectRef detailRef;
    public final FrameLayout overlay;
    /**
     * Passed on every path: to animateCarouselTo, the posted DispatchRunnable, updateSelection and
     * refreshMenuFocus.
     */
    public final ObjectRef focusRef;
    public final int overlayHeight;
    public final HomeScreen screen;
    /**
     * Passed to both animateCarouselTo and updateSelection.
     */
    public final boolean compact;
    public final int columns;
    public final View anchorView;
    public final ObjectRef anchorRef;
    /**
     * Item list given only to updateSelection.
     */
    public final List items;
    public final IntRef rowIndex;
    public final ArrayList rows;
    public final ObjectRef headerRef;
    public final ObjectRef bodyRef;
    public final ObjectRef footerRef;
    public final ObjectRef badgeRef;
    /**
     * Passed only to updateSelection, together with the name, subtitle, meta, description and
     * extra text views that follow.
     */
    public final boolean showDetails;
    public final TextView nameView;
    public final TextView subtitleView;
    public final TextView metaView;
    public final TextView descriptionView;
    public final TextView extraView;
    /**
     * The detail index and the image, backdrop, loader and job holders below are read only on the
     * updateSelection path.
     */
    public final IntRef detailIndex;
    public final ObjectRef imageRef;
    public final ObjectRef backdropRef;
    public final ImageView posterView;
    public final ImageView backdropView;
    public final ObjectRef loaderRef;
    public final ObjectRef jobRef;

    /**
     * Only stores its arguments; no view is touched until focus changes.
     */
    public PanelFocusListener(ScrollView scrollView, IntRef selectedIndex, int index, boolean expanded, ObjectRef carouselRef, int itemWidth, int itemGap, IntRef offsetRef, FrameLayout.LayoutParams carouselParams, IntRef targetOffset, FrameLayout container, FrameLayout.LayoutParams containerParams, int containerHeight, FrameLayout.LayoutParams scrollParams, LinearLayout menuLayout, FrameLayout.LayoutParams menuParams, int menuHeight, TextView titleView, FrameLayout.LayoutParams titleParams, LinearLayout infoLayout, FrameLayout.LayoutParams infoParams, LinearLayout detailLayout, ObjectRef detailRef, FrameLayout overlay, ObjectRef focusRef, int overlayHeight, HomeScreen screen, boolean compact, int columns, View anchorView, ObjectRef anchorRef, List items, IntRef rowIndex, ArrayList rows, ObjectRef headerRef, ObjectRef bodyRef, ObjectRef footerRef, ObjectRef badgeRef, boolean showDetails, TextView nameView, TextView subtitleView, TextView metaView, TextView descriptionView, TextView extraView, IntRef detailIndex, ObjectRef imageRef, ObjectRef backdropRef, ImageView posterView, ImageView backdropView, ObjectRef loaderRef, ObjectRef jobRef) {
        this.scrollView = scrollView;
        this.selectedIndex = selectedIndex;
        this.index = index;
        this.expanded = expanded;
        this.carouselRef = carouselRef;
        this.itemWidth = itemWidth;
        this.itemGap = itemGap;
        this.offsetRef = offsetRef;
        this.carouselParams = carouselParams;
        this.targetOffset = targetOffset;
        this.container = container;
        this.containerParams = containerParams;
        this.containerHeight = containerHeight;
        this.scrollParams = scrollParams;
        this.menuLayout = menuLayout;
        this.menuParams = menuParams;
        this.menuHeight = menuHeight;
        this.titleView = titleView;
        this.titleParams = titleParams;
        this.infoLayout = infoLayout;
        this.infoParams = infoParams;
        this.detailLayout = detailLayout;
        this.detailRef = detailRef;
        this.overlay = overlay;
        this.focusRef = focusRef;
        this.overlayHeight = overlayHeight;
        this.screen = screen;
        this.compact = compact;
        this.columns = columns;
        this.anchorView = anchorView;
        this.anchorRef = anchorRef;
        this.items = items;
        this.rowIndex = rowIndex;
        this.rows = rows;
        this.headerRef = headerRef;
        this.bodyRef = bodyRef;
        this.footerRef = footerRef;
        this.badgeRef = badgeRef;
        this.showDetails = showDetails;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.metaView = metaView;
        this.descriptionView = descriptionView;
        this.extraView = extraView;
        this.detailIndex = detailIndex;
        this.imageRef = imageRef;
        this.backdropRef = backdropRef;
        this.posterView = posterView;
        this.backdropView = backdropView;
        this.loaderRef = loaderRef;
        this.jobRef = jobRef;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // EmptyList.k is handed to animateCarouselTo in the list position, not the items field.
        kotlin.collections.EmptyList emptyList = EmptyList.k;
        HomeScreen homeScreen = this.screen;
        Intrinsics.e("this$0", homeScreen);
        ScrollView scrollView = this.scrollView;
        IntRef intRef = this.selectedIndex;
        ObjectRef objectRef = this.focusRef;
        FrameLayout frameLayout = this.container;
        View view2 = this.anchorView;
        ObjectRef objectRef2 = this.anchorRef;
        int i = this.index;
        boolean z2 = this.compact;
        // On a gain the carousel animation starts first. The DispatchRunnable is posted to the
        // scroll view's queue, so it runs after this handler returns, and therefore after the
        // updateSelection or refreshMenuFocus call below.
        if (z) {
            HomeScreen.animateCarouselTo(this.expanded, this.carouselRef, this.itemWidth, this.itemGap, this.offsetRef, this.carouselParams, this.targetOffset, frameLayout, this.containerParams, this.containerHeight, scrollView, this.scrollParams, this.menuLayout, this.menuParams, this.menuHeight, this.titleView, this.titleParams, this.infoLayout, this.infoParams, this.detailLayout, this.detailRef, this.overlay, objectRef, this.overlayHeight, homeScreen, z2, this.columns, emptyList, view2, objectRef2, true);
            scrollView.post(new DispatchRunnable(objectRef, i, frameLayout, view2, objectRef2, 2));
        }
        // The selection is rebuilt only when focus lands on an item other than the recorded one.
        // For example, selectedIndex.k = 2 and index = 5 on a gain calls updateSelection with
        // index 5 and true and returns. With index = 2 the call falls through to refreshMenuFocus.
        if (z && intRef.k != i) {
            HomeScreen.updateSelection(intRef, this.items, homeScreen, this.rowIndex, this.detailLayout, this.rows, this.headerRef, this.bodyRef, this.footerRef, this.badgeRef, this.infoParams, z2, this.showDetails, this.nameView, this.subtitleView, this.metaView, this.descriptionView, this.extraView, this.detailIndex, this.imageRef, this.backdropRef, this.posterView, this.backdropView, this.loaderRef, this.jobRef, objectRef, frameLayout, view2, objectRef2, i, true);
            return;
        }
        // When no reselection happens, a focus gain and a focus loss make the same
        // refreshMenuFocus call with the shared holders.
        if (z) {
            HomeScreen.refreshMenuFocus(objectRef, intRef, homeScreen, frameLayout, view2, objectRef2);
        } else {
            HomeScreen.refreshMenuFocus(objectRef, intRef, homeScreen, frameLayout, view2, objectRef2);
        }
    }
}
