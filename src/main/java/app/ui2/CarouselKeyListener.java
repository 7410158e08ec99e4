/*
 * Handles key-down events for the item at focusIndex in a list. Up and down pick a neighbouring
 * item, right hands focus to a carousel, and Enter or D-pad center fires the item's action. The
 * listener holds only final references taken from the constructor, and onKey passes most of them
 * unchanged to HomeScreen helpers. Up and down reselect an item through
 * HomeScreen.selectItemWithActiveCarousel. At either end of the list they instead move focus to
 * upButton or downButton and scroll it into view. Right either starts animateCarouselTo or calls
 * focusFirstItem. Key-up and other actions are never handled.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Every field is final and copied straight from the constructor. onKey reads them into locals and
 * forwards most of them, so a change to a HomeScreen helper's parameter list means changing the
 * matching argument list here as well.
 */
public final class CarouselKeyListener implements android.view.View.OnKeyListener {

    /**
     * Base for the up and down arithmetic: up asks for focusIndex - 1 and down for focusIndex + 1.
     * Right treats the value 0 as a special case.
     */
    public final int focusIndex;
    /**
     * Receives focus when up is pressed at focusIndex 0, where no previous item exists.
     */
    public final android.widget.TextView upButton;
    /**
     * Down compares focusIndex against the bound that O1.l_2.A returns for this list. The list is
     * also forwarded to selectItemWithActiveCarousel.
     */
    public final java.util.List items;
    /**
     * Receives focus when down is pressed and focusIndex is not below O1.l_2.A(items).
     */
    public final android.widget.TextView downButton;
    public final HomeScreen navigator;
    /**
     * Takes focus right after a right press at index 0 has called animateCarouselTo.
     */
    public final android.widget.TextView submitButton;
    /**
     * Its l member is read as a Collection. When that collection is empty, a right press outside
     * the index-0 case only consumes the key.
     */
    public final c2.n_2 leftItems;
    /**
     * Its l member is read as a List and indexed by focusIndex to pick the view passed to
     * focusFirstItem. It must therefore hold at least focusIndex + 1 entries, or List.get throws
     * on a right press.
     */
    public final c2.n_2 rowItems;
    /**
     * Its action member is cast to b2.a_2, and d() is called on Enter or D-pad center.
     */
    public final HomeItem actionHolder;
    public final c2.l_2 leftAction;
    public final android.widget.ScrollView scrollView;
    public final c2.l_2 nextAction;
    public final android.widget.LinearLayout container;
    public final java.util.ArrayList focusables;
    public final c2.n_2 firstRow;
    public final c2.n_2 secondRow;
    public final c2.n_2 thirdRow;
    /**
     * Passed to both the selection helper and the carousel helpers.
     */
    public final android.widget.FrameLayout.LayoutParams scrollParams;
    /**
     * Not tested here; forwarded to both the selection helper and the carousel helpers.
     */
    public final boolean cancelable;
    public final boolean wrapAround;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView hintView;
    public final android.widget.TextView footerView;
    public final c2.l_2 onSelect;
    public final c2.n_2 onBack;
    public final c2.n_2 onCancel;
    /**
     * The icons and the two callbacks after them reach only selectItemWithActiveCarousel, on up or
     * down moves.
     */
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final c2.n_2 leftCallback;
    public final c2.n_2 rightCallback;
    public final FrameLayout overlay;
    public final android.view.View anchor;
    public final c2.n_2 onDismiss;
    /**
     * This and the integer settings below are read only in the right-press branch, for
     * animateCarouselTo and focusFirstItem.
     */
    public final boolean locked;
    public final c2.n_2 onConfirm;
    public final int columnCount;
    public final int rowCount;
    public final c2.l_2 onCommit;
    public final android.widget.FrameLayout.LayoutParams overlayParams;
    public final c2.l_2 onSubmit;
    public final android.widget.FrameLayout.LayoutParams leftParams;
    public final int leftOffset;
    public final android.widget.FrameLayout.LayoutParams leftBarParams;
    public final android.widget.LinearLayout leftBar;
    public final android.widget.FrameLayout.LayoutParams barParams;
    public final int rightOffset;
    public final android.widget.FrameLayout.LayoutParams rightBarParams;
    public final android.widget.LinearLayout rightBar;
    public final c2.n_2 onReset;
    public final FrameLayout root;
    /**
     * Forwarded on right presses only. The up and down bounds come from O1.l_2.A instead.
     */
    public final int startIndex;
    public final int maxIndex;
    /**
     * Used only by focusFirstItem.
     */
    public final c2.n_2 onRetry;


