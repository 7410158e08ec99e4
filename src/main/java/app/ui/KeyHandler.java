/*
 * Routes remote-control key events for six focus layouts through one View.OnKeyListener, with the
 * layout chosen by kind. Each branch casts the three stored objects to that layout's views and
 * screen, then moves focus between them or calls into the owning screen to open an item, switch a
 * live channel, toggle panels or go back. Branches differ in which key phase they act on: kinds 0
 * and 5 act on key-up, kinds 2 and 3 on key-down, and kinds 1, 4 and the default move focus on
 * down but click on up. The return value tells Android whether the event was consumed, and
 * unhandled keys return false so default handling runs.
 */
package app.ui;

import app.model.CatalogItem;
import app.ui2.BrowseScreen;
import app.ui2.GuideScreen;
import app.ui2.HomeScreen;
import app.ui2.LiveChannelOverlay;
import app.ui2.ViewUtils;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renmetor.tv.MainActivity;

import java.util.List;

/**
 * D-pad key handling shared by several dialogs and screens; {@code kind} selects which one.
 */
public final class KeyHandler implements View.OnKeyListener {
    /**
     * Kinds 0 to 5 pick a branch; any other value uses the default left/right/back layout.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order is not field order: obj goes to third, obj2 to first and obj3 to second, and
     * every branch reads them back that way, so kind 0 expects the activity, the input and the
     * confirm view.
     */
    public KeyHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Fixed to kind 1, storing the input, the cancel button and the primary button in field order.
     */
    public KeyHandler(EditText editText, TextView textView, TextView textView2) {
        this.kind = 1;
        this.first = editText;
        this.second = textView;
        this.third = textView2;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent event) {
        // z is the consumed result for handled keys, and z2 stays false so that branches return
        // false for key phases they ignore.
        boolean z = true;
        boolean z2 = false;
        switch (this.kind) {
            case 0:
                int i2 = MainActivity.defaultFlags;
                MainActivity activity = (MainActivity) this.third;
                c2.h_2.e("this$0", activity);
                EditText input = (EditText) this.first;
                c2.h_2.e("$input", input);
                View confirmDialogView = (TextView) this.second;
                c2.h_2.e("$confirm", confirmDialogView);
                // Key-up of DPAD_CENTER (23) only re-requests focus on the input; other select
                // keys on key-up go on to the device check.
                if (event.getAction() == 1 && i == 23) {
                    ViewUtils.postFocusRequest(activity, input);
                    return z;
                } else if (event.getAction() == 1 && ViewUtils.isSelectKey(i)) {
                    // When the ViewUtils device check passes, the keyboard is hidden and focus
                    // jumps to the confirm view instead of staying on the input.
                    if (ViewUtils.isAmazonDevice()) {
                        ViewUtils.hideKeyboard(activity, input);
                        confirmDialogView.requestFocus();
                        return z;
                    }
                    ViewUtils.postFocusRequest(activity, input);
                    return z;
                } else {
                    return false;
                }
            case 1:
                int i3 = MainActivity.defaultFlags;
                EditText input2 = (EditText) this.first;
                c2.h_2.e("$input", input2);
                View cancelBtn = (TextView) this.second;
                c2.h_2.e("$cancelButton", cancelBtn);
                View primaryBtn = (TextView) this.third;
                c2.h_2.e("$primaryButton", primaryBtn);
                // Focus moves happen on key-down (action 0), and DOWN (20) is consumed without a
                // move; every key among 19 to 23 and 66 returns true whatever its action.
                if (i == 19) {
                    if (event.getAction() == 0) {
                        input2.requestFocus();
                    }
                } else if (i != 20) {
                    if (i == 21) {
                        if (event.getAction() == 0) {
                            cancelBtn.requestFocus();
                        }
                    } else if (i != 22) {
                        if (i != 23 && i != 66) {
                            return false;
                        }
                        // The click fires on key-up (action 1) only, so one press of CENTER or
                        // ENTER clicks once, while its down event is still consumed.
                        if (event.getAction() == 1) {
                            view.performClick();
                        }
                    } else if (event.getAction() == 0) {
                        primaryBtn.requestFocus();
                    }
                }
                return z;
            case 2:
                BrowseScreen browseScreen = (BrowseScreen) this.third;
                c2.h_2.e("this$0", browseScreen);
                c2.n_2 dialogViews = (c2.n_2) this.first;
                CatalogItem item = (CatalogItem) this.second;
                c2.h_2.e("$item", item);
                // Only key-down is handled and key-up returns false. BACK (4) goes back, ENTER and
                // CENTER open the item, UP focuses the view in field l of the first object, and
                // LEFT, RIGHT and DOWN are consumed without moving.
                if (event.getAction() == 0) {
                    if (i == 4) {
                        browseScreen.goBack();
                    } else if (i != 66) {
                        if (i != 19) {
                            if (i != 20 && i != 21 && i != 22) {
                                if (i != 23) {
                                    z = false;
                                } else {
                                    // openItem gets null as its second argument, the same as for
                                    // ENTER.
                                    browseScreen.openItem(item, null);
                                }
                            }
                        } else {
                            ((TextView) dialogViews.l).requestFocus();
                        }
                    } else {
                        browseScreen.openItem(item, null);
                    }
                    z2 = z;
                }
                return z2;
            case 3:
                LinearLayout list = (LinearLayout) this.third;
                c2.h_2.e("$list", list);
                View row = (View) this.first;
                c2.h_2.e("$row", row);
                GuideScreen guideScreen = (GuideScreen) this.second;
                c2.h_2.e("this$0", guideScreen);
                // UP gives a step of -1 and DOWN a step of +1; any other key-down is not consumed.
                if (event.getAction() == 0) {
                    int i4 = 0;
                    if (i == 19) {
                        i4 = -1;
                    } else if (i != 20) {
                        return false;
                    } else {
                        i4 = 1;
                    }
                    // indexOfChild gives -1 when row is not a child of list.
                    int indexOfChild = list.indexOfChild(row);
                    // Moving up from the first row goes to the back button.
                    if (i4 < 0 && indexOfChild == 0) {
                        View view2 = guideScreen.backButton;
                        if (view2 != null) {
                            view2.requestFocus();
                            return z;
                        }
                        c2.h_2.h("backButton");
                        throw null;
                    }
                    // Example: with 5 rows and focus on row 4, DOWN gives i5 = 5, which is out of
                    // range, so focus stays put but the event is still consumed; a row missing
                    // from the list (index -1) is handled the same way.
                    int i5 = indexOfChild + i4;
                    if (indexOfChild != -1 && i5 >= 0 && i5 < list.getChildCount()) {
                        View childAt = list.getChildAt(i5);
                        if (childAt != null) {
                            childAt.requestFocus();
                            return z;
                        }
                        return z;
                    }
                    return z;
                }
                return false;
            case 4:
                FrameLayout settingsLayout = (FrameLayout) this.third;
                c2.h_2.e("$settingsButton", settingsLayout);
                c2.n_2 dialogViews2 = (c2.n_2) this.first;
                c2.h_2.e("$menuViews", dialogViews2);
                ScrollView scrollView = (ScrollView) this.second;
                c2.h_2.e("$menuScroll", scrollView);
                // Only down and up are handled; other actions, such as ACTION_MULTIPLE, return
                // false.
                if (event.getAction() == 0 || event.getAction() == 1) {
                    // UP and LEFT are swallowed without moving focus.
                    if (i != 19 && i != 21) {
                        if (i == 20) {
                            if (event.getAction() == 0) {
                                // The target is the FrameLayout that O1.k_2.K returns from the
                                // list in field l, and scrollToView then brings it into view in
                                // the scroll view.
                                FrameLayout firstItem = (FrameLayout) O1.k_2.K((List) dialogViews2.l);
                                firstItem.requestFocus();
                                HomeScreen.scrollToView(scrollView, firstItem);
                            }
                        } else if (i == 22) {
                            if (event.getAction() == 0) {
                                settingsLayout.requestFocus();
                            }
                        } else if (i != 23 && i != 66) {
                            z = false;
                        } else if (event.getAction() == 1) {
                            view.performClick();
                        }
                    }
                    z2 = z;
                }
                return z2;
            case 5:
                LiveChannelOverlay live = (LiveChannelOverlay) this.third;
                ListView list2 = (ListView) this.first;
                View player = (FrameLayout) this.second;
                // Acts on key-up only; every key-down returns false and is left unconsumed.
                if (event.getAction() == 1) {
                    if (i != 4) {
                        // While the side panel is visible (0 is View.VISIBLE), UP and DOWN are not
                        // consumed; otherwise DOWN switches to the next channel (+1) and UP to the
                        // previous one (-1).
                        if (i == 19 || i == 20) {
                            View view3 = live.sidePanel;
                            if (view3 == null) {
                                c2.h_2.h("sidePanel");
                                throw null;
                            } else if (view3.getVisibility() == 0) {
                                z = false;
                            } else {
                                live.switchChannel(i == 20 ? 1 : -1);
                            }
                        } else if (i == 21 || i == 22) {
                            View view4 = live.sidePanel;
                            if (view4 == null) {
                                c2.h_2.h("sidePanel");
                                throw null;
                            } else if (view4.getVisibility() == 0) {
                                z = false;
                            } else {
                                // RIGHT while the bottom overlay is already visible calls
                                // showBottomOverlay(true); LEFT, or RIGHT while the overlay is
                                // hidden, calls showBottomOverlay(false).
                                boolean shown = false;
                                if (i == 22) {
                                    View view5 = live.bottomOverlay;
                                    if (view5 == null) {
                                        c2.h_2.h("bottomOverlay");
                                        throw null;
                                    } else if (view5.getVisibility() == 0) {
                                        live.showBottomOverlay(true);
                                        shown = true;
                                    }
                                }
                                if (!shown) {
                                    live.showBottomOverlay(false);
                                }
                            }
                        } else if (i != 23) {
                            if (i != 66) {
                                z = false;
                            } else {
                                // ENTER and CENTER both toggle the side panel over list2.
                                live.toggleSidePanel(list2);
                            }
                        } else {
                            live.toggleSidePanel(list2);
                        }
                    } else {
                        // Back closes the side panel, then the bottom overlay, then the screen.
                        View view6 = live.sidePanel;
                        if (view6 == null) {
                            c2.h_2.h("sidePanel");
                            throw null;
                        } else if (view6.getVisibility() == 0) {
                            // The list position is saved before the panel is hidden (8 is
                            // View.GONE), and focus then returns to the player view.
                            live.saveListPosition(list2);
                            View view7 = live.sidePanel;
                            if (view7 != null) {
                                view7.setVisibility(8);
                                player.requestFocus();
                            } else {
                                c2.h_2.h("sidePanel");
                                throw null;
                            }
                        } else {
                            View view8 = live.bottomOverlay;
                            if (view8 == null) {
                                c2.h_2.h("bottomOverlay");
                                throw null;
                            } else if (view8.getVisibility() == 0) {
                                live.hideBottomOverlay();
                                player.requestFocus();
                            } else {
                                // Neither the panel nor the overlay is visible, so back goes to
                                // settingsStore.d() and the event is consumed.
                                live.settingsStore.d();
                            }
                        }
                    }
                    z2 = z;
                }
                return z2;
            default:
                // Default layout: on key-down LEFT and RIGHT focus the left and right columns and
                // UP focuses the back button, DOWN is consumed without moving, and CENTER or ENTER
                // click the view on key-up.
                LinearLayout left = (LinearLayout) this.third;
                c2.h_2.e("$left", left);
                LinearLayout right = (LinearLayout) this.first;
                c2.h_2.e("$right", right);
                View backButton2 = (TextView) this.second;
                c2.h_2.e("$backButton", backButton2);
                if (event.getAction() == 0 || event.getAction() == 1) {
                    if (i != 19) {
                        if (i != 20) {
                            if (i == 21) {
                                if (event.getAction() == 0) {
                                    left.requestFocus();
                                }
                            } else if (i != 22) {
                                if (i != 23 && i != 66) {
                                    z = false;
                                } else if (event.getAction() == 1) {
                                    view.performClick();
                                }
                            } else if (event.getAction() == 0) {
                                right.requestFocus();
                            }
                        }
                    } else if (event.getAction() == 0) {
                        backButton2.requestFocus();
                    }
                    z2 = z;
                }
                return z2;
        }
    }
}
