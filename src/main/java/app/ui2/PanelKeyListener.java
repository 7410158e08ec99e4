/*
 * Handles remote and keyboard keys for the parts of BrowseScreen. Modes 0 to 12 each have their
 * own branch, and every other value uses the last one. Key codes are Android's: 19 to 22 are D-pad
 * up, down, left and right, 23 is D-pad center, 66 is Enter, 160 is numpad Enter and 4 is Back.
 * Action 0 is key-down and 1 is key-up. Returning true consumes the event, so the framework runs
 * no focus search of its own; most branches keep focus in place by swallowing arrows this way.
 * Most branches act on key-down only, while mode 2, part of mode 9 and the default act on key-up.
 * Mode 4 both reads and writes the screen's lastKeyTime.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

import collections.ArrayUtils2;
import functions.Callback;
import math.MathUtils;
import runtime.Intrinsics;

import java.util.List;

public final class PanelKeyListener implements View.OnKeyListener {
    public final int mode;
    public final BrowseScreen owner;

    public PanelKeyListener(BrowseScreen browseScreen, int i) {
        this.mode = i;
        this.owner = browseScreen;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.mode) {
            // On key-down, Back calls confirmSelection, and the D-pad keys, center and Enter are
            // swallowed so focus stays put. Any other key, and every key-up, is left to the
            // framework.
            case 0:
                BrowseScreen browseScreen = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen);
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            return true;
                        case 66:
                            return true;
                        default:
                            if (keyCode != 4) {
                                return false;
                            }
                            browseScreen.confirmSelection();
                            return true;
                    }
                }
                return false;
            // Like mode 0, except that center and Enter also confirm, so three keys lead to
            // confirmSelection.
            case 1:
                BrowseScreen browseScreen2 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen2);
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                            return true;
                        case 23:
                            browseScreen2.confirmSelection();
                            return true;
                        case 66:
                            browseScreen2.confirmSelection();
                            return true;
                        default:
                            if (keyCode != 4) {
                                return false;
                            }
                            browseScreen2.confirmSelection();
                            return true;
                    }
                }
                return false;
            case 2:
                BrowseScreen browseScreen3 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen3);
                // Reacts only to a Back key-up. The matching key-down passes through unconsumed.
                if (event.getAction() == 1 && keyCode == 4) {
                    browseScreen3.closeScreen();
                    return true;
                }
                return false;
            case 3:
                BrowseScreen browseScreen4 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen4);
                Intrinsics.checkNotNull(event);
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        // Up moves focus to firstView when one is set, and is consumed even when
                        // it is null. Left hands focus to the left panel, Back closes the screen,
                        // and Down and Right are swallowed.
                        case 19:
                            View view2 = browseScreen4.firstView;
                            if (view2 != null) {
                                view2.requestFocus();
                            }
                            return true;
                        case 20:
                            return true;
                        case 21:
                            browseScreen4.focusLeftPanel();
                            return true;
                        case 22:
                            return true;
                        default:
                            if (keyCode != 4) {
                                return false;
                            }
                            browseScreen4.closeScreen();
                            return true;
                    }
                }
                return false;
            // Grid navigation over items, laid out columnCount() per row, with itemIndex as the
            // current cell.
            case 4:
                BrowseScreen browseScreen5 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen5);
                Intrinsics.checkNotNull(event);
                if (event.getAction() == 0) {
                    // While inputLocked, Back still closes the screen and ends at the return true
                    // below. The D-pad keys, center and Enter are swallowed without moving, and
                    // any other key passes through.
                    if (browseScreen5.inputLocked) {
                        if (keyCode != 4) {
                            switch (keyCode) {
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 66:
                                    return true;
                                default:
                                    return false;
                            }
                        }
                        browseScreen5.closeScreen();
                    } else {
                        switch (keyCode) {
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                                // Only the four arrows are throttled, while center, Enter and Back
                                // go straight to the grid logic. Every arrow is swallowed until
                                // ignoreUntil.
                                long jCurrentTimeMillis = System.currentTimeMillis();
                                if (jCurrentTimeMillis < browseScreen5.ignoreUntil) {
                                    return true;
                                }
                                // Throttle D-pad moves; vertical moves and held keys wait longer
                                boolean z = keyCode == 19 || keyCode == 20;
                                // The smallest allowed gap since the last accepted move is, for
                                // vertical keys, 95 ms on the first press, 190 ms on the first
                                // repeat and 230 ms after that. For horizontal keys it is 80, 135
                                // and 170 ms. For example, a held Down with repeat count 3 is
                                // ignored unless 230 ms have passed.
                                long repeatCount = (event.getRepeatCount() <= 1 || !z) ? (event.getRepeatCount() <= 0 || !z) ? event.getRepeatCount() > 1 ? 170L : event.getRepeatCount() > 0 ? 135L : z ? 95 : 80 : 190L : 230L;
                                // A press that comes too early is consumed but leaves lastKeyTime
                                // alone, so the gap is measured from the last move that went
                                // through.
                                if (jCurrentTimeMillis - browseScreen5.lastKeyTime < repeatCount) {
                                    return true;
                                }
                                browseScreen5.lastKeyTime = jCurrentTimeMillis;
                                break;
                            default:
                                break;
                        }
                        // The examples below use 4 columns and 10 items, so lastIndex is 9.
                        int i = browseScreen5.columnCount();
                        // itemIndex is clamped into the list. For an empty list the upper bound is
                        // also 0, so the cell used is 0.
                        int iClamp = MathUtils.clamp(browseScreen5.itemIndex, 0, ((List) browseScreen5.items).size() - 1 < 0 ? 0 : ((List) browseScreen5.items).size() - 1);
                        if (keyCode != 4) {
                            if (keyCode != 66) {
                                switch (keyCode) {
                                    case 19:
                                        // In the first row, where the index is below the column
                                        // count, Up leaves the grid for firstView. Otherwise it
                                        // picks the cell one row up, for example 6 → 2, passing -1
                                        // as the second argument, where Down passes 1 and Left and
                                        // Right pass 0.
                                        if (iClamp < i) {
                                            View view3 = browseScreen5.firstView;
                                            if (view3 != null) {
                                                view3.requestFocus();
                                            }
                                        } else {
                                            browseScreen5.selectIndex(iClamp - i, -1);
                                        }
                                        return true;
                                    case 20:
                                        // Down targets the cell one row below, for example 6 → 10.
                                        // That is past lastIndex 9, so if canLoadMore allows it,
                                        // the next page is requested and focus moves to pagerView.
                                        // Otherwise the key is consumed and nothing moves.
                                        int i2 = iClamp + i;
                                        if (i2 <= ArrayUtils2.lastIndex((List) browseScreen5.items)) {
                                            browseScreen5.selectIndex(i2, 1);
                                        } else if (browseScreen5.canLoadMore()) {
                                            browseScreen5.loadNextPage();
                                            View view4 = browseScreen5.pagerView;
                                            if (view4 != null) {
                                                view4.requestFocus();
                                            }
                                        }
                                        return true;
                                    case 21:
                                        // In column 0, where the index is a multiple of the column
                                        // count such as 4, Left hands focus to the left panel.
                                        // Otherwise it moves one cell left.
                                        if (iClamp % i == 0) {
                                            browseScreen5.focusLeftPanel();
                                        } else {
                                            browseScreen5.selectIndex(iClamp - 1, 0);
                                        }
                                        return true;
                                    case 22:
                                        // Right moves only when the cell is neither the last item
                                        // nor in the last column. With 4 columns, index 7 gives 7
                                        // % 4 = 3 and stays, and so does index 9, the last item.
                                        if (iClamp < ArrayUtils2.lastIndex((List) browseScreen5.items) && iClamp % i != i - 1) {
                                            browseScreen5.selectIndex(iClamp + 1, 0);
                                        }
                                        return true;
                                    case 23:
                                        browseScreen5.activateItem(iClamp);
                                        return true;
                                    default:
                                        return false;
                                }
                            }
                            // Enter activates the clamped cell just as center does, and Back
                            // closes the screen. Both then reach return true.
                            browseScreen5.activateItem(iClamp);
                        } else {
                            browseScreen5.closeScreen();
                        }
                    }
                    return true;
                }
                return false;
            case 5:
                BrowseScreen browseScreen6 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen6);
                Intrinsics.checkNotNull(event);
                // On key-down, Back closes the screen, center and Enter open the item, and Left
                // goes to the left panel. Down and Right are swallowed.
                if (event.getAction() == 0) {
                    if (keyCode != 4) {
                        if (keyCode != 66) {
                            switch (keyCode) {
                                case 19:
                                    View view5 = browseScreen6.headerView;
                                    if (view5 != null) {
                                        view5.requestFocus();
                                    }
                                    View view6 = browseScreen6.headerView;
                                    if (view6 != null) {
                                        // The ActionRunnable built with 7 is posted to the
                                        // header's message queue, so it runs after this handler
                                        // returns and after the focus request, not during it.
                                        view6.post(new ActionRunnable(browseScreen6, 7));
                                    }
                                    return true;
                                case 20:
                                    return true;
                                case 21:
                                    browseScreen6.focusLeftPanel();
                                    return true;
                                case 22:
                                    return true;
                                case 23:
                                    browseScreen6.openItem();
                                    return true;
                                default:
                                    return false;
                            }
                        }
                        browseScreen6.openItem();
                    } else {
                        browseScreen6.closeScreen();
                    }
                    return true;
                }
                return false;
            case 6:
                BrowseScreen browseScreen7 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen7);
                // Right and Back both call togglePanel(true). Up, Down and Left are swallowed, and
                // other keys pass through.
                if (event.getAction() == 0) {
                    if (keyCode != 4) {
                        switch (keyCode) {
                            case 19:
                            case 20:
                            case 21:
                                return true;
                            case 22:
                                browseScreen7.togglePanel(true);
                                return true;
                            default:
                                return false;
                        }
                    }
                    browseScreen7.togglePanel(true);
                    return true;
                }
                return false;
            case 7:
                BrowseScreen browseScreen8 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen8);
                // On key-down, Back dismisses, while Enter, center and every arrow submit the
                // search, because the arrow cases break out to submitSearch.
                if (event.getAction() == 0) {
                    if (keyCode != 4) {
                        if (keyCode != 66) {
                            switch (keyCode) {
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                    break;
                                default:
                                    return false;
                            }
                        }
                        browseScreen8.submitSearch();
                    } else {
                        browseScreen8.dismiss();
                    }
                    return true;
                }
                return false;
            case 8:
                BrowseScreen browseScreen9 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen9);
                if (event.getAction() == 0) {
                    // While searchActive is set, the arrows, center, Enter and Back are all
                    // swallowed with no action, and other keys pass through.
                    if (browseScreen9.searchActive) {
                        if (keyCode != 4 && keyCode != 66) {
                            switch (keyCode) {
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                    break;
                                default:
                                    return false;
                            }
                        }
                    } else {
                        // With no search active, Enter and center run confirmCallback, Right
                        // focuses firstView and Down scrolls. Up and Left are swallowed, and Back
                        // is not consumed because it ends at return false.
                        if (keyCode == 66) {
                            ((kotlin.jvm.functions.Function0) browseScreen9.confirmCallback).invoke();
                            return true;
                        }
                        if (keyCode != 19) {
                            if (keyCode != 20) {
                                if (keyCode != 21) {
                                    if (keyCode != 22) {
                                        if (keyCode != 23) {
                                            return false;
                                        }
                                        ((kotlin.jvm.functions.Function0) browseScreen9.confirmCallback).invoke();
                                    } else {
                                        View view7 = browseScreen9.firstView;
                                        if (view7 != null) {
                                            view7.requestFocus();
                                        }
                                    }
                                }
                            } else {
                                browseScreen9.scrollDown();
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 9:
                BrowseScreen browseScreen10 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen10);
                // Center, Enter and numpad Enter are consumed on both key-down and key-up. Only
                // the key-up moves focus to the left panel, so one press triggers it once.
                if (keyCode != 23 && keyCode != 66 && keyCode != 160) {
                    // Other keys act on key-down: Up is swallowed, Down scrolls, and Left and
                    // Right focus leftView or rightView when set. The key-up of these keys is not
                    // consumed.
                    if (event.getAction() == 0) {
                        if (keyCode == 19) {
                            return true;
                        }
                        if (keyCode == 20) {
                            browseScreen10.scrollDown();
                            return true;
                        }
                        if (keyCode == 21) {
                            View view8 = browseScreen10.leftView;
                            if (view8 != null) {
                                view8.requestFocus();
                            }
                            return true;
                        }
                        if (keyCode == 22) {
                            View view9 = browseScreen10.rightView;
                            if (view9 != null) {
                                view9.requestFocus();
                                return true;
                            }
                            return true;
                        }
                    }
                    return false;
                }
                if (event.getAction() == 1) {
                    browseScreen10.focusLeftPanel();
                }
                return true;
            case 10:
                BrowseScreen browseScreen11 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen11);
                // On key-down, Enter and center open the detail and Down scrolls. Left asks for
                // focus on rightView when one is set, and Up and Right are swallowed.
                if (event.getAction() == 0) {
                    if (keyCode != 66) {
                        switch (keyCode) {
                            case 19:
                            case 22:
                                return true;
                            case 20:
                                browseScreen11.scrollDown();
                                return true;
                            case 21:
                                View view10 = browseScreen11.rightView;
                                if (view10 != null) {
                                    view10.requestFocus();
                                }
                                return true;
                            case 23:
                                browseScreen11.openDetail();
                                return true;
                            default:
                                return false;
                        }
                    }
                    browseScreen11.openDetail();
                    return true;
                }
                return false;
            case 11:
                BrowseScreen browseScreen12 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen12);
                // Only a Back key-down is consumed, and it dismisses.
                if (event.getAction() == 0 && keyCode == 4) {
                    browseScreen12.dismiss();
                    return true;
                }
                return false;
            case 12:
                BrowseScreen browseScreen13 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen13);
                if (event.getAction() != 0) {
                    return false;
                }
                // On key-down, Back, center and Enter dismiss, and Down focuses sideView when set.
                // Every other key of any kind is consumed with no action.
                if (keyCode != 4) {
                    if (keyCode != 20) {
                        if (keyCode != 23 && keyCode != 66) {
                            return true;
                        }
                    } else {
                        View view11 = browseScreen13.sideView;
                        if (view11 != null) {
                            view11.requestFocus();
                        }
                        return true;
                    }
                }
                browseScreen13.dismiss();
                return true;
            default:
                BrowseScreen browseScreen14 = this.owner;
                Intrinsics.checkNotNullParameter("this$0", browseScreen14);
                // Any mode outside 0 to 12 ends up here, where a Back key-up calls onBackPressed.
                if (event.getAction() == 1 && keyCode == 4) {
                    browseScreen14.onBackPressed();
                    return true;
                }
                return false;
        }
    }
}
