/*
 * Handles D-pad, Enter and Back key events for many screens through one View.OnKeyListener. kind
 * picks the behaviour, and the two stored objects, first and second, are cast to whatever that
 * kind needs. A branch returns true to consume the key and false to leave it to other handling.
 * Most branches act only on key-down (action 0), while kinds 2, 6 and 9 also react to key-up. Keys
 * are matched against Android key codes: 19 to 23 for the D-pad, 66 for Enter and 4 for Back.
 */
package app.ui;

import app.ui2.ActivityHost;
import app.ui2.BrowseScreen;
import app.ui2.FixedHeightScrollView;
import app.ui2.LiveChannelOverlay;
import app.ui2.MessageOverlay;
import app.ui2.PlayerOverlay;
import app.ui2.PodcastBrowser;
import app.ui2.RadioPanel;
import app.ui2.ViewUtils;
import app.model.StreamItem;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;

public final class ViewKeyHandler implements View.OnKeyListener {
    /**
     * Fixed per instance; values 0 to 9 have their own branches, and any other value runs the
     * radio-panel branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * obj and obj2 are stored without any checks; their types are only checked by the casts in
     * onKey, so a mismatch with the kind fails there with ClassCastException.
     */
    public ViewKeyHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Shortcut for kind 8. The arguments are swapped on storage, list into second and holder into
     * first, which is how the kind 8 branch reads them.
     */
    public ViewKeyHandler(ArrayList list, c2.n_2 holder) {
        this.kind = 8;
        this.second = list;
        this.first = holder;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // handled starts false, so key-up events reaching the down-only branches are not consumed.
        boolean handled = false;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Up moves focus to the new PIN input and Right to the confirm view held in the
            // holder. Every other key is left unconsumed.
            case 0:
                int flags = MainActivity.defaultFlags;
                c2.n_2 holder = (c2.n_2) first;
                c2.h_2.e("$confirm", holder);
                EditText editText = (EditText) second;
                c2.h_2.e("$newPinInput", editText);
                if (keyEvent.getAction() == 0) {
                    if (keyCode != 19) {
                        if (keyCode == 22) {
                            Object confirm = holder.l;
                            // A null confirm view ends in a throw rather than a skipped focus
                            // move.
                            if (confirm == null) {
                                c2.h_2.h("confirm");
                                throw null;
                            }
                            ((TextView) confirm).requestFocus();
                        } else {
                            return false;
                        }
                    } else {
                        editText.requestFocus();
                    }
                    handled = true;
                }
                return handled;
            // Mirror of kind 0 for the other side of the row: Up goes to the new PIN input and
            // Left goes to the cancel view.
            case 1:
                int flags1 = MainActivity.defaultFlags;
                TextView textView = (TextView) first;
                c2.h_2.e("$cancel", textView);
                EditText editText2 = (EditText) second;
                c2.h_2.e("$newPinInput", editText2);
                if (keyEvent.getAction() == 0) {
                    if (keyCode != 19) {
                        if (keyCode == 21) {
                            textView.requestFocus();
                        } else {
                            return false;
                        }
                    } else {
                        editText2.requestFocus();
                    }
                    handled = true;
                }
                return handled;
            // On key-down, Enter and D-pad centre click the view, and Right is swallowed with no
            // effect. Back and Left reach hideTrackPanel and then resetOverlays, and other keys
            // are not consumed.
            case 2:
                PlayerOverlay playerOverlay = (PlayerOverlay) first;
                c2.h_2.e("this$0", playerOverlay);
                TextView textView2 = (TextView) second;
                c2.h_2.e("$this_apply", textView2);
                if (keyEvent.getAction() != 0) {
                    // Releasing BACK is consumed too
                    if (keyCode != 4) {
                        return false;
                    }
                } else {
                    if (keyCode != 4) {
                        if (keyCode == 66) {
                            textView2.performClick();
                            return true;
                        }
                        switch (keyCode) {
                            // Left only breaks out of the switch, so it closes the panel exactly
                            // as Back does.
                            case 21:
                                break;
                            case 22:
                                return true;
                            case 23:
                                textView2.performClick();
                                return true;
                            default:
                                return false;
                        }
                    }
                    playerOverlay.hideTrackPanel();
                    playerOverlay.resetOverlays();
                }
                return true;
            // On key-down, Back calls handleBackKey with second. Enter and the five D-pad keys are
            // consumed with no action, which stops default focus movement out of this view. Other
            // keys pass through.
            case 3:
                BrowseScreen browseScreen = (BrowseScreen) first;
                c2.h_2.e("this$0", browseScreen);
                if (keyEvent.getAction() == 0) {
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
                    } else {
                        BrowseScreen.handleBackKey(browseScreen, (View) second, true);
                    }
                    handled = true;
                }
                return handled;
            // Up is swallowed, Down calls focusBelow, Left and Right focus leftView or rightView
            // when set, and Enter or centre opens the item. Each of these keys is consumed even
            // when the neighbour view is null.
            case 4:
                BrowseScreen browseScreen2 = (BrowseScreen) first;
                c2.h_2.e("this$0", browseScreen2);
                TextView textView3 = (TextView) second;
                if (keyEvent.getAction() == 0) {
                    if (keyCode != 66) {
                        switch (keyCode) {
                            case 19:
                                break;
                            case 20:
                                browseScreen2.focusBelow();
                                break;
                            case 21:
                                View view2 = browseScreen2.leftView;
                                if (view2 != null) {
                                    view2.requestFocus();
                                }
                                break;
                            case 22:
                                View view3 = browseScreen2.rightView;
                                if (view3 != null) {
                                    view3.requestFocus();
                                }
                                break;
                            case 23:
                                browseScreen2.onItemClicked(textView3);
                                break;
                            default:
                                return false;
                        }
                    } else {
                        browseScreen2.onItemClicked(textView3);
                    }
                    handled = true;
                }
                return handled;
            // Scrolls the message in 72dp steps. Up is consumed even at the top. Down scrolls
            // while content remains below, and once at the bottom it moves focus to the primary
            // button if one exists.
            case 5:
                FixedHeightScrollView fixedHeightScrollView = (FixedHeightScrollView) first;
                c2.h_2.e("$this_apply", fixedHeightScrollView);
                MessageOverlay messageOverlay = (MessageOverlay) second;
                c2.h_2.e("this$0", messageOverlay);
                if (keyEvent.getAction() == 0) {
                    Activity activity = messageOverlay.activity;
                    if (keyCode != 19) {
                        if (keyCode != 20) {
                            return false;
                        }
                        if (fixedHeightScrollView.canScrollVertically(1)) {
                            fixedHeightScrollView.smoothScrollBy(0, ViewUtils.dpToPx(72, activity));
                            handled = true;
                        } else {
                            if (messageOverlay.primaryButton != null) {
                                messageOverlay.primaryButton.requestFocus();
                            }
                            handled = true;
                        }
                    } else {
                        if (fixedHeightScrollView.canScrollVertically(-1)) {
                            fixedHeightScrollView.smoothScrollBy(0, -ViewUtils.dpToPx(72, activity));
                        }
                        handled = true;
                    }
                }
                return handled;
            case 6:
                LiveChannelOverlay liveChannelOverlay = (LiveChannelOverlay) first;
                ListView listView = (ListView) second;
                // Only the key-up of D-pad centre acts here, so its key-down is left to the list.
                if (keyEvent.getAction() == 1 && keyCode == 23) {
                    ArrayList arrayList = liveChannelOverlay.streams;
                    int selectedItemPosition = listView.getSelectedItemPosition();
                    // A negative selection, such as -1 when nothing is selected, is read as
                    // position 0. The stream from O1.k_2.M is opened only if it is non-null, but
                    // the key is consumed either way.
                    StreamItem streamItem = (StreamItem) O1.k_2.M(arrayList, selectedItemPosition >= 0 ? selectedItemPosition : 0);
                    if (streamItem != null) {
                        liveChannelOverlay.onStreamSelected(streamItem);
                    }
                    handled = true;
                }
                return handled;
            case 7:
                PodcastBrowser podcastBrowser = (PodcastBrowser) first;
                EditText editText3 = (EditText) second;
                // For a key-down that ViewUtils.isSelectKey accepts, focus on the EditText is
                // requested through postFocusRequest with the browser's activity.
                if (keyEvent.getAction() == 0 && ViewUtils.isSelectKey(keyCode)) {
                    ViewUtils.postFocusRequest(podcastBrowser.activity, editText3);
                    handled = true;
                }
                return handled;
            case 8:
                ArrayList arrayList2 = (ArrayList) second;
                c2.n_2 holder2 = (c2.n_2) first;
                // Up focuses the view from ActivityHost.findFocusTarget, or else the result of
                // O1.k_2.L on the list. Up is consumed even when both are null.
                if (keyEvent.getAction() == 0 && keyCode == 19) {
                    View target = ActivityHost.findFocusTarget(arrayList2, holder2);
                    if (target == null) {
                        target = (TextView) O1.k_2.L(arrayList2);
                    }
                    if (target != null) {
                        target.requestFocus();
                    }
                    handled = true;
                }
                return handled;
            case 9:
                ArrayList arrayList3 = (ArrayList) first;
                TextView textView5 = (TextView) second;
                // Both phases are handled so a click happens once: Enter and centre are consumed
                // on down and up, but performClick runs only on release. Up, Left and Right are
                // swallowed.
                if (keyEvent.getAction() == 0 || keyEvent.getAction() == 1) {
                    if (keyCode == 66) {
                        if (keyEvent.getAction() == 1) {
                            // view is the view the listener is attached to, not one of the stored
                            // objects.
                            view.performClick();
                        }
                        handled = true;
                    } else if (keyCode != 19 && keyCode != 21 && keyCode != 22) {
                        if (keyCode == 20) {
                            if (keyEvent.getAction() == 0) {
                                // Down moves focus on key-down only, to the row from O1.k_2.L, or
                                // to second's TextView when that gives null.
                                View firstRow = (LinearLayout) O1.k_2.L(arrayList3);
                                if (firstRow == null) {
                                    firstRow = textView5;
                                }
                                firstRow.requestFocus();
                            }
                            handled = true;
                        } else if (keyCode == 23) {
                            if (keyEvent.getAction() == 1) {
                                view.performClick();
                            }
                            handled = true;
                        }
                    } else {
                        handled = true;
                    }
                }
                return handled;
            default:
                RadioPanel radioPanel = (RadioPanel) first;
                EditText editText4 = (EditText) second;
                // A select key focuses the EditText the same way kind 7 does.
                if (keyEvent.getAction() == 0 && ViewUtils.isSelectKey(keyCode)) {
                    ViewUtils.postFocusRequest(radioPanel.activity, editText4);
                    handled = true;
                } else if (keyEvent.getAction() == 0 && keyCode == 20) {
                    ViewGroup viewGroup = radioPanel.countriesList;
                    View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
                    if (childAt == null) {
                        ViewGroup viewGroup2 = radioPanel.stationsList;
                        childAt = viewGroup2 != null ? viewGroup2.getChildAt(0) : null;
                    }
                    handled = childAt != null && childAt.requestFocus();
                }
                return handled;
        }
    }
}
