/*
 * Routes D-pad and Back keys for a BrowseScreen list, with the behaviour picked by kind. Kind 0
 * calls resetState on Back or Left and refocuses the list. Kind 1 hands the event to
 * BrowseScreen.dispatchKey with two ListFocusLambda callbacks. Every other kind runs the main list
 * logic, which shares keyDownTime, keyHeld, moveConsumed, moving, movingIndex, scrollTask and
 * suppressUntil on the BrowseScreen with ScrollDelayTask. Under that logic, a quick confirm press
 * activates an item and a hold past 650 ms begins moving it.
 */
package app.ui2;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.tasks.ScrollDelayTask;

public final class ListKeyHandler implements View.OnKeyListener {

    public final int kind;
    public final ListView list;
    public final BrowseScreen host;

    /**
     * The two-argument form uses kind 2, which falls into the default branch.
     */
    public ListKeyHandler(BrowseScreen browseScreen, ListView listView) {
        this.kind = 2;
        this.list = listView;
        this.host = browseScreen;
    }

    public ListKeyHandler(BrowseScreen browseScreen, ListView listView, int i) {
        this.kind = i;
        this.host = browseScreen;
        this.list = listView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                BrowseScreen browseScreen = this.host;
                ListView listView2 = this.list;
                // Key 4 is BACK and 21 is DPAD_LEFT, acted on only at key-up. Both paths return
                // true, so every key event is consumed by this view.
                if ((i == 4 || i == 21) && keyEvent.getAction() == 1) {
                    browseScreen.resetState();
                    listView2.requestFocus();
                    return true;
                }
                return true;
            case 1:
                BrowseScreen browseScreen2 = this.host;
                ListView listView3 = this.list;
                // Both callbacks wrap the same screen and list and differ only in their kind
                // argument, 2 or 3.
                return BrowseScreen.dispatchKey(keyEvent, i, new ListFocusLambda(browseScreen2, listView3, 2), new ListFocusLambda(browseScreen2, listView3, 3));
            default:
                ListView listView4 = this.list;
                BrowseScreen browseScreen3 = this.host;
                // Only ACTION_DOWN (0) and ACTION_UP (1) are handled; any other action is left to
                // the ListView.
                if (keyEvent.getAction() != 0 && keyEvent.getAction() != 1) {
                    return false;
                }
                int selectedItemPosition = listView4.getSelectedItemPosition();
                // getSelectedItemPosition returns -1 when nothing is selected, and the screen's
                // own selectedIndex is used then.
                int selectedIndex2 = selectedItemPosition >= 0 ? selectedItemPosition : browseScreen3.selectedIndex;
                boolean isConfirmKey = BrowseScreen.isConfirmKey(i);
                Handler handler = browseScreen3.handler;
                // commitMove is followed by suppressUntil = now + 450 ms. Confirm events inside
                // that window are swallowed and the hold state is cleared, so the same key cannot
                // at once activate an item or start a new hold.
                if (isConfirmKey && System.currentTimeMillis() < browseScreen3.suppressUntil) {
                    ScrollDelayTask scrollDelayTask = browseScreen3.scrollTask;
                    if (scrollDelayTask != null) {
                        handler.removeCallbacks(scrollDelayTask);
                    }
                    browseScreen3.scrollTask = null;
                    browseScreen3.keyHeld = false;
                    browseScreen3.moveConsumed = false;
                    return true;
                }
                // While pendingAction is set, a confirm release is consumed and the hold state
                // reset without activating anything.
                if (browseScreen3.pendingAction != null && keyEvent.getAction() == 1 && isConfirmKey) {
                    ScrollDelayTask scrollDelayTask2 = browseScreen3.scrollTask;
                    if (scrollDelayTask2 != null) {
                        handler.removeCallbacks(scrollDelayTask2);
                    }
                    browseScreen3.scrollTask = null;
                    browseScreen3.keyHeld = false;
                    browseScreen3.moveConsumed = false;
                    return true;
                }
                // In move mode, movingIndex replaces the list selection whenever it is 0 or more.
                if (browseScreen3.moving) {
                    int i2 = browseScreen3.movingIndex;
                    if (i2 >= 0) {
                        selectedIndex2 = i2;
                    }
                    // Key-downs of Up (19) and Down (20) call moveFocus from the current index
                    // with a step of -1 or +1.
                    if (keyEvent.getAction() == 0 && i == 19) {
                        browseScreen3.moveFocus(selectedIndex2, -1, listView4);
                        return true;
                    } else if (keyEvent.getAction() == 0 && i == 20) {
                        browseScreen3.moveFocus(selectedIndex2, 1, listView4);
                        return true;
                    } else if (keyEvent.getAction() == 1 && isConfirmKey && browseScreen3.moveConsumed) {
                        browseScreen3.keyHeld = false;
                        browseScreen3.moveConsumed = false;
                        return true;
                    } else if (keyEvent.getAction() == 0 && isConfirmKey) {
                        return true;
                    } else if (keyEvent.getAction() == 1 && isConfirmKey) {
                        browseScreen3.keyHeld = false;
                        browseScreen3.commitMove(selectedIndex2, listView4);
                        browseScreen3.moveConsumed = false;
                        browseScreen3.suppressUntil = System.currentTimeMillis() + 450L;
                        return true;
                    } else if (keyEvent.getAction() == 1 && i == 4) {
                        browseScreen3.keyHeld = false;
                        View selectedView = listView4.getSelectedView();
                        Integer top;
                        if (selectedView != null) {
                            top = selectedView.getTop();
                        } else {
                            int i3 = browseScreen3.movingIndex;
                            top = browseScreen3.getTopOffset(i3 >= 0 ? i3 : browseScreen3.selectedIndex, listView4);
                        }
                        browseScreen3.moving = false;
                        browseScreen3.movingIndex = -1;
                        listView4.requestFocus();
                        browseScreen3.restoreScroll(browseScreen3.selectedIndex, top);
                        browseScreen3.showStatus("Deplacement annule");
                        browseScreen3.moveConsumed = false;
                        return true;
                    } else if (isConfirmKey || i == 4 || i == 21 || i == 22 || i == 19 || i == 20) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (keyEvent.getAction() == 0 && isConfirmKey && keyEvent.getRepeatCount() == 0) {
                    // holding the confirm key for 650 ms runs the delayed task
                    browseScreen3.keyDownTime = keyEvent.getEventTime();
                    browseScreen3.keyHeld = true;
                    ScrollDelayTask scrollDelayTask3 = browseScreen3.scrollTask;
                    if (scrollDelayTask3 != null) {
                        handler.removeCallbacks(scrollDelayTask3);
                    }
                    // Any earlier task is removed before the new kind-3 ScrollDelayTask is posted,
                    // so at most one hold timer is pending and scrollTask names it.
                    ScrollDelayTask scrollDelayTask4 = new ScrollDelayTask(browseScreen3, selectedIndex2, listView4, 3);
                    browseScreen3.scrollTask = scrollDelayTask4;
                    handler.postDelayed(scrollDelayTask4, 650L);
                    return true;
                } else if (keyEvent.getAction() == 0 && isConfirmKey && keyEvent.getRepeatCount() > 0 && !browseScreen3.moveConsumed && !browseScreen3.moving && keyEvent.getEventTime() - browseScreen3.keyDownTime > 650L) {
                    ScrollDelayTask scrollDelayTask5 = browseScreen3.scrollTask;
                    if (scrollDelayTask5 != null) {
                        handler.removeCallbacks(scrollDelayTask5);
                    }
                    browseScreen3.scrollTask = null;
                    if (browseScreen3.beginMove(selectedIndex2, listView4)) {
                        browseScreen3.confirmMove();
                    }
                    return true;
                } else if (keyEvent.getAction() == 1 && isConfirmKey && keyEvent.getEventTime() - browseScreen3.keyDownTime > 650L && !browseScreen3.moveConsumed && !browseScreen3.moving) {
                    ScrollDelayTask scrollDelayTask6 = browseScreen3.scrollTask;
                    if (scrollDelayTask6 != null) {
                        handler.removeCallbacks(scrollDelayTask6);
                    }
                    browseScreen3.scrollTask = null;
                    if (browseScreen3.beginMove(selectedIndex2, listView4)) {
                        browseScreen3.confirmMove();
                    }
                    return true;
                } else if (keyEvent.getAction() == 1 && isConfirmKey && browseScreen3.moveConsumed && !browseScreen3.moving) {
                    ScrollDelayTask scrollDelayTask7 = browseScreen3.scrollTask;
                    if (scrollDelayTask7 != null) {
                        handler.removeCallbacks(scrollDelayTask7);
                    }
                    browseScreen3.scrollTask = null;
                    browseScreen3.keyHeld = false;
                    browseScreen3.moveConsumed = false;
                    return true;
                } else if (keyEvent.getAction() == 0 && isConfirmKey && keyEvent.getRepeatCount() > 0) {
                    // Repeats before the hold threshold are consumed; the release decides tap.
                    return true;
                } else if (keyEvent.getAction() != 1) {
                    // For key-downs of other keys, Back leaves through navigateBack. Enter (66)
                    // and numpad Enter (160) skip the switch and fall through to activating the
                    // selected position.
                    if (i == 4) {
                        if (browseScreen3.moving) {
                            return true;
                        }
                        browseScreen3.navigateBack(true);
                        return true;
                    }
                    if (i != 66 && i != 160) {
                        switch (i) {
                            case 19:
                                // Up is left to the ListView while the index is above 0. At 0 or
                                // below, the list is pinned to row 0 and refocused.
                                if (selectedIndex2 > 0) {
                                    return false;
                                }
                                listView4.setSelection(0);
                                listView4.requestFocus();
                                return true;
                            case 20:
                                // When the index is at or past the value O1.l_2.A gives for items,
                                // the list selects that value, or 0 if it is negative, and keeps
                                // focus. Otherwise the ListView moves down by itself.
                                if (selectedIndex2 >= O1.l_2.A((List) browseScreen3.items)) {
                                    int i6 = O1.l_2.A((List) browseScreen3.items);
                                    listView4.setSelection(i6 < 0 ? 0 : i6);
                                    listView4.requestFocus();
                                    return true;
                                }
                                return false;
                            case 21:
                                return true;
                            // Right (22) leaves the screen like Back, while Left (21) above is
                            // swallowed.
                            case 22:
                                browseScreen3.navigateBack(true);
                                return true;
                            case 23:
                                break;
                            default:
                                return false;
                        }
                    }
                    // Activation here uses the list's own selection and falls back to 0, not to
                    // the screen's selectedIndex.
                    int selectedItemPosition2 = listView4.getSelectedItemPosition();
                    browseScreen3.activateItem(selectedItemPosition2 < 0 ? 0 : selectedItemPosition2);
                    return true;
                } else if (isConfirmKey) {
                    ScrollDelayTask scrollDelayTask8 = browseScreen3.scrollTask;
                    if (scrollDelayTask8 != null) {
                        handler.removeCallbacks(scrollDelayTask8);
                    }
                    browseScreen3.scrollTask = null;
                    boolean quickPress = keyEvent.getEventTime() - browseScreen3.keyDownTime < 650L;
                    browseScreen3.keyHeld = false;
                    if (quickPress) {
                        browseScreen3.moveConsumed = false;
                        browseScreen3.activateItem(selectedIndex2);
                    }
                    return true;
                } else {
                    // Key-ups of Up at the first row, Down at the bound and Left are consumed to
                    // mirror the key-down handling; other key-ups go to the ListView.
                    switch (i) {
                        case 19:
                            if (selectedIndex2 <= 0) {
                                return true;
                            }
                            break;
                        case 20:
                            if (selectedIndex2 >= O1.l_2.A((List) browseScreen3.items)) {
                                return true;
                            }
                            break;
                        case 21:
                            return true;
                        default:
                            break;
                    }
                    return false;
                }
        }
    }
}