    /**
     * Stores each argument as given, with no null checks. A null that some key path dereferences,
     * such as upButton, downButton, submitButton or actionHolder, only fails when that key is
     * pressed.
     */
    public CarouselKeyListener(
            final int focusIndex,
            final TextView upButton,
            final List items,
            final TextView downButton,
            final HomeScreen navigator,
            final TextView submitButton,
            final c2.n_2 leftItems,
            final c2.n_2 rowItems,
            final HomeItem actionHolder,
            final c2.l_2 leftAction,
            final ScrollView scrollView,
            final c2.l_2 nextAction,
            final LinearLayout container,
            final ArrayList focusables,
            final c2.n_2 firstRow,
            final c2.n_2 secondRow,
            final c2.n_2 thirdRow,
            final FrameLayout.LayoutParams scrollParams,
            final boolean cancelable,
            final boolean wrapAround,
            final TextView titleView,
            final TextView subtitleView,
            final TextView hintView,
            final TextView footerView,
            final c2.l_2 onSelect,
            final c2.n_2 onBack,
            final c2.n_2 onCancel,
            final ImageView leftIcon,
            final ImageView rightIcon,
            final c2.n_2 leftCallback,
            final c2.n_2 rightCallback,
            final FrameLayout overlay,
            final View anchor,
            final c2.n_2 onDismiss,
            final boolean locked,
            final c2.n_2 onConfirm,
            final int columnCount,
            final int rowCount,
            final c2.l_2 onCommit,
            final FrameLayout.LayoutParams overlayParams,
            final c2.l_2 onSubmit,
            final FrameLayout.LayoutParams leftParams,
            final int leftOffset,
            final FrameLayout.LayoutParams leftBarParams,
            final LinearLayout leftBar,
            final FrameLayout.LayoutParams barParams,
            final int rightOffset,
            final FrameLayout.LayoutParams rightBarParams,
            final LinearLayout rightBar,
            final c2.n_2 onReset,
            final FrameLayout root,
            final int startIndex,
            final int maxIndex,
            final c2.n_2 onRetry
    ) {
        this.focusIndex = focusIndex;
        this.upButton = upButton;
        this.items = items;
        this.downButton = downButton;
        this.navigator = navigator;
        this.submitButton = submitButton;
        this.leftItems = leftItems;
        this.rowItems = rowItems;
        this.actionHolder = actionHolder;
        this.leftAction = leftAction;
        this.scrollView = scrollView;
        this.nextAction = nextAction;
        this.container = container;
        this.focusables = focusables;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.scrollParams = scrollParams;
        this.cancelable = cancelable;
        this.wrapAround = wrapAround;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.footerView = footerView;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onCancel = onCancel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
        this.overlay = overlay;
        this.anchor = anchor;
        this.onDismiss = onDismiss;
        this.locked = locked;
        this.onConfirm = onConfirm;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.onCommit = onCommit;
        this.overlayParams = overlayParams;
        this.onSubmit = onSubmit;
        this.leftParams = leftParams;
        this.leftOffset = leftOffset;
        this.leftBarParams = leftBarParams;
        this.leftBar = leftBar;
        this.barParams = barParams;
        this.rightOffset = rightOffset;
        this.rightBarParams = rightBarParams;
        this.rightBar = rightBar;
        this.onReset = onReset;
        this.root = root;
        this.startIndex = startIndex;
        this.maxIndex = maxIndex;
        this.onRetry = onRetry;
    }

