/*
 * Key listener for an item view that turns D-pad and Enter presses into focus moves and clicks on
 * a home screen. Beyond dispatching keys it has no logic of its own. Each arrow key hands the
 * whole bundle of captured views, layout params, sizes and c2.n_2 holders to a static HomeScreen
 * helper: focusPosition, animateCarouselTo or focusFirstItem, chosen by direction. Left and right
 * find the pressed view in the list held by items to pick a neighbouring index, while down works
 * from the view held by anchor. Enter and D-pad center both end in a click on key release.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public final class FocusKeyListener3 implements View.OnKeyListener {
    /**
     * The fields are set at construction and only read afterwards. Most are passed straight
     * through to the HomeScreen helpers, while items, anchor, container, counterView and
     * scrollView are also read here.
     */
    public final c2.n_2 items;
    public final c2.n_2 anchor;
    public final FrameLayout container;
    public final TextView counterView;
    public final boolean disableFocusNext;
    public final c2.n_2 resetTimerFocus;
    public final int arrowStepDirection;
    public final int direction;
    public final c2.l_2 resetAction;
    public final FrameLayout.LayoutParams topContentLp;
    public final c2.l_2 onConfirm;
    public final FrameLayout topContentContainer;
    public final FrameLayout.LayoutParams wrapperLp;
    public final int totalTiles;
    public final ScrollView scrollView;
    public final FrameLayout.LayoutParams scrollLp;
    public final LinearLayout extraList;
    public final FrameLayout.LayoutParams itemLp;
    public final int secondsPerTile;
    public final TextView titleView;
    public final FrameLayout.LayoutParams titleLp;
    public final LinearLayout rowLayout;
    public final FrameLayout.LayoutParams frameLp;
    public final LinearLayout columnLayout;
    public final c2.n_2 selectedRef;
    public final FrameLayout overlayFrame;
    public final c2.n_2 pendingRef;
    public final int tracksPerAlbumSafe;
    public final HomeScreen receiver;
    public final boolean showScrollHint;
    public final int itemCount;
    public final View rootView;
    public final c2.n_2 currentRef;
    public final c2.n_2 previousRef;
    public final c2.l_2 onConsumeFallback;

    /**
     * Stores each argument in the field of the same name, except homeScreen, which becomes
     * receiver.
     */
    public FocusKeyListener3(c2.n_2 items, c2.n_2 anchor, FrameLayout container, TextView counterView, boolean disableFocusNext, c2.n_2 resetTimerFocus, int arrowStepDirection, int direction, c2.l_2 resetAction, FrameLayout.LayoutParams topContentLp, c2.l_2 onConfirm, FrameLayout topContentContainer, FrameLayout.LayoutParams wrapperLp, int totalTiles, ScrollView scrollView, FrameLayout.LayoutParams scrollLp, LinearLayout extraList, FrameLayout.LayoutParams itemLp, int secondsPerTile, TextView titleView, FrameLayout.LayoutParams titleLp, LinearLayout rowLayout, FrameLayout.LayoutParams frameLp, LinearLayout columnLayout, c2.n_2 selectedRef, FrameLayout overlayFrame, c2.n_2 pendingRef, int tracksPerAlbumSafe, HomeScreen homeScreen, boolean showScrollHint, int itemCount, View rootView, c2.n_2 currentRef, c2.n_2 previousRef, c2.l_2 onConsumeFallback) {
        this.items = items;
        this.anchor = anchor;
        this.container = container;
        this.counterView = counterView;
        this.disableFocusNext = disableFocusNext;
        this.resetTimerFocus = resetTimerFocus;
        this.arrowStepDirection = arrowStepDirection;
        this.direction = direction;
        this.resetAction = resetAction;
        this.topContentLp = topContentLp;
        this.onConfirm = onConfirm;
        this.topContentContainer = topContentContainer;
        this.wrapperLp = wrapperLp;
        this.totalTiles = totalTiles;
        this.scrollView = scrollView;
        this.scrollLp = scrollLp;
        this.extraList = extraList;
        this.itemLp = itemLp;
        this.secondsPerTile = secondsPerTile;
        this.titleView = titleView;
        this.titleLp = titleLp;
        this.rowLayout = rowLayout;
        this.frameLp = frameLp;
        this.columnLayout = columnLayout;
        this.selectedRef = selectedRef;
        this.overlayFrame = overlayFrame;
        this.pendingRef = pendingRef;
        this.tracksPerAlbumSafe = tracksPerAlbumSafe;
        this.receiver = homeScreen;
        this.showScrollHint = showScrollHint;
        this.itemCount = itemCount;
        this.rootView = rootView;
        this.currentRef = currentRef;
        this.previousRef = previousRef;
        this.onConsumeFallback = onConsumeFallback;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        c2.h_2.e("this$0", this.receiver);
        kotlin.collections.EmptyList emptyList = O1.s_2.k;
        // Only ACTION_DOWN (0) and ACTION_UP (1) get through. Any other action, such as
        // ACTION_MULTIPLE, returns false so the event is left for other handlers.
        int action = keyEvent.getAction();
        if (action != 0 && keyEvent.getAction() != 1) {
            return false;
        }
        // 66 = ENTER; 19..23 = D-pad up, down, left, right, center
        if (i != 66) {
            switch (i) {
                // Up acts on key down only, yet both down and up return true, so the framework
                // does not also move focus for either half of the press.
                case 19:
                    if (keyEvent.getAction() == 0) {
                        HomeScreen.focusPosition(this.pendingRef, this.onConsumeFallback, this.anchor, this.disableFocusNext, this.resetTimerFocus, this.arrowStepDirection, this.direction, this.resetAction, this.topContentLp, this.onConfirm, this.topContentContainer, this.wrapperLp, this.totalTiles, this.scrollView, this.scrollLp, this.extraList, this.itemLp, this.secondsPerTile, this.titleView, this.titleLp, this.rowLayout, this.frameLp, this.columnLayout, this.selectedRef, this.overlayFrame, this.tracksPerAlbumSafe, this.receiver, this.showScrollHint, this.itemCount, this.rootView, this.currentRef);
                    }
                    return true;
                case 20:
                    if (keyEvent.getAction() == 0) {
                        // anchor holds a View, which may be null. The comparison with container
                        // decides whether focus goes back to that view or to counterView.
                        View view4 = (View) this.anchor.l;
                        if (c2.h_2.a(view4, this.container)) {
                            // In both branches the carousel is animated first with an empty list
                            // and true, and only after that is focus requested and the scroll view
                            // moved to the focused view.
                            HomeScreen.animateCarouselTo(this.disableFocusNext, this.resetTimerFocus, this.arrowStepDirection, this.direction, this.resetAction, this.topContentLp, this.onConfirm, this.topContentContainer, this.wrapperLp, this.totalTiles, this.scrollView, this.scrollLp, this.extraList, this.itemLp, this.secondsPerTile, this.titleView, this.titleLp, this.rowLayout, this.frameLp, this.columnLayout, this.selectedRef, this.overlayFrame, this.pendingRef, this.tracksPerAlbumSafe, this.receiver, this.showScrollHint, this.itemCount, emptyList, this.rootView, this.currentRef, true);
                            if (view4 != null) {
                                view4.requestFocus();
                            }
                            if (view4 != null) {
                                HomeScreen.scrollToView(this.scrollView, view4);
                            }
                            return true;
                        }
                        HomeScreen.animateCarouselTo(this.disableFocusNext, this.resetTimerFocus, this.arrowStepDirection, this.direction, this.resetAction, this.topContentLp, this.onConfirm, this.topContentContainer, this.wrapperLp, this.totalTiles, this.scrollView, this.scrollLp, this.extraList, this.itemLp, this.secondsPerTile, this.titleView, this.titleLp, this.rowLayout, this.frameLp, this.columnLayout, this.selectedRef, this.overlayFrame, this.pendingRef, this.tracksPerAlbumSafe, this.receiver, this.showScrollHint, this.itemCount, emptyList, this.rootView, this.currentRef, true);
                        // When the anchor check fails, counterView takes focus and scrollView is
                        // brought to it instead.
                        this.counterView.requestFocus();
                        HomeScreen.scrollToView(this.scrollView, this.counterView);
                    }
                    return true;
                case 21:
                    if (keyEvent.getAction() == 0) {
                        // items holds the list of item views, and indexOf gives -1 when the
                        // pressed view is not in it.
                        List list = (List) this.items.l;
                        c2.h_2.e("<this>", list);
                        int index = list.indexOf(view);
                        // For example, a press on the item at index 3 moves to index 2 through
                        // focusFirstItem. At index 0, or for a view missing from the list, left
                        // falls back to the same focusPosition call that up uses.
                        if (index > 0) {
                            HomeScreen.focusFirstItem(this.items, this.anchor, this.disableFocusNext, this.resetTimerFocus, this.arrowStepDirection, this.direction, this.resetAction, this.topContentLp, this.onConfirm, this.topContentContainer, this.wrapperLp, this.totalTiles, this.scrollView, this.scrollLp, this.extraList, this.itemLp, this.secondsPerTile, this.titleView, this.titleLp, this.rowLayout, this.frameLp, this.columnLayout, this.selectedRef, this.overlayFrame, this.pendingRef, this.tracksPerAlbumSafe, this.receiver, this.showScrollHint, this.itemCount, this.rootView, this.currentRef, this.previousRef, index - 1, null);
                            return true;
                        }
                        HomeScreen.focusPosition(this.pendingRef, this.onConsumeFallback, this.anchor, this.disableFocusNext, this.resetTimerFocus, this.arrowStepDirection, this.direction, this.resetAction, this.topContentLp, this.onConfirm, this.topContentContainer, this.wrapperLp, this.totalTiles, this.scrollView, this.scrollLp, this.extraList, this.itemLp, this.secondsPerTile, this.titleView, this.titleLp, this.rowLayout, this.frameLp, this.columnLayout, this.selectedRef, this.overlayFrame, this.tracksPerAlbumSafe, this.receiver, this.showScrollHint, this.itemCount, this.rootView, this.currentRef);
                    }
                    return true;
                case 22: {
                    // Unlike the other arrows, the index here is looked up before the action is
                    // checked, on both key down and key up.
                    List list = (List) this.items.l;
                    c2.h_2.e("<this>", list);
                    int index = list.indexOf(view);
                    // Moves right only on key down and only for a view found in the list whose
                    // index is below the bound from O1.l_2.A; for example, index 2 passes 3 to
                    // focusFirstItem. Otherwise nothing moves, but the key is still consumed.
                    if (keyEvent.getAction() == 0 && index >= 0 && index < O1.l_2.A((List) this.items.l)) {
                        HomeScreen.focusFirstItem(this.items, this.anchor, this.disableFocusNext, this.resetTimerFocus, this.arrowStepDirection, this.direction, this.resetAction, this.topContentLp, this.onConfirm, this.topContentContainer, this.wrapperLp, this.totalTiles, this.scrollView, this.scrollLp, this.extraList, this.itemLp, this.secondsPerTile, this.titleView, this.titleLp, this.rowLayout, this.frameLp, this.columnLayout, this.selectedRef, this.overlayFrame, this.pendingRef, this.tracksPerAlbumSafe, this.receiver, this.showScrollHint, this.itemCount, this.rootView, this.currentRef, this.previousRef, index + 1, null);
                    }
                    return true;
                }
                // Center falls through to the Enter handling below.
                case 23:
                    break;
                default:
                    // Any other key code returns false, so it is not consumed here.
                    return false;
            }
        }
        // The click fires on key release only, so one press gives one click. The key-down half of
        // Enter or center still returns true, so it is consumed as well.
        if (keyEvent.getAction() == 1) {
            view.performClick();
        }
        return true;
    }
}
