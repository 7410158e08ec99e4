/*
 * Holds every view, layout-param set and size that HomeScreen.layoutCarousel needs, so a
 * window-insets callback can re-run that layout on its own. The constructor only stores its
 * arguments, and the stored objects are the caller's own references, not copies.
 * onApplyWindowInsets works out the left inset and records it in leftInsetHolder's k. When that
 * value has changed, it calls layoutCarousel with the stored values, an empty list and
 * rightInsetHolder's k.
 */
package app.ui2;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util.ConfirmDialogHolder;
import app.util.EmptyLists;
import app.util.Filter;
import app.util.NullChecks;

/** Re-runs the home screen layout whenever the left inset (the larger of the system window inset
 *  and, from API 28, the display cutout's safe inset) changes. */
public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final int count;
    public final boolean expanded;
    public final int maxSize;
    public final int minSize;
    public final int offset;
    public final View anchorView;
    public final ConfirmDialogHolder anchorHolder;
    public final android.widget.FrameLayout.LayoutParams leftParams;
    public final android.widget.FrameLayout.LayoutParams rightParams;
    public final android.widget.FrameLayout.LayoutParams scrollParams;
    public final android.widget.FrameLayout.LayoutParams contentParams;
    public final android.widget.FrameLayout.LayoutParams labelParams;
    public final android.widget.FrameLayout.LayoutParams buttonParams;
    /**
     * Its k field keeps the last left inset passed on; each callback compares the new inset
     * against it and overwrites it before re-laying out.
     */
    public final Filter leftInsetHolder;
    /**
     * Its k field is read at each re-layout and passed as layoutCarousel's final argument; this
     * class never writes it.
     */
    public final Filter rightInsetHolder;
    public final FrameLayout leftContainer;
    public final FrameLayout overlay;
    public final LinearLayout scrollContent;
    public final TextView label;
    public final LinearLayout buttonRow;
    public final LinearLayout footerRow;
    public final boolean flag;
    public final int bottomPadding;
    public final int topPadding;
    public final ScrollView scrollView;
    public final ConfirmDialogHolder footerHolder;
    public final ConfirmDialogHolder overlayHolder;
    /**
     * Screen whose static layoutCarousel is re-run; it is null-checked on every callback.
     */
    public final HomeScreen owner;

    /**
     * Stores each argument in a field of the same role. The argument order matches
     * layoutCarousel's parameter order, except that the first three are passed there as right
     * holder, left params, left holder.
     */
    public InsetsApplier(Filter filter, Filter filter2, android.widget.FrameLayout.LayoutParams layoutParams, FrameLayout frameLayout, android.widget.FrameLayout.LayoutParams layoutParams2, boolean z, int i, ScrollView scrollView,
            android.widget.FrameLayout.LayoutParams layoutParams3, LinearLayout linearLayout, android.widget.FrameLayout.LayoutParams layoutParams4, int i2, TextView textView, android.widget.FrameLayout.LayoutParams layoutParams5, LinearLayout linearLayout2,
            android.widget.FrameLayout.LayoutParams layoutParams6, LinearLayout linearLayout3, ConfirmDialogHolder confirmDialogHolder, int i3, int i4, FrameLayout frameLayout2, ConfirmDialogHolder confirmDialogHolder2, int i5,
            HomeScreen homeScreen, boolean z2, int i6, View view, ConfirmDialogHolder confirmDialogHolder3) {
        this.leftInsetHolder = filter;
        this.rightInsetHolder = filter2;
        this.leftParams = layoutParams;
        this.leftContainer = frameLayout;
        this.rightParams = layoutParams2;
        this.expanded = z;
        this.offset = i;
        this.scrollView = scrollView;
        this.scrollParams = layoutParams3;
        this.scrollContent = linearLayout;
        this.contentParams = layoutParams4;
        this.topPadding = i2;
        this.label = textView;
        this.labelParams = layoutParams5;
        this.buttonRow = linearLayout2;
        this.buttonParams = layoutParams6;
        this.footerRow = linearLayout3;
        this.footerHolder = confirmDialogHolder;
        this.bottomPadding = i3;
        this.minSize = i4;
        this.overlay = frameLayout2;
        this.overlayHolder = confirmDialogHolder2;
        this.maxSize = i5;
        this.owner = homeScreen;
        this.flag = z2;
        this.count = i6;
        this.anchorView = view;
        this.anchorHolder = confirmDialogHolder3;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Filter filter = this.leftInsetHolder;
        Filter filter2 = this.rightInsetHolder;
        android.widget.FrameLayout.LayoutParams layoutParams = this.leftParams;
        FrameLayout frameLayout = this.leftContainer;
        android.widget.FrameLayout.LayoutParams layoutParams2 = this.rightParams;
        boolean z = this.expanded;
        ScrollView scrollView = this.scrollView;
        android.widget.FrameLayout.LayoutParams layoutParams3 = this.scrollParams;
        LinearLayout linearLayout = this.scrollContent;
        android.widget.FrameLayout.LayoutParams layoutParams4 = this.contentParams;
        TextView textView = this.label;
        android.widget.FrameLayout.LayoutParams layoutParams5 = this.labelParams;
        LinearLayout linearLayout2 = this.buttonRow;
        android.widget.FrameLayout.LayoutParams layoutParams6 = this.buttonParams;
        LinearLayout linearLayout3 = this.footerRow;
        ConfirmDialogHolder confirmDialogHolder = this.footerHolder;
        FrameLayout frameLayout2 = this.overlay;
        ConfirmDialogHolder confirmDialogHolder2 = this.overlayHolder;
        HomeScreen homeScreen = this.owner;
        NullChecks.checkParameter("this$0", homeScreen);
        // EmptyLists.INSTANCE is passed to layoutCarousel as the list argument, between count and
        // anchorView.
        java.util.List emptyLists = EmptyLists.INSTANCE;
        View view2 = this.anchorView;
        ConfirmDialogHolder confirmDialogHolder3 = this.anchorHolder;
        // The view argument is not otherwise used but is still null-checked, as are the insets.
        NullChecks.checkParameter("<anonymous parameter 0>", view);
        NullChecks.checkParameter("insets", windowInsets);
        // Stays 0 below API 28, where getDisplayCutout is not available, and when the display
        // reports no cutout.
        int safeInsetLeft = 0;
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                safeInsetLeft = displayCutout.getSafeInsetLeft();
            }
        }
        // The larger inset wins: a cutout safe inset of 80 px with a system window inset of 0
        // gives 80; with a system inset of 96 it gives 96.
        int leftInset = Math.max(safeInsetLeft, windowInsets.getSystemWindowInsetLeft());
        // Re-layout happens only on a change, so repeated insets of the same width skip the work.
        // The new value is stored first, so the holder passed to layoutCarousel already carries
        // it.
        if (leftInset != filter.k) {
            filter.k = leftInset;
            // Passes the stored values in constructor order, with the left and right holders
            // placed around the left params, the empty list before the anchor view, and
            // rightInsetHolder's current k last.
            HomeScreen.layoutCarousel(filter2, layoutParams, filter, frameLayout, layoutParams2, z, this.offset, scrollView, layoutParams3, linearLayout, layoutParams4, this.topPadding, textView, layoutParams5, linearLayout2, layoutParams6, linearLayout3, confirmDialogHolder, this.bottomPadding, this.minSize, frameLayout2, confirmDialogHolder2, this.maxSize, homeScreen, this.flag, this.count, emptyLists, view2, confirmDialogHolder3, filter2.k);
        }
        // The insets are returned unchanged, so this listener consumes none of them.
        return windowInsets;
    }
}