    /**
     * Returns true when a key-down was acted on or deliberately swallowed, and left is swallowed
     * with no action. Returns false for key-up events and for any key other than Enter and the
     * five D-pad keys.
     */
    @Override
    public final boolean onKey(final android.view.View v, final int keyCode, final android.view.KeyEvent event) {
        // Typed as a Kotlin EmptyList and passed only to animateCarouselTo on a right press.
        kotlin.collections.EmptyList emptyList = O1.s_2.k;
        TextView upButton = this.upButton;
        List items = this.items;
        View downButton = this.downButton;
        HomeScreen navigator = this.navigator;
        TextView submitButton = this.submitButton;
        c2.n_2 leftItems = this.leftItems;
        c2.n_2 rowItems = this.rowItems;
        HomeItem actionHolder = this.actionHolder;
        c2.l_2 leftAction = this.leftAction;
        ScrollView scrollView = this.scrollView;
        c2.l_2 nextAction = this.nextAction;
        LinearLayout container = this.container;
        ArrayList focusables = this.focusables;
        c2.n_2 firstRow = this.firstRow;
        c2.n_2 secondRow = this.secondRow;
        c2.n_2 thirdRow = this.thirdRow;
        FrameLayout.LayoutParams scrollParams = this.scrollParams;
        TextView titleView = this.titleView;
        TextView subtitleView = this.subtitleView;
        TextView hintView = this.hintView;
        TextView footerView = this.footerView;
        c2.l_2 onSelect = this.onSelect;
        c2.n_2 onBack = this.onBack;
        c2.n_2 onCancel = this.onCancel;
        ImageView leftIcon = this.leftIcon;
        ImageView rightIcon = this.rightIcon;
        c2.n_2 leftCallback = this.leftCallback;
        c2.n_2 rightCallback = this.rightCallback;
        FrameLayout overlay = this.overlay;
        View anchor = this.anchor;
        c2.n_2 onDismiss = this.onDismiss;
        c2.n_2 onConfirm = this.onConfirm;
        c2.l_2 onCommit = this.onCommit;
        FrameLayout.LayoutParams overlayParams = this.overlayParams;
        c2.l_2 onSubmit = this.onSubmit;
        FrameLayout.LayoutParams leftParams = this.leftParams;
        FrameLayout.LayoutParams leftBarParams = this.leftBarParams;
        LinearLayout leftBar = this.leftBar;
        FrameLayout.LayoutParams barParams = this.barParams;
        FrameLayout.LayoutParams rightBarParams = this.rightBarParams;
        LinearLayout rightBar = this.rightBar;
        c2.n_2 onReset = this.onReset;
        FrameLayout root = this.root;
        c2.n_2 onRetry = this.onRetry;
        // Only the value 0 (KeyEvent.ACTION_DOWN) is acted on. A held key keeps sending
        // ACTION_DOWN repeats, so each repeat moves the selection again.
        int action = event.getAction();
        // Stays false on every path that skips the down-action block or returns early.
        boolean handled = false;

        if (action == 0) {
            // 66 is KeyEvent.KEYCODE_ENTER. Enter skips the switch and runs the item action in the
            // else branch below.
            if (keyCode != 66) {
                int focusIndex = this.focusIndex;
                boolean cancelable = this.cancelable;
                boolean wrapAround = this.wrapAround;
                switch (keyCode) {
                    // 19 is KEYCODE_DPAD_UP.
                    case 19: {
                        View target = upButton;
                        // Example: at focusIndex 3 the item at index 2 is selected. At 0, focus
                        // leaves the list for upButton instead.
                        if (focusIndex > 0) {
                            HomeScreen.selectItemWithActiveCarousel(items, leftAction, rowItems, scrollView, navigator,
                                    nextAction, container, focusables, firstRow, leftItems, secondRow, thirdRow,
                                    scrollParams, cancelable, wrapAround, titleView, subtitleView, hintView, footerView,
                                    submitButton, onSelect, onBack, onCancel, leftIcon, rightIcon, leftCallback,
                                    rightCallback, overlay, anchor, onDismiss, focusIndex - 1);
                            // Breaking here keeps the boundary fallback below from also running.
                            break;
                        }
                        target.requestFocus();
                        // Brings upButton into view within scrollView once it holds focus.
                        HomeScreen.scrollToView(scrollView, target);
                        break;
                    }
                    // 20 is KEYCODE_DPAD_DOWN.
                    case 20: {
                        // Advances only while focusIndex is below the bound O1.l_2.A gives for
                        // items. Otherwise focus moves out to downButton.
                        if (focusIndex < O1.l_2.A(items)) {
                            HomeScreen.selectItemWithActiveCarousel(items, leftAction, rowItems, scrollView, navigator,
                                    nextAction, container, focusables, firstRow, leftItems, secondRow, thirdRow,
                                    scrollParams, cancelable, wrapAround, titleView, subtitleView, hintView, footerView,
                                    submitButton, onSelect, onBack, onCancel, leftIcon, rightIcon, leftCallback,
                                    rightCallback, overlay, anchor, onDismiss, focusIndex + 1);
                            break;
                        }
                        downButton.requestFocus();
                        // Scrolls scrollView so the newly focused downButton is visible.
                        HomeScreen.scrollToView(scrollView, downButton);
                        break;
                    }
                    // 21 is KEYCODE_DPAD_LEFT. It does nothing but still reaches handled = true,
                    // so the framework never moves focus left from this item.
                    case 21:
                        break;
                    // 22 is KEYCODE_DPAD_RIGHT. The extra integer and boolean settings are read
                    // only here because only the carousel helpers take them.
                    case 22: {
                        boolean locked = this.locked;
                        int columnCount = this.columnCount;
                        int rowCount = this.rowCount;
                        int leftOffset = this.leftOffset;
                        int rightOffset = this.rightOffset;
                        int startIndex = this.startIndex;
                        int maxIndex = this.maxIndex;
                        // Index 0 opens the carousel through animateCarouselTo unless
                        // navigator.isKids is set. With isKids set, or at any other index, the
                        // press goes to focusFirstItem instead.
                        if (focusIndex == 0 && !navigator.isKids) {
                            HomeScreen.animateCarouselTo(locked, onConfirm, columnCount, rowCount, onCommit,
                                    overlayParams, onSubmit, overlay, leftParams, leftOffset, scrollView, leftBarParams,
                                    leftBar, barParams, rightOffset, upButton, rightBarParams, rightBar, scrollParams,
                                    container, onReset, root, rowItems, startIndex, navigator, cancelable, maxIndex,
                                    emptyList, anchor, onDismiss, false);
                            // Focus moves to submitButton once animateCarouselTo has been called
                            // with the empty list and false.
                            submitButton.requestFocus();
                            break;
                        }
                        // Skipped when leftItems.l is empty. The right press is still consumed in
                        // that case.
                        if (!((Collection) leftItems.l).isEmpty()) {
                            // Passes firstRow, a start position of 0 and, last, the view at
                            // focusIndex in rowItems.l.
                            HomeScreen.focusFirstItem(leftItems, onRetry, locked, onConfirm, columnCount, rowCount,
                                    onCommit, overlayParams, onSubmit, overlay, leftParams, leftOffset, scrollView,
                                    leftBarParams, leftBar, barParams, rightOffset, upButton, rightBarParams, rightBar,
                                    scrollParams, container, onReset, root, rowItems, startIndex, navigator, cancelable,
                                    maxIndex, anchor, onDismiss, firstRow, 0,
                                    (View) ((List) rowItems.l).get(focusIndex));
                        }
                        break;
                    }
                    // 23 is KEYCODE_DPAD_CENTER, handled exactly like Enter.
                    case 23: {
                        ((b2.a_2) actionHolder.action).d();
                        break;
                    }
                    // Any other key-down returns false so the framework applies its default
                    // handling.
                    default:
                        return handled;
                }
            } else {
                ((b2.a_2) actionHolder.action).d();
            }
            // Reached by every down-action path that did not return early, including left and both
            // boundary fallbacks.
            handled = true;
        }

        // False for key-up events and any other non-down action.
        return handled;
    }
}
