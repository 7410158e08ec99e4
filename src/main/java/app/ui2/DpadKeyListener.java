/*
 * Turns remote-control key events into focus moves and actions for five screens, the branch being
 * chosen by the mode given at construction. The owner, primary, secondary and button slots hold
 * different types in each mode and are cast at the top of each branch. A listener built with a
 * mode that does not match its objects fails with a ClassCastException on its first key. Mode 0
 * drives a PlayerOverlay episode strip. Mode 1 drives a category list with long-press reordering,
 * whose state lives in LiveChannelsController flags. Mode 2 does fixed four-way focus moves, mode
 * 3 handles a text field and its keyboard, and any other mode handles a field above a list of
 * results.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;

public final class DpadKeyListener implements android.view.View.OnKeyListener {

    /**
     * 0 to 3 pick a branch; any other value falls to the default branch.
     */
    public final int mode;
    public final Object owner;
    public final Object primary;
    public final TextView button;
    public final Object secondary;

    /**
     * This constructor takes button before secondary, while the other takes it after. Both fill
     * the same fields.
     */
    public DpadKeyListener(Object owner, View primary, TextView button, View secondary, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.primary = primary;
        this.button = button;
        this.secondary = secondary;
    }

    @Override
    public final boolean onKey(
            final android.view.View view,
            final int i,
            final android.view.KeyEvent keyEvent
    ) {

        switch (mode) {
            case 0 -> {
                final PlayerOverlay overlay = (PlayerOverlay) owner;
                final b2.a_2 onLeftPress = (b2.a_2) primary;
                final b2.a_2 onRightPress = (b2.a_2) secondary;
                final TextView button = this.button;

                // A BACK event that is not a key-down returns true, so the framework does not act
                // on it after the key-down has already closed the panel.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    // Only the release of BACK is consumed
                    if (i != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    return true;
                }

                // Called on every key-down, including keys that then return false.
                overlay.scheduleHideEpisodeStrip();

                switch (i) {
                    case KeyEvent.KEYCODE_DPAD_CENTER,
                            KeyEvent.KEYCODE_ENTER -> button.performClick();

                    case KeyEvent.KEYCODE_DPAD_UP -> {
                        // With no onLeftPress, up is left unhandled so normal focus search runs.
                        if (onLeftPress != null) onLeftPress.d();
                        else return false;
                    }
                    case KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Down with no onRightPress closes the panel the same way BACK does.
                        if (onRightPress != null) onRightPress.d();
                        else {
                            overlay.hideEpisodePanel();
                            overlay.resetOverlays();
                        }
                    }
                    case KeyEvent.KEYCODE_BACK -> {
                        overlay.hideEpisodePanel();
                        overlay.resetOverlays();
                    }
                    default -> {
                        return false;
                    }
                }

                return true;
            }


            case 1 -> {
                final ListView listLeftCol = (ListView) this.owner;
                final LiveChannelsController liveChannelsController = (LiveChannelsController) this.primary;
                final ListView listRightCol = (ListView) this.secondary;
                final TextView btnShowCat = this.button;

                // pos is the left list's selected row, or 0 when the position is negative, as with
                // ListView.INVALID_POSITION.
                Integer selIdx = listLeftCol.getSelectedItemPosition();
                if (selIdx < 0) selIdx = null;
                int pos = selIdx != null ? selIdx : 0;

                // The first key-down of center (repeat count 0) only stamps the time and marks a
                // press in progress. Returning false lets the list still handle it normally.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DPAD_CENTER && keyEvent.getRepeatCount() == 0) {
                    liveChannelsController.lastUpdateTime = keyEvent.getEventTime();
                    liveChannelsController.userScrolling = true;
                    return false;

                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_DPAD_CENTER && liveChannelsController.userScrolling && (keyEvent.getEventTime() - liveChannelsController.lastUpdateTime) > 650L && !liveChannelsController.isActive && !liveChannelsController.keepSelection) {
                    // Long press on center opens the category menu
                    liveChannelsController.userScrolling = false;
                    liveChannelsController.isActive = true;
                    // Example: a key-down at event time 10000 ms and a key-up at 10700 ms give 700
                    // > 650, so the menu opens. A key-up at 10400 ms gives 400 and falls through
                    // to the later branches.
                    liveChannelsController.showCategoryMenu(pos, listLeftCol, listRightCol, btnShowCat);

                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_DPAD_CENTER && liveChannelsController.isActive && !liveChannelsController.keepSelection) {
                    // A later center release while isActive is set just clears both flags.
                    liveChannelsController.userScrolling = false;
                    liveChannelsController.isActive = false;

                } else if (liveChannelsController.keepSelection) {
                    // In reorder mode the row being moved is pendingScrollIndex when that is 0 or
                    // more, not the list's selection.
                    Integer target = liveChannelsController.pendingScrollIndex;
                    if (target < 0) target = null;
                    if (target != null) {
                        pos = target;
                    }

                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DPAD_UP) {
                        liveChannelsController.moveCategory(pos, -1, listLeftCol);
                        // Marks the order as changed, so the next center release saves it instead
                        // of just exiting.
                        liveChannelsController.reorderMoved = true;

                    } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DPAD_DOWN) {
                        liveChannelsController.moveCategory(pos, 1, listLeftCol);
                        liveChannelsController.reorderMoved = true;

                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_DPAD_CENTER && liveChannelsController.isActive && !liveChannelsController.reorderMoved) {
                        // Nothing was moved, so userScrolling and isActive are cleared without
                        // saving. keepSelection stays set.
                        liveChannelsController.userScrolling = false;
                        liveChannelsController.isActive = false;

                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_DPAD_CENTER) {
                        liveChannelsController.userScrolling = false;
                        // Any other center release while reordering saves the order for the row at
                        // pos and resets the move flags. keepSelection is left as it is.
                        liveChannelsController.saveCategoryOrder(pos, listLeftCol);
                        liveChannelsController.isActive = false;
                        liveChannelsController.reorderMoved = false;

                    } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                        liveChannelsController.userScrolling = false;

                        // BACK cancels the move. The offset is the selected row's current top or,
                        // with no selected view, the offset computed for pendingScrollIndex,
                        // falling back to selectedCategoryIndex. The refresh below receives this
                        // offset.
                        Integer topOffset;
                        View selectedView = listLeftCol.getSelectedView();
                        if (selectedView != null) {
                            topOffset = selectedView.getTop();
                        } else {
                            Integer idx = liveChannelsController.pendingScrollIndex;
                            if (idx < 0) idx = null;
                            int scrollIdx = idx != null ? idx : liveChannelsController.selectedCategoryIndex;
                            topOffset = liveChannelsController.computeScrollOffset(scrollIdx, listLeftCol);
                        }

                        // All reorder state is cleared, and pendingScrollIndex is reset to -1,
                        // before the list is refreshed.
                        liveChannelsController.keepSelection = false;
                        liveChannelsController.userScrolling = false;
                        liveChannelsController.reorderMoved = false;
                        liveChannelsController.pendingScrollIndex = -1;
                        listLeftCol.requestFocus();

                        LiveChannelsController.refreshSelectionWithDefaults(liveChannelsController, liveChannelsController.selectedCategoryIndex, topOffset, 1);
                        liveChannelsController.showToast("Deplacement annule");
                        liveChannelsController.isActive = false;
                        liveChannelsController.reorderMoved = false;

                    } else if (i != KeyEvent.KEYCODE_DPAD_CENTER && i != KeyEvent.KEYCODE_BACK && i != KeyEvent.KEYCODE_DPAD_LEFT && i != KeyEvent.KEYCODE_DPAD_RIGHT && i != KeyEvent.KEYCODE_DPAD_UP && i != KeyEvent.KEYCODE_DPAD_DOWN) {
                        // While reordering, center, back and the four D-pad keys reach return true
                        // even when no branch acted, so focus cannot leave the list mid-move.
                        // Other keys return false.
                        return false;
                    }

                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && (i == KeyEvent.KEYCODE_MENU || i == KeyEvent.KEYCODE_DEL)) {
                    // A Menu or Delete release hides the category at pos.
                    liveChannelsController.hideCategory(pos, listLeftCol, listRightCol, btnShowCat);

                } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DPAD_UP && pos == 0) {
                    // Up on the first row jumps to programTitleView. The key is consumed even when
                    // that view is null.
                    View headerView = liveChannelsController.programTitleView;
                    if (headerView != null) {
                        headerView.requestFocus();
                    }

                } else {
                    // Past this point only a right key-down is handled; everything else returns
                    // false.
                    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || i != KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return false;
                    }

                    // The left list's first visible position and its first child's top (0 with no
                    // children) are saved before focus crosses to the channel list. The channel
                    // list is given its own saved index and scroll values.
                    liveChannelsController.categoryScrollPosition = listLeftCol.getFirstVisiblePosition();

                    int top = 0;
                    View firstChild = listLeftCol.getChildAt(0);
                    if (firstChild != null) top = firstChild.getTop();

                    liveChannelsController.categoryScrollTop = top;
                    liveChannelsController.focusChannels(listRightCol, liveChannelsController.selectedChannelIndex, liveChannelsController.savedScrollPosition, liveChannelsController.savedScrollTop);
                }

                return true;
            }

            case 2 -> {
                View viewLeft = (View) this.owner;
                View viewRight = (View) this.primary;
                View btnBack = this.button;
                View viewDown = (View) this.secondary;

                // Events other than key-down and key-up are passed on. For the listed keys both
                // key-down and key-up are consumed, so the framework never runs its own focus
                // search for them.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN && keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                } else {
                    switch (i) {
                        case KeyEvent.KEYCODE_DPAD_UP -> {
                            // Focus moves on key-down only; the matching key-up is swallowed.
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) btnBack.requestFocus();
                        }
                        case KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) viewDown.requestFocus();
                        }
                        case KeyEvent.KEYCODE_DPAD_LEFT -> {
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) viewLeft.requestFocus();
                        }
                        case KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) viewRight.requestFocus();
                        }
                        case KeyEvent.KEYCODE_DPAD_CENTER,
                                KeyEvent.KEYCODE_ENTER -> {
                            // Center or Enter clicks the view this listener is attached to, on
                            // release rather than on press.
                            if (keyEvent.getAction() == KeyEvent.ACTION_UP)
                                view.performClick();
                        }
                        default -> {
                            return false;
                        }
                    }
                }

                return true;
            }

            case 3 -> {
                ActivityHost host = (ActivityHost) this.owner;
                EditText field = (EditText) this.primary;
                View targetView = this.button;

                boolean result = true;
                MainActivity activity = host.activity;

                switch (i) {
                    case KeyEvent.KEYCODE_DPAD_UP -> {
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            // The soft keyboard is hidden before focus leaves the field. Up goes
                            // to secondary when it is non-null, otherwise back to the field
                            // itself.
                            ViewUtils.hideKeyboard(activity, field);
                            EditText nextField = (EditText) this.secondary;
                            View focusTarget = nextField != null ? nextField : field;
                            focusTarget.requestFocus();
                        }
                    }
                    case KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            ViewUtils.hideKeyboard(activity, field);
                            targetView.requestFocus();
                        }
                    }
                    case KeyEvent.KEYCODE_DPAD_CENTER -> {
                        // A center release posts a focus request for the field instead of moving
                        // away.
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) ViewUtils.postFocusRequest(activity, field);
                    }
                    case KeyEvent.KEYCODE_ENTER,
                            KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            // On devices that ViewUtils.isAmazonDevice reports, an Enter release
                            // acts like down: it hides the keyboard and moves to targetView.
                            // Elsewhere it acts like center.
                            boolean amazon = ViewUtils.isAmazonDevice();
                            boolean fire = amazon;
                            if (fire) {
                                ViewUtils.hideKeyboard(activity, field);
                                targetView.requestFocus();
                            } else {
                                ViewUtils.postFocusRequest(activity, field);
                            }
                        }
                    }
                    // Handled keys return true on both press and release, even though only one of
                    // the two acts.
                    default -> result = false;
                }

                return result;
            }


            default -> {
                ActivityHost host = (ActivityHost) this.owner;

                EditText field = (EditText) this.primary;
                ArrayList<TextView> uiResults = (ArrayList<TextView>) this.secondary;
                TextView searchButton = this.button;

                if (keyEvent.getAction() == KeyEvent.ACTION_UP && ViewUtils.isSelectKey(i)) {
                    // A select-key release refocuses the field through postFocusRequest.
                    ViewUtils.postFocusRequest(host.activity, field);
                } else if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Down moves to the TextView that O1.k_2.L picks from uiResults, or to
                    // searchButton when that is null.
                    View uiResult = (TextView) O1.k_2.L(uiResults);
                    if (uiResult != null) {
                        uiResult.requestFocus();
                    } else {
                        searchButton.requestFocus();
                    }
                } else {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Same fields as the other constructor, but with primary and secondary typed as Object, so
     * modes 0, 1 and the default can pass non-View values.
     */
    public DpadKeyListener(Object owner, Object primary, Object secondary, TextView button, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.button = button;
    }
}
